/*
 * Adds an empty, overridable initInterrupts step on top of BRCanvasSound.
 */
package bedrock;

public abstract class BRCanvasInterrupts extends BRCanvasSound
{
	public void initInterrupts()
	{
	}
}
