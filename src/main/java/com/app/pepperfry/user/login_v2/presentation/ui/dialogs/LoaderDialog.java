/*
 * Two-method contract for showing and dismissing a loading indicator, implemented by
 * WaitingDialog.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.dialogs;

public interface LoaderDialog {
    void show();
    void dismiss();
}
