/*
 * Five no-argument callbacks an implementer supplies for login, logout and dialog cancel, success
 * or error.
 */
package facebook;

public interface FacebookListener {
    void OnFacebookLogin();

    void OnFacebookLogout();

    void OnFacebookDialogCancel();

    void OnFacebookDialogSucceed();

    void OnFacebookDialogError();
}
