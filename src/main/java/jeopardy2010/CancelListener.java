/*
 * When a license dialog is cancelled, this listener dismisses it and finishes the Android
 * activity, ending the app.
 */
package jeopardy2010;

import android.content.DialogInterface;

import javax.microedition.midlet.MIDlet;

public class CancelListener implements DialogInterface.OnCancelListener{
	public JeopardyMIDlet midlet;
	
	public CancelListener(JeopardyMIDlet midlet){
		this.midlet = midlet;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		MIDlet.androidActivity.finish();
	}
}
