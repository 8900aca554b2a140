/*
 * Receiver for a dialog's outcome: one method for confirm, one for cancel.
 */
package com.app.pepperfry.user.account.presenter;

public interface DialogCallback {

    void onConfirm();
    void onCancel();
}
