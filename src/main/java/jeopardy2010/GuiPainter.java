/*
 * Draws the game's GUI components according to their type code. componentPaint switches on each
 * component's type and picks sprite pieces from the shared gob tables in ButtonsGui, GameGui,
 * MenuWindowGui, ShopGui and Resources. Most stretchable widgets go through paintPaintableSeries,
 * which lays a start piece, repeated middle pieces and an end piece along one axis, clipping the
 * last middle piece to fit. Many cases draw only when the component asks for a full repaint. A
 * static cache of gradient images keyed by height is also kept; initStaticGlobals must run before
 * getGradientImage or deleteImages, and globalStaticReset drops the array again.
 */
package jeopardy2010;

import generated.Anims;
import generated.Gobs;

import gui.BooleanSlider;
import gui.Button;
import gui.ButtonsGui;
import gui.Component;
import gui.Constants;
import gui.GameGui;
import gui.MenuWindowGui;
import gui.Painter;
import gui.ProgressBar;
import gui.Scrollbar;
import gui.ShopGui;
import gui.Slider;
import gui.TextField;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jeopardy2010.customgui.ArrowButton;
import jeopardy2010.customgui.AvatarButton;
import jeopardy2010.customgui.AvatarEditButton;
import jeopardy2010.customgui.CategoryBar;
import jeopardy2010.customgui.CheckButton;
import jeopardy2010.customgui.GobButton;
import jeopardy2010.customgui.Keyboard;
import jeopardy2010.customgui.LeaderboardTextFields;
import jeopardy2010.customgui.PreviewElement;
import jeopardy2010.customgui.ShopItem;
import jeopardy2010.customgui.SoftkeyButton;
import jeopardy2010.customgui.SwitchButton;
import jeopardy2010.customgui.Timer;
import jeopardy2010.customgui.Trophy;

import jg.Gob;
import jg.JgCanvas;
import jg.Paintable;

import cyronia.PlayerItem;

public class GuiPainter implements Painter, Constants, Gobs, Anims {
    static void makeGradientStrip(Graphics g, int curY, int stripHeight, int startColor, int endColor) {
    }

    /**
     * Capacity of the gradient cache; once all 32 slots hold images of other heights,
     * getGradientImage returns null.
     */
    public static final int GRADIENT_IMAGE_COUNT_MAX = 32;
    public static final int GRADIENT_IMAGE_WIDTH = 4;
    /**
     * Cache slots shared by every instance; the array is null until initStaticGlobals runs, and a
     * null slot counts as free.
     */
    static Image gradientImages[];

    public JgCanvas jgCanvas;

    public GuiPainter(JgCanvas canvas) {
        jgCanvas = canvas;
    }

    /**
     * Returns a cached image whose height matches exactly, or builds a new one and stores it in a
     * free slot. The scan stops at the first match, so a hit never allocates; on a miss it uses
     * the last empty slot it passed. With no match and no free slot the result is null, so callers
     * must handle null.
     */
    public static Image getGradientImage(int height) {
        Image retVal = null;

        int index = -1;
        for (int i = 0; i < GRADIENT_IMAGE_COUNT_MAX; i++) {
            if (gradientImages[i] != null) {
                if (gradientImages[i].getHeight() == height) {
                    retVal = gradientImages[i];
                    break;
                }
            } else {
                index = i;
            }
        }

        if (retVal == null) {
            if (index >= 0) {
                retVal = Image.createImage(GRADIENT_IMAGE_WIDTH, height);
                Graphics g = retVal.getGraphics();

                // The image is split into four bands of height/4, and the last band takes the
                // remainder; e.g. height 30 gives bands at 0, 7 and 14 of 7 pixels each and a
                // fourth at 21 of 9 pixels. Neighbouring bands share an end color so the joins
                // match.
                int stripHeight = height >> 2;

                makeGradientStrip(g, 0, stripHeight, 0xFFFFFF, 0xECF7FC);
                makeGradientStrip(g, stripHeight, stripHeight, 0xECF7FC, 0xC3C1CA);
                makeGradientStrip(g, stripHeight * 2, stripHeight, 0xC3C1CA, 0xC1C1C6);
                makeGradientStrip(g, stripHeight * 3, height - stripHeight * 3, 0xC1C1C6, 0xC6DCF9);

                // Storing the image makes later calls with the same height return this same
                // instance.
                gradientImages[index] = retVal;
            }
        }

        return retVal;
    }

    /**
     * Empties every slot but keeps the array, so the cache refills on demand; initStaticGlobals
     * must have run first.
     */
    public static void deleteImages() {
        for (int i = 0; i < GRADIENT_IMAGE_COUNT_MAX; i++) {
            gradientImages[i] = null;
        }
    }

    /**
     * Darkens a color to about three quarters. The mask clears alpha and the low two bits of each
     * channel, so tripling and shifting right by two yields 3*(channel>>2) with no carry between
     * channels; e.g. 0xFFFFFF becomes 0xBDBDBD.
     */
    static int changeColor(int color) {
        return ((color & 0x00FCFCFC) + ((color & 0x00FCFCFC) + (color & 0x00FCFCFC))) >> 2;
    }

    /**
     * Drops the whole cache array; getGradientImage and deleteImages then throw
     * NullPointerException until initStaticGlobals runs again.
     */
    public static void globalStaticReset() {
        gradientImages = null;
    }

    public static void initStaticGlobals() {
        gradientImages = new Image[GRADIENT_IMAGE_COUNT_MAX];
    }

    /**
     * Fills a box along one axis with a start piece, tiled background pieces and an end piece
     * flush with the far edge. Each piece's length is taken from frame 0 as offset plus size, so a
     * drawing offset counts toward its length. The clip in force at entry is saved and restored
     * after every narrowed paint, so the caller's clip is left as it was.
     */
    public static void paintPaintableSeries(Graphics g,
                                            int x, int y,
                                            int width, int height,
                                            Paintable startPiece,
                                            Paintable backgroundPiece,
                                            Paintable endPiece,
                                            boolean vertical) {
        int left = g.getClipX();
        int top = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();

        int sz1, sz2, sz3;
        if (vertical) {
            sz1 = startPiece.getOffsetY(0) + startPiece.getHeight(0);
            sz2 = backgroundPiece.getOffsetY(0) + backgroundPiece.getHeight(0);
            sz3 = endPiece.getOffsetY(0) + endPiece.getHeight(0);
        } else {
            sz1 = startPiece.getOffsetX(0) + startPiece.getWidth(0);
            sz2 = backgroundPiece.getOffsetX(0) + backgroundPiece.getWidth(0);
            sz3 = endPiece.getOffsetX(0) + endPiece.getWidth(0);
        }

        int startPos = vertical ? y : x;
        int totalSize = sz1 + sz3;
        int half = vertical ? height >> 1 : width >> 1;

        int px3 = vertical ? x : x + width - sz3;
        int py3 = vertical ? y + height - sz3 : y;

        // start piece longer than half the series: each end piece gets one clipped half
        if (sz1 > half) {
            // clipRect intersects with the saved clip, so each half is limited by both. Only the
            // start piece's size decides this branch, and no background piece is drawn in it.
            g.clipRect(x, y, vertical ? width : half, vertical ? half : height);
            startPiece.paint(g, x, y, 0);
            // Restoring before the second clipRect is needed; intersecting with the first half
            // would leave nothing visible for the end piece.
            g.setClip(left, top, clipWidth, clipHeight);
            g.clipRect(vertical ? x : x + half, vertical ? y + half : y, vertical ? width : half, vertical ? half : height);
            endPiece.paint(g, px3, py3, 0);
            g.setClip(left, top, clipWidth, clipHeight);
        } else {
            startPiece.paint(g, x, y, 0);
            int curPos = startPos + sz1;
            // Whole background pieces are placed only while they still leave room before the end
            // piece. For example, horizontal width 50 with pieces of 6, 10 and 6 paints
            // backgrounds at 6, 16 and 26, then stops because 42 + 10 is not below 50. A
            // background length of zero keeps this loop running forever.
            while (totalSize + sz2 < (vertical ? height : width)) {
                backgroundPiece.paint(g, vertical ? x : curPos, vertical ? curPos : y, 0);
                curPos += sz2;
                totalSize += sz2;
            }

            // last background piece is clipped to the space left before the end piece
            g.clipRect(vertical ? x : curPos, vertical ? curPos : y, vertical ? width : width - totalSize, vertical ? height - totalSize : height);
            backgroundPiece.paint(g, vertical ? x : curPos, vertical ? curPos : y, 0);
            g.setClip(left, top, clipWidth, clipHeight);

            endPiece.paint(g, px3, py3, 0);
        }
    }

    /**
     * Dispatches on the component's type code. Cases guarded by fullRepaint draw nothing on
     * partial repaints. Shop items, previews, switches, checks, player items, gob and arrow
     * buttons, leaderboard rows and trophies paint on every call.
     */
    @Override
    public void componentPaint(Graphics g, Component c) {
        int componentType = c.getType();
        boolean fullRepaint = c.componentIsFullRepaint();

        switch (componentType) {
            case 1:
            {
                if (fullRepaint) {
                    drawMenuButton(g, c);
                }
                break;
            }
            case 2:
            {
                Slider s = (Slider) c;
                break;
            }
            case 4:
            {
                BooleanSlider bs = (BooleanSlider) c;
                break;
            }
            case 5:
            {
                TextField tf = (TextField) c;
                break;
            }
            case 8:
            {
                if (fullRepaint) {
                    Scrollbar s = (Scrollbar) c;
                    // The track is painted first and the thumb second, so the thumb lands on top.
                    paintPaintableSeries(g, 
                                         s.x, 
                                         s.y, 
                                         s.width, 
                                         s.height, 
                                         GameGui.gui_2[16], 
                                         GameGui.gui_2[17], 
                                         GameGui.gui_2[18], 
                                         s.isVertical());

                    // The thumb is centered across the track by half the width difference, plus
                    // SCROLLBAR_OFFSET_X. Its start is moved by SCROLLBAR_OFFSET_BEG and its
                    // length cut by SCROLLBAR_OFFSET_END.
                    int startC = GameGui.SCROLLBAR_BG_WIDTH - GameGui.SCROLLBAR_THUMB_WIDTH;
                    int sx = s.x + (startC >> 1) + GameGui.SCROLLBAR_OFFSET_X;
                    int sy = s.getThumbY();
                    paintPaintableSeries(g, 
                                         sx, 
                                         sy + GameGui.SCROLLBAR_OFFSET_BEG, 
                                         GameGui.SCROLLBAR_THUMB_WIDTH, 
                                         s.getThumbHeight() - GameGui.SCROLLBAR_OFFSET_END, 
                                         GameGui.gui_2[19], 
                                         GameGui.gui_2[20], 
                                         GameGui.gui_2[21], 
                                         s.isVertical());
                }
                break;
            }
            case 10:
            {
                Component tc = (Component) c;
                paintPaintableSeries(g, tc.x, tc.y, ButtonsGui.TITLE_BOX_WIDTH, ButtonsGui.TITLE_BOX_WIDTH, ButtonsGui.buttons[23], ButtonsGui.buttons[24], ButtonsGui.buttons[25], false);
                break;
            }
            case 9:
            {
                if (fullRepaint) {
                    ProgressBar pb = (ProgressBar) c;
                    final int OFFSET_PROGRESS = 0;
                    final int OFFSET_PROGRESS_BG = 3;
                    // Gobs 3 to 5 of progressBarGobs form the empty track and gobs 0 to 2 the
                    // fill.
                    Gob gobs[] = Resources.progressBarGobs;

                    paintPaintableSeries(g, 
                                         pb.x, 
                                         pb.y, 
                                         pb.width, 
                                         pb.height, 
                                         gobs[OFFSET_PROGRESS_BG + 0], 
                                         gobs[OFFSET_PROGRESS_BG + 1], 
                                         gobs[OFFSET_PROGRESS_BG + 2], 
                                         false);
                    // The fill is inset by one pixel on each side and is getProgressValueX() - 2
                    // wide; e.g. a value of 40 gives a 38-pixel fill starting at pb.x + 1. It is
                    // painted after the track so it shows on top.
                    paintPaintableSeries(g, 
                                         pb.x + 1, 
                                         pb.y + 1, 
                                         pb.getProgressValueX() - 2, 
                                         pb.height - 2, 
                                         gobs[OFFSET_PROGRESS + 0], 
                                         gobs[OFFSET_PROGRESS + 1], 
                                         gobs[OFFSET_PROGRESS + 2], 
                                         false);
                }
                break;
            }
            case 13:
            {
                ShopItem si = (ShopItem) c;
                // Odd ids use ShopGui gobs 3 to 5 and even ids use 6 to 8, so items alternate in
                // look by id parity.
                if ((si.id & 1) > 0) {
                    paintPaintableSeries(g, si.x, si.y, si.width, si.height, ShopGui.gobs[0 + 3], ShopGui.gobs[1 + 3], ShopGui.gobs[2 + 3], false);
                } else {
                    paintPaintableSeries(g, si.x, si.y, si.width, si.height, ShopGui.gobs[0 + 6], ShopGui.gobs[1 + 6], ShopGui.gobs[2 + 6], false);
                }
                break;
            }
            case 19: 
            {
                PreviewElement pe = (PreviewElement) c;
                pe.getGob().paint(g, pe.drawPosX, pe.drawPosY, 0);
                break;
            }
            case 16: 
            {
                SwitchButton leftRight = (SwitchButton) c;
                // Each half is width/2 wide and painted as its own series. When left-switched, the
                // left half uses switchButtonGobs 3, 4, 4 and the right half 1, 1, 2; otherwise
                // the left uses 0, 1, 1 and the right 4, 4, 5. The middle gob doubles as the end
                // piece on the inner edges.
                if (leftRight.isLeftSwitched()) {
                    paintPaintableSeries(g, c.x, c.y, c.width >> 1, c.height, MenuWindowGui.switchButtonGobs[0 + 3], MenuWindowGui.switchButtonGobs[1 + 3], MenuWindowGui.switchButtonGobs[1 + 3], false);
                    paintPaintableSeries(g, c.x + (c.width >> 1), c.y, c.width >> 1, c.height, MenuWindowGui.switchButtonGobs[0 + 1], MenuWindowGui.switchButtonGobs[0 + 1], MenuWindowGui.switchButtonGobs[1 + 1], false);
                } else {
                    paintPaintableSeries(g, c.x, c.y, c.width >> 1, c.height, MenuWindowGui.switchButtonGobs[0 + 0], MenuWindowGui.switchButtonGobs[0 + 1], MenuWindowGui.switchButtonGobs[0 + 1], false);
                    paintPaintableSeries(g, c.x + (c.width >> 1), c.y, c.width >> 1, c.height, MenuWindowGui.switchButtonGobs[1 + 3], MenuWindowGui.switchButtonGobs[1 + 3], MenuWindowGui.switchButtonGobs[1 + 4], false);
                }
                break;
            }
            case 17:
            {
                CheckButton check = (CheckButton) c;
                if (check.isChecked()) {
                    MenuWindowGui.checkButtonGobs[1].paint(g, c.x, c.y, 0);
                } else {
                    MenuWindowGui.checkButtonGobs[0].paint(g, c.x, c.y, 0);
                }
                break;
            }
            case 18:
            {
                PlayerItem pi = (PlayerItem) c;
                Gob left, middle, right;

                int status = pi.getStatus();
                int colorType = pi.getAction();

                // Status 3 picks MenuWindowGui gobs 21 to 23 for the row background; every other
                // status uses 24 to 26.
                if (status == 3) {
                    left = MenuWindowGui.gobs[21];
                    middle = MenuWindowGui.gobs[22];
                    right = MenuWindowGui.gobs[23];
                } else {
                    left = MenuWindowGui.gobs[24];
                    middle = MenuWindowGui.gobs[25];
                    right = MenuWindowGui.gobs[26];
                }

                paintPaintableSeries(g, c.x, c.y, c.width, c.height, left, middle, right, false);

                Gob icon = MenuWindowGui.gobs[18];
                // delta comes from gob 18's height even when a different icon is painted. It
                // serves both as the vertical centering offset plus one and as the horizontal
                // inset; e.g. a 30-pixel row with a 20-pixel icon gives 1 + 5 = 6.
                int delta = 1 + ((c.height - icon.height) >> 1);

                // Statuses 1, -1, 3 and 2 select gobs 14, 15, 16 and 17; any other status keeps
                // gob 18.
                if (status == 1) {
                    icon = MenuWindowGui.gobs[14];
                } else if (status == -1) {
                    icon = MenuWindowGui.gobs[15];
                } else if (status == 3) {
                    icon = MenuWindowGui.gobs[16];
                } else if (status == 2) {
                    icon = MenuWindowGui.gobs[17];
                }

                icon.paint(g, c.x + delta, c.y + delta, 0);

                // Gob 19 is placed at the right edge, inset by the same delta, whenever the action
                // is not 1.
                if (colorType != 1) {
                    icon = MenuWindowGui.gobs[19];
                    icon.paint(g, c.x + c.width - icon.width - delta, c.y + delta, 0);
                }

                break;
            }
            case 100:
            case 109:
            {
                break;
            }
            case 12:
            {
                GobButton gButton = (GobButton) c;
                // Hidden buttons paint nothing. State 2 uses painterStateOn and every other state
                // uses painterStateOff.
                if (gButton.isVisible()) {
                    if (gButton.getState() == 2) {
                        gButton.painterStateOn.paint(g, gButton.x, gButton.y, 0);
                    } else {
                        gButton.painterStateOff.paint(g, gButton.x, gButton.y, 0);
                    }
                }
                break;
            }
            case 11:
            {
                ArrowButton aButton = (ArrowButton) c;
                
                // Each arrow type maps to a pair of ButtonsGui.buttons entries, and state 2
                // chooses the first branch. Types 4 and 5 add a third avatarOptionsGobs entry,
                // used when the state is 3 or the button is not enabled.
                switch (aButton.buttonType) {
                    case 0:
                        if (aButton.getState() == 2) {
                            ButtonsGui.buttons[21].paint(g, aButton.x, aButton.y, 0);
                        } else {
                            ButtonsGui.buttons[19].paint(g, aButton.x, aButton.y, 0);
                        }
                        break;
                    case 1:
                        if (aButton.getState() == 2) {
                            ButtonsGui.buttons[22].paint(g, aButton.x, aButton.y, 0);
                        } else {
                            ButtonsGui.buttons[20].paint(g, aButton.x, aButton.y, 0);
                        }
                        break;
                    case 2:
                        if (aButton.getState() == 2) {
                            ButtonsGui.buttons[12].paint(g, aButton.x, aButton.y, 0);
                        } else {
                            ButtonsGui.buttons[13].paint(g, aButton.x, aButton.y, 0);
                        }
                        break;
                    case 3:
                        if (aButton.getState() == 2) {
                            ButtonsGui.buttons[15].paint(g, aButton.x, aButton.y, 0);
                        } else {
                            ButtonsGui.buttons[14].paint(g, aButton.x, aButton.y, 0);
                        }
                        break;
                    case 4: 
                    {
                        Gob disp = null;
                        if (aButton.getState() != 3 && aButton.enabled) {
                            if (aButton.getState() == 2) {
                                disp = Resources.avatarOptionsGobs[3];
                            } else {
                                disp = Resources.avatarOptionsGobs[4];
                            }
                        } else {
                            disp = Resources.avatarOptionsGobs[5];
                        }
                        // Painting is skipped when the chosen avatarOptionsGobs slot holds no gob.
                        if (disp != null) {
                            disp.paint(g, aButton.x, aButton.y, 0);
                        }
                        break;
                    }
                    case 5:
                    {
                        Gob disp = null;
                        if (aButton.getState() != 3 && aButton.enabled) {
                            if (aButton.getState() == 2) {
                                disp = Resources.avatarOptionsGobs[0];
                            } else {
                                disp = Resources.avatarOptionsGobs[1];
                            }
                        } else {
                            disp = Resources.avatarOptionsGobs[2];
                        }
                        if (disp != null) {
                            disp.paint(g, aButton.x, aButton.y, 0);
                        }
                        break;
                    }
                }
                break;
            }
            case 101:
            {
                if (fullRepaint) {
                    AvatarButton ab = (AvatarButton) c;
                    int w = ButtonsGui.ARROW_H_WIDTH;
                    // The label box sits between the two arrows, inset by 2 plus the arrow width
                    // on each side; e.g. width 100 and arrow width 16 give a 64-pixel box starting
                    // at ab.x + 18.
                    int inBetween = ab.width - (2 + w) * 2;
                    paintPaintableSeries(g, ab.x + 2 + w, ab.y, inBetween, ab.height, ButtonsGui.buttons[16 + 0], ButtonsGui.buttons[16 + 1], ButtonsGui.buttons[16 + 2], false);

                    // The text is centered on MENU_BUTTON_HEIGHT, not on the button's own height.
                    // It is drawn after the box so it appears on top.
                    int text_top = ab.y + (ButtonsGui.MENU_BUTTON_HEIGHT >> 1) - (Resources.fontGui.getHeight() >> 1);
                    
                    Resources.fontGui.drawText(g, ab.text, ab.x + (ab.width >> 1), text_top, Graphics.HCENTER | Graphics.TOP);

                    if (ab.isLeftPressed()) {
                        ButtonsGui.buttons[21].paint(g, ab.x, ab.y, 0);
                    } else {
                        ButtonsGui.buttons[19].paint(g, ab.x, ab.y, 0);
                    }

                    // The right arrow goes at ab.x + 5 + box width + arrow width; with the numbers
                    // above that is ab.x + 85. It uses the same gobs as arrow type 1.
                    int rx = ab.x + 5 + (ab.width  - (2 * (2 + w))) + w;
                    if (ab.isRightPressed()) {
                        ButtonsGui.buttons[22].paint(g, rx, ab.y, 0);
                    } else {
                        ButtonsGui.buttons[20].paint(g, rx, ab.y, 0);
                    }
                }
                break;
            }
            case 20:
            {
                if (fullRepaint) {
                    drawAvatarEditButton(g, c);
                }
                break;
            }
            case 103:
            {
                LeaderboardTextFields ltf = (LeaderboardTextFields) c;
                ltf.getRankLabel().paint(g);
                ltf.getUserLabel().paint(g);
                ltf.getScoreLabel().paint(g);
                break;
            }
            case 104:
            {
                if (fullRepaint) {
                    drawSoftKey(g, c);
                }
                break;
            }
            case 105:
            {
                if (fullRepaint) {
                    CategoryBar cb = (CategoryBar) c;
                    paintCategoryBox(g, cb.x, cb.y, cb.width, cb.height);
                }
                break;
            }
            case 106:
            {
                if (fullRepaint) {
                    Timer barTimer = (Timer) c;
                    // Gob 0 of the timer set is a filler stamped once per pixel column. The width
                    // left over after nine times mGobs[1].width is split: half goes before the
                    // segments and whatever remains goes after them.
                    Gob[] mGobs = Resources.timerAnimSet.getGobs();
                    Gob spr = mGobs[0];
                    int currX = barTimer.x;
                    int middleWidth = barTimer.width - (mGobs[1].width * 9);
                    // currX advances with i, so after this loop it marks where the segments begin.
                    for (int i = 0; i < (middleWidth >> 1); ++i, ++currX) {
                        spr.paint(g, barTimer.x + i, barTimer.y + 0, 0);
                    }

                    int currTimer = barTimer.getCurrentTimer();
                    int maxTimer = barTimer.getMaxTimer();
                    // chunks counts how many fifths of maxTimer are covered once 999 is added to
                    // the current value; e.g. max 10000 and current 4500 give 5499 * 5 / 10000 =
                    // 2. A maxTimer of zero makes this division throw ArithmeticException.
                    int chunks = (((currTimer + 999) * 5) / maxTimer);

                    int toDraw = 5 - chunks;

                    int genWidth = Resources.timerAnimSet.getFrame(0).getWidth(0);

                    // Segments use frame 0 symmetrically around the middle one. Index 4 uses it
                    // when chunks is above 0, and chunks - 1 segments on each side also use it;
                    // all other segments use frame 6. With chunks 2, segments 3, 4 and 5 use frame
                    // 0; with 5 all nine do, and with 0 none.
                    for (int i = (0); i < 9; ++i, currX += genWidth) {
                        int frameToDraw = 0;
                        if (i < 4) {
                            frameToDraw = i < toDraw ? 6 : 0;
                        } else {
                            if (i > 4) {
                                frameToDraw = i - 4 < chunks ? 0 : 6;
                            } else {
                                frameToDraw = (chunks == 0 ? 6 : 0);
                            }
                        }
                        Resources.timerAnimSet.paintFrame(g, frameToDraw, currX, barTimer.y + 0, 0);
                    }

                    // Filler covers the columns from the last segment to the right edge, which
                    // also absorbs an odd leftover width.
                    for (int i = currX; i < barTimer.x + barTimer.width; ++i) {
                        spr.paint(g, i + 0, barTimer.y + 0, 0);
                    }
                }
                break;
            }
            case 107:
            {
                Trophy t = (Trophy) c;
                // The four bounds become the x, y, width and height of the label box painted
                // below.
                int labelBounds[] = new int[4];
                t.getLabelBounds(labelBounds);
                paintPaintableSeries(g, 
                                    labelBounds[0], 
                                    labelBounds[1], 
                                    labelBounds[2],  
                                    labelBounds[3], 
                                    ButtonsGui.buttons[16 + 0], 
                                    ButtonsGui.buttons[16 + 1], 
                                    ButtonsGui.buttons[16 + 2], 
                                    false);
                // The label text is drawn only when paintIcon returns true, and after the box so
                // it sits on top.
                if (t.paintIcon(g)) {
                    t.getLabel().paint(g);
                }
                break;
            }
            case 108:
            {
                Keyboard k = (Keyboard) c;
                break;
            }
            default:
            {
                break;
            }
        }
    }

    /**
     * A selected button is drawn as pressed. MenuWindowGui gob triples start at 24 normally, at 21
     * when pressed or selected, and at 31 when unavailable, which overrides pressed. The series
     * starts 2 pixels right of the component but keeps the full width.
     */
    void drawAvatarEditButton(Graphics g, Component c) {
        AvatarEditButton aeb = (AvatarEditButton) c;

        boolean bIsPressed = c.getState() == 2;
        if (bIsPressed || aeb.isSelected()) {
            bIsPressed = true;
        }

        int gobId = 24;
        if (!aeb.isAvailable()) {
            gobId = 31;
        } else if (bIsPressed) {
            gobId = 21;
        }

        paintPaintableSeries(g, 
                             c.x + 2, 
                             c.y, 
                             c.width, 
                             c.height, 
                             MenuWindowGui.gobs[gobId + 0], 
                             MenuWindowGui.gobs[gobId + 1], 
                             MenuWindowGui.gobs[gobId + 2], 
                             false);
    }

    /**
     * Chooses a piece set by exact button height. ACTION_BUTTON_HEIGHT uses ButtonsGui.buttons 6
     * to 8 in state 2 and 9 to 11 otherwise. INGAME_BUTTON_HEIGHT uses GameGui.gui_2 pieces 2, 5,
     * 6 or 3, 7, 8 and returns after painting. Any other height uses buttons 0 to 2 or 3 to 5. If
     * the two heights are equal, the action set wins because it is tested first.
     */
    void drawMenuButton(Graphics g, Component c) {
        Button button = (Button) c;

        boolean bIsPressed = c.getState() == 2;

        int idxLeft = 0;
        int idxMiddle = 1;
        int idxRight = 2;

        if (c.height == ButtonsGui.ACTION_BUTTON_HEIGHT) {
            int offset = 0;
            if (bIsPressed) {
                offset = 6;
            } else {
                offset = 9;
            }
            idxLeft = offset;
            idxMiddle = offset + 1;
            idxRight = offset + 2;
        } else if (c.height == GameGui.INGAME_BUTTON_HEIGHT) { 
            int leftOffset = bIsPressed ? 2 : 3;
            int middleOffset = bIsPressed ? 5 : 7;
            int rightOffset = bIsPressed ? 6 : 8;

            paintPaintableSeries(g, 
                                 button.x, 
                                 button.y, 
                                 button.width, 
                                 button.height, 
                                 GameGui.gui_2[leftOffset], 
                                 GameGui.gui_2[middleOffset], 
                                 GameGui.gui_2[rightOffset], 
                                 false);
            return;
        } else if (!bIsPressed) {
            idxLeft = 3;
            idxMiddle = 4;
            idxRight = 5;
        }

        paintPaintableSeries(g, 
                             button.x, 
                             button.y, 
                             button.width, 
                             button.height, 
                             ButtonsGui.buttons[idxLeft], 
                             ButtonsGui.buttons[idxMiddle], 
                             ButtonsGui.buttons[idxRight], 
                             false);
    }

    /**
     * Types 0 to 2 and 4 to 11 are drawn as stretchable buttons. Type 3 is a single GameGui.gui_2
     * gob at the button origin, and any other type draws nothing.
     */
    void drawSoftKey(Graphics g,  Component c) {
        SoftkeyButton button = (SoftkeyButton) c; 

        switch (button.getSoftkeyType()) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                drawSoftkeyButton(g, c);
                break;
            case 3:
            {
                Gob clear = GameGui.gui_2[4];
                clear.paint(g, button.x, button.y, 0);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uses the same pieces as an action-height menu button, 6 to 8 in state 2 and 9 to 11
     * otherwise, but at any height, stretched over the full bounds.
     */
    void drawSoftkeyButton(Graphics g, Component c) {
        Button button = (Button) c;

        int idxLeft = 0;
        int idxMiddle = 1;
        int idxRight = 2;

        boolean bIsPressed = c.getState() == 2;

        int offset = 0;
        if (bIsPressed) {
            offset = 6;
        } else {
            offset = 9;
        }
        idxLeft = offset;
        idxMiddle = offset + 1;
        idxRight = offset + 2;

        paintPaintableSeries(g, 
                             button.x, 
                             button.y, 
                             button.width, 
                             button.height, 
                             ButtonsGui.buttons[idxLeft], 
                             ButtonsGui.buttons[idxMiddle], 
                             ButtonsGui.buttons[idxRight], 
                             false);
    }

    void paintCategoryBox(Graphics g, int x, int y, int width, int height) {
    }
}
