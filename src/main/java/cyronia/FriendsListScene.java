/*
 * Shows the player's friends in a scrollable list and keeps that list fresh while the scene is
 * visible. The constructor registers the scene as the friend-list listener. showNotify then sets
 * the softkeys and sends the first request, and update repeats the request each time REFRESH_TIME
 * milliseconds of frame time have passed. The network layer answers through onFriendListUpdate,
 * which rebuilds one FriendListItem per entry, or raises a flag so paint shows a fallback label
 * instead. A softkey or item event ends the scene, and exitCode plus selectedFriend tell the
 * caller what was picked.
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

import jeopardy2010.JeopardyCanvas;
import jeopardy2010.Resources;
import jeopardy2010.Softkeys;

import network.Listeners.FriendListListener;
import network.NetworkGameController;

import networkservice.FriendListEntry;
import networkservice.NetworkServiceController;

import scene.Scene;

public class FriendsListScene extends Scene implements EventListener, FriendListListener
{

    /**
     * Stays null until the first non-empty list arrives. An empty list clears the panel but leaves
     * the previous array in place.
     */
    private FriendListItem[] friendslistItems;
    private int interItemsGap = 10;
    private Desktop desktop;
    private Panel desktopPanel;
    private Panel firednsListPanel;
    /**
     * Holds LIST_TYPE_NORMAL or LIST_TYPE_INVITE. In invite mode every rebuilt item gets
     * setAction(1).
     */
    private int type;
    public static final int LIST_TYPE_NORMAL = 0;
    public static final int LIST_TYPE_INVITE = 1;
    private Label noFriendsMessage;
    /**
     * Set on each list update. While true, paint draws noFriendsMessage after the desktop.
     */
    private boolean showNoFriendsMessage = false;

    /**
     * Milliseconds left before the next friend-list request. It is counted down in update and
     * reset in showNotify.
     */
    private int timer;
    public static final int REFRESH_TIME = 2*1000;

    /**
     * Row picked by the last item event. It is meant to be read after the scene ends with exit
     * code 6, 7 or 9.
     */
    public FriendListItem selectedFriend = null;

    public FriendsListScene()
    {
        this.name = "FriendsListScene";
        desktop = new Desktop();
        desktopPanel = new Panel(JeopardyCanvas.canvasWidth, JeopardyCanvas.canvasHeight);
        desktopPanel.setPosition(0, 0);
        desktop.addPanel(desktopPanel);

        // Reuses the game-list rectangle from MenuWindowGui, so this list sits where the game list
        // does.
        firednsListPanel = new Panel(MenuWindowGui.gameListPanel.w,MenuWindowGui.gameListPanel.h);
        firednsListPanel.setPosition(MenuWindowGui.gameListPanel.x,MenuWindowGui.gameListPanel.y);
        firednsListPanel.setVerticalScrollable(true);
        firednsListPanel.setScrollBarVisibilityTimer(-1);

        noFriendsMessage = new Label(Resources.fontText,JeopardyCanvas.texts.get(327),MenuWindowGui.gameListPanel.x,MenuWindowGui.gameListPanel.y,MenuWindowGui.gameListPanel.w,MenuWindowGui.gameListPanel.h);
        noFriendsMessage.setAlignment(Graphics.VCENTER);

        desktopPanel.addComponent(firednsListPanel);
        type = LIST_TYPE_NORMAL;
        // Registering here means onFriendListUpdate is called whenever the network layer delivers
        // a list, even before the first showNotify.
        NetworkGameController.setFriendListListener(this);
        timer = REFRESH_TIME;

    }

    /**
     * No list is returned here; the answer comes back later through onFriendListUpdate.
     */
    private void requestFriendsList()
    {
        // state 5 requests the friend list
        NetworkGameController.setNetworkGameState(5);
    }

    /**
     * Softkey tags are checked first: -101 ends with exit code 0 and -100 with exit code 5. Any
     * other source is matched against the items. For a match, eventType 0, 1 and 2 give exit codes
     * 6, 7 and 9. Any other event type still terminates but keeps the previous exitCode.
     */
    public void eventCallback(Component eventSource, int eventType)
    {
        // check the source: component or softkey?
        if (eventSource.tag == -101)
        {
            this.terminate = true;
            this.exitCode = 0;
        }
        else if (eventSource.tag == -100)
        {
            this.terminate = true;
            this.exitCode = 5;
            
        }
        else
        {
            for (int i = 0; i < friendslistItems.length; i++)
            {
                if (eventSource.equals(friendslistItems[i]))
                {
                    selectedFriend = friendslistItems[i];
                    this.terminate = true;
                    
                    if(eventType == 0)
                    {
                        exitCode = 6;
                    }
                    else if(eventType == 1)
                    {
                        exitCode = 7;
                    }
                    else if(eventType == 2)
                    {
                        exitCode = 9;
                    }
                    break;
                }
            }
        }
    }

    public int getListType()
    {
        return type;
    }

    @Override
    public void handlePointerClicked(int x, int y)
    {
        // The three pointer handlers pass the same coordinates to both the desktop and the
        // softkeys. They use 2 for click, 1 for press and 0 for release.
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
     * Clearing first means stale rows never survive a refresh. Rows stack from y 0, each placed
     * FriendListItem.getHeight() plus interItemsGap below the last one; with a height of 40 they
     * land at 0, 50 and 100.
     */
    public void onFriendListUpdate()
    {
        firednsListPanel.removeAllComponents();
        // The cast is needed to reach getFriendList, which the plain controller reference does not
        // expose here.
        Vector friendsList = ((NetworkServiceController) NetworkGameController.smNetworkController).getFriendList();
        if(friendsList.size() == 0)
        {
            showNoFriendsMessage = true;
        }
        else
        {
            showNoFriendsMessage = false;
            friendslistItems = new FriendListItem[friendsList.size()];
            int yposition = 0;
            for (int i = 0; i < friendsList.size(); i++)
            {

                String username = ((FriendListEntry)friendsList.elementAt(i)).name;
                int status = ((FriendListEntry)friendsList.elementAt(i)).status;
                // The entry's flags value is handed to the item as its game role.
                int gameRole = ((FriendListEntry)friendsList.elementAt(i)).flags;

                int scrollBarWidth = firednsListPanel.getVerticalScrollbar().width;
                // Rows are narrowed by the scrollbar width so they do not sit under the vertical
                // scrollbar.
                int w = MenuWindowGui.gameListPanel.w - scrollBarWidth;
                friendslistItems[i] = new FriendListItem(0,yposition,w,username,status,gameRole);
                friendslistItems[i].setListener(this);
                if(type == LIST_TYPE_INVITE)
                {
                    friendslistItems[i].setAction(1);
                }
                firednsListPanel.addComponent(friendslistItems[i]);
                yposition += FriendListItem.getHeight() + interItemsGap;
            }
        }
    }

    /**
     * Layers are drawn back to front, so the desktop covers the frame and the fallback label goes
     * on top of everything.
     */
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
        if(showNoFriendsMessage)
            noFriendsMessage.paint(g);
    }

    /**
     * The new type only affects items built on the next list update; existing rows keep their
     * action.
     */
    public void setListType(int newType)
    {
        type = newType;
        setSoftkeys();
    }

    /**
     * Both softkeys get labels here. Because the listener is this scene, their presses arrive in
     * eventCallback with tags -101 and -100.
     */
    public void setSoftkeys()
    {
        int leftSoftkeyX = Softkeys.STANDARD_LEFT_SOFTKEY_X;
        int rightSoftkeyX = Softkeys.STANDARD_RIGHT_SOFTKEY_X;
        int pos = Softkeys.STANDARD_SOFTKEY_OFFSET;
        Softkeys.setSoftkey(JeopardyCanvas.texts.get(379),JeopardyCanvas.texts.get(3), leftSoftkeyX, rightSoftkeyX, pos);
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
        setSoftkeys();
        // Requests at once on show and restarts the timer, so the next automatic request comes a
        // full REFRESH_TIME later.
        requestFriendsList();
        timer = REFRESH_TIME;
    }

    /**
     * The request fires only when the timer goes below zero. With deltaTime 50, after 40 frames
     * timer is exactly 0, so the request comes on frame 41, at -50, and then resets to 2000.
     */
    public void update(int deltaTime)
    {
        timer -= deltaTime;
        if(timer < 0)
        {
            timer = REFRESH_TIME;
            requestFriendsList();
        }
    }

}
