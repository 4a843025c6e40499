/*
 * Keeps the player's long-term achievement flags and numeric records in static arrays, loads and
 * saves them as one persisted record (store 6), and maps achievement indexes to localized names
 * and descriptions. loadData must run before other calls, since it creates obtainedAchievements
 * and either decodes the stored bytes or, when nothing is stored, builds zeroed arrays through
 * setDefaultData. setPlayerData updates records and calls setAchievement when totals cross the TRS
 * thresholds; setAchievement appends each newly earned index to obtainedAchievements once.
 */
package jeopardy2010;

import java.util.Vector;

import jg.JgCanvas;

// user's achievements and records
public class PlayerAchievements
{
	/**
	 * ACH_ values index the achievements flag array, DATA_ values index data, and the two _COUNT
	 * values give the lengths of those arrays and of the saved sections.
	 */
	public static final int
			ACHIEVEMENTS_RECORDS_COUNT = 12,
			
			ACH_FINAL_WON = 0,
			ACH_ALL_CLUE_IN_CATEGORY = 1,
			ACH_MOST_CASH_AFTER_FIRST_ROUND = 2,
			ACH_MOST_CASH_AFTER_SECOND_ROUND = 3,
			ACH_EASY_DIFFICULTY_WON = 4,
			ACH_MEDIUM_DIFFICULTY_WON = 5,
			ACH_HARD_DIFFICULTY_WON = 6,
			ACH_TRUE_DAILY_DOUBLE_WON = 7,
			ACH_ALL_MONEY_IN_FINAL_WON = 8,
			ACH_X_MONEY_CONSECUTIVE_SHOWS_WON = 9,
			ACH_MILLIONAIRE = 10,
			ACH_ENCYCLOPEDIA = 11,
			
			DATA_MAX_CASH_AFTER_FIRST_ROUND = 0,
			DATA_MAX_CASH_AFTER_SECOND_ROUND = 1,
			DATA_PREVIOUS_GAME_CASH = 2,
			DATA_CONSECUTIVE_SHOWS = 3,
			DATA_CONSECUTIVE_SHOWS_CASH = 4,
			DATA_TOTAL_CASH = 5,
			DATA_TOTAL_QUESTIONS = 6,
			DATA_RECORDS_COUNT = 7,
			
			TRS_CONSECUTIVE_SHOWS_CASH = 100000,
			TRS_MILLIONAIRE = 1000000,
			TRS_QUESTION = 1000;
			
	/**
	 * Indexed by the DATA_ constants; null after globalStaticReset until loadData or
	 * setDefaultData runs.
	 */
	public static int[] data;
	/**
	 * One byte per ACH_ index; any value above zero counts as earned.
	 */
	public static byte[] achievements;// flags
	/**
	 * Collects the indexes earned since loadData, in the order earned.
	 */
	public static Vector obtainedAchievements = null;

	public static String getAchievementDescription(int index)
	{
		String description = "";

		// Every ACH_ constant has a case; any other index returns the empty string.
		switch (index)
		{
			case ACH_ALL_CLUE_IN_CATEGORY:
				description = JeopardyCanvas.texts.get(205);
				break;
			case ACH_EASY_DIFFICULTY_WON:
				description = JeopardyCanvas.texts.get(208);
				break;
			case ACH_ENCYCLOPEDIA:
				description = JeopardyCanvas.texts.get(216);
				break;
			case ACH_FINAL_WON:
				description = JeopardyCanvas.texts.get(204);
				break;
			case ACH_HARD_DIFFICULTY_WON:
				description = JeopardyCanvas.texts.get(210);
				break;
			case ACH_MEDIUM_DIFFICULTY_WON:
				description = JeopardyCanvas.texts.get(209);
				break;
			case ACH_MILLIONAIRE:
				description = JeopardyCanvas.texts.get(215);
				break;
			case ACH_MOST_CASH_AFTER_FIRST_ROUND:
				description = JeopardyCanvas.texts.get(206);
				break;
			case ACH_MOST_CASH_AFTER_SECOND_ROUND:
				description = JeopardyCanvas.texts.get(207);
				break;
			case ACH_TRUE_DAILY_DOUBLE_WON:
				description = JeopardyCanvas.texts.get(211);
				break;
			case ACH_ALL_MONEY_IN_FINAL_WON:
				description = JeopardyCanvas.texts.get(212);
				break;
			case ACH_X_MONEY_CONSECUTIVE_SHOWS_WON:
				description = JeopardyCanvas.texts.get(214);
				break;
		}

		return description;
	}

	public static String getAchievementName(int index)
	{
		String name = "";

		// Same mapping scheme as getAchievementDescription, using a separate range of text ids;
		// unknown indexes give "".
		switch (index)
		{
			case ACH_ALL_CLUE_IN_CATEGORY:
				name = JeopardyCanvas.texts.get(193);
				break;
			case ACH_EASY_DIFFICULTY_WON:
				name = JeopardyCanvas.texts.get(196);
				break;
			case ACH_ENCYCLOPEDIA:
				name = JeopardyCanvas.texts.get(203);
				break;
			case ACH_FINAL_WON:
				name = JeopardyCanvas.texts.get(192);
				break;
			case ACH_HARD_DIFFICULTY_WON:
				name = JeopardyCanvas.texts.get(198);
				break;
			case ACH_MEDIUM_DIFFICULTY_WON:
				name = JeopardyCanvas.texts.get(197);
				break;
			case ACH_MILLIONAIRE:
				name = JeopardyCanvas.texts.get(202);
				break;
			case ACH_MOST_CASH_AFTER_FIRST_ROUND:
				name = JeopardyCanvas.texts.get(194);
				break;
			case ACH_MOST_CASH_AFTER_SECOND_ROUND:
				name = JeopardyCanvas.texts.get(195);
				break;
			case ACH_TRUE_DAILY_DOUBLE_WON:
				name = JeopardyCanvas.texts.get(199);
				break;
			case ACH_ALL_MONEY_IN_FINAL_WON:
				name = JeopardyCanvas.texts.get(200);
				break;
			case ACH_X_MONEY_CONSECUTIVE_SHOWS_WON:
				name = JeopardyCanvas.texts.get(201);
				break;
		}
		return name;
	}

	public static void globalStaticReset()
	{
		// After this, isAchieved, setPlayerData and saveData fail until loadData or setDefaultData
		// rebuilds the arrays.
		achievements = null;
		data = null;
		obtainedAchievements = null;
	}

	private static void initDataValues(byte[] baTest, int start, int size)
	{
		data = new int[DATA_RECORDS_COUNT];

		// each record is stored in three bytes
		for (int i = 0; i < size; ++i)
		{
			// Each value is rebuilt big-endian from three bytes, so stored values cover 0 to
			// 16777215; for example bytes 0x01 0x86 0xA0 give 100000.
			data[i] = ((baTest[start] & 0xff) << 16) | ((baTest[start + 1] & 0xff) << 8) | (baTest[start + 2] & 0xff);
			start += 3;
		}
	}

	public static boolean isAchieved(int index)
	{
		return achievements[index] > 0;
	}

	public static void loadData(JgCanvas jc)
	{
		// A null result means no record is stored yet, and defaults are created and written.
		byte[] baTest = jc.dataPersistenceLoadFromStore(6);
		obtainedAchievements = new Vector();

		if (baTest == null)
		{
			setDefaultData(jc);
		}
		else
		{
			int counter = 0;
			int init = 0;
			// The layout is a count byte, that many achievement flags, a second count byte, then
			// three-byte data records.
			int size = baTest[counter++];
			achievements = new byte[ACHIEVEMENTS_RECORDS_COUNT];
			// The target always has ACHIEVEMENTS_RECORDS_COUNT slots, so a shorter stored list
			// leaves the remaining flags at zero.
			System.arraycopy(baTest, counter, achievements, init, size);
			counter += size;
			size = baTest[counter++];

			initDataValues(baTest, counter, size);
		}
	}

	public static void resetConsecutiveGame()
	{
		// Clears DATA_CONSECUTIVE_SHOWS and DATA_CONSECUTIVE_SHOWS_CASH together, restarting the
		// streak count and its cash sum.
		data[3] = 0;
		data[4] = 0;
	}

	public static void saveData(JgCanvas jc)
	{
		// 1 + 12 + 1 + 7 * 4 = 42 bytes are allocated for the two count bytes, the flags and the
		// data records.
		int size = 1 + ACHIEVEMENTS_RECORDS_COUNT + 1 + DATA_RECORDS_COUNT * 4;
		int init = 0;
		byte[] baTemp = new byte[size];

		baTemp[init++] = ACHIEVEMENTS_RECORDS_COUNT;
		System.arraycopy(achievements, 0, baTemp, init, ACHIEVEMENTS_RECORDS_COUNT);
		init += ACHIEVEMENTS_RECORDS_COUNT;
		baTemp[init++] = DATA_RECORDS_COUNT;

		setDataToByteArray(baTemp, init);

		jc.dataPersistenceSaveToStore(6, baTemp);
	}

	public static boolean setAchievement(final int achIndex)
	{
		boolean set = false;
		// Only the first award is recorded, so a repeated call returns false and adds nothing to
		// obtainedAchievements.
		if (achievements[achIndex] == 0)
		{
			obtainedAchievements.addElement(new Integer(achIndex));

			achievements[achIndex] = 1;
			set = true;
		}

		return set;
	}

	private static void setDataToByteArray(byte[] array, int start)
	{
		for (int i = 0; i < data.length; ++i)
		{
			// Each record ends up as three consecutive bytes (bits 16-23, 8-15, 0-7), the layout
			// initDataValues reads back.
			array[start] = (byte) ((data[i] >> 24) & 0xff);
			array[start++] = (byte) ((data[i] >> 16) & 0xff);
			array[start++] = (byte) ((data[i] >> 8) & 0xff);
			array[start++] = (byte) (data[i] & 0xff);
		}
	}

	public static void setDefaultData(JgCanvas jc)
	{
		// Both arrays start zeroed, and saving them at once means the next loadData finds a stored
		// record.
		achievements = new byte[ACHIEVEMENTS_RECORDS_COUNT];
		data = new int[DATA_RECORDS_COUNT];

		saveData(jc);
	}

	public static void setPlayerData(int index, int score)
	{
		switch (index)
		{
			// The two round records keep only the highest score ever passed in.
			case DATA_MAX_CASH_AFTER_FIRST_ROUND:
				if (score > data[DATA_MAX_CASH_AFTER_FIRST_ROUND])
					data[DATA_MAX_CASH_AFTER_FIRST_ROUND] = score;
				break;
			case DATA_MAX_CASH_AFTER_SECOND_ROUND:
				if (score > data[DATA_MAX_CASH_AFTER_SECOND_ROUND])
					data[DATA_MAX_CASH_AFTER_SECOND_ROUND] = score;
				break;
			// The score argument is ignored here; each call adds one show.
			case DATA_CONSECUTIVE_SHOWS:
				++data[DATA_CONSECUTIVE_SHOWS];
				break;
			case DATA_CONSECUTIVE_SHOWS_CASH:
				// Cash builds up across the streak: 60000 then 50000 gives 110000, which reaches
				// TRS_CONSECUTIVE_SHOWS_CASH and awards the achievement.
				data[DATA_CONSECUTIVE_SHOWS_CASH] += score;
				if (data[DATA_CONSECUTIVE_SHOWS_CASH] >= TRS_CONSECUTIVE_SHOWS_CASH)
					setAchievement(ACH_X_MONEY_CONSECUTIVE_SHOWS_WON);
				break;
			case DATA_TOTAL_CASH:
				data[DATA_TOTAL_CASH] += score;
				if (data[DATA_TOTAL_CASH] >= TRS_MILLIONAIRE)
					setAchievement(ACH_MILLIONAIRE);
				break;
			case DATA_TOTAL_QUESTIONS:
				data[DATA_TOTAL_QUESTIONS] += score;
				// The comparison is strictly greater, so the achievement comes at 1001 questions,
				// not 1000.
				if (data[DATA_TOTAL_QUESTIONS] > TRS_QUESTION)
					setAchievement(ACH_ENCYCLOPEDIA);
				break;
			default:
				// Any other index, such as DATA_PREVIOUS_GAME_CASH, is overwritten with the score.
				data[index] = score;
				return;
		}
	}
}
