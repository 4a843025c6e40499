/*
 * Shows the three player slots of a game lobby and lets the local player toggle ready, leave, or
 * pick an empty slot. The panel is built in the constructor and rebuilt on every onGameLobbyUpdate
 * from the controller's lobby entries; an empty lobby ends the scene. ready mirrors the local
 * player's status as reported by the lobby, and the ready softkey sends its negation. In gameMode
 * 5 the first lobby entry is skipped, and the host gets no left softkey.
 */
package cyronia;

import gui.Component;
import gui.Desktop;
import gui.EventListener;
import gui.MenuWindowGui;
import gui.Panel;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.GameScene;
import jeopardy2010.JeopardyCanvas;
import jeopardy2010.Resources;
import jeopardy2010.Softkeys;

import network.Listeners.GameLobbyListener;
import network.LobbyEntry;
import network.NetworkGameController;

import scene.Scene;

public class LobbyScene extends Scene implements EventListener, GameLobbyListener
{

    private PlayerItem[] players;
    /**
     * Number of slots shown. The lobby vector must hold at least this many entries, or one more in
     * gameMode 5.
     */
    private static final int PLAYER_COUNT = 3;
    private int interItemsGap = 10;

    private Desktop desktop;
    private Panel desktopPanel;
    /**
     * Set to true when the local player's entry has status 3 and false at status 2; other statuses
     * leave it as it was.
     */
    private boolean ready;

    public LobbyScene()
    {
        this.name = "LobbyScene";
        desktop = new Desktop();

        desktopPanel = new Panel(JeopardyCanvas.canvasWidth, JeopardyCanvas.canvasHeight);
        desktopPanel.setPosition(0, 0);
        desktop.addPanel(desktopPanel);
        NetworkGameController.setGameLobbyListener(this);
        // Because ready is cleared after the first build, the constructor always ends with ready
        // false, whatever the lobby reported.
        updateLobbyPanel();
        ready = false;
    }

    /**
     * Tag -101 sends a leave request and ends with exit code 0. Tag -100 keeps only the right
     * softkey and asks for the opposite ready state. For items, the loop starts at 1, so slot 0
     * never reacts. Event type 2 on a slot with status 0 ends the scene with exit code 5.
     */
    public void eventCallback(Component eventSource, int eventType)
    {
         // check the source: component or softkey?
         if (eventSource.tag == -101)
        {
            NetworkGameController.sendLeaveGame();
            this.exitCode = 0;
            this.terminate = true;
        }
        else if(eventSource.tag == -100)
        {
            Softkeys.setSoftkey(null,JeopardyCanvas.texts.get(12), -1, Softkeys.STANDARD_RIGHT_SOFTKEY_X, Softkeys.STANDARD_SOFTKEY_OFFSET);
            Softkeys.setSoftkeyListener(this);
            // ready itself is not flipped here; it changes only when a later lobby update reports
            // the local player's status.
            NetworkGameController.sendReady(!ready);
        }
        else
        {
            for (int i = 1; i < PLAYER_COUNT; i++)
            {
                if (eventSource.equals(players[i]))
                {
                    if(eventType == 2 && players[i].getStatus() == 0)
                    {
                        this.terminate = true;
                        exitCode = 5;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void handlePointerClicked(int x, int y)
    {
        desktop.handlePointer(x, y, 2);
        Softkeys.sendPointerEventToSoftkeys(x, y, 2);
    }

    @Override
    public void handlePointerPressed(int x, int y)
    {
        desktop.handlePointer(x, y, 1);
        Softkeys.sendPointerEventToSoftkeys(x, y, 1);
    }

    @Override
    public void handlePointerReleased(int x, int y)
    {
        desktop.handlePointer(x, y, 0);
        Softkeys.sendPointerEventToSoftkeys(x, y, 0);
    }

    /**
     * Reapplies the screen title and softkeys through the same path as a normal show.
     */
    public void onGameLobbySetVisible()
    {
        showNotify();
    }

    public void onGameLobbyUpdate()
    {
        updateLobbyPanel();
    }

    public void paint(Graphics g)
    {
        //clear the background
        Resources.paintMainMenuBackground(g);

        Resources.drawHeader(g);
        
        //draw the menu frame / background / outline
        Resources.drawMenuFrame(g);

        Softkeys.paintSoftkeys(g);
        //paint the desktop on the canvas
        desktop.paint(g);
    }

    @Override
    public void showNotify()
    {
        super.showNotify();
        if (desktop != null)
        {
            desktop.componentSetFullRepaint();
        }
        Softkeys.componentSetFullRepaint();
        // Titles are set only for gameModes 3 and 5; in local multiplayer, mode 3 uses text 425
        // instead of 424. Other modes keep the current title.
        if(GameScene.gameMode == 3)
        {
            if(NetworkGameController.isInLocalMultiplayer())
            screenTitle = JeopardyCanvas.texts.get(425);
            else
            screenTitle = JeopardyCanvas.texts.get(424);
        }
        else if(GameScene.gameMode == 5)
        {
            screenTitle = JeopardyCanvas.texts.get(406);
        }
        
        updateSoftkeys();
    }

    /**
     * No per-frame work; every lobby change arrives through the listener callbacks.
     */
    public void update(int deltaTime) {}

    public void updateLobbyPanel()
    {
        
        desktopPanel.removeAllComponents();
        players = new PlayerItem[PLAYER_COUNT];
        // Halving with >>1 centers the items. Take a menu height of 300, item height 60 and gap
        // 10: 300 - 70*3 + 10 = 100, so the first row starts 50 below the menu top.
        int x = MenuWindowGui.menuPanel.x + ((MenuWindowGui.menuPanel.w - MenuWindowGui.lobbyItem.w) >> 1);
        int y = MenuWindowGui.menuPanel.y + ((MenuWindowGui.menuPanel.h - (MenuWindowGui.lobbyItem.h + interItemsGap)*PLAYER_COUNT+interItemsGap) >> 1);
        Vector lobbyItems = NetworkGameController.smNetworkController.getLobby();
        // Ends the scene with whatever exitCode is already set; the panel stays cleared and the
        // softkeys keep their old state.
        if(lobbyItems.isEmpty())
          terminate = true;
        else
        {
        int offset = 0;
        // Offset 1 reads entries 1 to 3 instead of 0 to 2.
        if(GameScene.gameMode == 5)
            offset = 1;
        for (int i = 0; i < PLAYER_COUNT; i++)
        {
            int status = ((LobbyEntry) lobbyItems.elementAt(i + offset)).status;
            String username = ((LobbyEntry) lobbyItems.elementAt(i + offset)).name;
            // Slots with status 0 are shown without a name.
            if(status == 0)
                username = "";
            int action = PlayerItem.getActionOnStatus(status);
            players[i] = new PlayerItem(status,username,action,x,y);
            players[i].setListener(this);
            y += MenuWindowGui.lobbyItem.h + interItemsGap;
            desktopPanel.addComponent(players[i]);
            
            // The local player's slot is found by comparing names with the controller's username.
            if(username.compareTo(NetworkGameController.smNetworkController.getUsername()) == 0)
            {
                if(status == 2)
                {
                    ready = false;
                }
                else if(status == 3)
                {
                    ready = true;
                }
            }
        }
        updateSoftkeys();
        }
    }

    /**
     * In gameMode 5 the host gets only the right softkey (text 12). Everyone else also gets a left
     * softkey with text 382, whose presses come back as tag -100.
     */
    public void updateSoftkeys()
    {
        int leftSoftkeyX = Softkeys.STANDARD_LEFT_SOFTKEY_X;
        int rightSoftkeyX = Softkeys.STANDARD_RIGHT_SOFTKEY_X;
        int pos = Softkeys.STANDARD_SOFTKEY_OFFSET;
        if(GameScene.gameMode == 5 && NetworkGameController.smNetworkController.isHost())
        {
            Softkeys.setSoftkey(null,JeopardyCanvas.texts.get(12), leftSoftkeyX, rightSoftkeyX, pos);
        }
        else
        {
            Softkeys.setSoftkey(JeopardyCanvas.texts.get(382),JeopardyCanvas.texts.get(12), leftSoftkeyX, rightSoftkeyX, pos);
        }
        Softkeys.setSoftkeyListener(this);   
    }
}
