/*
 * Aborts whichever network wait is running when the attached component fires: matchmaking in state
 * 22, joining a game in state 21. Other states and the event code are ignored.
 */
package network;

import gui.Component;
import gui.EventListener;

public class NetworkActionListener implements EventListener
{

	@Override
	public void eventCallback( Component c, int event )
	{
		switch ( NetworkGameController.networkGameState )
		{
			case 22:
			{
				NetworkGameController.abortMatchmaking();
			}
			break;

			case 21:
			{
				NetworkGameController.abortJoiningGame();
			}
			break;
		}
	}
}
