/*
 * Builds a scrollable list of purchasable items, avatar packs first and then additional puzzle
 * packs, and turns their events into either an exit code for the caller or a platform purchase. On
 * showNotify it requests info for every product and keeps an activity indicator up until no item
 * is pending; with fake microtransactions, items are marked valid and bought at once.
 * handlePurchase and handleFailedTransaction finish a purchase, and isItemAvailable and
 * getAvatarPackName map an avatar category option to the pack that unlocks it.
 */
package jeopardy2010;

import gui.Component;
import gui.Desktop;
import gui.EventListener;
import gui.MenuWindowGui;
import gui.Panel;
import gui.ShopGui;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.customgui.ShopItem;
import jeopardy2010.puzzle.Puzzle;

import platform.PlatformInterface;

import scene.Scene;

public class ShopScene extends Scene implements EventListener {
	public static final int SHOP_ITEMS_COUNT = 10;
	public static final int SHOP_AVATARS_COUNT = 5;

	private Desktop desktop;

	private Panel desktopPanel;

	private Panel itemsPanel;

	/**
	 * Avatar items fill indices 0 to SHOP_AVATARS_COUNT-1, so an avatar item's index is also its
	 * index into Avatar.availableAvatarPacks; puzzle packs follow.
	 */
	private ShopItem shopItems[];

	private int currentSelectedItem;

	public String currentPuzzlePackName;

	private boolean purchaseInProgress;

	public ShopScene() {
		super();
		name = "ShopScene";
		screenTitle = JeopardyCanvas.texts.get(239);

		desktop = new Desktop();
		desktopPanel = new Panel();
		desktopPanel.setPosition(0, 0);
		desktopPanel.setSize(JeopardyCanvas.canvasWidth,
				JeopardyCanvas.canvasHeight);

		itemsPanel = new Panel();
		itemsPanel.setPosition(MenuWindowGui.shopPanel.x, MenuWindowGui.shopPanel.y);
		itemsPanel.setSize(MenuWindowGui.shopPanel.w, MenuWindowGui.shopPanel.h);
		itemsPanel.setVerticalScrollable(true);
		itemsPanel.setScrollBarVisibilityTimer(-1);

		shopItems = new ShopItem[SHOP_ITEMS_COUNT];

		// Items are centred horizontally in the panel and stacked with a 5-pixel gap.
		int itemx = ((MenuWindowGui.shopPanel.w - ShopGui.item.w) >> 1);
		int itemy = 0;
		int offset = ShopGui.item.h + 5;

		String[] availableProducts = PlatformInterface
				.GetAvailableProductIDs();


		int sp_index = 0;
		int itemsAddedAvatars = 0;
		for (int i = 0; i < SHOP_AVATARS_COUNT; i++) {
			// Product IDs are taken by position: the first SHOP_AVATARS_COUNT entries of the
			// platform list go to avatar packs, which are item type 0.
			ShopItem item = new ShopItem(availableProducts[i], itemx, itemy,
					sp_index++, 0, JeopardyCanvas.texts.get(241) + " " + (i + 1), "$0.99", this);
			itemsPanel.addComponent(item);
			if (Avatar.availableAvatarPacks[i]) {
				item.setPurchased();
			}
			shopItems[itemsAddedAvatars] = item;
			itemsAddedAvatars++;
			itemy += offset;
		}

		String[] packsNames = Puzzle.getAdditionalPuzzlePacksNames();
		int itemsAddedPuzzlePack = 0;

		for (int i = 0; i < packsNames.length; i++) {
			// Puzzle packs, item type 1, use the product IDs after the avatar ones, so pack i uses
			// availableProducts[i + 5].
			ShopItem item = new ShopItem(availableProducts[i
					+ SHOP_AVATARS_COUNT], itemx, itemy, sp_index++,
					1, packsNames[i], "$0.99", this);
			itemsPanel.addComponent(item);
			if (Puzzle.isPackAvailable(packsNames[i])) {
				item.setPurchased();
			}
			shopItems[itemsAddedAvatars + itemsAddedPuzzlePack] = item;
			itemsAddedPuzzlePack++;
			itemy += offset;
		}

		desktopPanel.addComponent(itemsPanel);
		desktop.addPanel(desktopPanel);

		Softkeys.setSoftkey(-1, 0, -1,
				Softkeys.STANDARD_RIGHT_SOFTKEY_X,
				Softkeys.STANDARD_SOFTKEY_OFFSET);
		Softkeys.setSoftkeyListener(this);
	}

	public void back() {
		exitCode = 0;
		terminate = true;
	}

	@Override
	public void eventCallback(Component component, int eventType) {

		// While the activity indicator is up, only the item tagged -101 is honoured: it hides the
		// indicator and leaves. All other input is dropped.
		if (PlatformInterface.IsActivityIndicatorVisible()) {
			if (component.tag == -101) {
				PlatformInterface.HideActivityIndicator();
				back();
			}
			return;
		}

		if (component.tag == -101) {
			back();
		} else if (terminate == true) {
			return;
		} else {
			for (int i = 0; i < SHOP_ITEMS_COUNT; i++) {
				if (component.equals(shopItems[i])) {
					// Event type 1 ends the scene to open the item: exit code 1 for an avatar
					// pack, or 11 for a puzzle pack, with its name kept in currentPuzzlePackName.
					if (eventType == 1) {
						terminate = true;
						currentSelectedItem = i;
						if (shopItems[i].getItemType() == 0) {
							exitCode = 1;

							return;
						}

						currentPuzzlePackName = shopItems[i].name;
						exitCode = 11;

						return;
					} else if (eventType == 2) {
						if (i >= SHOP_ITEMS_COUNT) {
							return;
						}
						if (!shopItems[i].isPurchased()) {
							currentSelectedItem = i;
							if (PlatformInterface.FakeMicrotransactions()) {
								handlePurchase(shopItems[i].getProductId());
							} else {
								purchaseInProgress = true;
								PlatformInterface
										.PurchaseItem(shopItems[i].getProductId());
							}
						}
					}
					return;
				}
			}
		}
	}

	/**
	 * Returns "" for options below the category's free count. Otherwise it returns a pack label:
	 * with 10 free options and 4 per pack, itemID 17 gives (17-10)/4 = 1, so the label ends in "
	 * 2".
	 */
	public String getAvatarPackName(int categoryID, int itemID) {
		String result = "";
		int offset = IAvatarConstants.CATEGORY_OPTIONS[categoryID];

		if (itemID < offset) {
			return result;
		}

		itemID -= offset;

		int lockedItem = itemID
				/ IAvatarConstants.CATEGORY_OPTIONS_TRANSACTION[categoryID];

		result = JeopardyCanvas.texts.get(241) + " " + (lockedItem + 1);
		return result;

	}

	public ShopItem[] getProducts() {
		return shopItems;
	}

	public int getSelectedItem() {
		return currentSelectedItem;
	}

	/**
	 * Ends the scene with exit code 2; productId is not consulted.
	 */
	public void handleFailedTransaction(String productId) {
		purchaseInProgress = false;
		exitCode = 2;
		terminate = true;
	}

	@Override
	public void handlePointerClicked(int x, int y) {
		// Pointer phases are 2 for click, 1 for press and 0 for release. Each event goes to the
		// soft keys first, then to the desktop.
		Softkeys.sendPointerEventToSoftkeys(x, y, 2);
		desktop.handlePointer(x, y, 2);

	}

	@Override
	public void handlePointerPressed(int x, int y) {
		Softkeys.sendPointerEventToSoftkeys(x, y, 1);
		desktop.handlePointer(x, y, 1);
	}

	@Override
	public void handlePointerReleased(int x, int y) {
		Softkeys.sendPointerEventToSoftkeys(x, y, 0);
		desktop.handlePointer(x, y, 0);
	}

	/**
	 * Finds the item with this product ID, marks it purchased and persists the unlock: avatar
	 * packs through saveShop, puzzle packs by unlocking the pack by name and then saving. An
	 * unknown ID is only logged.
	 */
	public void handlePurchase(String productId) {

		purchaseInProgress = false;

		int index = -1;

		for (int i = 0; i < shopItems.length; i++) {
			if (shopItems[i].getProductId().equals(productId)) {
				index = i;
				break;
			}
		}

		if (index == -1) {
			System.err
					.println("ShopManager.handlePurchase(productId = '"
							+ productId + "'): ERROR invalid productId");
		} else {
			System.out.println("unlocking product '" + productId + "' at index "
					+ index);
			shopItems[index].setPurchased();
			if (shopItems[index].getItemType() == 0) {
				// The item index equals the avatar pack index because avatar items fill the first
				// slots.
				Avatar.availableAvatarPacks[index] = true;
				PersistenceMemory.saveShop();


			} else if (shopItems[index].getItemType() == 1) {

				Puzzle.UnlockPuzzlePack(shopItems[index].name);
				PersistenceMemory.getInstance(1)
						.save();

			}
		}
	}

	/**
	 * Uses the same mapping as getAvatarPackName. Free options are always available; any other
	 * option is available when the pack at (itemID - offset) / per-pack count is owned.
	 */
	public boolean isItemAvailable(int categoryID, int itemID) {
		boolean result = false;
		int offset = IAvatarConstants.CATEGORY_OPTIONS[categoryID];

		if (itemID < offset) {
			return true;
		}

		itemID -= offset;

		int lockedItem = itemID
				/ IAvatarConstants.CATEGORY_OPTIONS_TRANSACTION[categoryID];

		if (Avatar.availableAvatarPacks[lockedItem]) {
			result = true;
		}

		return result;

	}

	@Override
	public void paint(Graphics g) {
		Resources.paintMainMenuBackground(g);
		Resources.drawHeader(g);
		Resources.drawShopFrame(g);
		desktop.paint(g);
		Softkeys.paintSoftkeys(g);
	}

	/**
	 * Validity codes are 0 for pending, 1 for invalid and 2 for valid. The indicator is hidden
	 * once no item is pending and no purchase is waiting.
	 */
	public void productInfoReceived(String productId, boolean validity) {
		if (PlatformInterface.IsActivityIndicatorVisible()) {

			boolean allInfoReceived = true;

			for (int i = 0; i < shopItems.length; i++) {
				if (shopItems[i].productId.equals(productId)) {
					shopItems[i]
							.setValidStatus(validity ? 2
									: 1);
				}
				if (shopItems[i].getValidityStatus() == 0) {
					allInfoReceived = false;
				}
			}

			if (allInfoReceived && !purchaseInProgress) {
				PlatformInterface.HideActivityIndicator();
			}
		}
	}

	public void productInfoRequestFailed() {
		for (int i = 0; i < shopItems.length; i++) {
			shopItems[i].setValidStatus(1);
		}
		PlatformInterface.HideActivityIndicator();
	}

	@Override
	public void showNotify() {
		super.showNotify();
		if (desktop != null)
			desktop.componentSetFullRepaint();
		Softkeys.componentSetFullRepaint();

		if (PlatformInterface.FakeMicrotransactions()) {
			for (int i = 0; i < shopItems.length; i++) {
				shopItems[i].setValidStatus(2);
			}
		} else {
			// All statuses are reset to pending before any request goes out, so a reply cannot
			// find every item already resolved from a previous visit.
			PlatformInterface.ShowTouchableActivityIndicator();
			PlatformInterface.ResetDirtyFlag();

			for (int i = 0; i < shopItems.length; i++) {
				shopItems[i].setValidStatus(0);
			}

			for (int i = 0; i < shopItems.length; i++) {
				PlatformInterface.RequestProductInfo(shopItems[i].productId);
			}
		}

		Softkeys.setSoftkey(-1, 0, -1,
				Softkeys.STANDARD_RIGHT_SOFTKEY_X,
				Softkeys.STANDARD_SOFTKEY_OFFSET);
		Softkeys.setSoftkeyListener(this);
	}

	@Override
	public void update(int delta) {
		Softkeys.sendEventToSoftkeys(false, JeopardyCanvas.keyTypedClear
				|| JeopardyCanvas.keyTypedSKCancel);
		desktop.update(delta);
	}
}
