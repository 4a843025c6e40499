package bedrock;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Base for cached image drawing. Each cache index holds a resource's images, its full width and
 * height, and optional cell info. Width and height are measured before any transform.
 */
public abstract class BRCanvasImageBase extends BRCanvasPngHandler
{
	// Image transformations, for use with drawImageID() calls
	// Standard transformations:
	public static final int DRAWIMAGETRANSFORM_NONE = 0x0;
	/**
	 * DRAWIMAGETRANSFORM values run 0 to 7. Odd values are quarter turns, which swap width and
	 * height; values above 3 are mirrored. getImageDimension() relies on both rules.
	 */
	public static final int DRAWIMAGETRANSFORM_ROTCCW270 = 0x1;	// May also be referred to as "rot90"
	public static final int DRAWIMAGETRANSFORM_ROTCCW180 = 0x2;	// May also be referred to as "rot180"
	public static final int DRAWIMAGETRANSFORM_ROTCCW90 = 0x3;	// May also be referred to as "rot270"
	public static final int DRAWIMAGETRANSFORM_VFLIP = 0x6;
	public static final int DRAWIMAGETRANSFORM_VFLIP_ROTCCW270 = 0x5;
	public static final int DRAWIMAGETRANSFORM_VFLIP_ROTCCW180 = 0x4;
	public static final int DRAWIMAGETRANSFORM_VFLIP_ROTCCW90 = 0x7;
	public static final int DRAWIMAGETRANSFORM_VFLIP_ROTCW90 = 0x5;
	public static final int DRAWIMAGETRANSFORM_VFLIP_ROTCW180 = 0x4;
	public static final int DRAWIMAGETRANSFORM_VFLIP_ROTCW270 = 0x7;
	
	// Other way to think about base transformations - X-axis mirroring, followed by a rotation:
	public static final int DRAWIMAGETRANSFORM_ROTCW90 = 0x1;	// Same as DRAWIMAGETRANSFORM_ROTCCW270
	public static final int DRAWIMAGETRANSFORM_ROTCW180 = 0x2;	// Same as DRAWIMAGETRANSFORM_ROTCCW180
	public static final int DRAWIMAGETRANSFORM_ROTCW270 = 0x3;	// Same as DRAWIMAGETRANSFORM_ROTCCW90
	public static final int DRAWIMAGETRANSFORM_HMIRROR = 0x4;
	public static final int DRAWIMAGETRANSFORM_HMIRROR_ROTCW270 = 0x5;
	public static final int DRAWIMAGETRANSFORM_HMIRROR_ROTCW180 = 0x6;
	public static final int DRAWIMAGETRANSFORM_HMIRROR_ROTCW90 = 0x7;
	public static final int DRAWIMAGETRANSFORM_HMIRROR_ROTCCW90 = 0x5;
	public static final int DRAWIMAGETRANSFORM_HMIRROR_ROTCCW180 = 0x6;
	public static final int DRAWIMAGETRANSFORM_HMIRROR_ROTCCW270 = 0x7;

	// Other way to think about base transformations - a rotation, followed by mirroring or flipping:
	public static final int DRAWIMAGETRANSFORM_ROTCW270_HMIRROR = 0x7;
	public static final int DRAWIMAGETRANSFORM_ROTCW180_HMIRROR = 0x6;
	public static final int DRAWIMAGETRANSFORM_ROTCW90_HMIRROR = 0x5;
	public static final int DRAWIMAGETRANSFORM_ROTCCW270_HMIRROR = 0x5;
	public static final int DRAWIMAGETRANSFORM_ROTCCW180_HMIRROR = 0x6;
	public static final int DRAWIMAGETRANSFORM_ROTCCW90_HMIRROR = 0x7;
	public static final int DRAWIMAGETRANSFORM_ROTCW90_VFLIP = 0x7;
	public static final int DRAWIMAGETRANSFORM_ROTCW180_VFLIP = 0x4;
	public static final int DRAWIMAGETRANSFORM_ROTCW270_VFLIP = 0x5;
	public static final int DRAWIMAGETRANSFORM_ROTCCW270_VFLIP = 0x7;
	public static final int DRAWIMAGETRANSFORM_ROTCCW180_VFLIP = 0x4;
	public static final int DRAWIMAGETRANSFORM_ROTCCW90_VFLIP = 0x5;
	
	// All of these constants are flags to be bitwise-ORed together to describe images.
	// Standard transformations:
	public static final int LOADIMAGETRANSFORM_NONE = 0x1;
	/**
	 * Each LOADIMAGETRANSFORM flag is 1 shifted left by the matching DRAWIMAGETRANSFORM value. For
	 * example, VFLIP is 6 there and 0x40 here.
	 */
	public static final int LOADIMAGETRANSFORM_ROTCCW270 = 0x2;	// May also be referred to as "rot90"
	public static final int LOADIMAGETRANSFORM_ROTCCW180 = 0x4;	// May also be referred to as "rot180"
	public static final int LOADIMAGETRANSFORM_ROTCCW90 = 0x8;	// May also be referred to as "rot270"
	public static final int LOADIMAGETRANSFORM_VFLIP = 0x40;
	public static final int LOADIMAGETRANSFORM_VFLIP_ROTCCW270 = 0x20;
	public static final int LOADIMAGETRANSFORM_VFLIP_ROTCCW180 = 0x10;
	public static final int LOADIMAGETRANSFORM_VFLIP_ROTCCW90 = 0x80;
	public static final int LOADIMAGETRANSFORM_VFLIP_ROTCW90 = 0x20;
	public static final int LOADIMAGETRANSFORM_VFLIP_ROTCW180 = 0x10;
	public static final int LOADIMAGETRANSFORM_VFLIP_ROTCW270 = 0x80;
	
	// Other way to think about base transformations - X-axis mirroring, followed by a rotation:
	public static final int LOADIMAGETRANSFORM_ROTCW90 = 0x2;	// Same as LOADIMAGETRANSFORM_ROTCCW270 constant
	public static final int LOADIMAGETRANSFORM_ROTCW180 = 0x4;	// Same as LOADIMAGETRANSFORM_ROTCCW180 constant
	public static final int LOADIMAGETRANSFORM_ROTCW270 = 0x8;	// Same as LOADIMAGETRANSFORM_ROTCCW90 constant
	public static final int LOADIMAGETRANSFORM_HMIRROR = 0x10;	// Same as LOADIMAGETRANSFORM_VFLIP_ROTCCW180 constant
	public static final int LOADIMAGETRANSFORM_HMIRROR_ROTCW270 = 0x20;	// Same bits as LOADIMAGETRANSFORM_VFLIP_ROTCCW270
	public static final int LOADIMAGETRANSFORM_HMIRROR_ROTCW180 = 0x40;	// Same bits as LOADIMAGETRANSFORM_VFLIP
	public static final int LOADIMAGETRANSFORM_HMIRROR_ROTCW90 = 0x80;	// Same bits as LOADIMAGETRANSFORM_VFLIP_ROTCCW90
	public static final int LOADIMAGETRANSFORM_HMIRROR_ROTCCW90 = 0x20;
	public static final int LOADIMAGETRANSFORM_HMIRROR_ROTCCW180 = 0x40;
	public static final int LOADIMAGETRANSFORM_HMIRROR_ROTCCW270 = 0x80;
	
	// Other way to think about base transformations - a rotation, followed by mirroring or flipping:  (same bits as the ones above)
	public static final int LOADIMAGETRANSFORM_ROTCW90_VFLIP = 0x80;
	public static final int LOADIMAGETRANSFORM_ROTCW180_VFLIP = 0x10;
	public static final int LOADIMAGETRANSFORM_ROTCW270_VFLIP = 0x20;
	public static final int LOADIMAGETRANSFORM_ROTCW90_HMIRROR = 0x20;
	public static final int LOADIMAGETRANSFORM_ROTCW180_HMIRROR = 0x40;
	public static final int LOADIMAGETRANSFORM_ROTCW270_HMIRROR = 0x80;
	public static final int LOADIMAGETRANSFORM_ROTCCW270_VFLIP = 0x80;
	public static final int LOADIMAGETRANSFORM_ROTCCW180_VFLIP = 0x10;
	public static final int LOADIMAGETRANSFORM_ROTCCW90_VFLIP = 0x20;
	public static final int LOADIMAGETRANSFORM_ROTCCW90_HMIRROR = 0x80;
	public static final int LOADIMAGETRANSFORM_ROTCCW180_HMIRROR = 0x40;
	public static final int LOADIMAGETRANSFORM_ROTCCW270_HMIRROR = 0x20;
	
	/**
	 * The low two bits select the pixel format, which is why RAWPNG and RLE_ENCODED may share 0.
	 * The 0x40 and 0x80 bits are separate flags on top of that.
	 */
	public static final int IMAGEFORMAT_RAWPNG_NOPALETTE = 0x1;
	public static final int IMAGEFORMAT_ENCODEDPIXELDATA_NOPALETTE = 0x2;
	public static final int IMAGEFORMAT_RAWPNG = 0x0;
	public static final int IMAGEFORMAT_RLE_ENCODED = 0x0;
	public static final int IMAGEFORMAT_NONRLE_ENCODED = 0x1;
	public static final int IMAGEFORMAT_FULLCOLOUR = 0x40;
	public static final int IMAGEFORMAT_CONTAINSCELLINFO = 0x80;
	
	// Image dimensions categories, for use with getImageDimension():
	//	1. common image dimensions:
	public static final int IMAGEDIMENSION_WIDTH = 0;
	public static final int IMAGEDIMENSION_HEIGHT = 1;
	public static final int IMAGEDIMENSION_NUM_CELLS_WIDE = 2;
	public static final int IMAGEDIMENSION_NUM_CELLS_HIGH = 3;
	public static final int IMAGEDIMENSION_CELL_WIDTH = 4;
	public static final int IMAGEDIMENSION_CELL_HEIGHT = 5;
	//	2. image descriptor cell dimensions - based on the stored cell info:
	public static final int IMAGEDIMENSION_CELL_CROPPED_WIDTH = 6;
	public static final int IMAGEDIMENSION_CELL_CROPPED_HEIGHT = 7;
	public static final int IMAGEDIMENSION_CELL_CROPPED_TL_X = 8;
	public static final int IMAGEDIMENSION_CELL_CROPPED_TL_Y = 9;

	
	// Two entries per cache index:  source resource ID, and the combined cell key built in loadImageID()
	public int[] cache_source_ids = new int[128];
	// Two entries per cache index:  width, height
	public int[] cache_dimensions = new int[128];
	// Minimalist cell info:  (short) Number cells wide, (short) Number cells high, (for each cell:)  (short) x pos, (short) y pos, (short) cropped width, (short) cropped height
	public Image[][] cache_images = new Image[64][];
	/**
	 * Byte layout per entry: offsets 0 and 2 hold cells wide and high. Cell n starts at 4 + 8n
	 * with x, y, cropped width and cropped height, so 4x2 cells take 68 bytes.
	 */
	public byte[][] cache_cell_info = new byte[64][];
	public boolean[] cache_cell_saved_separately = new boolean[64];	// saveSeparately flag given when the cache index was claimed




	//	Copies raw image data into a byte array, four bytes per pixel.
	// imageData:  Byte array of image data.
	// nextCacheID:  Byte offset of the flag byte preceding the pixel data.  When the flag byte is zero, the returned data stays empty.
	// width, height:  Dimensions of the image.
	public byte[] decodeImage(byte[] imageData, int nextCacheID, int width, int height)
	{
		// The output always holds four bytes per pixel, so 3x2 pixels give 24 bytes whatever the
		// flag byte says.
		int numPixels = width * height;
		byte[] to_return = new byte[(numPixels) << 2];
		int currentCacheID = nextCacheID;
		byte currentByte = imageData[currentCacheID++];
		if (currentByte != 0)
		{
			System.arraycopy(imageData, currentCacheID, to_return, 0, (width * height) << 2);
		}
		return to_return;
	}

	// Overloaded image decoder for packed 1, 2, 4 or 8-bit palette indices, one output byte per pixel.
	//	imageData:  Byte array of packed image data.
	//	nextCacheID:  Byte offset of the flag byte preceding the pixel data.  When the flag byte is zero, the returned data stays empty.
	//	width, height:  Dimensions of the image.
	//	paletteSize:  Number of palette entries, which determines the bit depth of the packed pixels.
	public byte[] decodeImage(byte[] imageData, int nextCacheID, int width, int height, int paletteSize)
	{
		// Palettes of 2 or fewer entries use 1 bit, 4 or fewer use 2, 16 or fewer use 4, and
		// larger ones use 8. A 5-entry palette therefore packs 4 bits per pixel.
		int bitDepth = 8;
		if (paletteSize <= 2)
			bitDepth = 1;
		else if (paletteSize <= 4)
			bitDepth = 2;
		else if (paletteSize <= 16)
			bitDepth = 4;
		int p, pixelMask, numPixels = width * height;
		byte[] to_return = new byte[numPixels];
		int currentCacheID = nextCacheID;
		byte alignment = imageData[currentCacheID++];
		if (alignment != 0)
		{
			p = 0;
			pixelMask = (1 << bitDepth) - 1;
			while (p < numPixels)
			{
				// Pixels are packed from the low bits of each byte upwards
				to_return[p] = (byte) ((imageData[currentCacheID + ((p * bitDepth) >> 3)] >> ((p * bitDepth) & 7)) & pixelMask);
				p++;
			}
		}
		return to_return;
	}


	// Draws a single cell of a cached image at the given screen position, applying the given DRAWIMAGETRANSFORM value.
	public abstract void drawImageCell(Graphics g, int imageCacheID, int cellCacheIndex, int transformMasks, int screenX, int screenY);


	// Draws a cell of a cached image, positioned by the given anchor.
	// transformMasksAndDrawImageTransformEnums is one of the DRAWIMAGETRANSFORM values.
	// imageCacheID is the image index in the cached image array.
	public void drawImageID(Graphics g, int imageCacheID, int cellCacheIndex, int transformMasksAndDrawImageTransformEnums, int screenX, int screenY, int anchor)
	{
		int x = screenX, y = screenY;
		// Cell size is taken with the transform applied, so a quarter-turned 16x32 cell is
		// anchored as 32x16.
		int width = getImageDimension(imageCacheID, cellCacheIndex, transformMasksAndDrawImageTransformEnums, IMAGEDIMENSION_CELL_WIDTH),
		height = getImageDimension(imageCacheID, cellCacheIndex, transformMasksAndDrawImageTransformEnums, IMAGEDIMENSION_CELL_HEIGHT);
		
		// HCENTER wins over RIGHT, and VCENTER over BOTTOM. LEFT and TOP leave the position
		// unchanged.
		if ((anchor & Graphics.HCENTER) != 0)
		{
			x -= (width >> 1);
		}
		else if ((anchor & Graphics.RIGHT) != 0)
		{
			x -= width;
		}
		if ((anchor & Graphics.VCENTER) != 0)
		{
			y -= (height >> 1);
		}
		else if ((anchor & Graphics.BOTTOM) != 0)
		{
			y -= height;
		}

		// Offset by the cropped cell's position within the cell:
		if (cache_cell_info[imageCacheID] != null)
		{
			// The modulo keeps the crop offset inside one cell, e.g. an offset of 40 in a 32-wide
			// cell moves by 8.
			x += (getImageDimension(imageCacheID, cellCacheIndex, transformMasksAndDrawImageTransformEnums, IMAGEDIMENSION_CELL_CROPPED_TL_X)) % width;
			y += (getImageDimension(imageCacheID, cellCacheIndex, transformMasksAndDrawImageTransformEnums, IMAGEDIMENSION_CELL_CROPPED_TL_Y)) % height;
		}
		// x and y are now the top-left corner of the cropped area.
		drawImageCell(g, imageCacheID, cellCacheIndex, transformMasksAndDrawImageTransformEnums, x, y);
	}


	// Non-transformed:
	// This version bypasses the transformation dimension lookups and reads the cell info directly.
	public void drawImageIDNoTransform(Graphics graphics, int imageCacheID, int cellCacheIndex, int screenX, int screenY, int anchor)
	{
		int x = screenX, y = screenY;
		int width, height;
		int numCellsWide = 1, numCellsHigh = 1;
		if (cache_cell_info[imageCacheID] != null)
		{
			numCellsWide = readShortFromByteArray(cache_cell_info[imageCacheID], 0);
			numCellsHigh = readShortFromByteArray(cache_cell_info[imageCacheID], 2);
		}
		// Width of one cell, e.g. 128 pixels over 4 cells gives 32.
		width = cache_dimensions[imageCacheID << 1] / numCellsWide;
		height = cache_dimensions[(imageCacheID << 1) + 1] / numCellsHigh;

		if ((anchor & Graphics.HCENTER) != 0)
		{
			x -= (width >> 1);
		}
		else if ((anchor & Graphics.RIGHT) != 0)
		{
			x -= width;
		}
		if ((anchor & Graphics.VCENTER) != 0)
		{
			y -= (height >> 1);
		}
		else if ((anchor & Graphics.BOTTOM) != 0)
		{
			y -= height;
		}

		// Offset by the cropped cell's position within the cell:
		if (cache_cell_info[imageCacheID] != null)
		{
			// Reads the stored x and y at offsets 4 and 6 of the cell's 8-byte record, with no
			// transform applied.
			x += (readShortFromByteArray(cache_cell_info[imageCacheID], (cellCacheIndex << 3) + 4)) % width;
			y += (readShortFromByteArray(cache_cell_info[imageCacheID], (cellCacheIndex << 3) + 6)) % height;
		}
		// Draw the image cell :)
		drawImageCell(graphics, imageCacheID, cellCacheIndex, 0, x, y);
	}

	
	public Image getImage(int resourceID, int rowCellIndex, int columnCellIndex, int transformationIndex)
	{
		// 1 << transformationIndex converts a DRAWIMAGETRANSFORM value into its LOADIMAGETRANSFORM
		// flag, so index 0 requests NONE (0x1).
		boolean[] slotWasFree = new boolean[64];
		for (int slot = 0; slot < 64; slot ++)
			slotWasFree[slot] = (cache_images[slot] == null);
		int internalImageCacheIndex = (loadImageID(resourceID, rowCellIndex, columnCellIndex, 1 << transformationIndex, false));
		if (internalImageCacheIndex == -1)
			return null;
		Image toReturn = cache_images[internalImageCacheIndex][transformationIndex];
		// A slot claimed by this call is freed straight away; a slot already in use stays loaded.
		// The returned Image stays usable through the caller's own reference.
		if (slotWasFree[internalImageCacheIndex])
			unloadImageID(internalImageCacheIndex);
		return toReturn;
	}
	public Image getImage(int resourceID, int rowCellIndex, int columnCellIndex)
	{
		return getImage(resourceID, rowCellIndex, rowCellIndex, columnCellIndex);
	}
	public Image getImage(int resourceID)
	{
		// -1 for both cells asks for the whole image with no transform.
		return getImage(resourceID, -1, -1, 0);
	}
	
	// Method to safely obtain dimensions of included images.
	public int getImageDimension(int resource, int cell, int transformMasks, int dimensionEnum)
	{
		int to_return = -1;
		short numCellsWide, numCellsHigh;
		// Odd transforms swap width and height.
		switch (dimensionEnum)
		{
			case IMAGEDIMENSION_WIDTH :	case IMAGEDIMENSION_HEIGHT :
				// Odd sums pick the height entry, so WIDTH with transform 1 returns the stored
				// height.
				to_return = cache_dimensions[(resource << 1) + ((dimensionEnum + transformMasks) & 0x1)];
				break;
			case IMAGEDIMENSION_NUM_CELLS_WIDE :	case IMAGEDIMENSION_NUM_CELLS_HIGH :
				to_return =
					(cache_cell_info[resource] != null) ? readShortFromByteArray(cache_cell_info[resource], (dimensionEnum & 0x1) << 1) : 1;
				break;
			default:
				// Cell dimensions need the number of cells:
				if (cache_cell_info[resource] != null)
				{
					numCellsWide = readShortFromByteArray(cache_cell_info[resource], 0);
					numCellsHigh = readShortFromByteArray(cache_cell_info[resource], 2);
				}
				else
				{
					numCellsWide = 1;
					numCellsHigh = 1;
				}
				switch (dimensionEnum)
				{
					case IMAGEDIMENSION_CELL_WIDTH :	case IMAGEDIMENSION_CELL_HEIGHT :
						if (((dimensionEnum + transformMasks) & 0x1) == 0)
						{
							to_return = (cache_dimensions[resource << 1] / numCellsWide);
						}
						else
						{
							to_return = (cache_dimensions[(resource << 1) + 1] / numCellsHigh);
						}
						break;
					case IMAGEDIMENSION_CELL_CROPPED_WIDTH :	case IMAGEDIMENSION_CELL_CROPPED_HEIGHT :
						to_return = (cache_cell_info[resource] != null) ?
							  readShortFromByteArray(cache_cell_info[resource],
								(cell << 3) + 8 + (((dimensionEnum + transformMasks) & 0x1) << 1)) :
							  cache_dimensions[(resource << 1) + ((dimensionEnum + transformMasks) & 0x1)];
						break;
					case IMAGEDIMENSION_CELL_CROPPED_TL_X :	case IMAGEDIMENSION_CELL_CROPPED_TL_Y :
						if (cache_cell_info[resource] != null)
						{
							// Selects which edge the offset is measured from:  0 = top, 1 = left, 2 = bottom, 3 = right
							int transformationStatus = ((transformMasks + 1 - (dimensionEnum & 1)) & 0x3);
							if (dimensionEnum == IMAGEDIMENSION_CELL_CROPPED_TL_X && transformMasks > 3)
							{
								// Mirrored transforms measure the x offset from the opposite edge.
								transformationStatus += 2;
								transformationStatus &= 0x3;
							}
							if (transformationStatus == 0)
							{
								transformationStatus = readShortFromByteArray(cache_cell_info[resource], (cell << 3) + 6);
							}
							else if (transformationStatus == 1)
							{
								transformationStatus = readShortFromByteArray(cache_cell_info[resource], (cell << 3) + 4);
							}
							else if (transformationStatus == 2)
							{
								// Distance from the bottom edge: full height minus y minus cropped
								// height.
								transformationStatus = cache_dimensions[(resource << 1) + 1] - (readShortFromByteArray(cache_cell_info[resource], (cell << 3) + 6)) - (readShortFromByteArray(cache_cell_info[resource], (cell << 3) + 10));
							}
							else
							{
								// Distance from the right edge. For example, width 64, x 10 and
								// cropped width 20 give 34.
								transformationStatus = cache_dimensions[resource << 1] - (readShortFromByteArray(cache_cell_info[resource], (cell << 3) + 4)) - (readShortFromByteArray(cache_cell_info[resource], (cell << 3) + 8));
							}
							to_return = transformationStatus;
						}
						else
						{
							to_return = 0;
						}
						break;
				}
				break;
		}
		// Any unknown dimensionEnum returns -1.
		return to_return;
	}


	// Returns the LOADIMAGETRANSFORM flags already available for the given cache index.
	public abstract int currentImageTransforms(int cacheIndex);


	// Load an image, given the resource identification and relevant flags.
	public abstract void loadImage(int gxNativeDimensions, byte[] javaImage, int imageCacheID, int resourceID, int flags_or_like, boolean saveSeparately);
	public abstract void loadImage(int gxNativeDimensions, byte[] javaImage, byte[] semiRawExtraResource, int imageCacheID, int resourceID, int flags_or_like, boolean saveSeparately);
	
	
	// Loads an image resource into the cache and returns its cache index.  A cached copy is reused when it already holds the requested transformations.
	public int loadImageID(int resourceID, int firstCellIndex, int lastCellIndex, int transformFlags, boolean saveSeparately)
	{
		// Only the low eight LOADIMAGETRANSFORM bits are compared with the cached transforms.
		int hashedIdentification, cacheIndex, updateStringBitValue = transformFlags & 0xff;

		// Packs first and last cell into one key, e.g. cells 2 to 3 give 0x00020003. A -1 cell is
		// replaced by resourceID + 1, so resource 5 taken whole gives (6 << 16) | 6.
		hashedIdentification = ((firstCellIndex == -1) ? (resourceID + 1) : firstCellIndex) << 16;
		hashedIdentification |= ((lastCellIndex == -1) ? (resourceID + 1) : lastCellIndex);

		// Lookup the required image:
		for (cacheIndex = 0; cacheIndex < 64; cacheIndex ++)
		{
			// A match needs the slot to be occupied, so stale IDs left behind by unloadImageID()
			// never match.
			if ((cache_images[cacheIndex] != null) && (cache_source_ids[cacheIndex << 1] == resourceID) && (cache_source_ids[(cacheIndex << 1) + 1] == hashedIdentification))
			{
				if ((updateStringBitValue & ~currentImageTransforms(cacheIndex)) == 0)
				{
					// The cached copy is reused only when every requested flag is already
					// available.
					return cacheIndex;
				}
				// The cached copy lacks the requested transformations, so it is reloaded in place.
				break;
			}
		}
		// Reaching 64 means no matching slot, so the first free slot is claimed. -1 is returned
		// when all 64 slots are occupied.
		if (cacheIndex == 64)
		{
			cacheIndex = -1;
			for (int freeIndex = 0; freeIndex < 64; freeIndex ++)
			{
				if (cache_images[freeIndex] == null)
				{
					cache_source_ids[freeIndex << 1] = resourceID;
					cache_source_ids[(freeIndex << 1) + 1] = hashedIdentification;
					cache_cell_saved_separately[freeIndex] = saveSeparately;
					cacheIndex = freeIndex;
					break;
				}
			}
			if (cacheIndex == -1)
				return cacheIndex;
		}
		// Read image data into cache
		byte[] imageData = getResourceByteArray(resourceID);
		if (imageData != null)
		{
			int imageDataPos;
			byte extraFlags;
			// The standard PNG signature marks a plain PNG, which has no header of its own.
			if ((imageData[0] & 0xff) == 0x89 && imageData[1] == 'P' && imageData[2] == 'N' && imageData[3] == 'G')
			{
				imageDataPos = 0;
				extraFlags = IMAGEFORMAT_RAWPNG;
			}
			else	// Custom resources lead with a format flag byte.
			{
				extraFlags = imageData[0];
				imageDataPos = 1;
			}
			// The custom header gives width and height as two shorts right after the flag byte.
			if (extraFlags != IMAGEFORMAT_RAWPNG)	// This is where custom size and cell data goes
			{
				cache_dimensions[cacheIndex << 1] = readShortFromByteArray(imageData, imageDataPos);
				cache_dimensions[(cacheIndex << 1) + 1] = readShortFromByteArray(imageData, imageDataPos + 2);
				imageDataPos += 4;
			}
			// extraFlags is a byte, so the 0x80 bit makes it negative. The mask still tests bit 7
			// because sign extension keeps that bit set.
			if ((extraFlags & IMAGEFORMAT_CONTAINSCELLINFO) != 0)
			{
				// Cell info is copied as-is:  number of cells wide and high, followed by four shorts per cell
				short numCellsWide = readShortFromByteArray(imageData, imageDataPos);
				short numCellsHigh = readShortFromByteArray(imageData, imageDataPos + 2);
				cache_cell_info[cacheIndex] = new byte[numCellsWide * numCellsHigh * 8 + 4];
				System.arraycopy(imageData, imageDataPos, cache_cell_info[cacheIndex], 0, cache_cell_info[cacheIndex].length);
				imageDataPos += cache_cell_info[cacheIndex].length;
			}
			// Only PNG data is turned into an Image here:
			if ((extraFlags & 0x3) == 0)
			{
				cache_images[cacheIndex] = new Image[1];
				try
				{
					cache_images[cacheIndex][0] = Image.createImage(imageData, imageDataPos, imageData.length - imageDataPos);
					// Dimensions read from the decoded PNG replace any values from the custom
					// header.
					cache_dimensions[cacheIndex << 1] = cache_images[cacheIndex][0].getWidth();
					cache_dimensions[(cacheIndex << 1) + 1] = cache_images[cacheIndex][0].getHeight();
				}
				catch (Exception error)
				{
					// Unreadable image data leaves the cached image empty.
				}
			}
		}
		// When the resource returns no data, the slot's image array stays null, so the next claim
		// can reuse the slot.
		return cacheIndex;
	}

	public int loadImageID(int resourceID, int cellIndex, int transformFlags, boolean saveSeparately)
	{
		return loadImageID(resourceID, cellIndex, cellIndex, transformFlags, saveSeparately);
	}


	// Frees a cached index so that it may be reused:
	public void unloadImageID(int cacheIndex)
	{
		// Source IDs and dimensions are left as they are. A null image array is enough to mark the
		// slot free.
		cache_images[cacheIndex] = null;
		cache_cell_info[cacheIndex] = null;
	}
}
