/*
 * Starts the game only after a Market license check. startApp runs the check, and LicenseCallback
 * creates the canvas once access is granted. pauseApp and destroyApp forward lifecycle events to
 * that canvas.
 */
package jeopardy2010;

import android.provider.Settings;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.ServerManagedPolicy;

import javax.microedition.midlet.MIDlet;

import jg.JgCanvas;

public class JeopardyMIDlet extends MIDlet{
	static final String BASE64_PUBLIC_KEY = "BASE64_PUBLIC_KEY_PLACEHOLDER";
	// Generate 20 random bytes, and put them here.
	static final byte[] SALT = new byte[] {
	         0,  0,   0,   0,
	         0,  0,   0,   0,
	         0,  0,   0,   0,
	         0,  0,   0,   0,
	         0,  0,   0,   0
	};
	JgCanvas canvas;
	/**
	 * LicenseCallback sets this when it first builds the canvas, so later grants resume the canvas
	 * instead of rebuilding it.
	 */
	boolean canvasCreated = false;
	/**
	 * PurchaseOrRetryListener reads this to decide whether its button opens Market or retries the
	 * check.
	 */
	public boolean showPurchase = false;
	public JeopardyMIDlet self = this;
	
	LicenseCheckerCallback mLicenseCheckerCallback = new LicenseCallback(this);
    LicenseChecker mChecker;
	
	/**
	 * androidActivity must already be set here, because the device id, package name and policy
	 * storage all come from it.
	 */
	public JeopardyMIDlet() {
        // Try to use more data here. ANDROID_ID is a single point of attack.
        String deviceId = Settings.Secure.getString(androidActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Construct the LicenseChecker with a Policy.
        mChecker = new LicenseChecker(androidActivity, new ServerManagedPolicy(androidActivity,new AESObfuscator(SALT, androidActivity.getPackageName(), deviceId)), BASE64_PUBLIC_KEY);
    }

	@Override
	public void destroyApp(boolean arg0) {
		// The canvas stays null until the first license grant, so these events are dropped before
		// then.
		if (canvas != null)
			canvas.postSystemEvent(3);
	}

	@Override
	public void pauseApp() {
		if (canvas != null)
			canvas.hideNotify();
	}
	
	@Override
	public void startApp() {
        // The check runs on every start, and its result arrives through mLicenseCheckerCallback
        // rather than as a return value.
        mChecker.checkAccess(mLicenseCheckerCallback);
	}
	
}
