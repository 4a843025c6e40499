/*
 * Named integer codes for the game's turn actions, from idle to answering the final question.
 */
package jeopardy2010;

public interface Action {
	public static final int ACTION_IDLE 				= 0,
							ACTION_DAILY_DOUBLE_WAGER	= 2,
							ACTION_PICK_A_QUESTION		= 3,
							ACTION_ANSWER_QUESTION		= 4,
							ACTION_RESPOND				= 5,
							ACTION_PASS					= 6,
							ACTION_FINAL_JEOPARDY_WAGER = 7,
							ACTION_FINAL_JEOPARDY_ANSWER_QUESTION = 8;
}
