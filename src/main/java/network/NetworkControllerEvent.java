/*
 * Carries one controller event: the controller it came from, a numeric id, and an argument array
 * that stays null when the two-argument constructor is used.
 */
package network;

public class NetworkControllerEvent
{
	// controller reference
	public NetworkController controller;
	// event id
	public int id;
	// event relayed data
	public Object[] params;

	public NetworkControllerEvent( NetworkController controller, int id )
	{
		this.controller = controller;
		this.id = id;
	}

	public NetworkControllerEvent( NetworkController controller, int id, Object[] params )
	{
		this.controller = controller;
		this.id = id;
		this.params = params;
	}
}
