package gui;

/**
 * Slider component.
 *
 * @see Component
 */
public class Slider extends Component implements gui.Constants {
    /**
	 * Entire slider range minimum value.
	 */
	public int minValue;
	/**
	 * Entire slider range maximum value.
	 */
	public int maxValue;
	/**
	 * Current value.
	 */
	public int currentValue;
	/**
	 * Current thumb size.
	 */
	public int thumbSize;
	/**
	 * Current thumb half size.
	 */
	public int thumbSizeHalf;
	/**
	 * Current thumb position.
	 */
	public int thumbPositionX;



	/**
	 * Creates slider component in location with specified size.
	 * @param px slider location X
	 * @param py slider location Y
	 * @param width slider width
	 * @param height slider height
	 */
	public Slider(int px, int py, int width, int height) {
		type = 2;

		setPosition(px, py);
		// Order matters: size and thumb size must be set before setRange, whose setValue call
		// computes thumbPositionX from width and thumbSize.
		setSize(width, height);
        setThumbSize(10);
        setRange(0, 100);
        setValue(0);
    }


	/**
	 * Retrieves current thumb position.
	 * @return thumb position
	 */
	public int getThumbPosition() {
		return thumbPositionX;
    }

	/**
	 * Retrieves current thumb size.
	 * @return thumb size
	 */
	public int getThumbSize() {
		return thumbSize;
    }

	/**
	 * Retrieves current slider value.
	 * @return slider value
	 */
	public int getValue() {
		return currentValue;
    }
    
    @Override
    public boolean handleKey(int key, int action) {
        boolean res = false;
        
        // Keys are ignored in state 3. A step only happens, and the listener only fires, when the
        // value is not already at the bound.
        if (state != 3) {
            if (action == 1) {
                if (key == -1) {
                    if (currentValue > minValue) {
                        res = true;
                        setValue(currentValue - 1);
                        // Call the listener
                        if (listener != null) {
                            listener.eventCallback(this, 1);
                        }
                    }
                } else if (key == -2) {
                    if (currentValue < maxValue) {
                        res = true;
                        setValue(currentValue + 1);
                        // Call the listener
                        if (listener != null) {
                            listener.eventCallback(this, 1);
                        }
                    }
                }

            }
        }
        return res;
    }

	/**
	 * Processes all incoming pointer events.
	 *
	 * @param px pointer x-coordinate
	 * @param py pointer y-coordinate
	 * @param action pointer action that generated the event
     * @return event has been handled
	 */
	@Override
	public boolean handlePointer(int px, int py, int action) {
		boolean res = false;

        // Pointer input is processed only when the base component handles it first.
        if (super.handlePointer(px, py, action)) {
            res = true;
        } else {
			return res;
        }
        
		if (state != 3) {
            // Release
            if (action == 1) {
                // Calculate new value and set it
                int value = (((px - x - thumbSizeHalf) * (Math.abs(maxValue - minValue) ) / (width - thumbSize)) + minValue);
                if (value < minValue) {
                    value = minValue;
                }
                if (value > maxValue) {
                    value = maxValue;
                }
                // Check if value was changed
                if (currentValue != value) {
                    setValue(value);
                    // Call the listener
                    if (listener != null) {
                        listener.eventCallback(this, 1);
                        }
                }
            }
		}
		return res;
	}

	/**
	 * Sets slider range; the bounds are swapped if given in reverse order.
	 * @param minimum minimum value
	 * @param range maximum value
	 */
	public void setRange(int minimum, int range) {
		// Reversed bounds are swapped, so (100, 0) becomes 0..100.
		if (minimum > range) {
			int tmp = range;
			range = minimum;
			minimum = tmp;
        }

        // Equal bounds are rejected because the thumb formula divides by max - min.
        if (minimum == range) {
            throw new IllegalArgumentException("Minimum is equal to Maximum");
        }

		minValue = minimum;
        maxValue = range;
        // Re-clamps the current value into the new range and recomputes the thumb.
        setValue(currentValue);
    }

	/**
	 * Sets thumb size.
	 * @param newThumbSize size to be set
	 */
	public void setThumbSize(int newThumbSize) {
		thumbSize = newThumbSize;
        // Odd sizes round down, so 11 gives 5.
        thumbSizeHalf = (thumbSize >> 1);
    }

	/**
	 * Sets new slider value (handles bounds).
	 * @param value slider value
	 */
	public void setValue(int value) {
		currentValue = value;
        if (currentValue < minValue) {
            currentValue = minValue;
        }
        if (currentValue > maxValue) {
            currentValue = maxValue;
        }
        // Calculate thumb position
		thumbPositionX = (thumbSizeHalf + ((currentValue - minValue) * (width - thumbSize) / (Math.abs(maxValue - minValue))));
    }
}
