package jeopardy2010;

import gui.StudioGui;

/**
 * One contestant, either human or computer. A computer player acts only by recording an action
 * code and its parameter through setAction, which is then read back through getAction and
 * getActionParam.
 */
public class Player
		implements Action, AvatarConst
{
	public static final int
			AI_NO_GUESS = 500000,
			AI_PICK_OTHER_CATEGORY = 20,
			AI_SKIP_ROWS = 10,
			AI_RAND_GUESS = 1000,
			AI_MIN_GUESS = 5000,
			AI_DEFAULT_DELAY = 1500,
			AI_CORRECTNESS_MOD = 5;
	private GameScene gameScene;

	public Avatar avatar;
	public boolean active;
	public String name;
	private String playerMoneyString;
	private int playerMoney;
	
	boolean hasAnswered;
	boolean passedQuestion;
	public int answerIndex;
	boolean answerIsCorrect;
	public int playerWager;
	int playerWagerMin;
	int playerWagerMax;
	
	static final int WAGER_MINIMUM_DAILY_DOUBLE = 100;
	static final int WAGER_MINIMUM_FINAL_JEOPARDY = 0;

	public boolean forceHide;
	int playerMoneyEachQuestion;

	/**
	 * for computer player actions
	 */
	boolean aiControlled;
	public int aiAvatarName;
	int aiAction;
	int aiActionParameter;
	int aiGuessAt;
	int aiPlayerIntelligence;
	int aiPlayerRisk;
	int aiQuestionRow;
	int aiQuestionColumn;
	int aiDelayTimer;
	byte[] fieldOfInterest;
	int questionAnswered;

	public Player(GameScene gamescene, Avatar avatar)
	{
		this.gameScene = gamescene;
		this.avatar = avatar;

		setPlayerMoney(0);
		setName("default");
		questionAnswered = 0;
		resetFieldOfInterest();
		// select non repeating name
		do
		{
			// select name for computer player
			// there are 20 names, starting from 0, ending at 19
			aiAvatarName = Utils.getRandom(10);
			// names for avatars of gender 0 use indexes 10 to 19
			if (this.avatar.gender == 0)
				aiAvatarName += 10;
		}
		 while ((aiAvatarName == StudioGui.previouslySelectedName));
		// The chosen index is stored in a shared static, so the next player built rerolls until it
		// differs. Only the immediately previous pick is avoided.
		StudioGui.previouslySelectedName = aiAvatarName;
	}

	/**
	 * The wager always ends at least 100 and at most the larger of the round cap and the player's
	 * money. Example: round 1 with 3500 in hand raises the cap from 2000 to 3500.
	 */
	private void aiDailyDoubleWager()
	{
		int randomMod = 0;
		int dailyDoubleMax = 1000;
		// if round is First Jeopardy, Daily Double max = 2,000
		if (gameScene.round == 1)
		{
			// Daily Double max $2000 in first round
			dailyDoubleMax = 2000;
		}
		// if player have money under daily double max
		if (playerMoney <= dailyDoubleMax)
		{
			// bet the daily double max
			if (Utils.getRandom(2) == 0)
				playerWager = dailyDoubleMax;
			else
				// or just randomly select wager
				playerWager = Utils.getRandom(dailyDoubleMax / 100) * 100;
		}
		else
		// otherwise, 
		{
			// wager as normal
			randomMod = Utils.getRandom(3);
			if (randomMod == 0)
				playerWager = playerMoney;
			else if (randomMod == 1)
				playerWager = 100;
			else
			{
				// Under 100 in money, playerMoney / 100 is 0, so a zero result is lifted to 100
				// here.
				randomMod = Utils.getRandom(playerMoney / 100) * 100;
				if (randomMod < 100)
					randomMod = 100;
				playerWager = randomMod;
			}
		}
		// maximum wager is at least the money player has
		if (playerMoney > dailyDoubleMax)
			dailyDoubleMax = playerMoney;

		if (playerWager > dailyDoubleMax)
			playerWager = dailyDoubleMax;

		if (playerWager < 100)
			playerWager = 100;
	}

	/**
	 * Only a computer player that has neither answered nor passed gets here. On a Daily Double
	 * only the current player may respond. Nothing is decided until aiDelayTimer runs below zero.
	 */
	private void aiDecidesToAnswer(int dt)
	{
		// check whether player is controlled by human or artificial intelligence
		if (!aiControlled)
			return;
		// if player has already answered or passed the question, exit
		if (hasAnswered || passedQuestion)
			return;
		// if question is daily double and player is not currently selected player, exit
		if (gameScene.isQuestionDailyDouble && (!gameScene.currentPlayer.equals(this)))
			return;
		
		aiDelayTimer -= dt;

		if (aiDelayTimer < 0)
		{
			// select whether AI will answer or pass question
			int questionAnswerType = Utils.getRandom(100 - (gameScene.difficulty) * 30) >= 30 ? 0 : 1;
			if (questionAnswerType == 1)
			{
				// select whether answer will be correct
				answerIsCorrect = aiKnowsCorrectAnswer();
				// if AI doesn't know the correct answer, randomly select wrong answer
				answerIndex = (answerIsCorrect) ? 0 : aiGetWrongAnswer();
				// set selected answer
				setAction(4, answerIndex);
			}
			else
				// pass question
				passedQuestion = true;
		}
	}

	/**
	 * A player with under 100 always wagers 0 in the third branch, since the money divided by 100
	 * is 0.
	 */
	private void aiFinalWager()
	{
		// select randomly whether AI will bet all the money they have, or bet nothing
		int randomMod = Utils.getRandom(3);
		if (randomMod == 0)
			// bet all money they have
			playerWager = playerMoney;
		else if (randomMod == 1)
			// or bet nothing
			playerWager = 0;
		else
		{
			// has money?..
			randomMod = playerMoney / 100;
			if (randomMod == 0)
				playerWager = 0;
			else
				// randomly select some part of money they have
				playerWager = Utils.getRandom(randomMod) * 100;
		}
	}

	private int aiGetWrongAnswer()
	{
		// Wrong answers are never index 0, which setAction treats as correct.
		return Utils.getRandom(2) + 1;
	}

	private void aiSelectQuestion()
	{
		// 20% chance to switch board column
		int switchTypes = Utils.getRandom(100);
		// AI_PICK_OTHER_CATEGORY is used as a percentage threshold against a roll over 100.
		switchTypes = (switchTypes < AI_PICK_OTHER_CATEGORY) ? 1 : 0;

		int startColumn = gameScene.board.getCursorColumn();
		int startRow = gameScene.board.getCursorRow();

		if (switchTypes == 1)
		{
			int randomColumn = Utils.getRandom(gameScene.board.NUMBER_OF_CATEGORIES);
			gameScene.board.moveBoardCursor(false, false, false, true);
			startColumn = randomColumn - 1;
			gameScene.board.selectFirstClue();
		}
		// select question under the cursor
		setAction(3, ((gameScene.board.getCursorColumn() << 16) | gameScene.board.getCursorRow()));
	}

	private void resetAction()
	{
		setAction(0, 0);
	}

	/**
	 * The category must be within the 6 slots allocated by resetFieldOfInterest.
	 */
	public void addToFieldOdInterest(int category)
	{
		fieldOfInterest[category]++;
	}

	/**
	 * Example: intelligence 0, difficulty 1, round 1, cursor row 2 gives row 3 and 75 + 7 - 15 =
	 * 67. The chance is capped at 95. This also overwrites answerIndex as a side effect.
	 */
	public boolean aiKnowsCorrectAnswer()
	{
		// The higher the difficulty, the higher the chance to select correct answer
		// The more complicated the problem (higher up the board), the lower the chance
		
		// 8 is max value of row reduction
		int row = gameScene.board.getCursorRow() + gameScene.round;
		if (gameScene.round >= 2)
			row = 8;
		
		// starting chance
		int difficultyMod = 75;
		// add to starting chance intelligence of player
		// higher value means higher intelligence
		difficultyMod += aiPlayerIntelligence;
		// dealing with difficulty part of equation
		difficultyMod += (GameScene.difficulty) * 7;
		// dealing with problem complexity part of equation
		difficultyMod -= (row * AI_CORRECTNESS_MOD);
		// no more than 95%
		difficultyMod = Math.min(95, difficultyMod);
		boolean aiControlledIsCorrectAnswer = Utils.getRandom(100) < difficultyMod;
		// if AI doesn't have correct answer, randomly select wrong answer
		answerIndex = (aiControlledIsCorrectAnswer) ? 0 : aiGetWrongAnswer();
		return aiControlledIsCorrectAnswer;
	}

	public void clearReferences()
	{
		gameScene = null;
		avatar = null;
	}

	public int getAction()
	{
		return aiAction;
	}

	public int getActionParam()
	{
		return aiActionParameter;
	}

	public String getName()
	{
		return name;
	}

	public int getPlayerMoney()
	{
		return playerMoney;
	}

	public String getPlayerMoneyAsString()
	{
		return playerMoneyString;
	}

	/**
	 * When the flag is false the amount is subtracted instead. The signed delta is kept so
	 * rollBackQuestionMoney can reverse it, but only the latest call is kept.
	 */
	public void incrementPlayerMoney(int moneyForQuestion, boolean enrollQuesitonToPlayerRecord)
	{
		// this will save money player earned (or lost) each question
		// so it can be rolled back later
		this.playerMoneyEachQuestion = ((enrollQuesitonToPlayerRecord) ? moneyForQuestion : -moneyForQuestion);
		// add Virtual dollars
		playerMoney += playerMoneyEachQuestion;
		playerMoneyString = Utils.getFormattedDollarAmount(playerMoney);

		if (enrollQuesitonToPlayerRecord)
		{
			// add one to number of questions player answered
			questionAnswered++;
		}
	}

	public boolean isAiControlled()
	{
		return aiControlled;
	}

	/**
	 * True as soon as any one category count reaches 5.
	 */
	public boolean isFieldOfInterestObtained()
	{
		boolean isFIObtained = false;

		for (int i = 0; i < fieldOfInterest.length; i++)
		{
			if (fieldOfInterest[i] >= 5)
			{
				isFIObtained = true;
				break;
			}
		}

		return isFIObtained;
	}

	/**
	 * Any pending action is cleared on every state change, before new delays or wagers are set.
	 */
	public void notifyGameStateChanges(int gameState)
	{
		resetAction();
		if (gameState == 5)
			aiDelayTimer = 9000;
		else if (gameState == 3)
			aiDelayTimer = 1000;
		else if (gameState == 7)
		{
			if (aiControlled)
			{
				aiDailyDoubleWager();
				setAction(2, playerWager);
			}
		}
		else if (gameState == 17)
		{
			if (aiControlled)
			{
				aiFinalWager();
				setAction(7, playerWager);
			}
		}
		else if (gameState == 19)
		{
			if (aiControlled)
			{
				answerIsCorrect = aiKnowsCorrectAnswer();
			}
		}
	}

	public void reset()
	{
		setPlayerMoney(0);
		forceHide = false;
		hasAnswered = false;
		questionAnswered = 0;
	}

	public void resetFieldOfInterest()
	{
		if (fieldOfInterest == null)
			fieldOfInterest = new byte[6];

		for (int i = 0; i < 6; i++)
			fieldOfInterest[i] = 0;
	}

	public void rollBackQuestionMoney()
	{
		playerMoney -= playerMoneyEachQuestion;
		playerMoneyString = Utils.getFormattedDollarAmount(playerMoney);
		if (playerMoneyEachQuestion > 0)
			questionAnswered--;
	}

	/**
	 * For a human player, wager actions 2 and 7 also record for trophies whether the wager equals
	 * playerWagerMax.
	 */
	public void setAction(int action, int actionParameter)
	{
		this.aiAction = action;
		this.aiActionParameter = actionParameter;

		if (action == 4)
		{
			this.answerIndex = actionParameter;
			this.answerIsCorrect = (actionParameter == 0);
		}
		else if (action == 5)
		{
		}
		else if (action == 7)
		{
			playerWager = actionParameter;
			if (!aiControlled)
				TrophyScene.finalJeopardyMaxBet = (playerWager == playerWagerMax);
		}
		else if (action == 2)
		{
			playerWager = actionParameter;
			if (!aiControlled)
				TrophyScene.dailyDoubleMaxBet = (playerWager == playerWagerMax);
		}
		else if (action == 6)
		{
			passedQuestion = true;
		}
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setPlayerMoney(int playerMoney)
	{
		this.playerMoney = playerMoney;
		playerMoneyString = Utils.getFormattedDollarAmount(this.playerMoney);

	}

	public void setPlayerQuestionsAnsered(int qa)
	{
		this.questionAnswered = qa;
	}

	public void update(int dt)
	{
		if (!active)
			// player character is not active
			return;
		if (!aiControlled)
			// human controlled player
			return;
		if ((gameScene.gameState == 0) || (gameScene.gameState == 1)
				|| (gameScene.gameState == 2))
			// game is in early stage
			return;
		if (gameScene.gameState == 3)
		{
			if (this.equals(gameScene.currentPlayer))
			{
				aiDelayTimer -= dt;
				if (aiDelayTimer < 0)
				{
					// select next problem
					aiSelectQuestion();
				}
			}
		}
		else if ((gameScene.gameState == 6)
				|| (gameScene.gameState == 29))
		{
			// Computer players never decide to answer in round 2.
			if (!(gameScene.round == 2))
				aiDecidesToAnswer(dt);
		}
	}
}
