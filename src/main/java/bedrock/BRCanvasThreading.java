/*
 * Runs the game loop on one low-priority thread and background loading on others, all through
 * run(). The thread equal to main_thread calls runOnce repeatedly until stopMainThread clears
 * main_thread; any other thread started while GAMESTATEFLAG_LOADING is set runs startLoading and
 * then clears the flag.
 */
package bedrock;

public abstract class BRCanvasThreading extends BRCanvasKeysAndTouch implements Runnable
{
	public static long last_fixed_update_time_ms;
	public static long last_variable_update_time_ms;
	
	/**
	 * volatile so the running loop sees the null written by stopMainThread.
	 */
	public static volatile Thread main_thread = null;
	
	public static final int GAMESTATEFLAG_LOADING				= 0x10000000;
	
	/**
	 * 50 ms, i.e. twenty fixed updates per second.
	 */
	public static final int MS_PER_UPDATE 						= (1000/20);
    
    public static int game_state;
    public static int previous_game_state;
    
    public static void globalStaticReset()
	{
		game_state = 0;
		previous_game_state = 0;
		last_fixed_update_time_ms = 0;
		last_variable_update_time_ms = 0;
		main_thread = null;
	}
	
	@Override
	public void run()
	{
		// Main running loop
		if(Thread.currentThread()==main_thread)
		{
			do
			{
				runOnce();
			} while(main_thread!=null);
		}
		// Loading thread
		else if((game_state&GAMESTATEFLAG_LOADING)!=0)
		{
			startLoading();
			game_state &= ~GAMESTATEFLAG_LOADING;
		}
	}
	
	public abstract void runOnce();
	
	public void startLoading() {}
	
	public void startMainThread()
    {
		if(main_thread==null)
		{
			initKeysAndTouch();
			initInterrupts();

	        main_thread = new Thread(this);
	        main_thread.setPriority(Thread.MIN_PRIORITY);
	        main_thread.start();

	        last_fixed_update_time_ms = System.currentTimeMillis();
	        last_variable_update_time_ms = last_fixed_update_time_ms;
		}
    }
	
	public void stopMainThread()
    {
		main_thread = null;
    }
}
