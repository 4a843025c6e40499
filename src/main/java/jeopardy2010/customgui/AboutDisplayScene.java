/*
 * Text screen that adds one softkey button to the inherited content and ends the scene through the
 * shared exitCode and terminate fields. Whoever runs the scene can then read exitCode to tell the
 * back path (0) from the policy path (1).
 */
package jeopardy2010.customgui;

import gui.Button;
import gui.Component;

import jeopardy2010.JeopardyCanvas;
import jeopardy2010.Resources;
import jeopardy2010.Softkeys;
import jeopardy2010.TextDisplayScene;

public class AboutDisplayScene extends TextDisplayScene
{
	public static final int EXIT_CODE_BACK = 0;
	public static final int EXIT_CODE_POLICY = 1;
	
	private Button policyButton;
	public AboutDisplayScene()
	{
		screenTitle = JeopardyCanvas.texts.get(21);
		int leftSoftkeyX = Softkeys.STANDARD_LEFT_SOFTKEY_X;
		int softkeyOffset = Softkeys.STANDARD_SOFTKEY_OFFSET;
		policyButton = new SoftkeyButton(Resources.fontGui, JeopardyCanvas.texts.get(238), leftSoftkeyX, softkeyOffset, Softkeys.getSoftkeyWidth(10), Softkeys.getSoftkeyHeight(10));
		policyButton.setListener(this);
		desktopPanel.addComponent(policyButton);
		
		title = JeopardyCanvas.texts.get(21);
	}	
	
	@Override
	public void eventCallback( Component source, int eventCode )
	{
		// Any component tagged -101 counts as back. It is checked before the policy button, so
		// that tag wins if both tests would match.
		if ( source.tag == -101 ) {
			exitCode = EXIT_CODE_BACK;
			terminate = true;
		} else if ( source == policyButton ) {
			exitCode = EXIT_CODE_POLICY;
			terminate = true;
		}
	}
}
