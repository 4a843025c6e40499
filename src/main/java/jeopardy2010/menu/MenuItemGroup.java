/*
 * Keeps a menu's full item list, an array of just the visible items in their original order, and a
 * cursor index into that visible array. setMenuItems must run first, since the visibility update
 * reads the full list. Cursor moves skip unselectable items and turn back at either end.
 */
package jeopardy2010.menu;

public class MenuItemGroup {

	private MenuItem[] menuItems;
	public MenuItem[] visibleMenuItems;
	/**
	 * Indexes visibleMenuItems, not menuItems.
	 */
	private int selectedMenuItemIndex;

	private int getIndexOfMenuItem(final int menuItemId) {
		int index = -1;
		for (int i = 0; i < menuItems.length; ++i) {
			if (menuItems[i].menuItemId == menuItemId) {
				index = i;
				break;
			}
		}
		return index;
	}

	private int getIndexOfVisibleMenuItem(final int menuItemId) {
		int index = -1;
		for (int i = 0; i < visibleMenuItems.length; ++i) {
			if (visibleMenuItems[i].menuItemId == menuItemId) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Steps back one, then keeps stepping over unselectable items, turning forward at index 0. The
	 * selectability guard ends the mutual recursion when nothing visible can be landed on.
	 */
	public void decrementSelectedMenuItem() {
		if (isAnyVisibleItemSelectable()) {
			if (selectedMenuItemIndex > 0) {
				--selectedMenuItemIndex;
			}

			if (!getSelectedMenuItem().isSelectable()) {
				if (selectedMenuItemIndex > 0) {
					decrementSelectedMenuItem();
				} else {
					incrementSelectedMenuItem();
				}
			}
		}
	}

	/**
	 * Stops at the first id match, so with visibleOnly a hidden first match yields null.
	 */
	public MenuItem getMenuItem(final int menuItemId, final boolean visibleOnly) {
		MenuItem item = null;
		for (int i = 0; i < menuItems.length; ++i) {
			if (menuItems[i].menuItemId == menuItemId) {
				if ((visibleOnly && menuItems[i].isVisible()) || !visibleOnly) {
					item = menuItems[i];
				}
				break;
			}
		}
		return item;
	}

	public int getMenuItemCount() {
		return (menuItems != null) ? menuItems.length : 0;
	}

	public MenuItem getSelectedMenuItem() {
		return visibleMenuItems[selectedMenuItemIndex];
	}

	public int getSelectedMenuItemIndex() {
		return selectedMenuItemIndex;
	}

	/**
	 * With visible [A, B unselectable, C] at index 0 it moves to B and recurses on to C; with [A,
	 * B unselectable] it reaches B at the end and turns back to A.
	 */
	public void incrementSelectedMenuItem() {
		if (isAnyVisibleItemSelectable()) {
			if (selectedMenuItemIndex < visibleMenuItems.length - 1) {
				++selectedMenuItemIndex;
			}

			if (!getSelectedMenuItem().isSelectable()) {
				if (selectedMenuItemIndex < visibleMenuItems.length - 1) {
					incrementSelectedMenuItem();
				} else {
					decrementSelectedMenuItem();
				}
			}
		}
	}

	public boolean isAnyVisibleItemSelectable() {
		boolean result = false;
		for (int i = 0; i < visibleMenuItems.length; ++i) {
			if (visibleMenuItems[i].isSelectable()) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Unknown, hidden or unselectable ids fall back to the first selectable visible item, since -1
	 * plus one increment starts at 0; if none is selectable the index stays -1.
	 */
	public boolean selectMenuItem(final int menuItemId) {
		final MenuItem menuItem = getMenuItem(menuItemId, true);
		final boolean selected = ((menuItem != null) && menuItem.isSelectable());

		if (selected) {
			selectedMenuItemIndex = getIndexOfVisibleMenuItem(menuItemId);
		} else {
			selectedMenuItemIndex = -1;
			incrementSelectedMenuItem();
		}

		return selected;
	}

	/**
	 * Hidden items are left unchanged.
	 */
	public void setMenuItemSelectability(final int menuItemId, final boolean selectable) {
		final int indexOfVisibleMenuItem = getIndexOfVisibleMenuItem(menuItemId);
		if ((indexOfVisibleMenuItem > -1) && (indexOfVisibleMenuItem < visibleMenuItems.length)) {
			visibleMenuItems[indexOfVisibleMenuItem].setSelectable(selectable);
		}
	}

	public void setMenuItemVisiblity(final int menuItemId, final boolean visible) {
		final int indexOfMenuItem = getIndexOfMenuItem(menuItemId);
		if (indexOfMenuItem > -1) {
			menuItems[indexOfMenuItem].setVisible(visible);
			updateVisibleMenuItems();
		}
	}

	public void setMenuItems(final MenuItem[] menuItems, final int menuItemId) {
		this.menuItems = menuItems;
		updateVisibleMenuItems();
		selectMenuItem(menuItemId);
	}

	/**
	 * Stored as given, with no range or selectability check.
	 */
	public void setSelectedMenuItemIndex(final int selectedMenuItemIndex) {
		this.selectedMenuItemIndex = selectedMenuItemIndex;
	}

	public void updateVisibleMenuItems() {
		int visibleCount = 0;
		for (int i = 0; i < this.menuItems.length; ++i) {
			if (this.menuItems[i].isVisible()) {
				++visibleCount;
			}
		}
		// Only a changed visible count rebuilds the array and resets the cursor to 0; otherwise it
		// refills in place and keeps the index.
		if ((this.visibleMenuItems == null) || (this.visibleMenuItems.length != visibleCount)) {
			this.visibleMenuItems = new MenuItem[visibleCount];
			this.selectedMenuItemIndex = 0;
		}
		int visibleIndex = 0;
		for (int i = 0; i < this.menuItems.length; ++i) {
			if (this.menuItems[i].isVisible()) {
				this.visibleMenuItems[visibleIndex] = this.menuItems[i];
				++visibleIndex;
			}
		}
	}

}
