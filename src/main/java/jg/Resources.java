/*
 * Static loading helpers over one ResourcePack. Byte, stream, image and anim-set lookups delegate
 * to it. getGobs builds sprite arrays either from a PNG plus a descriptor file, when RPFilename
 * has a name for the index, or by decoding a packed column-wise record from the pack. The PNG
 * helpers walk chunks to find PLTE; getPaletteLength records where the palette data starts in
 * resourcePaletteOffset, which swapPalettes reads right after calling it. The gob scratch arrays
 * are allocated on the first pack decode, reused by later ones and cleared by globalStaticReset.
 */
package jg;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import jg.constants.RPFilename;
import jg.graphics.RGBFilter;
import jg.io.resource.ResourcePack;

public class Resources {
	public static final ResourcePack resourcePack = new ResourcePack();
	/**
	 * Position of the PLTE data, counted from the start of the PNG, as left by the last
	 * getPaletteLength call.
	 */
	private static int resourcePaletteOffset;
	/**
	 * Scratch state for the pack decoder: 20 header flags, bytes per variable for 10 variables,
	 * and the decoded values of the current gob.
	 */
	static boolean[] gobHeaderBits;
	static byte[] gobBytesPerVar;
	static short[] gobVars;

	private Resources() {
	}

	public static void activatePackStream(DataInputStream dataInputStream) {
	}

	public static void deactivatePack() {
		resourcePack.freeActivePack();
	}

	/**
	 * Filters each RGB triple in place and then refreshes the checksum. The last four bytes are
	 * left out of the loop because they are the chunk CRC that getPaletteFromImage includes.
	 * Example: a 16-byte array (four colours plus CRC) gives lastIndex 12 and visits offsets 0, 3,
	 * 6 and 9.
	 */
	public static void filterPaletteAndUpdateCrc(byte[] paletteBytes, RGBFilter filter) {
		int lastIndex = paletteBytes.length - 4;
		int r, g, b, argb, filterARGB;
		for (int i = 0; i < lastIndex; i += 3) {
			r = paletteBytes[i] & 0xff;
			g = paletteBytes[i+1] & 0xff;
			b = paletteBytes[i+2] & 0xff;
			argb = RGBFilter.getRGB(r, g, b);
			filterARGB = filter.filterARGB(argb);
			paletteBytes[i] = (byte)((filterARGB >> 16) & 0xff);
			paletteBytes[i + 1] = (byte)((filterARGB >> 8) & 0xff);
			paletteBytes[i + 2] = (byte)(filterARGB & 0xff);
		}
		JgCanvas.imagePaletteUpdateCrcStatic(paletteBytes);
	}

	public static AnimSet getAnimSet(int resourceIndex) {
		return AnimSet.load(resourceIndex);
	}

	public static byte[] getBytes(int resourceId) {
		return resourcePack.getBytes(resourceId);
	}

	public static byte[] getBytes(String filename) {
		return resourcePack.getBytes(filename);
	}

	/**
	 * The anim set is loaded before the gobs and then given them through setGobs.
	 */
	public static AnimSet getGobAndAnimSet(int gobsId, int animSetId) {
		AnimSet animSet = getAnimSet(animSetId);
		Gob[] gobs = getGobs(gobsId);
		animSet.setGobs(gobs);
		return animSet;
	}

	public static Gob[] getGobs(int resourceIndex) {
		return getGobs(resourceIndex, null);
	}

	public static Gob[] getGobs(int resourceIndex, byte[] paletteBytes) {
		// Descriptor path: the PNG name is the descriptor name cut at its first dot plus ".png",
		// so x.dat gives x.png. The descriptor holds a gob count, then per gob two skipped ints
		// and ten ints for clip position, size, collision box and draw offset, each narrowed to
		// short.
		if (RPFilename.resourceFilename[resourceIndex] != "") {
			System.out.println("Resources.getGobs() loading gobs resId " + resourceIndex + " from pixtool: " + RPFilename.resourceFilename[resourceIndex]);
			String gobsPngFile = RPFilename.resourceFilename[resourceIndex];
			int index = gobsPngFile.indexOf(".");
			gobsPngFile = gobsPngFile.substring(0, index) + ".png";
			Gob[] result = null;
			try {
				Image image = Image.createImage(gobsPngFile);
				DataInputStream dis = resourcePack.getStreamFromFile(RPFilename.resourceFilename[resourceIndex]);
				int numGobs = dis.readInt();
				if (numGobs != 0) {
					result = new Gob[numGobs];
					for (int i = 0; i < numGobs; ++i) {
						dis.readInt();
						dis.readInt();
						Gob gob = new Gob();
						gob.image = image;
						gob.gobClipX = (short)dis.readInt();
						gob.gobClipY = (short)dis.readInt();
						gob.width = (short)dis.readInt();
						gob.height = (short)dis.readInt();
						gob.collisionX = (short)dis.readInt();
						gob.collisionY = (short)dis.readInt();
						gob.collisionWidth = (short)dis.readInt();
						gob.collisionHeight = (short)dis.readInt();
						gob.offsetX = (short)dis.readInt();
						gob.offsetY = (short)dis.readInt();
						result[i] = gob;
					}
				}
			} catch (IOException e) {
			}
			return result;
		}
		System.out.println("########## WARNING: Resources.getGobs() loading resId " + resourceIndex + " from resourcepack");
		Gob[] sprites = null;
		try {
			// Pack layout: a char image id, one skipped byte, a short size, two header chars, then
			// resourceSize - 4 bytes of variable data.
			DataInputStream dis = getStream(resourceIndex);
			char acId = dis.readChar();
			dis.readByte();
			int resourceSize = dis.readShort();
			byte[] data = new byte[resourceSize - 4];
			char header1 = dis.readChar();
			char header2 = dis.readChar();
			
			dis.readFully(data);
			if (gobHeaderBits == null) {
				runGarbageCollection();
				gobHeaderBits = new boolean[20];
				gobBytesPerVar = new byte[10];
				gobVars = new short[10];
			}

			// The top four bits of header2, tested from the 32768 mask downward, fill flags 16 to
			// 19; its low 12 bits give the gob count.
			int currentBit = 32768;
			for (int i=0; i < 4; i++) {
				if ((header2 & currentBit) != 0) {
					gobHeaderBits[i + 16] = true;
				} else {
					gobHeaderBits[i + 16] = false;
				}
				currentBit >>= 1;
			}

			int numGobs = header2 & 0xfff;
			int bitCount = 16;
			// Each bit of header1 sets the flag at the same position, inverted, so a set bit
			// stores false.
			while (bitCount-- != 0) {
				if (((header1 >> bitCount) & 1) != 0) {
					gobHeaderBits[bitCount] = false;
				} else {
					gobHeaderBits[bitCount] = true;
				}
			}

			// Ten variables fall into three groups of 2, 4 and 4. If a group's flag (flags 0 to 2)
			// is false, its variables take 0 bytes. Otherwise each takes 2 or 1 bytes according to
			// the next flag from index 5 upward, and that flag is consumed only for present
			// groups.
			int gbPerVar = 0;
			int bit = 5;
			for (int loop1 = 0; loop1 < 3; ++loop1) {
				int loop2 = 0;
				int loop2max = (loop1 != 0 ? 4 : 2);
				while (loop2 < loop2max) {
					byte varBytes;
					if (gobHeaderBits[loop1]) {
						varBytes = (byte)(gobHeaderBits[bit++] ? 2 : 1);
					} else {
						varBytes = 0;
					}
					gobBytesPerVar[gbPerVar++] = varBytes;
					++loop2;
				}
			}

			runGarbageCollection();
			sprites = new Gob[numGobs];
			for (int j = 0; j < numGobs; ++j) {
				sprites[j] = new Gob();
			}
			// The image is loaded once for the whole set, before any gob's properties are applied.
			Gob.loadImage(sprites, acId, paletteBytes);
			for (int gobIndex = 0; gobIndex < numGobs; ++gobIndex) {
				// Values are stored column by column: a value sits at its column start plus
				// gobIndex times its size, and dataOffset then jumps to the next column. Example:
				// with 3 gobs of 2-byte values, gob 1 reads at start + 2 and moves on to start +
				// 6.
				int dataOffset = 0;
				for (int v = 0; v < gobVars.length; ++v) {
					int varSize = gobBytesPerVar[v] - 1;
					int varValue;
					if (varSize >= 0) {
						int pos = dataOffset + (gobIndex << varSize);
						// One-byte values of variables 0, 1, 6 and 7 stay signed, and the others
						// are masked to 0..255. Two-byte values are big-endian and become signed
						// again when stored as short. Zero-byte variables read as 0.
						if (varSize == 0) {
							varValue = data[pos];
							if (v > 1 && v != 6 && v != 7) {
								varValue = (byte)varValue & 0xff;
							}
						} else {
							varValue = ((data[pos] & 0xff) << 8) | ((data[pos + 1] & 0xff));
						}
						dataOffset = pos + ((numGobs - gobIndex) << varSize);
					} else {
						varValue = 0;
					}
					gobVars[v] = (short)varValue;
				}
				// gobVars is the same shared array for every gob and is overwritten on the next
				// iteration.
				sprites[gobIndex].initPropertiesAndSplitImage(gobVars);
			}
		} catch (Exception e) {
			// Any failure returns null instead of a partly built set.
			sprites = null;
		}
		return sprites;
	}

	public static Gob[] getGobsFiltered(int resourceIndex, RGBFilter filter) {
		Gob[] sprites = getGobs(resourceIndex);
		Gob.filterGobSet(sprites, filter);
		return sprites;
	}

	public static int getGobsImageId(int resourceIndex) {
		// Returns 65535 when the stream cannot be read; otherwise the first char, the same field
		// getGobs reads as acId.
		int index = 65535;
		try {
			DataInputStream dis = getStream(resourceIndex);
			index = dis.readChar();
		} catch (Exception e) {
		}
		return index;
	}

	public static Image getImage(int resourceIndex, byte[] palette) {
		return resourcePack.getImage(resourceIndex, palette);
	}

	/**
	 * Collects garbage both before and after decoding.
	 */
	public static Image getImage(byte[] bytes, int offset, int length) {
		Image image = null;
		runGarbageCollection();
		image = Image.createImage(bytes, offset, length);
		runGarbageCollection();
		return image;
	}
	
	/**
	 * Returns the PLTE data plus its 4-byte CRC, or null when IEND comes before any PLTE or
	 * reading fails.
	 */
	public static byte[] getPaletteFromImage(int resourceIndex) {
		byte[] result = null;
		DataInputStream dis = getStream(resourceIndex);
		try {
			int sectionLength = getPaletteLength(dis);
			if (sectionLength >= 0) {
				result = new byte[sectionLength + 4];
				dis.readFully(result);
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Walks the chunks after the 8-byte signature, reading each 4-byte length and 4-byte type and
	 * skipping the data and CRC of every other chunk. On PLTE the stream is left at the palette
	 * data and resourcePaletteOffset points there. Returns the PLTE length, or -1 when IEND comes
	 * first.
	 */
	private static int getPaletteLength(DataInputStream dis) throws IOException {
		dis.skipBytes(8);
		resourcePaletteOffset = 8;
		int paletteLength = -1;
		while (true) {
			int sectionLength = dis.readInt();
			int n2 = dis.readInt();
			Resources.resourcePaletteOffset += 8;
			// "PLTE" chunk
			if (1347179589 == n2) {
				paletteLength = sectionLength;
				break;
			// "IEND" chunk
			} else if (1229278788 == n2) {
				break;
			} else {
				dis.skipBytes(sectionLength + 4);
				Resources.resourcePaletteOffset += sectionLength + 4;
			}
		}
		return paletteLength;
	}

	public static DataInputStream getSafeDataInputStream(byte[] bytes, int offset, int length) {
		ByteArrayInputStream bis = new ByteArrayInputStream(bytes, offset, length);
		return new DataInputStream(bis);
	}

	public static int getSize(int objectId) {
		return resourcePack.getSize(objectId);
	}

	public static DataInputStream getStream(int resourceId) {
		return resourcePack.getStream(resourceId);
	}

	public static byte getType(int objectId) {
		return resourcePack.getType(objectId);
	}

	/**
	 * Clearing the scratch arrays makes the next pack decode reallocate them.
	 */
	public static void globalStaticReset() {
		gobHeaderBits = null;
		gobBytesPerVar = null;
		gobVars = null;
		resourcePaletteOffset = 0;
	}

	public static void initStatics() {
		System.out.println("Resources.initStatics()");
		RPFilename.init();
	}

	/**
	 * True only for a PNG whose IHDR gives bit depth at most 8 and colour type 3 (indexed); the
	 * eight bytes skipped before them are the width and height.
	 */
	private static boolean isPalettizedPng(DataInputStream dis) {
		boolean result;
		try {
			long pngMagic = dis.readLong();
			if (pngMagic != 0x89504e470d0a1a0aL) {
				throw new Exception("PNG signature not found!");
			}
			dis.readInt();
			int ihdr = dis.readInt();
			if (ihdr == 0x49484452) {
				dis.readLong();
				int depth = dis.read();
				int colorType = dis.read();
				result = depth <= 8 && colorType == 3;
			} else {
				result = false;
			}
		} catch (Throwable t) {
			result = false;
		}
		return result;
	}

	public static void runGarbageCollection() {
		System.gc();
	}

	/**
	 * Exchanges paletteBytes with the same number of bytes at the file's PLTE data. Afterward the
	 * file holds the new palette and paletteBytes holds the one it replaced, so a second call with
	 * the same arrays swaps them back. This relies on resourcePaletteOffset being set by the
	 * getPaletteLength call just before.
	 */
	public static void swapPalettes(byte[] fileBytes, int pngOffset, byte[] paletteBytes) {
		if (paletteBytes == null) {
			return;
		}
		DataInputStream dis = getSafeDataInputStream(fileBytes, pngOffset, fileBytes.length - pngOffset);
		try {
			if (getPaletteLength(dis) == -1) {
				return;
			}
			int fileOffset = resourcePaletteOffset + pngOffset;
			int tmp = 0;
			while (tmp < paletteBytes.length) {
				byte b = fileBytes[fileOffset];
				fileBytes[fileOffset] = paletteBytes[tmp];
				paletteBytes[tmp] = b;
				++tmp;
				++fileOffset;
			}
		} catch (Exception e) {
		}
	}
}
