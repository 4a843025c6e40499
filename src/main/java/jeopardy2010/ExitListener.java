/*
 * Handles a dialog's Exit button by dismissing the dialog and finishing the Android activity, so
 * the app closes.
 */
package jeopardy2010;

import android.content.DialogInterface;

import javax.microedition.midlet.MIDlet;

public class ExitListener implements DialogInterface.OnClickListener{
	public JeopardyMIDlet midlet;
	
	public ExitListener(JeopardyMIDlet midlet){
		this.midlet = midlet;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		MIDlet.androidActivity.finish();
	}
}
