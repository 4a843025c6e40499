package networkservice.md5;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest (RFC 1321) of one byte array.
 */
public class MD5
{
    private final byte[] data;

    public MD5(byte[] data)
    {
        this.data = data;
    }

    /**
     * The 16 digest bytes in standard order.
     */
    public byte[] doFinal()
    {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime must provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
