/*
 * Maps numeric resource ids to resource path strings through one shared lookup array that any code
 * can write to. The array starts all null and init fills chosen slots, so a lookup made before
 * init, or with an id that init never assigns, yields null rather than a path. In this table each
 * file kind has its own id range: .jmsl files use 0x0001–0x0071, .png files use 0x0400–0x0471,
 * .jmal and .jmfl files share 0x0c00–0x0c13, other data, text and video use 0x0800–0x0805, music
 * uses 0x1000–0x1002 and sound effects use 0x1400–0x1411. Many sprite assets appear as a .jmsl and
 * .png pair, sometimes with a third .jmal or .jmfl file, and each file has its own id.
 */
package jg.constants;

/**
 * Holds only static state, so nothing here needs an instance, and the class keeps the default
 * public constructor.
 */
public class RPFilename {

    /**
     * Short.MAX_VALUE - Short.MIN_VALUE + 1 is 32767 - (-32768) + 1 = 65536, which gives one slot
     * for each 16-bit id; valid indices run from 0 to 65535, and any other index throws
     * ArrayIndexOutOfBoundsException. The final modifier fixes only the reference, so the slots
     * stay writable, and most of them, including index 0, remain null even after init.
     */
    public static final String[] resourceFilename = new String[Short.MAX_VALUE - Short.MIN_VALUE + 1];

    /**
     * Writes every known id-to-path entry into the shared array by plain assignment and must run
     * before any lookup that expects a path. A second call stores the same strings in the same
     * slots, and it resets any of these listed slots that other code has changed. No slot is
     * cleared, so entries that other code wrote at unlisted ids survive.
     */
    public static void init() {
        // Music tracks take the 0x1000 block in consecutive order, so the next track would take
        // 0x1003 and the existing ids would keep their meaning.
        resourceFilename[0x1000] = "/audio/music/mp3/menu_loop.mp3";
        resourceFilename[0x1001] = "/audio/music/mp3/opening.mp3";
        resourceFilename[0x1002] = "/audio/music/mp3/think.mp3";

        // Sound effects use 0x1400 through 0x1411, which is eighteen consecutive ids. Paths in the
        // ext, ext2 and ext3 subfolders share the same run, so the folder a file lives in does not
        // change its numbering.
        resourceFilename[0x1400] = "/audio/sfx/wav44khz/boardfill.wav";
        resourceFilename[0x1401] = "/audio/sfx/wav44khz/buzzin.wav";
        resourceFilename[0x1402] = "/audio/sfx/wav44khz/dailydouble.wav";
        resourceFilename[0x1403] = "/audio/sfx/wav44khz/ext/thisisjeopardy.wav";
        resourceFilename[0x1404] = "/audio/sfx/wav44khz/ext2/aud_cheer1.wav";
        resourceFilename[0x1405] = "/audio/sfx/wav44khz/ext2/aud_cheer2.wav";
        resourceFilename[0x1406] = "/audio/sfx/wav44khz/ext2/aud_clap1.wav";
        resourceFilename[0x1407] = "/audio/sfx/wav44khz/ext2/aud_clap2.wav";
        resourceFilename[0x1408] = "/audio/sfx/wav44khz/ext2/aud_clap3.wav";
        resourceFilename[0x1409] = "/audio/sfx/wav44khz/ext2/aud_clap4.wav";
        resourceFilename[0x140a] = "/audio/sfx/wav44khz/ext2/aud_clap5.wav";
        resourceFilename[0x140b] = "/audio/sfx/wav44khz/ext3/snd_click1.wav";
        resourceFilename[0x140c] = "/audio/sfx/wav44khz/ext3/snd_click2.wav";
        resourceFilename[0x140d] = "/audio/sfx/wav44khz/ext3/snd_click3.wav";
        resourceFilename[0x140e] = "/audio/sfx/wav44khz/populateboard.wav";
        resourceFilename[0x140f] = "/audio/sfx/wav44khz/reveal.wav";
        resourceFilename[0x1410] = "/audio/sfx/wav44khz/roundover.wav";
        resourceFilename[0x1411] = "/audio/sfx/wav44khz/timeup.wav";
        // These 0x0800 entries are written between the sound effects and the fonts. The order of
        // the assignments does not matter because each one targets a distinct slot, and this run
        // continues later at 0x0804 and 0x0805.
        resourceFilename[0x0800] = "/game_packs/all/puzzle_pack.bin";
        resourceFilename[0x0801] = "/game_packs/all/puzzle_table.bin";
        resourceFilename[0x0802] = "/texts/jeopardy_english.utf";
        resourceFilename[0x0803] = "/Entitlements.plist";

        // Font images and their .jmsl companions are paired by offset: the .png at 0x0400 + n goes
        // with the .jmsl at 0x0001 + n, so the .png id is the .jmsl id plus 0x3FF. For example,
        // categories_big uses 0x0400 and 0x0001, and the last font, font_white_small, uses 0x0410
        // and 0x0011.
        resourceFilename[0x0400] = "/fonts/categories/categories_big.png";
        resourceFilename[0x0001] = "/fonts/categories/categories_big.jmsl";

        resourceFilename[0x0401] = "/fonts/categories/categories_medium.png";
        resourceFilename[0x0002] = "/fonts/categories/categories_medium.jmsl";

        resourceFilename[0x0402] = "/fonts/categories/categories_small.png";
        resourceFilename[0x0003] = "/fonts/categories/categories_small.jmsl";

        resourceFilename[0x0403] = "/fonts/category_introduction/font_category_introduction.png";
        resourceFilename[0x0004] = "/fonts/category_introduction/font_category_introduction.jmsl";

        resourceFilename[0x0404] = "/fonts/gui/font_gui.png";
        resourceFilename[0x0005] = "/fonts/gui/font_gui.jmsl";

        resourceFilename[0x0405] = "/fonts/gui_small/font_gui_small.png";
        resourceFilename[0x0006] = "/fonts/gui_small/font_gui_small.jmsl";

        resourceFilename[0x0406] = "/fonts/header/font_header.png";
        resourceFilename[0x0007] = "/fonts/header/font_header.jmsl";

        resourceFilename[0x0407] = "/fonts/leaderboard/font_leaderboard.png";
        resourceFilename[0x0008] = "/fonts/leaderboard/font_leaderboard.jmsl";

        resourceFilename[0x0408] = "/fonts/podium/font_podium.png";
        resourceFilename[0x0009] = "/fonts/podium/font_podium.jmsl";

        resourceFilename[0x0409] = "/fonts/question/font_question.png";
        resourceFilename[0x000a] = "/fonts/question/font_question.jmsl";

        resourceFilename[0x040a] = "/fonts/rank/font_rank.png";
        resourceFilename[0x000b] = "/fonts/rank/font_rank.jmsl";

        resourceFilename[0x040b] = "/fonts/score/font_score.png";
        resourceFilename[0x000c] = "/fonts/score/font_score.jmsl";

        resourceFilename[0x040c] = "/fonts/shop/font_price.png";
        resourceFilename[0x000d] = "/fonts/shop/font_price.jmsl";

        resourceFilename[0x040d] = "/fonts/shop/font_white_big.png";
        resourceFilename[0x000e] = "/fonts/shop/font_white_big.jmsl";

        resourceFilename[0x040e] = "/fonts/text/font_text.png";
        resourceFilename[0x000f] = "/fonts/text/font_text.jmsl";

        resourceFilename[0x040f] = "/fonts/timer/font_timer.png";
        resourceFilename[0x0010] = "/fonts/timer/font_timer.jmsl";

        resourceFilename[0x0410] = "/fonts/trophies/font_white_small.png";
        resourceFilename[0x0011] = "/fonts/trophies/font_white_small.jmsl";

        // The icon takes the next .png id, 0x0411, and has no .jmsl partner. From here on, a .jmsl
        // at id k pairs with the .png at k + 0x400 instead of k + 0x3FF.
        resourceFilename[0x0411] = "/icon.png";

        // Continues the 0x0800 run after 0x0803, and the video takes the next free id in that run
        // at 0x0805.
        resourceFilename[0x0804] = "/pixtool/project.jmp";

        // From this pair on, the .jmsl line comes before the .png line and the two ids differ by
        // exactly 0x400, as 0x0012 and 0x0412 show here.
        resourceFilename[0x0012] = "/pixtool/s320/avatar_options/avatar_options.jmsl";
        resourceFilename[0x0412] = "/pixtool/s320/avatar_options/avatar_options.png";

        // Files with the .jmal extension start the 0x0c00 block. This asset uses three ids, 0x0c00
        // for .jmal, 0x0013 for .jmsl and 0x0413 for .png, and the male set follows at 0x0c01,
        // 0x0014 and 0x0414.
        resourceFilename[0x0c00] = "/pixtool/s320/avatars/Animation_data_female.jmal";
        resourceFilename[0x0013] = "/pixtool/s320/avatars/Animation_data_female.jmsl";
        resourceFilename[0x0413] = "/pixtool/s320/avatars/Animation_data_female.png";

        resourceFilename[0x0c01] = "/pixtool/s320/avatars/Animation_data_male.jmal";
        resourceFilename[0x0014] = "/pixtool/s320/avatars/Animation_data_male.jmsl";
        resourceFilename[0x0414] = "/pixtool/s320/avatars/Animation_data_male.png";

        // Avatar parts from here through the hats have no .jmal file, so each one takes only a
        // .jmsl id and a .png id, and both advance by one per asset. For example, beard00 uses
        // 0x0015 and 0x0415, and beard01 uses 0x0016 and 0x0416.
        resourceFilename[0x0015] = "/pixtool/s320/avatars/beard00.jmsl";
        resourceFilename[0x0415] = "/pixtool/s320/avatars/beard00.png";

        resourceFilename[0x0016] = "/pixtool/s320/avatars/beard01.jmsl";
        resourceFilename[0x0416] = "/pixtool/s320/avatars/beard01.png";

        resourceFilename[0x0017] = "/pixtool/s320/avatars/beard02.jmsl";
        resourceFilename[0x0417] = "/pixtool/s320/avatars/beard02.png";

        resourceFilename[0x0018] = "/pixtool/s320/avatars/beard03.jmsl";
        resourceFilename[0x0418] = "/pixtool/s320/avatars/beard03.png";

        resourceFilename[0x0019] = "/pixtool/s320/avatars/beard04.jmsl";
        resourceFilename[0x0419] = "/pixtool/s320/avatars/beard04.png";

        // Body variants run from f01 to f05 and then from m01 to m05, across 0x001a–0x0023 and
        // 0x041a–0x0423, with no gap between the female and male groups.
        resourceFilename[0x001a] = "/pixtool/s320/avatars/body_f01.jmsl";
        resourceFilename[0x041a] = "/pixtool/s320/avatars/body_f01.png";

        resourceFilename[0x001b] = "/pixtool/s320/avatars/body_f02.jmsl";
        resourceFilename[0x041b] = "/pixtool/s320/avatars/body_f02.png";

        resourceFilename[0x001c] = "/pixtool/s320/avatars/body_f03.jmsl";
        resourceFilename[0x041c] = "/pixtool/s320/avatars/body_f03.png";

        resourceFilename[0x001d] = "/pixtool/s320/avatars/body_f04.jmsl";
        resourceFilename[0x041d] = "/pixtool/s320/avatars/body_f04.png";

        resourceFilename[0x001e] = "/pixtool/s320/avatars/body_f05.jmsl";
        resourceFilename[0x041e] = "/pixtool/s320/avatars/body_f05.png";

        resourceFilename[0x001f] = "/pixtool/s320/avatars/body_m01.jmsl";
        resourceFilename[0x041f] = "/pixtool/s320/avatars/body_m01.png";

        resourceFilename[0x0020] = "/pixtool/s320/avatars/body_m02.jmsl";
        resourceFilename[0x0420] = "/pixtool/s320/avatars/body_m02.png";

        resourceFilename[0x0021] = "/pixtool/s320/avatars/body_m03.jmsl";
        resourceFilename[0x0421] = "/pixtool/s320/avatars/body_m03.png";

        resourceFilename[0x0022] = "/pixtool/s320/avatars/body_m04.jmsl";
        resourceFilename[0x0422] = "/pixtool/s320/avatars/body_m04.png";

        resourceFilename[0x0023] = "/pixtool/s320/avatars/body_m05.jmsl";
        resourceFilename[0x0423] = "/pixtool/s320/avatars/body_m05.png";

        // Faces have four female and four male variants, with .jmsl ids 0x0024–0x002b paired with
        // .png ids 0x0424–0x042b.
        resourceFilename[0x0024] = "/pixtool/s320/avatars/face_f01.jmsl";
        resourceFilename[0x0424] = "/pixtool/s320/avatars/face_f01.png";

        resourceFilename[0x0025] = "/pixtool/s320/avatars/face_f02.jmsl";
        resourceFilename[0x0425] = "/pixtool/s320/avatars/face_f02.png";

        resourceFilename[0x0026] = "/pixtool/s320/avatars/face_f03.jmsl";
        resourceFilename[0x0426] = "/pixtool/s320/avatars/face_f03.png";

        resourceFilename[0x0027] = "/pixtool/s320/avatars/face_f04.jmsl";
        resourceFilename[0x0427] = "/pixtool/s320/avatars/face_f04.png";

        resourceFilename[0x0028] = "/pixtool/s320/avatars/face_m01.jmsl";
        resourceFilename[0x0428] = "/pixtool/s320/avatars/face_m01.png";

        resourceFilename[0x0029] = "/pixtool/s320/avatars/face_m02.jmsl";
        resourceFilename[0x0429] = "/pixtool/s320/avatars/face_m02.png";

        resourceFilename[0x002a] = "/pixtool/s320/avatars/face_m03.jmsl";
        resourceFilename[0x042a] = "/pixtool/s320/avatars/face_m03.png";

        resourceFilename[0x002b] = "/pixtool/s320/avatars/face_m04.jmsl";
        resourceFilename[0x042b] = "/pixtool/s320/avatars/face_m04.png";

        // Glasses 01 to 09 occupy 0x002c–0x0034 and 0x042c–0x0434, and each pair still keeps the
        // 0x400 gap.
        resourceFilename[0x002c] = "/pixtool/s320/avatars/glasses01.jmsl";
        resourceFilename[0x042c] = "/pixtool/s320/avatars/glasses01.png";

        resourceFilename[0x002d] = "/pixtool/s320/avatars/glasses02.jmsl";
        resourceFilename[0x042d] = "/pixtool/s320/avatars/glasses02.png";

        resourceFilename[0x002e] = "/pixtool/s320/avatars/glasses03.jmsl";
        resourceFilename[0x042e] = "/pixtool/s320/avatars/glasses03.png";

        resourceFilename[0x002f] = "/pixtool/s320/avatars/glasses04.jmsl";
        resourceFilename[0x042f] = "/pixtool/s320/avatars/glasses04.png";

        resourceFilename[0x0030] = "/pixtool/s320/avatars/glasses05.jmsl";
        resourceFilename[0x0430] = "/pixtool/s320/avatars/glasses05.png";

        resourceFilename[0x0031] = "/pixtool/s320/avatars/glasses06.jmsl";
        resourceFilename[0x0431] = "/pixtool/s320/avatars/glasses06.png";

        resourceFilename[0x0032] = "/pixtool/s320/avatars/glasses07.jmsl";
        resourceFilename[0x0432] = "/pixtool/s320/avatars/glasses07.png";

        resourceFilename[0x0033] = "/pixtool/s320/avatars/glasses08.jmsl";
        resourceFilename[0x0433] = "/pixtool/s320/avatars/glasses08.png";

        resourceFilename[0x0034] = "/pixtool/s320/avatars/glasses09.jmsl";
        resourceFilename[0x0434] = "/pixtool/s320/avatars/glasses09.png";

        // Hair has twelve female and twelve male variants, with .jmsl ids 0x0035–0x004c and .png
        // ids 0x0435–0x044c. The two-digit suffix in a name is not its id: hair_f10, for example,
        // is 0x003e.
        resourceFilename[0x0035] = "/pixtool/s320/avatars/hair_f01.jmsl";
        resourceFilename[0x0435] = "/pixtool/s320/avatars/hair_f01.png";

        resourceFilename[0x0036] = "/pixtool/s320/avatars/hair_f02.jmsl";
        resourceFilename[0x0436] = "/pixtool/s320/avatars/hair_f02.png";

        resourceFilename[0x0037] = "/pixtool/s320/avatars/hair_f03.jmsl";
        resourceFilename[0x0437] = "/pixtool/s320/avatars/hair_f03.png";

        resourceFilename[0x0038] = "/pixtool/s320/avatars/hair_f04.jmsl";
        resourceFilename[0x0438] = "/pixtool/s320/avatars/hair_f04.png";

        resourceFilename[0x0039] = "/pixtool/s320/avatars/hair_f05.jmsl";
        resourceFilename[0x0439] = "/pixtool/s320/avatars/hair_f05.png";

        resourceFilename[0x003a] = "/pixtool/s320/avatars/hair_f06.jmsl";
        resourceFilename[0x043a] = "/pixtool/s320/avatars/hair_f06.png";

        resourceFilename[0x003b] = "/pixtool/s320/avatars/hair_f07.jmsl";
        resourceFilename[0x043b] = "/pixtool/s320/avatars/hair_f07.png";

        resourceFilename[0x003c] = "/pixtool/s320/avatars/hair_f08.jmsl";
        resourceFilename[0x043c] = "/pixtool/s320/avatars/hair_f08.png";

        resourceFilename[0x003d] = "/pixtool/s320/avatars/hair_f09.jmsl";
        resourceFilename[0x043d] = "/pixtool/s320/avatars/hair_f09.png";

        resourceFilename[0x003e] = "/pixtool/s320/avatars/hair_f10.jmsl";
        resourceFilename[0x043e] = "/pixtool/s320/avatars/hair_f10.png";

        resourceFilename[0x003f] = "/pixtool/s320/avatars/hair_f11.jmsl";
        resourceFilename[0x043f] = "/pixtool/s320/avatars/hair_f11.png";

        resourceFilename[0x0040] = "/pixtool/s320/avatars/hair_f12.jmsl";
        resourceFilename[0x0440] = "/pixtool/s320/avatars/hair_f12.png";

        resourceFilename[0x0041] = "/pixtool/s320/avatars/hair_m01.jmsl";
        resourceFilename[0x0441] = "/pixtool/s320/avatars/hair_m01.png";

        resourceFilename[0x0042] = "/pixtool/s320/avatars/hair_m02.jmsl";
        resourceFilename[0x0442] = "/pixtool/s320/avatars/hair_m02.png";

        resourceFilename[0x0043] = "/pixtool/s320/avatars/hair_m03.jmsl";
        resourceFilename[0x0443] = "/pixtool/s320/avatars/hair_m03.png";

        resourceFilename[0x0044] = "/pixtool/s320/avatars/hair_m04.jmsl";
        resourceFilename[0x0444] = "/pixtool/s320/avatars/hair_m04.png";

        resourceFilename[0x0045] = "/pixtool/s320/avatars/hair_m05.jmsl";
        resourceFilename[0x0445] = "/pixtool/s320/avatars/hair_m05.png";

        resourceFilename[0x0046] = "/pixtool/s320/avatars/hair_m06.jmsl";
        resourceFilename[0x0446] = "/pixtool/s320/avatars/hair_m06.png";

        resourceFilename[0x0047] = "/pixtool/s320/avatars/hair_m07.jmsl";
        resourceFilename[0x0447] = "/pixtool/s320/avatars/hair_m07.png";

        resourceFilename[0x0048] = "/pixtool/s320/avatars/hair_m08.jmsl";
        resourceFilename[0x0448] = "/pixtool/s320/avatars/hair_m08.png";

        resourceFilename[0x0049] = "/pixtool/s320/avatars/hair_m09.jmsl";
        resourceFilename[0x0449] = "/pixtool/s320/avatars/hair_m09.png";

        resourceFilename[0x004a] = "/pixtool/s320/avatars/hair_m10.jmsl";
        resourceFilename[0x044a] = "/pixtool/s320/avatars/hair_m10.png";

        resourceFilename[0x004b] = "/pixtool/s320/avatars/hair_m11.jmsl";
        resourceFilename[0x044b] = "/pixtool/s320/avatars/hair_m11.png";

        resourceFilename[0x004c] = "/pixtool/s320/avatars/hair_m12.jmsl";
        resourceFilename[0x044c] = "/pixtool/s320/avatars/hair_m12.png";

        // Hats are numbered from 00 rather than 01. The unlockable cowboy hat simply takes the
        // next pair, 0x0053 and 0x0453, and nothing in its id marks it as different.
        resourceFilename[0x004d] = "/pixtool/s320/avatars/hat_00.jmsl";
        resourceFilename[0x044d] = "/pixtool/s320/avatars/hat_00.png";

        resourceFilename[0x004e] = "/pixtool/s320/avatars/hat_01.jmsl";
        resourceFilename[0x044e] = "/pixtool/s320/avatars/hat_01.png";

        resourceFilename[0x004f] = "/pixtool/s320/avatars/hat_02.jmsl";
        resourceFilename[0x044f] = "/pixtool/s320/avatars/hat_02.png";

        resourceFilename[0x0050] = "/pixtool/s320/avatars/hat_03.jmsl";
        resourceFilename[0x0450] = "/pixtool/s320/avatars/hat_03.png";

        resourceFilename[0x0051] = "/pixtool/s320/avatars/hat_04.jmsl";
        resourceFilename[0x0451] = "/pixtool/s320/avatars/hat_04.png";

        resourceFilename[0x0052] = "/pixtool/s320/avatars/hat_05.jmsl";
        resourceFilename[0x0452] = "/pixtool/s320/avatars/hat_05.png";

        resourceFilename[0x0053] = "/pixtool/s320/avatars/hat_unlockable_cowboy.jmsl";
        resourceFilename[0x0453] = "/pixtool/s320/avatars/hat_unlockable_cowboy.png";

        // The background has only a pair, 0x0054 and 0x0454, and no 0x0c id.
        resourceFilename[0x0054] = "/pixtool/s320/background_effects/background_default.jmsl";
        resourceFilename[0x0454] = "/pixtool/s320/background_effects/background_default.png";

        // .jmfl files share the 0x0c00 counter with .jmal files instead of having their own range.
        // After the two .jmal ids 0x0c00 and 0x0c01, this .jmfl takes 0x0c02, the next .jmfl takes
        // 0x0c03, and gui_ingame.jmal then takes 0x0c04.
        resourceFilename[0x0c02] = "/pixtool/s320/categories/categories_logo.jmfl";
        resourceFilename[0x0055] = "/pixtool/s320/categories/categories_logo.jmsl";
        resourceFilename[0x0455] = "/pixtool/s320/categories/categories_logo.png";

        resourceFilename[0x0c03] = "/pixtool/s320/categories/categories_logo_bg.jmfl";
        resourceFilename[0x0056] = "/pixtool/s320/categories/categories_logo_bg.jmsl";
        resourceFilename[0x0456] = "/pixtool/s320/categories/categories_logo_bg.png";

        // These two logo variants have no .jmal or .jmfl entry, so the 0x0c00 counter does not
        // move, and it resumes at 0x0c04 below.
        resourceFilename[0x0057] = "/pixtool/s320/categories/categories_logo_double.jmsl";
        resourceFilename[0x0457] = "/pixtool/s320/categories/categories_logo_double.png";

        resourceFilename[0x0058] = "/pixtool/s320/categories/categories_logo_final.jmsl";
        resourceFilename[0x0458] = "/pixtool/s320/categories/categories_logo_final.png";

        // The 0x0c id advances separately from the .jmsl/.png pair, so here 0x0c04 sits beside
        // 0x0059 and 0x0459.
        resourceFilename[0x0c04] = "/pixtool/s320/game_bg/gui_ingame.jmal";
        resourceFilename[0x0059] = "/pixtool/s320/game_bg/gui_ingame.jmsl";
        resourceFilename[0x0459] = "/pixtool/s320/game_bg/gui_ingame.png";

        resourceFilename[0x0c05] = "/pixtool/s320/gl_logo/gl_logo.jmal";
        resourceFilename[0x005a] = "/pixtool/s320/gl_logo/gl_logo.jmsl";
        resourceFilename[0x045a] = "/pixtool/s320/gl_logo/gl_logo.png";

        // menu_buttons has only a pair, while the two window assets that follow each add a .jmfl,
        // at 0x0c06 and 0x0c07.
        resourceFilename[0x005b] = "/pixtool/s320/gui/menu_buttons.jmsl";
        resourceFilename[0x045b] = "/pixtool/s320/gui/menu_buttons.png";

        resourceFilename[0x0c06] = "/pixtool/s320/gui/menu_window.jmfl";
        resourceFilename[0x005c] = "/pixtool/s320/gui/menu_window.jmsl";
        resourceFilename[0x045c] = "/pixtool/s320/gui/menu_window.png";

        resourceFilename[0x0c07] = "/pixtool/s320/gui/menu_window_square.jmfl";
        resourceFilename[0x005d] = "/pixtool/s320/gui/menu_window_square.jmsl";
        resourceFilename[0x045d] = "/pixtool/s320/gui/menu_window_square.png";

        // timerbg is a plain pair, 0x005e and 0x045e, and is separate from the timer triple
        // further down.
        resourceFilename[0x005e] = "/pixtool/s320/gui/timerbg.jmsl";
        resourceFilename[0x045e] = "/pixtool/s320/gui/timerbg.png";

        // The hand cursor is a triple whose .jmal takes 0x0c08, next to 0x005f and 0x045f.
        resourceFilename[0x0c08] = "/pixtool/s320/hand_cursor/hand_cursor.jmal";
        resourceFilename[0x005f] = "/pixtool/s320/hand_cursor/hand_cursor.jmsl";
        resourceFilename[0x045f] = "/pixtool/s320/hand_cursor/hand_cursor.png";

        resourceFilename[0x0c09] = "/pixtool/s320/header/header_label.jmfl";
        resourceFilename[0x0060] = "/pixtool/s320/header/header_label.jmsl";
        resourceFilename[0x0460] = "/pixtool/s320/header/header_label.png";

        resourceFilename[0x0061] = "/pixtool/s320/header/header_label_menu.jmsl";
        resourceFilename[0x0461] = "/pixtool/s320/header/header_label_menu.png";

        // The leaderboards triple uses a .jmfl at 0x0c0a rather than a .jmal, and the counter is
        // the same either way.
        resourceFilename[0x0c0a] = "/pixtool/s320/leaderboards/leaderboards.jmfl";
        resourceFilename[0x0062] = "/pixtool/s320/leaderboards/leaderboards.jmsl";
        resourceFilename[0x0462] = "/pixtool/s320/leaderboards/leaderboards.png";

        // The logo screen and its text each have their own .jmal triple, at 0x0c0b and 0x0c0c,
        // even though the text files sit in a nested logo_text folder.
        resourceFilename[0x0c0b] = "/pixtool/s320/logo_screen/logo_screen.jmal";
        resourceFilename[0x0063] = "/pixtool/s320/logo_screen/logo_screen.jmsl";
        resourceFilename[0x0463] = "/pixtool/s320/logo_screen/logo_screen.png";

        resourceFilename[0x0c0c] = "/pixtool/s320/logo_screen/logo_text/logo_screen_text.jmal";
        resourceFilename[0x0064] = "/pixtool/s320/logo_screen/logo_text/logo_screen_text.jmsl";
        resourceFilename[0x0464] = "/pixtool/s320/logo_screen/logo_text/logo_screen_text.png";

        resourceFilename[0x0c0d] = "/pixtool/s320/main_menu_title/main_menu_title_animation.jmal";
        resourceFilename[0x0065] = "/pixtool/s320/main_menu_title/main_menu_title_animation.jmsl";
        resourceFilename[0x0465] = "/pixtool/s320/main_menu_title/main_menu_title_animation.png";

        resourceFilename[0x0c0e] = "/pixtool/s320/name_board/name_board.jmfl";
        resourceFilename[0x0066] = "/pixtool/s320/name_board/name_board.jmsl";
        resourceFilename[0x0466] = "/pixtool/s320/name_board/name_board.png";

        // The progress bar is a pair, 0x0067 and 0x0467, so the 0x0c counter stays at 0x0c0e until
        // the shop takes 0x0c0f.
        resourceFilename[0x0067] = "/pixtool/s320/progress_bar/progress_bar.jmsl";
        resourceFilename[0x0467] = "/pixtool/s320/progress_bar/progress_bar.png";

        resourceFilename[0x0c0f] = "/pixtool/s320/shop/shop.jmfl";
        resourceFilename[0x0068] = "/pixtool/s320/shop/shop.jmsl";
        resourceFilename[0x0468] = "/pixtool/s320/shop/shop.png";

        // This triple takes .jmal id 0x0c10, alongside 0x0069 and 0x0469.
        resourceFilename[0x0c10] = "/pixtool/s320/sony_logo/sony.jmal";
        resourceFilename[0x0069] = "/pixtool/s320/sony_logo/sony.jmsl";
        resourceFilename[0x0469] = "/pixtool/s320/sony_logo/sony.png";

        // Among the studio assets, only studio_pulpit_3 adds a third file, a .jmfl at 0x0c11, and
        // the other studio entries are plain pairs.
        resourceFilename[0x006a] = "/pixtool/s320/studio/ingame_textbox.jmsl";
        resourceFilename[0x046a] = "/pixtool/s320/studio/ingame_textbox.png";

        resourceFilename[0x006b] = "/pixtool/s320/studio/names.jmsl";
        resourceFilename[0x046b] = "/pixtool/s320/studio/names.png";

        resourceFilename[0x006c] = "/pixtool/s320/studio/studio_pulpit_1.jmsl";
        resourceFilename[0x046c] = "/pixtool/s320/studio/studio_pulpit_1.png";

        resourceFilename[0x0c11] = "/pixtool/s320/studio/studio_pulpit_3.jmfl";
        resourceFilename[0x006d] = "/pixtool/s320/studio/studio_pulpit_3.jmsl";
        resourceFilename[0x046d] = "/pixtool/s320/studio/studio_pulpit_3.png";

        resourceFilename[0x006e] = "/pixtool/s320/studio/studio_studio_background.jmsl";
        resourceFilename[0x046e] = "/pixtool/s320/studio/studio_studio_background.png";

        // The timer .jmal takes 0x0c12, which is the last .jmal id in the table, and the only 0x0c
        // id after it is a .jmfl.
        resourceFilename[0x0c12] = "/pixtool/s320/timer/timer.jmal";
        resourceFilename[0x006f] = "/pixtool/s320/timer/timer.jmsl";
        resourceFilename[0x046f] = "/pixtool/s320/timer/timer.png";

        // The trophy entries end the .jmsl and .png ranges at 0x0071 and 0x0471 and the 0x0c range
        // at 0x0c13. A new sprite would therefore take 0x0072 and 0x0472, plus 0x0c14 if it needs
        // a third file.
        resourceFilename[0x0070] = "/pixtool/s320/trophies_iphone/trophies_iphone.jmsl";
        resourceFilename[0x0470] = "/pixtool/s320/trophies_iphone/trophies_iphone.png";

        resourceFilename[0x0c13] = "/pixtool/s320/trophies_iphone/trophy_boxes.jmfl";
        resourceFilename[0x0071] = "/pixtool/s320/trophies_iphone/trophy_boxes.jmsl";
        resourceFilename[0x0471] = "/pixtool/s320/trophies_iphone/trophy_boxes.png";

        // The video closes the 0x0800 run at 0x0805. Every entry here is only a string, so nothing
        // in init checks that the file exists.
        resourceFilename[0x0805] = "/video/intro.m4v";
    }
}
