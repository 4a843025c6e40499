/*
 * Shop list entry for an avatar or puzzle product. Painting draws the product icon, the name label
 * and the preview button, and then either a purchased marker or a buy button with its price.
 * handlePointer hit-tests the preview and buy areas at fixed offsets from the item's position.
 * When the pointer is released after a drag, it reports a preview or purchase event to the
 * listener. The buy area only reacts once setValidStatus has marked the product valid and
 * setPurchased has not been called.
 */
package jeopardy2010.customgui;

import gui.Component;
import gui.Constants;
import gui.EventListener;
import gui.Label;
import gui.ShopGui;
import gui.Util;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.Resources;

/**
 * Custom GUI component.
 */
public class ShopItem extends Component implements Constants
{
	/**
	 * Event ids passed to listener.eventCallback together with this item.
	 */
	public static final int		EVENT_ID_PREVIEW_TRIGGERED	= 1;
	public static final int		EVENT_ID_PURCHASE_TRIGGERED	= 2;
	
	public static final int		ITEM_TYPE_AVATAR			= 0;
	public static final int		ITEM_TYPE_PUZZLE			= 1;
	
	public static final int		PRODUCT_STATUS_UNKNOWN		= 0;
	public static final int		PRODUCT_STATUS_INVALID		= 1;
	public static final int		PRODUCT_STATUS_VALID		= 2;
	
	/**
	 * Starts unknown, so the buy button and price stay hidden until
	 * setValidStatus(PRODUCT_STATUS_VALID) is called.
	 */
	private int					validityStatus				= PRODUCT_STATUS_UNKNOWN;
	
	public String				productId;
	// id of product
	public int					id;
	// product name
	public String				name;
	
	private int					itemType;
	
	private Label				label;
	
	private Label				price;
	
	private boolean				purchasePressed;
	private boolean				previewPressed;
	private boolean				purchased;
	
	EventListener				listener;
	
	public ShopItem(String productId, int x, int y, int id, int itemType, String name, String price, EventListener listener)
	{
		this.productId = productId;
		this.id = id;
		this.name = name;
		
		setPosition(x, y);
		// Every item takes the same size from the shared ShopGui item layout, whatever position it
		// gets.
		setSize(ShopGui.item.w, ShopGui.item.h);
		
		this.type = 13;
		this.itemType = itemType;
		
		this.label = new Label(Resources.fontWhiteBig, name, x + ShopGui.label.x, y + ShopGui.label.y, ShopGui.label.w, ShopGui.label.h);
		this.label.setAlignment(6);
		// The price offset is added to the buy offset, so the price is placed relative to the buy
		// button inside the item.
		this.price = new Label(Resources.fontPrice, price, x + ShopGui.price.x + ShopGui.buy.x, y + ShopGui.price.y + ShopGui.buy.y, ShopGui.price.w, ShopGui.price.h);
		this.price.setAlignment(6);
		
		this.purchasePressed = false;
		this.previewPressed = false;
		this.purchased = false;
		
		this.listener = listener;
	}
	
	public int getItemType()
	{
		return this.itemType;
	}
	
	public String getProductId()
	{
		return this.productId;
	}
	
	public int getValidityStatus()
	{
		return this.validityStatus;
	}
	
	public boolean handlePointer(int xp, int yp, int action)
	{
		// Press flags are only tested while the base hit test succeeds and the item is focusable;
		// any other case goes to the reset branch.
		if (super.handlePointer(xp, yp, action) && this.focusable)
		{
			// state 3: disabled
			if (this.state != 3)
			{
				this.previewPressed = Util.isPointInsideRect(xp, yp, this.x + ShopGui.preview.x, this.y + ShopGui.preview.y, ShopGui.preview.w, ShopGui.preview.h);
				if (!this.purchased && isValid())
				{
					// When the item is purchased or not valid, the purchase flag is not re-tested
					// here and keeps its earlier value.
					this.purchasePressed = Util.isPointInsideRect(xp, yp, this.x + ShopGui.buy.x, this.y + ShopGui.buy.y, ShopGui.buy.w, ShopGui.buy.h);
				}
				
				// action 0: pointer released
				if (action == 0)
				{
					// A flag is cleared only after its callback runs; with no listener or no press it stays
					// set until the next hit test or releasePointer.
					if (this.state == 2 && listener != null)
					{
						// Preview wins when both flags are set, and at most one event is sent per
						// release.
						if (this.previewPressed)
						{
							listener.eventCallback(this, EVENT_ID_PREVIEW_TRIGGERED);
							this.previewPressed = false;
						}
						else if (this.purchasePressed)
						{
							listener.eventCallback(this, EVENT_ID_PURCHASE_TRIGGERED);
							this.purchasePressed = false;
						}
					}
					// Every release inside the item resets the state and consumes the event,
					// whether or not a callback ran.
					this.state = 0;
					return true;
				}
				// action 2: pointer dragged
				else if (action == 2)
				{
					// Only this drag state lets the next release fire a callback, so a release
					// that no drag preceded sends nothing.
					this.state = 2;
					return true;
				}
			}
		}
		else
		{
			if (this.state == 2)
			{
				this.state = 0;
			}
			this.previewPressed = false;
			this.purchasePressed = false;
		}
		// Other actions, and hits while disabled, are not consumed.
		return false;
	}
	
	public boolean isPreviewPressed()
	{
		return this.previewPressed;
	}
	
	public boolean isPurchasePressed()
	{
		return this.purchasePressed;
	}
	
	public boolean isPurchased()
	{
		return this.purchased;
	}
	
	public boolean isValid()
	{
		// Both unknown and invalid status count as not valid.
		return this.validityStatus == PRODUCT_STATUS_VALID;
	}
	
	public void paint(Graphics g)
	{
		super.paint(g);
		
		// Any item type other than avatar draws the puzzle icon.
		if (itemType == ITEM_TYPE_AVATAR)
		{
			ShopGui.drawAvaterIcon(g, x, y);
		}
		else
		{
			ShopGui.drawPuzzleIcon(g, x, y);
		}
		
		this.label.paint(g);
		ShopGui.drawPreviewButton(g, this, x, y);
		
		// A purchased item shows its marker instead of the buy button, and the price is painted
		// only together with the buy button.
		if (purchased)
		{
			ShopGui.drawPurchasedButton(g, x, y);
		}
		else if (isValid())
		{
			ShopGui.drawBuyButton(g, this, x, y);
			price.paint(g);
		}
	}
	
	public void releasePointer()
	{
		if (state == 2)
		{
			this.state = 0;
		}
		this.previewPressed = false;
		this.purchasePressed = false;
	}
	
	public void setPurchased()
	{
		this.purchased = true;
	}
	
	public void setValidStatus(int status)
	{
		this.validityStatus = status;
	}
	
}
