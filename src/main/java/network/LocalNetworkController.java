/*
 * NetworkController subclass for local play whose overrides do nothing except createGame and
 * listGames, which print a trace line to standard output.
 */
package network;

public class LocalNetworkController extends NetworkController {

	/**
	 * Same value 100 as GameCenterNetworkController.ERR_CREATE_GAME.
	 */
	public static final int ERR_CREATE_GAME = 100;

	public LocalNetworkController(INetworkController view) {
		super(view);
	}
	
	@Override
	public void createGame(String playerName, int maxPlayers, int productId) {
		System.out.println("LocalNetworkController.createGame");
	}

	@Override
	public void gameMessage(String message) {

	}

	@Override
	public void joinGame(String gameId) {

	}

	@Override
	public void leaveGame() {

	}

	@Override
	public void listGames(int productFilterId, int maxResults, int offset) {
		System.out.println("LocalNetworkController.listGames");
	}

	@Override
	public void setReady(boolean isReady) {

	}

	@Override
	public void update() {

	}

}
