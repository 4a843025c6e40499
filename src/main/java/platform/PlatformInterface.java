package platform;

import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import jeopardy2010.JeopardyCanvas;
import jeopardy2010.Resources;
import jeopardy2010.ShopScene;

import jg.Gob;
import jg.JgCanvas;

/**
 * Bridge from the game to the Android platform: soft keyboard, intro video, activity indicator
 * and device checks. Calls back into the game are queued and delivered from Update(), on the
 * canvas thread.
 *
 * Stand-ins: the store part is a billing stand-in (product ids are answered as valid, every
 * purchase is refused, nothing is free), and the Facebook part is a plain stand-in that signs
 * nobody in (every post ends with the dialog error).
 */
public class PlatformInterface {

	/** True while the game is covered by a native window; nothing here sets it. */
	public static boolean backgroundMode;

	private static final Vector<Runnable> events = new Vector<Runnable>();
	private static volatile boolean indicatorVisible;
	private static boolean keyboardShown, imeSeen;
	private static View spinner;
	private static volatile VideoView video;

	public static void Init() {
		backgroundMode = false;
		indicatorVisible = false;
		keyboardShown = false;
		imeSeen = false;
		events.removeAllElements();
	}

	public static void globalStaticReset() {
		Init();
		spinner = null;
		video = null;
	}

	/**
	 * Delivers the queued callbacks, and reports a soft keyboard the user has closed.
	 */
	public static void Update() {
		while (!events.isEmpty()) {
			Runnable r = events.elementAt(0);
			events.removeElementAt(0);
			r.run();
		}
		if (keyboardShown && Display.myDisplayable != null) {
			WindowInsets insets = Display.myDisplayable.getAndroidCanvas().getRootWindowInsets();
			if (insets != null && insets.isVisible(WindowInsets.Type.ime())) {
				imeSeen = true;
			} else if (imeSeen) {
				keyboardShown = false;
				imeSeen = false;
				JgCanvas.jgCanvas.onKeyboardHide();
			}
		}
	}

	// Activity indicator: a spinner over the canvas that lets touches through.

	public static void ShowActivityIndicator(float dim) {
		indicatorVisible = true;
		activity().runOnUiThread(PlatformInterface::syncIndicator);
	}

	public static void ShowTouchableActivityIndicator() {
		ShowActivityIndicator(0);
	}

	public static void HideActivityIndicator() {
		indicatorVisible = false;
		activity().runOnUiThread(PlatformInterface::syncIndicator);
	}

	public static boolean IsActivityIndicatorVisible() {
		return indicatorVisible;
	}

	private static void syncIndicator() {
		if (indicatorVisible && spinner == null) {
			spinner = new ProgressBar(activity());
			activity().addContentView(spinner, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		} else if (!indicatorVisible && spinner != null) {
			removeView(spinner);
			spinner = null;
		}
	}

	// Store (billing stand-in).

	/** Ids of the avatar packs, then of the puzzle packs, in shop order. */
	public static String[] GetAvailableProductIDs() {
		String[] ids = new String[ShopScene.SHOP_ITEMS_COUNT];
		for (int i = 0; i < ids.length; i++)
			ids[i] = i < ShopScene.SHOP_AVATARS_COUNT ? "avatarpack" + (i + 1)
					: "puzzlepack" + (i - ShopScene.SHOP_AVATARS_COUNT + 1);
		return ids;
	}

	/** False: items are never unlocked without a purchase. */
	public static boolean FakeMicrotransactions() {
		return false;
	}

	/** The stand-in keeps no product state between rounds of requests. */
	public static void ResetDirtyFlag() {
	}

	public static void RequestProductInfo(final String productId) {
		events.addElement(() -> {
			if (JeopardyCanvas.sceneShop != null)
				JeopardyCanvas.sceneShop.productInfoReceived(productId, true);
		});
	}

	/** Every purchase is refused: the item stays unpaid. */
	public static void PurchaseItem(final String productId) {
		events.addElement(() -> {
			if (JeopardyCanvas.sceneShop != null)
				JeopardyCanvas.sceneShop.handleFailedTransaction(productId);
		});
	}

	// Facebook (stand-in: nobody is signed in, so a post always fails).

	public static void FBPublishPost(String json) {
		events.addElement(() -> JeopardyCanvas.instance.OnFacebookDialogError());
	}

	// Device checks.

	public static boolean IsIPad() {
		return false;
	}

	public static boolean IsIPod() {
		return false;
	}

	public static boolean IsMotodroid() {
		return "Droid".equals(Build.MODEL);
	}

	/** True on this platform; it fixes the version and the pack URL property at start. */
	public static boolean IsPhoney() {
		return true;
	}

	// Soft keyboard, through the input method of the canvas view.

	public static boolean IsHardwareKeyboardAvailable() {
		Configuration c = activity().getResources().getConfiguration();
		return c.keyboard != Configuration.KEYBOARD_NOKEYS
				&& c.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
	}

	public static void ShowKeyboard() {
		keyboardShown = true;
		imeSeen = false;
		activity().runOnUiThread(() -> {
			View v = Display.myDisplayable.getAndroidCanvas();
			v.setFocusableInTouchMode(true);
			v.requestFocus();
			inputMethodManager().showSoftInput(v, 0);
		});
	}

	public static void HideKeyboard() {
		keyboardShown = false;
		activity().runOnUiThread(() -> inputMethodManager().hideSoftInputFromWindow(
				Display.myDisplayable.getAndroidCanvas().getWindowToken(), 0));
	}

	// Video.

	/**
	 * Starts the raw video of the path over the canvas and returns; it goes away when it ends,
	 * on a tap (SkipVideo) or on resume. A path without a resource plays nothing.
	 */
	public static void PlayVideo(String path) {
		final int id = MIDlet.getResourceID(path);
		if (id == 0)
			return;
		activity().runOnUiThread(() -> {
			removeVideo();
			VideoView v = new VideoView(activity());
			v.setVideoURI(Uri.parse("android.resource://" + activity().getPackageName() + "/" + id));
			v.setOnCompletionListener(mp -> removeVideo());
			v.setOnErrorListener((mp, what, extra) -> {
				removeVideo();
				return true;
			});
			activity().addContentView(v, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			video = v;
			v.start();
		});
	}

	public static void SkipVideo() {
		if (video != null)
			activity().runOnUiThread(PlatformInterface::removeVideo);
	}

	/** Makes the canvas the visible view again (drops a video still shown). */
	public static void RestoreCanvasView() {
		activity().runOnUiThread(PlatformInterface::removeVideo);
	}

	private static void removeVideo() {
		VideoView v = video;
		if (v != null) {
			video = null;
			v.stopPlayback();
			removeView(v);
		}
	}

	// Audio and rendering hooks.

	public static void StopAllSounds() {
		Resources.stopAudio();
	}

	/** Native sprite rendering; never enabled on this platform (Gob.platformRender is false). */
	public static void RenderGob(Graphics g, Gob gob, int x, int y, int transformation) {
	}

	/** Not supported on this platform: drawing stays unrotated and unscaled. */
	public static void SetRotationAndScaling(Graphics g, float angle, float scaleX, float scaleY,
			float centerX, float centerY) {
	}

	public static void ResetRotationAndScaling(Graphics g) {
	}

	private static Activity activity() {
		return MIDlet.androidActivity;
	}

	private static InputMethodManager inputMethodManager() {
		return (InputMethodManager) activity().getSystemService(Activity.INPUT_METHOD_SERVICE);
	}

	private static void removeView(View v) {
		ViewGroup parent = (ViewGroup) v.getParent();
		if (parent != null)
			parent.removeView(v);
	}
}
