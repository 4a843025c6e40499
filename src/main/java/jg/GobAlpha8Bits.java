/*
 * Keeps its own ARGB copy of a gob's image region and paints it with drawRGB, updating the pixel
 * array only when needed. Flips are applied in place only when the requested transformation
 * differs from argbsTrans, and alpha is rescaled only when alphaLevel differs from
 * argbsAlphaLevel. Rotated transformations are painted from a second instance holding a transposed
 * copy, which is built on first use and then flipped like the unrotated one.
 */
package jg;

import javax.microedition.lcdui.Graphics;

class GobAlpha8Bits extends Gob {
	private int[] argbs;
	private byte[] sourceAlphas;
	private byte alphaLevel;
	/**
	 * Alpha already baked into argbs; 0 means the pixels are still as extracted, and -1 means
	 * fully opaque.
	 */
	private byte argbsAlphaLevel;
	private byte argbsTrans;
	private GobAlpha8Bits rotatedGob;

	private GobAlpha8Bits() {
		alphaLevel = -1;
	}

	GobAlpha8Bits(Gob gob) {
		alphaLevel = -1;
		gob.copyPropertiesTo(this);
		extractPixelsOfGobRegion(gob);
	}

	/**
	 * XOR of the current and wanted flip bits gives the flips still needed: going from 2 to 3 runs
	 * only a y flip (1).
	 */
	private void applyTransformationsToArray(int addedTransformations) {
		flip(argbs, width, height, argbsTrans ^ addedTransformations);

		if (sourceAlphas != null) {
			flip(sourceAlphas, width, height, argbsTrans ^ addedTransformations);
		}
		argbsTrans = ((byte) addedTransformations);
	}

	private void extractPixelsOfGobRegion(Gob gob) {
		Resources.runGarbageCollection();

		argbs = new int[width * height];

		JgCanvas.imageGetRGBStatic(gob.image, argbs, 0, width, gob.gobClipX,
				gob.gobClipY, width, height);
	}

	/**
	 * If any pixel is partly transparent, the source alphas are kept for scaling; otherwise each
	 * pixel becomes either opaque or the 0x00FF00FF marker that the XOR path in updateAlpha skips.
	 */
	private void findOptimalAlphaMethodAndInitializeAlphaValues() {
		boolean hasAlpha = false;
		for (int i = argbs.length - 1; (i >= 0)
				&& !hasAlpha; i--) {
			int alpha = argbs[i] >>> 24;
			hasAlpha = (alpha != 0x00) && (alpha != 0xFF);
		}

		if (hasAlpha) {
			sourceAlphas = new byte[argbs.length];

			for (int i = argbs.length - 1; i >= 0; i--) {
				sourceAlphas[i] = ((byte) (argbs[i] >>> 24));
			}
		} else {
			// make each pixel fully opaque or mark it as transparent
			for (int i = argbs.length - 1; i >= 0; i--) {
				int temp = argbs[i];
				if ((temp & 0xFF000000) != 0) {
					// does exist alpha
					argbs[i] = 0xFF000000 | (temp & 0x00FFFFFF);
				} else {
					// No color -> transparent
					argbs[i] = 0x00FF00FF;
				}
			}
		}
	}

	private void paintWithoutOffsets(Graphics g, int drawX, int drawY,
			int transformation) {
		if (argbsTrans != transformation) {
			applyTransformationsToArray(transformation);
		}

		if (alphaLevel != argbsAlphaLevel) {
			updateAlpha();
		}

		JgCanvas.graphicsDrawRGBStatic(g, argbs, 0, width, drawX, drawY, width,
				height, true);
	}

	private void setupRotationGob(GobAlpha8Bits gobSrc) {
		gobSrc.copyPropertiesTo(this);
		width = gobSrc.height;
		height = gobSrc.width;

		int alphaBuffer = gobSrc.getAlphaLevel();

		// Forces the source to opaque, unflipped pixels so the copy starts from raw data; the
		// rotation plus the x flip then transposes it, moving row i, column j to row j, column i.
		gobSrc.setAlphaLevel(0xff);
		gobSrc.updateAlpha();
		gobSrc.applyTransformationsToArray(0);

		argbs = rotate90Degrees(gobSrc.argbs, gobSrc.width, gobSrc.height);

		flipX(argbs, width, height);

		gobSrc.setAlphaLevel(alphaBuffer);
	}

	private void updateAlpha() {
		if (alphaLevel == 0) {
			return;
		}

		if (argbsAlphaLevel == 0) {
			if ((alphaLevel & 0xFF) == 0xFF) {
				return;
			} else {
				findOptimalAlphaMethodAndInitializeAlphaValues();
				argbsAlphaLevel = -1;
			}
		}

		if (sourceAlphas != null) {
			// The multiplier (a+1) << 16 puts source*(a+1)/256 in the top byte: source 255 with
			// level 128 gives 128.
			int optimizedAlphaBuffer = ((alphaLevel & 0xFF) + 1) << (8 << 1);

			for (int i = argbs.length - 1; i >= 0; i--) {
				argbs[i] = ((sourceAlphas[i] & 0xFF) * optimizedAlphaBuffer)
						& 0xFF000000
						| (argbs[i] & 0x00FFFFFF);
			}
		} else {
			// Opaque pixels hold the old level in their top byte, so XOR with old^new changes it
			// to the new level.
			int xorBuffer = (alphaLevel ^ argbsAlphaLevel) << 24;

			for (int i = argbs.length - 1; i >= 0; i--) {
				if (argbs[i] != 0x00FF00FF) {
					argbs[i] ^= xorBuffer;
				}
			}
		}
		argbsAlphaLevel = alphaLevel;
	}

	public Gob createAlphaGob() {
		return this;
	}

	public int getAlphaLevel() {
		return alphaLevel & 0xFF;
	}

	public final boolean isAlphaGob() {
		return true;
	}

	public void paint(Graphics g, int x, int y, int transformation) {
		if (alphaLevel == 0) {
			return;
		}
		
		GobAlpha8Bits gobResult;
		
		int drawX = x + getOffsetX(transformation);
		int drawY = y + getOffsetY(transformation);

		// rotation is painted from a pre-rotated copy
		if ((transformation & 4) != 0) {
			if (rotatedGob == null) {
				rotatedGob = new GobAlpha8Bits();
				rotatedGob.setupRotationGob(this);
			}
			
			gobResult = rotatedGob;
			rotatedGob.alphaLevel = alphaLevel;
			// The axes of the copy are swapped, so flip bits 1 and 2 trade places: transformation
			// 5 becomes flip 2.
			transformation = getPreRotatedImageTransformationToFlip(transformation);

		} else {
			
			gobResult = this;
		}

		gobResult.paintWithoutOffsets(g, drawX, drawY, transformation);
	}

	/**
	 * Set the transparent level of this Gob. The alpha value of an Gob is
	 * defined in the first 8 bits of the int param.<br>
	 * <br>
	 * 
	 * @param alphaBuffer
	 *            an alpha value between 0x00 = 0 (full transparent) and 0xFF =
	 *            255 (fully opaque)
	 */
	public void setAlphaLevel(int alphaBuffer) {
		alphaLevel = ((byte) alphaBuffer);		
	}

}
