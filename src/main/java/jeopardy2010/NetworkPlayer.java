package jeopardy2010;

import java.util.Vector;

/**
 * Player state for a networked game: score, answer flags, wager limits and a signature kept as
 * point coordinate vectors.
 */
public class NetworkPlayer
{
	/* Signature types */
	public static final int SIG_DEVICE_IPHONE = 0;
	public static final int SIG_DEVICE_IPAD = 1;

	private static final float scale_iPhone_to_iPad = 2f;
	private static final float scale_iPad_to_iPhone = .5f;

	static final int WAGER_MINIMUM_DAILY_DOUBLE = 100;
	static final int WAGER_MINIMUM_FINAL_JEOPARDY = 0;
		
	/** Amount of money while playing game. */
	private int playerMoney;
	private String playerMoneyString;

	/** Player ready state. */
	public boolean playerReady;

	/** Number of questions answered. */
	int questionAnswered;

	/** Name of player. */
	public String name;

	/** Has the player answered? */
	boolean hasAnswered;
	
	/** Scale of player signature, depends on device type. */
	public float scale;

	/* Device type */
	public int device;

	/** Player position. */
	public int position;

	/** Is player active? */
	public boolean active;

	/** Last player answer is correct/incorrect ? */
	boolean answerIsCorrect;
	
	/** Index of last answer. */
	int answerIndex;
	
	/** If player has passed the last question. */
	boolean passedQuestion;
	
	/** Amount of money won/lost on the last question. */
	int playerMoneyEachQuestion;

	/** Player avatar (image). */
	public Avatar avatar;
	
	/** Player signature vectors. */
	Vector podiumNameX, podiumNameY;
	
	/** Is game owner? */
	public boolean owner;

	/** Wager for this player and its limits. */
	int playerWager;
	int playerWagerMax;
	int playerWagerMin;

	
	/** Player constructor. */
	public NetworkPlayer(Avatar avatar, String name, byte[] signatureData, int device, boolean owner)
	{
		this.device = device;
		this.playerReady = false;
		this.owner = owner;
		this.avatar = avatar;
		this.setPlayerMoney(0);
		this.questionAnswered = 0;
		this.name = name;
		this.scale = 1f;	
		
		// An iPad signature is drawn at half size (scale 0.5); every other device keeps scale 1.
		if(device == SIG_DEVICE_IPAD)
			this.scale = scale_iPad_to_iPhone;
		
		// setup our signature in vectors
		setSignatureVectors(signatureData);
	}
	
	public void clearReferences()
	{
		avatar = null;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public int getPlayerMoney()
	{
		return this.playerMoney;
	}
	
	public String getPlayerMoneyAsString()
	{
		return this.playerMoneyString;
	}
	
	public byte[] getSignatureData()
	{
		byte[] signatureData = null;
		if(podiumNameX == null)
			signatureData = null;
		else
		{
			// Each point takes four bytes: a two-byte X and a two-byte Y. For example, 10 points
			// give 40 bytes. The layout is all X values first, then all Y values.
			signatureData = new byte[podiumNameX.size() << 1 << 1];
			int currentIndex = 0;
			short value = 0;
			for(int i = 0; i < podiumNameX.size(); ++i)
			{
				// Values are cut to 16 bits and written high byte first, which is the layout
				// setSignatureVectors reads.
				value = (short)(((Integer)podiumNameX.elementAt(i)).intValue());
				signatureData[currentIndex++] = (byte)(value>>8);
				signatureData[currentIndex++] = (byte)(value);
			}
			for(int i = 0; i < podiumNameY.size(); ++i)
			{
				value = (short)(((Integer)podiumNameY.elementAt(i)).intValue());
				signatureData[currentIndex++] = (byte)(value>>8);
				signatureData[currentIndex++] = (byte)(value);
			}
		}
		return signatureData;
	}
	
	public String getSignatureString()
	{
		return Utils.toHex(this.getSignatureData());
	}
	
	public String getStringAvatar()
	{
		return Utils.toHex(avatar.getAvatarData());
	}

	/** Add or subtract the money of a question. */
	public void incrementPlayerMoney(int value, boolean add)
	{
		// The signed amount is kept so that rollBackQuestionMoney can undo exactly this change.
		this.playerMoneyEachQuestion = add ? value : -value;
		this.playerMoney += playerMoneyEachQuestion;
		this.playerMoneyString = Utils.getFormattedDollarAmount(this.playerMoney);
		
		// Only money that was added counts as an answered question.
		if(add)
			questionAnswered++;
	}

	/** Reset score for a new game. */
	public void reset() {
		setPlayerMoney(0);
		hasAnswered = false;
		questionAnswered = 0;
	}
	
	/** Rollback money from last question. */
	public void rollBackQuestionMoney() {
		this.playerMoney -= this.playerMoneyEachQuestion;
		this.playerMoneyString = Utils.getFormattedDollarAmount(this.playerMoney);
		if(this.playerMoneyEachQuestion > 0)
			questionAnswered--;
	}

	/** Set game money. */
	public void setPlayerMoney(int playerMoney) {
		this.playerMoney = playerMoney;
		this.playerMoneyString = Utils.getFormattedDollarAmount(this.playerMoney);
	}

	/** Set number of questions answered. */
	public void setPlayerQuestionsAnsered(int questionAnswered) {
		this.questionAnswered = questionAnswered;
	}
	public void setSignatureVectors(byte[] signatureData)
	{
		// Take care of our signature
		int vectorSize = ( (signatureData.length >> 1) >> 1);
		podiumNameX = new Vector(vectorSize);
		podiumNameY = new Vector(vectorSize);

		int currentIndex = 0;
		short value = 0;
		for(int i = 0; i < vectorSize; ++i)
		{
			// Masking with 0xff stops sign extension of the low byte. The short cast then restores
			// the sign, so bytes 0xFF 0xFE read as -2.
			value = (short)(((signatureData[currentIndex++]&0xff)<<8) | ((signatureData[currentIndex++]&0xff)));
			podiumNameX.addElement(new Integer(value));
		}

		for(int i = 0; i < vectorSize; ++i)
		{
			value = (short)(((signatureData[currentIndex++]&0xff)<<8) | ((signatureData[currentIndex++]&0xff)));
			podiumNameY.addElement(new Integer(value));
		}
	}
	
	public void update(int deltaMillis)
	{
		if(!active){}
	}
}
