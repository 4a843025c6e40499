/*
 * Turns a string into a lowercase hex MD5 digest; the hex digit table is a static field that
 * globalStaticReset restores.
 */
package networkservice;

import networkservice.md5.MD5;

public class SessionKey
{
    private static String digits = "0123456789abcdef";

    public static String createHash( String s ) 
    {
		// Each char is cut to its low 8 bits, so characters above U+00FF do not hash as their full
		// value.
		byte[] bytes = new byte[s.length()];
		for (int i = 0; i < s.length(); i++)
		    bytes[i] =(byte)s.charAt(i);
		MD5 md5 = new MD5(bytes);

		return toHex(md5.doFinal());	
    }

    public static void globalStaticReset() {
        digits = "0123456789abcdef";
    }

    private static String toHex(byte[] b) {
		StringBuffer buf =new StringBuffer();
		// Walks the digest from last byte to first, so the hex lists bytes in reverse order; each
		// byte gives two digits, e.g. 0xA5 gives "a5".
		for (int i =b.length - 1; i >= 0; i--) {
			int v =b[i]&0xff;
		// insert hex digits
		buf.append(digits.charAt(v >> 4));
		buf.append(digits.charAt(v&0xf));
		}
		return buf.toString();
	    }

}
