/*
 * Accumulates one protocol line by joining values with "|", e.g. add("a") then add(3) gives "a|3".
 */
package networkservice.message;

public class MessageLine
{
	private String body;
	
	public MessageLine()
	{
		this.body = "";
	}
	
	public void add(float v)
	{
		if (this.body.length() > 0)
		{
			this.body +=  MessageDelimiters.MSG_PART_DELIMITER;
		}
		this.body += v;
	}

	public void add(int v)
	{
		if (this.body.length() > 0)
		{
			this.body +=  MessageDelimiters.MSG_PART_DELIMITER;
		}
		this.body += v;
	}

	public void add(String v)
	{
		// A delimiter is added only while the line is empty, so adding "" then "x" yields "x", not
		// "|x".
		if (this.body.length() > 0)
		{
			this.body += MessageDelimiters.MSG_PART_DELIMITER;
		}
		this.body += v;

	}
	
	public String toString()
	{
		return this.body;
	}
}
