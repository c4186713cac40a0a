package com.calromex.s3dsoft.Language_Preference;

/**
 * The labels of the language reply that screens read before the full label set is stored.
 */
public class LanguageLabels {

    /**
     * No field is set in this class, so a getter returns null for any field that was left unset
     * where the object was filled.
     */
    private String LanguageDate;
    private String Signin;
    private String Signup;
    private String Username;
    private String Password;
    private String Remember_me;
    private String Forgot_Password;

    public String getLanguageDate() {
        return LanguageDate;
    }

    public String getSignin() {
        return Signin;
    }

    public String getSignup() {
        return Signup;
    }

    public String getUsername() {
        return Username;
    }

    public String getPassword() {
        return Password;
    }

    public String getRemember_me() {
        return Remember_me;
    }

    public String getForgot_Password() {
        return Forgot_Password;
    }
}
