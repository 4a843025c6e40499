/*
 * Builds and runs the login form: the constructor lays out labels, a user-name field, a masked
 * password field, a switch button, two check boxes and a forgot-password button on one panel
 * inside a Desktop, placed at positions from MenuWindowGui. Pointer and key input go to the
 * desktop, and pointer input also goes to Softkeys. Component callbacks arrive in eventCallback,
 * which either submits the login through NetworkGameController or sets terminate and exitCode for
 * the caller. The two check boxes read and write static flags on NetworkGameController, and
 * showNotify reads them back each time the scene is shown. Each frame, update moves the panel by
 * the keyboard offset before the desktop updates.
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
import jeopardy2010.customgui.CheckButton;
import jeopardy2010.customgui.GobButton;
import jeopardy2010.customgui.SwitchButton;

import network.NetworkGameController;

public class LoginScene extends SceneWithKeyboard implements EventListener{
    public static final int EXIT_CODE_BACK = 0;
    public static final int EXIT_CODE_SWITCH = 1;
    public static final int EXIT_CODE_LOGGED_IN = 2;

    /**
     * Owns the single panel; every input and paint call that reaches the components is routed
     * through it.
     */
    private Desktop desktop;
    private Panel desktopPanel;
    /* GUI elements */
    private Label userLabel;
    private Label passLabel;
    private Label rememberPassLabel;
    private Label loginAtStartupLabel;
    private TextField userInput;
    private TextField passInput;
    private SwitchButton switchButton;
    private CheckButton rememberPassButton;
    private CheckButton loginAtStartUpButton;
    private GobButton forgotPassword;

    public LoginScene(){
        name = "LoginScene";

        desktop = new Desktop();
        desktopPanel = new Panel(JeopardyCanvas.canvasWidth, JeopardyCanvas.canvasHeight);
        desktopPanel.setPosition(0, 0);
        desktop.addPanel(desktopPanel);

        userLabel = new Label(
                Resources.fontText, JeopardyCanvas.texts.get(358),
                MenuWindowGui.loginUserNameLabel.x, MenuWindowGui.loginUserNameLabel.y,
                MenuWindowGui.loginUserNameLabel.w, MenuWindowGui.loginUserNameLabel.h);
        userLabel.setAlignment(6);
        desktopPanel.addComponent(userLabel);

        passLabel = new Label(
                Resources.fontText, JeopardyCanvas.texts.get(359),
                MenuWindowGui.loginPasswordLabel.x, MenuWindowGui.loginPasswordLabel.y,
                MenuWindowGui.loginPasswordLabel.w, MenuWindowGui.loginPasswordLabel.h);
        passLabel.setAlignment(6);
        desktopPanel.addComponent(passLabel);

        rememberPassLabel = new Label(
                Resources.fontText, JeopardyCanvas.texts.get(362),
                MenuWindowGui.loginRemembarPass.x, MenuWindowGui.loginRemembarPass.y,
                MenuWindowGui.loginRemembarPass.w, MenuWindowGui.loginRemembarPass.h);
        rememberPassLabel.setAlignment(6);
        desktopPanel.addComponent(rememberPassLabel);

        loginAtStartupLabel = new Label(
                Resources.fontText, JeopardyCanvas.texts.get(363),
                MenuWindowGui.loginLogInAtStartUp.x, MenuWindowGui.loginLogInAtStartUp.y,
                MenuWindowGui.loginLogInAtStartUp.w, MenuWindowGui.loginLogInAtStartUp.h);
        loginAtStartupLabel.setAlignment(6);
        desktopPanel.addComponent(loginAtStartupLabel);

        userInput = new TextField(
                Resources.fontWhiteBig, 0, MenuWindowGui.loginUserNameEdit.x,
                MenuWindowGui.loginUserNameEdit.y, MenuWindowGui.loginUserNameEdit.w,
                MenuWindowGui.loginUserNameEdit.h
        );
        // The field is capped at 11 characters, and NetworkValidator separately requires at least
        // 4 before a login is sent.
        userInput.setMaximumCharacterLength(11);
        desktopPanel.addComponent(userInput);

        passInput = new TextField(
                Resources.fontWhiteBig, 0, MenuWindowGui.loginPasswordEdit.x,
                MenuWindowGui.loginPasswordEdit.y, MenuWindowGui.loginPasswordEdit.w,
                MenuWindowGui.loginPasswordEdit.h
        );
        passInput.setPassword(true);
        passInput.setMaximumCharacterLength(16);
        desktopPanel.addComponent(passInput);

        switchButton = new SwitchButton(
                MenuWindowGui.switchButton.x, MenuWindowGui.switchButton.y, MenuWindowGui.switchButton.w,
                JeopardyCanvas.texts.get(360),
                JeopardyCanvas.texts.get(361)
        );
        switchButton.setListener(this);
        desktopPanel.addComponent(switchButton);

        rememberPassButton = new CheckButton(
                MenuWindowGui.loginRememberButton.x, MenuWindowGui.loginRememberButton.y
        );
        rememberPassButton.setListener(this);
        // The initial check state mirrors the shared flag, and eventCallback keeps the flag in
        // step with later toggles.
        if(NetworkGameController.rememberPassword){
            rememberPassButton.switchButton(true);
        }
        desktopPanel.addComponent(rememberPassButton);

        loginAtStartUpButton = new CheckButton(
                MenuWindowGui.loginLogInAtStartUpButton.x, MenuWindowGui.loginLogInAtStartUpButton.y
        );
        loginAtStartUpButton.setListener(this);
        if(NetworkGameController.smLoginAuto){
            loginAtStartUpButton.switchButton(true);
        }
        desktopPanel.addComponent(loginAtStartUpButton);

        // Places the forgot-password button four fifths of the way across the password label, on
        // the label's row; with x 10 and width 100 it lands at 10 + 400 / 5 = 90. Multiplying
        // before dividing keeps the integer fraction from truncating early.
        int forgotX = MenuWindowGui.loginPasswordLabel.x + MenuWindowGui.loginPasswordLabel.w * 4 / 5;
        forgotPassword = new GobButton(
                MenuWindowGui.getGobForgotPassOff(), MenuWindowGui.getGobForgotPassOn(),
                forgotX, MenuWindowGui.loginPasswordLabel.y);
        forgotPassword.setListener(this);
        desktopPanel.addComponent(forgotPassword);

        // shift the scene so the remember button stays visible above the keyboard
        int shift = MenuWindowGui.loginRememberButton.y + (
                MenuWindowGui.loginRememberButton.h << 1) -
                (JeopardyCanvas.canvasHeight - 180);
        // Worked example: a remember-button y of 300, a height of 20 and a canvas height of 400
        // give 300 + 40 - 220 = 120. When the button already sits high enough the result is
        // negative and is clamped to 0.
        setShift(shift < 0 ? 0 : shift);
    }

    @Override
    public void changeKeyboardStatus(boolean status) {
        // The superclass updates the keyboard state first; when the keyboard closes, both fields
        // lose focus so no field is left focused while it is hidden.
        super.changeKeyboardStatus(status);
        if(!status){
            passInput.setFocus(false);
            userInput.setFocus(false);
        }
    }

    @Override
    public void eventCallback(Component component, int eventType) {
        if(component.tag == -101){
            terminate = true;
            exitCode = EXIT_CODE_BACK;
        }else if(component.tag == -100){
            // Checks run in order and stop at the first failure, so only one message shows; a
            // 3-character name reports text 279 even if the password is also short.
            if(!NetworkValidator.isValidUserName(userInput.getValue())){
                JeopardyCanvas.instance.showMessage(
                        JeopardyCanvas.texts.get(279));
            }else if(!NetworkValidator.isValidPassword(passInput.getValue())){
                JeopardyCanvas.instance.showMessage(
                        JeopardyCanvas.texts.get(280));
            }else{
                // The remember flag is sent along with the credentials; the scene stays open here
                // because terminate is not set.
                NetworkGameController.sendLogIn(userInput.getValue(), passInput.getValue(),
                        rememberPassButton.isChecked());
            }
        }else if(component.equals(switchButton)){
            // showNotify puts the switch back with switchButton(true); only a callback that finds
            // it not left-switched ends the scene.
            if(!switchButton.isLeftSwitched()){
                terminate = true;
                exitCode = EXIT_CODE_SWITCH;
            }
        }else if(component.equals(forgotPassword)){
            terminate = true;
            // This exit code lies outside the three named constants and is distinct from each of
            // them.
            exitCode = 10;
        }else if(component.equals(rememberPassButton)){
            // Writes the new state straight into the shared flag that the constructor and
            // showNotify read.
            NetworkGameController.rememberPassword = rememberPassButton.isChecked();
        }else if(component.equals(loginAtStartUpButton)){
            NetworkGameController.smLoginAuto = loginAtStartUpButton.isChecked();
        }
    }

    @Override
    public void handlePointerClicked(int x, int y) {
        // Desktop and softkeys both receive each pointer event; the third argument is 2 for a
        // click, 1 for a press and 0 for a release, the same mapping the other two handlers use.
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
        // Key presses go only to the desktop, always with 2 as the second argument.
        desktop.handleKey(keyType, 2);
    }

    @Override
    public void paint(Graphics g){
        // Background, header, login frame and softkeys are drawn shifted by the keyboard offset.
        g.translate(0, getKeyboardOffset());
        Resources.paintMainMenuBackground(g);
        Resources.drawHeader(g);
        MenuWindowGui.drawLoginGui(g);
        Softkeys.paintSoftkeys(g);

        // The translation is undone before the desktop paints because update already moved
        // desktopPanel by the same offset; painting it translated would apply the shift twice.
        g.translate(0, -getKeyboardOffset());
        desktop.paint(g);
    }

    public void reset(){
        // Clears the keyboard offset and both fields; the check boxes and their shared flags are
        // left as they are.
        resetOffset();
        userInput.clear();
        passInput.clear();
    }

    @Override
    public void showNotify() {
        super.showNotify();
        if(desktop != null){
            desktop.componentSetFullRepaint();
        }
        Softkeys.componentSetFullRepaint();

        // This scene is set as the softkey listener, so softkey events reach eventCallback
        // alongside component events.
        Softkeys.setSoftkey(
                JeopardyCanvas.texts.get(360),
                JeopardyCanvas.texts.get(3),
                Softkeys.STANDARD_LEFT_SOFTKEY_X, Softkeys.STANDARD_RIGHT_SOFTKEY_X,
                Softkeys.STANDARD_SOFTKEY_OFFSET);
        Softkeys.setSoftkeyListener(this);

        // Saved credentials refill both fields only when the remember flag is set. A box is
        // switched on here but never switched off, so a false flag leaves its current state alone.
        if(NetworkGameController.rememberPassword){
            userInput.setText(NetworkGameController.userName);
            passInput.setText(NetworkGameController.password);
            rememberPassButton.switchButton(true);
        }
        if(NetworkGameController.smLoginAuto){
            loginAtStartUpButton.switchButton(true);
        }
        // The panel and the switch return to their starting state each time the scene is shown,
        // undoing any offset or switch position left from before.
        desktopPanel.setPosition(0, 0);
        switchButton.switchButton(true);
    }

    @Override
    public void update(int delta) {
        // super.update runs first so that getKeyboardOffset is current; the panel keeps its x and
        // takes the offset as its y before the desktop updates.
        super.update(delta);
        desktopPanel.setPosition(desktopPanel.x, getKeyboardOffset());
        desktop.update(delta);
    }
}
