/*
 * Holds a list of child components inside a rectangular viewport that can be scrolled by dragging,
 * by flick momentum, by scroll calls or by moving focus. Pointer input is converted to panel-local
 * coordinates and first offered to the scroll logic. It is then passed to the children, shifted by
 * the content offset (childrenRectX, childrenRectY), unless a release ends a scroll. update counts
 * down the scrollbar display time, advances flick momentum through two PointMotion instances,
 * drops children flagged for removal and updates the rest. Every offset change goes through
 * checkOverboundScrolling, which clamps it and syncs the scrollbars.
 */
package gui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Panel extends Component implements Constants {
   /**
    * Distance in pixels the pointer must move from its press point, along a scrollable axis,
    * before a drag counts as a scroll whose release is withheld from the children.
    */
   private static final int                 SCROLL_MININUM          = 24;
   private static final int                 DEFAULT_ALLOCATION_SIZE = 32;

   /**
    * Default number of milliseconds the scrollbars stay visible after the content moves; the
    * constructor copies it into scrollBarDisplayTimer.
    */
   public static final int                  SCROLLBAR_TIMER         = 1000;
   public String                   name;

   /**
    * Offset of the content relative to the panel origin; checkOverboundScrolling keeps it between
    * the panel size minus the content size and 0, so it is 0 or negative.
    */
   public int                               childrenRectX;
   public int                               childrenRectY;

   /**
    * Size of the children bounding box, set by updateChildrenRegion and never smaller than the
    * panel itself.
    */
   private int childrenRectWidth;
   private int childrenRectHeight;

   //if the components inside the panel must not trespass the limits of the panel
   public boolean clipPanel = true;
   public boolean buttonsFrame = false;

   public Vector                   children                = new Vector<Component>(DEFAULT_ALLOCATION_SIZE);
   private Component                  focusedComponent;

   /**
    * Index of focusedComponent in children, or -1 after focus is cleared; nextFocus and prevFocus
    * step from it.
    */
   private int                        focusedComponentIndex;

   /**
    * True when either axis is scrollable; both setters recompute it, and every scroll path checks
    * it first.
    */
   private boolean                    panelScrollable;
   private boolean                    panelHorizontalScrollable;
   private boolean                    panelVerticalScrollable;
   /**
    * Set once a drag has moved past SCROLL_MININUM since the press; its value at release decides
    * whether the children lose the pointer.
    */
   private boolean                    panelScroll;
   private boolean                    panelDragged;
   /**
    * Pointer position minus the content offset at press time, so dragging keeps the grabbed
    * content point under the pointer.
    */
   private int                        panelDraggedStartX;
   private int                        panelDraggedStartY;

   //former dragged position to detect swipes
   private int previousPressedX;

   private int previousPressedY;
    
   //dragged position at pressed, to detect swipes
   private int originalPressedX;

   private int originalPressedY;
	
   //pointer pressed position
   private int dragOriginalX;

   private int dragOriginalY;
	
   /**
    * True while a flick is coasting; updateScrolling clears it once no axis motion is still
    * running.
    */
   private boolean                    scrolling;
   /**
    * Last drag step at release, in pixels, used as the flick step per axis.
    */
   private int                        scrollingDistanceX;
   private int                        scrollingDistanceY;

      /**
       * Track flick progress from 0 up to the release step over 1024 ms; updateScrolling turns
       * that progress into per-frame movement.
       */
      private PointMotion                pmX;

      private PointMotion                pmY;

   //Whether a real dragging just happened a fraction of time ago (so that we can discard the pointers events which
   //might be generated over components after a dragging.
   boolean						panelWasDragged = false;
   /**
    * True when the latest drag event moved the pointer; a release with it set starts a flick.
    */
   private boolean                    swiping;

   Scrollbar sbHorizontal;
   Scrollbar sbVertical;
	
   /**
    * Milliseconds the scrollbars remain visible, counted down in update; -1 keeps them always
    * visible.
    */
   int scrollBarTimer;		
   /**
    * Value that scrollBarTimer is reset to on every drag, scroll, flick frame or focus move.
    */
   int scrollBarDisplayTimer;	

   public Panel() {
      focusable = false;
      type = 6;

      // The scrollbars are created before initScrollableFunctionality because its setters call
      // componentSetFullRepaint, which repaints them.
      sbHorizontal = new Scrollbar(false);
      sbVertical = new Scrollbar(true);

      initScrollableFunctionality();

      scrollBarDisplayTimer = SCROLLBAR_TIMER;
      clipPanel = true;
   }

   public Panel(int newWidth, int newHeight) {
      this();

      setSize(newWidth, newHeight);
   }

   /**
    * Clamps the content offset to the range from panel size minus content size up to 0 on each
    * axis, and mirrors its magnitude into the scrollbars. Example: width 100 and content width 300
    * give a range of -200 to 0, so -250 becomes -200 and the horizontal bar gets 200. When the
    * content is exactly panel-sized, the offset is forced to 0.
    */
   private void checkOverboundScrolling() {
      if (childrenRectWidth == width) {
         if (childrenRectX > 0 || childrenRectX < 0) {
            childrenRectX = 0;
         }
      } else {
         if (childrenRectX > 0) {
            childrenRectX = 0;
         } else if (childrenRectX + childrenRectWidth < width) {
            childrenRectX = width - childrenRectWidth;
         }
      }
		
      if (childrenRectHeight == height) {
         if (childrenRectY > 0 || childrenRectY < 0) {
            childrenRectY = 0;
         }
      } else {
         if (childrenRectY > 0) {
            childrenRectY = 0;
         } else if (childrenRectY + childrenRectHeight < height) {
            childrenRectY = height - childrenRectHeight;
         }
      }

      sbHorizontal.setValue(Math.abs(childrenRectX));
      sbVertical.setValue(Math.abs(childrenRectY));
   }

   // return true if the event is a release that ends a scroll
   private boolean checkScrollInput(int pointerX, int pointerY, int event) {
      // Handles events 2 (press), 1 (drag) and 0 (release). Press and drag always return false, so
      // children still receive them; only a release after a drag past SCROLL_MININUM returns true.
      // Nothing happens when neither axis is scrollable.
      boolean isScrolling = false;

      //if scrolling is available at this moment.
      if (panelScrollable) {
         //has the user just touched the component?
         if (event == 2) {
            //as soon as a user presses on the component, mark it as is not scrolling on that region
            //and mark the scroller as free to move
            panelDragged = true;
            panelWasDragged = false;

            // Example: a press at 50 with offset -30 stores 80; a drag to 40 then sets the offset
            // to 40 - 80 = -40, moving the content by the same 10 pixels as the pointer.
            panelDraggedStartX = pointerX - childrenRectX;
            panelDraggedStartY = pointerY - childrenRectY;

            this.dragOriginalX = pointerX;
            this.dragOriginalY = pointerY;

            previousPressedX = pointerX;
            previousPressedY = pointerY;

            panelScroll = false;
         }
         //is the user dragging the component
         else if (event == 1) {
            panelWasDragged = true;

            if (panelDragged) {
               if (panelHorizontalScrollable) {
                  childrenRectX = pointerX - panelDraggedStartX;
               }

               if (panelVerticalScrollable) {
                  childrenRectY = pointerY - panelDraggedStartY;
               }

               scrollBarTimer = scrollBarDisplayTimer;

               checkOverboundScrolling();

               // Compared with the previous drag event, not the press, so only the last step
               // decides whether the release starts a flick.
               swiping = previousPressedX != pointerX || previousPressedY != pointerY;
					
               if (!panelScroll) {
                  // Measured from the press point, so slow drags still reach the threshold; once
                  // true, it stays true until release.
                  panelScroll = (panelHorizontalScrollable && Math.abs(this.dragOriginalX - pointerX) > SCROLL_MININUM) ||
                                (panelVerticalScrollable && Math.abs(this.dragOriginalY - pointerY) > SCROLL_MININUM);
               }
               
               // The previous event position is saved before being overwritten, so on release
               // previous minus original is the last drag step.
               originalPressedX = previousPressedX;
							
               originalPressedY = previousPressedY;
						
               previousPressedX = pointerX;
							
               previousPressedY = pointerY;
            }
         } else if (event == 0) {
            // Read before panelScroll is cleared, so the caller can still tell that this release
            // ended a scroll.
            isScrolling = panelScroll;
				
            panelDragged = false;
            panelScroll = false;

            //do swiping if a panel was dragged
            if (swiping) {
               // Example: a last drag step from y 120 to 100 gives -20. Each flick frame then
               // moves the offset by that step minus the motion's progress, so movement per frame
               // fades from -20 to 0 over 1024 ms.
               scrollingDistanceX = previousPressedX - originalPressedX;
							
               scrollingDistanceY = previousPressedY - originalPressedY;

               // A timer of 1024 is a power of two, so PointMotion uses a shift instead of a
               // division; loop count 0 means it runs once.
               pmX.init(scrollingDistanceX, 1024, 0);
									
               pmY.init(scrollingDistanceY, 1024, 0);
                  
               scrolling = true;
            }

            panelDraggedStartX = 0;
            panelDraggedStartY = 0;

            swiping = false;
         }

         componentSetFullRepaint();
      }

      return isScrolling;
   }

   /**
    * Offers the event to every child in content coordinates, without stopping at the first one
    * that takes it. Each child that reports handling takes focus from the previous holder, so when
    * several do, the last in list order ends up focused. Returns whether any child handled it.
    */
   private boolean handleChildrenPointer(int pointerX, int pointerY, int event) {
      int size = children.size();
      boolean handled = false;
		
      for (int i = 0; i < size; i++) {
         Component c = (Component)children.elementAt(i);

         // Subtracting the content offset (0 or negative) turns panel coordinates into content
         // coordinates; for example, pointer 10 with offset -200 hits content x 210.
         boolean childHandledPointer = c.handlePointer(pointerX - childrenRectX, pointerY - childrenRectY, event);

         if (childHandledPointer) {
            handled |= childHandledPointer;

            if (focusedComponent != null && focusedComponent != c) {
               focusedComponent.setFocus(false);
            }

            if (c.visible && children.size() > 0) {
               int vectorIndex = children.indexOf(c);

               if (vectorIndex >= 0) {
                  focusedComponentIndex = vectorIndex;
                  focusedComponent = c;

                  focusedComponent.setFocus(true);
               }
            }
         }

         componentSetFullRepaint();
      }

      return handled;
   }

   /**
    * Creates the motion objects only once, then starts with both axes fixed; callers enable
    * scrolling through the setters.
    */
   private void initScrollableFunctionality() {
      if (pmX == null) {
         pmX = new PointMotion(0, 0, 0);
         pmY = new PointMotion(0, 0, 0);
      }
      setHorizontalScrollable(false);
      setVerticalScrollable(false);
   }

   /**
    * Used when a release ends a scroll, so that no child treats that release as a tap.
    */
   private void releaseChildrenPointer() {
      for (int i = 0; i < children.size(); i++) {
         Component c = (Component)children.elementAt(i);
         c.releasePointer();
      }
   }
	
   /**
    * The null check allows a repaint request to arrive before the child list field is initialised.
    */
   private void setChildrenFullRepaint() {
      if (children != null) {
         int size = children.size();

         for (int i = 0; i < size; i++) {
            Component c = (Component)children.elementAt(i);

            c.componentSetFullRepaint();
         }
      }
   }
	
   /**
    * Advances an active flick. PointMotion.update returns true when finished, so updated is true
    * while an axis is still moving. Each frame adds the release step minus the motion's progress:
    * with step 20 and 512 ms left, progress is 20 - (512*20>>10) = 10, so that frame adds 10. On
    * the final frame progress equals the step, and nothing is added. An axis that is not
    * scrollable never counts as updated.
    */
   private void updateScrolling(int deltaTime) {
      //if panel is scrollable
      if (panelScrollable) {
         if (scrolling) {
            boolean updated = false;
            boolean updatedX = false;
            boolean updatedY = false;

            if (panelHorizontalScrollable) {
               updated = !pmX.update(deltaTime);
               updatedX = updated;

               if (updated) {
                  childrenRectX += scrollingDistanceX - pmX.getValue();

                  scrollBarTimer = scrollBarDisplayTimer;
               }
            }

            if (panelVerticalScrollable) {
               updated = !pmY.update(deltaTime);
               updatedY = updated;

               if (updated) {
                  childrenRectY += scrollingDistanceY - pmY.getValue();

                  scrollBarTimer = scrollBarDisplayTimer;
               }
            }

            // Clamping can stop the content at an edge while the motion is still running; the
            // flick still lasts until its timer ends.
            checkOverboundScrolling();

            if (!updatedX && !updatedY) {
               scrolling = false;
            }

            componentSetFullRepaint();
         }
      }
   }
   
   /**
    * A component already present is ignored, so each child appears once; the content bounds are
    * recomputed on every add.
    */
   public void addComponent(Component component) {
      if (!children.contains(component)) {
         children.addElement(component);
         updateChildrenRegion();
      }
   }
   
   /**
    * Both checks delegate to the vertical scrollbar, whose value checkOverboundScrolling keeps
    * equal to the vertical offset magnitude.
    */
   public boolean canScrollDown() {
      return sbVertical.canScrollDown();
   }

   public boolean canScrollUp() {
      return sbVertical.canScrollUp();
   }

   /**
    * Replaces the clip rather than intersecting it, in whatever coordinate space is current; paint
    * calls it before translating.
    */
   public void clipChildren(Graphics g) {
      g.setClip(x, y, width, height);
   }
   
   @Override
   public void componentSetFullRepaint() {
      // Cascades to the scrollbars and to every child, so nested panels repaint their whole
      // subtree. The null check lets this run before the constructor has created the scrollbars.
      fullRepaint = true;

      if (sbHorizontal != null) {
         sbHorizontal.componentSetFullRepaint();
         sbVertical.componentSetFullRepaint();
      }

      setChildrenFullRepaint();
   }
	
	
	public Vector getChilddren() {

		return children;
	}
   
   public int getChildrenSize() {
      return children.size();
   }
   
   public Component getFocusedComponent() {
      return focusedComponent;
   }
	
	
	public Scrollbar getVerticalScrollbar() {
		return sbVertical;
	}
   
   @Override
   public boolean handleKey(int keyCode, int type) {
      // Keys reach only the focused child; with no child focused, the key is reported unhandled.
      if (focusedComponent != null) {
         return focusedComponent.handleKey(keyCode, type);
      }
      return false;
   }
   
   @Override

   public boolean handlePointer(int pointerX, int pointerY, int event) {
      // Converts to panel-local coordinates. No hit test against the panel bounds is made here,
      // and the method always returns true.
      int newPointerX = pointerX - x;
      int newPointerY = pointerY - y;

      //if the scrolling does not want the pointer...
      if (!checkScrollInput(newPointerX, newPointerY, event)) {
         //pass the pointer to the children!
         handleChildrenPointer(newPointerX, newPointerY, event);
      } else {
         //otherwise, get rid of that pointer! (that's prevent children to keep pointer events simultaneously.
         releaseChildrenPointer();
      }

      componentSetFullRepaint();

      return true;
   }
   
   /**
    * Moves focus forward to the next focusable child. With nothing focused, it focuses the first
    * child whatever its focusable flag. Without loop, running past the end, or reaching a
    * non-focusable last child, returns focus to the starting child. Example: children A, B (not
    * focusable) and C, with A focused, move focus to C.
    */
   public boolean nextFocus(boolean loop) {
      //saving the previous focused component in case we find out that we cannot go the next focus and need to revert
      //the change
      Component original = focusedComponent;
      Component c;
      int originalIndex;

      if (children.size() > 0) {
         if (focusedComponent == null) {
            setFocusTo((Component)children.elementAt(0));
         } else {
            originalIndex = focusedComponentIndex;

            do {
               focusedComponentIndex++;

               if (focusedComponentIndex >= children.size()) {
                  if (loop) {
                     focusedComponentIndex = 0;
                  } else {
                     focusedComponentIndex = originalIndex;
                  }
               }

               c = (Component)children.elementAt(focusedComponentIndex);

               // If the last child cannot take focus and the search does not wrap, stay on the
               // starting child.
               if (!c.focusable && focusedComponentIndex == children.size() - 1 && !loop) {
                  focusedComponentIndex = originalIndex;
                  c = (Component)children.elementAt(focusedComponentIndex);
                  break;
               }
            } while (!c.focusable);

            setFocusTo(c);
         }
      }

      componentSetFullRepaint();

      // equals is called on the new focus, so a null original counts as a change.
      return focusedComponent != null && !focusedComponent.equals(original);
   }
   
   @Override
   public void paint(Graphics g) {
      super.paint(g);

      // The clip is saved so that clipChildren's replacement can be undone at the end, leaving the
      // caller's clip unchanged.
      int oldClipX = g.getClipX();
      int oldClipY = g.getClipY();
      int oldClipW = g.getClipWidth();
      int oldClipH = g.getClipHeight();

      if (clipPanel) {
         clipChildren(g);
      }

      int xo = x + childrenRectX;
      int yo = y + childrenRectY;

      // Children paint in content coordinates: the translation adds both the panel position and
      // the scroll offset.
      g.translate(xo, yo);

      for (int i = 0; i < children.size(); i++) {
         Component c = (Component)children.elementAt(i);

         // Uses xo and yo because c.x is in content coordinates; children failing
         // Util.isRectInsideRect against the panel rectangle are skipped.
         if (Util.isRectInsideRect(c.x + xo, c.y + yo, c.width, c.height, x, y, width, height)) {
            c.paint(g);
         }
      }

      // The offset is undone before translating to the panel origin, so the scrollbars stay at
      // fixed panel positions and do not scroll with the content.
      g.translate(-xo, -yo);
      g.translate(x, y);
		
      // -1 means always visible; 0 means the display time has run out.
      if (scrollBarTimer > 0 || scrollBarTimer == -1) {
         if (panelVerticalScrollable) {
            sbVertical.paint(g);
         }

         if (panelHorizontalScrollable) {
            sbHorizontal.paint(g);
         }
      }

      g.translate(-x, -y);

      g.setClip(oldClipX, oldClipY, oldClipW, oldClipH);
   }
   
   /**
    * Mirrors nextFocus but moves backwards; with nothing focused, it starts at the last child.
    * Without loop it stops at index 0, and a non-focusable first child leaves focus on the
    * starting child.
    */
   public boolean prevFocus(boolean loop) {
      //saving the previous focused component in case we find out that we cannot go the previous focus and need to
      //revert the change.
      Component original = focusedComponent;
      Component c;

      if (children.size() > 0) {
         if (focusedComponent == null) {
            setFocusTo((Component)children.elementAt(children.size() - 1));
         } else {
            do {
               focusedComponentIndex--;

               if (focusedComponentIndex < 0) {
                  if (loop) {
                     focusedComponentIndex = children.size() - 1;
                  } else {
                     focusedComponentIndex = 0;
                  }
               }

               c = (Component)children.elementAt(focusedComponentIndex);

               // If the first child cannot take focus and the search does not wrap, stay on the
               // starting child.
               if (!c.focusable && focusedComponentIndex == 0 && !loop) {
                  // Falls back to the starting child, which setFocusTo then focuses again.
                  c = focusedComponent;
                  break;
               }
            } while (!c.focusable);

            setFocusTo(c);
         }
      }

      componentSetFullRepaint();

      return focusedComponent != null && !focusedComponent.equals(original);
   }
   
   @Override
   public void releasePointer() {
      for (int i = 0; i < children.size(); i++) {
         Component c = (Component)children.elementAt(i);
         c.releasePointer();
      }
   }
	
	public void removeAllComponents() {
		// Clears focus first so that no removed child keeps it; the content bounds and the scroll
		// offset are not recomputed here.
		setFocusTo(null);
		children.removeAllElements();
	}
   
   public boolean removeComponent(Component component) {
      if (component == focusedComponent) {
         setFocusTo(null);
      }
      boolean result = children.removeElement(component);
      // Recomputed because removal shifts later children down by one index.
      focusedComponentIndex = children.indexOf(focusedComponent);
		
      updateChildrenRegion();
		
      return result;
   }
   
   /**
    * Returns the content to its top-left position. Re-initialising both motions with a zero timer
    * makes their next update report them finished, which ends any flick in progress.
    */
   public void resetScroll() {
      childrenRectX = 0;
      childrenRectY = 0;

      checkOverboundScrolling();

      componentSetFullRepaint();

      pmX.init(0, 0, 0);
      pmY.init(0, 0, 0);
   }
   
   /**
    * Scroll the panel.
    *
    * @param dx the delta x scrolling.
    * @param dy the delta y scrolling.
    */
   public void scroll(int dx, int dy) {
      //if panel is scrollable
      if (panelScrollable) {
         // Content moves opposite to the delta: a positive dy shifts the content up by dy, showing
         // what lies below.
         if (panelVerticalScrollable) {
            childrenRectY -= dy;
         }

         if (panelHorizontalScrollable) {
            childrenRectX -= dx;
         }

         checkOverboundScrolling();

         scrollBarTimer = scrollBarDisplayTimer;

         componentSetFullRepaint();
      }
   }
	public void scrollToBottom(){
		 // Relies on the clamp: checkOverboundScrolling raises any offset below the lower bound to
		 // height minus content height. This reaches the bottom when the content overflows the
		 // panel by less than 10000 pixels. No repaint is requested here.
		 childrenRectY = -10000;
	        

	        checkOverboundScrolling();

	}
	
   /**
    * Removes focus from every child, then focuses child if it is visible and in the list, and
    * returns whether that worked; null clears focus and returns true. On success with scrolling
    * enabled, the offset is set to centre the child in the panel and is then clamped.
    */
   public boolean setFocusTo(Component child) {
      boolean result = false;
      int vectorIndex;

      for (int i = 0; i < children.size(); i++) {
         Component c = (Component)children.elementAt(i);
         c.setFocus(false);
      }

      if (child == null) {
         focusedComponentIndex = -1;
         focusedComponent = null;
         result = true;
      } else {
         if (child.visible && children.size() > 0) {
            vectorIndex = children.indexOf(child);

            if (vectorIndex >= 0) {
               focusedComponentIndex = vectorIndex;
               focusedComponent = child;
               focusedComponent.setFocus(true);
               result = true;
            }
         }
      }

      if (result && focusedComponent != null && panelScrollable) {
         if (panelHorizontalScrollable) {
            // Example: width 200, child x 400 and child width 50 give -(400 - 75) = -325 before
            // clamping.
            childrenRectX = -(focusedComponent.x - ((width - focusedComponent.width) >> 1));
         }

         if (panelVerticalScrollable) {
            childrenRectY = -(focusedComponent.y - ((height - focusedComponent.height) >> 1));
         }

         checkOverboundScrolling();

         this.scrollBarTimer = scrollBarDisplayTimer;
      }

      componentSetFullRepaint();

      return result;
   }
   
   public void setHorizontalScrollable(boolean scrollableX) {
      // panelScrollable must stay the OR of both axes, so each setter recomputes it.
      panelHorizontalScrollable = scrollableX;
      panelScrollable = panelHorizontalScrollable || panelVerticalScrollable;
      componentSetFullRepaint();
   }
   
   @Override
   public void setPainter(Painter painter) {
      // The scrollbars share the panel's painter; the null checks allow this call before the
      // constructor creates them.
      super.setPainter(painter);

      if (sbHorizontal != null) {
         sbHorizontal.setPainter(painter);
      }

      if (sbVertical != null) {
         sbVertical.setPainter(painter);
      }
   }
	
	public void setScrollBarVisibilityTimer(int timerValue) {
		// Only -1 takes effect immediately. Other values apply the next time the content moves or
		// focus changes, when scrollBarTimer is reset from this field.
		scrollBarDisplayTimer = timerValue;

		//-1 keeps the scroll bars always visible.
		if (timerValue == -1) {
			scrollBarTimer = -1;

			checkOverboundScrolling();
		}

		componentSetFullRepaint();
	}
   
   @Override
   public void setSize(int newWidth, int newHeight) {
      // Places the horizontal bar along the bottom edge, shortened by one thickness to leave the
      // corner free, and the vertical bar against the right edge. Content bounds are recomputed
      // because they are never smaller than the panel.
      super.setSize(newWidth, newHeight);

      sbHorizontal.setSize(width - Scrollbar.THUMB_THICKNESS, Scrollbar.THUMB_THICKNESS);
      sbHorizontal.setPosition(0, height - Scrollbar.THUMB_THICKNESS);

      sbVertical.setSize(Scrollbar.THUMB_THICKNESS, height - Scrollbar.THUMB_THICKNESS);
      sbVertical.setPosition(width - GameGui.SCROLLBAR_BG_WIDTH, 0);

      updateChildrenRegion();
   }
   
   public void setVerticalScrollable(boolean scrollableY) {
      panelVerticalScrollable = scrollableY;
      panelScrollable = panelHorizontalScrollable || panelVerticalScrollable;
      componentSetFullRepaint();
   }
   
   @Override
   public void update(int deltaTime) {
      // Only positive timers count down, and they stop at 0, so -1 (always visible) is left alone.
      if (scrollBarTimer > 0) {
         scrollBarTimer -= deltaTime;

         if (scrollBarTimer < 0) {
            scrollBarTimer = 0;
         }
      }

      updateScrolling(deltaTime);

      int i = 0;

      // The index advances only when nothing was removed, since removeComponent shifts the next
      // child into the current slot.
      while (i < children.size()) {
         Component c = (Component)children.elementAt(i);

         if (c.remove) {
            removeComponent(c);
         } else {
            i++;
         }
      }

      for (i = 0; i < children.size(); i++) {
         Component c = (Component)children.elementAt(i);
         c.update(deltaTime);
      }
   }
	
   /**
    * Computes the bounding box of all children in content coordinates. A negative minimum widens
    * the box by its magnitude, while a positive minimum is ignored, so the box always reaches back
    * to the origin. Children spanning x -20 to 150 give 170; children spanning 30 to 150 give 150.
    */
   public void updateChildrenRegion() {
      Component c;
      int minX = Integer.MAX_VALUE;
      int minY = Integer.MAX_VALUE;
      int maxX = Integer.MIN_VALUE;
      int maxY = Integer.MIN_VALUE;
      int size = children.size();

      for (int i = 0; i < size; i++) {
         c = (Component)children.elementAt(i);

         if (c.x < minX) {
            minX = c.x;
         }

         if (c.y < minY) {
            minY = c.y;
         }

         if (c.x + c.width > maxX) {
            maxX = c.x + c.width;
         }

         if (c.y + c.height > maxY) {
            maxY = c.y + c.height;
         }
      }

      // negative X and Y means that the panel usable content portion is 'shifted'. It works only if negative
      // X and Y values add some value instead of substracting.
      //substract if it is a positive number, not if it is a negative number!
      childrenRectWidth = maxX - ((minX >= 0) ? 0 : minX);
      childrenRectHeight = maxY - ((minY >= 0) ? 0 : minY);

      // With no children the maximums stay at Integer.MIN_VALUE, so this max makes the content
      // exactly panel-sized.
      childrenRectWidth = Math.max(childrenRectWidth, width);
      childrenRectHeight = Math.max(childrenRectHeight, height);

      sbHorizontal.setMaximumValue(childrenRectWidth);
      sbHorizontal.setVisibleViewportSize(width);

      sbVertical.setMaximumValue(childrenRectHeight);
      sbVertical.setVisibleViewportSize(height);
      componentSetFullRepaint();
   }
}
