package com.pellavan.artit.utils.app;

/**
 * User-facing texts shown by the screens. Internal settings live in ConstantsInternal.
 */
public class Constants {

    public static String NewVersion = "New version available";
    public static String NewVersionMessage = "A new version of the app is available. Please update to continue.";
    public static String Update = "Update";
    public static String Later = "Later";

    public static String Login = "Login";
    public static String Explore = "Explore";

    public static String PleaseclickBACKagaintoexit = "Please click BACK again to exit";

    /**
     * A MessageFormat pattern: {0} is replaced by the link text, TermsAndCondition2, which must
     * appear unchanged in the rendered text. MessageFormat drops single quotes, so none are used.
     */
    public static String TermsConditionAndPrivacyPolicy = "By registering, you agree to the {0} and the privacy policy.";
    public static String TermsAndCondition2 = "Terms and Conditions";
}
