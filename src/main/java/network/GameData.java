/*
 * Mutable record of one networked game: its id, name, status, players, offsets and toss-up reveal
 * arrays.
 */
package network;

public class GameData {

	/**
	 * Values kept in status; the constructor starts every game at NEW.
	 */
	public static final int NEW = 0;
	public static final int PLAYING = 1;
	public static final int CLOSED = 2;
	public int bonusPrize;
	public int gameId;
	public String gameName;
	public int[] gameOffsets;
	public PlayerData[] players;
	public int status;
	public int[] tossUpReveal1;
	public int[] tossUpReveal2;
	public int gameMode;
	public int numberPlayers;
	
	public boolean mysteryWedgeWin;
	
	/**
	 * Starts with id -1, an empty name, zero players and two 52-entry reveal arrays; players and
	 * gameOffsets stay null.
	 */
	public GameData(int gameMode) {
		this.gameMode=gameMode;
		this.gameId = -1;
		this.gameName = "";
		this.tossUpReveal1 = new int[52];
		this.tossUpReveal2 = new int[52];
		this.numberPlayers = 0;
		this.status = GameData.NEW;
	}
	
	public void setPlayerIdsNames(int[] playerIds,String[] names){
		
	}

	public void getRandomPuzzles(){
		
	}

	@Override
	public String toString() {
		return "GameData - gameId: " + this.gameId + " gameName: " + this.gameName;
	}
}
