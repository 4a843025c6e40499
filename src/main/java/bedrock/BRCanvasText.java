/*
 * Renders and measures text through two shared font slots, and decodes, edits and word-wraps
 * packed strings. A packed string is a byte array: a header byte whose low two bits give bytes per
 * character and whose 0x04 bit marks attribute runs, a 16-bit length, an optional 16-bit run
 * count, the characters, then the runs, each a character offset plus a type byte. loadLanguage
 * fills the static table that getString decodes, and splitENCString breaks a packed string into
 * lines that drawSplitString draws. setFont must pick a slot before any draw call, because drawing
 * reads that slot's colour and height.
 */
package bedrock;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class BRCanvasText extends BRCanvasImage
{
	/**
	 * The two slots are shared: a slot holds either a system font with its colour or bitmap font
	 * info, and both loaders fill only a slot where both are empty.
	 */
	public static Font[] system_fonts = new Font[2];
	public static int[] system_font_colours = new int[2];
	public static int[] bitmap_font_image_ids = new int[2];
	/**
	 * Bitmap font info: element 0 is the glyph count and the glyph character codes start at
	 * element 2.
	 */
	public static short[][] bitmap_font_info = new short[2][];
	/**
	 * Index of the slot chosen by setFont; -1 means none, so setFont must run before anything is
	 * drawn.
	 */
	public static int set_font = -1;
	
	/**
	 * Packed strings indexed by text id, filled by loadLanguage; single entries can be null.
	 */
	public static byte[][] enc_strings;
	
	/**
	 * Selects the type byte of a decoded run value; the low 24 bits hold the character offset.
	 */
	public static final int BR_TEXT_GUIDELINE_TYPE_MASK							= 0xff000000;
	public static final int TEXTFLAG_CONTAINS_HYPHENATION_GUIDELINES				= 0x00000004;
	
	/**
	 * Puts every static back to its initial state, so fonts and strings must be loaded again;
	 * 0xffffffff equals the initial -1.
	 */
	public static void globalStaticReset()
	{
		system_fonts = new Font[2];
		system_font_colours = new int[2];
		bitmap_font_image_ids = new int[2];
		bitmap_font_info = new short[2][];
		set_font = 0xffffffff;
		
		enc_strings = null;
	}
	
	/**
	 * Replaces only the first occurrence. For example "abXcd" with "X" replaced by "--": idx 2
	 * gives "ab--", and since 2 is not 5-1 the tail "cd" is appended, giving "ab--cd". With no
	 * match the input is returned as is.
	 */
	public static String insertStringIntoString(String str, String replace, String replace_with)
	{
		String temp_string = "";

		int idx = str.indexOf(replace);

		if(idx==-1)
		{
			return str;
		}
		else
		{
			temp_string = str.substring(0, idx) + replace_with;
			
			// When the match ends the string there is no tail to append.
			if(idx!=(str.length()-replace.length()))
				temp_string = temp_string + str.substring(idx + replace.length());
		}

		return temp_string;
	}

	/**
	 * Turns every U+00AC and U+00A0 into an ordinary space, one occurrence per pass;
	 * splitENCString calls this only after line breaking, so these characters keep words together
	 * yet display as spaces.
	 */
	public static String replaceHardSpaces(String input_string)
	{
		String str = input_string;
		
		// soft space character
		while(str.indexOf(0xac)!=-1)
			str = insertStringIntoString(str, "\u00ac", " ");
		
		// non-breaking space character
		while(str.indexOf(0xa0)!=-1)
			str = insertStringIntoString(str, "\u00a0", " ");
		
		return str;
	}
	
	/**
	 * extra_space_between_characters becomes the fixed pitch for each character; -1 means normal
	 * font spacing.
	 */
	public void drawChars(Graphics g, char[] c_array, int x, int y, int anchor, int extra_space_between_characters)
	{
		drawCharsExtended(g, c_array, 0, c_array.length, x, y, anchor, extra_space_between_characters);
	}
	
	public void drawCharsExtended(Graphics g, char[] c_array, int offset, int length, int x, int y, int anchor, int extra_space_between_characters)
	{
		drawCharsOrString(g, null, c_array, offset, length, x, y, anchor, extra_space_between_characters);
	}
	
	/**
	 * Shared drawing path: string is used when non-null, otherwise c_array from offset for length
	 * characters.
	 */
	public void drawCharsOrString(Graphics g, String string, char[] c_array, int offset, int length, int x, int y, int anchor, int char_spacing)
	{
		// Text whose y lies outside -80..400 is skipped; the bounds are fixed constants, not taken
		// from the canvas size.
		if(y<-80 || y>400)
			return;

		// if vertically centred or bottom-anchored, adjust the y-position and draw from the top
		if((anchor&(Graphics.VCENTER|Graphics.BOTTOM))!=0)
		{
			// adjusted by font height rather than font ascent
			int baseline_adjust = getFontHeight(set_font);
			
			// Example: font height 16 with VCENTER and y 100 moves y to 92, then the anchor
			// becomes TOP.
			if((anchor & Graphics.VCENTER)!=0)
			{
				y -= baseline_adjust>>1;
			}
			else if((anchor & Graphics.BOTTOM)!=0)
			{
				y -= baseline_adjust;
			}

			// MIDP Graphics rejects an anchor with more than one vertical bit, so the old bits are
			// cleared before TOP is added.
			anchor &= ~(Graphics.VCENTER|Graphics.BOTTOM);
			anchor |= Graphics.TOP;
		}
		
		// The colour comes from the active slot, so set_font must hold a valid index.
		g.setColor(system_font_colours[set_font]);
		
		// allowing for translation
		x += 0;
		y += 0;
		
		// 0xffffffff is -1, the value meaning no fixed pitch.
		if(char_spacing!=0xffffffff)
		{
			// if extra character spacing has been set, move to an appropriate start x-position
			if((anchor&(Graphics.HCENTER|Graphics.RIGHT))!=0)
			{
				// Every character advances by exactly char_spacing whatever its own width, so the
				// block is length*char_spacing wide; e.g. 5 chars at pitch 8 with HCENTER at x 120
				// start at 100 and land at 100, 108, up to 132.
				int total_length = length * char_spacing;
				
				if((anchor & Graphics.HCENTER)!=0)
					x -= total_length>>1;
				else if((anchor & Graphics.RIGHT)!=0)
					x -= total_length;
			}
			
			char ch;

			// draw each character individually
			for(int ch_idx=0;ch_idx<length;++ch_idx,x+=char_spacing)
			{
				ch =  string != null ? string.charAt(offset+ch_idx) : c_array[offset+ch_idx];
				
				// Each glyph is drawn TOP|LEFT because x already holds its own cell position.
				g.drawChar(ch, x, y, Graphics.TOP|Graphics.LEFT);
			}
		}
		else
		{
			// Without a fixed pitch the anchor, vertically TOP by now, goes straight to Graphics,
			// which does the horizontal alignment itself.
			if((anchor&(Graphics.HCENTER|Graphics.RIGHT))!=0)
			{
				if(string!=null)
				{
					g.drawString(string, x, y, anchor);
				}
				else
				{
					g.drawChars(c_array, offset, length, x, y, anchor);
				}
			}
			else
			{
				if(string!=null)
				{
					g.drawString(string, x, y, anchor);
				}
				else
				{
					g.drawChars(c_array, offset, length, x, y, anchor);
				}
			}
		}
	}
	
	/**
	 * Draws pre-split lines as one block: VCENTER or BOTTOM shifts the start up by half or all of
	 * rows*linespacing, then each row sits linespacing below the last. E.g. 3 rows, spacing 12,
	 * VCENTER at y 100 draw at 82, 94 and 106.
	 */
	public void drawSplitString(Graphics g, String[] msplit_string, int m_x, int m_y, int text_justification, int linespacing)
	{
		int rows = msplit_string.length;
		
		if((text_justification&Graphics.VCENTER)!=0)
			m_y -= (linespacing*rows)>>1;
		
		// If both vertical bits are set, both shifts apply.
		if((text_justification&Graphics.BOTTOM)!=0)
			m_y -= linespacing*rows;
		
		// keep only the horizontal anchor and draw each row from the top
		text_justification &= (Graphics.HCENTER|Graphics.LEFT|Graphics.RIGHT);
		text_justification |= Graphics.TOP;

		// Each row is drawn with -1, i.e. normal character spacing.
		for(int split_idx=0;split_idx<rows;split_idx++)
			drawString(g,msplit_string[split_idx],m_x,m_y + (linespacing * split_idx),text_justification,-1);
	}
	
	public void drawString(Graphics g, String str, int text_x, int text_y, int anchor, int extra_space_between_characters)
	{
		drawCharsOrString(g, str, null, 0, str.length(), text_x, text_y, anchor, extra_space_between_characters);
	}
	
	/**
	 * Linear scan of the glyph table; returns the glyph's position, or -1 when the slot has no
	 * bitmap info or the character is absent.
	 */
	public int getBitmapFontCharacterIndex(int font_id, char ch)
	{
		if(bitmap_font_info[font_id]!=null)
		{
			int num_chrs = (int)bitmap_font_info[font_id][0];

			for(int chr_idx=0;chr_idx<num_chrs;chr_idx++)
			{
				if(bitmap_font_info[font_id][2+chr_idx]==(int)ch)
					return chr_idx;
			}
		}

		return -1;
	}
	
	/**
	 * Widths come from the slot's MIDP Font only; bitmap info is not consulted.
	 */
	public int getCharWidth(int font_id, char ch)
	{
		return system_fonts[font_id].charWidth(ch);
	}
	
	public int getCharsWidth(int font_id, char[] ch_array)
	{
		int total_width = 0;
		
		for(char ch : ch_array)
			total_width += getCharWidth(font_id, ch);
		
		return total_width;
	}
	
	/**
	 * Throws if loadLanguage has not filled enc_strings or id is out of range.
	 */
	public byte[] getENCString(int id)
	{
		return enc_strings[id];
	}
	
	/**
	 * Encodes as header 0x02 (two bytes per character, no runs), a 16-bit length and each char
	 * high byte first; "Hi" becomes 7 bytes. The length field holds only 16 bits.
	 */
	public byte[] getENCStringFromString(String str)
	{
		// stored as uncompressed 16-bit unicode
		int len = str.length();
		byte[] bytes = new byte[3+len*2];
		
		bytes[0] = 0x02;
		bytes[1] = (byte)(len>>8);
		bytes[2] = (byte)(len&0xff);
		
		for(int i=0;i<len;i++)
		{
			int chr = str.charAt(i);
			
			bytes[3 + i*2 + 0] = (byte)(chr>>8);
			bytes[3 + i*2 + 1] = (byte)(chr&0xff);
		}			
		
		return bytes;
	}
	
	public int getFontHeight(int font_id)
	{
		return 0 + system_fonts[font_id].getHeight();
	}

	public int getMaxStringWidths(int lfont, String[] string_array)
	{
		int maxwidth = 0;
		
		for(int i=0;i<string_array.length;i++)
		{
			int strwidth = getStringWidth(lfont,string_array[i]);
			
			if(strwidth > maxwidth)
				maxwidth = strwidth;
		}
		
		return maxwidth;
	}
	
	/**
	 * Returns null for ids whose entry is null, which loadLanguage leaves for records with a zero
	 * header byte.
	 */
	public String getString(int id)
	{
		byte[] enc_string = getENCString(id);
		
		if(enc_string!=null)
			return getStringFromENCString(enc_string);
		else
			return null;
	}
	
	/**
	 * Decodes the characters only and ignores the runs. A precision of 1 reads one unsigned byte
	 * per character; any other value reads two. Characters start at 5 whenever the 0x04 flag is
	 * set, skipping the run count.
	 */
	public String getStringFromENCString(byte[] enc_string)
	{
		int precision = 0;
		int dynamic_text_offset = 3;
		int resolved_length = 0;
		char[] chars;

		resolved_length = readShortFromByteArray(enc_string, 1);
		
		// packed attribute info places a two-byte run count ahead of the characters
		if((enc_string[0] & TEXTFLAG_CONTAINS_HYPHENATION_GUIDELINES)!=0)
			dynamic_text_offset = 5;
		
		precision = enc_string[0] & 0x03;
		
		chars = new char[resolved_length];
		
		if(precision==1)
		{
			for(int i=0;i<resolved_length;i++)
				chars[i] = (char)(enc_string[dynamic_text_offset + (i * 1) + 0] & 0xff);			
		}
		else
		{
			for(int i=0;i<resolved_length;i++)
				chars[i] = (char)readShortFromByteArray(enc_string, dynamic_text_offset + (i * 2));
		}
		
		return new String(chars);
	}
	
	public int getStringWidth(int font_id, String str)
	{
		int len = str.length();
		int width = 0;
		
		for(int i=0;i<len;i++)
			width += getCharWidth(font_id, str.charAt(i));
		
		return width;
	}

	/**
	 * Replaces the last occurrence of replace among enc_string's characters with enc_replace_with
	 * and merges both run lists. The result always uses two bytes per character; when replace is
	 * not found, the original array itself is returned.
	 */
	public byte[] insertENCStringIntoENCString(byte[] enc_string, String replace, byte[] enc_replace_with)
	{
		byte[] new_enc_string = enc_string;
		int num_runs = 0;
		int string_byte_size = 0;
		int string_length = 0;
		int colour_array_offset = 0;
		int dynamic_text_offset = 3;
		char[] chars;
		int[] colour_array = null;
		int num_runs_replace = 0;
		int string_byte_size_replace = 0;
		int string_length_replace = 0;
		int colour_array_offset_replace = 0;
		int dynamic_text_offset_replace = 3;
		char[] chars_replace;
		int[] colour_array_replace = null;
		int start_idx;
		
		string_length = readShortFromByteArray(enc_string, 1);
		
		if((enc_string[0] & TEXTFLAG_CONTAINS_HYPHENATION_GUIDELINES)!=0)
			num_runs = readShortFromByteArray(enc_string, 3);
		
		// Characters start after the run count only when there are runs; a flag with a zero count
		// leaves them at 3.
		if(num_runs!=0)
			dynamic_text_offset = 5;
		
		string_byte_size = enc_string[0] & 0x03;
		chars = new char[string_length];
		
		if(string_byte_size==1)
		{
			for(int i=0;i<string_length;i++)
				chars[i] = (char)(enc_string[dynamic_text_offset + (i * 1) + 0] & 0xff);			
		}
		else
		{
			for(int i=0;i<string_length;i++)
				chars[i] = (char)readShortFromByteArray(enc_string, dynamic_text_offset + (i * 2));
		}
		
		if(num_runs!=0)
		{
			// runs follow the characters: offset in the low bits, type in the top byte
			colour_array = new int[num_runs];
			colour_array_offset = string_byte_size * string_length + dynamic_text_offset;
			
			// Run entries are two bytes (offset, type) for strings under 256 characters and three
			// bytes (16-bit offset, type) otherwise; (i<<1)+i is 3*i.
			if(string_length<256)
			{
				for(int i=0;i<num_runs;i++)
				{
					colour_array[i]  = enc_string[colour_array_offset + (i<<1)] & 0xff;
					colour_array[i] |= (enc_string[colour_array_offset + (i<<1) + 1] & 0xff) << 24;
				}
			}
			else
			{
				for(int i=0;i<num_runs;i++)
				{
					colour_array[i]  = readShortFromByteArray(enc_string, colour_array_offset + ((i<<1) + i));
					colour_array[i] |= (enc_string[colour_array_offset + ((i<<1) + i + 2)] & 0xff) << 24;
				}
			}
		}
		
		// The replacement is decoded the same way as the original.
		string_length_replace = readShortFromByteArray(enc_replace_with, 1);
		
		if((enc_replace_with[0] & TEXTFLAG_CONTAINS_HYPHENATION_GUIDELINES)!=0)
			num_runs_replace = readShortFromByteArray(enc_replace_with, 3);
		
		if(num_runs_replace!=0)
			dynamic_text_offset_replace = 5;
		
		string_byte_size_replace = enc_replace_with[0] & 0x03;
		
		chars_replace = new char[string_length_replace];
		if(string_byte_size_replace==1)
		{
			for(int i=0;i<string_length_replace;i++)
				chars_replace[i] = (char)(enc_replace_with[dynamic_text_offset_replace + (i * 1) + 0] & 0xff);
		}
		else
		{
			for(int i=0;i<string_length_replace;i++)
				chars_replace[i] = (char)readShortFromByteArray(enc_replace_with, dynamic_text_offset_replace + (i * 2));
		}

		if(num_runs_replace!=0)
		{
			colour_array_replace = new int[num_runs_replace];
			colour_array_offset_replace = string_byte_size_replace * string_length_replace + dynamic_text_offset_replace;
			
			if(string_length_replace<256)
			{
				for(int i=0;i<num_runs_replace;i++)
				{
					colour_array_replace[i]  = enc_replace_with[colour_array_offset_replace + (i<<1)] & 0xff;
					colour_array_replace[i] |= (enc_replace_with[colour_array_offset_replace + (i<<1) + 1] & 0xff) << 24;
				}
			}
			else
			{
				for(int i=0;i<num_runs_replace;i++)
				{
					colour_array_replace[i]  = readShortFromByteArray(enc_replace_with, colour_array_offset_replace + ((i<<1) + i));
					colour_array_replace[i] |= (enc_replace_with[colour_array_offset_replace + ((i<<1) + i + 2)] & 0xff) << 24;
				}
			}
		}
		
		// reprocess search string as a string of characters
		char[] search_chars = replace.toCharArray();
		
		// have we found the replacement string yet?
		boolean str_found = false;
			
		// index at which the search string was found
		start_idx = -1;
		
		// look through the original string to see if it contains search string at any point (the last match wins)
		for(int iterator=0;iterator<(string_length-(search_chars.length))+1;iterator++)
		{
			str_found = true;
		
			for(int i=0;i<search_chars.length;i++)
			{
				if(chars[iterator+i]==search_chars[i])
					str_found = true;
				else
				{
					str_found = false;
					break;
				}
			}
			
			if(str_found==true)
				start_idx = iterator;
		}
			
		if(start_idx!=-1) // start_idx will now be the index of the found string
		{
			// E.g. "Hello NAME!" (11 chars) with "NAME" replaced by "Bob": start_idx 6,
			// master_length 11-4+3 = 10, so 23 bytes when there are no runs.
			int master_length = (string_length-search_chars.length) + string_length_replace;
			int resulting_byte_length = 3 + master_length*2; // (always 2 byte chars)
			
			int num_runs_try = num_runs + num_runs_replace;
			// Run width follows the new length, matching the under-256 rule the decoders apply to
			// the stored length.
			int colour_runs_try = (master_length<256 ? 2 : 3) * num_runs_try;

			if(num_runs_try>0)
			{
				resulting_byte_length += 2; // number of runs
				resulting_byte_length += colour_runs_try;
			}

			new_enc_string = new byte[resulting_byte_length];		
			// 0x02 marks two-byte characters; 0x04 is added only when runs are written.
			new_enc_string[0] = (byte)(0x02 | (num_runs_try==0 ? 0 : 0x04)); // enc info byte
			new_enc_string[1] = (byte)(master_length>>8); // master length high byte
			new_enc_string[2] = (byte)(master_length&0xff); // master length low byte
			int idx = 3; // next to write into the byte array
			
			if(num_runs_try>0)
			{
				new_enc_string[idx++] = (byte)(num_runs_try>>8);
				new_enc_string[idx++] = (byte)(num_runs_try&0xff);
			}
			
			// write in characters up to the start index of the replaced sequence
			for(int i=0;i<start_idx;i++)
			{
				int character = chars[i];
				new_enc_string[idx++] = (byte)(character>>8); // high byte
				new_enc_string[idx++] = (byte)(character&0xff); // low byte
			}
			
			// add in replacement string characters
			for(int i=0;i<string_length_replace;i++)
			{
				int character = chars_replace[i];
				new_enc_string[idx++] = (byte)(character>>8); // high byte
				new_enc_string[idx++] = (byte)(character&0xff); // low byte
			}
			
			// jump along to the end of the search sequence
			for(int i=start_idx+search_chars.length;i<string_length;i++)
			{
				int character = chars[i];
				new_enc_string[idx++] = (byte)(character>>8); // high byte
				new_enc_string[idx++] = (byte)(character&0xff); // low byte
			}
			
			if(num_runs_try>0)
			{
				// Runs stay in offset order: the replacement's runs, offset by start_idx, go in
				// just before the first original run at or after start_idx, or after all of them,
				// and every original run from there on moves by the length change. In the example
				// above an original run at 10 ('!') follows the inserted runs and becomes 9.
				boolean shifted = false;
				
				// loop through both sets of runs simultaneously
				for(int run_num=0;run_num<(num_runs+1);run_num++)
				{
					// first run when replaced string begins
					if(!shifted && (run_num==num_runs || start_idx <= (colour_array[run_num]&0xffffff)))
					{
						for(int replace_run_num=0;replace_run_num<num_runs_replace;replace_run_num++)
						{
							// offset run
							int run = (colour_array_replace[replace_run_num]&0xffffff) + start_idx;
							// add on colour
							run |= (colour_array_replace[replace_run_num]&~0xffffff);
							
							if(master_length<256)
							{
								new_enc_string[idx++] = (byte)(run);
								new_enc_string[idx++] = (byte)(run>>24);
							}
							else
							{
								new_enc_string[idx++] = (byte)(run>>8);
								new_enc_string[idx++] = (byte)(run&0xff);
								new_enc_string[idx++] = (byte)(run>>24);
							}
						}
						
						shifted = true;
					}
					
					// The extra iteration exists only so replacement runs can land after every
					// original run.
					if(run_num==num_runs)
						break;
					
					// original string that is offset at this point
					int run = colour_array[run_num]&0xffffff;
					
					if(shifted)
						run += string_length_replace-search_chars.length;
					
					int colour = (colour_array[run_num]&~0xffffff);
					
					run |= colour;
					
					if(master_length<256)
					{
						new_enc_string[idx++] = (byte)(run);
						new_enc_string[idx++] = (byte)(run>>24);
					}
					else
					{
						new_enc_string[idx++] = (byte)(run>>8);
						new_enc_string[idx++] = (byte)(run&0xff);
						new_enc_string[idx++] = (byte)(run>>24);
					}
				}
			}
		}

		return new_enc_string;
	}
	
	/**
	 * Decodes the replacement to plain text and replaces the first occurrence; its runs are lost.
	 */
	public String insertENCStringIntoString(String str, String replace, byte[] enc_replace_with)
	{
		return insertStringIntoString(str, replace, getStringFromENCString(enc_replace_with));
	}
	
	/**
	 * The replacement carries no runs, so only the original's runs are kept, shifted where needed.
	 */
	public byte[] insertStringIntoENCString(byte[] enc_string, String replace, String replace_with)
	{
		return insertENCStringIntoENCString(enc_string, replace, getENCStringFromString(replace_with));
	}
	
	/**
	 * Loads the glyph image from the next resource, then returns the slot already holding that
	 * image id or else the first slot free of both font kinds, storing resource file_id as its
	 * glyph table. With no slot free, the image is unloaded and -1 returned.
	 */
	public int loadBitmapFont(int file_id, int parse_as_image_id)
	{
		// the font glyph image is the resource following the font info resource
			int found_font_image_id = loadImageID(file_id+1, parse_as_image_id, 1, true);
			
			for(int i=0;i<2;i++)
			{
				// check if this font asset has already been loaded
				if(bitmap_font_info[i]!=null && bitmap_font_image_ids[i]==found_font_image_id)
					return i;
			}
			
			for(int i=0;i<2;i++)
			{
				// if there's a spare slot, load font info
				if(system_fonts[i]==null && bitmap_font_info[i]==null)
				{
					bitmap_font_info[i] = getResourceShortArray(file_id);
					bitmap_font_image_ids[i] = found_font_image_id;
					
					return i;
				}
			}
		
		unloadImageID(found_font_image_id);
		
		return -1;
	}
	
	/**
	 * Parses a language file: a 16-bit count, then for each id either one zero byte (a null entry)
	 * or a packed string copied whole into enc_strings. If the file does not load, enc_strings
	 * stays null.
	 */
	public void loadLanguage(int language_id)
	{
		enc_strings = null;
			
			String language_resource_id_string = getLanguageIDString(language_id);
			
			byte[] file_bytes = loadFileFromJar(language_resource_id_string, -1);
			
			if(file_bytes!=null)
			{
				int enc_string_offset = 2;
				int colour_run_size  = 0;
				int count = readShortFromByteArray(file_bytes, 0);
				
				enc_strings = new byte[count][];
				
				for(int i=0;i<count;i++)
				{
					if(file_bytes[enc_string_offset]!=0)
					{
						int num_runs = 0;
						
						if((file_bytes[enc_string_offset]&TEXTFLAG_CONTAINS_HYPHENATION_GUIDELINES)!=0) // test for packed attribute info
							num_runs = readShortFromByteArray(file_bytes, enc_string_offset + 3);
						
						int precision = file_bytes[enc_string_offset] & 0x03;
						
						int total_bytes = readShortFromByteArray(file_bytes, enc_string_offset+1);
						
						colour_run_size = 0;
						
						if(num_runs!=0)
							colour_run_size = 2 + num_runs * (total_bytes<256 ? 2 : 3);
						
						// E.g. header 0x05, length 10, 2 runs: 3 + 10*1 + (2 + 2*2) = 19 bytes.
						total_bytes = 3 + total_bytes*precision + colour_run_size;
					
						enc_strings[i] = new byte[total_bytes];
						System.arraycopy(file_bytes, enc_string_offset, enc_strings[i], 0, total_bytes);
						
						enc_string_offset += total_bytes;
					}
					else
						enc_string_offset++;
				}
			}
	}
	
	/**
	 * Returns the slot already holding the same face, style, size and colour, else fills the first
	 * slot free of both font kinds, else returns -1.
	 */
	public int loadSystemFont(int font, int style, int lsize, int colour)
	{
		for(int i=0;i<2;i++)
		{
			// existing font
			if(system_fonts[i]!=null && system_fonts[i].getFace()==font && system_fonts[i].getStyle()==style && system_fonts[i].getSize()==lsize && system_font_colours[i]==colour)
			{
				return i;
			}
		}
		
		for(int i=0;i<2;i++)
		{
			// a font slot isn't being used
			if(system_fonts[i]==null && bitmap_font_info[i]==null)
			{
				system_fonts[i] = Font.getFont(font, style, lsize);
				system_font_colours[i] = colour;
				
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * idx is recorded even for a bitmap slot, where the Graphics font is left unchanged.
	 */
	public void setFont(Graphics g, int idx)
	{
		if(system_fonts[idx]!=null)
			g.setFont(system_fonts[idx]);

	set_font = idx;
	}
	
	/**
	 * Word-wraps a packed string into lines no wider than max_split_width in font_chosen. Spaces,
	 * newlines and run offsets are break points; a run whose type byte is zero is a hyphenation
	 * point, so the hyphen's width counts toward fitting and a line broken there gets a trailing
	 * '-'. A word wider than the limit is kept whole on its own line. Returns null for null input.
	 */
	public String[] splitENCString(byte[] enc_string, int font_chosen, int max_split_width)
	{
		// a handy meshed together function that wraps onto multiple lines when necessary!!!
		
		if(enc_string==null)
			return null;
		
			int precision = 0;
			int num_runs = 0;
			int dynamic_text_offset = 3;
			int colour_array_offset = 0;
			char[] work_string;
			int[] char_width_array, colour_array;
			int space_width = 0;
			String[] split_string = null;
			int col_count;
			boolean newline_carriage = false;
			int string_length = 0;
			
			string_length = readShortFromByteArray(enc_string, 1);
			
			if((enc_string[0] & TEXTFLAG_CONTAINS_HYPHENATION_GUIDELINES)!=0)
				num_runs = readShortFromByteArray(enc_string, 3);
			
			if(num_runs!=0)
				dynamic_text_offset = 5;
			
			precision = enc_string[0] & 0x03;
			
			// One extra slot holds a sentinel newline so the final word is flushed like any other.
			work_string = new char[string_length + 1];
			char_width_array = new int[string_length + 1];
			
			if(precision==1)
			{
				for(int i=0;i<string_length;i++)
					work_string[i] = (char)(enc_string[dynamic_text_offset + (i * 1) + 0] & 0xff);			
			}
			else
			{
				for(int i=0;i<string_length;i++)
					work_string[i] = (char)readShortFromByteArray(enc_string, dynamic_text_offset + (i * 2));
			}

			work_string[string_length] = '\n'; // this makes our string processing algorithm work better

			int total_widths = 0;
			
			for(int i=0;i<string_length;i++)
			{
				char_width_array[i] = getCharWidth(font_chosen, work_string[i]);
				total_widths += char_width_array[i];
			}
			
			// Fast path: everything fits and there is no explicit newline, so a single line is
			// returned; the sentinel is not measured.
			if((total_widths <= max_split_width))
			{
				for(int tempctr=0;tempctr<string_length;tempctr++)
					if(work_string[tempctr]=='\n')
						newline_carriage = true;
				
				if(!newline_carriage)
				{
					return new String[]{replaceHardSpaces(new String(work_string,0,string_length))};
				}
			}
			
			if(num_runs!=0)
			{
				// runs follow the characters: offset in the low bits, type in the top byte
				colour_array = new int[num_runs];
				colour_array_offset = string_length * precision + dynamic_text_offset;
				
				if(string_length<256)
				{
					for(int i=0;i<num_runs;i++)
					{
						colour_array[i]  = enc_string[colour_array_offset + (i<<1)] & 0xff;
						colour_array[i] |= (enc_string[colour_array_offset + (i<<1) + 1] & 0xff) << 24;
					}
				}
				else
				{
					for(int i=0;i<num_runs;i++)
					{
						colour_array[i]  = readShortFromByteArray(enc_string, colour_array_offset + (i<<1) + i);
						colour_array[i] |= (enc_string[colour_array_offset + (i<<1) + i + 2] & 0xff) << 24;
					}
				}
			}
			else
			{
				colour_array = null;
			}
			
			space_width = getCharWidth(font_chosen, ' ');	
			
			int hyph_width = getCharWidth(font_chosen, '-');	
			
			// first pass counts the lines, second pass fills them in
			for(int run=0;run<2;run++)
			{
				// Pass 0 only counts lines in render_wrap_offset to size split_string; pass 1
				// repeats the same steps and stores the lines, so both passes must count
				// identically.
				int render_wrap_offset = 0;
				col_count = 0;
				int word_width = 0;
				int chars_in_word = 0;
				int line_width = 0;
				int render_idx = 0;
				
				for(int char_idx=0;char_idx<=string_length;char_idx++)
				{
					char ch = work_string[char_idx];
					
					// A run break is hit when char_idx reaches the next run's offset; runs are
					// consumed in order through col_count, so they must be sorted by offset.
					boolean is_run_break = (colour_array!=null && (col_count<num_runs) && (char_idx==(colour_array[col_count]&0xffffff)));
					
					int hyphen_offset = 0;
					
					if(is_run_break)
						if((colour_array[col_count]&~0xffffff)==0)
							hyphen_offset = hyph_width;
					
					// E.g. every char and the space 6 wide, limit 40, "aaa bbb ccc": at the second
					// space 24+18 exceeds 40, so "aaa" is emitted and "bbb" starts a new line; the
					// sentinel does the same for "bbb", then emits "ccc", giving three lines.
					if(ch==' ' || ch=='\n' || is_run_break)
					{
						int wrap_offset;
						
						// add breaks if end of line or end of string has been reached
						if(((line_width + word_width) + hyphen_offset) > max_split_width)
						{
							// wrap_offset is where the current word starts; the line before it is
							// emitted minus one trailing space. If line_width is 0 the word alone
							// exceeds the limit and stays on the current line.
							wrap_offset = char_idx - chars_in_word;
								
							if(line_width!=0)
							{
								if(run==1)
								{
									split_string[render_wrap_offset] = new String(work_string,render_idx,wrap_offset - render_idx - (work_string[wrap_offset-1]==' ' ? 1 : 0));
									
									if(colour_array!=null)
									{
										// col_count-1 is the run break that began this word, so a
										// line ending at a zero-type run gets a hyphen.
										if(col_count!=0)
										{
											if((colour_array[col_count-1]&0xffffff)==wrap_offset)
												if((colour_array[col_count-1]&~0xffffff)==0)
													split_string[render_wrap_offset] += "-"; // if run has been changed at wrap point
										}
									}
								}
								
								render_wrap_offset++;
							}
							
							line_width = 0;
						}
						else
						{
							wrap_offset = render_idx;
						}
						
						// The word just ended and the space that ends it are both charged to the
						// line.
						if(ch==' ')
							line_width += space_width;
						
						line_width += word_width;
						
						// At a run break the character there starts the next word rather than
						// being consumed as a separator.
						if(is_run_break)
						{
							chars_in_word = 1;
							word_width = char_width_array[char_idx];
						}
						else
						{
							chars_in_word = 0;
							word_width = 0;
						}
						
						// An explicit newline, including the sentinel, always closes the line.
						if(ch=='\n')
						{
							if(run==1)
								split_string[render_wrap_offset] = new String(work_string,wrap_offset,char_idx - wrap_offset);
							
							render_idx = char_idx + 1;
							render_wrap_offset++;
							line_width = 0;
						}
						else
						{
							render_idx = wrap_offset;
						}
					}
					else
					{
						// Hard spaces measure as a space but do not break the word.
						if(ch=='\u00ac' || ch=='\u00a0')
							word_width += space_width;
						else if(work_string[char_idx]!='\n')
							word_width += char_width_array[char_idx];
						
						if(!is_run_break)
							chars_in_word++;
					}
					
					if(is_run_break)
						col_count++;
				}
				
				if(run==0)
				{
					split_string = new String[render_wrap_offset];
				}
			}
		
		// Hard spaces become ordinary spaces only now, after they have kept words together.
		for(int loop=0;loop<split_string.length;loop++)
			split_string[loop] = replaceHardSpaces(split_string[loop]);
			
		return split_string;
	}
	
	/**
	 * Plain strings carry no runs, so they break only at spaces and newlines.
	 */
	public String[] splitString(String string, int font_chosen, int max_split_width)
	{
		return splitENCString(getENCStringFromString(string), font_chosen, max_split_width);
	}
	
	/**
	 * Clears only the system font; a bitmap slot's info and image id stay as they are.
	 */
	public void unloadFont(int font_id)
	{
		system_fonts[font_id] = null;
	}
}
