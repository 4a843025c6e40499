/*
 * Static length checks on form input: each method rejects null and accepts a string whose length
 * meets a minimum, which is 4 for user names and passwords, 5 for e-mail and 1 for game names.
 */
package cyronia;

public class NetworkValidator {

    public static boolean isValidUserName(String userName){
        return userName != null && userName.length() >= 4;
    }

    public static boolean isValidPassword(String password){
        return password != null && password.length() >= 4;
    }

    public static boolean isValidEmail(String email){
        return email != null && email.length() >= 5;
    }

    public static boolean isValidGameName(String gameName){
        return gameName != null && gameName.length() >= 1;
    }
}
