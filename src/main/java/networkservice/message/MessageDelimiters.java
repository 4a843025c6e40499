package networkservice.message;

/**
 * Framing rules: fields are joined by "|", lines end with CRLF, and an empty line ends a message.
 * The byte form must equal the string form.
 */
public class MessageDelimiters
{
	/**
	 * Message as a string delimiter "\r\n\r\n".
	 */
	public static final String MSG_DELIMITER = "\r\n\r\n";
	
	/**
	 * Message line delimiter "\r\n".
	 */
	public static final String MSG_LINE_DELIMITER = "\r\n";
	
	/**
	 * Message parts delimiter "|".
	 */
	public static final String MSG_PART_DELIMITER = "|";
	
	/**
	 * Message as a byte array delimiter "\r\n\r\n".
	 */
	public static final byte[] MSG_DELIMITER_BYTES = {13, 10, 13, 10};
}
