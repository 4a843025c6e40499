package network;

//Headers for network messages
public interface GameMessageHeaders {

	//Just a simple message
	public String START="START";
	/**
	 * These strings are the first field of each message line. Both ends compare them as exact
	 * text.
	 */
	public String LOADED="LOADED";
	
	//A set of avatars
	public String AVATARS="AVATARS";
		
	//Puzzle and Daily Double data
	public String PUZZLE="PUZZLE";
	public String DAILYDOUBLE="DAILYDOUBLE";

	//Action codes
	public String ACTION="ACTION";
	
	public String NEW_ROUND="NEW_ROUND";
	
	public String NEW_ROUND_TIMER="NEW_ROUND_TIMER";
	public String ANSWER_TIMER="ANSWER_TIMER";
	public String ANSWER_TIMEOUT="ANSWER_TIMEOUT";
		
	public String MY_ACTION="MY_ACTION";
	
	public String WHEEL_ACTION="WHEEL_ACTION";
	public String MY_WHEEL_ACTION="MY_WHEEL_ACTION";
	public String MY_AVATAR="MY_AVATAR";
	
	public String TOSS_UP_REVEAL="TOSS_UP_REVEAL";

}
