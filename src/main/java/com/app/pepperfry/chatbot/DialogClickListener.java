/*
 * Dialog button handler with two behaviors picked by kind: closing the chat bubble, or leaving the
 * checkout payment screen.
 */
package com.app.pepperfry.chatbot;

import android.content.DialogInterface;

import com.app.pepperfry.checkoutNew.fragment.CheckoutBaseFragment;
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment;
import com.app.pepperfry.common.util.PreferenceUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ChatbotCallback callback = (ChatbotCallback) this.target;
                // The close time is saved before the null check, so it is recorded even when no
                // callback was given.
                PreferenceUtils.putLong("chatbot_close_time", System.currentTimeMillis());
                if (callback != null) {
                    callback.onDismiss();
                    return;
                }
                return;
            default:
                CheckoutBaseFragment fragment = (CheckoutPaymentFragment) this.target;
                ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
                ch.qos.logback.core.pattern.util.b.m(dialogInterface, "dialog");
                // The dialog is dismissed before the delayed back navigation starts.
                dialogInterface.dismiss();
                fragment.navigateBackDelayed();
                return;
        }
    }
}
