/*
 * Network controller that passes its view to the NetworkController base and adds lobby, host and
 * peer data, send and setup entry points beside its overrides of gameMessage, leaveGame and
 * update.
 */
package network;

import networkservice.message.MessageLine;

public class GameCenterNetworkController extends NetworkController {

    /**
     * Error code 100 for a failed game creation, the same value that LocalNetworkController
     * declares.
     */
    public static final int ERR_CREATE_GAME = 100;

    public GameCenterNetworkController(INetworkController view) {
        super(view);
    }

    public void addPlayerToLobby(String name) {

    }

    @Override
    public void gameMessage(String string) {

        MessageLine m = new MessageLine();
    }

    @Override
    public void leaveGame() {
    }

    public void processHostDataReceived(String[] strings) {

    }

    public void processPeerDataReceived(int player_id, String[] strings) {

    }

    public void send(String string) {

    }

    public void sendTo(String string, String recipient) {

    }

    public void setup(String string, String string1, boolean bool) {

    }

    @Override
    public void update() {

    }

}
