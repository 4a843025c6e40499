/*
 * Generates the game's raw resource files into RAW. It renders bitmap fonts with glyph tables,
 * builds a binary puzzle table and pack of arithmetic quiz categories, writes a length-prefixed
 * string table, makes tones and a short video through ffmpeg, and draws an icon and writes some
 * small fixed files. main runs these steps in order after switching AWT to headless. The static
 * rnd is reseeded per category, so clue() and category() draw from one sequence that depends only
 * on the category id. texts() and media() overwrite files already present in RAW, found by name
 * prefix, so those files must exist beforehand.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import javax.imageio.ImageIO;

/**
 * Writes the raw resources that are not pixtool_s320 art into src/main/res/raw: the gob fonts, the
 * puzzle table and pack, the texts, the sounds, the intro video, the icon and the small unused
 * files. Run from the repository root with "java tools/DataGenerator.java"; the mp3 and m4v files
 * need ffmpeg on the path. The layouts are the ones the readers expect (RichFont,
 * CategoryReader/PuzzlePack/Question, Translation).
 */
public class DataGenerator {

	/**
	 * Every output name is appended to this relative path, so the tool must run with the
	 * repository root as working directory or the writes fail.
	 */
	static final String RAW = "src/main/res/raw/";
	/**
	 * Path without suffix; fonts() and misc() append "-Bold" and/or ".ttf" to pick the regular or
	 * bold face.
	 */
	static final String DEJAVU = "/usr/share/fonts/truetype/dejavu/DejaVuSans";

	public static void main(String[] args) throws Exception {
		// Must be set before the first AWT call, which is in fonts(), so that images and fonts
		// work without a display.
		System.setProperty("java.awt.headless", "true");
		fonts();
		puzzles();
		texts();
		media();
		misc();
	}

	/**
	 * Replaces any existing file of that name; the RAW directory must already exist or
	 * FileOutputStream throws.
	 */
	static void write(String name, byte[] data) throws IOException {
		try (FileOutputStream out = new FileOutputStream(RAW + name)) {
			out.write(data);
		}
	}

	// ---------------------------------------------------------------- fonts

	/** raw base name, bold (B) or regular (R), pixel size, colour: light, drawn with a dark shadow */
	static final String[] FONTS = {
		"categories_categories_big B 16 ffffff", "categories_categories_medium B 11 ffffff",
		"categories_categories_small B 9 ffffff", "category_introduction_font_category_introduction B 24 ffffff",
		"gui_font_gui B 13 ffffff", "gui_small_font_gui_small B 11 ffffff", "header_font_header B 12 ffffff",
		"leaderboard_font_leaderboard B 14 ffe040", "podium_font_podium B 14 ffffff",
		"question_font_question B 16 ffffff", "rank_font_rank B 12 ffffff", "score_font_score B 18 ffe040",
		"shop_font_price B 11 ffe040", "shop_font_white_big B 14 ffffff", "text_font_text R 12 ffffff",
		"timer_font_timer B 20 ffe040", "trophies_font_white_small R 10 ffffff" };

	/**
	 * One glyph per printable ASCII char, sorted by code. Metrics sit in collisionHeight of the
	 * first records: 0 line height, 1 baseline, 2 fallback advance, 3 plain layout (0), 6
	 * proportional (0).
	 */
	static void fonts() throws Exception {
		// Each spec splits on single spaces into name, B/R, size and hex colour, so a name
		// containing a space would shift every later field.
		for (String spec : FONTS) {
			String[] f = spec.split(" ");
			String base = f[0];
			Font font = Font.createFont(Font.TRUETYPE_FONT, new File(DEJAVU + (f[1].equals("B") ? "-Bold" : "") + ".ttf"))
					.deriveFont(Float.parseFloat(f[2]));
			// A 1x1 scratch image exists only to get FontMetrics, because the sheet height is not
			// known until every glyph is placed.
			Graphics2D scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
			FontMetrics fm = scratch.getFontMetrics(font);
			// cellH adds one pixel below the descent for the shadow offset, and lineH is never
			// smaller than cellH; for example ascent 13 and descent 4 give cellH 18.
			int asc = fm.getAscent(), cellH = asc + fm.getDescent() + 1, lineH = Math.max(fm.getHeight(), cellH);
			// First pass only lays out cells left to right on a 256-pixel-wide sheet; nothing is
			// drawn until the height is known.
			int sheetW = 256, x = 0, y = 0;
			int[][] rec = new int[95][];
			for (int c = 32; c < 127; c++) {
				// Each cell is one pixel wider than the advance so the shadow drawn at x + 1 stays
				// inside it; when a cell would pass the right edge, placement wraps to a new row
				// cellH lower.
				int adv = fm.charWidth(c), w = adv + 1;
				if (x + w > sheetW) {
					x = 0;
					y += cellH;
				}
				rec[c - 32] = new int[] { x, y, w, adv };
				x += w;
			}
			// y is the top of the last row, so adding cellH makes the sheet exactly tall enough.
			BufferedImage img = new BufferedImage(sheetW, y + cellH, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = img.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setFont(font);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			// 95 records, one for each code from 32 to 126.
			out.writeInt(95);
			for (int c = 32; c < 127; c++) {
				int[] r = rec[c - 32];
				// Clipping to the glyph's own cell keeps both shadow and glyph from spilling into
				// neighbouring cells.
				g.setClip(r[0], r[1], r[2], cellH);
				// The shadow is drawn first, one pixel right and down in translucent black, so the
				// glyph drawn next covers it.
				g.setColor(new Color(0, 0, 0, 200));
				g.drawString(String.valueOf((char) c), r[0] + 1, r[1] + asc + 1);
				// A six-digit hex value parsed this way has no alpha bits, and Color(int) treats
				// the result as opaque RGB.
				g.setColor(new Color(Integer.parseInt(f[3], 16)));
				g.drawString(String.valueOf((char) c), r[0], r[1] + asc);
				// Only the first three records carry a metric: space holds lineH, '!' holds the
				// ascent, and '"' holds the advance of space (rec[0][3]); all others hold 0.
				int metric = c == 32 ? lineH : c == 33 ? asc : c == 34 ? rec[0][3] : 0;
				// Twelve ints per record (two zeros, x, y, width, cellH, char code, 0, advance,
				// metric, two zeros), so each record is 48 bytes and the table file is 4 + 95 * 48
				// = 4564 bytes.
				for (int v : new int[] { 0, 0, r[0], r[1], r[2], cellH, c, 0, r[3], metric, 0, 0 }) {
					out.writeInt(v);
				}
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(img, "png", png);
			// The sheet and its glyph table share the base name and differ only in prefix and
			// suffix.
			write("fonts_" + base + "_png.png", png.toByteArray());
			write("fonts_" + base + "_jmsl", bytes.toByteArray());
		}
	}

	// ---------------------------------------------------------------- puzzles

	/** Names of the category families; clue() makes their questions. */
	static final String[] FAMILY = { "Addition", "Subtraction", "Times Tables", "Division", "Doubles", "Halves",
		"Squares", "Next Number", "Minutes", "Dozens", "Weeks", "Remainders", "Tens", "Percent", "Cubes",
		"Sums of Three", "Seconds", "Quarters", "Spider Legs", "Hours" };

	/**
	 * Shared by rand(), clue() and category(); category() reseeds it with the id before any draw,
	 * so output is the same on every run.
	 */
	static Random rnd;

	/**
	 * Both bounds are inclusive; hi below lo makes nextInt throw.
	 */
	static int rand(int lo, int hi) {
		return lo + rnd.nextInt(hi - lo + 1);
	}

	/** Returns {clue, right answer} for family f, row r (0 easiest) and level l (1 easiest). */
	static String[] clue(int f, int r, int l) {
		// a, b and n are drawn first in every family, before any family-specific draw. The range
		// grows with level and row: l = 2, r = 3 gives m = 40, so a and b fall in 1..40, and n in
		// 4..6.
		int m = 5 * l * (r + 1), a = rand(1, m), b = rand(1, m), n = r + 1 + rand(0, l);
		switch (f) {
		case 0: return q(a + " + " + b, a + b);
		case 1: return q((a + b) + " - " + b, a);
		// b is reassigned to a factor from 2 to 9, so the product in the clue is always a multiple
		// of the row-and-level factor.
		case 2: return q((r + l + 1) + " x " + (b = rand(2, 9)), (r + l + 1) * b);
		// The dividend is built as factor times b, so the division is exact; r = 0, l = 1, b = 7
		// gives "14 / 2" with answer 7.
		case 3: return q(((r + l + 1) * (b = rand(2, 9))) + " / " + (r + l + 1), b);
		case 4: return q("Twice " + a, 2 * a);
		case 5: return q("Half of " + 2 * a, a);
		// The base depends only on row and level plus 0 or 1; r = 4, l = 1 gives 6 or 7.
		case 6: return q((a = r + 3 * l - 1 + rand(0, 1)) + " squared", a * a);
		case 7: return q(a + ", " + (a + n) + ", " + (a + 2 * n) + ", ... next", a + 3 * n);
		case 8: return q("Minutes in " + pl(n, " hour"), 60 * n);
		case 9: return q("Eggs in " + n + " dozen", 12 * n);
		case 10: return q("Days in " + pl(n, " week"), 7 * n);
		// b is drawn below the divisor r + l + 2, so it is the true remainder; r = 0, l = 1, a =
		// 5, b = 2 gives "17 / 3" with answer 2.
		case 11: return q("Remainder of " + ((r + l + 2) * a + (b = rand(1, r + l + 1))) + " / " + (r + l + 2), b);
		case 12: return q("Ten times " + a, 10 * a);
		// r indexes five percentages, so rows must stay in 0..4. a is a multiple of 20, which
		// keeps a * b / 100 whole, e.g. 20 at 75% gives 1500 / 100 = 15.
		case 13: return q((b = new int[] { 10, 20, 25, 50, 75 }[r]) + "% of " + (a = 20 * rand(1, 5 * l)), a * b / 100);
		case 14: return q((a = r + l) + " cubed", a * a * a);
		case 15: return q(a + " + " + b + " + " + n, a + b + n);
		case 16: return q("Seconds in " + pl(n, " minute"), 60 * n);
		case 17: return q("Quarters in " + pl(n, " dollar"), 4 * n);
		case 18: return q("Legs on " + pl(n, " spider"), 8 * n);
		default: return q("Hours in " + pl(n, " day"), 24 * n);
		}
	}

	/**
	 * Adds "s" only for n above 1, so 1 gives "1 hour" and 2 gives "2 hours".
	 */
	static String pl(int n, String unit) {
		return n + unit + (n > 1 ? "s" : "");
	}

	static String[] q(String clue, int answer) {
		return new String[] { clue, String.valueOf(answer) };
	}

	/** One category record: id, name, questions (clue, phrase, right answer, two wrong ones). */
	static void category(DataOutputStream out, int id, int family, int level, int count) throws IOException {
		// Reseeding with the id makes each category's questions independent of the order
		// categories are generated in.
		rnd = new Random(id);
		out.writeInt(id);
		// Levels reach 1..3 in the main pack and 3..9 in shop packs (p = 5, t = 2 gives 9), which
		// matches the nine numerals; level 1 gets no suffix.
		str(out, FAMILY[family] + (level > 1 ? " " + "I II III IV V VI VII VIII IX".split(" ")[level - 1] : ""));
		out.writeInt(count);
		for (int r = 0; r < count; r++) {
			// A single-question category uses row 4, the hardest row.
			String[] c = clue(family, count == 1 ? 4 : r, level);
			// Wrong answers are spread by a tenth of the right one, at least 1. Right = 5 gives d
			// = 1 and candidates 6, 4, 7, 3, 8; right = 0 drops the negatives, leaving 1, 2, 3.
			int right = Integer.parseInt(c[1]), d = Math.max(1, right / 10);
			List<Integer> wrong = new ArrayList<>();
			for (int w : new int[] { right + d, right - d, right + 2 * d, right - 2 * d, right + 3 * d }) {
				// d is at least 1, so no candidate equals the answer. For a non-negative answer
				// the three upward candidates always stay, so two removals below always succeed.
				if (w >= 0 && w != right) {
					wrong.add(w);
				}
			}
			// Removing at random indexes gives two different wrong answers in random order and
			// uses rnd after all clue draws.
			int w1 = wrong.remove(rnd.nextInt(wrong.size())), w2 = wrong.remove(rnd.nextInt(wrong.size()));
			// Five strings per question, each written by str(); the phrase is the same fixed text
			// for every question.
			for (String s : new String[] { c[0], "What is", c[1], "" + w1, "" + w2 }) {
				str(out, s);
			}
		}
	}

	/**
	 * A four-byte length, then the UTF-8 bytes; texts() uses a two-byte length instead.
	 */
	static void str(DataOutputStream out, String s) throws IOException {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		out.writeInt(b.length);
		out.write(b);
	}

	/**
	 * Pack 0 is the main pack (12 normal, 12 double, 4 final categories); packs 1 to 5 are the
	 * shop packs (6, 6, 2). Ids: pack * 1000 + 1.. normal, + 101.. double, + 201.. final.
	 */
	static void puzzles() throws IOException {
		// pack collects every category of every pack in one stream; table gets one entry per pack
		// that points into it.
		ByteArrayOutputStream packBytes = new ByteArrayOutputStream(), tableBytes = new ByteArrayOutputStream();
		DataOutputStream pack = new DataOutputStream(packBytes), table = new DataOutputStream(tableBytes);
		// The table starts with the number of packs.
		table.writeInt(6);
		for (int p = 0; p < 6; p++) {
			ByteArrayOutputStream bodyBytes = new ByteArrayOutputStream();
			DataOutputStream body = new DataOutputStream(bodyBytes);
			// Flag byte 1 marks only the main pack.
			body.writeByte(p == 0 ? 1 : 0);
			str(body, p == 0 ? "Main Pack" : "Puzzle Pack " + p);
			int[] counts = p == 0 ? new int[] { 12, 12, 4 } : new int[] { 6, 6, 2 };
			for (int t = 0; t < 3; t++) {
				// For example p = 2, t = 1 gives ids 2101 to 2106, written as first id, last id,
				// then count.
				int first = p * 1000 + t * 100 + 1, n = counts[t];
				body.writeInt(first);
				body.writeInt(first + n - 1);
				body.writeInt(n);
				for (int i = 0; i < n; i++) {
					body.writeInt(first + i);
					// Byte offset into the pack stream before this category is written, letting a
					// reader find a category by id without parsing the ones before it.
					body.writeInt(pack.size());
					// Spreads families so neighbouring categories and packs rarely share a family.
					int family = p == 0 ? (t * 8 + i) % 20 : (p * 6 + t * 7 + i) % 20;
					// The third type (t == 2) gets one question per category, the others five.
					category(pack, first + i, family, p == 0 ? t + 1 : p + t + 2, t == 2 ? 1 : 5);
				}
			}
			// Each table entry is prefixed with the body size plus four, followed by the body
			// bytes.
			table.writeInt(bodyBytes.size() + 4);
			bodyBytes.writeTo(table);
		}
		write("game_packs_all_puzzle_table_bin", tableBytes.toByteArray());
		write("game_packs_all_puzzle_pack_bin", packBytes.toByteArray());
	}

	// ---------------------------------------------------------------- texts

	/** The strings of generated/Texts.java, index = position (the comments give every tenth index). */
	static final String[] TEXTS = {
		"-", "OK", "Select", "Back", "Yes", "Cancel", "No", "Submit", "Exit", "Menu",
		/* 10 */ "Continue", "Done", "Leave", "Play", "Resume", "Main Menu", "Game Type", "Difficulty", "Options", "Sound",
		/* 20 */ "Help", "About", "Career", "Career Stats", "Welcome", "Loading game...", "Avatar", "Reset Game", "Easy", "Medium",
		/* 30 */ "Hard", "Single Player", "Your data could not be saved.",
		"Return to the main menu without saving your avatar?", "Left soft key", "Right soft key", "Solo", "Normal",
		"Pass 'n Play", "Category of the Day",
		/* 40 */ "Pause", "New Game", "Continue", "2 Players", "3 Players", "Leaderboard", "Trophies", "Results", "Up", "Down",
		/* 50 */ "Left", "Right", "OK", "Center", "Enter", "Back", "Clear", "Left soft key", "Right soft key", "P",
		/* 60 */ "Q", "Game Modes", "How to Play", "Controls", "About",
		"Quiz Game\nVersion %VERSION%\n\nRespond to clues, wager on Daily Doubles and win the Final Round.\n\n"
				+ "This build uses plain placeholder questions, art and sounds.",
		"TV SHOW\nPlay against two computer players. Pick Easy, Medium or Hard, or Solo to play alone.\n\n"
				+ "PASS 'N PLAY\nTwo or three players share one device and take turns.\n\n"
				+ "Every game has three rounds: Round 1, the Double Round with doubled values, and the Final Round "
				+ "with a single clue and a wager.",
		"Draw your name with your finger, then press Save.",
		"Pick a clue on the board. Press Respond before the others, then choose the right response of the three.\n\n"
				+ "A right response adds the clue's value to your score, a wrong one takes it away. Press Pass to skip "
				+ "a clue.\n\nOn a Daily Double you may wager up to your whole score. In the Final Round every player "
				+ "with money wagers before the clue is shown.\n\nThe player with the most money at the end wins.",
		"Tap the screen to pick a clue, a button or a response.\n\nWith keys:\n%UP%, %DOWN%, %LEFT%, %RIGHT%: move\n"
				+ "%SELECT%: choose\n%SKS%: left soft key\n%SKC%: right soft key\n%BACK%: back",
		/* 70 */ "Touch input is off on this device.", "Do you want to exit?", "Exit now? Your game will be saved.",
		"Exit now? This game will not be saved.", "A new game replaces your saved game. Go on?",
		"Reset all your progress, stats and trophies?", "Turn the sound on?", "Unused", "Welcome to the quiz!",
		"This device is not supported.",
		/* 80 */ "Welcome!", "Loading...", "Quiz Game", "Total cash", "Games played", "Best game", "Best solo game",
		"Right responses", "Right Daily Doubles", "Right final responses",
		/* 90 */ "Total prize", "Player 2 total", "Player 3 total", "Scores after Round 1",
		"Scores after the Double Round", "Final scores", "Skip", "Pass", "Respond", "Welcome to Round 1!",
		/* 100 */ "Welcome to the Double Round!", "Welcome to the Final Round!", "Welcome to the Category of the Day!",
		"You", "Player ", "Time's up! Nobody responded.\nThe right response: ", "Time's up!\nThe right response: ",
		"No response.", "The right response was: ", " is wrong. ",
		/* 110 */ " is right! ", " wins ", " loses ", " for ", " passed.", "Final category", "enter your wager.",
		"Wager: $", "Maximum bet", "All in ($",
		/* 120 */ "1st place", "2nd place", "3rd place", " wagers $", "Wagers", " ends up with ", " finishes with ",
		"You got ", " has no money and sits out the Final Round.", "Daily Double",
		/* 130 */ "Game Over", "Welcome to ", "The category is: ", "Round 1 categories:", "Double Round categories:",
		"Final Round category:", " did not respond.", "Signature", "Play with sound?", "Sound: On",
		/* 140 */ "Sound: Off", "Edit Avatar", "Gender", "Facial Hair", "Beard Color", "Skin", "Hair Style",
		"Hair Color", "Clothing", "Clothing Color",
		/* 150 */ "Top", "Top Color", "Bottom", "Bottom Color", "Glasses", "Hat", "Hat Color", "Random", "Random",
		"Male",
		/* 160 */ "Female", "More Games", "Open the browser to get more games?",
		"Return to the main menu? Your game will be saved.", "Leave this game and return to the main menu?",
		"Sign your name in the box.", "Enter your name:", "Change your signature?", "None", "Baseball Cap",
		/* 170 */ "Bowler Hat", "Tuque", "Top Hat", "Cartwheel Hat", "Clean Shaven", "Circle Beard", "Full Beard",
		"English Moustache", "Handlebar Moustache", "Trophy List",
		/* 180 */ "Final Winner", "Clean Sweep", "Early Lead", "Strong Lead", "Easy Win", "Medium Win", "Hard Win",
		"All In", "High Roller", "Winning Streak",
		/* 190 */ "Millionaire", "Encyclopedia", "Final Winner", "Clean Sweep", "Early Lead", "Strong Lead",
		"Easy Win", "Medium Win", "Hard Win", "All In",
		/* 200 */ "High Roller", "Winning Streak", "Millionaire", "Encyclopedia",
		"Give the right final response and win the game.", "Respond right to every clue of a category.",
		"Lead after Round 1.", "Lead after the Double Round.", "Win a game on Easy.", "Win a game on Medium.",
		/* 210 */ "Win a game on Hard.", "Wager all your money on a Daily Double and win.",
		"Wager all your money in the Final Round and win.", "Win 5 games in a row.",
		"Win $100,000 in games in a row.", "Win $1,000,000 in total.", "Give 1,000 right responses.",
		"The leaderboard could not be reached.", "No scores yet.", "Downloading...",
		/* 220 */ "Personal", "Global", "Could not download the pack.", "Using the built-in questions.",
		"Welcome to the Category of the Day!", "You have played every category. Play them again?",
		"Play the Category of the Day?", "Submitting score...", "Success!", "Failed.",
		/* 230 */ "Retry", "Submit your score?", "The Category of the Day is not ready yet.", "Pass the {DEVICE} to ",
		" to pick a clue.", "Pass the {DEVICE} to ", " to see the clue.", "Statistics", "Privacy Policy", "Shop",
		/* 240 */ "This game keeps your scores, avatar and settings on this device. It sends nothing unless you "
				+ "use an online feature.",
		"Avatar Pack", "Puzzle Pack", "Easy", "Medium", "Hard", "Solo", "Multiplayer", "Total Winnings", "Champions",
		/* 250 */ "Local", "Friends", "High Scores", "Log in to see the global leaderboard.",
		"Log in to see your friends' scores.", "Create a new avatar?", ", pick a clue.", "Pick a clue.",
		"Waiting for the other players...", "Tap a clue twice to open it.",
		/* 260 */ "Daily Double! Set your wager.", "Share on Facebook?", "You earned:", "I earned the ", " earned!",
		"Could not connect to Facebook.", "Facebook error.", "Trophy", "trophy", "Trophies",
		/* 270 */ "trophies", "Connecting to Facebook...", "Unable to connect.", "Invalid application.",
		"Please update the game.", "Validation error.", "Login failed.", "Server error.", "Account created.",
		"Invalid user name.",
		/* 280 */ "Invalid password.", "Invalid e-mail address.", "Public game", "Private game", "Game type",
		"Game mode", "Creating game...", "Invalid game name.", "Invalid game type.", "Joining game...",
		/* 290 */ "This game no longer exists.", "This game is full.", "Open", "Closed", "Computer",
		"You are not in a lobby.", "The game is starting!", "Waiting for the host...", "Waiting for players...",
		"Server message",
		/* 300 */ "Disconnected.", "All other players have left.", "The host has left the game.",
		"The host has left the lobby.", "Leaving game...", "This player is already your friend.", "No such player.",
		"Sending invitation...", "Invitation sent.", "Invitation sent. Your friend is offline.",
		/* 310 */ "Could not invite your offline friend.", "Could not notify your friend.", "No answer from ", ".",
		"An invitation is already pending.", "This player cannot be invited.", "This player is already in a game.",
		"The lobby is full.", "Invitation: ", " invites you",
		/* 320 */ " to the game ", "Your invitation to ", " was declined.", " invited you to a game.",
		"Game invitation", "Checking scores...", "Your online scores are out of date. Update them?",
		"No friends in your list yet.", "Updating friend list...", "Searching...",
		/* 330 */ "Remove ", " from your friends?", "Removing friend...", "Log out?", "That name is not allowed.",
		"Looking for a game...", "Matchmaking...", "Stopping...", "Resetting password...",
		"A new password was sent to your e-mail.",
		/* 340 */ "Accept", "Reject", "Connecting...", "Logging in...", "Registering...", "Getting password...",
		"Updating profile...", "Adding friend...", "Deleting friend...", "Getting game info...",
		/* 350 */ "Getting the list of games...", "Not connected.", "Downloading scores...", "Leaderboard error.",
		"Uploading score...", "My Position", "Top 10", "Message", "User name:", "Password:",
		/* 360 */ "Log In", "Register", "Remember password", "Log in at start", "E-mail:", "Confirm:", "Multiplayer",
		"The passwords do not match.", "Create", "Game name:",
		/* 370 */ "Game type:", "Public", "Private", "Online", "Local", "Join", "Quick Match", "Join Game",
		"Create Game", "Add",
		/* 380 */ "Log Out", "Refresh", "Ready", "Avatar Pack 1", "Avatar Pack 2", "Avatar Pack 3", "Avatar Pack 4",
		"Avatar Pack 5", "The purchase failed.", " picks a clue.",
		/* 390 */ " is wagering...", "Waiting for the host...", "Waiting for all players...", " is responding...",
		"Draw your signature in the box.", "New high score!", "Enter your name:", "Save",
		"E-mail is not available on this device.", "E-mail sent.",
		/* 400 */ "E-mail failed.", "E-mail canceled.", "E-mail", "Sending e-mail...", "Try this quiz game",
		"I am playing a quiz game. Try it too!", "Tablet Game", "Add Friend", "Lobby", "Max ($",
		/* 410 */ "TV Show", "My Friends", "Sending message...", "Your session has expired.", "Invalid name.",
		"E-mail:", "No games found.", "No games found. Create one!",
		"You have played every category. They will be used again.", " contains ",
		/* 420 */ " clues in these categories:", "Round 1", "Double Round", "Final Round", "Online Multiplayer",
		"Local Multiplayer", "Notifications for this friend are on.", "Notifications for this friend are off.",
		" obtained!", "To use",
		/* 430 */ ", buy ", "Recover Password", "Scheduler", "No score found.", "Not available",
		"The host removed you from the lobby." };

	/** u16 count, then per string a short byte length and the UTF-8 bytes. */
	static void texts() throws IOException {
		// Checks the count before anything is written, so adding or removing a string without
		// updating 436 fails early instead of shifting every later index.
		if (TEXTS.length != 436) {
			throw new IllegalStateException("texts: " + TEXTS.length);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// writeChar stores the count as an unsigned 16-bit value.
		out.writeChar(TEXTS.length);
		for (String s : TEXTS) {
			byte[] b = s.getBytes(StandardCharsets.UTF_8);
			// Each length takes two bytes, unlike the four-byte lengths of str().
			out.writeShort(b.length);
			out.write(b);
		}
		// The output name is the first existing file in RAW whose name starts with "texts_"; if
		// none exists the returned array is empty and index 0 throws.
		write(raw("texts_")[0], bytes.toByteArray());
	}

	// ---------------------------------------------------------------- audio, video, small files

	/** The names of the existing raw files that start with prefix, sorted. */
	static String[] raw(String prefix) {
		// Sorting makes the order, and so each sound's tone in media(), the same on every run.
		String[] names = new File(RAW).list((dir, name) -> name.startsWith(prefix));
		Arrays.sort(names);
		return names;
	}

	/** Every sound gets its own tone: mp3 music 1 s, wav effects 0.3 s, mono 44.1 kHz. */
	static void media() throws Exception {
		// A sound's index in the sorted list sets its pitch: index 0 is 260 Hz, index 1 is 350 Hz.
		String[] sounds = raw("audio_");
		for (int i = 0; i < sounds.length; i++) {
			boolean mp3 = sounds[i].endsWith(".mp3");
			// The fade starts 0.1 s before the end for both lengths, 0.8 of 1 s and 0.2 of 0.3 s.
			ffmpeg("-f", "lavfi", "-i", "sine=frequency=" + (260 + 90 * i) + ":duration=" + (mp3 ? "1" : "0.3"), "-af",
					"volume=0.4,afade=t=out:st=" + (mp3 ? "0.8" : "0.2") + ":d=0.1", "-ac", "1", "-ar", "44100", "-c:a",
					mp3 ? "libmp3lame" : "pcm_s16le", "-b:a", "64k", RAW + sounds[i]);
		}
		// One second of solid colour at 320x240 and 15 frames per second, written to a fixed name
		// rather than one found by prefix.
		ffmpeg("-f", "lavfi", "-i", "color=c=0x102060:s=320x240:d=1:r=15", "-c:v", "libx264", "-profile:v", "baseline",
				"-pix_fmt", "yuv420p", "-movflags", "+faststart", "-f", "mp4", RAW + "video_intro_m4v.m4v");
	}

	static void ffmpeg(String... args) throws Exception {
		// -y lets ffmpeg overwrite the existing files, which media() relies on.
		List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error"));
		cmd.addAll(List.of(args));
		// The options go in just before the last argument, the output path, so they apply to the
		// output; stripping metadata and using bitexact flags keep repeated runs byte-identical.
		cmd.addAll(cmd.size() - 1, List.of("-map_metadata", "-1", "-fflags", "+bitexact", "-flags", "+bitexact"));
		// ffmpeg output goes to this process's console; any nonzero exit throws with the full
		// command line.
		if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) {
			throw new IOException("ffmpeg failed: " + cmd);
		}
	}

	static void misc() throws Exception {
		BufferedImage icon = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = icon.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(new Color(0x102060));
		g.fillRoundRect(0, 0, 48, 48, 12, 12);
		g.setColor(new Color(0xffe040));
		g.setFont(Font.createFont(Font.TRUETYPE_FONT, new File(DEJAVU + "-Bold.ttf")).deriveFont(36f));
		// The baseline at 38 puts the 36-point glyph roughly in the middle of the 48-pixel square.
		g.drawString("?", 14, 38);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(icon, "png", png);
		write("icon.png", png.toByteArray());
		// An empty dictionary inside a minimal plist document.
		write("entitlements_plist", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<plist version=\"1.0\"><dict/></plist>\n")
				.getBytes(StandardCharsets.UTF_8));
		write("pixtool_project_jmp", "pixtool project placeholder\n".getBytes(StandardCharsets.UTF_8));
		// resmap: no packs, no blocks, no resources, language "en", no key maps, no menus
		write("resmap", new byte[] { 0, 0, 0, 0, 0, 0, 'e', 'n', 0, 0 });
		// en: no strings
		write("en", new byte[] { 0, 0 });
	}
}
