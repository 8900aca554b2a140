/*
 * Steps of the login flow, passed with a Bundle to LoginFlowListener.onStepChanged.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums;

public enum LoginStep {

    SIGN_IN_SIGN_UP,
    COMPLETE_SIGN_UP,
    OTP_VALIDATION,
    RESOLVE_MULTIPLE_EMAIL,
    ADD_MOBILE,
    TERMS_AND_CONDITION,
    GET_HELP,
    DISMISS
}
