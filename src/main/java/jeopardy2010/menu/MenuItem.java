/*
 * Holds one menu entry: integer ids for its title and soft key texts, plus flags for whether it is
 * shown and whether the cursor may rest on it.
 */
package jeopardy2010.menu;

public class MenuItem {

	/**
	 * Not set by the constructor, so it stays null until assigned elsewhere.
	 */
	public String[] titleTextLines;

	public int menuItemId;
	public int titleTextId;
	public int leftSoftKeyTextId;
	public int rightSoftKeyTextId;

	private boolean selectable;
	private boolean visible;

	public MenuItem(final int menuItemId, final int titleTextId, final int leftSoftKeyTextId, final int rightSoftKeyTextId, final boolean selectable, final boolean visible) {
		this.menuItemId = menuItemId;
		this.titleTextId = titleTextId;
		this.leftSoftKeyTextId = leftSoftKeyTextId;
		this.rightSoftKeyTextId = rightSoftKeyTextId;

		this.selectable = selectable;
		this.visible = visible;
	}

	public boolean isSelectable() {
		return this.selectable;
	}

	public boolean isVisible() {
		return this.visible;
	}

	public void setSelectable(final boolean selectable) {
		this.selectable = selectable;
	}

	public void setVisible(final boolean visible) {
		this.visible = visible;
	}

}
