/*
 * One row in the list of joinable games, drawn as a list background with the game's name. It
 * reports a pointer release to its listener as event 0.
 */
package cyronia;

import gui.Component;
import gui.Constants;
import gui.Label;
import gui.MenuWindowGui;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.Resources;
import jeopardy2010.customgui.GobButton;

public class GameListItem extends Component implements Constants
{

    String name;
    private GobButton joinButton;
    private Label label;

    /**
     * Takes the game-list panel's width and the lobby item's height. The label starts 10 px in and
     * spans three quarters of that width, so a width of 200 gives a 150 px label.
     */
    public GameListItem(int x, int y, String name)
    {
        this.name = name;
        setPosition(x, y);
        setSize(MenuWindowGui.gameListPanel.w,MenuWindowGui.lobbyItem.h);

        label = new Label(Resources.fontGui,name,x+10,y,width*3/4,height);
        label.setAlignment(Graphics.VCENTER | Graphics.LEFT);

        visible = true;
    }

    public static int getHeight()
    {
        return MenuWindowGui.getItemHeight();
    }

    /**
     * Reports only when the base class accepts the pointer, state is not 3 and the action is a
     * release (0). Only then does it return true to consume the event.
     */
    public boolean handlePointer(int x, int y, int action)
    {
        if (super.handlePointer(x, y, action))
        {
            if (this.state != 3)
            {
                if (action == 0)
                {
                    if (listener != null)
                    {
                        listener.eventCallback(this, 0);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public void paint(Graphics g)
    {
        MenuWindowGui.drawGameListBG(g, x, y, width);
        label.paint(g);
    }

    /**
     * JoinGameScene sends this name as the game to join.
     */
    public String toString()
    {
        return name;
    }
}
