/*
 * Turns the license check result into UI. allow posts a message to a Handler that shows
 * JeopardyCanvas. dontAllow and applicationError build a non-cancelable AlertDialog. Its buttons,
 * cancel and keys go to the Purchase/Retry, Exit, Cancel and BackKey listeners. Each path sets
 * showPurchase on the shared midlet, and that flag decides whether PurchaseOrRetryListener opens
 * Market or reruns the check.
 */
package jeopardy2010;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.android.vending.licensing.LicenseCheckerCallback;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class LicenseCallback implements LicenseCheckerCallback{
	public JeopardyMIDlet midlet;
	
	// Creates and shows the canvas on the first grant, resumes it afterwards.
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			// canvasCreated becomes true only here. A second grant, for example after Retry,
			// therefore just calls showNotify on the existing canvas.
			if(!midlet.canvasCreated){
				midlet.canvasCreated = true;
				midlet.canvas = new JeopardyCanvas(midlet.self);
				Display.getDisplay(midlet.self).setCurrent(midlet.canvas);
			}else{
				midlet.canvas.showNotify();
			}
		}
	};
	
	public LicenseCallback(JeopardyMIDlet midlet){
		this.midlet = midlet;
	}
	/**
     * @see com.android.vending.licensing.LicenseCheckerCallback#allow()
     */
    @Override
    public void allow() {
        if (MIDlet.androidActivity.isFinishing()) {
            // Don't update UI if Activity is finishing.
            return;
        }
        // The value 900 is never read; handleMessage treats any message as a grant.
        mHandler.sendEmptyMessage(900);
    }

    /**
     * @see com.android.vending.licensing.LicenseCheckerCallback#dontAllow()
     */
    @Override
    public void dontAllow() {
        if (MIDlet.androidActivity.isFinishing()) {
            // Don't update UI if Activity is finishing.
            return;
        }
        // True makes the dialog's positive button open the Market page instead of retrying.
        midlet.showPurchase = true;
        // Show a dialog that takes the user to Market or exits.
        new AlertDialog.Builder(MIDlet.androidActivity)
	        .setMessage("License validation failed.")
	        .setCancelable(false)
	        .setPositiveButton("Purchase", new PurchaseOrRetryListener(midlet))
	        .setNegativeButton("Exit", new ExitListener(midlet))
	        .setOnCancelListener(new CancelListener(midlet))
	        .setOnKeyListener(new BackKeyListener(midlet))
	        .show();
    }

    /**
     * @see com.android.vending.licensing.LicenseCheckerCallback#applicationError(ApplicationErrorCode)
     */
    @Override
    public void applicationError(ApplicationErrorCode errorCode) {
    	// Every error branch fills in this one builder. Because it is non-cancelable, only its
    	// buttons or the listened keys can close it.
    	AlertDialog.Builder dialog = new AlertDialog.Builder(MIDlet.androidActivity).setCancelable(false);
    	
    	// False makes any Retry button rerun checkAccess instead of opening Market.
    	midlet.showPurchase = false;
		switch(errorCode){
		// These first three codes get a message only, with no buttons and no key or cancel
		// listeners.
		case INVALID_PUBLIC_KEY: dialog.setMessage("Supplied public key is invalid"); break;
		case MISSING_PERMISSION: dialog.setMessage("App must request com.android.vending.CHECK_LICENSE permission"); break;
		case CHECK_IN_PROGRESS: dialog.setMessage("A previous check request is already in progress.  Only one check is allowed at a time"); break;
		// These three cases offer only Exit; back or search also ends the app.
		case INVALID_PACKAGE_NAME:
			dialog.setMessage("Package is not installed")
			.setNegativeButton("Exit", new ExitListener(midlet))
			.setCancelable(false)
		    .setOnCancelListener(new CancelListener(midlet))
		    .setOnKeyListener(new BackKeyListener(midlet));
			break;
		case NON_MATCHING_UID: 
			dialog.setMessage("Requested for a package that is not the current app")
			.setNegativeButton("Exit", new ExitListener(midlet))
			.setCancelable(false)
		    .setOnCancelListener(new CancelListener(midlet))
		    .setOnKeyListener(new BackKeyListener(midlet));
			break;
		case NOT_MARKET_MANAGED: 
			dialog.setMessage("Market does not know about the package")
			.setNegativeButton("Exit", new ExitListener(midlet))
			.setCancelable(false)
		    .setOnCancelListener(new CancelListener(midlet))
		    .setOnKeyListener(new BackKeyListener(midlet));
			break;
		// Connection and server failures add Retry, which reruns the check because showPurchase
		// was just cleared.
		case CONTACTING_SERVER: 
			dialog.setMessage("Connection failed.")
			.setCancelable(false)
			.setPositiveButton("Retry", new PurchaseOrRetryListener(midlet))
			.setNegativeButton("Exit", new ExitListener(midlet))
			.setOnCancelListener(new CancelListener(midlet))
			.setOnKeyListener(new BackKeyListener(midlet));
			break;
		case SERVER_FAILURE: 
			dialog.setMessage("Server failure.")
			.setCancelable(false)
			.setPositiveButton("Retry", new PurchaseOrRetryListener(midlet))
			.setNegativeButton("Exit", new ExitListener(midlet))
			.setOnCancelListener(new CancelListener(midlet))
			.setOnKeyListener(new BackKeyListener(midlet));
			break;
		// For any other code, the dialog is shown with neither a message nor buttons.
		default:
			break;
		}
    	dialog.show();
    }

}
