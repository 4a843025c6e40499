/*
 * Holds an integer event id and an optional parameter array that stays null when the one-argument
 * constructor is used.
 */
package network;

public class Event {

	public Object[] params;
	public int id;
	
	
	public Event(int id) {
		this.id = id;
	}

	public Event(int id, Object[] params) {
		this.id = id;
		this.params = params;

	}
	
	
}
