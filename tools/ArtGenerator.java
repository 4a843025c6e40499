import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Writes the placeholder art of src/main/res/raw/: every gob set (.png image plus .jmsl side file)
 * and every frame (.jmfl) and animation (.jmal) file under /pixtool/. Run from the repository root
 * with "java tools/ArtGenerator.java".
 *
 * Sets are keyed by the GOB and ANIM ids the code passes to jg.Resources; file names come from
 * jg/constants/RPFilename.java. Gob counts, frame counts and animations are checked against (and,
 * for animations, taken from) src/main/java/generated/. Each sprite is one solid rectangle, a word
 * marks buttons without a label, and layouts are placed for the 568x320 screen.
 */
public class ArtGenerator {
    static final String RAW = "src/main/res/raw/", GEN = "src/main/java/generated/";
    static final Map<Integer, String> PATH = new HashMap<>();
    static final Map<String, Integer> GOB_COUNT = new HashMap<>();
    static final Map<String, Map<String, Integer>> ANIM_CONSTS = new HashMap<>();
    static Font font;

    // colours
    static final int BLUE = 0x2d63d8, ORANGE = 0xf08a1c, GREEN = 0x2f9a50, GREY = 0x606060, WINDOW = 0x1d3a78,
            NAVY = 0x0e2a80, GOLD = 0xd0a000, RED = 0xc02020, WOOD = 0x6a4424, FIELD = 0x34405a, CLEAR = 0;

    /** One gob: size, draw offset, collision rect, colour (CLEAR = transparent) and an optional word. */
    static class G {
        int w, h, ox, oy, cx, cy, cw, ch, rgb, clipX, clipY;
        String word;

        G off(int x, int y) { ox = x; oy = y; return this; }
        G col(int x, int y, int w, int h) { cx = x; cy = y; cw = w; ch = h; return this; }
        String key() { return w + "x" + h + ":" + rgb + ":" + word; }
    }

    /** One frame: tiles (gob, x, y) and collision boxes (x, y, w, h, type). */
    static class Fr {
        List<int[]> tiles = new ArrayList<>(), boxes = new ArrayList<>();

        Fr t(int g, int x, int y) { tiles.add(new int[] {g, x, y}); return this; }
        Fr b(int x, int y, int w, int h) { return bt(x, y, w, h, 0); }
        Fr bt(int x, int y, int w, int h, int type) { boxes.add(new int[] {x, y, w, h, type}); return this; }

        /** Bounds (x, y, w, h) from two tiles of gob g at opposite corners. */
        Fr r(int g, int x, int y, int w, int h) {
            G s = gobs.get(g);
            return t(g, x - s.ox, y - s.oy).t(g, x + w - s.w - s.ox, y + h - s.h - s.oy);
        }
    }

    static List<G> gobs;
    static List<Fr> frames;

    static G g(int w, int h, int rgb, String word) {
        G s = new G();
        s.w = w; s.h = h; s.rgb = rgb; s.word = word;
        gobs.add(s);
        return s;
    }

    static G g(int w, int h, int rgb) { return g(w, h, rgb, null); }

    /** Left, middle and right piece of a three-piece series. */
    static void series(int end, int mid, int h, int rgb) { g(end, h, rgb); g(mid, h, rgb); g(end, h, rgb); }

    static void rep(int n, int w, int h, int rgb) { for (int i = 0; i < n; i++) g(w, h, rgb); }

    static Fr fr() { Fr f = new Fr(); frames.add(f); return f; }

    static void begin() { gobs = new ArrayList<>(); frames = new ArrayList<>(); }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        font = Font.createFont(Font.TRUETYPE_FONT, new File("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"));
        Matcher m = Pattern.compile("resourceFilename\\[(0x[0-9a-fA-F]+|\\d+)\\]\\s*=\\s*\"([^\"]+)\"")
                .matcher(Files.readString(Path.of("src/main/java/jg/constants/RPFilename.java")));
        while (m.find()) PATH.put(Integer.decode(m.group(1)), m.group(2));
        for (File f : new File(GEN).listFiles()) {
            String n = f.getName();
            Map<String, Integer> c = new LinkedHashMap<>();
            Matcher v = Pattern.compile("(\\w+)\\s*=\\s*(\\d+)\\s*;").matcher(Files.readString(f.toPath()));
            while (v.find()) c.put(v.group(1), Integer.parseInt(v.group(2)));
            if (n.startsWith("Gobs_BR_Gob")) GOB_COUNT.put(key(n.substring(11, n.length() - 5)), c.values().stream().max(Integer::compare).get() + 1);
            if (n.startsWith("Anims_BR_Anim")) ANIM_CONSTS.put(key(n.substring(13, n.length() - 5)), c);
        }
        menus();
        game();
        studio();
        avatars();
    }

    // ------------------------------------------------------------------------------------------
    // Menus: menu window 400x256 at (84,56), its inner menu area (104,104,360,170); screen title
    // label at y 70; softkeys at y 266; avatar editor / stats / trophies window (236,12,320,296)
    // beside the avatar podium (20,196,200,110).
    // ------------------------------------------------------------------------------------------
    static void menus() throws IOException {
        begin(); // menu_buttons
        series(12, 16, 30, ORANGE); series(12, 16, 30, BLUE);          // 0-5 big on / off (MENU_BUTTON_HEIGHT 30)
        series(10, 16, 24, 0xf0b030); series(10, 16, 24, GREEN);       // 6-11 small on / off (ACTION_BUTTON_HEIGHT 24)
        g(32, 32, ORANGE, "\u25b2"); g(32, 32, BLUE, "\u25b2");         // 12 up on, 13 up off
        g(32, 32, BLUE, "\u25bc"); g(32, 32, ORANGE, "\u25bc");         // 14 down off, 15 down on
        series(8, 16, 32, FIELD);                                       // 16-18 text field (DISABLED_HEIGHT 32)
        g(32, 32, BLUE, "\u25c0"); g(32, 32, BLUE, "\u25b6");           // 19 left off, 20 right off
        g(32, 32, ORANGE, "\u25c0"); g(32, 32, ORANGE, "\u25b6");       // 21 left on, 22 right on
        series(8, 16, 24, GOLD);                                        // 23-25 title box
        g(56, 32, 0x6a4ab0, "About");                                   // 26 about
        g(56, 32, RED, "Back"); g(56, 32, ORANGE, "Back");              // 27 back/close off, 28 on
        g(64, 32, BLUE, "Top 10"); g(64, 32, ORANGE, "Top 10");         // 29, 30
        g(64, 32, BLUE, "My pos"); g(64, 32, ORANGE, "My pos");         // 31, 32
        g(56, 32, 0x6a4ab0, "Tell");                                    // 33 recommend
        set(91);

        begin(); // avatar_options: right arrow active/normal/disabled, left arrow, separator
        for (String a : new String[] {"\u25b6", "\u25c0"}) { g(32, 32, ORANGE, a); g(32, 32, BLUE, a); g(32, 32, GREY, a); }
        g(4, 32, GOLD);
        set(18);

        begin(); // menu_window
        g(400, 256, WINDOW).col(20, 48, 360, 170);                      // 0 window, inner menu area
        g(24, 24, GREEN, "\u2713"); g(24, 24, GREY);                    // 1 check on, 2 check off
        series(12, 16, 26, ORANGE); series(12, 16, 26, BLUE);           // 3-8 switch on / off
        g(360, 24, FIELD); g(200, 24, FIELD); g(150, 24, FIELD);        // 9-11 field backgrounds used by frames
        String[] icons = {"OK", "X", "off", "on", "rdy", "...", null, "+", "-"};
        for (String w : icons) g(24, 24, w == null ? GREY : NAVY, w);   // 12-20 icons
        series(8, 16, 30, ORANGE); series(8, 16, 30, BLUE);             // 21-23 chosen / pressed item, 24-26 open item
        g(24, 24, GREEN, "G"); g(24, 24, GREY, "G"); g(24, 24, GREEN, "J"); g(24, 24, GREY, "J");
        series(8, 16, 30, GREY);                                        // 31-33 locked item
        g(24, 24, GREEN, "!"); g(24, 24, GREY, "!"); g(24, 24, GREEN, "!"); g(24, 24, GREY, "!");
        g(24, 24, ORANGE, "?"); g(24, 24, BLUE, "?");                   // 38 help on, 39 help
        fr().t(0, 84, 56);                                               // F0 menu window
        fr().t(0, 84, 56);                                               // F1 pause window
        fr().t(0, 84, 56).b(104, 104, 360, 156);                         // F2 shop: shopPanel
        Fr reg = fr().t(0, 84, 56).b(104, 104, 360, 24);                 // F3 register (box 0 unused)
        for (int y = 108; y <= 204; y += 32) reg.t(11, 104, y).t(10, 264, y).b(104, y, 150, 24).b(264, y, 200, 24);
        fr().t(0, 84, 56).t(11, 104, 138).t(10, 264, 138).t(11, 104, 168).t(10, 264, 168)   // F4 log in
                .b(164, 106, 240, 26).b(104, 138, 150, 24).b(264, 138, 200, 24).b(104, 168, 150, 24).b(264, 168, 200, 24)
                .b(134, 200, 330, 24).b(134, 230, 330, 24).b(104, 200, 24, 24).b(104, 230, 24, 24);
        fr().t(0, 84, 56).t(11, 104, 120).t(10, 264, 120)                                    // F5 create game
                .b(104, 120, 150, 24).b(264, 120, 200, 24).b(104, 160, 150, 24).b(264, 160, 200, 26);
        fr().t(0, 84, 56).t(9, 104, 160).b(104, 120, 360, 24).b(104, 160, 360, 24);          // F6 add friend
        fr().t(0, 84, 56).t(9, 104, 160).b(104, 120, 360, 24).b(104, 160, 360, 24);          // F7 forgot password
        fr().t(0, 84, 56);                                               // F8 edit profile
        fr().t(0, 84, 56);                                               // F9 friend item
        fr().r(25, 0, 0, 360, 30).b(40, 3, 280, 24);                     // F10 lobby item, player name
        fr().t(0, 84, 56).b(104, 104, 360, 156);                         // F11 game list
        fr().t(0, 84, 56).t(9, 104, 190).b(104, 108, 360, 40).b(104, 156, 360, 24).b(104, 190, 360, 24); // F12 upload
        set(92, 3078);

        begin(); // menu_window_square: F0 avatar editor (bar type 1, items type 0), F1 stats, F2 trophies
        series(12, 16, 296, WINDOW);
        fr().r(1, 236, 12, 320, 296).bt(246, 22, 300, 32, 1).bt(246, 60, 300, 200, 0);
        fr().r(1, 236, 12, 320, 296).b(246, 22, 300, 238);
        fr().r(1, 236, 12, 320, 296).b(246, 22, 300, 238);
        set(93, 3079);

        begin(); // leaderboards: panel (84,40,400,240), 10 rows of 18 from y 80, buttons below and at the right edge
        g(60, 240, WINDOW); series(12, 16, 240, 0x10204a);
        fr().r(2, 84, 40, 400, 240).b(134, 46, 300, 28).b(94, 80, 380, 18);
        fr().t(0, 0, 40).t(0, 508, 40);
        fr().t(0, 0, 40).b(94, 44, 32, 32).b(442, 44, 32, 32).b(94, 284, 64, 32).b(168, 284, 64, 32)
                .b(0, 80, 32, 32).b(0, 200, 32, 32).b(0, 4, 56, 32);
        set(98, 3082);

        begin(); // shop: item 340x56 with icon, label, preview and buy boxes; price inside buy
        g(56, 24, BLUE, "Preview"); g(56, 24, GREEN); g(56, 24, GREY, "Owned");
        series(10, 16, 56, 0x7a2a5a); series(10, 16, 56, WINDOW);
        g(40, 40, 0xc07030, "Look"); g(40, 40, 0x3070c0, "Quiz");
        g(56, 24, ORANGE, "Preview"); g(56, 24, ORANGE);
        fr().r(7, 0, 0, 340, 56).b(8, 8, 40, 40).b(56, 4, 150, 48).b(214, 16, 56, 24).b(278, 16, 56, 24);
        fr().t(1, 0, 0).b(2, 2, 52, 20);
        set(104, 3087);

        begin(); // name_board (signature screen); boxes relative to mainPanel (34,36,500,276)
        g(120, 30, 0x203050); g(340, 160, 0x102040); g(16, 16, GREY); g(16, 16, GREY);
        g(500, 276, WINDOW); g(16, 30, WINDOW); g(16, 30, WINDOW);
        fr().t(1, 16, 50);                                               // F0 board = draw panel
        fr().t(4, 34, 36);                                               // F1 main panel
        fr().t(4, 0, 0).t(1, 16, 50).t(0, 370, 50)                       // F2 accept, clear, thumbnail, drawArea, back
                .b(380, 226, 100, 30).b(270, 226, 100, 30).b(370, 50, 120, 30).b(16, 50, 340, 160).b(20, 226, 100, 30);
        set(102, 3086);

        begin(); g(568, 320, 0x0b1f4f); set(84);                        // main menu background
        begin(); g(300, 40, NAVY, "QUIZ SHOW"); fr().t(0, -150, 0); set(101, 3085); // main menu title at (284,10)
        begin(); series(12, 16, 28, GOLD); set(97);                     // screen title label
        begin(); g(12, 28, GOLD); g(16, 28, GOLD);                      // event notification label
        for (int i = 0; i < 6; i++) fr().t(i == 0 ? 0 : 1, 0, 0);       // header_label.jmfl (unused)
        set(96, 3081);
        begin(); series(6, 16, 22, GREEN); series(6, 16, 24, 0x303030); set(103); // progress bar fill, background
        begin(); g(240, 80, 0xe8e8e8, "SPLASH 1").off(-120, -40); fr().t(0, 0, 0); set(105, 3088);
        begin(); g(240, 80, 0xffffff, "SPLASH 2"); fr().t(0, -120, -40); set(90, 3077);

        begin(); // trophies: 14 unearned (grey) then 14 earned (gold), centred on their point
        for (int e = 0; e < 2; e++) for (int i = 1; i <= 14; i++) g(36, 36, e == 0 ? GREY : GOLD, "" + i).off(-18, -18);
        set(112);
        begin(); series(10, 16, 44, 0x7a2a5a); series(10, 16, 44, WINDOW); fr().t(0, 0, 0); set(113, 3091);

        begin(); // studio_pulpit_1: avatar editor podium; collision rect = name area
        g(200, 110, WOOD).off(20, 196).col(60, 236, 120, 30);
        set(108);
    }

    // ------------------------------------------------------------------------------------------
    // In game: board (14,42,540,252) with 6x5 clues of 86x38 from (20,90) in steps of 88x40 and
    // category boxes 86x42 at y 45; question window (14,36,540,268) holding the question box and
    // Respond/Pass; answer buttons at y 196, 230, 264; pause at (0,0); scores icon at (0,296).
    // ------------------------------------------------------------------------------------------
    static void game() throws IOException {
        begin(); // gui_ingame
        g(86, 38, ORANGE); g(86, 38, 0x1b3fb0);                          // 0 price_on, 1 price_off
        g(10, 28, ORANGE); g(10, 28, 0x3050c0);                          // 2 answer left on, 3 off (INGAME_BUTTON_HEIGHT 28)
        g(40, 32, 0x444444, "Pause");                                    // 4 pause
        g(16, 28, ORANGE); g(10, 28, ORANGE); g(16, 28, 0x3050c0); g(10, 28, 0x3050c0); // 5 mid on, 6 right on, 7 mid off, 8 right off
        g(520, 30, NAVY); g(500, 170, NAVY); g(520, 144, NAVY);          // 9-11 category bar, question box, answer-screen box
        series(12, 16, 268, 0x08124a);                                   // 12-14 question window
        g(86, 42, NAVY);                                                 // 15 category box
        rep(3, 8, 8, 0x303030); rep(3, 6, 6, 0xd0d0d0);                  // 16-18 scrollbar track, 19-21 thumb
        series(12, 16, 164, 0x1a2c60);                                   // 22-24 text panel
        g(16, 16, NAVY); g(16, 16, NAVY);                                // 25, 26
        series(12, 16, 170, 0x3a1a80);                                   // 27-29 popup / daily double panel
        g(48, 24, GREEN, "Scores");                                      // 30 score icon
        fr().t(9, 10, 6);                                                // F0 category bar (relative to question window)
        fr().r(28, 134, 60, 300, 170).b(164, 100, 240, 32).b(164, 150, 240, 30); // F1 daily double: wager, true DD
        fr().r(23, 16, 46, 368, 164).b(24, 52, 352, 152);                // F2 text panel and text area (menu window relative)
        fr().r(13, 14, 36, 540, 268);                                    // F3 clue board
        fr().t(10, 20, 44);                                              // F4 question box (question window relative)
        fr().r(5, 30, 224, 220, 28);                                     // F5 respond
        fr().r(5, 290, 224, 220, 28);                                    // F6 pass
        fr().t(11, 10, 44);                                              // F7 answer-screen question box (at y 0)
        for (int y = 196; y <= 264; y += 34) fr().r(5, 40, y, 460, 28); // F8-F10 answers (x relative to question window)
        fr().r(25, 84, 100, 400, 120);                                   // F11 status window
        fr().r(13, 14, 36, 540, 268);                                    // F12 question window
        fr().t(15, 0, 0);                                                // F13 empty category
        set(89, 3076);

        begin(); series(6, 16, 252, 0x061040); fr().r(1, 14, 42, 540, 252); set(86, 3075); // board background
        int[] logo = {0x0a2a90, 0x4a1a70, 0x1a5a30};                    // round 1, round 2, final
        for (int i = 0; i < 3; i++) {
            begin(); g(86, 42, logo[i]); rep(30, 86, 38, logo[i]);
            if (i == 0) { fr().t(0, 0, 0); fr().t(1, 0, 0); fr().t(2, 0, 0); set(85, 3074); } else set(i == 1 ? 87 : 88);
        }

        begin(); // logo screen, painted centred: F0 plain, F1 first-round logo
        g(400, 200, 0x2406bc); g(400, 200, 0x2406bc, "ROUND 1");
        fr().t(0, -200, -100); fr().t(1, -200, -100);
        set(99, 3083);
        begin(); // logo screen texts F0..F3, gob 4 spare
        for (String w : new String[] {"ROUND 1", "ROUND 2", "FINAL ROUND", "DAILY DOUBLE", "BONUS"}) g(300, 60, GOLD, w);
        for (int i = 0; i < 4; i++) fr().t(i, -150, -30);
        set(100, 3084);

        begin(); // timer: edge, segment frame, lit, fade; 9 segments of 28; F0 lit, F1-F5 blinking fade, F6 dim
        g(1, 12, 0x202020); g(28, 12, 0x404040); g(28, 12, 0xffd000); g(28, 12, 0x604000);
        for (int i = 0; i < 7; i++) fr().t(i > 0 && i % 2 == 0 ? 3 : 2, 0, 0);
        set(111, 3090);
        begin(); g(60, 60, 0x202060).off(0, -30); set(94);              // pick timer background at (0,160)
    }

    // ------------------------------------------------------------------------------------------
    // Studio: pulpit (0,160,568,96); podiums at x 30, 219, 408 (w 130) with scores y 178 and
    // names y 210; avatars stand at the podium centres with their feet at y 162; text boxes 64.
    // ------------------------------------------------------------------------------------------
    static void studio() throws IOException {
        begin(); g(568, 320, 0x22123a); set(110);
        begin(); g(16, 64, 0x101840); g(16, 64, 0x101840); set(106);    // top and bottom text box (TEXTBOX_HEIGHT 64)
        begin();
        String[] names = {"Ann", "Beth", "Cora", "Dana", "Eve", "Faye", "Gina", "Hope", "Iris", "June",
            "Adam", "Ben", "Carl", "Dave", "Ed", "Fred", "Gus", "Hank", "Ivan", "Jack"};
        for (String n : names) g(110, 22, 0x303030, n).off(-55, -11);
        set(107);

        begin(); // studio_pulpit_3
        g(568, 96, WOOD).off(0, 160); g(140, 4, 0xffd000); g(130, 26, RED); g(8, 8, 0xff3030);
        int[] px = {30, 219, 408};
        Fr f0 = fr().t(0, 0, 0);
        for (int x : px) f0.b(x, 178, 130, 26).b(x, 210, 130, 30);      // scores, name per podium
        for (int i = 2; i >= 0; i--) fr().r(3, px[i], 168, 126, 8);     // F1 right, F2 middle, F3 left lights
        for (int x : px) fr().t(1, x - 5, 163).t(1, x - 5, 244);         // F4-F6 active player marks
        set(109, 3089);

        begin(); // hand cursor: 0-3 hand, 4 spare, 5-8 circles, 9 empty
        for (int i = 0; i < 4; i++) g(24, 24, 0xf0d0a0, "tap");
        g(24, 24, 0xf0d0a0); rep(4, 24, 24, 0xffffff); g(1, 1, CLEAR);
        for (int k = 0; k < frameCount(3080); k++) {
            Fr f = fr();
            if (k >= 4) f.t(5 + k % 4, -12, -12);
            f.t(k % 4, -12, -24);
        }
        set(95, 3080);
    }

    // ------------------------------------------------------------------------------------------
    // Avatars: part sets and the two composited animation sets. Origin at the feet; parts are
    // centred by their x offset and placed in height by the frame tiles (PART_Y, in draw order
    // body, face, beard, glasses, hair, hat), so that every gob keeps offset + size > 0.
    // ------------------------------------------------------------------------------------------
    static final int[] PART_Y = {-60, -88, -66, -78, -94, -100};
    static final int[] SKIN = {0xf1c8a0, 0xc8905e, 0x7a4a2a, 0xe0b090};
    static final int[] CLOTH = {0xc03030, 0x30a040, 0x3050c0, 0xd08020, 0x8030a0};
    static final int[] SHADE = {0x111111, 0xc02020, 0x2040c0, 0x20a040, 0xd0a000, 0x8020a0, 0x20a0a0, 0xe06000, 0x808080, 0xffffff};
    static final int HAIR = 0x7a4a1a;

    static G part(int w, int h, int rgb) { return g(w, h, rgb).off(-w / 2, 0); }
    static G body(int fem, int c) { return part(40 + 6 * (1 - fem) + 4 * c, 60, CLOTH[c]); }
    static G face(int s) { return part(26, 30, SKIN[s]); }
    static G hair(int fem, int s, boolean hat) { return part(30 + 2 * (s % 4) + 4 * fem, hat ? 6 : 8 + 4 * (s % 3) + 4 * fem, HAIR); }
    static G hat(int k) { return k == 0 ? g(1, 1, CLEAR) : part(32 + 3 * k, 8 + 2 * (k % 3), SHADE[k]); }
    static G glasses(int k) { return part(24, 6, SHADE[k]); }
    static G beard(int k) { return k == 0 ? g(1, 1, CLEAR) : part(14 + 3 * k, 6 + 2 * k, HAIR); }

    static void avatars() throws IOException {
        for (int fem = 0; fem < 2; fem++) {
            for (int c = 0; c < 5; c++) { begin(); for (int i = 0; i < 29 - 2 * (1 - fem); i++) body(fem, c); set((fem == 1 ? 26 : 31) + c); }
            for (int s = 0; s < 4; s++) { begin(); for (int i = 0; i < 3; i++) g(1, 1, CLEAR); for (int i = 3; i < 21 - (1 - fem); i++) face(s); set((fem == 1 ? 36 : 40) + s); }
            for (int s = 0; s < 12; s++) { begin(); hair(fem, s, false); hair(fem, s, false); hair(fem, s, true); hair(fem, s, true); set((fem == 1 ? 53 : 65) + s); }
        }
        for (int k = 0; k < 6; k++) { begin(); hat(k); hat(k); set(77 + k); }
        begin(); part(50, 10, 0xa06030); part(50, 10, 0xa06030); set(83);
        for (int k = 1; k < 10; k++) { begin(); glasses(k); glasses(k); set(43 + k); }
        for (int k = 0; k < 5; k++) { begin(); beard(k); beard(k); set(21 + k); }

        // slot ranges {first, last} in draw order: body, face, beard, glasses, hair, hat
        int[][][] slots = {{{25, 51}, {8, 24}, {4, 5}, {6, 7}, {0, 1}, {2, 3}}, {{24, 52}, {6, 23}, {}, {2, 3}, {0, 1}, {4, 5}}};
        for (int fem = 0; fem < 2; fem++) {
            begin();
            int[][] sl = slots[fem];
            for (int i = 0; i < 53 - (1 - fem); i++) {
                int p = 0;
                while (sl[p].length == 0 || i < sl[p][0] || i > sl[p][1]) p++;
                if (p == 0) body(fem, 0); else if (p == 1) face(0); else if (p == 2) beard(1); else if (p == 3) glasses(1); else if (p == 4) hair(fem, 0, false); else hat(1);
            }
            int anim = fem == 1 ? 3072 : 3073;
            for (int f = 0; f < frameCount(anim); f++) {
                Fr fr = fr();
                int dx = (f % 4 == 1 ? 2 : f % 4 == 3 ? -2 : 0), dy = f % 3 == 1 ? -2 : 0;
                for (int p = 0; p < 6; p++) {
                    if (sl[p].length == 0) continue;
                    fr.t(sl[p][0] + f % (sl[p][1] - sl[p][0] + 1), p == 0 ? 0 : dx, PART_Y[p] + (p == 0 ? 0 : dy));
                }
            }
            set(fem == 1 ? 19 : 20, anim);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Writers
    // ------------------------------------------------------------------------------------------
    static String key(String name) { return name.replace("_", "").toLowerCase(); }

    static String base(String path) { return path.substring(path.lastIndexOf('/') + 1, path.indexOf('.')); }

    /** Writes one raw file; the placeholder must already exist so that the R.raw names stay as they are. */
    static void write(String path, byte[] data) throws IOException {
        String name = path.substring(1).toLowerCase().replaceAll("[^a-z0-9_]", "_");
        Path p = Path.of(RAW + name + (path.endsWith(".png") ? ".png" : ""));
        if (!Files.exists(p)) throw new IllegalStateException("no raw file " + p);
        Files.write(p, data);
    }

    static void set(int gobId) throws IOException { set(gobId, -1); }

    /** Writes the current gobs as set gobId (.png + .jmsl) and, when animId >= 0, the current frames. */
    static void set(int gobId, int animId) throws IOException {
        String jmsl = PATH.get(gobId);
        Integer n = GOB_COUNT.get(key(base(jmsl)));
        if (n != null && n != gobs.size()) throw new IllegalStateException(jmsl + ": " + gobs.size() + " gobs, expected " + n);
        // pack distinct gobs in rows at most 600 wide
        Map<String, G> placed = new LinkedHashMap<>();
        int x = 0, y = 0, rowH = 0, imgW = 1;
        for (G s : gobs) {
            G p = placed.get(s.key());
            if (p == null) {
                if (x > 0 && x + s.w > 600) { x = 0; y += rowH; rowH = 0; }
                s.clipX = x; s.clipY = y;
                x += s.w; rowH = Math.max(rowH, s.h); imgW = Math.max(imgW, x);
                placed.put(s.key(), p = s);
            }
            s.clipX = p.clipX; s.clipY = p.clipY;
        }
        BufferedImage img = new BufferedImage(imgW, y + rowH, BufferedImage.TYPE_INT_ARGB);
        Graphics2D gr = img.createGraphics();
        gr.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        for (G s : placed.values()) {
            if (s.rgb == CLEAR) continue;
            gr.setColor(new Color(s.rgb));
            gr.fillRect(s.clipX, s.clipY, s.w, s.h);
            if (s.word == null) continue;
            int r = s.rgb >> 16 & 255, gg = s.rgb >> 8 & 255, b = s.rgb & 255;
            gr.setColor(r * 3 + gg * 6 + b > 1500 ? Color.BLACK : Color.WHITE);
            float size = Math.min(s.h * 0.6f, 28);
            do gr.setFont(font.deriveFont(size--)); while (gr.getFontMetrics().stringWidth(s.word) > s.w - 4 && size > 6);
            var fm = gr.getFontMetrics();
            gr.drawString(s.word, s.clipX + (s.w - fm.stringWidth(s.word)) / 2, s.clipY + (s.h + fm.getAscent() - fm.getDescent()) / 2);
        }
        gr.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        write(jmsl.substring(0, jmsl.indexOf('.')) + ".png", png.toByteArray());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(gobs.size());
        for (G s : gobs) for (int v : new int[] {0, 0, s.clipX, s.clipY, s.w, s.h, s.cx, s.cy, s.cw, s.ch, s.ox, s.oy}) out.writeInt(v);
        write(jmsl, bytes.toByteArray());
        if (animId >= 0) anims(animId);
    }

    static Map<String, Integer> animConsts(int animId) { return ANIM_CONSTS.getOrDefault(key(base(PATH.get(animId))), Map.of()); }

    /** Frame count the generated constants ask for: highest FRAME_ index plus one. */
    static int frameCount(int animId) {
        int max = -1;
        for (var e : animConsts(animId).entrySet()) if (e.getKey().startsWith("FRAME_") && !e.getKey().startsWith("FRAME_COUNT_")) max = Math.max(max, e.getValue());
        return max + 1;
    }

    /**
     * Writes the current frames as the .jmfl of animId and, for a .jmal path, the animations of its
     * Anims_* constants (one 1-frame animation when it names none). Every animation plays once and
     * runs through the frames in order; each frame lasts DURATION / FRAME_COUNT ms.
     */
    static void anims(int animId) throws IOException {
        String path = PATH.get(animId);
        int want = frameCount(animId);
        if (want > 0 && want != frames.size()) throw new IllegalStateException(path + ": " + frames.size() + " frames, expected " + want);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(frames.size());
        for (Fr f : frames) {
            for (int i = 0; i < 5; i++) out.writeInt(0);
            out.writeInt(f.tiles.size());
            for (int[] t : f.tiles) for (int v : new int[] {0, t[0], t[1], t[2], 0}) out.writeInt(v);
            out.writeInt(f.boxes.size());
            for (int[] b : f.boxes) for (int v : b) out.writeInt(v);
        }
        String base = path.substring(0, path.lastIndexOf('.'));
        write(base + ".jmfl", bytes.toByteArray());
        if (!path.endsWith(".jmal")) return;
        Map<String, Integer> c = animConsts(animId);
        TreeMap<Integer, String> ids = new TreeMap<>();
        for (var e : c.entrySet()) if (!e.getKey().startsWith("FRAME_") && !e.getKey().startsWith("DURATION_")) ids.put(e.getValue(), e.getKey());
        if (ids.isEmpty()) { ids.put(0, ""); }
        if (ids.lastKey() != ids.size() - 1) throw new IllegalStateException(path + ": animation ids not 0.." + (ids.size() - 1));
        bytes.reset();
        out.writeInt(ids.size());
        int next = 0;
        for (String name : ids.values()) {
            int n = c.getOrDefault("FRAME_COUNT_" + name, 1), d = c.getOrDefault("DURATION_" + name, 1000);
            out.writeInt(0);
            out.writeInt(1);                                             // loop count 1: plays once
            out.writeInt(n);
            for (int i = 0; i < n; i++) {
                for (int v : new int[] {1, 0, next++ % frames.size(), 0, 0}) out.writeInt(v);
                out.writeLong(Math.max(1, Math.round((double) d / n)));
                out.writeInt(0);
                out.writeInt(0);
            }
        }
        write(path, bytes.toByteArray());
    }
}
