/*
 * Shows a scrollable grid that previews every element of one avatar pack inside the menu text
 * panel. setPreviewPackage picks the pack, clears old previews and shows an activity indicator.
 * update then waits for the accumulated delta to reach 100 before calling loadPack. It lays
 * loadPack's gobs out as PreviewElement cells sized to the largest gob, then hides the indicator.
 * Pointer input goes to both the desktop and the softkeys. A softkey event with tag -101 drops the
 * gobs and ends the scene through the inherited terminate flag.
 */
package jeopardy2010;

import gui.Component;
import gui.Desktop;
import gui.EventListener;
import gui.GameGui;
import gui.MenuWindowGui;
import gui.Panel;
import gui.Scrollbar;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.customgui.PreviewElement;
import jeopardy2010.customgui.TextBoxPanel;

import jg.Gob;

import platform.PlatformInterface;

import scene.Scene;
import scene.Stage;

public class AvatarPackPreviewScene extends Scene implements EventListener {

    private Desktop desktop;
    public Panel desktopPanel;
    private Panel panelItems;
    private TextBoxPanel txtPanel;
    /**
     * Zero-based pack id; the screen title shows it plus one.
     */
    int packNumner;
    /**
     * Delta accumulated since setPreviewPackage; update loads the pack once it reaches 100.
     */
    int delayTimer;
    /**
     * Guards update so the pack is loaded and laid out once per setPreviewPackage call.
     */
    boolean packLoaded;
    /**
     * Cell size for every preview, taken from the widest and tallest gob found by loadPack, so all
     * cells line up in one grid.
     */
    private int itemWidth;
    private int itemHeight;
    /**
     * Gobs shown in the grid, one PreviewElement each; null after the scene is closed through
     * eventCallback.
     */
    Gob[] packGobs;

    public AvatarPackPreviewScene() {
        name = "AvatarPackPreviewScene";
        desktop = new Desktop();
        desktopPanel = new Panel();
        desktopPanel.setPosition(0, 0);
        desktopPanel.setSize(JeopardyCanvas.canvasWidth, JeopardyCanvas.canvasHeight);
        
        txtPanel = new TextBoxPanel(GameGui.textPanel.w, GameGui.textPanel.h);
        txtPanel.setVerticalScrollable(false);
        // Offset by the menu panel origin because the text panel's coordinates are relative to it;
        // paint draws the panel backdrop at the same sum so the two line up.
        txtPanel.setPosition(GameGui.textPanel.x + MenuWindowGui.menuPanel.x, GameGui.textPanel.y + MenuWindowGui.menuPanel.y);
        
        panelItems = new Panel();
        panelItems.setSize(GameGui.textArea.w, GameGui.textArea.h);
        panelItems.setScrollBarVisibilityTimer(-1);
        panelItems.setVerticalScrollable(true);
        panelItems.setPosition(GameGui.textArea.x, GameGui.textArea.y);
        
        // The panels nest as desktop, full-screen panel, text box, then the scrolling item panel,
        // so pointer and paint calls on desktop reach the previews.
        desktop.addPanel(desktopPanel);
        desktopPanel.addComponent(txtPanel);
        txtPanel.addComponent(panelItems);
        
        packLoaded = false;
    }

    // load the avatar elements of the selected pack and measure the largest one
    private void loadPack(int id){
        // gobIdx is shared by every loop below, so each element group is stored after the previous
        // one in packGobs.
        packGobs = new Gob[0];
        // Running maxima over all groups; they become itemWidth and itemHeight at the end.
        short maxW = 0;
        short maxH = 0;
        int gobIdx = 0;

        // body
        int transformIdx = 0;
        int elementNum = Avatar.getAvatarElementIndex(0, 3, id);
        for(int i = elementNum; i < elementNum + 0; i++){
            packGobs[gobIdx] = Avatar.getBodyTransform(JeopardyCanvas.instance, 0, i - 31, Avatar.BODY_TRANSFORMS[transformIdx])[0];
            transformIdx += 2;
            if(packGobs[gobIdx].width > maxW){
                maxW = packGobs[gobIdx].width;
            }
            if(packGobs[gobIdx].height > maxH){
                maxH = packGobs[gobIdx].height;
            }
            gobIdx++;
        }

        // body
        int transformIdx2 = Avatar.AVATAR_CLOTHING_COLORS_COUNT;
        int elementNum2 = Avatar.getAvatarElementIndex(1, 3, id);
        for(int i = elementNum2; i < elementNum2 + 0; i++){
            packGobs[gobIdx] = Avatar.getBodyTransform(JeopardyCanvas.instance, 1, i - 26, Avatar.BODY_TRANSFORMS[transformIdx2])[0];
            transformIdx2 += 2;
            if(packGobs[gobIdx].width > maxW){
                maxW = packGobs[gobIdx].width;
            }
            if(packGobs[gobIdx].height > maxH){
                maxH = packGobs[gobIdx].height;
            }
            gobIdx++;
        }

        int resourceNum = Avatar.getAvatarElementIndex(1, 9, id);
        for(int i = resourceNum; i < resourceNum + 0; i++){
            packGobs[gobIdx] = jg.Resources.getGobs(i)[0];
            if (packGobs[gobIdx].width > maxW) {
                maxW = packGobs[gobIdx].width;
            }
            if (packGobs[gobIdx].height > maxH) {
                maxH = packGobs[gobIdx].height;
            }
            gobIdx++;
        }

        // hair
        int hairColor = Avatar.AVATAR_HAIR_COLORS_COUNT - 1;
        int hairNum = Avatar.getAvatarElementIndex(1, 4, id);
        for (int i = hairNum; i < hairNum + 0; i++) {
            packGobs[gobIdx] = Avatar.getHairTransform(1, i - 53, (byte) hairColor)[0];
            hairColor--;
            if (packGobs[gobIdx].width > maxW) {
                maxW = packGobs[gobIdx].width;
            }
            if (packGobs[gobIdx].height > maxH) {
                maxH = packGobs[gobIdx].height;
            }
            gobIdx++;
        }

        // hair
        int hairIdx2 = 0;
        int hairNum2 = Avatar.getAvatarElementIndex(0, 4, id);
        for(int i = hairNum2; i < hairNum2 + 0; i++){
            packGobs[gobIdx] = Avatar.getHairTransform(0, i - 65, (byte) hairIdx2)[0];
            if (packGobs[gobIdx].width > maxW) {
                maxW = packGobs[gobIdx].width;
            }
            if (packGobs[gobIdx].height > maxH) {
                maxH = packGobs[gobIdx].height;
            }
            hairIdx2 += 2;
            gobIdx++;
        }

        int resourceNum2 = Avatar.getAvatarElementIndex(1, 8, id);
        for(int i = resourceNum2; i < resourceNum2 + 0; i++){
            packGobs[gobIdx] = jg.Resources.getGobs(i)[0];
            if (packGobs[gobIdx].width > maxW) {
                maxW = packGobs[gobIdx].width;
            }
            if (packGobs[gobIdx].height > maxH) {
                maxH = packGobs[gobIdx].height;
            }
            gobIdx++;
        }

        // beard
        int beardIdx = 0;
        int beardNum = Avatar.getAvatarElementIndex(0, 10, id);
        for(int i = beardNum; i < beardNum + 0; i++){
            packGobs[gobIdx] = Avatar.getBeardTransform(i - 21, (byte) beardIdx)[0];
            if (packGobs[gobIdx].width > maxW) {
                maxW = packGobs[gobIdx].width;
            }
            if (packGobs[gobIdx].height > maxH) {
                maxH = packGobs[gobIdx].height;
            }
            beardIdx++;
            gobIdx++;
        }

        itemWidth = maxW;
        itemHeight = maxH;
    }
    
    @Override
    public void eventCallback(Component component, int event) {
        // Only the tag -101 component ends the scene; other events are ignored.
        if(component.tag == -101){
            // Drops the gob references before the scene is terminated.
            packGobs = null;
            terminate = true;
        }
    }

    @Override
    public String getScreenTitle() {
        // Text 241 followed by the one-based pack number, e.g. pack id 2 gives "<text> 3".
        return JeopardyCanvas.texts.get(241) + " " + (packNumner + 1);
    }

    @Override
    public void handlePointerClicked(int x, int y) {
        // Codes 2, 1 and 0 stand for click, press and release here; the same code goes to the
        // softkeys so both layers see the same gesture.
        desktop.handlePointer(x, y, 2);
        Softkeys.sendPointerEventToSoftkeys(x, y, 2);
    }

    @Override
    public void handlePointerPressed(int x, int y) {
        desktop.handlePointer(x, y, 1);
        Softkeys.sendPointerEventToSoftkeys(x, y, 1);
    }

    @Override
    public void handlePointerReleased(int x, int y) {
        desktop.handlePointer(x, y, 0);
        Softkeys.sendPointerEventToSoftkeys(x, y, 0);
    }

    @Override
    public void paint(Graphics g) {
        // Drawing order sets layering: background, header, frame, text panel backdrop and title
        // first, then the desktop previews, with softkeys on top.
        Resources.paintMainMenuBackground(g);
        Resources.drawHeader(g);
        Resources.drawMenuFrame(g);
        GameGui.drawTextPanel(g, MenuWindowGui.menuPanel.x + GameGui.textPanel.x, MenuWindowGui.menuPanel.y + GameGui.textPanel.y);
        Resources.drawScreenTitle(g, Stage.getCurrentScene().getScreenTitle());
        desktop.paint(g);
        Softkeys.paintSoftkeys(g);
    }

    public void setPreviewPackage(int id){
        // Resetting the timer and flag makes the next updates load this pack afresh.
        delayTimer = 0;
        packLoaded = false;
        packNumner = id;
        // Clears the old pack's previews at once so they are not drawn under the activity
        // indicator while waiting.
        panelItems.removeAllComponents();
        PlatformInterface.ShowActivityIndicator(0);
    }

    @Override
    public void showNotify() {
        super.showNotify();
        desktop.componentSetFullRepaint();
        Softkeys.componentSetFullRepaint();
        Softkeys.setSoftkey(-1, 0, 0, Softkeys.STANDARD_RIGHT_SOFTKEY_X, Softkeys.STANDARD_SOFTKEY_OFFSET);
        // Registers this scene so softkey presses arrive in eventCallback.
        Softkeys.setSoftkeyListener(this);
    }

    @Override
    public void update(int delta) {
        // Passes whether clear or softkey-cancel was typed this frame, so either key can trigger
        // the right softkey.
        Softkeys.sendEventToSoftkeys(false, JeopardyCanvas.keyTypedClear || JeopardyCanvas.keyTypedSKCancel);
        panelItems.componentSetFullRepaint();
        desktop.update(delta);
        // load the pack after a short delay, then lay the items out in a grid
        if (!packLoaded) {
            delayTimer += delta;
            // Loading waits until delta reaches 100, so frames with the activity indicator shown
            // pass before the load runs.
            if (delayTimer >= 100) { 
                panelItems.removeAllComponents();
                panelItems.resetScroll();
                loadPack(packNumner);
                // Usable width excludes the scrollbar and a 5 pixel margin; each cell takes
                // itemWidth plus a 2 pixel gap. E.g. width 200, thumb 10, itemWidth 40:
                // (200-10-5)/42 = 4 columns.
                int cols = (panelItems.width - Scrollbar.THUMB_THICKNESS - 5) / (itemWidth + 2);
                // Centres the grid: with the numbers above, the row spans 4*42+2 = 170, so startX
                // = (185-170)>>1 = 7.
                int startX = (panelItems.width - Scrollbar.THUMB_THICKNESS - 5 - (cols * (itemWidth + 2) + 2)) >> 1;
                int colIdx = 0;
                int rowIdx = 0;
                int x = startX;
                PreviewElement previewElement;
                for (int i = 0; i < packGobs.length; i++) {
                    // rowIdx holds the y offset in pixels, not a row count.
                    previewElement = new PreviewElement(x, rowIdx, itemWidth, itemHeight, packGobs[i]);
                    panelItems.addComponent(previewElement);
                    x += itemWidth + 2;
                    colIdx++;
                    if (colIdx >= cols) {
                        // After cols cells, y moves down one cell height plus the 2 pixel gap and
                        // x returns to startX.
                        rowIdx += itemHeight + 2;
                        colIdx = 0;
                        x = startX;
                    }
                }
                // Hidden only after every preview is added, matching the ShowActivityIndicator
                // call in setPreviewPackage.
                PlatformInterface.HideActivityIndicator();
                packLoaded = true;
            }
            
        }
            
    }

}
