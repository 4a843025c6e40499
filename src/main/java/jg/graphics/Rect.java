/*
 * A collision box fixed at creation to the rectangle shape type 3.
 */
package jg.graphics;

public class Rect extends CollisionBox {
    public Rect() {
        super(3);
    }

    public Rect(final int x, final int y, final int width, final int height) {
        super(x, y, width, height, 3);
    }

    public Rect(final Rect rect) {
        super(rect, 3);
    }
};
