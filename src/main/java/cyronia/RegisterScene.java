/*
 * Builds and runs the registration form, laid out like the login scene: labels and four text
 * fields for user name, password, password confirmation and e-mail, plus a switch button, all on
 * one panel inside a Desktop. Input is routed to the desktop and to Softkeys. eventCallback either
 * validates the form and sends the registration through NetworkGameController, or sets terminate
 * and exitCode for the caller. Each frame, update moves the panel by the keyboard offset when the
 * inherited updatePanelPosition flag allows it.
 */
package cyronia;

import gui.Component;
import gui.Desktop;
import gui.EventListener;
import gui.Label;
import gui.MenuWindowGui;
import gui.Panel;
import gui.TextField;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.JeopardyCanvas;
import jeopardy2010.Resources;
import jeopardy2010.SceneWithKeyboard;
import jeopardy2010.Softkeys;
import jeopardy2010.customgui.SwitchButton;

import network.NetworkGameController;

public class RegisterScene extends SceneWithKeyboard implements EventListener{
    public static final int EXIT_CODE_BACK = 0;
    public static final int EXIT_CODE_SWITCH = 1;

    private Desktop desktop;
    private Panel desktopPanel;
    /* GUI elements */
    private Label userLabel;
    private Label passLabel;
    private Label confirmLabel;
    private Label emailLabel;
    private TextField userInput;
    private TextField passInput;
    private TextField confirmInput;
    private TextField emailInput;
    private SwitchButton switchButton;

    public RegisterScene(){
        name = "RegisterScene";

        desktop = new Desktop();
        desktopPanel = new Panel(JeopardyCanvas.canvasWidth, JeopardyCanvas.canvasHeight);
        desktopPanel.setPosition(0, 0);
        desktop.addPanel(desktopPanel);

        userLabel = new Label(
                Resources.fontText, JeopardyCanvas.texts.get(358),
                MenuWindowGui.regUserNameLabel.x, MenuWindowGui.regUserNameLabel.y,
                MenuWindowGui.regUserNameLabel.w, MenuWindowGui.regUserNameLabel.h);
        userLabel.setAlignment(6);
        desktopPanel.addComponent(userLabel);

        passLabel = new Label(
                Resources.fontText, JeopardyCanvas.texts.get(359),
                MenuWindowGui.regPasswordLabel.x, MenuWindowGui.regPasswordLabel.y,
                MenuWindowGui.regPasswordLabel.w, MenuWindowGui.regPasswordLabel.h);
        passLabel.setAlignment(6);
        desktopPanel.addComponent(passLabel);

        confirmLabel = new Label(
                Resources.fontText, JeopardyCanvas.texts.get(365),
                MenuWindowGui.regConfirmPassLabel.x, MenuWindowGui.regConfirmPassLabel.y,
                MenuWindowGui.regConfirmPassLabel.w, MenuWindowGui.regConfirmPassLabel.h);
        confirmLabel.setAlignment(6);
        desktopPanel.addComponent(confirmLabel);

        emailLabel = new Label(
                Resources.fontText, JeopardyCanvas.texts.get(364),
                MenuWindowGui.regEmailLabel.x, MenuWindowGui.regEmailLabel.y,
                MenuWindowGui.regEmailLabel.w, MenuWindowGui.regEmailLabel.h);
        emailLabel.setAlignment(6);
        desktopPanel.addComponent(emailLabel);

        userInput = new TextField(
                Resources.fontWhiteBig, 0, MenuWindowGui.regUsetNameEdit.x,
                MenuWindowGui.regUsetNameEdit.y, MenuWindowGui.regUsetNameEdit.w,
                MenuWindowGui.regUsetNameEdit.h
        );
        // Caps of 11, 16 and 64 characters on these fields pair with validator minimums of 4, 4
        // and 5 that are checked on submit.
        userInput.setMaximumCharacterLength(11);
        desktopPanel.addComponent(userInput);

        passInput = new TextField(
                Resources.fontWhiteBig, 0, MenuWindowGui.regPasswordEdit.x,
                MenuWindowGui.regPasswordEdit.y, MenuWindowGui.regPasswordEdit.w,
                MenuWindowGui.regPasswordEdit.h
        );
        passInput.setPassword(true);
        passInput.setMaximumCharacterLength(16);
        desktopPanel.addComponent(passInput);

        confirmInput = new TextField(
                Resources.fontWhiteBig, 0, MenuWindowGui.regConfirmPassEdit.x,
                MenuWindowGui.regConfirmPassEdit.y, MenuWindowGui.regConfirmPassEdit.w,
                MenuWindowGui.regConfirmPassEdit.h
        );
        confirmInput.setPassword(true);
        confirmInput.setMaximumCharacterLength(16);
        desktopPanel.addComponent(confirmInput);

        emailInput = new TextField(
                Resources.fontWhiteBig, 0, MenuWindowGui.regEmailEdit.x,
                MenuWindowGui.regEmailEdit.y, MenuWindowGui.regEmailEdit.w,
                MenuWindowGui.regEmailEdit.h
        );
        emailInput.setMaximumCharacterLength(64);
        desktopPanel.addComponent(emailInput);

        switchButton = new SwitchButton(
                MenuWindowGui.switchButton.x, MenuWindowGui.switchButton.y, MenuWindowGui.switchButton.w,
                JeopardyCanvas.texts.get(360),
                JeopardyCanvas.texts.get(361)
        );
        switchButton.setListener(this);
        // Starts the switch in the same state that showNotify restores; eventCallback exits only
        // once the switch becomes left-switched.
        switchButton.switchButton(false);
        desktopPanel.addComponent(switchButton);

        // shift the scene so the e-mail field stays visible above the keyboard
        int shift = MenuWindowGui.regEmailEdit.y + (
                MenuWindowGui.regEmailEdit.h << 1) -
                (JeopardyCanvas.canvasHeight - 180);
        // Example: an e-mail field y of 250, a height of 30 and a canvas height of 320 give 250 +
        // 60 - 140 = 170. When the field already fits, the result is negative and is clamped to 0.
        setShift(shift < 0 ? 0 : shift);
    }

    @Override
    public void changeKeyboardStatus(boolean status) {
        super.changeKeyboardStatus(status);
        // When the keyboard closes, all four fields lose focus so none is left focused while it is
        // hidden.
        if(!status){
           confirmInput.setFocus(false);
           emailInput.setFocus(false);
           passInput.setFocus(false);
           userInput.setFocus(false);
        }
    }

    @Override
    public void eventCallback(Component component, int eventType) {
        // Tag -101 leaves with EXIT_CODE_BACK and tag -100 submits; no other tag is handled, and
        // only the switch button is matched by identity.
        if(component.tag == -101){
            terminate = true;
            exitCode = EXIT_CODE_BACK;
        }else if(component.tag == -100){
            // Checks stop at the first failure, in the order name, password length, match, e-mail.
            // A short password reports text 280 before any mismatch is checked, while passwords
            // "abcd" and "abce" pass the length check and report text 367.
            if(!NetworkValidator.isValidUserName(userInput.getValue())){
                JeopardyCanvas.instance.showMessage(JeopardyCanvas.texts.get(279));
            }else if(!NetworkValidator.isValidPassword(passInput.getValue())){
                JeopardyCanvas.instance.showMessage(JeopardyCanvas.texts.get(280));
            }else if(passInput.getValue().compareTo(confirmInput.getValue()) != 0){
                JeopardyCanvas.instance.showMessage(JeopardyCanvas.texts.get(367));
            }else if(!NetworkValidator.isValidEmail(emailInput.getValue())){
                JeopardyCanvas.instance.showMessage(JeopardyCanvas.texts.get(281));
            }else{
                // Sent only after all four checks pass; the scene stays open because terminate is
                // not set.
                NetworkGameController.sendRegister(userInput.getValue(), passInput.getValue(), emailInput.getValue());
            }
        }else if(component.equals(switchButton)){
            // This is the opposite test from LoginScene: here the switch must become
            // left-switched, because showNotify resets it with switchButton(false).
            if(switchButton.isLeftSwitched()){
                terminate = true;
                exitCode = EXIT_CODE_SWITCH;
            }
        }
    }

    @Override
    public void handlePointerClicked(int x, int y) {
        // Each pointer event goes to the desktop and then to the softkeys, with 2 for a click, 1
        // for a press and 0 for a release.
        desktop.handlePointer(x, y, 2);
        Softkeys.sendPointerEventToSoftkeys(x, y, 2);
    }

    @Override
    public void handlePointerPressed(int x, int y) {
        desktop.handlePointer(x, y, 1);
        Softkeys.sendPointerEventToSoftkeys(x, y, 1);
    }

    @Override
    public void handlePointerReleased(int x, int y) {
        desktop.handlePointer(x, y, 0);
        Softkeys.sendPointerEventToSoftkeys(x, y, 0);
    }

    @Override
    public void keyPressed(int keyType) {
        desktop.handleKey(keyType, 2);
    }

    @Override
    public void paint(Graphics g){
        // Background, header, form frame and softkeys follow the keyboard offset. The translation
        // is reversed before the desktop paints, because the panel already carries that offset
        // from update.
        g.translate(0, getKeyboardOffset());
        Resources.paintMainMenuBackground(g);
        Resources.drawHeader(g);
        MenuWindowGui.drawRegisterGui(g);
        Softkeys.paintSoftkeys(g);

        g.translate(0, -getKeyboardOffset());
        desktop.paint(g);
    }

    public void reset(){
        // Clears the keyboard offset and all four fields, including the confirmation and e-mail
        // fields.
        resetOffset();
        userInput.clear();
        passInput.clear();
        confirmInput.clear();
        emailInput.clear();
    }

    @Override
    public void showNotify() {
        super.showNotify();
        if(desktop != null){
            desktop.componentSetFullRepaint();
        }
        Softkeys.componentSetFullRepaint();

        // The left softkey shows text 361 where LoginScene shows 360; this scene is the listener,
        // so softkey events land in eventCallback.
        Softkeys.setSoftkey(
                JeopardyCanvas.texts.get(361),
                JeopardyCanvas.texts.get(3),
                Softkeys.STANDARD_LEFT_SOFTKEY_X, Softkeys.STANDARD_RIGHT_SOFTKEY_X,
                Softkeys.STANDARD_SOFTKEY_OFFSET);
        Softkeys.setSoftkeyListener(this);

        // Each time the scene is shown, the panel returns to the top and the switch is reset, so
        // no leftover offset or switch state carries over.
        desktopPanel.setPosition(0, 0);
        switchButton.switchButton(false);
    }

    @Override
    public void update(int delta) {
        super.update(delta);
        // Unlike in LoginScene, the panel follows the keyboard offset only while the inherited
        // flag is set; otherwise it keeps its last position while the desktop still updates.
        if(updatePanelPosition){
            desktopPanel.setPosition(desktopPanel.x, getKeyboardOffset());
        }
        desktop.update(delta);
    }

}
