/*
 * Pairs a login form field with a string resource id for its text; a new state starts with
 * R.string.clear_text, and both public fields stay mutable.
 */
package com.app.pepperfry.user.login;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;

/**
 *  View-field state.
 */
public final class LoginFieldState {

    public LoginField field;
    public int textResId;

    public final void setField(LoginField field) {
        b.m(field, "<set-?>");
        this.field = field;
    }

    public LoginFieldState(LoginField field) {
        b.m(field, "field");
        int clearText = R.string.clear_text;

        this.field = field;
        this.textResId = clearText;
    }
}
