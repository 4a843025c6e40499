/*
 * Reads a sprite file, a frame file and, when present, an animation file from the resource pack,
 * and packs them into flat parallel arrays. After loading, the other methods answer queries about
 * frames and animations: tile layout, bounds, collision boxes and painting. Each frame or
 * animation has a metadata word holding a start index and a count. The frame and animation methods
 * read that range from animFrameViewMetaData2 or animMetaData and walk the packed tile or box
 * words. load does not fill gobs, so it must be assigned before any bounds, offset or paint call,
 * because those index gobs by the gob number in each tile word. The static sharedXywh buffer is
 * shared by the two cache methods, and globalStaticReset replaces it along with the other statics.
 */
package jg;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import jg.constants.RPFilename;
import jg.graphics.CollisionBox;

public class AnimSet {
	/**
	 * Offsets of the fields inside one five-int collision record, as laid out in the flattened box
	 * list that load packs.
	 */
	static final int COL_H = 4;
	static final int COL_SIZE = 5;
	static final int COL_TYPE = 0;
	static final int COL_W = 3;
	static final int COL_X = 1;
	static final int COL_Y = 2;
	/**
	 * Index of height in the four-int x, y, width, height arrays filled by the bounds methods; W,
	 * X and Y below give the other slots.
	 */
	public static final int H = 3;
	/**
	 * Offsets inside one seven-int animation frame record parsed in load: parent, child frame,
	 * duration, an x and y offset pair at 4 and 5, and interpolation.
	 */
	static final int ID_ANIMFRAME_CHILD = 2;
	static final int ID_ANIMFRAME_DURATION = 3;
	static final int ID_ANIMFRAME_INTERPOLATION = 6;
	static final int ID_ANIMFRAME_OFFSET = 4;
	static final int ID_ANIMFRAME_PARENT = 1;
	static final int ID_ANIMFRAME_TYPE = 0;
	/**
	 * Offsets inside one nine-int frame tile record parsed in load; the offset is an x, y pair at
	 * 2 and 3, and the transform sits at 8.
	 */
	static final int ID_FRAMETILE_BOUNDS = 4;
	static final int ID_FRAMETILE_CHILD = 1;
	static final int ID_FRAMETILE_OFFSET = 2;
	static final int ID_FRAMETILE_PARENT = 0;
	static final int ID_FRAMETILE_TRANSFORM = 8;
	static final int ID_TILE_CLIPRECT = 4;
	static final int ID_TILE_COLLBOX = 0;
	static final int ID_TILE_OFFSET = 8;
	/**
	 * Record sizes in ints for the temporary arrays parsed in load, and for points and rectangles
	 * in output arrays.
	 */
	static final int SIZE_ANIMFRAME = 7;
	static final int SIZE_FRAMETILE = 9;
	/**
	 * SIZE_POINT and SIZE_RECT also serve as the bit masks 2 and 4 when the collision methods test
	 * transformation bits.
	 */
	public static final int SIZE_POINT = 2;
	public static final int SIZE_RECT = 4;
	static final int SIZE_TILE = 10;
	/**
	 * Transformation codes combine bits: bit 4 swaps the axes, bit 2 mirrors the input x and bit 1
	 * mirrors the input y in getTransformedX and getTransformedY, so 7 sets all three.
	 */
	public static final int TRANSFORMATION_HMIRROR = 1;
	public static final int TRANSFORMATION_NONE = 0;
	public static final int TRANSFORMATION_ROTCW180 = 4;
	public static final int TRANSFORMATION_ROTCW270 = 5;
	public static final int TRANSFORMATION_ROTCW90 = 3;
	public static final int TRANSFORMATION_ROTCW90_HMIRROR = 7;
	public static final int TRANSFORMATION_ROTCW90_VFLIP = 6;
	public static final int TRANSFORMATION_VFLIP = 2;
	/**
	 * Record type codes; in the parsing shown, only type 0 is handled specially, read as one
	 * ignored int with its record left at zero.
	 */
	static final int TYPE_ANIM = 5;
	static final int TYPE_ANIMFRAME = 6;
	static final int TYPE_FRAME = 3;
	static final int TYPE_FRAMETILE = 4;
	static final int TYPE_NULL = -1;
	static final int TYPE_SPRITE = 1;
	static final int TYPE_TILE = 2;
	static final int TYPE_UNKNOWN = 0;
	public static final int W = 2;
	public static final int X = 0;
	public static final int Y = 1;
	/**
	 * Stream read by readNextSigned and readNextUnsigned; it must be assigned before either runs.
	 */
	private static DataInputStream animDis;
	/**
	 * Scratch x, y, w, h buffer reused by getFrame and getAnimFrame on each cache miss, so its
	 * contents hold only until the next such call.
	 */
	private static int[] sharedXywh = new int[4];
	public static boolean logAnimSet = false;
	/**
	 * Per animation frame, the index into animTimeDelayPalette of that frame's duration.
	 */
	byte[] animData1;
	int[] animDurations;
	/**
	 * Per animation frame, in animation order, the frame index it shows; animOffsetX and
	 * animOffsetY hold its offset at the same index.
	 */
	int[] animFrameData;
	/**
	 * Per collision box: x in the top 11 bits, y in the next 11, both signed, and width in the low
	 * 10 bits.
	 */
	int[] animFrameViewCollisionData1;
	/**
	 * Per collision box: height from bit 6 up, a flag at bit 5 read as the rectangle shape, and a
	 * type in the low 5 bits.
	 */
	char[] animFrameViewCollisionData2;
	/**
	 * Per frame tile: packed gob index, 10-bit signed x and y offsets and transform; each frame's
	 * tiles are contiguous.
	 */
	int[] animFrameViewGobData;
	/**
	 * Per frame, the index of its first collision box in the two collision arrays.
	 */
	char[] animFrameViewMetaData1;
	/**
	 * Per frame: first tile index in the upper 16 bits, collision box count in bits 8 to 15 and
	 * tile count in the low 8 bits.
	 */
	int[] animFrameViewMetaData2;
	/**
	 * Per animation: index of its first entry in animFrameData in the upper 16 bits, flags in bits
	 * 10 to 15 and frame count in the low 10 bits.
	 */
	int[] animMetaData;
	int[] animOffsetX;
	int[] animOffsetY;
	/**
	 * Distinct durations in first-seen order; animData1 stores indexes into this array instead of
	 * durations.
	 */
	char[] animTimeDelayPalette;
	/**
	 * Per frame tile, the full x and y offsets, unlike the 10-bit copies packed into
	 * animFrameViewGobData.
	 */
	short[] frameOffsetX;
	short[] frameOffsetY;
	/**
	 * Per frame, its first tile index, the same value as the upper half of animFrameViewMetaData2.
	 */
	short[] framesIndexes;
	/**
	 * Indexed by the gob number in the top 10 bits of each tile word; load leaves it unset.
	 */
	public Gob[] gobs;
	/**
	 * Lazily built caches of Frame objects, one slot per frame or per animation, each filled on
	 * first request.
	 */
	private Frame[] frameCache;
	private Frame[] animFrameCache;
	int rpIndex;

	AnimSet() {
	}

	/**
	 * Maps a box at x, y of the given size to the left edge it gets under transform tr, mirroring
	 * about zero. For example, x 3, width 10 and tr 2 give -13, so the span 3 to 13 becomes -13 to
	 * -3. With bit 4 set, the result comes from the y side instead.
	 */
	public static int getTransformedX(int x, int y, int width, int height, int tr) {
		if ((tr & 4) != 0) {
			return (tr & 1) != 0 ? -(y + height) : y;
		}
		return (tr & 2) != 0 ? -(x + width) : x;
	}

	/**
	 * Counterpart of getTransformedX for the top edge: with bit 4 set the x side is used and bit 2
	 * mirrors it, otherwise bit 1 mirrors y.
	 */
	public static int getTransformedY(int x, int y, int width, int height, int tr) {
		if ((tr & 4) != 0) {
			return (tr & 2) != 0 ? -(x + width) : x;
		}
		return (tr & 1) != 0 ? -(y + height) : y;
	}

	/**
	 * Restores the static fields to their starting state; animDis must be assigned again before
	 * readNextSigned or readNextUnsigned can run.
	 */
	public static void globalStaticReset() {
		sharedXywh = new int[4];
		animDis = null;
		logAnimSet = false;
	}

	/**
	 * Builds an AnimSet for a resource index. If the name check fails, a warning is printed and
	 * the instance comes back with no arrays set. An IOException keeps whatever the three files
	 * yielded before it.
	 */
	static AnimSet load(int animsetResId) {
		AnimSet animSet = new AnimSet();
		if (RPFilename.resourceFilename[animsetResId] != "") {
			int[][] frametiles = new int[0][0];
			int[][] frameCollisions = new int[0][0];
			int[][] animFrameSet = new int[0][0];
			int[] animFlags = new int[0];
			String framePath = "";
			String spritePath = "";
			String animPath = "";
			try {
				// A .jmal name derives sibling .jmfl and .jmsl names; a .jmfl name derives only
				// the .jmsl one, so no animation data is read.
				if (RPFilename.resourceFilename[animsetResId].endsWith(".jmal")) {
					animPath = RPFilename.resourceFilename[animsetResId];
					System.out.println("AnimSet.load() loading animset resId " + animsetResId + " from pixtool resId " + animsetResId + " (" + animPath + ")");
					framePath = animPath.substring(0, animPath.indexOf(".jmal")) + ".jmfl";
					spritePath = animPath.substring(0, animPath.indexOf(".jmal")) + ".jmsl";
				} else if (RPFilename.resourceFilename[animsetResId].endsWith(".jmfl")) {
					framePath = RPFilename.resourceFilename[animsetResId];
					System.out.println("AnimSet.load() loading frameset resId " + animsetResId + " from pixtool resId " + animsetResId + " (" + framePath + ")");
					spritePath = framePath.substring(0, framePath.indexOf(".jmfl")) + ".jmsl";
				}
				// Sprite records are twelve ints; only slots 4 and 5 (width, height) and 10 and 11
				// (start x, start y) are kept, and the rest are read only to advance the stream.
				DataInputStream dis = Resources.resourcePack.getStreamFromFile(spritePath);
				int spriteNumber = dis.readInt();
				System.out.println(" parsing spriteSet: " + spritePath);
				int[] spritesWidths = new int[spriteNumber];
				int[] spritesHeights = new int[spriteNumber];
				int[] spritesStartX = new int[spriteNumber];
				int[] spritesStartY = new int[spriteNumber];
				if (spriteNumber != 0) {
					for (int i = 0; i < spriteNumber; ++i) {
						dis.readInt();
						dis.readInt();
						dis.readInt();
						dis.readInt();
						spritesWidths[i] = dis.readInt();
						spritesHeights[i] = dis.readInt();
						dis.readInt();
						dis.readInt();
						dis.readInt();
						dis.readInt();
						spritesStartX[i] = dis.readInt();
						spritesStartY[i] = dis.readInt();
					}
				}
				dis.close();
				// Frame records start with five ignored ints, then a tile count and five-int tile
				// entries, then a box count and five-int box entries.
				dis = Resources.resourcePack.getStreamFromFile(framePath);
				int frameNumber = dis.readInt();
				System.out.println(" parsing frameset: " + framePath);
				if (frameNumber != 0) {
					frametiles = new int[frameNumber][];
					frameCollisions = new int[frameNumber][];
					int i = 0;
					while (i < frameNumber) {
						dis.readInt();
						dis.readInt();
						dis.readInt();
						dis.readInt();
						dis.readInt();
						int j = dis.readInt();
						if (j > 0) {
							frametiles[i] = new int[j * 9];
							int k = 0;
							while (k < j) {
								int kk = k * 9;
								// l goes to the parent slot and l2, the child, indexes the sprite
								// arrays, so it must be below spriteNumber.
								int l = dis.readInt();
								int l2 = dis.readInt();
								int width = spritesWidths[l2];
								int height = spritesHeights[l2];
								int startX = spritesStartX[l2];
								int startY = spritesStartY[l2];
								frametiles[i][0 + kk] = l;
								frametiles[i][kk + 1] = l2;
								int offsetx = dis.readInt();
								int offsety = dis.readInt();
								int t = dis.readInt();
								int ft = t;
								// File bit 2 mirrors the y offset and becomes stored transform 1;
								// file bit 1 mirrors x and becomes 2. When both bits are set, the
								// later assignment wins and 2 is stored. For example, offsety 5,
								// startY 2 and height 10 become -(5 + 2) - 10 - 2 = -19.
								if ((t & 2) > 0) {
									offsety = -(offsety + startY) - height - startY;
									t = 1;
								}
								if ((ft & 1) > 0) {
									offsetx = -(offsetx + startX) - width - startX;
									t = 2;
								}
								frametiles[i][kk + 8] = t;
								frametiles[i][kk + 2] = offsetx;
								frametiles[i][kk + 2 + 1] = offsety;
								++k;
							}
						}
						int l = dis.readInt();
						if (l > 0) {
							frameCollisions[i] = new int[l * 5];
							for (j = 0; j < l; ++j) {
								int k = j * 5;
								// Box values are read as x and y, then into the height slot and
								// the width slot. The copy into dc swaps those two back, so the
								// third value read ends up as width and the fourth as height.
								frameCollisions[i][k + 1] = dis.readInt();
								frameCollisions[i][k + 2] = dis.readInt();
								frameCollisions[i][k + 4] = dis.readInt();
								frameCollisions[i][k + 3] = dis.readInt();
								frameCollisions[i][k + 0] = dis.readInt();
							}
						}
						++i;
					}
				}
				dis.close();
				if (animPath != "") {
					DataInputStream _dis = Resources.resourcePack.getStreamFromFile(animPath);
					// Animation records hold an ignored int, flags and a frame count. Each frame
					// then has a type and, unless the type is 0, parent, child, x and y offset, a
					// long duration cut to int, an ignored int and an interpolation value.
					int animNumber = _dis.readInt();
					System.out.println(" parsing animset: " + animPath);
					animFrameSet = new int[animNumber][];
					animFlags = new int[animNumber];
					if (animNumber != 0) {
						int a = 0;
						while (a < animNumber) {
							_dis.readInt();
							animFlags[a] = _dis.readInt();
							int f = _dis.readInt();
							if (f > 0) {
								animFrameSet[a] = new int[f * 7];
								for (int frameIndex = 0; frameIndex < f; ++frameIndex) {
									int base = frameIndex * 7;
									int type = _dis.readInt();
									// Type 0 frames consume one int and leave their seven slots at
									// zero, so they show frame 0 at offset zero with duration 0.
									if (type == 0) {
										System.out.println("  TYPE_UNKNOWN");
										_dis.readInt();
									} else {
										int parent = _dis.readInt();
										int child = _dis.readInt();
										if (type == 2) {
											System.out.println("  TYPE_TILE");
										}
										animFrameSet[a][1 + base] = parent;
										animFrameSet[a][2 + base] = child;
										int ox = _dis.readInt();
										int oy = _dis.readInt();
										long duration = _dis.readLong();
										animFrameSet[a][3 + base] = (int) duration;
										animFrameSet[a][4 + base + 0] = ox;
										animFrameSet[a][4 + base + 1] = oy;
										_dis.readInt();
										int interpolation = _dis.readInt();
										animFrameSet[a][6 + base] = interpolation;
									}
								}
							}
							++a;
						}
					}
					_dis.close();
				}
			} catch (IOException iOException) {
				// a missing or broken file leaves whatever was parsed up to that point
			}
			animSet.rpIndex = animsetResId;
			// A running total of frame counts gives each animation its start. For example,
			// animations of 3 and 2 frames get 0<<16|3 and 3<<16|2, and getFrameNumber reads the
			// count back with & 1023.
			animSet.animMetaData = new int[animFrameSet.length];
			int currentFrameNum = 0;
			int j = 0;
			while (j < animSet.animMetaData.length) {
				int b = 0;
				if (animFrameSet[j] != null) {
					b = animFrameSet[j].length / SIZE_ANIMFRAME;
				}
				animSet.animMetaData[j] = currentFrameNum << 16 | b;
				animSet.animMetaData[j] |= (animFlags[j] & 63) << 10;
				currentFrameNum += b;
				j++;
			}
			animSet.animDurations = new int[animFrameSet.length];
			animSet.animData1 = new byte[currentFrameNum];
			animSet.animFrameData = new int[currentFrameNum];
			animSet.animOffsetX = new int[currentFrameNum];
			animSet.animOffsetY = new int[currentFrameNum];
			// The first pass collects distinct durations; the second maps each frame's duration to
			// its palette index. For durations 100, 100, 50 the palette is 100, 50 and animData1
			// becomes 0, 0, 1.
			Vector vS = new Vector();
			j = 0;
			while (j < animFrameSet.length) {
				int animFrameNum = 0;
				if (animFrameSet[j] != null) {
					animFrameNum = animFrameSet[j].length / SIZE_ANIMFRAME;
				}
				int k = 0;
				while (k < animFrameNum) {
					char time = 0;
					time = (char) animFrameSet[j][(k * SIZE_ANIMFRAME) + ID_ANIMFRAME_DURATION];
					boolean found = false;
					for (int w = 0; w < vS.size(); w++) {
						if (((Integer) vS.elementAt(w)).shortValue() == time) {
							found = true;
							w = vS.size();
						}
					}
					if (!found) {
						vS.addElement(new Integer(time));
					}
					k++;
				}
				j++;
			}
			animSet.animTimeDelayPalette = new char[vS.size()];
			j = 0;
			while (j < vS.size()) {
				animSet.animTimeDelayPalette[j] = (char) ((Integer) vS.elementAt(j)).shortValue();
				j++;
			}
			currentFrameNum = 0;
			j = 0;
			while (j < animFrameSet.length) {
				int animFrameNum = 0;
				if (animFrameSet[j] != null) {
					animFrameNum = animFrameSet[j].length / SIZE_ANIMFRAME;
				}
				int k = 0;
				while (k < animFrameNum) {
					char time = 0;
					time = (char) animFrameSet[j][(k * SIZE_ANIMFRAME) + ID_ANIMFRAME_DURATION];
					int w = 0;
					while (w < animSet.animTimeDelayPalette.length) {
						if (time == animSet.animTimeDelayPalette[w]) {
							break;
						}
						w++;
					}
					// A duration not found in the palette falls back to entry 0.
					if (w >= animSet.animTimeDelayPalette.length) {
						w = 0;
					}
					animSet.animData1[currentFrameNum] = (byte) w;
					currentFrameNum++;
					k++;
				}
				j++;
			}
			currentFrameNum = 0;
			// The third pass flattens child frame and offset in the same order, so the start
			// stored in animMetaData indexes these arrays directly.
			for (int anim = 0; anim < animFrameSet.length; ++anim) {
				int animFrameNum = 0;
				if (animFrameSet[anim] != null) {
					animFrameNum = animFrameSet[anim].length / SIZE_ANIMFRAME;
				}
				for (int animFrame = 0; animFrame < animFrameNum; ++animFrame) {
					int k = animFrame * SIZE_ANIMFRAME;
					int framenumber = animFrameSet[anim][k + ID_ANIMFRAME_CHILD];
					int offsetx = animFrameSet[anim][k + ID_ANIMFRAME_OFFSET + 0];
					int offsety = animFrameSet[anim][k + ID_ANIMFRAME_OFFSET + 1];
					animSet.animFrameData[currentFrameNum] = framenumber;
					animSet.animOffsetX[currentFrameNum] = offsetx;
					animSet.animOffsetY[currentFrameNum] = offsety;
					currentFrameNum++;
				}
			}
			animSet.animFrameViewMetaData1 = new char[frametiles.length];
			animSet.animFrameViewMetaData2 = new int[frametiles.length];
			currentFrameNum = 0;
			// Tile starts use the same running-total scheme as animation starts.
			for (int frame = 0; frame < frametiles.length; ++frame) {
				int tileNumber = 0;
				if (frametiles[frame] != null) {
					tileNumber = frametiles[frame].length / SIZE_FRAMETILE;
				}
				// first tile index in the upper 16 bits, tile count in the low byte
				animSet.animFrameViewMetaData2[frame] = currentFrameNum << 16 | tileNumber;
				currentFrameNum += tileNumber;
			}
			// The loop below counts the tiles again to size the offset arrays; j ends equal to the
			// total just summed.
			animSet.animFrameViewGobData = new int[currentFrameNum];
			j = 0;
			for (int frame = 0; frame < frametiles.length; ++frame) {
				int k = 0;
				if (frametiles[frame] != null) {
					k = frametiles[frame].length / SIZE_FRAMETILE;
				}
				for (int l = 0; l < k; ++l) {
					j++;
				}
			}
			animSet.frameOffsetX = new short[j];
			animSet.frameOffsetY = new short[j];
			animSet.framesIndexes = new short[frametiles.length];
			j = 0;
			// The packed word keeps only 10 bits of each offset, so getFrameGobs reads x and y
			// back within -512..511. frameOffsetX and frameOffsetY keep the full values for the
			// bounds, offset and paint methods.
			for (int frame = 0; frame < frametiles.length; ++frame) {
				int k = 0;
				animSet.framesIndexes[frame] = (short) j;
				if (frametiles[frame] != null) {
					k = frametiles[frame].length / SIZE_FRAMETILE;
				}
				for (int tile = 0; tile < k; ++tile) {
					int base = tile * SIZE_FRAMETILE;
					int child = frametiles[frame][base + ID_FRAMETILE_CHILD] & 1023;
					int offsetx = frametiles[frame][base + ID_FRAMETILE_OFFSET + 0] & 1023;
					int offsety = frametiles[frame][base + ID_FRAMETILE_OFFSET + 1] & 1023;
					char transform = (char) (frametiles[frame][base + ID_FRAMETILE_TRANSFORM] & 15);
					// gob index in the top 10 bits, then x and y offsets, transform in the low bits
					animSet.animFrameViewGobData[j + tile] = transform;
					animSet.animFrameViewGobData[j + tile] = child << 22 | animSet.animFrameViewGobData[j + tile];
					// For example, offsetx -2 masks to 1022 and lands in bits 12 to 21, which
					// getFrameGobs sign-extends back to -2.
					animSet.animFrameViewGobData[j + tile] = animSet.animFrameViewGobData[j + tile] | ((offsetx << 22) >>> 10);
					// offsety lands in bits 2 to 11; readers take the transform from bits 0 and 1
					// only.
					animSet.animFrameViewGobData[j + tile] = animSet.animFrameViewGobData[j + tile] | ((offsety << 22) >>> 20);
					animSet.frameOffsetX[j + tile] = (short) frametiles[frame][base + ID_FRAMETILE_OFFSET + 0];
					animSet.frameOffsetY[j + tile] = (short) frametiles[frame][base + ID_FRAMETILE_OFFSET + 1];
				}
				j += k;
			}
			// rr holds each frame's box count, and dc joins all boxes in frame order as type, x,
			// y, width, height.
			int[] rr = new int[frametiles.length];
			int i = 0;
			for (int frame = 0; frame < frameCollisions.length; ++frame) {
				if (frameCollisions[frame] != null) {
					rr[frame] = frameCollisions[frame].length / COL_SIZE;
					i += frameCollisions[frame].length / COL_SIZE;
				}
			}
			int[] dc = new int[i * COL_SIZE];
			int ik = 0;
			i = 0;
			while (i < frameCollisions.length) {
				int a = 0;
				if (frameCollisions[i] != null) {
					while (a < frameCollisions[i].length / 5) {
						j = a * 5;
						dc[ik + 0] = frameCollisions[i][j + 0];
						dc[ik + 1] = frameCollisions[i][j + 1];
						dc[ik + 2] = frameCollisions[i][j + 2];
						dc[ik + 3] = frameCollisions[i][j + 4];
						dc[ik + 4] = frameCollisions[i][j + 3];
						ik += 5;
						++a;
					}
				}
				++i;
			}
			i = 0;
			// Box starts follow the running-total scheme and go into animFrameViewMetaData1, with
			// each frame's count ORed into bits 8 to 15 of animFrameViewMetaData2.
			for (int frame = 0; frame < frametiles.length; ++frame) {
				int l = rr[frame];
				animSet.animFrameViewMetaData2[frame] = (animSet.animFrameViewMetaData2[frame] | l << 8);
				animSet.animFrameViewMetaData1[frame] = (char) i;
				i += l;
			}
			animSet.animFrameViewCollisionData1 = new int[i];
			animSet.animFrameViewCollisionData2 = new char[i];
			// x keeps its low 11 bits at the top, y its low 11 bits at bits 10 to 20, and width
			// sits in the low bits. The box readers recover x and y as signed 11-bit values and
			// width as 10 bits.
			for (int c = 0; c < i; ++c) {
				animSet.animFrameViewCollisionData1[c] = dc[(c * COL_SIZE) + 1] << 21;
			}
			for (int c = 0; c < i; ++c) {
				animSet.animFrameViewCollisionData1[c] = animSet.animFrameViewCollisionData1[c] | ((dc[(c * COL_SIZE) + 2] << 21) >>> 11);
			}
			for (int c = 0; c < i; ++c) {
				animSet.animFrameViewCollisionData1[c] = animSet.animFrameViewCollisionData1[c] | dc[(c * COL_SIZE) + 3];
			}
			// Height goes from bit 6 up in the 16-bit char and the type value fills the low bits;
			// bit 5 of it is read back as the rectangle flag.
			for (int c = 0; c < i; ++c) {
				animSet.animFrameViewCollisionData2[c] = (char) (dc[(c * COL_SIZE) + 4] << 6);
			}
			for (int c = 0; c < i; ++c) {
				animSet.animFrameViewCollisionData2[c] = (char) (animSet.animFrameViewCollisionData2[c] | dc[(c * COL_SIZE) + 0]);
			}
		} else {
			System.out.println("########## WARNING: AnimSet.getGobs() loading resId " + animsetResId + " from resourcepack");
			return animSet;
		}
		return animSet;
	}

	/**
	 * Fills dst with running start<<16|count words from the stream, the same layout as the frame
	 * and animation metadata, and returns the total. For counts 3 and 2 it writes 0<<16|3 and
	 * 3<<16|2 and returns 5.
	 */
	private static int readLoop1(int[] dst) throws Exception {
		int totalNum = 0;
		int loopI = 0;
		int len = dst.length;
		while (loopI < len) {
			int num = readNextUnsigned();
			dst[loopI] = (totalNum << 16) | num;
			totalNum += num;
			loopI++;
		}
		return totalNum;
	}

	/**
	 * ORs three passes into dst: every index first, then every signed x, then every signed y,
	 * placed at bits 22, 12 and 2 like the tile words built in load. Bits already in dst are kept.
	 */
	private static void readLoop2(int[] dst) throws Exception {
		int loopI = 0;
		int len = dst.length;
		while (loopI < len) {
			dst[loopI] = dst[loopI] | (readNextUnsigned() << 22);
			loopI++;
		}
		loopI = 0;
		while (loopI < len) {
			dst[loopI] = dst[loopI] | ((readNextSigned() << 22) >>> 10);
			loopI++;
		}
		loopI = 0;
		while (loopI < len) {
			dst[loopI] = dst[loopI] | ((readNextSigned() << 22) >>> 20);
			loopI++;
		}
	}

	/**
	 * Reads a signed byte; the value -128 is an escape meaning a signed 16-bit value follows.
	 */
	private static int readNextSigned() throws Exception {
		short bval = animDis.readByte();
		if (bval == -128) {
			return animDis.readShort();
		}
		return bval;
	}

	/**
	 * Reads an unsigned byte; 255 is an escape meaning an unsigned 16-bit value follows. At end of
	 * stream, read gives -1, which is returned as is.
	 */
	private static int readNextUnsigned() throws Exception {
		int bval = animDis.read();
		if (bval == 255) {
			return animDis.readChar();
		}
		return bval;
	}

	/**
	 * Caches one Frame for a whole animation, built from its untransformed bounds; the id passed
	 * is the negated animation index.
	 */
	Frame getAnimFrame(int animation) {
		if (animFrameCache == null) {
			animFrameCache = new Frame[getAnimationNumber()];
		}
		Frame f = animFrameCache[animation];
		if (f == null) {
			getAnimationBounds(animation, 0, sharedXywh);
			f = new Frame(-animation, sharedXywh);
			animFrameCache[animation] = f;
		}
		return f;
	}

	/**
	 * Writes the x, y pair of each tile's gob origin (gob offset plus tile offset) into offsets
	 * and returns how many ints were written. The loop stops once offsets is full, so with length
	 * 3 and two tiles it writes x0, y0, x1 and returns 3.
	 */
	public int getAllGobsOffsetFromFrame(int frame, int[] offsets) {
		int i = 0;
		int start = animFrameViewMetaData2[frame] >>> 16;
		int end = start + (animFrameViewMetaData2[frame] & 255);
		int count = 0;
		while (start < end) {
			int tileIndex = start;
			start = tileIndex + 1;
			int gob = animFrameViewGobData[tileIndex];
			short tox = frameOffsetX[framesIndexes[frame] + i];
			short toy = frameOffsetY[framesIndexes[frame] + i];
			Gob s = gobs[gob >>> 22];
			if (count < offsets.length) {
				offsets[count] = tox + s.offsetX;
				count++;
			}
			if (count >= offsets.length) {
				return count;
			}
			offsets[count] = toy + s.offsetY;
			i++;
			count++;
		}
		return count;
	}

	/**
	 * Unions the bounds of every frame in the animation, each placed at its animation frame
	 * offset. Under a transformation, that offset is mapped as a zero-size point, and the frame's
	 * own offset and size come from Frame for that transformation. An animation with no frames
	 * gives width and height 0 with x and y left at Integer.MAX_VALUE.
	 */
	public void getAnimationBounds(int animation, int transformations, int[] dstxywh) {
		int minX = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE;
		int maxY = Integer.MIN_VALUE;
		int minY = Integer.MAX_VALUE;
		int numFrames = getFrameNumber(animation);
		int startFrame = animMetaData[animation] >>> 16;
		for (int i = 0; i < numFrames; ++i) {
			Frame f;
			int frame = animFrameData[startFrame + i];
			int dx = animOffsetX[startFrame + i];
			int dy = animOffsetY[startFrame + i];
			int ox = (f = getFrame(frame)).getOffsetX(transformations);
			int oy = f.getOffsetY(transformations);
			int x;
			int y;
			if (transformations != 0) {
				x = getTransformedX(dx, dy, 0, 0, transformations) + ox;
				y = getTransformedY(dx, dy, 0, 0, transformations) + oy;
			} else {
				x = dx + ox;
				y = dy + oy;
			}
			minX = Math.min(minX, x);
			minY = Math.min(minY, y);
			maxX = Math.max(maxX, x + f.getWidth(transformations));
			maxY = Math.max(maxY, y + f.getHeight(transformations));
		}
		dstxywh[0] = minX;
		dstxywh[1] = minY;
		dstxywh[2] = minX == Integer.MAX_VALUE && maxX == Integer.MIN_VALUE ? 0 : maxX - minX;
		dstxywh[3] = minY == Integer.MAX_VALUE && maxY == Integer.MIN_VALUE ? 0 : maxY - minY;
	}

	public int getAnimationNumber() {
		return animMetaData.length;
	}

	/**
	 * Caches one Frame per frame index from its untransformed bounds; gobs must be set, since
	 * getFrameBounds reads it.
	 */
	public Frame getFrame(int frame) {
		if (frameCache == null) {
			frameCache = new Frame[getFrameNumber()];
		}
		Frame f = frameCache[frame];
		if (f == null) {
			getFrameBounds(frame, 0, sharedXywh);
			f = new Frame(frame, sharedXywh);
			frameCache[frame] = f;
		}
		return f;
	}

	/**
	 * Unions every tile's box. The tile's flip bits are XORed with the requested transformations,
	 * the gob offset plus tile offset is mapped with the gob size, and width and height swap under
	 * bit 4. A frame with no tiles gives width and height 0.
	 */
	public void getFrameBounds(int frame, int transformations, int[] dstxywh) {
		int minX = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE;
		int maxY = Integer.MIN_VALUE;
		int i = 0;
		int start = animFrameViewMetaData2[frame] >>> 16;
		int end = start + (animFrameViewMetaData2[frame] & 255);
		int minY = Integer.MAX_VALUE;
		while (start < end) {
			int tileIndex = start;
			start = tileIndex + 1;
			int gob = animFrameViewGobData[tileIndex];
			// Only bits 0 and 1 of the tile word carry its transform, so a rotation can come only
			// from the caller.
			int t = (gob & 3) ^ transformations;
			Gob s = gobs[gob >>> 22];
			int tx = s.offsetX + frameOffsetX[framesIndexes[frame] + i];
			int ty = s.offsetY + frameOffsetY[framesIndexes[frame] + i];
			int x = getTransformedX(tx, ty, s.width, s.height, t);
			int y = getTransformedY(tx, ty, s.width, s.height, t);
			tx = x + ((t & 4) != 0 ? s.height : s.width);
			ty = y + ((t & 4) != 0 ? s.width : s.height);
			minX = Math.min(minX, x);
			minY = Math.min(minY, y);
			maxX = Math.max(maxX, tx);
			i++;
			maxY = Math.max(maxY, ty);
		}
		dstxywh[0] = minX;
		dstxywh[1] = minY;
		dstxywh[2] = minX == Integer.MAX_VALUE && maxX == Integer.MIN_VALUE ? 0 : maxX - minX;
		dstxywh[3] = minY == Integer.MAX_VALUE && maxY == Integer.MIN_VALUE ? 0 : maxY - minY;
	}

	public int getFrameCollisionBoxes(int frame, int transformations, int[] dstxywh) {
		// Type -1 makes the filter accept every box.
		return getFrameCollisionBoxesByType(frame, transformations, dstxywh, -1);
	}

	/**
	 * Writes five ints per matching box (x, y, width, height, type), each narrowed to short, and
	 * returns the number written. Under bit 4 the box is mapped by getTransformedX and
	 * getTransformedY and width and height swap; otherwise bit 2 mirrors x and bit 1 mirrors y.
	 */
	public int getFrameCollisionBoxesByType(int frame, int transformations, int[] dstxywh, int collisionType) {
		int i = 0;
		int currentBox = 0;
		int start = animFrameViewMetaData1[frame];
		int end = start + ((animFrameViewMetaData2[frame] >> 8) & 255);
		int count = 0;
		while (start < end) {
			// Stops once fewer than five slots remain after currentBox, so a 9-int buffer holds
			// one box and a 10-int buffer holds two.
			if (currentBox + SIZE_RECT >= dstxywh.length) {
				return count;
			}
			int tmp = animFrameViewCollisionData1[start];
			int x = tmp >> 21;
			int y = (tmp << 11) >> 21;
			int w = tmp & 1023;
			tmp = animFrameViewCollisionData2[start];
			int h = tmp >> 6;
			// The type excludes bit 5, so collisionType is compared with the low five bits only.
			int type = tmp & 31;
			start++;
			if (collisionType >= 0) {
				if (type != collisionType) {
					continue;
				}
			}
			count++;
			if ((transformations & SIZE_RECT) != 0) {
				tmp = currentBox + 1;
				dstxywh[currentBox] = (short) getTransformedX(x, y, w, h, transformations);
				currentBox = tmp + 1;
				dstxywh[tmp] = (short) getTransformedY(x, y, w, h, transformations);
				// i carries the output width: the height under rotation, the width otherwise.
				i = h;
				h = w;
			} else {
				if ((transformations & SIZE_POINT) != 0) {
					x = -(x + w);
				}
				if ((transformations & 1) != 0) {
					y = -(y + h);
				}
				tmp = currentBox + 1;
				dstxywh[currentBox] = (short) x;
				currentBox = tmp + 1;
				dstxywh[tmp] = (short) y;
				i = w;
			}
			int tmp2 = currentBox + 1;
			dstxywh[currentBox] = (short) i;
			currentBox = tmp2 + 1;
			dstxywh[tmp2] = (short) h;
			tmp = currentBox + 1;
			dstxywh[currentBox] = (short) type;
			currentBox = tmp;
		}
		return count;
	}

	/**
	 * Fills the entries of dstCollision in order with matching boxes and stops when the array is
	 * full; every entry must be non-null. With no transformation the coordinates are copied as
	 * read. shapeType is 4 when bit 5 of the second word is set and 3 otherwise.
	 */
	public int getFrameCollisionBoxesByType(int frame, int transformations, CollisionBox[] dstCollision, int collisionType) {
		if (dstCollision == null) {
			throw new NullPointerException("Supplied boxes array is null");
		}
		int count = 0;
		int start = animFrameViewMetaData1[frame];
		int end = start + ((animFrameViewMetaData2[frame] >> 8) & 255);
		while (start < end && count < dstCollision.length) {
			int tmp = animFrameViewCollisionData1[start];
			int x = tmp >> 21;
			int y = (tmp << 11) >> 21;
			int w = tmp & 1023;
			tmp = animFrameViewCollisionData2[start];
			int h = tmp >> 6;
			boolean isRect = (tmp & 32) != 0;
			int type = tmp & 31;
			start++;
			if (collisionType >= 0) {
				if (type != collisionType) {
					continue;
				}
			}
			CollisionBox cb = dstCollision[count];
			if (transformations != 0) {
				if ((transformations & SIZE_RECT) != 0) {
					cb.x = getTransformedX(x, y, w, h, transformations);
					cb.y = getTransformedY(x, y, w, h, transformations);
					tmp = h;
					h = w;
					w = tmp;
				} else {
					if ((transformations & SIZE_POINT) != 0) {
						x = -(x + w);
					}
					cb.x = x;
					cb.y = (transformations & 1) != 0 ? -(y + h) : y;
				}
			} else {
				cb.x = x;
				cb.y = y;
			}
			cb.width = w;
			cb.height = h;
			cb.userDefinedType = type;
			cb.shapeType = isRect ? 4 : 3;
			count++;
		}
		return count;
	}

	public int getFrameCollisionNumber(int frame) {
		// Box count from bits 8 to 15 of the frame's metadata word.
		return (animFrameViewMetaData2[frame] >> 8) & 255;
	}

	public int getFrameGobNumber(int frame) {
		// Tile count from the low 8 bits of the frame's metadata word.
		return animFrameViewMetaData2[frame] & 255;
	}

	/**
	 * Writes four ints per tile: gob index, x and y from the 10-bit packed offsets mapped as a
	 * zero-size point, and the combined transform; gob offsets are not added. It stops when fewer
	 * than four slots remain, yet returns the frame's full tile count, which can exceed the tiles
	 * written.
	 */
	public int getFrameGobs(int frame, int transformations, int[] ixyt) {
		if (ixyt == null) {
			throw new NullPointerException("Supplied ixyt array is null");
		}
		int count = 0;
		int start = animFrameViewMetaData2[frame] >>> 16;
		int gobNumber = animFrameViewMetaData2[frame] & 255;
		int end = start + gobNumber;
		while (start < end && count + 3 < ixyt.length) {
			int tileIndex = start;
			start = tileIndex + 1;
			int gob = animFrameViewGobData[tileIndex];
			int count2 = count + 1;
			ixyt[count] = gob >>> 22;
			int t = (gob & 3) ^ transformations;
			// Shifting left and then arithmetically right sign-extends the 10-bit fields at bits
			// 12 to 21 and 2 to 11.
			int tx = (gob << 10) >> 22;
			int ty = (gob << 20) >> 22;
			count = count2 + 1;
			ixyt[count2] = (short) getTransformedX(tx, ty, 0, 0, t);
			count2 = count + 1;
			ixyt[count] = (short) getTransformedY(tx, ty, 0, 0, t);
			count = count2 + 1;
			ixyt[count2] = t;
		}
		return gobNumber;
	}

	public int getFrameNumber() {
		return animFrameViewMetaData2.length;
	}

	public int getFrameNumber(int animation) {
		// Low 10 bits of the animation's metadata word.
		return animMetaData[animation] & 1023;
	}

	/**
	 * Finds the first tile in the frame using gobId and writes its gob offset plus tile offset to
	 * offset[0] and offset[1]; if no tile matches, offset is left unchanged.
	 */
	public void getGobOffsetFromFrame(int frame, int gobId, int[] offset) {
		int i = 0;
		int start = animFrameViewMetaData2[frame] >>> 16;
		int end = start + (animFrameViewMetaData2[frame] & 255);
		while (start < end) {
			int tileIndex = start;
			start = tileIndex + 1;
			int gob = animFrameViewGobData[tileIndex];
			if (gob >>> 22 == gobId) {
				short tox = frameOffsetX[framesIndexes[frame] + i];
				short toy = frameOffsetY[framesIndexes[frame] + i];
				Gob s = gobs[gob >>> 22];
				offset[0] = tox + s.offsetX;
				offset[1] = toy + s.offsetY;
				return;
			}
			i++;
		}
	}

	public Gob[] getGobs() {
		return gobs;
	}

	/**
	 * Paints each tile by shifting its shared Gob's offset by the tile offset, painting with the
	 * combined transform and then undoing the shift. This leaves the Gob's offsets as they were
	 * once the call returns normally.
	 */
	public void paintFrame(Graphics g, int frame, int x, int y, int transformations) {
		int i = 0;
		int start = animFrameViewMetaData2[frame] >>> 16;
		int end = start + (animFrameViewMetaData2[frame] & 255);
		while (start < end) {
			int tileIndex = start;
			start = tileIndex + 1;
			int gob = animFrameViewGobData[tileIndex];
			int lx = frameOffsetX[framesIndexes[frame] + i];
			int ly = frameOffsetY[framesIndexes[frame] + i];
			Gob s = gobs[gob >>> 22];
			s.offsetX += lx;
			s.offsetY += ly;
			s.paint(g, x, y, (gob & 3) ^ transformations);
			s.offsetX -= lx;
			s.offsetY -= ly;
			i++;
		}
	}

	/**
	 * Same as the other paintFrame, but skips tiles whose shifted offsetY is not greater than
	 * clipY; a tile exactly at clipY is skipped.
	 */
	public void paintFrame(Graphics g, int frames, int x, int y, int transformations, int clipY) {
		int i = 0;
		int start = animFrameViewMetaData2[frames] >>> 16;
		int end = start + (animFrameViewMetaData2[frames] & 255);
		while (start < end) {
			int tileIndex = start;
			start = tileIndex + 1;
			int gob = animFrameViewGobData[tileIndex];
			int lx = frameOffsetX[framesIndexes[frames] + i];
			int ly = frameOffsetY[framesIndexes[frames] + i];
			Gob s = gobs[gob >>> 22];
			s.offsetX += lx;
			s.offsetY += ly;
			if (s.offsetY > clipY) {
				s.paint(g, x, y, (gob & 3) ^ transformations);
			}
			s.offsetX -= lx;
			s.offsetY -= ly;
			i++;
		}
	}

	/**
	 * Replaces the gob table used by every bounds, offset and paint method; it must be long enough
	 * for the gob numbers in the tile words.
	 */
	public void setGobs(Gob[] h) {
		gobs = h;
	}
}
