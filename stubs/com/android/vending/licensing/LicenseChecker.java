/*
 * Stand-in for the licence library's checker (no registry serves the library). It asks no
 * server and always refuses: every check ends in the callback's dontAllow(), posted to the main
 * thread's handler, never called from inside checkAccess itself.
 */
package com.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {

	private final Handler handler = new Handler(Looper.getMainLooper());

	public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
	}

	public void checkAccess(final LicenseCheckerCallback callback) {
		handler.post(callback::dontAllow);
	}
}
