/*
 * Draws a software keyboard on the full canvas and drives its show and hide cycle through static
 * shared state. show and hide only record a request; doUpdateState, called once per tick, moves a
 * state machine through SHOW, SHOWING, SHOWN, HIDE, HIDING and HIDDEN, timing each 500 ms slide
 * from the canvas frame clock. updateBounds then recomputes the anchor side, the keyboard
 * rectangle and the return-key rectangle. paint draws from those values. The pointer handlers
 * hit-test the same rectangles and the fixed symbol grid, inject characters into the canvas, and
 * hide the keyboard when the return key is released.
 */
package jg.platform.iphone;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import jg.JgCanvas;

/**
 * All members are static and the private constructor prevents instances, so every caller shares
 * one keyboard.
 */
public class KeyboardEmulation
{

	/**
	 * 0 = bottom
	 * 1 = right
	 * 2 = top
	 * 3 = left
	 */
	private static int anchorSide;
	/**
	 * Keyboard rectangle in full-canvas coordinates, recomputed by updateBounds on each update
	 * while visible; paint and pointInKeyboard read it.
	 */
	private static int keyboardX;
	private static int keyboardY;
	private static int keyboardWidth;
	private static int keyboardHeight;
	/**
	 * Return-key hit rectangle, also set by updateBounds; its width and height swap for left and
	 * right anchors to match the rotated image.
	 */
	private static int returnKeyX;
	private static int returnKeyY;
	private static int returnKeyWidth;
	private static int returnKeyHeight;
	/**
	 * Set by press and drag when the pointer is over the return key in SHOWN; it selects the
	 * highlighted image and must be true for a release to hide.
	 */
	private static boolean returnKeyPressed;

	/**
	 * Grid origin and cell size are absolute canvas pixels, not offsets from keyboardX/keyboardY,
	 * so the grid neither slides nor rotates with the anchor side; for example, it spans x 5 to
	 * 315 and y 170 to 340.
	 */
	private final static int START_X = 5;
	private final static int START_Y = 170;
	private final static int BUTTON_WIDTH = 31;
	private final static int BUTTON_HEIGHT = 34;

	/**
	 * Five rows of ten characters; a pointer offset divided by the cell size gives column and row,
	 * and the '<' cell is injected as ASCII backspace (8).
	 */
	private static char symbolKeys[][] = {
		{'!','@','#','$','%','^','&','*',' ','<'},
		{'1','2','3','4','5','6','7','8','9','0'},
		{'q','w','e','r','t','y','u','i','o','p'},
		{'a','s','d','f','g','h','j','k','l',':'},
		{'z','x','c','v','b','n','m',',','.','/'}
	};

	/**
	 * Character of the highlighted cell, held as an int, with -1 meaning none, since no char
	 * equals -1.
	 */
	private static int symbolKeyPressed;

	/**
	 * Orientation re-read on each update while visible and compared with layoutOrientation to
	 * choose the anchor side.
	 */
	private static int currentOrientation;
	/**
	 * Set by show and cleared by hide; the state machine leaves HIDDEN only when it is true and
	 * leaves SHOWN when it is false.
	 */
	private static boolean showRequested;
	
	/**
	 * Forces SHOWN into HIDE and is cleared only in HIDDEN, so while show is still requested the
	 * keyboard slides out and back in, rebuilding through initialize.
	 */
	private static boolean sizeChanged;
	
	/** Current keyboard state. */
	private static int state;

	/**
	 * Pending types from show; they become active only when initialize runs on the next SHOW.
	 */
	private static int keyboardType;

	private static int returnKeyType;

	/**
	 * Milliseconds left in the current 500 ms slide, decreased by each tick's elapsed time and
	 * clamped at 0.
	 */
	private static int animationTimeLeft;

	/**
	 * Pixels the keyboard is pushed off-screen toward its anchor side: baseHeight when fully out,
	 * 0 when fully in.
	 */
	private static int slideOffset;

	private static boolean slidingIn;

	/**
	 * Orientation captured by initialize; it fixes the keyboard thickness and the return-key size
	 * until the next SHOW.
	 */
	private static int layoutOrientation;

	/**
	 * Keyboard thickness across its anchor side: 216 or 162, or 0 for an orientation the switch
	 * does not list.
	 */
	private static int baseHeight;

	private static int activeKeyboardType;

	private static int activeReturnKeyType;

	/**
	 * True from HIDE through SHOWN, including both slides; false in SHOW and HIDDEN, where paint
	 * draws nothing and pointInKeyboard rejects every point.
	 */
	private static boolean visible;

	private static Font labelFont;

	private static Image titleImage;

	/**
	 * Nulled by initialize so createReturnKeyImage picks its size again: small for Emergency Call,
	 * large for every other type.
	 */
	private static Font returnKeyFont;

	private static Image returnKeyImage;

	private static Image returnKeyPressedImage;
	
	private KeyboardEmulation()
	{
		
	}
	
	/* Orientations 1 and 3 use the taller keyboard, 2 and 4 the shorter one. */
	private static int heightForOrientation(int orientation)
	{
		int baseHeight = 0;
		switch (orientation) {
			case 1:
			case 3:
				baseHeight = 216;
				break;

			case 2:
			case 4:
				baseHeight = 162;
				break;

			// Any other orientation leaves 0, so the keyboard has no thickness.
			default:
				break;
		}
		return baseHeight;
	}

	/* Screen side the keyboard is anchored to, given the current and the layout orientation. */
	private static int mapAnchorSide(int currentOrientation,
	    int layoutOrientation)
	{
		// The nested cases amount to (current − layout) mod 4: for example, layout 1 with current
		// 2 gives side 1 (right). Pairs that are not listed, including equal orientations, give 0
		// (bottom).
		int result = 0;
		switch (layoutOrientation) {
			case 1:
				switch (currentOrientation) {
					case 2:
						result = 1;
						break;

					case 3:
						result = 2;
						break;

					case 4:
						result = 3;
						break;

				}
				break;

			case 2:
				switch (currentOrientation) {
					case 1:
						result = 3;
						break;

					case 3:
						result = 1;
						break;

					case 4:
						result = 2;
						break;

				}
				break;

			case 3:
				switch (currentOrientation) {
					case 1:
						result = 2;
						break;

					case 2:
						result = 3;
						break;

					case 4:
						result = 1;
						break;

				}
				break;

			case 4:
				switch (currentOrientation) {
					case 1:
						result = 1;
						break;

					case 2:
						result = 2;
						break;

					case 3:
						result = 3;
						break;

				}
				break;

		}
		return result;
	}
	
	/**
	 * Draws a bevelled button of w by h with corner radius r into a new image: light top edges,
	 * dark sides and bottom, a gradient body, and the label drawn twice. colors has eleven
	 * entries; 0x0 to 0x8 shape the bevel and body, 0x9 is the offset label pass and 0xA the main
	 * label.
	 */
	private static Image createButtonImage(int w, int h, int r, String labelText, Font labelFont, int colors[])
    {
	    Image buttonImage = null;
	    
	    Graphics g;
	    
	    if (labelText == null) {
	    	labelText = "";
	    }
	    
	    if (labelFont == null) {
	    	labelFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	    }
	    
	    int labelFontH = labelFont.getHeight();
	    
	    if (w <= 0) {
	    	// With no width given, it is taken from the label, so a 40-pixel label gives 52.
	    	w = labelFont.stringWidth(labelText) + 12;
	    }
	    
	    if (h <= 0) {
	    	// With no height given, it fits two label lines plus 8, so a font height of 16 gives
	    	// 40.
	    	h = labelFontH * 2 + 8;
	    }
	    
	    // The radius is clamped to between 0 and half the smaller side so corner arcs cannot
	    // overlap; for example, r 30 with h 40 becomes 20.
	    if (r < 0) {
	    	r = 0;
	    }
	    if (r > h/2) {
	    	r = h/2;
	    }
	    if (r > w/2) {
	    	r = w/2;
	    }
	    
	    // The default palette has the same bevel and body as createPalette's highlight palette,
	    // but a black label.
	    if (colors == null) {
	    	colors = new int[0xB];
	    	
	    	colors[0x0] = 0xBFC2C6;
	    	colors[0x1] = 0xEAEBED;
	    	colors[0x2] = 0xDCDDE1;
	    	colors[0x3] = 0x434A56;
	    	colors[0x4] = 0x393E45;
	    	colors[0x5] = 0x171B1F;
	    	colors[0x6] = 0xB5B9C0;
	    	colors[0x7] = 0xDBDDE0;
	    	colors[0x8] = 0xB6BAC1;
	    	colors[0x9] = 0xFFFFFF;
	    	colors[0xA] = 0x000000;
	    	
	    }
	    
	    buttonImage = createBlankImage(w, h);
	    
	    g = buttonImage.getGraphics();
	    
	    // Square corners: one-pixel edges in place of arcs.
	    if (r == 0)
	    {

	    	g.setColor(colors[0x1]);
	    	g.fillRect(1,0,w-2,1);
	    	
	    	g.setColor(colors[0x3]);
	    	g.fillRect(0,0,1,h-1);
	    	g.fillRect(w-1,0,1,h-1);
	    	
	    	g.setColor(colors[0x5]);
	    	g.fillRect(0,h-1,w,1);
	    	
	    	JgCanvas.jgCanvas.graphicsFillVerticalGradient(g, 1,1,w-2,h-2,
	    	    colors[0x7], colors[0x8]);
	    	
	    } else {
    	// pw1 is the outer corner-arc diameter and pw2 the inner one a pixel in; r 4 gives 7 and
    	// 5.
    	int pw1 = r*2-1;
    	int pw2 = (r-1)*2-1;
    	
    	/* First row */
    	
    	g.setColor(colors[0x0]);
    	g.fillArc(0           ,0,pw1,pw1,90,90);
    	g.fillArc(w-pw1-1     ,0,pw1,pw1,0,90);
    	
    	g.setColor(colors[0x1]);
    	g.fillRect(r,0,w-r-r,1);
    	
    	/* Second row */
    	
    	g.setColor(colors[0x2]);
    	g.fillArc(1,          1,pw2,pw2,90,90);
    	g.fillArc(w-pw1-1+1,  1,pw2,pw2,0,90);
    	g.fillRect(r,         1,w-r-r,r-1);
    	
    	/* Row three */
    	
    	g.setColor(colors[0x3]);
    	g.fillRect(0,r, 1, h-r-r);
    	g.fillRect(w-1,r, 1, h-r-r);
    	
    	/* Fourth row */
    	
    	g.setColor(colors[0x4]);
    	g.fillArc(0,          h-pw1-1,pw1,pw1,180,90);
    	g.fillArc(w-pw1-1,h-pw1-1,pw1,pw1,270,90);
    	
    	/* Fifth row */
    	
    	g.setColor(colors[0x5]);
    	g.fillRect(r, h-1,w-r-r,1);
    	
    	/* Sixth row */
    	
    	g.setColor(colors[0x6]);
    	g.fillArc(1,          h-pw1-1+1,pw2,pw2,180,90);
    	g.fillArc(w-pw1-1+1,h-pw1-1+1,pw2,pw2,270,90);
    	g.fillRect(r,         h-r,w-r-r,r-1);
    	
    	/* Fill of middle */
    	
    	JgCanvas.jgCanvas.graphicsFillVerticalGradient(g, 1,
    	                          r, w-2,
    	                          h-r-r, colors[0x7], colors[0x8]);
	    }
    	
	    // Clipping to the interior keeps the label off the border and the rounded corners.
	    g.clipRect(2, r+1, w-4, h-r-r-2);
	    g.setFont(labelFont);
    	
    	int textCenterX = w/2;
    	int textY = (h-labelFontH)/2;
    	g.setColor(colors[0x9]);
    	// The colours are compared as packed RGB integers; the offset pass goes one pixel up when
    	// 0x9 is not greater than 0xA, and one pixel down otherwise, and the main label is then
    	// drawn over it at textY.
    	g.drawString(labelText, textCenterX, textY + (colors[0x9] <= colors[0xA] ? -1 : 1), Graphics.HCENTER|Graphics.TOP);
    	
    	g.setColor(colors[0xA]);
    	g.drawString(labelText, textCenterX, textY,Graphics.HCENTER|Graphics.TOP);
	    
	    return buttonImage;
    }
	
	/**
	 * Orientations 1 and 3 give 75x40 and orientations 2 and 4 give 90x40. Any other orientation
	 * gives 0x0, which makes createButtonImage size the key from the font. The font size follows
	 * activeReturnKeyType, not the parameter, and is chosen only while returnKeyFont is null.
	 */
	private static Image createReturnKeyImage(int orientation, int returnKeyType, boolean highlight)
    {
		if (returnKeyFont == null) {
			returnKeyFont = Font.getFont(Font.FACE_SYSTEM,
			    Font.STYLE_BOLD,
			    (byte) (activeReturnKeyType == Keyboard.RETURN_KEY_EMERGENCY_CALL ? Font.SIZE_SMALL : Font.SIZE_LARGE));
		}
		int width = 0;
		int height = 0;

		switch (orientation) {
			case 1:
			case 3:
				width = 75;
				height = 40;
				break;

			case 2:
			case 4:
				width = 90;
				height = 40;
				break;

		}

		String returnKeyLabel = getReturnKeyLabel(returnKeyType);

		// The highlight palette takes precedence; otherwise every non-default return key uses the
		// primary palette.
		int[] colors = createPalette(highlight, returnKeyType != Keyboard.RETURN_KEY_DEFAULT);

		return createButtonImage(width,
		                       height,
		                       4,
		                       returnKeyLabel,
		                       returnKeyFont,
		                       colors);
    }

	/**
	 * Runs on each SHOW. It freezes the orientation and requested types, sets baseHeight, then
	 * rebuilds the images; returnKeyFont is nulled before the images so the font follows the new
	 * return type.
	 */
	private static void initialize()
	{
		layoutOrientation = getOrientation();

		activeKeyboardType = keyboardType;

		activeReturnKeyType = returnKeyType;

		baseHeight = heightForOrientation(layoutOrientation);

		returnKeyFont = null;

		createTitleImage();

		createReturnKeyImages();
	}

	/**
	 * Gradient direction depends on the anchor side: top and left use the reverse colour order of
	 * bottom and right.
	 */
	private static void paintKeyboard(Graphics g, int anchorSide, int startX, int startY,
	    int width, int height)
	{
		switch (anchorSide) {
			case 0:
				JgCanvas.jgCanvas.graphicsFillVerticalGradient(g, startX, startY, width, height,
				                          0x9098A3,
				                          0x444E5C);
				break;

			case 1:
				JgCanvas.jgCanvas.graphicsFillHorizontalGradient(g, startX, startY, width, height,
				                           0x9098A3,
				                           0x444E5C);
				break;

			case 2:
				JgCanvas.jgCanvas.graphicsFillVerticalGradient(g, startX, startY, width, height,
				                          0x444E5C,
				                          0x9098A3);
				break;

			case 3:
				JgCanvas.jgCanvas.graphicsFillHorizontalGradient(g, startX, startY, width, height,
				                           0x444E5C,
				                           0x9098A3);
				break;

		}

		g.setColor(0xE0E0E0);
		g.drawRect(startX, startY, width - 1, height - 1);

		// Keys are drawn only in SHOWN, not during either slide, and always at the fixed grid
		// position.
		if (state == Keyboard.KEYBOARD_STATE_SHOWN) {
			g.setFont(labelFont);

			int y = START_Y;

			int x;

			int ww = BUTTON_WIDTH / 2;

			int hh = BUTTON_HEIGHT / 2;

			for (int row = 0; row < symbolKeys.length; row++) {
				x = START_X;
				for (int col = 0; col < symbolKeys[row].length; col++) {
					if (symbolKeyPressed == symbolKeys[row][col]) {
						g.setColor(0x000000);
						g.fillRect(x, y, BUTTON_WIDTH, BUTTON_HEIGHT);
						g.setColor(0xE0E0E0);
					}

					g.drawRect(x, y, BUTTON_WIDTH, BUTTON_HEIGHT);

					// Only HCENTER is given, so the character's top edge sits at the cell's
					// vertical middle.
					g.drawChar(symbolKeys[row][col], x + ww, y + hh,
					    Graphics.HCENTER);

					x += BUTTON_WIDTH;
				}

				y += BUTTON_HEIGHT;
			}
		}

		Image img;

		if (returnKeyPressed) {
			img = returnKeyPressedImage;
		} else {
			img = returnKeyImage;
		}

		// The image is drawn 4 pixels in from one corner and rotated so its base faces the anchor
		// side: unrotated at bottom-right, 270 at top-right, 180 at top-left, 90 at bottom-left.
		// These offsets mirror updateBounds, so the drawn key and its hit area coincide.
		if (img != null) {
			int returnKeyWidth = img.getWidth();
			int returnKeyHeight = img.getHeight();
			switch (anchorSide) {
				case 0:
					g.drawRegion(img, 0, 0, returnKeyWidth, returnKeyHeight,
					    Sprite.TRANS_NONE, startX + width
					        - returnKeyWidth - 4, startY + height
					        - returnKeyHeight - 4, Graphics.TOP | Graphics.LEFT);
					break;

				case 1:
					g.drawRegion(img, 0, 0, returnKeyWidth, returnKeyHeight,
					    Sprite.TRANS_ROT270, startX + width
					        - returnKeyHeight - 4, startY + 4, Graphics.TOP
					        | Graphics.LEFT);
					break;

				case 2:
					g.drawRegion(img, 0, 0, returnKeyWidth, returnKeyHeight,
					    Sprite.TRANS_ROT180, startX + 4, startY + 4,
					    Graphics.TOP | Graphics.LEFT);
					break;

				case 3:
					g.drawRegion(img, 0, 0, returnKeyWidth, returnKeyHeight,
					    Sprite.TRANS_ROT90, startX + 4, startY + height
					        - returnKeyWidth - 4, Graphics.TOP | Graphics.LEFT);
					break;

			}
		}
	}

	/**
	 * Returns a new eleven-entry palette in createButtonImage's layout. highlight takes precedence
	 * over primary; primary is blue and the remaining case is grey.
	 */
	private static int[] createPalette(boolean highlight, boolean primary)
    {
	    int[] colors;
	    colors = new int[0xB];
	    if (highlight) {

	    	/* Gradient */
	    	
	    	colors[0x0] = 0xBFC2C6;
	    	colors[0x1] = 0xEAEBED;
	    	colors[0x2] = 0xDCDDE1;
	    	colors[0x3] = 0x434A56;
	    	colors[0x4] = 0x393E45;
	    	colors[0x5] = 0x171B1F;
	    	colors[0x6] = 0xB5B9C0;
	    	colors[0x7] = 0xDBDDE0;
	    	colors[0x8] = 0xB6BAC1;
	    	
	    	/* Label colors */

	    	colors[0x9] = 0xFFFFFF;
	    	colors[0xA] = 0x525C69;

	    } else if (primary) {

	    	/* Gradient */
	    	
	    	colors[0x0] = 0x639FEB;
	    	colors[0x1] = 0x6CACF9;
	    	colors[0x2] = 0x3F84F3;
	    	colors[0x3] = 0x333A44;
	    	colors[0x4] = 0x1C2539;
	    	colors[0x5] = 0x16191D;
	    	colors[0x6] = 0x194FDB;
	    	colors[0x7] = 0x3F84F3;
	    	colors[0x8] = 0x1A51DB;
	    	
	    	/* Label colors */
	    	
	    	colors[0x9] = 0x1A3973;
	    	colors[0xA] = 0xFFFFFF;

	    } else {

	    	/* Gradient */
	    	
	    	colors[0x0] = 0x8A9199;
	    	colors[0x1] = 0xAEB2B9;
	    	colors[0x2] = 0x7E8691;
	    	colors[0x3] = 0x404854;
	    	colors[0x4] = 0x2B3038;
	    	colors[0x5] = 0x171B1F;
	    	colors[0x6] = 0x525B68;
	    	colors[0x7] = 0x7D8590;
	    	colors[0x8] = 0x545D6A;
	    	
	    	/* Label colors */
	    	
	    	colors[0x9] = 0x3C4047;
	    	colors[0xA] = 0xFFFFFF;
	    }
	    
	    return colors;
    }

	/**
	 * Gives the style name shown on the title image; any unlisted type reads "default".
	 */
	private static String getKeyboardTypeName(int kbType)
    {
	    String keyboardTypeDescription;
	    switch (kbType) {
	    	case 0:
	    	default:
	    		keyboardTypeDescription = "default";
	    		break;
	    	
	    	case 3:
	    		keyboardTypeDescription = "phone number";
	    		break;
	    		
	    	case 5:
	    		keyboardTypeDescription = "decimal";
	    		break;
	    	
	    	case Keyboard.JG_ASCII:
	    		keyboardTypeDescription = "ASCII";
	    		break;
	    		
	    	case 2:
	    		keyboardTypeDescription = "numeric";
	    		break;
	    		
	    	case Keyboard.JG_CURRENCY:
	    		keyboardTypeDescription = "currency";
	    		break;
	    		
	    	case 4:
	    		keyboardTypeDescription = "URL";
	    		break;
	    		
	    	case 1:
	    		keyboardTypeDescription = "email address";
	    		break;
	    		
	    	case Keyboard.JG_NAMEORPHONE:
	    		keyboardTypeDescription = "name or phone";
	    		break;
	    }
	    return keyboardTypeDescription;
    }
	
	private static Image createBlankImage(int width, int height)
	{
		return Image.createImage(width, height);
	}

	/**
	 * Sets visibility and, in the visible states, the orientation and slide offset, then
	 * recomputes both rectangles. In HIDDEN and SHOW the rectangles keep their last values, but
	 * visible is false.
	 */
	private static void updateBounds()
	{
		switch (state) {
			case Keyboard.KEYBOARD_STATE_HIDDEN:
				visible = false;

				break;

			case Keyboard.KEYBOARD_STATE_SHOW:
				visible = false;

				break;

			// Entering the hide cycle drops any return-key press so the key slides out
			// unhighlighted.
			case Keyboard.KEYBOARD_STATE_HIDE:
				returnKeyPressed = false;

				visible = true;

				currentOrientation = getOrientation();

				slideOffset = 0;

				break;

			case Keyboard.KEYBOARD_STATE_HIDING:
				visible = true;

				currentOrientation = getOrientation();

				updateSlideOffset();

				break;

			case Keyboard.KEYBOARD_STATE_SHOWN:
				visible = true;

				currentOrientation = getOrientation();

				slideOffset = 0;

				break;

			case Keyboard.KEYBOARD_STATE_SHOWING:
				visible = true;

				currentOrientation = getOrientation();

				updateSlideOffset();

				break;

		}

		if (visible) {
			anchorSide = mapAnchorSide(currentOrientation,
			    layoutOrientation);

			// The keyboard spans the whole edge, is baseHeight thick and is pushed outward by
			// slideOffset; for example, a bottom anchor on a 480-high canvas with baseHeight 216
			// and offset 108 gives y 372.
			switch (anchorSide) {
				case 0:
					keyboardX = 0;
					keyboardY = JgCanvas.jgCanvas.canvasGetFullHeight()
					    - baseHeight + slideOffset;
					keyboardWidth = JgCanvas.jgCanvas.canvasGetFullWidth();
					keyboardHeight = baseHeight;
					break;

				case 1:
					keyboardX = JgCanvas.jgCanvas.canvasGetFullWidth()
					    - baseHeight + slideOffset;
					keyboardY = 0;
					keyboardWidth = baseHeight;
					keyboardHeight = JgCanvas.jgCanvas.canvasGetFullHeight();
					break;

				case 2:
					keyboardX = 0;
					// Top and left anchors subtract the offset so the keyboard moves off their own
					// edge.
					keyboardY = -slideOffset;
					keyboardWidth = JgCanvas.jgCanvas.canvasGetFullWidth();
					keyboardHeight = baseHeight;
					break;

				case 3:
					keyboardX = -slideOffset;
					keyboardY = 0;
					keyboardWidth = baseHeight;
					keyboardHeight = JgCanvas.jgCanvas.canvasGetFullHeight();
					break;

				default:
					keyboardHeight = 0;
					keyboardWidth = 0;
					keyboardY = 0;
					keyboardX = 0;
					break;

			}

			int w1 = 0;
			int h1 = 0;

			// These sizes must equal those in createReturnKeyImage so the hit area matches the
			// image.
			switch (layoutOrientation) {
				case 1:
				case 3:
					w1 = 75;
					h1 = 40;
					break;

				case 2:
				case 4:
					w1 = 90;
					h1 = 40;
					break;

			}

			// For the right and left anchors the image is a quarter-turn rotation, so h1 becomes
			// the width and w1 the height.
			switch (anchorSide) {
				case 0:
					returnKeyX = keyboardX + keyboardWidth - w1 - 4;
					returnKeyY = keyboardY + keyboardHeight - h1 - 4;
					returnKeyWidth = w1;
					returnKeyHeight = h1;
					break;

				case 1:
					returnKeyX = keyboardX + keyboardWidth - h1 - 4;
					returnKeyY = keyboardY + 4;
					returnKeyWidth = h1;
					returnKeyHeight = w1;
					break;

				case 2:
					returnKeyX = keyboardX + 4;
					returnKeyY = keyboardY + 4;
					returnKeyWidth = w1;
					returnKeyHeight = h1;
					break;

				case 3:
					returnKeyX = keyboardX + 4;
					returnKeyY = keyboardY + keyboardHeight - w1 - 4;
					returnKeyWidth = h1;
					returnKeyHeight = w1;
					break;

				default:
					returnKeyHeight = 0;
					returnKeyWidth = 0;
					returnKeyY = 0;
					returnKeyX = 0;
					break;

			}

		}
	}
	
	private static String getReturnKeyLabel(int rk)
    {
	    String returnKeyLabel;
	    switch (rk) {
	    	case Keyboard.RETURN_KEY_DEFAULT:
	    	// Unknown return types fall back to "return".
	    	default:
	    		returnKeyLabel = "return";
	    		break;
	    		
	    	case Keyboard.RETURN_KEY_GO:
	    		returnKeyLabel = "Go";
	    		break;
	    	case Keyboard.RETURN_KEY_GOOGLE:
	    		returnKeyLabel = "Google";
	    		break;
	    		
	    	case Keyboard.RETURN_KEY_JOIN:
	    		returnKeyLabel = "Join";
	    		break;
	    	case Keyboard.RETURN_KEY_NEXT:
	    		returnKeyLabel = "Next";
	    		break;
	    	case Keyboard.RETURN_KEY_ROUTE:
	    		returnKeyLabel = "Route";
	    		break;
	    	case Keyboard.RETURN_KEY_SEARCH:
	    		returnKeyLabel = "Search";
	    		break;
	    	case Keyboard.RETURN_KEY_SEND:
	    		returnKeyLabel = "Send";
	    		break;
	    	case Keyboard.RETURN_KEY_YAHOO:
	    		returnKeyLabel = "Yahoo!";
	    		break;
	    		
	    	case Keyboard.RETURN_KEY_DONE:
	    		returnKeyLabel = "Done";
	    		break;
	    		
	    	case Keyboard.RETURN_KEY_EMERGENCY_CALL:
	    		returnKeyLabel = "Emergency Call";
	    		break;
	    }
	    return returnKeyLabel;
    }
	
	/**
	 * The remaining time is scaled to baseHeight, multiplying first to keep precision: sliding in,
	 * the offset falls from baseHeight to 0, and sliding out it rises from 0. For example,
	 * baseHeight 216 with 250 ms left gives 108 either way.
	 */
	private static void updateSlideOffset()
    {
	    int progress = animationTimeLeft * baseHeight / 500;
	    
	    if (slidingIn) {
	    	slideOffset = progress;
	    } else {
	    	slideOffset = baseHeight - progress;
	    }
    }
	
	/**
	 * Builds a dark boxed title of two lines, as wide as the longer line plus 12 and two font
	 * heights plus 12 high. It is also where labelFont is created, which paintKeyboard uses for
	 * the grid.
	 */
	private static void createTitleImage()
    {
	    int w;
	    
	    if (labelFont == null) {
	    	labelFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	    }
	    
	    int labelFontH = labelFont.getHeight();
	    
	    int titleH = labelFontH * 2 + 12;
	    
	    String hintLine1 = "Style: " + getKeyboardTypeName(activeKeyboardType);
	    
	    w = labelFont.stringWidth("iPhone Software Keyboard");
	    
	    int ww = labelFont.stringWidth(hintLine1);
	    if (w < ww) { 
	    	w = ww;
	    }
	    
	    w += 12;
	    
	    titleImage = Image.createImage(w, titleH);
	    
	    Graphics g = titleImage.getGraphics();
	    
	    	/* Draw background */
	    	
	    	g.setColor(0x1F232A);
	    	g.fillRect(0,0,w,titleH);
	    	
	    	g.setColor(0xFFFFFF);
	    	g.drawRect(0,0,w-1,titleH-1);
	    	
	    	/* Draw text */
	    	
	    	int textCenterX = w/2;
	    	int textY = 6;
	    	g.setFont(labelFont);
	    	g.drawString("iPhone Software Keyboard", textCenterX, textY, Graphics.HCENTER | Graphics.TOP);
	    	
	    	
	    	g.drawString(hintLine1, textCenterX, textY + labelFontH, Graphics.HCENTER | Graphics.TOP);

	}
	
	/**
	 * Start hidden, with no cell highlighted and nothing requested; fonts and images are created
	 * later by initialize.
	 */
	static
	{
		symbolKeyPressed = -1;
		state = Keyboard.KEYBOARD_STATE_HIDDEN;
		sizeChanged = false;
		showRequested = false;
		labelFont = null;
		titleImage = null;
		returnKeyFont = null;
		returnKeyImage = null;
		returnKeyPressedImage = null;
		activeKeyboardType = 0;
		activeReturnKeyType = 0;
	}
	
	/**
	 * Recomputes the highlighted cell and the return-key press as the pointer moves. Returns true
	 * only when the point is inside the visible keyboard.
	 */
	public static boolean doPointerDragged(int ex, int ey)
	{
		boolean result = false;

		int canvasX = ex, canvasY = ey;
		
		if (Keyboard.isSupported()) {
			if (pointInKeyboard(canvasX, canvasY)) {
				// Cleared first so that dragging off the grid while still over the keyboard
				// removes the highlight.
				symbolKeyPressed = -1;

				if ((canvasX >= START_X) && (canvasY > START_Y)
				    && (canvasX < (START_X + symbolKeys[0].length
				        * BUTTON_WIDTH))
				    && (canvasY < (START_Y + (symbolKeys.length * BUTTON_HEIGHT)))) {
					// Example: (40, 200) gives column (40-5)/31 = 1 and row (200-170)/34 = 0,
					// which is '@'.
					int kx = ((canvasX - START_X) / BUTTON_WIDTH);
					int ky = ((canvasY - START_Y) / BUTTON_HEIGHT);

					symbolKeyPressed = symbolKeys[ky][kx];
				}

				if (state == Keyboard.KEYBOARD_STATE_SHOWN) {
					returnKeyPressed = (canvasX >= returnKeyX)
					    && (canvasX < returnKeyX + returnKeyWidth)
					    && (canvasY >= returnKeyY)
					    && (canvasY < returnKeyY + returnKeyHeight);
				} else {
					returnKeyPressed = false;
				}

				result = true;
			} else {
				// Leaving the keyboard cancels a return press, so a later release there does not
				// hide.
				returnKeyPressed = false;
			}
		}
		return result;
	}
	
	/**
	 * Same tests as the drag handler, but a press outside the grid leaves the previous highlight
	 * in place.
	 */
	public static boolean doPointerPressed(int ex, int ey)
	{
		boolean result = false;
		
		int canvasX = ex, canvasY = ey;
		
		if (Keyboard.isSupported()) {
    		if (pointInKeyboard(canvasX, canvasY)) {
    		    if ((canvasX >= START_X) && (canvasY > START_Y)
    		        && (canvasX < (START_X + symbolKeys[0].length
    		            * BUTTON_WIDTH))
    		        && (canvasY < (START_Y + (symbolKeys.length * BUTTON_HEIGHT)))) {
    		    	int kx = ((canvasX - START_X) / BUTTON_WIDTH);
    		    	int ky = ((canvasY - START_Y) / BUTTON_HEIGHT);
    		    	
    		    	symbolKeyPressed = symbolKeys[ky][kx];

    		    }

    		    if (state == Keyboard.KEYBOARD_STATE_SHOWN) {
    		    	returnKeyPressed = (canvasX >= returnKeyX)
    		    	    && (canvasX < returnKeyX + returnKeyWidth)
    		    	    && (canvasY >= returnKeyY)
    		    	    && (canvasY < returnKeyY + returnKeyHeight);
    		    } else {
    		    	returnKeyPressed = false;
    		    }

    		    result = true;
    		} else {
    			returnKeyPressed = false;
    		}
    	}
		return result;
	    
	}
	
	/**
	 * Injects the character under the release point and hides when a return press ends on the
	 * return key. Returns true for points inside the visible keyboard.
	 */
	public static boolean doPointerReleased(int ex, int ey)
	{
		boolean result = false;
		
		int canvasX = ex, canvasY = ey;
		
		if (Keyboard.isSupported()) {
			if (pointInKeyboard(canvasX, canvasY)) {
				if ((canvasX >= START_X) && (canvasY > START_Y)
				    && (canvasX < (START_X + symbolKeys[0].length
				        * BUTTON_WIDTH))
				    && (canvasY < (START_Y + (symbolKeys.length * BUTTON_HEIGHT)))) {
					int kx = ((canvasX - START_X) / BUTTON_WIDTH);
					int ky = ((canvasY - START_Y) / BUTTON_HEIGHT);

					char ch = symbolKeys[ky][kx];

					switch (ch) {
						case '<':
							ch = 8;

							break;

					}

					JgCanvas.jgCanvas.JgInternalInjectKey(ch);

					symbolKeyPressed = -1;
				}

				// The key hides only if it was both pressed and released on the return key in
				// SHOWN; returnKeyPressed carries the press.
				if (state == Keyboard.KEYBOARD_STATE_SHOWN
				    && (canvasX >= returnKeyX)
				    && (canvasX < returnKeyX + returnKeyWidth)
				    && (canvasY >= returnKeyY)
				    && (canvasY < returnKeyY + returnKeyHeight)
				    && returnKeyPressed) {
					// This hide only clears the request; a later doUpdateState starts the slide
					// out.
					hide();
				}
				
				result = true;
			}
			
			// Cleared on every release, inside or outside the keyboard.
			returnKeyPressed = false;
		}
		
		return result;
	}
	
	/**
	 * Makes a SHOWN keyboard hide and, if it is still requested, return with a fresh layout.
	 */
	public static void doSizeChange()
	{
		sizeChanged = true;
	}
	
	/**
	 * Moves at most one state per call, then refreshes the bounds, so SHOW takes one tick before
	 * time starts counting.
	 */
	public static void doUpdateState()
	{
		int elapsedMillis = JgCanvas.jgCanvas.frameTimingGetElapsedMillisSinceLastTick();
		
		if (Keyboard.isSupported()) {
			switch (state) {
				case Keyboard.KEYBOARD_STATE_SHOW:
					/* Begin animation to show keyboard. */

					initialize();

					// The slide starts fully off-screen.
					slideOffset = baseHeight;

					slidingIn = true;

					animationTimeLeft = 500;

					state = Keyboard.KEYBOARD_STATE_SHOWING;
					break;

				case Keyboard.KEYBOARD_STATE_SHOWING:
					/* Track remaining animation time. */

					animationTimeLeft -= elapsedMillis;

					// Clamping lets updateSlideOffset end exactly at 0 when showing or at
					// baseHeight when hiding.
					if (animationTimeLeft <= 0) {
						animationTimeLeft = 0;

						state = Keyboard.KEYBOARD_STATE_SHOWN;
					}
					break;

				case Keyboard.KEYBOARD_STATE_SHOWN:
					/* Start hide if size has changed or hide was requested. */

					if (sizeChanged || !showRequested) {
						state = Keyboard.KEYBOARD_STATE_HIDE;
					}
					break;

				case Keyboard.KEYBOARD_STATE_HIDE:
					slideOffset = 0;

					slidingIn = false;

					animationTimeLeft = 500;

					state = Keyboard.KEYBOARD_STATE_HIDING;
					break;

				case Keyboard.KEYBOARD_STATE_HIDING:
					/* Track remaining animation time. */

					animationTimeLeft -= elapsedMillis;

					if (animationTimeLeft <= 0) {
						animationTimeLeft = 0;

						state = Keyboard.KEYBOARD_STATE_HIDDEN;
					}
					break;

				case Keyboard.KEYBOARD_STATE_HIDDEN:
					// A change made while hidden does not force an extra hide; a new show still
					// rebuilds through SHOW and initialize.
					sizeChanged = false;

					if (showRequested) {
						state = Keyboard.KEYBOARD_STATE_SHOW;
					}
					break;

			}
			
			updateBounds();
		}
	}

	/**
	 * Both images use the layout orientation and the active return type, matching the rectangles
	 * from updateBounds.
	 */
	private static void createReturnKeyImages()
    {
	    /* Create return key images */
		
		returnKeyImage = createReturnKeyImage(layoutOrientation,
		                                 activeReturnKeyType,
		                                 false);
		returnKeyPressedImage = createReturnKeyImage(layoutOrientation,
		                                 activeReturnKeyType,
		                                 true);
    }

	/* 1 when the canvas is not wider than tall, otherwise 2. */
	private static int getOrientation()
    {
	    return (JgCanvas.jgCanvas.canvasGetFullWidth() <= JgCanvas.jgCanvas.canvasGetFullHeight()
		    ? 1
		    : 2);
    }

	/**
	 * Get height of iPhone Software Keyboard.
	 *
	 * @return integer
	 */
	public static int getHeight()
	{
		// This is the thickness from the last initialize: 0 before the first show, and kept after
		// hiding.
		return baseHeight;
	}

	/**
	 * Get iPhone Software Keyboard state.
	 *
	 * @return current keyboard state
	 */
	public static int getState()
	{
		return state;
	}

	/** Reset globals. */
	
	public static void globalStaticReset()
    {
		// Unlike the static block, this also rebuilds the key grid and zeroes every piece of
		// geometry, type and animation field.
		symbolKeys = new char[][] {
			{'!','@','#','$','%','^','&','*',' ','<'},
			{'1','2','3','4','5','6','7','8','9','0'},
			{'q','w','e','r','t','y','u','i','o','p'},
			{'a','s','d','f','g','h','j','k','l',':'},
			{'z','x','c','v','b','n','m',',','.','/'}
		};
		symbolKeyPressed = -1;
		currentOrientation = 0;
		showRequested = false;
		sizeChanged = false;
		keyboardType = 0;
		returnKeyType = 0;
		state = Keyboard.KEYBOARD_STATE_HIDDEN;
		animationTimeLeft = 0;
		slideOffset = 0;
		slidingIn = false;
		layoutOrientation = 0;
		baseHeight = 0;
		activeKeyboardType = 0;
		activeReturnKeyType = 0;
		visible = false;
		anchorSide = 0;
		keyboardX = 0;
		keyboardY = 0;
		keyboardWidth = 0;
		keyboardHeight = 0;
		returnKeyX = 0;
		returnKeyY = 0;
		returnKeyWidth = 0;
		returnKeyHeight = 0;
		labelFont = null;
		titleImage = null;
		returnKeyFont = null;
		returnKeyImage = null;
		returnKeyPressedImage = null;
		returnKeyPressed = false;
    }

	/**
	 * Hide keyboard.
	 *
	 * @return true
	 */
	public static boolean hide()
	{
		// Always returns true; the SHOWN state turns into HIDE on a later tick.
		JgCanvas.jgCanvas.onKeyboardHide();
		showRequested = false;
		
		return true;
	}
	
	public static void paint(Graphics g)
	{
		if (Keyboard.isSupported() && visible) {
			// Removes any translation so drawing uses absolute canvas coordinates, as the pointer
			// handlers do.
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			
			/** Everything is drawn at full screen scaling. */
			
			g.setClip(0, 0, JgCanvas.jgCanvas.canvasGetFullWidth(), JgCanvas.jgCanvas.canvasGetFullHeight());
			
			g.setColor(0x000000);
			g.setStrokeStyle(Graphics.SOLID);
			paintKeyboard(g, anchorSide, keyboardX, keyboardY, keyboardWidth, keyboardHeight);
		}
	}
	
	public static boolean pointInKeyboard(int x, int y)
	{
		// Any point is rejected while not visible; the rectangle includes the sliding part, which
		// can lie beyond the canvas edge.
		boolean result = visible && (x >= keyboardX)
		    && (x < keyboardX + keyboardWidth) && (y >= keyboardY)
		    && (y < keyboardY + keyboardHeight);
		
		return result;
	}
	
	/**
	 * Show keyboard.
	 *
	 * @param kbType keyboard type
	 * @param keyCode return key type
	 * @return true if supported
	 */
	public static boolean show(int kbType, int keyCode)
	{
		// onKeyboardShow is called before the support check, on every call.
		JgCanvas.jgCanvas.onKeyboardShow();
		
		boolean result = false;
		
		if (Keyboard.isSupported()) {
			showRequested = true;

			// A type differing from the active one marks a size change, so a SHOWN keyboard cycles
			// out and back with new images.
			if (kbType != activeKeyboardType || keyCode != activeReturnKeyType) {
				sizeChanged = true;
			}

			keyboardType = kbType;

			returnKeyType = keyCode;

			result = true;
		}
		return result;
	}
}
