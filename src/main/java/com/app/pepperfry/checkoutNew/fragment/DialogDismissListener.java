/*
 * A shared, stateless click listener that dismisses whichever dialog it is attached to, whichever
 * button was pressed. It holds no fields, so the single INSTANCE can serve every dialog.
 */
package com.app.pepperfry.checkoutNew.fragment;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ch.qos.logback.core.pattern.util.b.m(dialog, "dialog");
        dialog.dismiss();
    }
}
