/*
 * Hosts the game on Android by adapting activity lifecycle and input callbacks to a MIDP-style
 * MIDlet held in thisMIDlet. midletCreate clears static state and builds the JeopardyMIDlet.
 * onResume, onPause and onDestroy reach it through midletStartApp, midletPauseApp and
 * midletDestroyApp, which act only when thisMIDlet is set and MIDlet.myMIDletClosed is false. Key
 * and touch events go to the current Display.myDisplayable: keyMapping translates Android key
 * codes, and drag events are throttled. Fixed answers describe the screen size, the graphics mode
 * and the application properties the MIDlet reads.
 */
package com.norlania.Jeopardy_HTCMyTouch3G_EN;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.lcdui.AndroidOpenGLCanvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.xyzApplicationImpl;

import jeopardy2010.JeopardyMIDlet;

public class xyzApplication extends xyzApplicationImpl {

    /**
     * Set by midletCreate and cleared only after a managerDestroyApp call that does not throw;
     * while it is non-null, midletCreate builds no new instance.
     */
    public JeopardyMIDlet thisMIDlet;

    public Handler mHandler = new Handler();

    /**
     * Last pointer position and time sent as a press or drag, -1 until the first ACTION_DOWN;
     * onTouchEvent compares move events against them.
     */
    int lastPointerX = -1;
    int lastPointerY = -1;
    long lastPointerEventTime = -1;

	@Override
	public final boolean attempts2DOver3D() {
		return false;
	}

	/**
	 * Height and width are fixed at 320 and 568, whatever the device's real display reports.
	 */
	@Override
	public final int getScreenHeight() {
		return 320;
	}

	@Override
	public final int getScreenWidth() {
		return 568;
	}

    /**
     * The <= tests rely on Android key codes rising in a fixed order, so each covers the codes
     * between the previous test and its own constant. For example, KEYCODE_5 (12) gives
     * 57-(16-12)=53, the character '5', and KEYCODE_A (29) gives 122-(54-29)=97, 'a'. Codes past
     * the last test are returned unchanged.
     */
    @Override
    public int keyMapping(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
           return -6; // Left soft key.
        } else if (keyCode == KeyEvent.KEYCODE_SOFT_RIGHT) {
          return -7; // Right soft key.
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
           return -6; // Left soft key.
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
          return -74; // Back key.
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
           return -6; // Left soft key.
        } else if (keyCode == KeyEvent.KEYCODE_ENDCALL) {
          return -11; // End call.
        } else if (keyCode <= KeyEvent.KEYCODE_9) {
          return 57-(KeyEvent.KEYCODE_9-keyCode); // Digits.
        } else if (keyCode == KeyEvent.KEYCODE_STAR) {
          return '*'; // The * key.
        } else if (keyCode == KeyEvent.KEYCODE_POUND) {
          return '#'; // The # key.
        } else if (keyCode <= KeyEvent.KEYCODE_DPAD_CENTER) {
          // DPAD_UP through DPAD_CENTER are 19 to 23, so this yields -1 for up, -2 down, -3 left,
          // -4 right and -5 center; STAR and POUND (17 and 18) are matched just before.
          return 23-keyCode-5; // Directional pad.
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
          return -70; // Hardware volume slider.
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
          return -71; // Hardware volume slider.
        } else if (keyCode == KeyEvent.KEYCODE_POWER) {
          return -72; // Power button.
        } else if (keyCode == KeyEvent.KEYCODE_CAMERA) {
          return -73; // Camera button.
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
          return -67; // Backspace key.
        } else if (keyCode <= KeyEvent.KEYCODE_Z) {
          return 122-(KeyEvent.KEYCODE_Z-keyCode); // The Aa-Zz keys.
        } else if (keyCode == KeyEvent.KEYCODE_COMMA) {
          return 44; // The , key.
        } else if (keyCode == KeyEvent.KEYCODE_PERIOD) {
          return 46; // The . key.
        } else if (keyCode <= KeyEvent.KEYCODE_ALT_RIGHT) {
          // Covers ALT_LEFT and ALT_RIGHT, the two codes after PERIOD; the next two branches take
          // the shift pair, then TAB with SPACE, in the same way.
          return -69; // Alt keys.
        } else if (keyCode <= KeyEvent.KEYCODE_SHIFT_RIGHT) {
          return -68; // Shift keys.
        } else if (keyCode <= KeyEvent.KEYCODE_SPACE) {
          return 32; // The TAB and SPACE keys.
        } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
          return 10; // The ENTER key.
        } else if (keyCode == KeyEvent.KEYCODE_AT) {
          return '@'; // The @ key.
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
          return -75; // Menu key.
        } else {
          return keyCode;
        }
    }
    
	/**
	 * Does nothing while a MIDlet already exists. Otherwise it clears the Display statics,
	 * registers this activity and marks the MIDlet open, then runs resetStatics. Only after that
	 * is JeopardyMIDlet constructed, so its constructor sees reset statics and this activity.
	 */
	@Override
	public void midletCreate() {
		if (thisMIDlet == null) {
			
			Display.myDisplay = null;
			Display.myDisplayable = null;
			Display.myVibrator = null;
			
			MIDlet.androidActivity = this;
			MIDlet.myMIDletClosed = false;
			
			resetStatics();
			
			AndroidOpenGLCanvas.drawDirectToCanvas = false;
			
			thisMIDlet = new JeopardyMIDlet();
		}
	}

	  /**
	   * Destroys unconditionally (true). An exception is dropped and leaves thisMIDlet set, and a
	   * MIDlet already marked closed is left alone.
	   */
	  @Override
	  public void midletDestroyApp() {
		  if (thisMIDlet != null) {
			  if (!MIDlet.myMIDletClosed) {
				try {
					thisMIDlet.managerDestroyApp(true);
					thisMIDlet = null;
				} catch (Exception e) {
				}
			  }
    	  }
	  }

 	  /**
 	   * Answers the attributes a MIDP descriptor or manifest would hold from fixed strings; any
 	   * other key gives null.
 	   */
 	  @Override
 	  public String midletGetAppProperty(String key) {
	      if ("MIDlet-1".equals(key)) {
	        return "jeopardy,/icon.png,jeopardy2010.JeopardyMIDlet";
	      } else if ("MIDlet-Data-Size".equals(key)) {
	        return "1000";
	      } else if ("MIDlet-Description".equals(key)) {
	        return "jeopardy";
	      } else if ("MIDlet-Name".equals(key)) {
	        return "jeopardy";
	      } else if ("MIDlet-Vendor".equals(key)) {
	        return "GameStudio";
	      } else if ("MIDlet-Info-URL".equals(key)) {
	        return "http://www.gamestudio.example";
	      } else if ("MIDlet-Icon".equals(key)) {
	        return "/icon.png";
	      } else if ("MIDlet-Version".equals(key)) {
	        return "1.0.0";
	      } else if ("MIDlet-Jar-URL".equals(key)) {
	        return "Jeopardy_MyTouch3G_EN.jar";
	      } else if ("MIDlet-Jar-Size".equals(key)) {
	        return "-1";
	      } else if ("Manifest-Version".equals(key)) {
	        return "1.0";
	      } else if ("MicroEdition-Configuration".equals(key)) {
	        return "CLDC-1.1";
	      } else if ("MicroEdition-Profile".equals(key)) {
	        return "MIDP-2.0";
	      } else {
	        return null;
	      }
	  }

    /**
     * Exceptions from managerPauseApp are dropped silently, unlike in midletStartApp, which prints
     * the stack trace.
     */
    @Override
    public void midletPauseApp() {
    	if (thisMIDlet != null) {
	        if (!MIDlet.myMIDletClosed) {
			    try {
				    thisMIDlet.managerPauseApp();
				} catch (Exception e) { }
			}
		}
    }

    @Override
    public void midletStartApp() {
    	if (thisMIDlet != null) { 
    		if (!MIDlet.myMIDletClosed) {
                try {
				    thisMIDlet.managerStartApp();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
        }
    }
    
    /**
     * Routes the hardware volume keys to the music stream before the superclass builds the rest of
     * the activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
       this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
       super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onDestroy() {
         midletDestroyApp();
         super.onDestroy();
        
    }
    /**
     * Volume keys, and every key while no displayable is set, go to the superclass, so Android's
     * own handling adjusts the music volume. Any other key is consumed. A repeat count of zero
     * marks the first press; higher counts come from a held key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        if (Display.myDisplayable != null && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
        	if (event.getRepeatCount() == 0) {
        	    Display.myDisplayable.keyPressedAndroid(keyMapping(keyCode));
        	} else {
        		Display.myDisplayable.keyRepeatedAndroid(keyMapping(keyCode));
			}
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    /**
     * Uses the same test as onKeyDown, so a release reaches the MIDlet under the same conditions
     * as its press did.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean b = false;
        if (Display.myDisplayable != null && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            Display.myDisplayable.keyReleasedAndroid(keyMapping(keyCode));
            b = true;
        } else {
            b = super.onKeyUp(keyCode, event);
        }
        return b;
    }

    /**
     * uses3DGraphics is final and returns false, so only the midletPauseApp branch runs here, and
     * it runs before the superclass pauses.
     */
    @Override
    protected void onPause() {
        if (uses3DGraphics()) {
            midletDestroyApp();
            
        } else {
            midletPauseApp();
        }
        
        super.onPause();
    }

    /**
     * The superclass resumes first, then the MIDlet restarts; midletStartApp does nothing while
     * thisMIDlet is null.
     */
    @Override
    protected void onResume() {
        super.onResume();
        midletStartApp();
    }

    /**
     * Coordinates are rounded to whole pixels. Only move, down and up are handled while a
     * displayable exists; other actions, and all events when there is no displayable, go to the
     * superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	if (Display.myDisplayable != null) {
	        switch (event.getAction()) {
	            case MotionEvent.ACTION_MOVE:
	                int currentPointerX = java.lang.Math.round(event.getX());
	                int currentPointerY = java.lang.Math.round(event.getY());
	            	long currentTime = System.currentTimeMillis();
	                // For example, after a press at 1000 ms, a move at 1008 ms is dropped, while a
	                // move at 1012 ms to a new pixel is sent and becomes the new reference.
	                // Dropped moves still return true and leave the stored point and time
	                // unchanged.
	                if (currentTime - lastPointerEventTime > 10) { // 10 milliseconds between each new event.
	                	if (currentPointerX != lastPointerX || currentPointerY != lastPointerY) {
	                        Display.myDisplayable.pointerDraggedAndroid(currentPointerX, currentPointerY);
	                        lastPointerX = currentPointerX;
	                        lastPointerY = currentPointerY;
	                        lastPointerEventTime = currentTime;
						}
					}
	                return true;
	            case MotionEvent.ACTION_DOWN:                	
	                // A press resets the reference point and time, so the next drag's throttle
	                // counts from the press.
	                lastPointerX = java.lang.Math.round(event.getX());
	                lastPointerY = java.lang.Math.round(event.getY());
	            	lastPointerEventTime = System.currentTimeMillis();
	                Display.myDisplayable.pointerPressedAndroid(lastPointerX, lastPointerY);
	                return true;
	            case MotionEvent.ACTION_UP:
	                // Releases are never throttled and leave the stored point and time as they
	                // were.
	                Display.myDisplayable.pointerReleasedAndroid(java.lang.Math.round(event.getX()), java.lang.Math.round(event.getY()));
	                return true;
	        }
    	}
        return super.onTouchEvent(event);
    }

    /**
     * Called by midletCreate before the MIDlet is built.
     */
    @Override
    public void resetStatics() {
    	StaticProxy.resetStatics();
    }
    
	/**
	 * These fixed flags select 2D drawing on a SurfaceView with no 3D, and uses3DGraphics also
	 * decides onPause's path.
	 */
	@Override
	public final boolean uses2DGraphics() {
		return true;
	}

	@Override
	public final boolean uses3DGraphics() {
		return false;
	}

	@Override
	public final boolean usesSurfaceView() {
		return true;
	}
}
