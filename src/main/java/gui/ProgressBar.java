/*
 * Stores a value clamped to between 0 and the maximum, and keeps progressX, the filled width in
 * pixels, in step with it; pointer input is ignored.
 */
package gui;

public class ProgressBar extends Component implements Constants {
   private int currentValue;

   private int maximumValue;

   private int progressX;

   public ProgressBar() {
      type = 9;

      setMaximumValue(100);
   }

   public int getProgressValueX() {
      return progressX;
   }

   @Override
   public boolean handlePointer(int pointerX, int pointerY, int type) {
      return false;
   }

   public void setMaximumValue(int maximumValue) {
      this.maximumValue = maximumValue;

      if (currentValue > this.maximumValue) {
         currentValue = this.maximumValue;
      }

      // Example: value 30, width 200 and maximum 100 give 60. It uses the width at call time, so
      // it changes only when a value or maximum is set.
      progressX = (currentValue * width) / this.maximumValue;
      componentSetFullRepaint();
   }

   public void setValue(int value) {
      currentValue = value;

      if (currentValue < 0) {
         currentValue = 0;
      }

      if (currentValue > maximumValue) {
         currentValue = maximumValue;
      }

      progressX = (currentValue * width) / maximumValue;

      componentSetFullRepaint();
   }
}
