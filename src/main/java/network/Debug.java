/*
 * Prints error and log messages alike to standard output, with no level filtering.
 */
package network;

public class Debug {

	public static void Error(String msg) {
		System.out.println(msg);
	}

	public static void Log(String msg) {
		System.out.println(msg);
	}
}
