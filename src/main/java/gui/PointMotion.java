package gui;

/**
 * Emulates a punctual variation of a value from an origin value to 0, with a specified ammount of time. The motion can
 * be repeated (i.e. used for idle hovering animations).
 */

public final class PointMotion {
   /**
    * Magnitude of the origin value. The sign is kept in negative so the integer maths only sees
    * non-negative numbers.
    */
   private int   ex;

   private boolean justLooped;

   private boolean negative;

   private int     originalTimer;

   private int     pointLoopCount;

   private int     power;

   private boolean powerOfTwo;

   private int     px;

   private int     timer;

   /**
    * Creates a new instance of PointMotion.
    *
    * @param value the origin value.
    * @param timer the time (in milliseconds) to execute the motion.
    * @param loopCount the number of times the motion must be repeated.
    */
   public PointMotion(int value, int timer, int loopCount) {
      init(value, timer, loopCount);
   }

   /**
    * Gets the remaining number of loops to be perform by the animation.
    *
    * @return the remaining number of loops to be perform by the animation.
    */
   public final int getRemainingLoopCount() {
      return pointLoopCount;
   }

   /**
    * Gets the value to be applied to the animation.
    *
    * @return the value to be applied to the animation.
    */
   public final int getValue() {
      return px;
   }

   /**
    * Indicates if the last point motion loop just started.
    *
    * @return <code>true</code> if the last point motion loop just started; <code>false</code> otherwise.
    */
   public final boolean hasJustLooped() {
      return justLooped;
   }

   /**
    * Initializes the motion with the given values
    *
    * @param value the origin value.
    * @param timer the time (in milliseconds) to execute the motion.
    * @param loopCount the number of times the motion must be repeated.
    */
   public final void init(int value, int timer, int loopCount) {
      // Example: value -40 with timer 1024 gives power 10. After update(256), timer is 768, px =
      // 40 - (768 * 40 >> 10) = 10, returned as -10. timer times the magnitude must fit in an int.
      px = 0;
      negative = (value < 0);
      ex = (negative ? (-value) : value);

      originalTimer = timer;
      this.timer = timer;

      // Also true for timer 0; update then does nothing and reports finished.
      powerOfTwo = (((timer - 1) & timer) == 0);
      pointLoopCount = loopCount;
      justLooped = false;

      // binary search
      if (powerOfTwo) {
         // Finds the index of the single set bit. 1024 matches only the 8 and 2 masks, giving 10.
         power = ((timer & 0xFFFF0000) != 0 ? 16 : 0);
         power |= ((timer & 0xFF00FF00) != 0 ? 8 : 0);
         power |= ((timer & 0xF0F0F0F0) != 0 ? 4 : 0);
         power |= ((timer & 0xCCCCCCCC) != 0 ? 2 : 0);
         power |= ((timer & 0xAAAAAAAA) != 0 ? 1 : 0);
      }
   }

   /**
    * Updates the animation
    *
    * @param deltaTime the time elapsed since the last time the method was called.
    *
    * @return <code>true</code> if the motion has reached its end value; <code>false</code> otherwise.
    */
   public final boolean update(int deltaTime) {
      // loopCount 0 runs once and stops at the end value, a positive count repeats that many more
      // times, and a negative count repeats forever. On a wrap the overshoot is kept, so px
      // restarts near 0.
      boolean finished = true;
		
      justLooped = false;

      if (timer > 0) {
         finished = false;
         timer -= deltaTime;

         if (timer <= 0) {
            if (pointLoopCount == 0) {
               timer = 0;
            } else {
               if (pointLoopCount > 0) {
                  pointLoopCount--;
               }

               timer += originalTimer;
               justLooped = true;
            }
         }

         px = ex - ((powerOfTwo) ? ((timer * ex) >> power) : ((timer * ex) / originalTimer));

         // Reached only when the timer hits 0 on the final run; a wrap resets the timer and px
         // falls back.
         finished = (timer == 0);

         if (negative) {
            px = -px;
         }
      }

      return finished;
   }
}
