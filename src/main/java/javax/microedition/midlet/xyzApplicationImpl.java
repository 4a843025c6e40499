/*
 * Android activity base that hosts a MIDlet-style app and routes midlet system calls through one
 * static activity reference. onCreate stores that reference and seeds the orientation state, so
 * the static helpers that use it need onCreate to have run first. Orientation changes update
 * LANDSCAPE and either re-request a fixed orientation or resize the canvas. Subclasses supply the
 * lifecycle, graphics, property and key-mapping hooks.
 */
package javax.microedition.midlet;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.InputStream;
import java.util.Locale;

import javax.microedition.lcdui.Display;

/**
 * This code implements system calls of the midlet layer
 */


public abstract class xyzApplicationImpl extends Activity
 {
	public static boolean LANDSCAPE = false;
	
	/**
	 * Set in onCreate; getResourceAsStreamWrapper and resetGraphics dereference it without a null
	 * check.
	 */
	public static xyzApplicationImpl androidActivity = null;
	
	public static String getPropertyWrapper(String key) {
		if ("microedition.io.file.FileConnection.version".equals(key)) {
			return "1.0";
		}
		
		//only the language of the default locale is returned
		if ("microedition.locale".equals(key)) {
			Locale defaultLocale = Locale.getDefault();
			
			// Guards against a null default locale, in which case the property is reported as
			// null.
			if (defaultLocale == null) return null;
			else return defaultLocale.getLanguage();
		}
		
		// Any other key falls through to the Java system properties, which give null for unknown
		// keys.
		return System.getProperty(key);
	}
	
	public static InputStream getResourceAsStreamWrapper(String path) {
		int resourceID = MIDlet.getResourceID(path);
		
		// A resource ID of 0 means the path has no mapped resource, so null is returned instead of
		// opening a stream.
		if (resourceID == 0) return null;
		else return androidActivity.getResources().openRawResource(resourceID);
	}
	
	public static void resetGraphics() {		
		//wait until the canvas has finished painting
		while (Display.myDisplayable.getAndroidCanvasMidPaint()) Thread.yield();

		// With a fixed landscape or portrait orientation the canvas keeps its size, so no resize
		// is done.
		if (forcedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || forcedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) return;
		// Drops the old canvas graphics before resizing the canvas to the current display width
		// and height.
		Display.myDisplayable.setAndroidCanvasGraphics(null);
		android.view.Display display = androidActivity.getWindow().getWindowManager().getDefaultDisplay();
        Display.myDisplayable.sizeChangedCaller(display.getWidth(), display.getHeight());		
	}
	
	//used to track orientation
	public static int forcedOrientation = -1;
	
	//this handles the orientation changes
	public void onConfigurationChanged(Configuration newConfig) {
		forcedOrientation = this.getRequestedOrientation();
		if (forcedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || forcedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			LANDSCAPE = forcedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			View view = Display.myDisplayable.getAndroidCanvas();
			
			// A canvas that already matches the forced orientation is left alone; for example,
			// LANDSCAPE with a 480x800 view re-requests landscape.
			if ((LANDSCAPE && view.getWidth() > view.getHeight()) || (!LANDSCAPE && view.getWidth() < view.getHeight())) {}
			else if (LANDSCAPE) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			// Unforced orientation follows the new configuration and resizes the canvas.
			LANDSCAPE = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
			resetGraphics();
		}
		
        super.onConfigurationChanged(newConfig);  
	}
		
	//the midlet is not created here but in onStart()
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features are requested in onCreate, before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);requestWindowFeature(Window.FEATURE_PROGRESS);
		androidActivity = this;
		
		// Seeds the orientation state so that resetGraphics and the onConfigurationChanged checks
		// see it before any configuration change.
		forcedOrientation = this.getRequestedOrientation();
		LANDSCAPE = forcedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	}
	
	protected void onStart() {
		super.onStart();		
		// Runs on every start of the activity, not only the first.
		midletCreate();
	}
	
	public abstract void midletCreate();
	public abstract void midletPauseApp();
	public abstract void midletStartApp();
	public abstract void midletDestroyApp();
	
	public abstract boolean usesSurfaceView();
	public abstract boolean uses3DGraphics();
	public abstract boolean uses2DGraphics();
	public abstract boolean attempts2DOver3D();
	public abstract String midletGetAppProperty(String key);
	
	public abstract int getScreenWidth();
	public abstract int getScreenHeight();
	public abstract int keyMapping(int keyCodeIn);	
		
	public abstract void resetStatics();
}
