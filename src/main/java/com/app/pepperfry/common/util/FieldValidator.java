package com.app.pepperfry.common.util;

import android.content.res.ColorStateList;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

/** Checks of form input: patterns, pincodes, passwords and address lines. */
public final class FieldValidator {
    private static final String PINCODE = "^[1-9][0-9]{5}$";
    private static final String SIX_DIGITS = "^[0-9]{6}$";
    /** Letters, digits, spaces and the usual address punctuation. */
    private static final String ADDRESS = "^[a-zA-Z0-9\\s,./#()&'\\-:;]+$";
    private static final int MIN_PASSWORD_LENGTH = 6;

    public static boolean matches(String pattern, CharSequence value) {
        return value != null && Pattern.compile(pattern).matcher(value).matches();
    }

    public static boolean matchesPattern(String pattern, CharSequence value) {
        return matches(pattern, value);
    }

    /** Six digits, not starting with 0. */
    public static boolean isValidPincode(String pincode) {
        return matches(PINCODE, pincode);
    }

    /** Six digits. */
    public static boolean isValid(String value) {
        return matches(SIX_DIGITS, value);
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.trim().length() >= MIN_PASSWORD_LENGTH;
    }

    public static boolean isValidAddress(String address) {
        return matches(ADDRESS, address);
    }

    /** Checks the field's trimmed text against the pattern, showing the error on the layout when it fails. */
    public static boolean validate(EditText field, TextInputLayout layout, String error, String pattern) {
        String text = field.getText() == null ? "" : field.getText().toString().trim();
        boolean valid = matches(pattern, text);
        if (valid) {
            layout.setErrorEnabled(false);
        } else {
            layout.setError(error);
        }
        return valid;
    }

    public static void setTintColor(EditText field, int color) {
        ViewCompat.setBackgroundTintList(field, ColorStateList.valueOf(color));
    }
}
