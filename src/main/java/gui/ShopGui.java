/*
 * Loads the shop's animation set and gobs, then builds layout rectangles from frame bounds and
 * collision boxes. The static draw helpers paint gobs at those rectangles plus caller offsets, so
 * loadShopResources must run first. releaseShopResources drops only the graphics and keeps the
 * rectangles, while globalStaticReset clears everything.
 */
package gui;

import generated.Anims;
import generated.Gobs;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.customgui.ShopItem;

import jg.AnimSet;
import jg.Gob;
import jg.Resources;

/*
 * Manages and paints shop menu
 */
public class ShopGui implements Gobs, Anims {

    /**
     * Sizes the collision-box buffer: 4 boxes × 5 values = 20 ints, read as icon, label, preview
     * and buy at offsets 0, 5, 10 and 15.
     */
    public static int SHOP_ITEM_ELEMENTS_COUNT = 4;
    public static AnimSet animSet;
    public static Gob [] gobs;

    public static Rect item;
    public static Rect icon;
    public static Rect label;
    public static Rect preview;
    public static Rect buy;
    public static Rect price;

    public static void drawAvaterIcon(Graphics g, int offsetX, int offsetY){

        // Centers the gob inside the icon rect; e.g. icon.w 40 and gob width 30 give an x shift of
        // (40 - 30) >> 1 = 5.
        Gob s = gobs[9];
        s.paint(g, icon.x + ((icon.w - s.width) >> 1) + offsetX, icon.y + ((icon.h - s.height) >> 1) + offsetY, 0);
    }

    public static void drawBuyButton(Graphics g, ShopItem item, int offsetX, int offsetY){
        // The pressed state of the item picks gob 12, otherwise gob 1.
        int idx = item.isPurchasePressed() ? 12 : 1;
        gobs[idx].paint(g, buy.x + offsetX, buy.y + offsetY, 0);
    }

    public static void drawPreviewButton(Graphics g, ShopItem item, int offsetX, int offsetY){
        int idx = item.isPreviewPressed() ? 11 : 0;
        gobs[idx].paint(g, preview.x + offsetX, preview.y + offsetY, 0);
    }

    public static void drawPurchasedButton(Graphics g, int offsetX, int offsetY){
		gobs[2].paint(g, buy.x + offsetX, buy.y + offsetY, 0);
    }

    public static void drawPuzzleIcon(Graphics g, int offsetX, int offsetY){
        Gob s = gobs[10];
        s.paint(g, icon.x + ((icon.w - s.width) >> 1) + offsetX, icon.y + ((icon.h - s.height) >> 1) + offsetY, 0);
    }

    public static void globalStaticReset(){
        SHOP_ITEM_ELEMENTS_COUNT = 4;
        animSet = null;
        gobs = null;
        item = null;
        icon = null;
        label = null;
        preview = null;
        buy = null;
        price = null;
    }

    public static void loadShopResources(){
        animSet = Resources.getGobAndAnimSet(104, 3087);
        gobs = animSet.getGobs();

        int [] tempCollBoxes = new int [4];
        animSet.getFrameBounds(0, 0, tempCollBoxes);
        item = new Rect(tempCollBoxes);

        // five values per collision box
        tempCollBoxes = new int [SHOP_ITEM_ELEMENTS_COUNT * 5];
        animSet.getFrameCollisionBoxes(0, 0, tempCollBoxes);
        icon = new Rect(tempCollBoxes, 0);
        label = new Rect(tempCollBoxes, 5);
        preview = new Rect(tempCollBoxes, 10);
        buy = new Rect(tempCollBoxes, 15);

        // Reuses the 20-int buffer for frame 1; price takes only the box at offset 0.
        animSet.getFrameCollisionBoxes(1, 0, tempCollBoxes);
        price = new Rect(tempCollBoxes);
    }

    /**
     * Leaves the rectangles in place, so a later reload only refetches graphics.
     */
    public static void releaseShopResources(){
        animSet = null;
        gobs = null;
    }
}
