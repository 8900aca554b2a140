/*
 * Callback with one no-argument method, onDismiss, for implementers to run.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.callbacks;

public interface DismissListener {
    void onDismiss();
}
