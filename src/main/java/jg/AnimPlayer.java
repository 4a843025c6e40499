package jg;

import javax.microedition.lcdui.Graphics;

/**
 * A AnimPlayer is used to paint an Anim and provide features for transforming the image.<br>
 * <br>
 * The AnimPlayer is updateable: call <strong>update(int)</strong> frequently to "animate" it.
 */
public class AnimPlayer extends Paintable {
	/**
	 * Constant, used if you want to play loop forever.
	 */
	public static final int INFINITELY_LOOPING = -1;

	private char animationFrameNumber;
	private char baseAnimDataInx;


	private short lastX;
	private short lastY;

	private short animationIndex = -1;
	private short currentFrame, currentVisibleFrame;

	public short x;
	public short y;
	public short oldX;
	public short oldY;

	public byte transformation;
	public byte collisionBoxFilterType = -1;

	private byte loopsLeft;

	private byte visibleFramePriority;
	
	private char elapsed;	
	private AnimSet animSet;
	private Frame cachedFrame;

	/**
	 * Constructor for AnimPlayer.
	 */
	public AnimPlayer() {
		super();
	}

	public AnimPlayer(AnimSet animSet) {
		this.animSet = animSet;
	}

	/**
	 * Returns the index of the currently painted frame.
	 * @return frame
	 */
	public int getAbsoluteFrameIndex() {
		return animSet.animFrameData[baseAnimDataInx + currentVisibleFrame];
	}

	public Frame getAnimBounds() {
		// The frame is cached on first use; setAnimIndex and setAnimSet clear it.
		if (cachedFrame == null) {
			cachedFrame = animSet.getAnimFrame(animationIndex);
		} 
		
		return cachedFrame;
	}

	/**
	 * Returns the index of the actually played anim.
	 * @return the index of the anim
	 */
	public int getAnimIndex() {
		return animationIndex;
	}

	public void getBounds(int[] bounds) {
		animSet.getFrameBounds(getAbsoluteFrameIndex(), transformation, bounds);
		bounds[0] += x;
		bounds[1] += y;
	}

	/**
	 * Returns all graphical objects of this gob.
	 * @return gobs
	 */
	public Gob[] getGobs() {
		Gob[] gobs = null;

		return ((animSet != null) ? animSet.getGobs() : gobs);
	}

	public int getHeight(int transformMode) {
		return getAnimBounds().getHeight(transformMode);
	}

	public int getOffsetX(int transformMode) {
		return getAnimBounds().getOffsetX(transformMode);
	}

	public int getOffsetY(int transformMode) {
		return getAnimBounds().getOffsetY(transformMode);
	}

	public int getType() {
		return 2;
	}

	public int getWidth(int transformMode) {
		return getAnimBounds().getWidth(transformMode);
	}

	public void paint(Graphics graphics) {
		if ((animSet == null) || (animationFrameNumber == 0)) {		
			return;
		}

		int index = animSet.animFrameData[baseAnimDataInx + currentVisibleFrame];

		animSet.paintFrame(graphics, index, x, y, transformation);
		// This lets any frame passed by the next update become the visible one.
		visibleFramePriority = 0;
	}

	public void paint(Graphics graphics, int offX, int offY, int transformMode) {
		x += offX;
		y += offY;
		// The second XOR restores the original transformation, and the offsets are removed again
		// after painting.
		transformation ^= transformMode;

		paint(graphics);

		x -= offX;
		y -= offY;
		transformation ^= transformMode;

	}

	public void setAnimIndex(int animIndex) {
		this.animationIndex = (short) animIndex;
		cachedFrame = null;
		int animMetaData = animSet.animMetaData[animIndex];
	
		// The low 10 bits hold the frame count and the top 16 bits hold the first index into the
		// per-frame tables. For example, 0x00050C03 gives 3 frames starting at index 5, and 3
		// loops.
		animationFrameNumber = ((char) (animMetaData & (0xFFFF >>> 6)));
		baseAnimDataInx = ((char) (animMetaData >>> (8 << 1)));
		// signed 6-bit loop count from bits 10..15
		loopsLeft = ((byte) ((animMetaData << 16) >> 26));
		
		// reset animation cycle 
		setFrameIndex(0);	
		// This is zero rather than the first frame's offset, so the first update moves x and y by
		// the offset of the frame reached.
		lastX = 0;
		lastY = 0;
	}

	public void setAnimSet(AnimSet animSet) {
		this.animSet = animSet;
		cachedFrame = null;
	}

	public void setFrameIndex(int frameIndex) {
		
		int firstFrameX = animSet.animOffsetX[baseAnimDataInx + frameIndex];
		int firstFrameY = animSet.animOffsetY[baseAnimDataInx + frameIndex];
		
		// reset animation time 
		elapsed = 0;
		lastX = (short) firstFrameX;
		lastY = (short) firstFrameY;
		currentFrame = (short) frameIndex;
		currentVisibleFrame = currentFrame;
		// Bits 6..7 of animData1 are the frame priority and bits 0..5 index the delay palette.
		// frameIndex is not checked against the frame count.
		visibleFramePriority = (byte) ((animSet.animData1[baseAnimDataInx + currentVisibleFrame] >> (6)) & 3);
	}

	public void setX(int x) {
		this.x = (short) x;
	}

	public void setY(int y) {
		this.y = (short) y;
	}

	/**
	 * Update the state of the animation for a given elapsed time delta.
	 */
	public boolean update(int delta) {
		// The anim is finished: oldX and oldY equal x and y, so a caller sees no movement.
		if (loopsLeft == 0) {

			oldX = x;
			oldY = y;
			return false;
		}

		if (animationFrameNumber == 0) {
			return false;
		}

		int time = elapsed + delta;

		int time_delay;
		int currentlyPaintedFrame;

		currentlyPaintedFrame = currentFrame;

		// For an endlessly looping anim, some frame needs a nonzero delay or priority 3, or this
		// loop does not end.
		while (true) {
			time_delay = animSet.animTimeDelayPalette[animSet.animData1[baseAnimDataInx + currentFrame] & 0x3f];

			if (time < time_delay) {
				break;
			}

			time -= time_delay;
			
			if (++currentFrame == animationFrameNumber) {
										
				// Negative counts such as INFINITELY_LOOPING are never decremented, so update
				// keeps returning true.
				if (loopsLeft > 0) {
					loopsLeft--;
					// On the last loop the anim stays on the last frame with its full delay used,
					// and no interpolation follows.
					if (loopsLeft == 0) {
						currentFrame--;
						time = time_delay;
						break;
					}

				}
				currentFrame = 0;
				// Frame offsets count from the start of a cycle, so lastX moves back by the last
				// frame's offset. With a last offset of 30 and a first offset of 0, the sprite
				// keeps advancing 30 per cycle.
				lastX -= animSet.animOffsetX[baseAnimDataInx + animationFrameNumber - 1];
				lastY -= animSet.animOffsetY[baseAnimDataInx + animationFrameNumber - 1];
			}

			int priorityNext = (animSet.animData1[baseAnimDataInx + currentFrame] >> (6)) & 3;

			// Between two paints, the highest-priority frame passed becomes the visible one.
			// Priority 3 stops advancing at once, so that frame is painted before any later frame.
			if (visibleFramePriority <= priorityNext) {
				visibleFramePriority = (byte) priorityNext;
				currentlyPaintedFrame = currentFrame;
				if (priorityNext == 3) {
					break;
				}
			} 
		}

		int cx = animSet.animFrameData[baseAnimDataInx + currentFrame];
		int disXL = animSet.animOffsetX[baseAnimDataInx + currentFrame]; //left
		int disYT = animSet.animOffsetY[baseAnimDataInx + currentFrame]; // top
		
		// interpolate the position towards the next frame
		if ((cx & 3) > 0 && loopsLeft != 0 && (currentFrame + 1 != animationFrameNumber || loopsLeft != 1)) {
			int baseFrameIdx = baseAnimDataInx;
			int nextFrame;

			int tempXL = disXL;
			int tempYT = disYT;
			
			// Frame 0's offset counts from the new cycle's origin, which is the last frame's
			// offset, so it is added on.
			if ((currentFrame + 1) == animationFrameNumber) {
				
				// we are in the last frame but still running (loop)
				nextFrame = 0;
			} else {
				nextFrame = currentFrame + 1;
				tempXL = 0;
				tempYT = 0;
			}
			
			// x,y of next frame
			int nxtFrmBaseFrameIdx = baseFrameIdx + nextFrame;

			cx = animSet.animFrameData[nextFrame + baseFrameIdx];
			int nextXL = tempXL + animSet.animOffsetX[nxtFrmBaseFrameIdx];
			int nextYT = tempYT + animSet.animOffsetY[nxtFrmBaseFrameIdx];

			// This is the used part of the frame's delay in 12-bit fixed point. Time 50 of a delay
			// of 200 gives 1024, so an offset going from 10 to 30 yields 15.
			cx = (time << 12) / time_delay;

			disYT += (cx * (nextYT - disYT) >> 12);
			disXL += ((nextXL - disXL) * cx) >> 12;
		}

		int dX = disXL - lastX;
		int dY = disYT - lastY;
		
		// elapsed is a char, so only the low 16 bits of the leftover time are kept.
		elapsed = ((char) time);
		lastX = (short) disXL;
		lastY = (short) disYT;
		currentVisibleFrame = (short) currentlyPaintedFrame;
		oldX = x;
		oldY = y;

		if (transformation == 0) {
			x = (short) (x + dX);
			y = (short) (y + dY);
		} else if ((transformation & 4) == 0) {
			if ((transformation & 2) != 0) {
				dX = -dX;
			}
	
			if ((transformation & 1) != 0) {
				dY = -dY;
			}
	
			x = (short) (x + dX);
			y = (short) (y + dY);
		} else {
			int convertedY;
			if ((transformation & 1) != 0) {
				dY = -dY;
			}

			if ((transformation & 2) != 0) {
				dX = -dX;
			}

			convertedY = dY;
			x = (short) (x + convertedY);
			y = (short) (y + dX);
		}	

		return (loopsLeft != 0);
	}
}
