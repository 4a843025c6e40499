/*
 * Holds a protocol message as an optional header plus a body and frames it in toString, with extra
 * body lines appended through add. The single-string constructors leave header null, so only the
 * body path of toString applies to them.
 */
package networkservice.message;

public class Message
{
	private String header;
	private String body;
	private boolean onlyBody;
	
	public Message()
	{
		header = "";
		body = "";
	}
	
	public Message(String body, boolean onlyBody)
	{
		this.body = body;
		this.onlyBody = onlyBody;
	}
	
	public Message(String header, String body)
	{
		this.header = header;
		this.body = body;
	}
	
	public Message(String body)
	{
		this.body = body;
	}
	
	public void add(String v)
	{
		// Each call prefixes CRLF, so body "a" followed by add("b") becomes "a\r\nb".
		body += MessageDelimiters.MSG_LINE_DELIMITER;
		body += v;
	}

	public String getBody()
	{
		return body;
	}

	public String getHeader()
	{
		return header;
	}
	
	public String toString()
	{
		final StringBuffer messageBuffer = new StringBuffer();
		
		// With a header the frame is header, CRLF, body, then CRLFCRLF, e.g.
		// "JOIN_GAME\r\ng1\r\n\r\n"; an empty body leaves just header plus CRLFCRLF.
		if (this.header != null && this.header.length() > 0)
		{
			if (this.body != null && this.body.length() > 0)
			{
				messageBuffer.append(this.header).append(MessageDelimiters.MSG_LINE_DELIMITER).append(this.body).append(MessageDelimiters.MSG_DELIMITER);
			}
			else
			{
				messageBuffer.append(this.header).append(MessageDelimiters.MSG_DELIMITER);
			}
		}
		else
		{
			if (this.body != null && this.body.length() > 0)
			{
				messageBuffer.append(this.body);
			}
			// Without onlyBody no terminator is appended, so Message(String) alone yields the bare
			// body text.
			if (this.onlyBody) {
				messageBuffer.append(MessageDelimiters.MSG_DELIMITER);
			}
		}
		
		return messageBuffer.toString();
	}
}
