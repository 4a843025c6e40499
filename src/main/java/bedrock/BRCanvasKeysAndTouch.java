package bedrock;

public abstract class BRCanvasKeysAndTouch extends BRCanvasInterrupts
{
	public void initKeysAndTouch()
	{
	}
	
	// Receives the bitflag mapped to a key code, or -1 when the key code is unmapped.
	public abstract void keyAction(int keyOrderCode, boolean keyPressed);
	
	public void keyPressed(int keyCode)
	{
		keyAction(findKeyBitflag(keyCode), true);
	}
	public void keyReleased(int keyCode)
	{
		keyAction(findKeyBitflag(keyCode), false);
	}
	
	
	// Implementation near-analogues for touch-enabled devices.
	public void pointerPressed(int x, int y)
	{
		pointerAction(x, y, true);
	}
	public void pointerReleased(int x, int y)
	{
		pointerAction(x, y, false);
	}
	public abstract void pointerAction(int x, int y, boolean pointerPressed);

	
	// internal_key_mappings holds pairs of (key code, bitflag).
	public int findKeyBitflag(int keyCode)
	{
		// Returns -1 when there is no mapping table or no matching key.
		if (internal_key_mappings != null)
		{
			// Only even indices are compared, so a bitflag equal to a key code is never mistaken
			// for a key. The first matching pair wins.
			for (int i = 0; i < internal_key_mappings.length; i += 2)
			{
				if (keyCode == internal_key_mappings[i])
				{
					i ++;
					return internal_key_mappings[i];
				}
			}
		}
		return -1;
	}
}
