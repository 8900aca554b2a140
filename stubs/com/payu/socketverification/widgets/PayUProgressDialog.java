package com.payu.socketverification.widgets;

import android.app.ProgressDialog;
import android.content.Context;

/** Stand-in for the PayU SDK's progress dialog (a plain progress dialog). */
public class PayUProgressDialog extends ProgressDialog {
    public PayUProgressDialog(Context context, Object dialogSettings) { super(context); }

    /** Takes the look from the host (the plain dialog already does). */
    public void setPayUDialogSettings(Context context) { setMessage(null); }
}
