/*
 * Stand-in for the licence library's obfuscator (no registry serves the library). It stores
 * nothing: the stand-in LicenseChecker refuses every check.
 */
package com.android.vending.licensing;

public class AESObfuscator {

	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
	}
}
