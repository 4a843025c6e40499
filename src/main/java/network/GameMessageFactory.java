/*
 * Builds outgoing game messages by adding fields to a MessageLine and wrapping its text in a
 * Message. Each message starts with a header from GameMessageHeaders; ACTION messages then carry a
 * numeric action code followed by integer arguments. PUZZLE, DAILYDOUBLE and MY_AVATAR messages
 * instead carry byte data hex-encoded with Utils.toHex. The methods are static and keep no state,
 * but several read JeopardyCanvas.sceneGame or NetworkGameController.smNetworkController, so those
 * must be set before such a call.
 */
package network;

import jeopardy2010.Avatar;
import jeopardy2010.JeopardyCanvas;
import jeopardy2010.NetworkPlayer;
import jeopardy2010.PersistenceMemory;
import jeopardy2010.SignatureScene;
import jeopardy2010.puzzle.Puzzle;

import networkservice.message.Message;
import networkservice.message.MessageLine;

import platform.PlatformInterface;

import util.Utils;

public class GameMessageFactory {

	/**
	 * Writes the player count, then four fields per player (name, avatar string, signature string,
	 * device), so a reader can loop count times over four-field groups.
	 */
	public static Message createAvatarsMessage(NetworkPlayer[] players){
		MessageLine line=new MessageLine();
		line.add(GameMessageHeaders.AVATARS);
		line.add(players.length);
		for(int i=0; i<players.length; i++){
			line.add(players[i].name);
			line.add(players[i].getStringAvatar());
			line.add(players[i].getSignatureString());
			line.add(players[i].device);
		}
		
		return new Message(line.toString());
	}
	
	/**
	 * Action code 18 followed by id/answer pairs; answers needs at least as many entries as
	 * playerIds, or indexing it throws.
	 */
	public static Message createFinalQuestionAnswers(int[] playerIds, int[] answers){
		MessageLine line=new MessageLine();
		line.add(GameMessageHeaders.ACTION);
		line.add(18);
		for(int i=0; i<playerIds.length; i++){
			line.add(playerIds[i]);
			line.add(answers[i]);
		}
		
		return new Message(line.toString());
	}
	
	public static Message createGameMessage(int action){
		MessageLine line=new MessageLine();
		line.add(GameMessageHeaders.ACTION);
		line.add(action);
		
		return new Message(line.toString());
	}
	
	public static Message createGameMessage(int action, int p1){
		MessageLine line=new MessageLine();
		line.add(GameMessageHeaders.ACTION);
		line.add(action);
		line.add(p1);
		
		return new Message(line.toString());
	}
	
	public static Message createGameMessage(int action, int p1, int p2){
		MessageLine line=new MessageLine();
		line.add(GameMessageHeaders.ACTION);
		line.add(action);
		line.add(p1);
		line.add(p2);
		
		return new Message(line.toString());
	}
	
	/**
	 * LOADED, like START, goes out as a bare header with no fields.
	 */
	public static Message createLoadedMessage(){
		return new Message(GameMessageHeaders.LOADED);

	}
	
	/**
	 * Fixed code 3 comes before the caller's own action value; for action 5, category 2 and clue 4
	 * the fields are ACTION, 3, 5, 2, 4.
	 */
	public static Message createMessageDailyDoublePicked(int action,int cat, int clue){
		MessageLine line=new MessageLine();
		line.add(GameMessageHeaders.ACTION);
		line.add(3);
		line.add(action);
		line.add(cat);
		line.add(clue);
		
		return new Message(line.toString());
	}
	
	public static Message createMessageDailyDoubleSync(){
		MessageLine l=new MessageLine();
		l.add(GameMessageHeaders.DAILYDOUBLE);
		l.add(Utils.toHex(JeopardyCanvas.sceneGame.getBoard().getDailyDoubleBytes(0)));
		return new Message(l.toString());
	}
	
	/**
	 * Action code 11; only round 1 appends that round's daily double bytes as hex, and any other
	 * round sends the code alone.
	 */
	public static Message createMessageNextRound(int round){
		MessageLine line=new MessageLine();
		line.add(GameMessageHeaders.ACTION);
		line.add(11);
		if(round==1){
			line.add(Utils.toHex(JeopardyCanvas.sceneGame.getBoard().getDailyDoubleBytes(round)));
		}
		return new Message(line.toString());
	}
	
	/**
	 * Action code 2; the buzz flag becomes 1 or 0 and is written after the player id, followed by
	 * the value.
	 */
	public static Message createMessagePlayerAnswered(boolean buzzed,int playerId, int value){
		MessageLine line=new MessageLine();
		line.add(GameMessageHeaders.ACTION);
		line.add(2);
		int did=0;
		if(buzzed)did=1;
		line.add(playerId);
		line.add(did);
		line.add(value);
		return new Message(line.toString());
	}
	
	/**
	 * Action code 1 followed by the chosen category and clue.
	 */
	public static Message createMessageQuestionPicked(int cat, int clue){
		MessageLine line=new MessageLine();
		line.add(GameMessageHeaders.ACTION);
		line.add(1);
		line.add(cat);
		line.add(clue);
		return new Message(line.toString());
	}
	
	/**
	 * Sends the local avatar data and signature name data as hex, then 1 on an iPad and 0
	 * otherwise.
	 */
	public static Message createMyAvatarMessage(){
		MessageLine l=new MessageLine();
		l.add(GameMessageHeaders.MY_AVATAR);
		l.add(Utils.toHex(new Avatar(NetworkGameController.smNetworkController.getUsername()).getAvatarData(PersistenceMemory.getInstance(1))));
		l.add(Utils.toHex(SignatureScene.getAvatarNameData()));
		int i=0;
		if(PlatformInterface.IsIPad()){
			i=1;
		}
		l.add(i);
		return new Message(l.toString());
	}
	
	/**
	 * Same action code 18 as createFinalQuestionAnswers, but carrying a single id/category pair.
	 */
	public static Message createMyFinalQuestionAnswer(int playerId, int category){
		MessageLine line=new MessageLine();
		line.add(GameMessageHeaders.ACTION);
		line.add(18);
		line.add(playerId);
		line.add(category);
		
		return new Message(line.toString());
	}
	
	/**
	 * Pairs the current categories with the round 0 daily double bytes, both hex-encoded.
	 */
	public static Message createPuzzleMessage(){
		MessageLine l=new MessageLine();
		l.add(GameMessageHeaders.PUZZLE);
		l.add(Utils.toHex(Puzzle.getCurrentCategories()));
		l.add(Utils.toHex(JeopardyCanvas.sceneGame.getBoard().getDailyDoubleBytes(0)));
		return new Message(l.toString());
	}
	
	
	
	public static Message createStartMessage(){
		return new Message(GameMessageHeaders.START);
	}
}
