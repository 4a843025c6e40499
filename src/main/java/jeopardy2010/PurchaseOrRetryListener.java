/*
 * Positive-button handler shared by the denied-license dialog and the failure dialogs;
 * midlet.showPurchase chooses its action.
 */
package jeopardy2010;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import javax.microedition.midlet.MIDlet;

public class PurchaseOrRetryListener implements DialogInterface.OnClickListener{
	public JeopardyMIDlet midlet;
	
	public PurchaseOrRetryListener(JeopardyMIDlet midlet){
		this.midlet = midlet;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
        // When true, opens this package's Market page, dismisses the dialog and finishes the
        // activity; when false, it reruns the license check with the same callback, which builds a
        // fresh result dialog.
        if (midlet.showPurchase) {
            // Purchase: takes user to Market.
            String packageName = MIDlet.androidActivity.getPackageName();
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://market.android.com/details?id=" + packageName));
            MIDlet.androidActivity.startActivity(marketIntent);
            dialog.dismiss();
            MIDlet.androidActivity.finish();
        } else {
            midlet.mChecker.checkAccess(midlet.mLicenseCheckerCallback);
        }
	}
}
