/*
 * Loads resources from files bundled with the application. initBedrock reads a map file that
 * places each resource at an offset inside a block and each block at an offset inside a pack file.
 * Packs are loaded whole into the static resource_packs array, counted by loadResourceBlock and
 * unloadResourceBlock, and released by unloadUnusedResourcePacks; getResourceByteArray copies a
 * resource out of its loaded pack, or reads its own file when it has no block. The big-endian
 * helpers parse the map and also build PNG data.
 */
package bedrock;

import com.norlania.Jeopardy_HTCMyTouch3G_EN.xyzApplication;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

abstract public class BRCanvasResHandler extends BRCanvasRecordStore
{
	//Resource handling variables
	public static final int BLOCKPACKPMAPPING_PACKID = 0, BLOCKPACKPMAPPING_INDEX = 1, BLOCKPACKPMAPPING_LENGTH = 5;
	/**
	 * Each resource record is 9 bytes: a signed block id byte (-1 for a resource kept in its own
	 * file), a 4-byte offset inside the block and a 4-byte length.
	 */
	public static final int RESBLOCKMAPPING_BLOCKID = 0, RESBLOCKMAPPING_INDEX = 1, RESBLOCKMAPPING_LENGTH = 5;
	public static final int SIZE_RESBLOCKMAPPINGS = 9;
	public static final int SIZE_BLOCKPACKPMAPPINGS = 9;
	/**
	 * resource_packs holds one loaded pack per pack id, and times_resource_pack_reference holds
	 * its reference count.
	 */
	public static byte[] res_block_mappings, block_pack_mappings, resource_packs[], times_resource_pack_reference;
	public static byte[][] resource_blocks;
	public static String[] resource_identifiers;
	public static byte[] languages;
	public static int[] internal_key_mappings;
	public int[][] menu_cache;
	public static Class rtclass;
	
	//Static reset
	public static void globalStaticReset()
	{
		res_block_mappings = null;
		block_pack_mappings = null;
		resource_packs = null;
		times_resource_pack_reference = null;
		resource_blocks = null;
		resource_identifiers = null;
		languages = null;
		internal_key_mappings = null;
		rtclass = null;
	}
	
	//Accessors
	public static int numLanguagesIncluded()
	{
		// Two bytes per language code; initBedrock stores two bytes.
		return languages.length / 2;
	}
	
	public static String getLanguageIDString(int index)
	{
		// A code shorter than two bytes ends at a zero byte; the bytes are decoded with the
		// platform default encoding.
		index <<= 1;
		
		int i = 0;
		
		while (i < 2 && languages[index + i] != 0)
			i++;
		
		return new String(languages, index, i);
	}
	
	//Methods
	public static int readIntFromByteArray(byte[] bytes, int i)
	{
		// Big-endian: bytes 0x00 0x00 0x01 0x02 give 258; & 0xFF stops each byte's sign extension.
		return (bytes[i] & 0xFF) << 24 |
		(bytes[++i] & 0xFF) << 16 |
		(bytes[++i] & 0xFF) << 8 |
		(bytes[++i] & 0xFF);
	}
	
	public static long readLongFromByteArray(byte[] bytes, int i)
	{
		// The four high bytes are widened to long before shifting; the low three fit in an int
		// without reaching its sign bit.
		return ((long)(bytes[i] & 0xFF) << 56 |
		(long)(bytes[++i] & 0xFF) << 48 |
		(long)(bytes[++i] & 0xFF) << 40 |
		(long)(bytes[++i] & 0xFF) << 32 |
		(long)(bytes[++i] & 0xFF) << 24 |
		(bytes[++i] & 0xFF) << 16 |
		(bytes[++i] & 0xFF) << 8 |
		(bytes[++i] & 0xFF));
	}
	
	public static short readShortFromByteArray(byte[] bytes, int i)
	{
		// Big-endian and signed: 0xFF 0xFE gives -2.
		return (short)((bytes[i] & 0xFF) << 8 |
		(bytes[++i] & 0xFF));
	}
	
	public static int writeIntToByteArray(byte[] bytes, int i, int int32)
	{
		// Returns i + 4, the position after the written bytes, so calls can be chained.
		bytes[i++] = (byte)(int32 >> 24);
		bytes[i++] = (byte)(int32 >> 16);
		bytes[i++] = (byte)(int32 >> 8);
		bytes[i++] = (byte)(int32);
		return i;
	}
	
	public int getBlockOfResource(int res_id)
	{
		// The byte is signed, so 0xFF reads as -1, the no-block marker.
		return res_block_mappings[res_id * SIZE_RESBLOCKMAPPINGS + RESBLOCKMAPPING_BLOCKID];
	}
	
	public byte[] getResourceByteArray(int res_id)
	{
		//Returns a byte array of the resource id passed
		int block = getBlockOfResource(res_id), block_index, size = readIntFromByteArray(res_block_mappings, res_id * SIZE_RESBLOCKMAPPINGS + RESBLOCKMAPPING_LENGTH), pack;
		byte[] byte_array = null;
		
		// A pack resource is returned only when loadResourceBlock has loaded its pack, otherwise
		// null; block -1 reads exactly size bytes from the file "ur" followed by the id.
		if (block != -1)
		{
			//From pack
			block_index = readIntFromByteArray(res_block_mappings, res_id * SIZE_RESBLOCKMAPPINGS + RESBLOCKMAPPING_INDEX);
			pack = block_pack_mappings[block * SIZE_BLOCKPACKPMAPPINGS + BLOCKPACKPMAPPING_PACKID];
			//Create byte array
			if (resource_packs[pack] != null)
			{
				byte_array = new byte[size];
			
				// Source offset is the block's offset in the pack plus the resource's offset in
				// the block: block at 1000 and resource at 20 with size 50 copies pack bytes 1020
				// to 1069.
				System.arraycopy(resource_packs[pack], readIntFromByteArray(block_pack_mappings, block * SIZE_BLOCKPACKPMAPPINGS + BLOCKPACKPMAPPING_INDEX) + block_index, byte_array, 0, size);
			}
		}
		else
		{
			//From unused resource
			byte_array = loadFileFromJar("ur" + res_id, size);
		}

		return byte_array;
	}
	
	public int getResID(String identifier)
	{
		return -1;
	}
	
	public String getResString(int message_id)
	{
		// Returns the id as decimal text, 42 giving "42".
		return String.valueOf(message_id);
	}
	
	public void initBedrock()
	{
		//Store a db count variable mapped as follows:
		//1 byte for total packs
		//1 byte for total res blocks (total size = total res blocks * 9)
		//4 bytes for total resources
		//2 bytes for languages
		//followed by the DB itself
		
		//Loads resource map etc
		byte[] db = loadFileFromJar("resmap", -1);
		
		//Load DB count variables
		int total_packs, total_res_blocks, total_resources, i = 0;
		
		// Counts are unsigned bytes, so at most 255 packs and 255 blocks.
		total_packs = (int)db[i++] & 0xff;
		total_res_blocks = (int)db[i++] & 0xff;
		total_resources = readIntFromByteArray(db, i);
		i += 4;
		
		//Load languages
		languages = new byte[2];
		
		System.arraycopy(db, i, languages, 0, 2);
		
		i += 2;
		
		//Storage for all info
		block_pack_mappings = new byte[total_res_blocks * SIZE_BLOCKPACKPMAPPINGS];

		System.arraycopy(db, i, block_pack_mappings, 0, block_pack_mappings.length);
		i += block_pack_mappings.length;
		
		//Create resource mappings
		res_block_mappings = new byte[total_resources * SIZE_RESBLOCKMAPPINGS];
		
		System.arraycopy(db, i, res_block_mappings, 0, res_block_mappings.length);
		i += res_block_mappings.length;
		
		//Storage for key mappings
		{
			int total = (int)db[i++] & 0xFF;
			
			if (total != 0)
			{
				// Stored as pairs: the even slot holds the signed 16-bit key and the next slot its
				// 4-byte value.
				internal_key_mappings = new int[total << 1];
				
				for (int j = 0; j < total; j++)
				{
					// Java evaluates operands left to right, so the first i++ reads the high byte
					// of the key.
					internal_key_mappings[j << 1] = (short)(((int)db[i++] & 0xFF) << 8 | (int)db[i++] & 0xFF);
					internal_key_mappings[(j << 1) + 1] = readIntFromByteArray(db, i);
					i += 4;
				}
			}
		}
		
		//Storage for menu cache
		{
			// Each menu is a 4-byte item count followed by that many 4-byte ints; a menu with zero
			// items stays null.
			int total_menus = (int)db[i++] & 0xFF;
			
			if (total_menus != 0)
			{
				menu_cache = new int[total_menus][];
				
				for (int j = 0; j < total_menus; j++)
				{
					int total_items = readIntFromByteArray(db, i);
					i += 4;
				
					if (total_items != 0)
					{
						menu_cache[j] = new int[total_items];
						for (int k = 0; k < total_items; k++)
						{
							menu_cache[j][k] = readIntFromByteArray(db, i);
							i += 4;
						}
					}
				}
			}
		}
		
		//Storage for pack's
		resource_packs = new byte[total_packs][];
		// Every pack starts unloaded with zero references.
		times_resource_pack_reference = new byte[total_packs];
	}
	
	public void loadResourceBlock(int application_pack)
	{
		//Loads the pack holding a block; packs are reference counted
		byte pack = block_pack_mappings[application_pack * SIZE_BLOCKPACKPMAPPINGS + BLOCKPACKPMAPPING_PACKID];
		
		// application_pack is used as a block index; a block whose pack id is -1 loads nothing.
		if (pack != -1)
		{
			//Load package
			if (resource_packs[pack] != null)
			{
				// Already loaded: only the count rises, and the early return also skips System.gc.
				times_resource_pack_reference[pack]++;
				return;
			}

			//Find size of pack
			int max = -1, size;
			String file_name = "pk" + pack;
			// Pack size is the furthest block end among its blocks: blocks at 0 + 400 and 400 +
			// 600 give 1000 bytes.
			for (int i = 0; i < block_pack_mappings.length; i += SIZE_BLOCKPACKPMAPPINGS)
			{
				if (block_pack_mappings[i + BLOCKPACKPMAPPING_PACKID] == pack)
				{
					size = readIntFromByteArray(block_pack_mappings, i + BLOCKPACKPMAPPING_INDEX) + readIntFromByteArray(block_pack_mappings, i + BLOCKPACKPMAPPING_LENGTH);
					if (size > max)
						max = size;
				}
			}
			
			resource_packs[pack] = loadFileFromJar(file_name, max);
			times_resource_pack_reference[pack] = 1;
		}
		
		System.gc();
	}
	
	public void unloadResourceBlock(int application_pack)
	{
		// Offset 0 is the pack id byte; the pack stays in memory until unloadUnusedResourcePacks
		// finds its count at zero.
		byte pack = block_pack_mappings[application_pack * SIZE_BLOCKPACKPMAPPINGS];
		
		if (pack != -1)
			times_resource_pack_reference[pack]--;
	}
	
	public void unloadUnusedResourcePacks()
	{
		// Frees each loaded pack whose count is 0, then requests garbage collection.
		for (int i = 0; i < times_resource_pack_reference.length; i++)
			if (times_resource_pack_reference[i] == 0 && resource_packs[i] != null)
				resource_packs[i] = null;
		
		System.gc();
	}
	
	public DataInputStream getFileFromJarAsDataInputStream(String name)
	{
		if(rtclass==null){
			rtclass=getClass();
		}
		// The leading slash makes the resource path absolute.
		return new DataInputStream(xyzApplication.getResourceAsStreamWrapper("/" + name));
	}
	
	public byte[] loadFileFromJar(String name, int bytes_size)
	{
		byte[] byte_array = null;
		DataInputStream dis = getFileFromJarAsDataInputStream(name);
		
		try
		{
			if (dis != null)
			{
				//Size unknown, read until the end
				if (bytes_size == -1)
				{
					// Size -1: reads 1 KB chunks until read returns 0 or less.
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					byte[] temp = new byte[1024];
					int length;
					
					while ((length = dis.read(temp)) > 0)
						baos.write(temp, 0, length);
					
					byte_array = baos.toByteArray();
					
					baos.close();
				}
				else
				{
					byte_array = new byte[bytes_size];
					
					// If the stream ends before bytes_size bytes, readFully throws, the exception
					// is swallowed and this array is still returned with its unread tail left
					// zero.
					dis.readFully(byte_array);
				}
				
				dis.close();
			}
		}
		catch(Exception e)
		{}
		
		return byte_array;
	}
}
