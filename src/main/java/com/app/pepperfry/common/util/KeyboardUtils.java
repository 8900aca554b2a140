/*
 * Static keyboard helpers: hide just calls hideKeyboard, which passes the activity unchanged to a
 * single delegate method.
 */
package com.app.pepperfry.common.util;

import android.app.Activity;

/** Hides the soft keyboard. */
public final class KeyboardUtils {
    public static void hideKeyboard(Activity activity) {
        ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity);
    }

    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }
}
