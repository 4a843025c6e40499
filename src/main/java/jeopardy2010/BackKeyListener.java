/*
 * Closes the license dialog and finishes the Android activity when the back or search key reaches
 * it; other keys are left alone.
 */
package jeopardy2010;

import android.content.DialogInterface;
import android.view.KeyEvent;

import javax.microedition.midlet.MIDlet;

public class BackKeyListener implements DialogInterface.OnKeyListener{
	
	public JeopardyMIDlet midlet;
	
	public BackKeyListener(JeopardyMIDlet midlet){
		this.midlet = midlet;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		switch (event.getKeyCode()){
			case KeyEvent.KEYCODE_BACK : 
			case KeyEvent.KEYCODE_SEARCH : dialog.dismiss(); MIDlet.androidActivity.finish(); break;
			default: break;
		}
		// Returning false lets the dialog still handle the key itself.
		return false;
	}

}
