package scene;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The stack of scenes (bottom first). Only the top scene is updated, painted and given input.
 * Every change takes effect at once; the scene that becomes the top gets showNotify() and the one
 * that stops being the top gets hideNotify(). The same scene may be on the stack more than once.
 * A null scene is ignored.
 */
public class Stage {

	private static final Vector<Scene> stack = new Vector<Scene>();
	private static int width, height;

	public static void globalStaticReset() {
		stack.removeAllElements();
		width = 0;
		height = 0;
	}

	public static void setStageSize(int w, int h) {
		width = w;
		height = h;
	}

	/** The top scene, or null when the stage is empty. */
	public static Scene getCurrentScene() {
		synchronized (stack) {
			return stack.isEmpty() ? null : stack.lastElement();
		}
	}

	public static Scene peekScene() {
		return getCurrentScene();
	}

	public static void pushScene(Scene s) {
		if (s == null) {
			System.out.println("Stage: null scene not pushed");
			return;
		}
		Scene top = getCurrentScene();
		if (top != null)
			top.hideNotify();
		stack.addElement(s);
		s.showNotify();
	}

	/** Removes the top scene and returns it (null if the stage was empty). */
	public static Scene popScene() {
		Scene top;
		synchronized (stack) {
			if (stack.isEmpty()) {
				System.out.println("Stage: pop on an empty stage");
				return null;
			}
			top = stack.lastElement();
			stack.removeElementAt(stack.size() - 1);
		}
		top.hideNotify();
		Scene next = getCurrentScene();
		if (next != null)
			next.showNotify();
		return top;
	}

	public static void replaceScene(Scene s) {
		show(s, false);
	}

	/** Makes s the only scene; does nothing if it already is. */
	public static void setScene(Scene s) {
		if (stack.size() == 1 && getCurrentScene() == s)
			return;
		setSceneForce(s);
	}

	/** Makes s the only scene and notifies it, even if it already was. */
	public static void setSceneForce(Scene s) {
		show(s, true);
	}

	/** Puts s on top in place of the top scene, or of the whole stack when all is set. */
	private static void show(Scene s, boolean all) {
		if (s == null) {
			System.out.println("Stage: null scene not shown");
			return;
		}
		Scene top;
		synchronized (stack) {
			top = stack.isEmpty() ? null : stack.lastElement();
			if (all)
				stack.removeAllElements();
			else if (top != null)
				stack.removeElementAt(stack.size() - 1);
			stack.addElement(s);
		}
		if (top != null)
			top.hideNotify();
		s.showNotify();
	}

	public static void update(int ms) {
		Scene top = getCurrentScene();
		if (top != null)
			top.update(ms);
	}

	public static void paint(Graphics g) {
		Scene top = getCurrentScene();
		if (top != null)
			top.paint(g);
	}

	public static void handlePointerTyped(int x, int y) {
		Scene top = getCurrentScene();
		if (top != null)
			top.handlePointerClicked(x, y);
	}

	public static void handlePointerPressed(int x, int y) {
		Scene top = getCurrentScene();
		if (top != null)
			top.handlePointerPressed(x, y);
	}

	public static void handlePointerReleased(int x, int y) {
		Scene top = getCurrentScene();
		if (top != null)
			top.handlePointerReleased(x, y);
	}

	/** Prints the stack, bottom first, with the stage size. */
	public static void logStack() {
		StringBuffer sb = new StringBuffer("Stage " + width + "x" + height + ":");
		synchronized (stack) {
			for (int i = 0; i < stack.size(); i++)
				sb.append(' ').append(stack.elementAt(i).name);
		}
		System.out.println(sb.toString());
	}
}
