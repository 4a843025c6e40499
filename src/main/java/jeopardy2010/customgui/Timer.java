/*
 * Countdown component that ignores keys and pointer input; update subtracts elapsed time and
 * notifies the listener with event 102 when the count reaches zero.
 */
package jeopardy2010.customgui;

import gui.Component;

/**
 * Custom GUI component.
 */
public class Timer extends Component implements JeopardyComponentConstants
{
	public static final int	TIMER_SIZE_LARGE		= 0;
	public static final int	TIMER_SIZE_SMALL		= 1;
	
	public static final int	TIMER_MAX_PROGRESS		= 5;
	
	int		timerMs, maxTimer, timerSize;
	
	public Timer(int size)
	{
		this.timerSize = size;
		this.type = 106;
	}
	
	public int getCurrentTimer()
	{
		return this.timerMs;
	}
	
	public int getMaxTimer()
	{
		return this.maxTimer;
	}
	
	public boolean handleKey(int key, int action)
	{
		return false;
	}
	
	public boolean handlePointer(int xp, int yp, int action)
	{
		return false;
	}
	
	public void setMaxTimerValue(int value)
	{
		this.maxTimer = value;
	}
	
	public void setTimerValue(int value)
	{
		this.timerMs = value;
		// The value is clamped to maxTimer, so set the maximum first; while maxTimer is 0, any
		// positive value becomes 0.
		if (this.timerMs > this.maxTimer)
			this.timerMs = this.maxTimer;
	}
	
	public void update(int deltaTime)
	{
		// Only a positive count runs down, so the event fires once; for example, 30 ms left and a
		// delta of 50 leaves -20 and notifies.
		if (this.timerMs > 0)
		{
			this.timerMs -= deltaTime;
			if (this.timerMs <= 0)
			{
				// notify that the time is up
				if (listener != null)
					listener.eventCallback(this, 102);
			}
		}
	}
}
