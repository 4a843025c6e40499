/*
 * Plain holder for three float values copied from the constructor: state, velocity and spin
 * counter.
 */
package network;

public class WheelAction {
	public float state;
	public float velocity;
	public float spinCounter;

	public WheelAction(float mState, float mVelocity, float mSpinCounter) {
		state = mState;
		velocity = mVelocity;
		spinCounter = mSpinCounter;
	}
}
