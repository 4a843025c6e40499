/*
 * Stores one frame's bounding box as an offset plus size and reports it under the transform bits:
 * bit 4 swaps the axes, bit 2 mirrors along x and bit 1 mirrors along y. getBounds collects the
 * four transformed values in order.
 */
package jg;

import jg.graphics.Rect;

public class Frame {
	private final short index;
	public final short offsetX, offsetY, width, height;
	
	Frame(int index, int[] bounds) {
		this.index = (short) index;
		this.offsetX = (short) bounds[0];
		this.offsetY = (short) bounds[1];
		this.width = (short) bounds[2];
		this.height = (short) bounds[3];
	}
	
	private void doNothing() {}

	/** Attention: Make sure the array "bounds" is large enough */
	public void getBounds(int transformMode, int[] bounds) {
		bounds[0] = getOffsetX(transformMode);
		bounds[1] = getOffsetY(transformMode);
		bounds[2] = getWidth(transformMode);
		bounds[3] = getHeight(transformMode);
	}

	public int getHeight(int transformMode) {
		return (((transformMode & 4) != 0) ? width : height);
	}

	public int getIndex() {
		// The stored index may be negative; the sign is dropped here.
		return (index >= 0 ? index : -index);
	}

	/** Get offX with modifier */
	public int getOffsetX(int transformMode) {
 		if ((transformMode & 4) != 0) {
			if ((transformMode & 1) != 0) {
				// Mirroring reflects the box around the origin, so the new start is minus the old
				// end: offsetY -10 and height 20 give -10.
				return -(offsetY + height);
			} else {
				return ((int) offsetY);
			}
		} else {
			if ((transformMode & 2) != 0) {
				return -(offsetX + width);
			} else {
				return ((int) offsetX);
			}
 		}	
	}

	/** Get offY with modifier */
	public int getOffsetY(int transformMode) {
 		if ((transformMode & 4) != 0) {
			if ((transformMode & 2) != 0) {
				return -(offsetX + width);
			} else {
				return ((int) offsetX);
			}
		} else {
			if ((transformMode & 1) != 0) {
				return -(offsetY + height);
			} else {
				return ((int) offsetY);
			}
		}
	}

	public int getType() {
		return 1;
		
	}

	public int getWidth(int transformMode) {
		return (((transformMode & 4) != 0) ? height : width);
		
	}
	
	public boolean isVisible(Rect rect, int parentX, int parentY) {
		int frmX = parentX + offsetX;
		int frmY = parentY + offsetY;
		
		// Strict comparisons, so boxes that only touch at an edge do not count; the untransformed
		// offset and size are used.
		return ((rect.x + rect.width) > frmX
			&& (rect.y + rect.height) > frmY
			&& (frmX + width) > (rect.x)
			&& (frmY + height) > (rect.y));
	}
}
