package jeopardy2010.customgui;

import gui.Label;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.Utils;

import jg.util.text.RichFont;

/**
 * Single line text scroller that moves the text from the right to the left and then repeats the scroll.
 */
public class SingleLineTextScroller extends Label
{
	private static final int INIT_START_TIMER = 1000;
	
	// track the scroll-timer in ms
	private int timer;
	// milliseconds that pass until the scroller begins to scroll the text
	private int startTimer;
	// text width in pixels
	private int textLength;
	
	// horizontal scroll offset of the text
	private int scrollXOffset;
	// how many milliseconds have to pass before the text is moved one x pixel
	private int intMsPerPixelMoveSpeed;
	// this represents the y position on the scroller (int, no fp!)
	private int intTextBaselineY;
	
	// temp for saving graphics.getClip() Bounds
	private int[] graphicsClipTempBounds;
	
	/**
	 * 
	 * @param font text font for text
	 * @param text the initial text that displayed by the scroller - changes can be done with setText
	 * @param bounds screen position and dimension [0]=x, [1]=y, [2]=width, [3]=height
	 * @param intTextBaselineY Y thats used as baseline for the text scrolling. a negative value centers the text vertically in <code>bounds</code>
	 * @param intMsPerPixelMoveSpeed milliseconds that have to pass to move the text 1 pixel in the scroller window
	 */
	public SingleLineTextScroller(RichFont font, String text, int[] bounds, int intTextBaselineY, int intMsPerPixelMoveSpeed)
	{
		super(font, text, bounds[0], bounds[1], bounds[2], bounds[3]);
		this.intTextBaselineY = intTextBaselineY;
		this.intMsPerPixelMoveSpeed = intMsPerPixelMoveSpeed;
		setText(text);
		graphicsClipTempBounds = new int[4];
	}
	
	/**
	 * Deliberately empty so the scroller keeps the bounds given to the constructor, whatever the
	 * text width.
	 */
	public void autoResizeWidthHeight()
	{
		// avoid default Label behaviour! we don't want to change the scroller size!
	}
	
	public void paint(Graphics g)
	{
		if (text != null)
		{
			// Text that fits is drawn unclipped at x and never scrolls.
			if (textLength > width)
			{
				// Save the current clip, narrow it to the scroller's width, and restore it
				// afterwards so later painting is not clipped.
				Utils.setGraphicsClipToArray(g, graphicsClipTempBounds);
				int tempX = x;
				g.setClip(x, graphicsClipTempBounds[1], width, graphicsClipTempBounds[3]);
				this.labelFont.drawText(g, text, scrollXOffset + tempX, intTextBaselineY, 0x24);
				Utils.setGraphicsClipFromArray(g, graphicsClipTempBounds);
			}
			else
			{
				this.labelFont.drawText(g, text, x, intTextBaselineY, 0x24);
			}
		}
	}
	
	public void resetScrollXOffset()
	{
		startTimer = INIT_START_TIMER;
		scrollXOffset = 0;
	}
	
	public void setText(String text)
	{
		this.text = text;
		// Null or empty text leaves the measured width, baseline and timers as they were.
		if (this.text != null && this.text.length() != 0)
		{
			textLength = labelFont.getWidth(this.text);
			int fontHeight = labelFont.getHeight(this.text);
			if (intTextBaselineY < 0)
				intTextBaselineY = this.y + this.height - ((this.height - fontHeight) >> 1);
			this.startTimer = INIT_START_TIMER;
			this.timer = 0;
			scrollXOffset = 0;
		}
	}
	
	public void update(int delta)
	{
		// only scroll if we have a text and it is too wide for the scroller
		if (text != null && textLength > width)
		{
			if (startTimer > 0)
			{
				startTimer -= delta;
			}
			else
			{
				timer += delta;
				// Consumes the whole delta, e.g. 20 ms per pixel and delta 65 moves 3 pixels and
				// keeps 5 ms. intMsPerPixelMoveSpeed must be positive or this loop never ends.
				while (timer > intMsPerPixelMoveSpeed)
				{
					scrollXOffset--;
					timer -= intMsPerPixelMoveSpeed;
				}
				// detect the end
				if (scrollXOffset < -textLength)
				{
					// restart from the right edge
					scrollXOffset = width;
				}
			}
		}
	}
	
}
