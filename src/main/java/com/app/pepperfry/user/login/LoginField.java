package com.app.pepperfry.user.login;

/**
 * Enum that represents the field in the login form.
 */
public enum LoginField {
    /**
     * One constant per form input; LoginFieldState pairs one with a text resource.
     */
    EMAIL,
    PASSWORD,
    N_PASSWORD,
    C_PASSWORD,
    F_NAME,
    L_NAME,
    MOBILE,
    U_NAME,
    NAME,
    OTP,
    PINCODE,
    CITY,
    STATE,
    GENDER,
    YOE,
    INSTA_HANDLE,
    NUM_OF_FOLLOWERS,
    CATEGORY
}
