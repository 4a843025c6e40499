package bedrock;

public abstract class BRCanvasHttpConnection extends BRCanvasSoftkeys
{
	// ----------------------------------------------------------
	// FIELDS
	// ----------------------------------------------------------
	// Current HTTP connection thread.
	public static BRHttpConnectionThread conn_class = null;
	
	public static void globalStaticReset()
	{
		conn_class = null;
	}
	
	
	// HTTP CONNECTION--------------------------------------------------------------------------------------------------
	// Terminate any currently used connection thread.
	public void closeHttpConnection() {
		if(conn_class != null)
		{
			conn_class.killThread();
			// Nulled after the kill, so the next open never kills the same thread twice.
			conn_class = null;
		}
	}
	
	// Open URL connection.
	public void openHttpConnectionByteArrayData(String url, int url_len, byte[] data) {
		// Only one HTTP connection thread may be started at a time.
		closeHttpConnection();
		conn_class = new BRHttpConnectionThread();
		conn_class.initConnection(this, url, url_len, data);
	}
	
	// Submit a string as byte array data, one byte per char.
	public void openHttpConnectionStringData(String url, int url_len, String data)
	{
		final int DATA_LENGTH = data.length();
		byte[] data_byte_array = new byte[DATA_LENGTH];
		// Only the low 8 bits of each char are kept.
		for(int iter = 0; iter < DATA_LENGTH; iter++) data_byte_array[iter] = (byte) data.charAt(iter);
		
		openHttpConnectionByteArrayData(url, url_len, data_byte_array);
	}
	
	// Return a URL-safe string of the received string.
	public String urlEncode(final String data)
	{
		// The first 16 chars must stay 0-9A-F in order, because they serve as the hex digit table
		// below.
		final String URLSAFE_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_.!*'()";
		final int DATA_LENGTH = data.length();
		StringBuffer data_sb = new StringBuffer(DATA_LENGTH);
		for(int iter = 0; iter < DATA_LENGTH; iter++)
		{
			char isome = data.charAt(iter);
			if(URLSAFE_CHARS.indexOf(isome) != -1)
				  data_sb.append(isome);
			else
			{
				// The first 16 safe chars double as hex digits.
				data_sb.append('%');
				// Only the low byte is encoded. For example, a space (0x20) gives %20, and 0x263A
				// gives %3A.
				data_sb.append(URLSAFE_CHARS.charAt((isome >> 4) & 0xf));
				data_sb.append(URLSAFE_CHARS.charAt( isome       & 0xf));
			}
		}
		return data_sb.toString();
	}

}
