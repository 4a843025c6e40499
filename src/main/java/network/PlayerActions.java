/*
 * Holds action queues as Vectors: one for wheel actions and an array of 20 more, each created
 * empty in the constructor.
 */
package network;

import java.util.Vector;

public class PlayerActions {
	public Vector mWheelActionQueue;
	public Vector mActionQueue[];

	public PlayerActions() {
		mActionQueue = new Vector[20];
		mWheelActionQueue = new Vector();
		for (int i = 0; i < mActionQueue.length; i++) {
			mActionQueue[i] = new Vector();
		}
	}
}
