package gui;

import javax.microedition.lcdui.Graphics;

/*
 * Manages and paints scrollbars
 */
public class Scrollbar extends Component implements Constants {

    /**
     * Public and mutable; globalStaticReset puts it back to 8.
     */
    public static int THUMB_THICKNESS = 8;
	private int currentValue;
    private int maximumValue;
	private int thumbHeight;
	private int thumbWidth;
	private int thumbX;
	private int thumbY;
	private int visibleAmount;
	private boolean verticalScroll;

	/**
	 * Creates vertical or horizontal scroll bar.
	 *
	 * @param isVertical flag indicating if this is a vertical scroll bar.
	 */
	public Scrollbar(boolean isVertical) {
		type = 8;
		verticalScroll = isVertical;
        // Gives the range a nonzero default, because determineThumbPosition divides by
        // maximumValue or by maximumValue - visibleAmount.
        setMaximumValue(100);
    }

    /**
	 * Determines thumb position according to the current value and viewport.
	 */
	private void determineThumbPosition() {
		if (verticalScroll){
            if (maximumValue > visibleAmount){
				// Maps currentValue from 0..(max - visible) onto 0..(height - thumbHeight). With
				// height 100, thumbHeight 20, max 50, visible 10 and value 40, this gives 40*80/40
				// = 80. The result is an offset along the bar and is not added to y.
				thumbY = Math.min(currentValue, maximumValue - visibleAmount)*(height - thumbHeight)/(maximumValue - visibleAmount);
            } else{
				// Used when everything fits. A maximumValue of 0 here throws ArithmeticException.
				thumbY = currentValue*height/maximumValue;
            }
			thumbX = x;
    	} else{
            if (maximumValue > visibleAmount){
				thumbX = Math.min(currentValue, maximumValue - visibleAmount)*(width - thumbWidth)/(maximumValue - visibleAmount);
            } else{
				thumbX = currentValue*width/maximumValue;
            }
			thumbY = y;
		}
	}

	/**
	 * Determines thumb size.
	 */
	private void determineThumbSize() {
		if(verticalScroll){
			// thumb fills the whole bar when everything is visible
			thumbHeight = (visibleAmount < maximumValue) ? ((visibleAmount*height)/maximumValue) : height;
            // if too small set to some arbitrary size
            if (thumbHeight < 5){
                thumbHeight = 15;
            }
			thumbWidth = width;
        } else{
            // A horizontal thumb has no minimum length.
            thumbWidth = (visibleAmount < maximumValue) ? ((visibleAmount*width)/maximumValue) : width;
			thumbHeight = height;
        }
	}

    public static void globalStaticReset(){
        THUMB_THICKNESS = 8;
    }

    /**
	 * Returns true if scroller can scroll down, false otherwise.<p>
	 * @return true if scroller can scroll down, false otherwise.
     */
    public boolean canScrollDown(){
		// Always false for a horizontal bar. The bound is maximumValue, not maximumValue -
		// visibleAmount.
		return (verticalScroll == false) ? false : currentValue < maximumValue;
	}

	/**
	 * Returns true if scroller can scroll up, false otherwise.<p>
	 * @return true if scroller can scroll up, false otherwise.
     */
	public boolean canScrollUp(){
		return (verticalScroll == false) ? false : currentValue > 0;
	}

    public int getThumbHeight() {
    	return thumbHeight;
    }

	public int getThumbWidth() {
		return thumbWidth;
    }

    public int getThumbX() {
    	return thumbX;
    }

	public int getThumbY() {
		return thumbY;
    }

    /**
	 * Returns true if this scroller is a vertical scroll bar.
	 * Otherwise, it is is a horizontal scroll bar.
	 * @return true if this scroller is a vertical scroll bar.
     */
    public boolean isVertical(){
        return verticalScroll;
    }

    @Override
    public void paint(Graphics g) {
		// The bar is painted only when the thumb is shorter than the bar. A thumb equal to the bar
		// means everything is visible.
		if((verticalScroll) && (thumbHeight < height) || (!verticalScroll) && (thumbWidth < width)) {
			super.paint(g);
        }
	}

    /**
	 * Sets the maximum value of the scroll bar.
	 * @param max The maximum value for this scroller.
     */
    public void setMaximumValue(int max) {
		maximumValue = max;
		// Recomputes only the thumb size. The position is refreshed on the next setValue or
		// setSize.
		determineThumbSize();
	}

    @Override
    public void setSize(int w, int h) {
        // The requested width is ignored, and the bar always takes GameGui.SCROLLBAR_BG_WIDTH.
        super.setSize(GameGui.SCROLLBAR_BG_WIDTH, h);
		determineThumbSize();
		determineThumbPosition();
	}

    /**
	 * Sets the current value of the scroll bar.
	 * The current value of the scrollbar must be between
	 * the minimum and maximum values, inclusive; otherwise,
	 * the value is set to the minimum or maximum, whichever
	 * is closer.
	 * @param value the new value of the scroll bar
    */
	public void setValue(int value) {
		// The minimum is fixed at 0.
		currentValue = value;
		if(currentValue < 0)
			currentValue = 0;
		if(currentValue > maximumValue)
			currentValue = maximumValue;
		determineThumbPosition();
    }

    /**
	 * Sets the current viewport size.
	 * @param itemViewport viewport size in number of items.
    */
	public void setVisibleViewportSize(int itemViewport) {
		visibleAmount = itemViewport;
        // Only the size is recomputed here. Call setValue afterwards to move the thumb.
        determineThumbSize();
    }
}
