/*
 * Stand-in for the licence library's policy (no registry serves the library). It holds nothing:
 * the stand-in LicenseChecker refuses every check.
 */
package com.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {

	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
	}
}
