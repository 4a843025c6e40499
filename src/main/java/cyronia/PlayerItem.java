/*
 * Represents one row of a lobby player list: a component sized to MenuWindowGui.lobbyItem that
 * draws a name label and holds a status code and an action code. A release inside the row is split
 * by x position into a change-status event left of the label or a change-action event near the
 * right edge, and the event is sent to the listener. getActionOnStatus gives the action a row
 * should offer for a given status. changeStatus and changeAction each set their own field without
 * recomputing the other.
 */
package cyronia;

import gui.Component;
import gui.Constants;
import gui.Label;
import gui.MenuWindowGui;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.Resources;

import network.NetworkGameController;

public class PlayerItem extends Component implements Constants{

    /**
     * Status codes; -1 sits below STATUS_EMPTY, and getActionOnStatus treats it the same way as
     * empty and offline.
     */
    public static final int STATUS_ONLINE = -1;
    public static final int STATUS_EMPTY = 0;
    public static final int STATUS_OFFLINE = 1;
    public static final int STATUS_WAIT = 2;
    public static final int STATUS_READY = 3;

    public static final int EVENT_ID_CHANGE_STATUS = 1;
    public static final int EVENT_ID_CHANGE_ACTION = 2;

    public static final int ACTION_CONFIRM = 0;
    public static final int ACTION_NONE = 1;
    public static final int ACTION_INVITE = 2;
    public static final int ACTION_UNINVITE = 3;

    private Label label;
    private int status;
    private int action;

    public PlayerItem(int x, int y){
        this.type = 18;
        initItem(STATUS_EMPTY, "", ACTION_INVITE, x, y);
    }

    public PlayerItem(int status, String name, int action, int x, int y){
        this.type = 18;
        initItem(status, name, action, x, y);
    }

    /**
     * Only a network host gets ACTION_INVITE, and only for empty, offline and online slots.
     * Waiting, ready or any other status gives ACTION_NONE, and so does every status in local
     * multiplayer or when this player is not the host.
     */
    public static int getActionOnStatus(int status){
        if(!NetworkGameController.isInLocalMultiplayer()
                && NetworkGameController.smNetworkController.isHost()){
            switch (status){
                case PlayerItem.STATUS_EMPTY:
                case PlayerItem.STATUS_OFFLINE:
                case PlayerItem.STATUS_ONLINE:
                    return PlayerItem.ACTION_INVITE;
                default:
                    return PlayerItem.ACTION_NONE;
            }
        }else{
            return PlayerItem.ACTION_NONE;
        }
    }

    private void initItem(int status, String userName, int action, int x, int y){
        this.status = status;
        String s;
        if(userName == null){
            s = "";
        }else{
            s = userName;
        }
        // The label's box is the layout offset plus the item's own x and y, so label.x is in the
        // same coordinates as the pointer and handlePointer can compare the two directly.
        label = new Label(
                Resources.fontGui, s,
                MenuWindowGui.lobbyPlayerName.x + x, MenuWindowGui.lobbyPlayerName.y + y,
                MenuWindowGui.lobbyPlayerName.w, MenuWindowGui.lobbyPlayerName.h
        );
        label.setAlignment(6);
        this.action = action;
        setPosition(x, y);
        setSize(MenuWindowGui.lobbyItem.w, MenuWindowGui.lobbyItem.h);
    }

    public void changeAction(int newAction){
        action = newAction;
    }

    public void changeStatus(int newStatus){
        status = newStatus;
    }

    public int getAction(){
        return action;
    }

    public int getStatus(){
        return status;
    }

    @Override
    public boolean handlePointer(int cX, int cY, int util){
        // Acts only when the base class accepts the point, state is not 3 and util is 0, which is
        // the value the scenes pass on a pointer release.
        if(super.handlePointer(cX, cY, util) && state != 3){
            if(util == 0){
                if(listener != null){
                    // A hit left of the label changes status; otherwise, if an action is offered,
                    // the rightmost two icon widths change the action. With x 0, width 200 and
                    // icon width 16 that zone starts past 168. A hit between the two returns
                    // false. With no listener, any release in the item returns true without an
                    // event.
                    if(cX < label.x){
                        listener.eventCallback(this, EVENT_ID_CHANGE_STATUS);
                    }else if(action != ACTION_NONE && cX > x + width -
                            (MenuWindowGui.itemRightIcon.w << 1)){
                        listener.eventCallback(this, EVENT_ID_CHANGE_ACTION);
                    }else{
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void paint(Graphics g){
        super.paint(g);
        label.paint(g);
    }

}
