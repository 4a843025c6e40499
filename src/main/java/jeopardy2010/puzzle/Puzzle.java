/*
 * Keeps the pools of category ids that a game draws from and the categories loaded for the current
 * board, and serves board text from them. Pools are Vectors of Integer ids filled from each puzzle
 * pack's inclusive id ranges, with separate single-player and multiplayer sets for the normal,
 * double and final rounds. initStaticGlobals must run first to load the pack list. The pools are
 * then filled from saved bytes (setAvailableCategoriesSets) or from the packs (the setDefault
 * methods). loadRandomPuzzle or setCurrentCategories loads a board, and the text getters index
 * into it.
 */
package jeopardy2010.puzzle;

import java.util.Vector;

import jeopardy2010.GameScene;
import jeopardy2010.JeopardyCanvas;
import jeopardy2010.Utils;

import jg.Resources;

public class Puzzle
{
	/**
	 * The final category sits right after the twelve board categories, at index 12, so board slots
	 * run 0..11 and the final is slot 12.
	 */
	public static final int					GAME_NORMAL_CATEGORY_COUNT = 12;
	public static final int					GAME_FINAL_CATEGORY_INDEX = GAME_NORMAL_CATEGORY_COUNT;
	public static final int					GAME_CATEGORY_COUNT = 13;
	public static final int					GAME_NORMAL_QUESTION_COUNT = 60;
	public static final int					GAME_FINAL_QUESTION_INDEX = GAME_NORMAL_QUESTION_COUNT;
	public static final int					GAME_QUESTION_COUNT = 61;
	public static final int					GAME_ANSWER_COUNT = 183;
	public static final int					GAME_FINAL_ANSWER_INDEX = 180;
	public static final int					QUESTIONS_PER_ROUND = 30;
	
	//TEMP DEBUG VARIABLES
	public static String					m_selectedCatNormal;
	public static String					m_selectedCatDouble;
	public static String					m_normalPool;
	public static String					m_doublePool;
	public static String					m_finalDebug;
	public static String					m_packNormalCategories;
	public static String					m_packDoubleCategories;
	public static String					m_packFinalCategories;
	/**
	 * Created by initStaticGlobals; loadPackCategoriesNames and loadPuzzleData rely on it to read
	 * names and categories out of resource 2048.
	 */
	public static CategoryReader			s_categoryReader;
	/**
	 * The same Vector the reader built, not a copy, so availability flags set here are seen
	 * through the reader too.
	 */
	public static  Vector					m_puzzlePacks;
	
	/**
	 * These are not final and globalStaticReset sets them back to 1 and 2.
	 */
	public static int						CATEGORY_SET_NORMAL		= 1;
	public static int						CATEGORY_SET_FINAL		= 2;
	
	/**
	 * After loadPuzzleData this holds the twelve loaded Category objects: indexes 0..5 for the
	 * normal round and 6..11 for the double round.
	 */
	private static Vector					s_randomCategories;
	private static Category					s_finalCategory;
	/**
	 * Single-player pools of Integer category ids still unused in the normal, double and final
	 * rounds. Drawing removes an id, so ids repeat only after a refill.
	 */
	private static Vector					s_normalCategoriesSet;
	private static Vector					s_doubleCategoriesSet;
	private static Vector					s_finalCategoriesSet;
	/**
	 * Multiplayer counterparts of the pools above, drawn from by getRandomCategories and
	 * getRandomFinalCategory when the game is multiplayer.
	 */
	private static Vector					s_multiNormalSet;
	private static Vector					s_multiDoubleSet;
	private static Vector					s_multiFinalSet;
	
	
	//---------------------------------------PACK-------------------------------------------
	
	public static void	UnlockPuzzlePack (String name)
	{
		PuzzlePack pack;
		int i;
		// A pack that is already available is left alone, so its ids are never added twice. Only
		// the single-player pools grow here; the multiplayer pools pick the pack up on their next
		// rebuild. s_normalCategoriesSet must already exist.
		for (i = 0; i < m_puzzlePacks.size(); i++) {
			pack = (PuzzlePack) m_puzzlePacks.elementAt(i);
			if (pack.name.compareTo(name) == 0 && pack.available == false) {
				pack.available = true;
				addPackToPool(pack);
				break;
			}
		}
	}
	
	/**
	 * Mirrors addPackToPool but fills the multiplayer pools. Each range is inclusive, so a pack
	 * with first 10 and last 14 adds the five ids 10..14.
	 */
	private static void	addPackToMultiPool (PuzzlePack pack)
	{
		int catIndex;
		int i;
		
		catIndex = pack.normalFirstIdx;
		// The range is used only when first is strictly below last. A range with first equal to or
		// above last adds nothing and prints the warning.
		if (pack.normalFirstIdx < pack.normalLastIdx) {
			for (i = catIndex; i <= pack.normalLastIdx; i++) {
				s_multiNormalSet.addElement(new Integer(i));
			}
		} else {
			System.out.println("WARNING!! PACK: " + pack.name + " first element id larger than last element id");
		}
		
		catIndex = pack.doubleFirstIdx;
		if (pack.doubleFirstIdx < pack.doubleLastIdx) {
			for (i = catIndex; i <= pack.doubleLastIdx; i++) {
				s_multiDoubleSet.addElement(new Integer(i));
			}
		} else {
			System.out.println("WARNING!! PACK: " + pack.name + " first element id larger than last element id");
		}
		
		catIndex = pack.finalFirstIdx;
		if (pack.finalFirstIdx < pack.finalLastIdx) {
			for (i = catIndex; i <= pack.finalLastIdx; i++) {
				s_multiFinalSet.addElement(new Integer(i));
			}
		} else {
			System.out.println("WARNING!! PACK: " + pack.name + " first element id larger than last element id");
		}
	}
	
	/**
	 * Appends each of the pack's three inclusive id ranges to the matching single-player pool. It
	 * does not check for ids already in the pool, so callers build from new Vectors or add each
	 * pack only once.
	 */
	private static void	addPackToPool (PuzzlePack pack)
	{
		int catIndex;
		int i;
		
		catIndex = pack.normalFirstIdx;
		if (pack.normalFirstIdx < pack.normalLastIdx) {
			for (i = catIndex; i <= pack.normalLastIdx; i++) {
				s_normalCategoriesSet.addElement(new Integer(i));
			}
		} else {
			System.out.println("WARNING!! PACK: " + pack.name + " first element id larger than last element id");
		}
		
		catIndex = pack.doubleFirstIdx;
		if (pack.doubleFirstIdx < pack.doubleLastIdx) {
			for (i = catIndex; i <= pack.doubleLastIdx; i++) {
				s_doubleCategoriesSet.addElement(new Integer(i));
			}
		} else {
			System.out.println("WARNING!! PACK: " + pack.name + " first element id larger than last element id");
		}
		
		catIndex = pack.finalFirstIdx;
		if (pack.finalFirstIdx < pack.finalLastIdx) {
			for (i = catIndex; i <= pack.finalLastIdx; i++) {
				s_finalCategoriesSet.addElement(new Integer(i));
			}
		} else {
			System.out.println("WARNING!! PACK: " + pack.name + " first element id larger than last element id");
		}
	}
	
	/**
	 * Drops the loaded board but leaves every pool as it is. The question and category getters
	 * need another loadPuzzleData before use.
	 */
	public static void	deallocatePuzzleData ()
	{
		s_randomCategories.removeAllElements();
		s_finalCategory = null;
		System.gc();
	}
	
	public static String[]		getAdditionalPuzzlePacksNames ()
	{
		String[]	names;
		PuzzlePack	pack;
		int			i;
		int			pos;
		
		// The array has one slot fewer than the pack list, filled in list order with the names of
		// non-main packs. It fits exactly when one pack is marked main.
		names = new String[m_puzzlePacks.size() - 1];
		pos = 0;
		for (i = 0; i < m_puzzlePacks.size(); i++) {
			pack = (PuzzlePack) m_puzzlePacks.elementAt(i);
			if (pack.mainPuzzlePack == false) {
				names[pos] = pack.name;
				pos++;
			}
		}
		
		return names;
	}
	
	/** The category of a board column; in game mode 4 every column holds the first category. */
	private static Category	boardCategory (int nColumn, int questionType)
	{
		// For example, questionType 1 and column 2 give index 8, the third double-round category.
		return (Category) s_randomCategories.elementAt(GameScene.gameMode == 4 ? 0 : questionType * 6 + nColumn);
	}
	
	public static String		getAnswer (int nColumn, int nQuestion, int nAnswer, int questionType)
	{
		String		answer;
		Category	cat;
		// A questionType of 2 means the final round, which reads question 0 of the final category
		// and ignores column and question.
		if (questionType == 2) {
			cat = s_finalCategory;
			answer = cat.getQuestion(0).m_answers[nAnswer];
		} else {
			cat = boardCategory(nColumn, questionType);
			answer = cat.getQuestion(nQuestion).m_answers[nAnswer];
		}
		
		return answer;
	}
	
	public static String		getAnswerPhrase (int nColumn, int nQuestion, int questionType)
	{
		String		phrase;
		Category	cat;
		if (questionType == 2) {
			cat = s_finalCategory;
			phrase = cat.getQuestion(0).m_phrase;
		} else {
			cat = boardCategory(nColumn, questionType);
			phrase = cat.getQuestion(nQuestion).m_phrase;
		}
		
		return phrase;
	}
	
	/**
	 * Serializes both pool families and the pack flags in the layout that
	 * setAvailableCategoriesSets reads back. Null means the pools were never set.
	 */
	public static byte[]	getAvailableCategoriesData ()
	{
		byte[]	buf;
		byte[]	packBuf;
		int		index;
		int		i;
		int		len;
		
		if (s_finalCategoriesSet == null) {
			buf = null;
		} else {
			// Multiplayer pools that were never loaded are built from the packs first, so the
			// buffer always has both sections.
			if (s_multiFinalSet == null) {
				setDefaultMultiCategoriesSets();
			}
			packBuf = getPuzzlePackData();
			// The length is 6 count bytes plus 2 per id for each family, then the pack block.
			// Pools of 40, 40 and 10 ids in both families give 6+180+6+180 = 372 bytes before the
			// pack data.
			len  = 2 * 3;
			len += s_normalCategoriesSet.size() * 2;
			len += s_doubleCategoriesSet.size() * 2;
			len += s_finalCategoriesSet.size() * 2;
			len += 2 * 3;
			len += s_multiNormalSet.size() * 2;
			len += s_multiDoubleSet.size() * 2;
			len += s_multiFinalSet.size() * 2;
			len += packBuf.length;
			buf = new byte[len];
			//set all categories len
			index = 0;
			// Counts and ids are written as 16-bit shorts, so the format holds only ids and counts
			// up to 32767.
			index = Utils.writeShortToByteArray(buf, index, (short) s_normalCategoriesSet.size());
			index = Utils.writeShortToByteArray(buf, index, (short) s_doubleCategoriesSet.size());
			index = Utils.writeShortToByteArray(buf, index, (short) s_finalCategoriesSet.size());
			//set all categories items
			for (i = 0; i < s_normalCategoriesSet.size(); i++) {
				index = Utils.writeShortToByteArray(buf, index, (short) ((Integer) s_normalCategoriesSet.elementAt(i)).intValue());
			}
			for (i = 0; i < s_doubleCategoriesSet.size(); i++) {
				index = Utils.writeShortToByteArray(buf, index, (short) ((Integer) s_doubleCategoriesSet.elementAt(i)).intValue());
			}
			for (i = 0; i < s_finalCategoriesSet.size(); i++) {
				index = Utils.writeShortToByteArray(buf, index, (short) ((Integer) s_finalCategoriesSet.elementAt(i)).intValue());
			}
			//set multip categories len
			index = Utils.writeShortToByteArray(buf, index, (short) s_multiNormalSet.size());
			index = Utils.writeShortToByteArray(buf, index, (short) s_multiDoubleSet.size());
			index = Utils.writeShortToByteArray(buf, index, (short) s_multiFinalSet.size());
			//set multi categories items
			for (i = 0; i < s_multiNormalSet.size(); i++) {
				index = Utils.writeShortToByteArray(buf, index, (short) ((Integer) s_multiNormalSet.elementAt(i)).intValue());
			}
			for (i = 0; i < s_multiDoubleSet.size(); i++) {
				index = Utils.writeShortToByteArray(buf, index, (short) ((Integer) s_multiDoubleSet.elementAt(i)).intValue());
			}
			for (i = 0; i < s_multiFinalSet.size(); i++) {
				index = Utils.writeShortToByteArray(buf, index, (short) ((Integer) s_multiFinalSet.elementAt(i)).intValue());
			}
			//add default pack buffer data
			System.arraycopy(packBuf, 0, buf, index, packBuf.length);
		}
		//return data
		return buf;
	}
	
	public static String		getCategory (int nColumn, int category)
	{
		String		category2;
		Category	cat;
		// Game mode 4 is checked before the final round, so in that mode even category 2 returns
		// the text of element 0.
		if (GameScene.gameMode == 4) {
			cat = (Category) s_randomCategories.elementAt(0);
			category2 = cat.getText();
		} else {
			if (category == 2) {
				cat = s_finalCategory;
				category2 = cat.getText();
			} else {
				// The same column layout as boardCategory, 6 categories per round.
				cat = (Category) s_randomCategories.elementAt(category * 6 + nColumn);
				category2 = cat.getText();
			}
		}

		return category2;
	}
	
	public static int			getCluesCountInPack (String packName)
	{
		int				count;
		PuzzlePack		pack;
		int				i;
		
		count =  0;
		for (i = 0; i < m_puzzlePacks.size(); i++) {
			pack = (PuzzlePack) m_puzzlePacks.elementAt(i);
			// Returns 0 when no pack has this name.
			if (pack.name.compareTo(packName) == 0) {
				count = pack.normalJeo.size() + pack.doubleJeo.size();
				count += pack.finalJeo.size();
				// The number of categories in the three maps times five. A pack with 10 normal, 10
				// double and 2 final entries gives 22 × 5 = 110.
				count *= 5;
				break;
			}
		}
		
		return count;
	}

	public static byte[] getCurrentCategories ()
	{
		byte[]	buf;
		int		index;
		int		i;

		// Null until a board has been loaded.
		if(s_finalCategory == null)
			buf = null;
		else
		{
			// Twelve 2-byte ids plus the final id fill 26 of the 30 bytes. The last four stay
			// zero, and setCurrentCategories reads only the first 26.
			buf = new byte[GAME_NORMAL_CATEGORY_COUNT * 2 + 6];
			index = 0;
			for(i=0; i < GAME_NORMAL_CATEGORY_COUNT; i++)
			{
				index = Utils.writeShortToByteArray(buf, index, (short) ((Category) s_randomCategories.elementAt(i)).getId());
			}
			index = Utils.writeShortToByteArray(buf, index, (short) s_finalCategory.getId());
		}
		return buf;
	}

	/**
	 * Writes an int pack count, then for each pack an int name length, the name bytes and one
	 * availability byte (1 or 0). setAvailablePuzzlePacks reads this back.
	 */
	public static byte[]		getPuzzlePackData ()
	{
		byte[]	buf;
		byte[]	tmpBuf;
		int		index;
		int		i;
		int		len;
		
		// Four bytes for the count, then 4 + name length + 1 per pack. Names of 3 and 5 bytes give
		// 4 + 8 + 10 = 22 bytes.
		len = 4;
		for (i = 0; i < m_puzzlePacks.size(); i++) {
			len += 4;
			// The names are encoded with the platform default charset, the same one new String
			// uses when they are read back.
			tmpBuf = ((PuzzlePack) m_puzzlePacks.elementAt(i)).name.getBytes();
			len += tmpBuf.length;
			len += 1;
		}
		//alloc buf
		buf = new byte[len];
		index = 0;
		Utils.writeIntToBytes(buf, index, m_puzzlePacks.size());
		index += 4;
		for (i = 0; i < m_puzzlePacks.size(); i++) {
			tmpBuf = ((PuzzlePack) m_puzzlePacks.elementAt(i)).name.getBytes();
			Utils.writeIntToBytes(buf, index, tmpBuf.length);
			index += 4;
			System.arraycopy(tmpBuf, 0, buf, index, tmpBuf.length);
			index += tmpBuf.length;
			buf[index] = (byte) (((PuzzlePack) m_puzzlePacks.elementAt(i)).available ? 1 : 0);
			index += 1;
		}
		//done building buffer
		return buf;
	}

	public static String		getQuestionText (int nColumn, int nQuestion, int questionType)
	{
		Category	cat;
		String		question;

		if(questionType == 2)
		{
			cat = s_finalCategory;
			question = cat.getQuestion(0).m_question;
		}
		else
		{
			cat = boardCategory(nColumn, questionType);
			question = cat.getQuestion(nQuestion).m_question;
		}
		
		return question;
	}

	/**
	 * Draws six normal-round ids and then six double-round ids without replacement, taking each
	 * from the pool Utils.getRandom picks. Each drawn id is removed, so the pool shrinks by
	 * twelve. Callers make sure each pool holds at least six ids, as loadRandomPuzzle does.
	 */
	public static int[] getRandomCategories ()
	{
		int[]	outArray;
		Vector	categorySet;
		int		index;
		
		if (GameScene.isGameMultiplayer()) {
			categorySet = s_multiNormalSet;
		} else {
			categorySet = s_normalCategoriesSet;
		}
		outArray = new int[GAME_NORMAL_CATEGORY_COUNT];
		int i;
		for (i = 0; i < GAME_NORMAL_CATEGORY_COUNT / 2; i++) {
			index = Utils.getRandom(categorySet.size());
			outArray[i] = ((Integer) categorySet.elementAt(index)).intValue();
			categorySet.removeElementAt(index);
		}
		
		if (GameScene.isGameMultiplayer()) {
			categorySet = s_multiDoubleSet;
		} else {
			categorySet = s_doubleCategoriesSet;
		}
		for (i = GAME_NORMAL_CATEGORY_COUNT / 2; i < GAME_NORMAL_CATEGORY_COUNT; i++) {
			index = Utils.getRandom(categorySet.size());
			outArray[i] = ((Integer) categorySet.elementAt(index)).intValue();
			categorySet.removeElementAt(index);
		}
		
		// The strings built below only record the picks and the pool sizes left; nothing in this
		// code reads them back.
		m_selectedCatNormal = "";
		m_selectedCatDouble = "";
		if (GameScene.isGameMultiplayer()) {
			m_selectedCatNormal = "Multiplayer, ";
			m_selectedCatDouble = "Multiplayer, ";
			m_normalPool = "Multiplayer, JEOPARDY ROUND pool: " + s_multiNormalSet.size();
			m_doublePool = "Multiplayer, DOUBLE JEOPARDY ROUND pool: " + s_multiDoubleSet.size();
		} else {
			m_normalPool = "JEOPARDY ROUND pool: " + s_normalCategoriesSet.size();
			m_doublePool = "DOUBLE JEOPARDY ROUND pool: " + s_doubleCategoriesSet.size();
		}
		m_selectedCatNormal = "JEOPARDY ROUND categories: " + outArray[0];
		for (i = 1; i < GAME_NORMAL_CATEGORY_COUNT / 2; i++) {
			m_selectedCatNormal += "," + outArray[i];
		}
		m_selectedCatDouble = "Multiplayer, DOUBLE JEOPARDY ROUND categories: " + outArray[GAME_NORMAL_CATEGORY_COUNT / 2];
		for (i = GAME_NORMAL_CATEGORY_COUNT / 2 + 1; i < GAME_NORMAL_CATEGORY_COUNT; i++) {
			m_selectedCatDouble += "," + outArray[i];
		}
		
		return outArray;
	}
	
	/**
	 * Takes one final-round id out of the active pool. The pool must hold at least one id.
	 */
	public static int	getRandomFinalCategory ()
	{
		int		finalCategory;
		Vector	categorySet;
		int		index;
		
		if (GameScene.isGameMultiplayer()) {
			categorySet = s_multiFinalSet;
		} else {
			categorySet = s_finalCategoriesSet;
		}
		index = Utils.getRandom(categorySet.size());
		finalCategory = ((Integer) categorySet.elementAt(index)).intValue();
		categorySet.removeElementAt(index);
		
		m_finalDebug = "";
		if (GameScene.isGameMultiplayer()) {
			m_finalDebug = "Multiplayer, ";
		}
		m_finalDebug += "Selected category: " + finalCategory + ", pool: " + categorySet.size();
		
		return finalCategory;
	}
	
	/**
	 * Nulls every static so that initStaticGlobals can start afresh. Any pool or board access
	 * before then hits a null Vector.
	 */
	public static void			globalStaticReset ()
	{
		CATEGORY_SET_NORMAL = 1;
		CATEGORY_SET_FINAL = 2;
		s_categoryReader = null;
		s_randomCategories = null;
		s_finalCategory = null;
		s_normalCategoriesSet = null;
		s_doubleCategoriesSet = null;
		s_finalCategoriesSet = null;
		s_multiNormalSet = null;
		s_multiDoubleSet = null;
		s_multiFinalSet = null;
		m_puzzlePacks = null;
		m_packNormalCategories = null;
		m_packDoubleCategories = null;
		m_packFinalCategories = null;
		m_selectedCatNormal = null;
		m_selectedCatDouble = null;
		m_normalPool = null;
		m_doublePool = null;
		m_finalDebug = null;
	}
	
	/**
	 * Must run before anything that touches m_puzzlePacks. The pools stay null here, and the
	 * multiplayer pools keep their old value, until loaded from saved data or rebuilt from the
	 * packs.
	 */
	public static void 			initStaticGlobals ()
	{
		byte[]			data;
	
		data = Resources.getBytes(2049);
		s_categoryReader = new CategoryReader(data);
		m_puzzlePacks = s_categoryReader.m_puzzlePacks;
		
		s_randomCategories = new Vector();
		s_finalCategory = null;
		s_normalCategoriesSet = null;
		s_doubleCategoriesSet = null;
		s_finalCategoriesSet = null;
	}
	
	/**
	 * An unknown name reports true, not false.
	 */
	public static boolean		isPackAvailable (String name)
	{
		PuzzlePack	pack;
		boolean		available;
		int			i;
		
		available = true;
		for (i = 0; i < m_puzzlePacks.size(); i++) {
			pack = (PuzzlePack) m_puzzlePacks.elementAt(i);
			if (pack.name.compareTo(name) == 0) {
				available = pack.available;
				break;
			}
		}
		
		return available;
	}

	/**
	 * Builds three newline-separated lists of a pack's category names for the normal, double and
	 * final ranges. Each id in a range is looked up in the pack's map to get an offset, and the
	 * name is read at that offset in resource 2048.
	 */
	public static void loadPackCategoriesNames (String packName)
	{
		int				categoryID;
		int				tmpInt;
		PuzzlePack		pack;
		byte[]			data;
		int				i;
		
		m_packNormalCategories = "";
		m_packDoubleCategories = "";
		m_packFinalCategories = "";
		pack = null;
		// The loop leaves pack at the match, or at the last pack if no name matches. It stays null
		// only when the pack list is empty.
		for (i = 0; i < m_puzzlePacks.size(); i++) {
			pack = (PuzzlePack) m_puzzlePacks.elementAt(i);
			if (pack.name.compareTo(packName) == 0) {
				break;
			}
		}
		
		if (pack != null) {
			data = Resources.getBytes(2048);
			categoryID = pack.normalFirstIdx;
			tmpInt = ((Integer) pack.normalJeo.get(new Integer(categoryID))).intValue();
			m_packNormalCategories += s_categoryReader.readCategoryName(data, tmpInt);
			// The first name is written before the loop, and each pass steps to the next id, so
			// ids first through last are listed. A range of 3..5 gives three lines.
			do {
				categoryID++;
				tmpInt = ((Integer) pack.normalJeo.get(new Integer(categoryID))).intValue();
				m_packNormalCategories += "\n" + s_categoryReader.readCategoryName(data, tmpInt);
			} while (categoryID < pack.normalLastIdx);
			categoryID = pack.doubleFirstIdx;
			tmpInt = ((Integer) pack.doubleJeo.get(new Integer(categoryID))).intValue();
			m_packDoubleCategories += s_categoryReader.readCategoryName(data, tmpInt);
			do {
				categoryID++;
				tmpInt = ((Integer) pack.doubleJeo.get(new Integer(categoryID))).intValue();
				m_packDoubleCategories += "\n" + s_categoryReader.readCategoryName(data, tmpInt);
			} while (categoryID < pack.doubleLastIdx);
			categoryID = pack.finalFirstIdx;
			tmpInt = ((Integer) pack.finalJeo.get(new Integer(categoryID))).intValue();
			m_packFinalCategories += s_categoryReader.readCategoryName(data, tmpInt);
			do {
				categoryID++;
				tmpInt = ((Integer) pack.finalJeo.get(new Integer(categoryID))).intValue();
				m_packFinalCategories += "\n" + s_categoryReader.readCategoryName(data, tmpInt);
			} while (categoryID < pack.finalLastIdx);
		}
	}
	
	/**
	 * Fills s_randomCategories in array order: the first half of categoryArray as normal-round
	 * categories and the second half as double-round ones. The final id is loaded separately. The
	 * previous board is cleared first, so indexes always start at 0.
	 */
	public static void			loadPuzzleData (int[] categoryArray, int finalCategory)
	{
		int				i;
		Category		cat;
		byte[]			data;
		
		data = Resources.getBytes(2048);
		
		s_randomCategories.removeAllElements();
		for (i = 0; i < categoryArray.length; i++) {
			if (i < categoryArray.length / 2) {
				cat = s_categoryReader.getCategory(data, categoryArray[i], CategoryReader.CATEGORY_NORMAL);
				s_randomCategories.addElement(cat);
			} else {
				cat = s_categoryReader.getCategory(data, categoryArray[i], CategoryReader.CATEGORY_DOUBLE);
				s_randomCategories.addElement(cat);
			}
		}
		s_finalCategory = s_categoryReader.getCategory(data, finalCategory, CategoryReader.CATEGORY_FINAL);
		
		System.gc();
	}

	/**
	 * Refills the active pools from the packs when any is too small for a board, that is fewer
	 * than 6 normal, 6 double or 1 final id, and then draws and loads a board. Only the
	 * single-player refill sets JeopardyCanvas.puzzlePoolEmpty. The pools must already be
	 * non-null.
	 */
	public static void loadRandomPuzzle()
	{
		if (GameScene.isGameMultiplayer()) {
			if (s_multiNormalSet.size() < 6 ||
				s_multiDoubleSet.size() < 6 ||
				s_multiFinalSet.size() < 1) {
				setDefaultMultiCategoriesSets();
			}
		} else {
			if (s_normalCategoriesSet.size() < 6 ||
				s_doubleCategoriesSet.size() < 6 ||
				s_finalCategoriesSet.size() < 1) {
				setDefaultAvailableCategoriesSets();
				//warn user
				JeopardyCanvas.puzzlePoolEmpty = true;
			}
		}
		loadPuzzleData(getRandomCategories(), getRandomFinalCategory());
	}

	/**
	 * Reads the layout written by getAvailableCategoriesData: three short counts and their ids for
	 * the single-player pools, the same for multiplayer, then the pack block. Every pool is
	 * replaced by a new Vector.
	 */
	public static void setAvailableCategoriesSets (byte[] data)
	{
		short	normal;
		short	doub;
		short	fin;
		Integer	index;
		int		pos;
		int		i;
		
		//reset upper cat
		pos = 0;
		normal = Utils.readShortFromByteArray(data, pos); pos += 2;
		doub = Utils.readShortFromByteArray(data, pos); pos += 2;
		fin = Utils.readShortFromByteArray(data, pos); pos += 2;
		s_normalCategoriesSet = new Vector();
		for (i = 0; i < normal; i++) {
			index = new Integer(Utils.readShortFromByteArray(data, pos));
			pos += 2;
			s_normalCategoriesSet.addElement(index);
		}
		s_doubleCategoriesSet = new Vector();
		for (i = 0; i < doub; i++) {
			index = new Integer(Utils.readShortFromByteArray(data, pos));
			pos += 2;
			s_doubleCategoriesSet.addElement(index);
		}
		s_finalCategoriesSet = new Vector();
		for (i = 0; i < fin; i++) {
			index = new Integer(Utils.readShortFromByteArray(data, pos));
			pos += 2;
			s_finalCategoriesSet.addElement(index);
		}
		//reset multi cat
		normal = Utils.readShortFromByteArray(data, pos); pos += 2;
		doub = Utils.readShortFromByteArray(data, pos); pos += 2;
		fin = Utils.readShortFromByteArray(data, pos); pos += 2;
		s_multiNormalSet = new Vector();
		for (i = 0; i < normal; i++) {
			index = new Integer(Utils.readShortFromByteArray(data, pos));
			pos += 2;
			s_multiNormalSet.addElement(index);
		}
		s_multiDoubleSet = new Vector();
		for (i = 0; i < doub; i++) {
			index = new Integer(Utils.readShortFromByteArray(data, pos));
			pos += 2;
			s_multiDoubleSet.addElement(index);
		}
		s_multiFinalSet = new Vector();
		for (i = 0; i < fin; i++) {
			index = new Integer(Utils.readShortFromByteArray(data, pos));
			pos += 2;
			s_multiFinalSet.addElement(index);
		}
		//load puzzle pack list
		setAvailablePuzzlePacks(data, pos);
	}
	
	/**
	 * Applies saved availability flags by pack name from offset index onward. Saved names with no
	 * pack in the list are skipped, and packs not named keep their current flag.
	 */
	public static void setAvailablePuzzlePacks (byte[] data, int index)
	{
		int				packCount;
		String			name;
		int				nameLen;
		int				pos;
		int				i;
		PuzzlePack		pack;
		
		pos = index;
		packCount = Utils.readIntFromByteArray(data, pos); pos += 4;
		for (i = 0; i < packCount; i++) {
			nameLen = Utils.readIntFromByteArray(data, pos); pos += 4;
			name = new String(data, pos, nameLen); pos += nameLen;
			//the name is followed by a byte holding the available flag
			index = pos; pos += 1;
			
			int j;
			for (j = 0; j < m_puzzlePacks.size(); j++) {
				pack = (PuzzlePack) m_puzzlePacks.elementAt(j);
				if (pack.name.compareTo(name) == 0) {
					pack.available = (data[index] == 1);
					break;
				}
			}
		}
	}

	/**
	 * Expects the first 26 bytes from getCurrentCategories: twelve short ids, then the final id.
	 * It loads that exact board without touching the pools.
	 */
	public static void setCurrentCategories(byte[] data)
	{
		int[]	catArray;
		int		index;
		int		i;

		catArray = new int[GAME_NORMAL_CATEGORY_COUNT]; index = 0;
		for (i = 0; i < GAME_NORMAL_CATEGORY_COUNT; i++) {
			catArray[i] = (int) Utils.readShortFromByteArray(data, index);
			index += 2;
		}

		loadPuzzleData(catArray, (int) Utils.readShortFromByteArray(data, index));
	}
	
	/**
	 * Rebuilds the single-player pools from scratch using the main pack plus every unlocked pack.
	 * This undoes all removals made by earlier draws.
	 */
	public static void			setDefaultAvailableCategoriesSets ()
	{
		PuzzlePack		pack;
		int				i;
		
		s_normalCategoriesSet = new Vector();
		s_doubleCategoriesSet = new Vector();
		s_finalCategoriesSet = new Vector();
		for (i = 0; i < m_puzzlePacks.size(); i++) {
			pack = (PuzzlePack) m_puzzlePacks.elementAt(i);
			if (pack.mainPuzzlePack == true ||
				pack.available == true) {
				addPackToPool(pack);
			}
		}
	}
	
	/**
	 * Rebuilds the multiplayer pools in the same way, from the main and unlocked packs.
	 */
	public static void			setDefaultMultiCategoriesSets ()
	{
		PuzzlePack		pack;
		int				i;
		
		s_multiNormalSet = new Vector();
		s_multiDoubleSet = new Vector();
		s_multiFinalSet = new Vector();
		for (i = 0; i < m_puzzlePacks.size(); i++) {
			pack = (PuzzlePack) m_puzzlePacks.elementAt(i);
			if (pack.mainPuzzlePack == true ||
				pack.available == true) {
				addPackToMultiPool(pack);
			}
		}
	}
}
