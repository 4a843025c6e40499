/*
 * Lists network games that can be joined and polls for that list every REFRESH_RATE milliseconds.
 * showNotify clears the panel, shows a waiting text and the activity indicator, and sends the
 * first request. The network layer answers through onGameListUpdate, which rebuilds the
 * GameListItems and picks the empty-list text. Choosing an item sends a join request by the game's
 * name, and the scene keeps running. In local multiplayer, update counts LOCAL_REFRESH
 * milliseconds of empty list before it swaps in the empty-list message and a left softkey.
 * Pressing that softkey (tag -100) restarts the wait.
 */
package cyronia;

import gui.Component;
import gui.Desktop;
import gui.EventListener;
import gui.Label;
import gui.MenuWindowGui;
import gui.Panel;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.GameScene;
import jeopardy2010.JeopardyCanvas;
import jeopardy2010.Resources;
import jeopardy2010.Softkeys;

import network.Listeners.GameListListener;
import network.NetworkGameController;

import networkservice.GameListEntry;

import platform.PlatformInterface;

import scene.Scene;

public class JoinGameScene extends Scene implements EventListener, GameListListener
{

    /**
     * Null until the first update arrives, which is why eventCallback checks it before looping. An
     * empty list gives a zero-length array.
     */
    private GameListItem[] gamelistItems;
    private int interItemsGap = 10;

    private Desktop desktop;
    private Panel desktopPanel;
    private Panel gameListPanel;
    /**
     * Milliseconds until the next game-list poll.
     */
    private int refreshTimer;
    public static final int REFRESH_RATE = 3 * 1000;
    private Label emptyListMessage;
    /**
     * Local-multiplayer wait in milliseconds. It is counted down only while the cached list is
     * empty, and reset by showNotify and the -100 softkey.
     */
    private int localTimer;
    public static final int LOCAL_REFRESH = 10 * 1000;

    public JoinGameScene()
    {
        this.name = "JoinGameScene";
        desktop = new Desktop();

        desktopPanel = new Panel(JeopardyCanvas.canvasWidth, JeopardyCanvas.canvasHeight);
        desktopPanel.setPosition(0, 0);
        desktop.addPanel(desktopPanel);

        gameListPanel = new Panel(MenuWindowGui.gameListPanel.w, MenuWindowGui.gameListPanel.h);
        gameListPanel.setPosition(MenuWindowGui.gameListPanel.x, MenuWindowGui.gameListPanel.y);
        desktopPanel.addComponent(gameListPanel);


        NetworkGameController.setGameListListener(this);
        // Starts with no text. showNotify, eventCallback, onGameListUpdate and update set it as
        // the waiting and empty states change.
        emptyListMessage = new Label(Resources.fontText,"",MenuWindowGui.gameListPanel.x,MenuWindowGui.gameListPanel.y,MenuWindowGui.gameListPanel.w,MenuWindowGui.gameListPanel.h);
        emptyListMessage.setAlignment(Graphics.HCENTER | Graphics.VCENTER);
    }

    private void requestGameList()
    {
       // The reply comes back later through onGameListUpdate; nothing is returned here.
       NetworkGameController.sendListGame(0, "");
    }

    /**
     * Tag -101 leaves with exit code 0 and hides the activity indicator the scene had shown. Tag
     * -100 restarts the local wait: it restores the waiting text, resets localTimer, drops the
     * left softkey and shows the indicator again. Item events are handled only once gamelistItems
     * exists.
     */
    public void eventCallback(Component eventSource, int eventType)
    {
         if (eventSource.tag == -101)
         {
             this.terminate = true;
             PlatformInterface.HideActivityIndicator();
             this.exitCode = 0;
         }
         else if(eventSource.tag == -100)
         {
             emptyListMessage.setText("\n" + JeopardyCanvas.texts.get(329));
             localTimer = LOCAL_REFRESH;
             setSoftkeys(false);

             PlatformInterface.ShowActivityIndicator(0.0f);
         }
        // check the source: component or softkey?
       else if (gamelistItems != null)
        {
            for (int i = 0; i < gamelistItems.length; i++)
            {
                if (eventSource.equals(gamelistItems[i]))
                {
                    // Joins by the row's display name; the scene does not terminate here.
                    NetworkGameController.sendJoinGame(gamelistItems[i].toString());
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
     * Softkeys drop back to right-only first. Only an empty list then brings back a listener and,
     * in local multiplayer, a left softkey with text 230. The empty text depends on gameMode: 5
     * gives text 417, anything else gives text 416.
     */
    public void onGameListUpdate()
    {
        setSoftkeys(false);
        Vector gameList = NetworkGameController.smNetworkController.getGameList();
        gameListPanel.removeAllComponents();
        gamelistItems = new GameListItem[gameList.size()];
        if(gameList.size() == 0)
        {
            if (GameScene.gameMode == 5)
            {
                emptyListMessage.setText(JeopardyCanvas.texts.get(417));
            }
            else
            {
                emptyListMessage.setText(JeopardyCanvas.texts.get(416));
            }
            if(NetworkGameController.isInLocalMultiplayer())
            {
                int leftSoftkeyX = Softkeys.STANDARD_LEFT_SOFTKEY_X;
                int rightSoftkeyX = Softkeys.STANDARD_RIGHT_SOFTKEY_X;
                int pos = Softkeys.STANDARD_SOFTKEY_OFFSET;
                Softkeys.setSoftkey(JeopardyCanvas.texts.get(230),JeopardyCanvas.texts.get(3), leftSoftkeyX, rightSoftkeyX, pos);
            }
            Softkeys.setSoftkeyListener(this);
        }
        else
        {
            emptyListMessage.setText("");
        }

        // Hidden after every update, whether or not the list is empty.
        PlatformInterface.HideActivityIndicator();

        int yposition = 0;
        for (int i = 0; i < gameList.size(); i++)
        {

            String name = ((GameListEntry)gameList.elementAt(i)).name;
            gamelistItems[i] = new GameListItem(0,yposition,name);
            gamelistItems[i].setListener(this);
            gameListPanel.addComponent(gamelistItems[i]);
            // Same stacking as the friend list: each row sits its height plus the gap below the
            // previous one.
            yposition += GameListItem.getHeight() + interItemsGap;
        }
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

        // Always painted; once rows exist its text is empty, so nothing shows.
        emptyListMessage.paint(g);

    }
    /**
     * The left softkey is always hidden (null label). The right one reads text 5 while waiting
     * after showNotify, and text 3 otherwise.
     */
    public void setSoftkeys(boolean joinGame)
    {
        int leftSoftkeyX = Softkeys.STANDARD_LEFT_SOFTKEY_X;
        int rightSoftkeyX = Softkeys.STANDARD_RIGHT_SOFTKEY_X;
        int pos = Softkeys.STANDARD_SOFTKEY_OFFSET;
        if(joinGame)
        {
            Softkeys.setSoftkey(null,JeopardyCanvas.texts.get(5), leftSoftkeyX, rightSoftkeyX, pos);
        }
        else
        {
            Softkeys.setSoftkey(null,JeopardyCanvas.texts.get(3), leftSoftkeyX, rightSoftkeyX, pos);
        }
        
        Softkeys.setSoftkeyListener(this);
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
        // The request goes out before the panel is cleared, so a reply always lands on an empty
        // panel that onGameListUpdate then fills.
        requestGameList();
        gameListPanel.removeAllComponents();
        // Online play shows text 350 while waiting. Local play shows text 329 and also starts the
        // empty-list countdown.
        if(!NetworkGameController.isInLocalMultiplayer())
        {
            emptyListMessage.setText("\n" + JeopardyCanvas.texts.get(350));
        }
        else
        {
            emptyListMessage.setText("\n" + JeopardyCanvas.texts.get(329));
            localTimer = LOCAL_REFRESH;
        }
        setSoftkeys(true);
        PlatformInterface.ShowActivityIndicator(0f);
        // A full poll interval passes before update sends the next request.
        refreshTimer = REFRESH_RATE;
    }

    /**
     * Polling and the local empty-list wait run side by side. With LOCAL_REFRESH 10000 and
     * deltaTime 100, localTimer reaches 0 after 100 frames. From then on the empty message and
     * softkeys are set again every frame until showNotify or the -100 softkey resets it.
     */
    public void update(int deltaTime)
    {
        refreshTimer -= deltaTime;
        if (refreshTimer < 0)
        {
            refreshTimer = REFRESH_RATE;
            requestGameList();
        }
        // check if we are in local multiplayer and the game list is empty
        // start showing the warning message
        if (NetworkGameController.isInLocalMultiplayer())
        {
            // Reads the list the controller already holds; no new request is sent here.
            Vector gameList = NetworkGameController.smNetworkController.getGameList();
            if(gameList.size() == 0)
            {
                if(localTimer > 0)
                    localTimer -= deltaTime;
                if(localTimer <= 0)
                {
                    if (GameScene.gameMode == 5)
                    emptyListMessage.setText(JeopardyCanvas.texts.get(417));
                    else
                    emptyListMessage.setText(JeopardyCanvas.texts.get(416));
                    int leftSoftkeyX = Softkeys.STANDARD_LEFT_SOFTKEY_X;
                    int rightSoftkeyX = Softkeys.STANDARD_RIGHT_SOFTKEY_X;
                    int pos = Softkeys.STANDARD_SOFTKEY_OFFSET;
                    Softkeys.setSoftkey(JeopardyCanvas.texts.get(230),JeopardyCanvas.texts.get(3), leftSoftkeyX, rightSoftkeyX, pos);
                    Softkeys.setSoftkeyListener(this);

                    PlatformInterface.HideActivityIndicator();
                }
            }
        }
    }
}
