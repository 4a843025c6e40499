/*
 * Process-wide multiplayer flags and URL, which globalStaticReset returns to inactive, not busy
 * and an empty string.
 */
package network;

public class Multiplayer {

    public static boolean active;

    public static boolean busy;

    public static String url = "";

    public static void globalStaticReset() {
        url = "";
        active = false;
        busy = false;
    }
}
