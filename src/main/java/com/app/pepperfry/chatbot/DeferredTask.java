/*
 * Runnable that bundles several unrelated deferred actions, chosen by kind, each acting on its
 * target object. Kind 0 finishes the chat bubble hide started by ChatbotManager.toggleBubble.
 * Kinds 1 and 2 act on fragment views and state, and any other kind acts on a Bank fragment.
 */
package com.app.pepperfry.chatbot;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.pepperfry.R;
import com.app.pepperfry.checkoutAddress.fragment.AddNewAddressFragment;
import com.app.pepperfry.clip.fragment.ClipFragment;
import com.app.pepperfry.databinding.AddressFormBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.facebook.drawee.view.SimpleDraweeView;
import com.payu.custombrowser.Bank;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The target must be of the type its kind expects, or the cast in run throws
     * ClassCastException.
     */
    public DeferredTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Runs 4100 ms after a hide request unless a later show cancels it; it hides the
                // bubble and shows a long toast with the chatbot_miss_me string.
                View simpleDraweeView = (SimpleDraweeView) this.target;
                ch.qos.logback.core.pattern.util.b.m(simpleDraweeView, "$bot");
                ViewExtensionsKt.hide(simpleDraweeView);
                android.widget.Toast.makeText(simpleDraweeView.getContext(), R.string.chatbot_miss_me, android.widget.Toast.LENGTH_LONG).show();
                return;
            case 1:
                AddNewAddressFragment addressFragment = (AddNewAddressFragment) this.target;
                ch.qos.logback.core.pattern.util.b.m(addressFragment, "this$0");
                AddressFormBinding binding = addressFragment.binding;
                // A missing binding ends in an exception rather than a silent skip.
                if (binding == null) {
                    ch.qos.logback.core.pattern.util.b.w("binding");
                    throw null;
                }
                ConstraintLayout clTransparentView = (ConstraintLayout) binding.clTransparent.clTransparentView;
                ch.qos.logback.core.pattern.util.b.l(clTransparentView, "binding.clTransparent.clTransparentView");
                ViewExtensionsKt.setBackgroundOrDefault(clTransparentView, 0, 3);
                return;
            case 2:
                ClipFragment clipFragment = (ClipFragment) this.target;
                ch.qos.logback.core.pattern.util.b.m(clipFragment, "this$0");
                // categoryChanged is cleared only after the list has been scrolled to the top.
                clipFragment.scrollListToTop();
                clipFragment.categoryChanged = false;
                return;
            default:
                Bank bank = (Bank) this.target;
                String version = Bank.Version;
                Activity activity = bank.b_3;
                // Acts only while the fragment is attached: its activity exists and is not
                // finishing, and the fragment is added and not being removed, so a task that fires
                // after the screen has closed does nothing.
                if (activity != null && !activity.isFinishing() && !bank.isRemoving() && bank.isAdded()) {
                    bank.I.setVisibility(View.GONE);
                    bank.H = 0;
                }
                return;
        }
    }
}
