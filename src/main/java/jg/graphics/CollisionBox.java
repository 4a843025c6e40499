/*
 * A rectangle or a circle used for collision tests and for drawing its outline or fill through
 * MIDP Graphics. The collision and containment tests treat shapeType 3 as a rectangle and any
 * other value as a circle whose diameter is stored in width, with the top-left corner at x, y. The
 * static intersects walks two arrays of boxes and records the first colliding pair in BOX1 and
 * BOX2. The instance intersects overloads pick a rectangle–rectangle, circle–rectangle or
 * circle–circle test from the two shape types.
 */
package jg.graphics;

import javax.microedition.lcdui.Graphics;

import jg.Paintable;

public class CollisionBox extends Paintable {
	/**
	 * Scratch box reused by intersects(int, int, int, int) in its circle branch; each such call
	 * overwrites its fields, so it holds nothing from one call to the next.
	 */
	public static final CollisionBox sharedBox = new CollisionBox();
	public int x, y, width, height;
	// 3：矩形，4：圆形
	public int shapeType;
	public boolean filled;
	public int color;
	public boolean colorUsed;
	/**
	 * Caller-chosen tag matched by getCollisionBoxesByType and carried by both copy methods; no
	 * collision or paint code reads it.
	 */
	public int userDefinedType;

	/**
	 * Defaults to a rectangle with all bounds zero, so every test treats it as empty until it is
	 * sized.
	 */
	public CollisionBox() {
		this(3);
	}

	public CollisionBox(final int shapeType) {
		this.shapeType = shapeType;
	}

	public CollisionBox(final int x, final int y, final int width, final int height, final int shapeType) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.shapeType = shapeType;
	}

	public CollisionBox(final CollisionBox sprite, final int shapeType) {
		this(sprite.x, sprite.y, sprite.width, sprite.height, shapeType);
	}

	/**
	 * Reuses the array when it already holds size slots. Otherwise it allocates at least 4 slots,
	 * but only the first size get new boxes, so a request of 2 leaves slots 2 and 3 null.
	 */
	public static CollisionBox[] ensureCapacity(CollisionBox[] refArray, final int size) {
		if (refArray == null || refArray.length < size) {
			refArray = new CollisionBox[Math.max(4, size)];
			for (int i = 0; i < size; i++) {
				refArray[i] = new CollisionBox();
			}
		}
		return refArray;
	}

	/*
	 * 此段为指向碰撞发生时，两个碰撞模型的指针。在intersects时会被修改。
	 */
	public static CollisionBox BOX1, BOX2;

	public static void globalStaticReset() {
		BOX1 = BOX2 = null;
	}

	/*
	 * numbers1个模型空间1和numbers2个模型空间2中，是否有列表中的某个碰撞模型互相碰撞。
	 * 注意，碰撞模型若为圆型，应在其width属性中放入直径数值，height属性中则不再需要些数值
	 */
	public static boolean intersects(int numbers1, final CollisionBox[] spaces1, int numbers2, final CollisionBox[] spaces2) {
		int index1 = 0;
		boolean collided = false;
		// Tests each of the first numbers1 boxes of spaces1 against each of the first numbers2
		// boxes of spaces2, in index order.
		while (numbers1-- > 0) {
			int index2 = 0;
			int numbers2temp = numbers2;
			while (numbers2temp-- > 0) {
				final CollisionBox space1 = spaces1[index1];
				final CollisionBox space2 = spaces2[index2++];
				if (space1.intersects(space2)) {
					BOX1 = space1;
					BOX2 = space2;
					collided = true;
					// Zeroing both counters ends both loops, so only the first colliding pair in
					// that order is kept in BOX1 and BOX2.
					numbers1 = numbers2temp = 0;// 跳出循环吧
				}
			}
			index1++;
		}
		// Clears the pair on a miss, so BOX1 and BOX2 describe only the latest call.
		if (!collided) {
			BOX1 = BOX2 = null;
		}

		return collided;
	}

	/*
	 * 一个圆型与一个矩形的碰撞检测
	 */
	public static boolean intersectsCircleWithRect(final int circleCenterX, final int circleCenterY, int circleRadius, final CollisionBox box) {
		// Compares distances from the box centre. With box 0,0,10,10 and a circle at 13,13 of
		// radius 5, both distances are 8, which passes the first two rejections at 10 and fails
		// both half-extent checks at 5.
		final int boxHalfWidth = box.width >> 1;
		final int boxHalfHeight = box.height >> 1;
		int absDistanceX = Math.abs(circleCenterX - box.x - boxHalfWidth);
		int absDistanceY = Math.abs(circleCenterY - box.y - boxHalfHeight);

		if (absDistanceX > boxHalfWidth + circleRadius) {
			return false;
		}
		if (absDistanceY > boxHalfHeight + circleRadius) {
			// 假设这里的碰撞为真的话,跟本就不对了.
			return false;
		}

		// Here the centre lies within the box's width band and the Y gap is already within radius,
		// so the circle overlaps an edge.
		if (absDistanceX <= boxHalfWidth) {
			return true;
		}
		if (absDistanceY <= boxHalfHeight) {
			return true;
		}

		// Only the corner case is left. In the example the offsets become 3 and 3, and 18 <= 25
		// reports a hit.
		absDistanceX -= boxHalfWidth;
		absDistanceY -= boxHalfHeight;
		return absDistanceX * absDistanceX + absDistanceY * absDistanceY <= circleRadius * circleRadius;
	}

	public static boolean intersectsCircles(final int x1, final int y1, final int r1, final int x2, final int y2, final int r2) {
		final int dx = x1 - x2;
		final int dy = y1 - y2;
		final int rr = r1 + r2;
		// Touching circles count as colliding, because the test uses <= on the squared distance.
		return dx * dx + dy * dy <= rr * rr;
	}

	/*
	 * x,y是不是本模型空间中的一点
	 */
	public boolean contains(final int x, final int y) {
		// Rectangle containment is half-open: x + width and y + height are outside.
		if (shapeType == 3) {
			return width > 0 && height > 0 //
					&& x >= this.x//
					&& y >= this.y//
					&& x < this.x + width//
					&& y < this.y + height;
		}
		// For a circle, width is the diameter, so the centre is offset by the radius on both axes.
		// A point exactly on the rim is outside because of the strict <.
		int radius = width >> 1;
		int centerX = this.x + radius;
		int centerY = this.y + radius;
		int dx = x - centerX;
		int dy = y - centerY;
		return dx * dx + dy * dy < radius * radius;
	}

	/*
	 * 矩形的contains方法:检测一个矩形是不是在本模型空间中
	 */
	public boolean contains(final int xi, final int yi, final int wi, final int hi) {
		// Edges may coincide: a rectangle equal to this one is contained, but a zero-sized
		// rectangle on either side never is.
		return xi >= x && yi >= y && x + width >= xi + wi && y + height >= yi + hi
				&& (wi > 0 && hi > 0) && (width > 0 && height > 0);
	}

	/*
	 * 矩形的contains方法:参数其实也是个矩形,不过是封装成CollisionBox的.其实也就是参数矩形是不是在本模型空间中,等同于将参数矩形的数值抽出来调用contains(xi,yi,wi,hi)
	 */
	public boolean contains(final CollisionBox collisionBox) {
		return collisionBox.x >= x && collisionBox.y >= y
				&& x + width >= collisionBox.x + collisionBox.width && y + height >= collisionBox.y + collisionBox.height
				&& (collisionBox.width > 0 && collisionBox.height > 0) && (width > 0 && height > 0);
	}

	/**
	 * Copies geometry and both type fields but leaves filled, color and colorUsed of the target
	 * unchanged. copyTo also copies those.
	 */
	public void copyModelTo(final CollisionBox to) {
		to.x = x;
		to.y = y;
		to.width = width;
		to.height = height;
		to.userDefinedType = userDefinedType;
		to.shapeType = shapeType;
	}

	public void copyTo(final CollisionBox to) {
		to.x = x;
		to.y = y;
		to.width = width;
		to.height = height;
		to.userDefinedType = userDefinedType;
		to.shapeType = shapeType;
		to.filled = filled;
		to.color = color;
		to.colorUsed = colorUsed;
	}

	/**
	 * Returns how many matching boxes this shape supplies, 0 or 1. A negative collisionType
	 * matches any tag. spaces[0] must already hold a box to receive the copy.
	 */
	public int getCollisionBoxesByType(final int pos, final CollisionBox[] spaces, final int collisionType) {
		final int result = width > 0 && height > 0//
				&& (collisionType < 0 || collisionType == userDefinedType)//
				? 1 : 0;
		if (result == 1 && spaces.length >= 1) {
			copyModelTo(spaces[0]);
		}
		return result;
	}

	public int getCollisionNumber() {
		return width > 0 && height > 0 ? 1 : 0;
	}

	@Override
	public int getHeight(final int pos) {
		return height;
	}

	@Override
	public int getOffsetX(final int pos) {
		return x;
	}

	@Override
	public int getOffsetY(final int pos) {
		return y;
	}

	@Override
	public int getType() {
		return shapeType;
	}

	@Override
	public int getWidth(final int pos) {
		return width;
	}

	/**
	 * Overlap of two boxes as a rectangle. When they do not overlap, width or height comes out
	 * zero or negative, so isEmpty reports true.
	 */
	public void intersection(final CollisionBox box1, final CollisionBox box2) {
		final int x2 = box1.x + box1.width;
		final int y2 = box1.y + box1.height;
		final int x3 = box2.x + box2.width;
		final int y3 = box2.y + box2.height;
		x = box1.x < box2.x ? box2.x : box1.x;
		y = box1.y < box2.y ? box2.y : box1.y;
		width = (x2 > x3 ? x3 : x2) - x;
		height = (y2 > y3 ? y3 : y2) - y;
		shapeType = 3;
	}

	/*
	 * 碰撞检测 一个矩形是不是与本模型空间相交叉
	 */
	public boolean intersects(final int ox, final int oy, final int ow, final int oh) {
		if (shapeType == 3) {
			return ow + ox > x
					&& oh + oy > y
					&& x + width > ox
					&& y + height > oy
					&& ow > 0
					&& oh > 0
					&& width > 0
					&& height > 0;
		}
		// In the circle case this box's width is its diameter. The rectangle arguments are packed
		// into sharedBox for intersectsCircleWithRect.
		int r = width >> 1;
		int x1 = x + r;
		int y1 = y + r;
		sharedBox.x = ox;
		sharedBox.y = oy;
		sharedBox.width = ow;
		sharedBox.height = oh;
		return intersectsCircleWithRect(x1, y1, r, sharedBox);
	}

	/*
	 * 碰撞检测 一个与本模型空间有碰撞关系的空间
	 */
	public boolean intersects(final CollisionBox that) {
		if (shapeType == 3) {
			if (that.shapeType == 3) {
				return that.width + that.x > x && that.height + that.y > y
						&& x + width > that.x && y + height > that.y
						&& that.width > 0 && that.height > 0
						&& width > 0 && height > 0;
			}
			// The other shape is a circle, so its centre and radius come from its width alone, and
			// this box is the rectangle.
			return intersectsCircleWithRect(that.x + (that.width >> 1), that.y + (that.width >> 1), that.width >> 1, this);
		}
		if (that.shapeType == 3) {
			return intersectsCircleWithRect(x + (width >> 1), y + (width >> 1), width >> 1, that);
		}
		// Both are circles: each centre is offset by half its own width.
		return intersectsCircles(x + (width >> 1), y + (width >> 1), width >> 1, that.x + (that.width >> 1), that.y + (that.width >> 1), that.width >> 1);
	}

	public boolean isEmpty() {
		return width <= 0 || height <= 0;
	}

	/**
	 * The shape is shifted by offset_x and offset_y before a strict overlap test against
	 * view_port, so sharing only an edge counts as not visible.
	 */
	public boolean isVisible(final CollisionBox view_port, final int offset_x, final int offset_y) {
		return isVisible(view_port, offset_x, offset_y, 0);
	}

	public boolean isVisible(final CollisionBox view_port, final int offset_x, final int offset_y, final int pos) {
		final int dx = getOffsetX(pos) + offset_x;
		final int dy = getOffsetY(pos) + offset_y;
		return view_port.x + view_port.width > dx && view_port.y + view_port.height > dy && dx + getWidth(pos) > view_port.x
				&& getHeight(pos) + dy > view_port.y;
	}

	@Override
	public void paint(final Graphics g) {
		// Empty shapes draw nothing.
		if (width <= 0 || height <= 0) {
			return;
		}
		if (colorUsed) {
		}
		if (shapeType == 4) {
			if (filled) {
				// The 1-pixel reduction keeps the arc inside the width × height area that fillRect
				// covers.
				g.fillArc(x, y, width - 1, height - 1, 0, 360);
			} else {
				g.drawArc(x, y, width - 1, height - 1, 0, 360);
			}
		} else {
			if (filled) {
				g.fillRect(x, y, width, height);
			} else {
				// MIDP drawRect covers width + 1 pixels, so subtracting 1 keeps the outline within
				// the box.
				g.drawRect(x, y, width - 1, height - 1);
			}
		}
	}

	@Override
	public void paint(final Graphics g, final int dx, final int dy, final int pos) {
		// Moves the box temporarily so paint(g) draws it at the offset, then restores it. pos is
		// not used.
		x += dx;
		y += dy;
		paint(g);
		x -= dx;
		y -= dy;
	}

	public void setBounds(final int x, final int y, final int width, final int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setBounds(final CollisionBox rect) {
		setBounds(rect.x, rect.y, rect.width, rect.height);
	}

	public void setLocation(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

	public void setSize(final int width, final int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString() {
		return "";
	}

	public void translate(final int dx, final int dy) {
		x += dx;
		y += dy;
	}

	/**
	 * Smallest rectangle enclosing both boxes. shapeType is forced to 3 even when an input is a
	 * circle.
	 */
	public void union(final CollisionBox rect1, final CollisionBox rect2) {
		final int x2 = rect1.x + rect1.width;
		final int y2 = rect1.y + rect1.height;
		final int x3 = rect2.x + rect2.width;
		final int y3 = rect2.y + rect2.height;
		x = rect1.x > rect2.x ? rect2.x : rect1.x;
		y = rect1.y > rect2.y ? rect2.y : rect1.y;
		width = (x2 < x3 ? x3 : x2) - x;
		height = (y2 < y3 ? y3 : y2) - y;
		shapeType = 3;
	}
}
