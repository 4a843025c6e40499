/*
 * Removes the field delimiter and the CR LF pair from text using Utils.replaceSubstringInString,
 * so the text cannot add extra fields or lines to a message.
 */
package network;

import util.Utils;

public class NetworkUtils 
{
	public static String getAsNetworkSafeString(String string)
	{
		String formated = string;
		
		formated = Utils.replaceSubstringInString(formated, NetworkConstants.DELIMITER, "");
		formated = Utils.replaceSubstringInString(formated, NetworkConstants.NEWLINE, "");
		
		return formated;
	}
}
