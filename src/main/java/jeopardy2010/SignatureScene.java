/*
 * Lets the player draw a signature with the pointer, stored as two parallel vectors of x and y
 * coordinates in which the value -100 in both marks a pen lift. Strokes go into a working copy,
 * tempX/tempY, that showNotify seeds from the accepted signature. Accept copies the working copy
 * into signaturePointsX/Y and exits with code 8; Back exits with code 0. The accepted points are
 * static, so drawThumbnailSignature can draw them, and getAvatarNameData and setAvatarName pack
 * and unpack them as 16-bit big-endian values. A tip message is painted until the first pointer
 * release.
 */
package jeopardy2010;

import gui.Button;
import gui.ButtonsGui;
import gui.Component;
import gui.Desktop;
import gui.EventListener;
import gui.Panel;
import gui.Rect;
import gui.SignatureGui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import scene.Scene;

public class SignatureScene extends Scene implements EventListener {
	Desktop desktop;
	Panel desktopPanel;
	Panel mainPanel;
	Panel drawPanel;

	Button acceptButton;
	Button clearButton;
	Button backButton;


	/**
	 * Holds the accepted signature; null means none exists, and in that case the Back button is
	 * left out.
	 */
	public static Vector signaturePointsX = null;
	public static Vector signaturePointsY = null;
	/**
	 * Holds the working copy edited while the scene is open. showNotify overwrites it, so edits
	 * that were not accepted are lost when the scene is shown again.
	 */
	private static Vector tempX = null;
	private static Vector tempY = null;
	static Rect drawArea;
	static Rect thunbnailArea;
	boolean writing;

	private final static int MAX_POINTS = 1000;

	boolean showTipMessage;

	/**
	 * Sentinel placed in both coordinate lists to end a stroke; drawing skips any segment that
	 * touches it.
	 */
	private static int breakLine = -100;

	private static int pencilColor = 0x8CCAFF;

	public static float scaleFactorX;

	public static float scaleFactorY;

	/**
	 * Set by Clear and by resetSignature; the next update hides Accept and clears the flag.
	 */
	private static boolean disableAcceptButton;

	private InGameMessageBox mbBox;

	public SignatureScene() {
		super();

		name = "SignatureScene";
		screenTitle = JeopardyCanvas.texts.get(137);

		desktop = new Desktop();

		desktopPanel = new Panel(JeopardyCanvas.canvasWidth,
				JeopardyCanvas.canvasHeight);
		desktopPanel.setPosition(0, 0);

		mainPanel = new Panel(SignatureGui.mainPanel.w, SignatureGui.mainPanel.h);
		mainPanel.setPosition(SignatureGui.mainPanel.x, SignatureGui.mainPanel.y);

		drawPanel = new Panel(SignatureGui.board.w, SignatureGui.board.h);
		drawPanel.setPosition(SignatureGui.board.x, SignatureGui.board.y);

		acceptButton = new Button(SignatureGui.accept.x,
				SignatureGui.accept.y, SignatureGui.accept.w,
				ButtonsGui.MENU_BUTTON_HEIGHT, Resources.fontGui, JeopardyCanvas.texts
						.get(397));
		acceptButton.setListener(this);

		clearButton = new Button(SignatureGui.clear.x,
				SignatureGui.clear.y, SignatureGui.clear.w,
				ButtonsGui.MENU_BUTTON_HEIGHT, Resources.fontGui, JeopardyCanvas.texts
						.get(56));
		clearButton.setListener(this);

		backButton = new Button(SignatureGui.back.x, SignatureGui.back.y,
				SignatureGui.back.w, ButtonsGui.MENU_BUTTON_HEIGHT,
				Resources.fontGui, JeopardyCanvas.texts.get(3));
		backButton.setListener(this);

		mainPanel.addComponent(drawPanel);

		mainPanel.addComponent(acceptButton);
		mainPanel.addComponent(clearButton);

		// Back is offered only when an accepted signature already exists to return to.
		if (signaturePointsX != null) {
			mainPanel.addComponent(backButton);
		}

		desktopPanel.addComponent(mainPanel);
		desktop.addPanel(desktopPanel);

		// Both rects are in screen coordinates, since the GUI offsets are relative to mainPanel.
		drawArea = new Rect(SignatureGui.drawArea.x
						+ mainPanel.x, SignatureGui.drawArea.y
						+ mainPanel.y, SignatureGui.drawArea.w,
						SignatureGui.drawArea.h);
		thunbnailArea = new Rect(
				SignatureGui.thumbnail.x + mainPanel.x,
				SignatureGui.thumbnail.y + mainPanel.y,
				SignatureGui.thumbnail.w,
				SignatureGui.thumbnail.h);

		if (signaturePointsX == null) {
			signaturePointsX = new Vector();
			signaturePointsY = new Vector();
			tempX = new Vector();
			tempY = new Vector();
		}

		writing = false;

		showTipMessage = true;

		mbBox = new InGameMessageBox("");
		mbBox.showMessage(JeopardyCanvas.texts.get(394));

		// Accept stays hidden until there is something to accept; addPoint shows it once it
		// records a point.
		if (signaturePointsX.size() == 0) {
			acceptButton.setVisibility(false);
		}

		disableAcceptButton = false;

	}

	/**
	 * Stores points relative to drawArea, up to MAX_POINTS; further input is ignored. A point
	 * equal to the last one after scaling by scaleFactorX/Y is dropped, so holding the pointer
	 * still adds nothing.
	 */
	private void addPoint(int x, int y) {
		if (tempX.size() < MAX_POINTS) {
			if (tempX.size() == 0) {
				tempX.addElement(new Integer(x));
				tempY.addElement(new Integer(y));
			} else {
				if ((((Integer) tempX.lastElement()).intValue()
						* scaleFactorX != ((int) (float) x
						* scaleFactorX))
						|| (((Integer) tempY.lastElement()).intValue() * scaleFactorY != ((int) (float) y
								* scaleFactorY))) {
					tempX.addElement(new Integer(x));
					tempY.addElement(new Integer(y));
				}
			}
			acceptButton.setVisibility(true);
		}


	}

	public static void drawLargeSignature(Graphics g) {
		g.setColor(pencilColor);
		Vector px = tempX;
		Vector py = tempY;

		for (int i = 1; i < px.size(); i++) {
			if ((((Integer) px.elementAt(i)).intValue() != breakLine)
					&& (((Integer) px.elementAt(i - 1)).intValue() != breakLine)) {
				Utils.drawThickLine(
						g,
						drawArea.x
						+ ((Integer) px.elementAt(i - 1)).intValue(),
						drawArea.y
						+ ((Integer) py.elementAt(i - 1)).intValue(),
						drawArea.x + ((Integer) px.elementAt(i)).intValue(),
						drawArea.y + ((Integer) py.elementAt(i)).intValue(),
						5, false);
			}
		}
	}

	public static void drawThumbnailSignature(Graphics g, int offx,
			int offy, float resizeFactor) {
		if (signaturePointsX != null) {
			g.setColor(pencilColor);
			Vector px = signaturePointsX;
			Vector py = signaturePointsY;

			for (int i = 1; i < px.size(); i++) {
				if ((((Integer) px.elementAt(i)).intValue() != breakLine)
						&& (((Integer) px.elementAt(i - 1)).intValue() != breakLine)) {
					Utils.drawThickLine(
							g,
							(int) (offx + (scaleFactorX * resizeFactor)
									* ((Integer) px.elementAt(i - 1))
									.intValue()),
									(int) (offy + (scaleFactorY * resizeFactor)
											* ((Integer) py.elementAt(i - 1))
											.intValue()),
											(int) (offx + (scaleFactorX * resizeFactor)
													* ((Integer) px.elementAt(i)).intValue()),
													(int) (offy + (scaleFactorY * resizeFactor)
															* ((Integer) py.elementAt(i)).intValue()),
															2, false);
				}
			}
		}
	}

	/**
	 * Does the same drawing for caller-supplied vectors; paint uses it with the working copy and
	 * resizeFactor 1.
	 */
	public static void drawThumbnailSignature(Graphics g, Vector px,
			Vector py, int offx, int offy, float resizeFactor) {
		g.setColor(pencilColor);
		for (int i = 1; i < px.size(); i++) {
			if ((((Integer) px.elementAt(i)).intValue() != breakLine)
					&& (((Integer) px.elementAt(i - 1)).intValue() != breakLine)) {
				Utils.drawThickLine(
						g,
						(int) (offx + (scaleFactorX * resizeFactor)
								* ((Integer) px.elementAt(i - 1))
								.intValue()),
								(int) (offy + (scaleFactorY * resizeFactor)
										* ((Integer) py.elementAt(i - 1))
										.intValue()),
										(int) (offx + (scaleFactorX * resizeFactor)
												* ((Integer) px.elementAt(i)).intValue()),
												(int) (offy + (scaleFactorY * resizeFactor)
														* ((Integer) py.elementAt(i)).intValue()),
														2, false);
			}
		}
	}

	/**
	 * Writes all x values and then all y values, each as two bytes with the high byte first. So 3
	 * points give 12 bytes, with x in bytes 0-5 and y in bytes 6-11. Returns null when no
	 * signature exists.
	 */
	public static byte[] getAvatarNameData() {
		byte[] data;
		if (signaturePointsX == null) {
			data = null;
		} else {
			data = new byte[(signaturePointsX.size() << 1) << 1];
			int pt = 0;

			for (int i = 0; i < signaturePointsX.size(); i++) {
				short temp = ((Integer) signaturePointsX.elementAt(i))
				.shortValue();
				data[pt++] = (byte) (temp >> 8);
				data[pt++] = (byte) temp;
			}

			for (int i = 0; i < signaturePointsY.size(); i++) {
				short temp = ((Integer) signaturePointsY.elementAt(i))
				.shortValue();

				data[pt++] = (byte) (temp >> 8);
				data[pt++] = (byte) temp;
			}
		}
		return data;
	}

	public static void globalStaticReset() {
		drawArea = null;
		thunbnailArea = null;
		scaleFactorX = 0;
		scaleFactorY = 0;

		signaturePointsX = null;
		signaturePointsY = null;
		tempX = null;
		tempY = null;
		breakLine = -100;

		pencilColor = 0x8CCAFF;
		disableAcceptButton = false;
	}

	/**
	 * Drops both copies. The next showNotify recreates empty vectors and removes Back, and the
	 * next update hides Accept.
	 */
	public static void resetSignature() {
		signaturePointsX = null;
		signaturePointsY = null;
		tempX = null;
		tempY = null;
		disableAcceptButton = true;
	}

	/**
	 * Reverses getAvatarNameData: the point count is length/4, and the (short) cast sign-extends,
	 * so the two bytes written for -100 read back as -100 and pen lifts survive.
	 */
	public static void setAvatarName(byte[] data) {
		int listL = ((data.length >> 1) >> 1);
		System.out.println("SIGNATURE POINTS: " + listL);
		signaturePointsX = new Vector(listL);
		signaturePointsY = new Vector(listL);
		int pt = 0;

		for (int i = 0; i < listL; i++) {

			short temp = (short) (((data[pt++] & 0xff) << 8) | ((data[pt++] & 0xff)));
			signaturePointsX.addElement(new Integer(temp));

		}
		for (int i = 0; i < listL; i++) {

			short temp = (short) (((data[pt++] & 0xff) << 8) | ((data[pt++] & 0xff)));

			signaturePointsY.addElement(new Integer(temp));

		}

	}

	@Override
	public void eventCallback(Component c, int eventType) {
		if (c.equals(acceptButton)) {
			// Copies the points into new vectors, so later edits to tempX/tempY do not change the
			// accepted signature.
			signaturePointsX = new Vector(tempX.size());
			signaturePointsY = new Vector(tempY.size());
			for (int i = 0; i < tempX.size(); i++) {
				signaturePointsX.addElement(tempX.elementAt(i));
				signaturePointsY.addElement(tempY.elementAt(i));
			}
			terminate = true;
			exitCode = 8;
		} else if (c.equals(clearButton)) {
			// Clearing affects only the working copy; the accepted signature stays until Accept.
			tempX.removeAllElements();
			tempY.removeAllElements();
			disableAcceptButton = true;
		} else if (c.equals(backButton)) {
			terminate = true;
			exitCode = 0;
		}

	}

	@Override
	public void handlePointerClicked(int x, int y) {
		// Input is ignored while the tip is shown. Inside the draw area the point is added;
		// outside it, one pen lift is appended, so a stroke that leaves the area is not joined to
		// where it comes back in.
		if (!showTipMessage) {
			desktop.handlePointer(x, y, 2);
			if (drawArea.checkPointInBounds(x, y)) {
				addPoint(x - drawArea.x, y - drawArea.y);
			} else {
				if (tempX.size() > 0)
					if (!(((Integer) tempY.lastElement()).intValue() == breakLine)) {
						addPoint(breakLine, breakLine);
					}
			}
		}

	}

	@Override
	public void handlePointerPressed(int x, int y) {
		if (!showTipMessage) {
			desktop.handlePointer(x, y, 1);
			if (drawArea.checkPointInBounds(x, y)) {
				addPoint(x - drawArea.x, y - drawArea.y);
			} else {
				if (tempX.size() > 0)
					if (!(((Integer) tempX.lastElement()).intValue() == breakLine)) {
						addPoint(breakLine, breakLine);
					}
			}
		}
	}

	@Override
	public void handlePointerReleased(int x, int y) {
		// The first release only dismisses the tip. Later releases end the current stroke with one
		// pen lift, skipped when the list is empty or already ends with one.
		if (showTipMessage) {
			showTipMessage = false;
		} else {
			desktop.handlePointer(x, y, 0);
			if (tempX.size() > 0)
				if (!(((Integer) tempX.lastElement()).intValue() == breakLine)) {
					addPoint(breakLine, breakLine);
				}
		}

	}

	@Override
	public void paint(Graphics g) {
		Resources.paintMainMenuBackground(g);
		SignatureGui.drawSignatureGui(g);
		desktop.paint(g);

		drawLargeSignature(g);

		drawThumbnailSignature(g, tempX, tempY,
				thunbnailArea.x,
				thunbnailArea.y, 1f);

		g.setColor(0x000000);

		if (showTipMessage) {
			mbBox.paint(g);
		}
	}

	@Override
	public void showNotify() {
		super.showNotify();

		// Without an accepted signature there is nothing to go back to, so Back is removed.
		if (signaturePointsX == null) {
			signaturePointsX = new Vector();
			signaturePointsY = new Vector();
			tempX = new Vector();
			tempY = new Vector();
			mainPanel.removeComponent(backButton);
		}

		// The working copy restarts from the accepted signature each time the scene is shown.
		tempX = new Vector(signaturePointsX.size());
		tempY = new Vector(signaturePointsY.size());
		for(int i=0; i< signaturePointsX.size(); i++){
			tempX.addElement(signaturePointsX.elementAt(i));
			tempY.addElement(signaturePointsY.elementAt(i));
		}
		
	}

	@Override
	public void update(int delta) {
		desktop.update(delta);

		// The clear key ends the scene without setting exitCode.
		if (JeopardyCanvas.keyTypedClear)
			terminate = true;
		if (disableAcceptButton) {
			disableAcceptButton = false;
			acceptButton.setVisibility(false);
			System.out.println("DISABLE BUTTON");

		}

	}
}
