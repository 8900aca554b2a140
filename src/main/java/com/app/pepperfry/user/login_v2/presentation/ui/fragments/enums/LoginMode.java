package com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums;

/**
 * How the flow runs: mobile, email or social, and sign-in or sign-up.
 */
public enum LoginMode {

    MOBILE_SIGNIN,
    MOBILE_SIGNUP,
    EMAIL_SIGNIN,
    EMAIL_SIGNUP,
    MOBILE_VALIDATION_ONLY,
    SOCIAL_SIGNIN_SIGNUP,
    // The modes the sign-in sheet is opened in: from a screen, home, the wishlist, checkout,
    // basic info or the profile.
    SIGN_IN_SIGNUP,
    SIGN_IN_SIGNUP_HOME,
    SIGN_IN_SIGNUP_FAV,
    CHECKOUT,
    BASIC_INFO,
    PROFILE
}
