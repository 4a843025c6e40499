package jg.input;

/**
* The key state that the {@link PointerInputKeyManager} keeps for a keycode
* while it is pressed through a pointer input region.
* <p>
* This class is meant for internal use of the pointer input modules.
*/
public class PointerInputKeyManagerKeyState
{
	/**
	* The keycode this state belongs to.
	*/
	public byte keycode;

	/**
	* Whether the key was pressed by the current event.
	*/
	public boolean pressed;
	
	/**
	* Whether the key was released by the current event.
	*/
	public boolean released;
	
	/**
	* Whether the key is currently held down.
	*/
	public boolean wasPressed;

	/**
	* Keeps up with which of the touch ids are pressed against this state.
	* <p>
	* This allows the state to report as released only when all of the IDs are
	* removed.
	*/
	public boolean[] wasPressedId;
	
	/**
	* Created only by the key manager.
	*/
	PointerInputKeyManagerKeyState() {	}

}
