package jg.util.text;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jg.JgCanvas;
import jg.Resources;

/**
 * Holds indexed UTF-8 text items: a char item count, then for each item a short length and its
 * bytes. Items are decoded on demand, or all at once by convertUtfByteArrayToStringArray.
 */
public class Translation {
	private int count;

	/**
	 * Start offsets of every item in data, followed by the end offset of the
	 * last item. The utf text of item k lies between charOffsets[k] and
	 * charOffsets[k+1]. Used when the data fits in 0xffff bytes.
	 */
	private char[] charOffsets;

	/** 
	 * Offsets for translations where character offsets aren't enough,
	 * i.e. with a total string data of more than 0xffff bytes.
	 */
	private int[] intOffsets;

	private byte[] data;

	/**
	 * After convertUtfByteArrayToStringArray() is called, the offsets and
	 * data are invalidated. Then this reference is used instead that points
	 * to String arrays
	 */
	private String[] convertedStrings;

	private static StringBuffer sharedBuffer;

	public Translation(DataInputStream in, final int dataBufferLen) {
		try {
			// One extra offset slot holds the end of the last item.
			count = in.readChar() + 1;

			// A char is unsigned 16-bit, so it holds any offset when the whole buffer is at most
			// 0xffff bytes.
			if (dataBufferLen <= 0xffff) {
				charOffsets = new char[count];
			} else {
				intOffsets = new int[count];
			}

			// count << 1 is the header size: 2 bytes for the count plus 2 per length field. E.g. 3
			// items in a 100-byte buffer: count is 4 here, header 8, data 92 bytes.
			data = new byte[dataBufferLen - (count << 1)];
			// Back to the real item count.
			count--;

			int currentOffset = 0;
			int len;
			for (int i = 0; i < count; i++) {
				if (charOffsets != null) {
					charOffsets[i] = (char) currentOffset;
				} else {
					intOffsets[i] = currentOffset;
				}

				len = in.readShort();

				// An empty item reads nothing and shares its offset with the next.
				if (len > 0) {
					in.readFully(data, currentOffset, len);
				}

				currentOffset += len;
			}

			if (charOffsets != null) {
				charOffsets[count] = (char) currentOffset;
			} else {
				intOffsets[count] = currentOffset;
			}

		} catch (final Exception e) {
			final JgCanvas jgc = JgCanvas.jgCanvas;
		}
	}

	public Translation(byte[] data) {
		this(new DataInputStream(new ByteArrayInputStream(data)), data.length);
	}

	public Translation(int resourceId) {
		this(Resources.getBytes(resourceId));
	}

	/**
	 * Returns the start offset for the translation item identified by index.
	 */
	private int getOffset(final int index) {
		return charOffsets == null ? intOffsets[index] : (charOffsets[index]);
	}

	/**
	 * Returns the length of the translation item identified by index.
	 */
	private int getLength(final int index) {
		int l;
		if (charOffsets != null) {
			l = charOffsets[index + 1] - charOffsets[index];
			/* Remove the length of the utf string terminator (\0), if used */
			if (charOffsets[0] != 0) {
				l -= 2;
			}
		} else {
			l = intOffsets[index + 1] - intOffsets[index];
			/* Remove the length of the utf string terminator (\0), if used */
			if (intOffsets[0] != 0) {
				l -= 2;
			}
		}
		return l;
	}

	/**
	 * Used internally to convert a given array of utf8 chars to String.
	 * 
	 * @param inputArray	The array of utf8 chars
	 * @param offset		The source offset
	 * @param utflen		The utf text length
	 * @param result		The result (the utf text ends up converted in
	 *                      this buffer)
	 * @param writeOffset 	The destination offset
	 */
	public static void decodeUtfText(final byte[] inputArray,
			final int offset, final int utflen, final StringBuffer result, int writeOffset) {
		int byteCode0 = 0, byteCode1 = 0, byteCode2 = 0;
		int c = 0;
		int readOffset = 0;

		/* Copy the leading plain ASCII chars (up to 0x7f) directly */
		while (readOffset < utflen
				&& ((inputArray[offset + readOffset] & 0xff) <= 0x7f)) {
			// Inserts at writeOffset instead of appending, so text from writeOffset on moves
			// right.
			result.insert(writeOffset++, (char) (inputArray[offset
					+ readOffset++] & 0xff));
		}

		/* Decode the rest, which also covers multi-byte characters */
		while (readOffset < utflen) {
			byteCode0 = inputArray[offset + readOffset++] & 0xff;

			// The high nibble tells a single byte from the lead of a 2- or 3-byte sequence.
			switch (byteCode0 >> 4) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				/* 0xxxxxxx */
				c = byteCode0;
				break;
			case 12:
			case 13:
				/* 110x xxxx 10xx xxxx */
				byteCode1 = inputArray[offset + readOffset++];
				// E.g. bytes 0xC3 0xA9 give (3 << 6) | 0x29 = 0xE9.
				c = ((byteCode0 & 0x1F) << 6) | (byteCode1 & 0x3F);
				break;
			case 14:
				/* 1110 xxxx 10xx xxxx 10xx xxxx */
				byteCode1 = inputArray[offset + readOffset++];
				byteCode2 = inputArray[offset + readOffset++];
				c = ((byteCode0 & 0x0F) << 12)
						| ((byteCode1 & 0x3F) << 6)
						| ((byteCode2 & 0x3F) << 0);
				break;
			// Other lead bytes decode as char 0.
			default:
				/* 10xx xxxx, 1111 xxxx */
				c = 0;
				break;
			}

			result.insert(writeOffset++, (char) c);
		}

	}

	/**
	 * Must be called in case of pending reset or quit. This resets all
	 * static references described by this class
	 */
	public static void globalStaticReset() {
		// The next short get then allocates a new shared buffer.
		sharedBuffer = null;
	}

	/**
	 * Converts all the utf byte arrays to String arrays in order to increase
	 * lookup speed
	 */
	public void convertUtfByteArrayToStringArray() {
		// Runs at most once and is one-way: data and offsets become null, and every later lookup
		// uses convertedStrings.
		if (convertedStrings == null && data != null) {
			final String[] convertedStrArray = new String[count];

			for (int n = count - 1; n >= 0; n--) {
				// Each item gets its own buffer, so no result shares sharedBuffer.
				convertedStrArray[n] = get(n, new StringBuffer(getLength(n)))
						.toString();
			}
			convertedStrings = convertedStrArray;
			data = null;
			charOffsets = null;
			intOffsets = null;
		}
	}

	public String get(final int index) {

		if (convertedStrings != null) {
			return convertedStrings[index];
		}

		/* Short items reuse the shared buffer */
		final int l = getLength(index);
		StringBuffer buffer;
		// sharedBuffer is static and shared by all instances; the returned String stays the same
		// when the next call reuses the buffer.
		if (l <= 128) {
			if (sharedBuffer == null) {
				sharedBuffer = new StringBuffer();
			}
			buffer = sharedBuffer;
		} else {
			buffer = new StringBuffer(l);
		}

		return get(index, buffer).toString();
	}

	/**
	 * Extracts the utf-8 text by index. Also performs the unicode conversion.
	 * 
	 * @param index
	 *            the string index
	 * @param buffer
	 *            the resultant buffer, cleared before the string is added
	 * @return the given buffer
	 */
	public StringBuffer get(final int index, final StringBuffer buffer) {
		buffer.setLength(0);
		return insert(index, buffer, 0);
	}

	public StringBuffer insert(final int index, final StringBuffer buffer) {
		// Appends the item at the end of buffer.
		return insert(index, buffer, buffer.length());
	}

	/**
	 * Inserts a decoded utf-8 string at the given index of the given buffer
	 */
	public StringBuffer insert(final int index, final StringBuffer buffer,
			final int destOffset) {

		if (convertedStrings != null) {
			buffer.insert(destOffset, convertedStrings[index]);
			return buffer;
		}

		final int startUtfOffset = getOffset(index);

		final int utfLen = getLength(index);

		try {
			decodeUtfText(data, startUtfOffset, utfLen, buffer, destOffset);
		} catch (final Exception e1) {
			final JgCanvas jgc = JgCanvas.jgCanvas;
		}
		return buffer;
	}
}
