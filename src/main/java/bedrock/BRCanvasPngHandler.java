/*
 * Builds PNG files in memory and decodes them into MIDP images. One path turns indexed pixel rows
 * and a palette of four bytes per entry (alpha, red, green, blue) into a colour-type-3 PNG with
 * PLTE and tRNS chunks; the other turns ARGB pixels into an 8-bit RGB or RGBA PNG. Uncompressed
 * pixels are wrapped in a zlib stream of stored deflate blocks of at most 64000 bytes, each
 * holding whole rows that start with filter byte 0. Every field is written through
 * writeIntToByteArray, which returns the next position, and each CRC and Adler-32 is computed
 * backwards from that position over the bytes just written.
 */
package bedrock;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

abstract public class BRCanvasPngHandler extends BRCanvasDataTypes
{
	//Static initialisers
	public static int[] crc_table;
	
	//Static reset
	public static void globalStaticReset()
	{
		// Clearing the table makes the next pngCalcCrc rebuild it.
		crc_table = null;
	}
	
	//Methods
	abstract public Image createRGBImage(int[] rgb, int offset, int scanlength, boolean processAlpha);
	/**
	 * Computes Adler-32 over the n bytes that end just before start, treating each run of every
	 * data bytes as followed by a 5-byte stored-block header that is left out of the sum. Both
	 * sums are reduced modulo 65521 at each step so neither overflows, and the result packs b in
	 * the high 16 bits and a in the low 16.
	 */
	public static int pngCalcAdler(byte[] bytes, int start, int n, int every)
	{
		int a, b;
		int count = every;

		a = 1;
		b = 0;

		for ( int i = start - n ; i < start ; i++)
		{
			a = (a + (bytes[i] & 0xFF)) % 65521;
			b = (b + a) % 65521;

			//Skip the 5 byte header of the next stored block
			if (--count == 0)
			{
				// With every = 63954, the first block's 63954 data bytes are summed, then i jumps
				// over the next block's header so summing resumes at that block's first data byte.
				count = every;
				i += 5;
			}
		}
		return (b << 16) + a;
	}
	
	/**
	 * Computes the PNG CRC-32 of the n bytes ending just before start; callers pass the chunk type
	 * plus data, e.g. 17 for IHDR (4 type bytes and 13 data bytes).
	 */
	public static int pngCalcCrc(byte[] buf, int start, int n)
	{
		
		int c;

		if (crc_table == null)
			pngCalcCrcTable();

		// CRC-32 starts from all ones and is inverted at the end; >>> keeps the shift unsigned.
		c = 0xFFFFFFFF;

		for (int i = start - n ; i < start; i++)
			c = crc_table[(c ^ buf[i]) & 0xFF] ^ (c >>> 8);

		return c ^ 0xFFFFFFFF;
	}
	
	/**
	 * Fills crc_table with each byte value's remainder after eight shifts against the reflected
	 * CRC-32 polynomial 0xedb88320.
	 */
	public static void pngCalcCrcTable()
	{
		int c;

		crc_table = new int[256];
		
		for (int n = 0; n < 256; n++)
		{
			c = n;
			for (int k = 0; k < 8; k++)
			{
				if ((c & 1) == 1)
					c = 0xedb88320 ^ (c >>> 1);
				else
					c = c >>> 1;
			}
			crc_table[n] = c;
		}
	}
	
	/**
	 * png_data is either a ready zlib stream (is_compressed) or packed rows of line_length bytes
	 * with no filter bytes.
	 */
	public byte[] pngCreateByteArray(int width, int height, int bit_depth, byte[] png_pallete, byte[] png_data, boolean is_compressed)
	{
		byte[] image_storage;
		int i, position = 0;
		// Bits are rounded up to whole bytes: width 100 at bit_depth 4 gives (400 + 7) >> 3 = 50;
		// the uncompressed length adds one filter byte per row, so 51 * height.
		int line_length = (width*bit_depth + 7) >> 3, length = is_compressed ? png_data.length : (line_length + 1) * height;
		// Blocks hold whole rows and stay within 64000 bytes so the size fits the 16-bit LEN
		// field: 64000 / 51 = 1254 rows, or 63954 bytes per block, so 3000 rows (153000 bytes)
		// need 3 blocks.
		int lines_per_block = 64000 / (line_length + 1), blocks = (length + lines_per_block*(line_length + 1) - 1)/(lines_per_block*(line_length + 1));
		int num_colours = png_pallete.length >> 2;
		
		// Fixed overhead of 87 bytes: 8 signature, 25 IHDR, 12 framing each for PLTE, tRNS and
		// IDAT, 6 for the zlib header and Adler-32, 12 for IEND; plus 5 header bytes per block and
		// 4 per colour (3 in PLTE, 1 in tRNS).
		image_storage = new byte[position + (87 + length + blocks*5 + num_colours*4)];
		
		//Header
		position = writeIntToByteArray(image_storage, position, 0x89504e47);
		position = writeIntToByteArray(image_storage, position, 0x0d0a1a0a);
		
		//Create IHDR chunk
		position = writeIntToByteArray(image_storage, position, 13);//Length
		position = writeIntToByteArray(image_storage, position, 0x49484452);//IHDR chunk
		position = writeIntToByteArray(image_storage, position, width);
		position = writeIntToByteArray(image_storage, position, height);
		image_storage[position++] = (byte)bit_depth;
		position = writeIntToByteArray(image_storage, position, 0x03000000);//Colour type, compression, filter, interlace
		position = writeIntToByteArray(image_storage, position, pngCalcCrc(image_storage, position, 17));
		
		//Create PLTE chunk
		position = writeIntToByteArray(image_storage, position, num_colours * 3);
		position = writeIntToByteArray(image_storage, position, 0x504c5445);//PLTE chunk
		for (i = 0; i < num_colours; i++)
		{
			// Skips the alpha byte at offset 0 of each palette entry; the alphas go to tRNS below.
			image_storage[position++] = png_pallete[(i<<2) + 1];
			image_storage[position++] = png_pallete[(i<<2) + 2];
			image_storage[position++] = png_pallete[(i<<2) + 3];
		}
		position = writeIntToByteArray(image_storage, position, pngCalcCrc(image_storage, position, 4 + num_colours * 3));
		
		//Create tRNS chunk
		position = writeIntToByteArray(image_storage, position, num_colours);
		position = writeIntToByteArray(image_storage, position, 0x74524E53);//tRNS chunk
		// tRNS holds one alpha byte per palette entry, in palette order.
		for (i = 0; i < num_colours; i++)
			image_storage[position++] = png_pallete[i<<2];
		position = writeIntToByteArray(image_storage, position, pngCalcCrc(image_storage, position, 4 + num_colours));
		
		if (is_compressed)
		{
			//Create IDAT chunk from already compressed data
			position = writeIntToByteArray(image_storage, position, png_data.length);
			position = writeIntToByteArray(image_storage, position, 0x49444154);//IDAT chunk
			// The data is copied unchanged, so it must already be a complete zlib stream with its
			// own Adler-32.
			System.arraycopy(png_data, 0, image_storage, position, png_data.length);
			position += png_data.length;
			position = writeIntToByteArray(image_storage, position, pngCalcCrc(image_storage, position, 4 + png_data.length));
		}
		else
		{
			//Create IDAT chunk from stored (uncompressed) deflate blocks
			position = writeIntToByteArray(image_storage, position, 6 + length + blocks*5);
			position = writeIntToByteArray(image_storage, position, 0x49444154);//IDAT chunk
			// zlib header: 0x78 selects deflate with a 32K window, and 0x78DA is a multiple of 31
			// as the format requires.
			image_storage[position++] = 0x78;
			image_storage[position++] = (byte)0xDA;
			for (i = 0; i < length; i += lines_per_block*(line_length + 1) )
			{
				int block_size = length - i;
				if (block_size > lines_per_block*(line_length + 1) )
					block_size = lines_per_block*(line_length + 1);
				// Stored-block header: the first byte is 1 only on the last block (final flag,
				// type 00 = stored), then LEN low byte first, then its ones' complement NLEN.
				image_storage[position++] = (byte)(i + block_size == length ? 0x01 : 0x00);
				image_storage[position++] = (byte)block_size;
				image_storage[position++] = (byte)(block_size >> 8);
				image_storage[position++] = (byte)~block_size;
				image_storage[position++] = (byte)(~block_size >> 8);
				
				for (int line = i/(line_length + 1); line < (i + block_size)/(line_length + 1); line++)
				{
					// Filter type 0 (none) before each row; source rows are line_length apart
					// because png_data holds no filter bytes.
					image_storage[position++] = 0x00;
					System.arraycopy(png_data, line * line_length, image_storage, position, line_length);
					position += line_length;
				}
			}
			// Adler-32 runs back over all row bytes plus the headers of every block after the
			// first, which pngCalcAdler skips; (length - 1) / block bytes is the block count minus
			// one, e.g. (153000 - 1) / 63954 = 2.
			position = writeIntToByteArray(image_storage, position, pngCalcAdler(image_storage, position, length + 5*((length - 1)/(lines_per_block*(line_length + 1))), lines_per_block*(line_length + 1)));
			// The IDAT CRC covers type, zlib header, every block and the Adler-32: 4 + 2 + 5 +
			// length + 5 * (blocks - 1) + 4.
			position = writeIntToByteArray(image_storage, position, pngCalcCrc(image_storage, position, 15 + length + 5*((length - 1)/(lines_per_block*(line_length + 1)))));
		}	
		
		//Create IEND chunk
		position = writeIntToByteArray(image_storage, position, 0);//Length
		position = writeIntToByteArray(image_storage, position, 0x49454e44);
		position = writeIntToByteArray(image_storage, position, pngCalcCrc(image_storage, position, 4));
		
		return image_storage;
	}
	
	/**
	 * argb_data holds four bytes per pixel in alpha, red, green, blue order, rows width * 4 bytes
	 * apart; the alpha channel is written only if some pixel's alpha byte is not 0xFF.
	 */
	public byte[] pngCreateByteArray(int width, int height, byte[] argb_data)
	{
		byte[] image_storage;
		int i, position = 0;
		int channels = 3;//Presume no alpha
		
		for (int j = 0; j < argb_data.length; j += 4)
		{
			if (argb_data[j] != (byte)0xFF)
			{
				channels = 4;//Found alpha
				break;
			}
		}
		
		// line_length includes the filter byte: width 240 with alpha gives 240 * 4 + 1 = 961.
		int line_length = width*channels + 1, length = line_length*height;
		// Blocks are rounded down to whole rows: 64000 / 961 = 66 rows, so block_length = 63426.
		// The 63 fixed bytes below are 8 signature, 25 IHDR, 12 IDAT framing, 6 zlib header and
		// Adler-32, and 12 IEND.
		int block_length = 64000/line_length*line_length, blocks = (length + block_length - 1)/block_length;
		
		//Create image
		image_storage = new byte[position + (length + 63 + blocks*5)];
		
		//Header
		position = writeIntToByteArray(image_storage, 0, 0x89504e47);
		position = writeIntToByteArray(image_storage, position, 0x0d0a1a0a);
		
		//Create IHDR chunk
		position = writeIntToByteArray(image_storage, position, 13);//Length
		position = writeIntToByteArray(image_storage, position, 0x49484452);//IHDR chunk
		position = writeIntToByteArray(image_storage, position, width);
		position = writeIntToByteArray(image_storage, position, height);
		image_storage[position++] = 8;//Bit depth
		// Colour type 6 is RGBA and 2 is RGB; compression, filter and interlace bytes are 0.
		position = writeIntToByteArray(image_storage, position, channels == 4 ? 0x06000000 : 0x02000000);//Colour type, compression, filter, interlace
		position = writeIntToByteArray(image_storage, position, pngCalcCrc(image_storage, position, 17));
		
		//Create IDAT chunk
		position = writeIntToByteArray(image_storage, position, 6 + length + blocks*5);
		position = writeIntToByteArray(image_storage, position, 0x49444154);//IDAT chunk
		image_storage[position++] = 0x78;
		image_storage[position++] = (byte)0xDA;
		for (i = 0; i < length; i += block_length)
		{
			int block_size = length - i;
			if (block_size > block_length)
				block_size = block_length;
			image_storage[position++] = (byte)(i + block_size == length ? 0x01 : 0x00);
			image_storage[position++] = (byte)block_size;
			image_storage[position++] = (byte)(block_size >> 8);
			image_storage[position++] = (byte)~block_size;
			image_storage[position++] = (byte)(~block_size >> 8);
			
			for (int line = i/line_length; line < (i + block_size)/line_length; line++)
			{
				image_storage[position++] = 0x00;
				// Source rows are width * 4 bytes whatever channels is, because the input always
				// has four bytes per pixel.
				int pos = line*width*4;
				for (int i2 = 0; i2 < width; i2++)
				{
					//ARGB to RGB(A)
					image_storage[position++] = argb_data[pos + 1];
					image_storage[position++] = argb_data[pos + 2];
					image_storage[position++] = argb_data[pos + 3];
					if (channels == 4)
						image_storage[position++] = argb_data[pos];
					pos += 4;
				}
			}
		}
		// Same checksum spans as the indexed path, with block_length as the size of each full
		// block.
		position = writeIntToByteArray(image_storage, position, pngCalcAdler(image_storage, position, length + 5*((length - 1)/block_length), block_length));
		position = writeIntToByteArray(image_storage, position, pngCalcCrc(image_storage, position, 15 + length + 5*((length - 1)/block_length)));
		
		//Create IEND chunk
		position = writeIntToByteArray(image_storage, position, 0);//Length
		position = writeIntToByteArray(image_storage, position, 0x49454e44);
		position = writeIntToByteArray(image_storage, position, pngCalcCrc(image_storage, position, 4));
		
		return image_storage;
	}
	
	/**
	 * Only when every palette alpha is 0xFF is the decoded image redrawn into a mutable copy,
	 * since a mutable image made by Image.createImage(width, height) is opaque and cannot keep
	 * transparent pixels.
	 */
	public Image pngCreateImage(int width, int height, int bit_depth, byte[] png_pallete, byte[] png_data, boolean is_compressed)
	{
		byte[] image_storage = pngCreateByteArray(width, height, bit_depth, png_pallete, png_data, is_compressed);
		Image image = Image.createImage(image_storage, 0, image_storage.length);
		
		boolean alpha = false;
		
		for (int i = 0; i < png_pallete.length; i += 4)
			if (png_pallete[i] != (byte)0xFF)
				alpha = true;
		if (!alpha)
			image = pngMakeMutable(image);

		return image;
	}
	
	/**
	 * Same as the indexed version, but tests each pixel's alpha byte instead of the palette.
	 */
	public Image pngCreateImage(int width, int height, byte[] argb_data)
	{
		byte[] image_storage = pngCreateByteArray(width, height, argb_data);
		Image image = Image.createImage(image_storage, 0, image_storage.length);
		
		boolean alpha = false;
		
		for (int i = 0; i < argb_data.length; i += 4)
			if (argb_data[i] != (byte)0xFF)
				alpha = true;
		if (!alpha)
			image = pngMakeMutable(image);

		return image;
	}
	
	/**
	 * Makes a mutable copy by drawing i at the top-left of a new blank mutable image of the same
	 * size.
	 */
	public static Image pngMakeMutable(Image i)
	{
		Image m = Image.createImage(i.getWidth(), i.getHeight());
		Graphics g = m.getGraphics();
		g.drawImage(i, 0, 0, Graphics.TOP | Graphics.LEFT);
		return m;
	}
}
