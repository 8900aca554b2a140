/*
 * Routes a click to one of six actions picked by the kind fixed at construction, casting the
 * stored target to the type that kind expects. A target of another type makes the cast throw
 * ClassCastException at click time, so each creator must pair kind and target correctly. Kind 4
 * ignores the target, and every kind from 5 upward falls into the default branch.
 */
package com.app.pepperfry.cart.fragment.creditbreakup;

import android.view.View;

import androidx.appcompat.view.f;

import com.app.pepperfry.chatbot.ChatbotManager;
import com.app.pepperfry.checkoutNew.adapter.CheckoutDelegateAdapter;
import com.app.pepperfry.checkoutNew.fragment.BinValidationFragment;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.selection_pages.model.PromoBannerModel;
import com.app.pepperfry.studio.models.StudioItemModel;
import com.app.pepperfry.wallet.model.WalletMainModel;
import com.facebook.login.j;

import java.util.Objects;

public final class CreditBreakupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CreditBreakupClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CreditBreakupFragment fragment = (CreditBreakupFragment) this.target;
                fragment.dismiss();
                return;
            }
            case 1: {
                BinValidationFragment fragment = (BinValidationFragment) this.target;
                // The listener is optional; when it is present, it is told to switch to tab 0
                // before the validation sheet closes.
                CheckoutDelegateAdapter.CheckoutInteraction listener = fragment.listener;
                if (listener != null) {
                    listener.onTabChanged(0);
                }
                fragment.dismissBinValidation();
                return;
            }
            case 2: {
                StudioItemModel model = (StudioItemModel) this.target;
                f.c(Navigator2.INSTANCE, model.getUrl(), null);
                return;
            }
            case 3: {
                WalletMainModel model = (WalletMainModel) this.target;
                Navigator2 navigator = Navigator2.INSTANCE;
                PromoBannerModel banner = model.getWalletBanner();
                String url;
                // A missing banner and a banner with no URL both leave url null.
                if (banner == null) {
                    url = null;
                } else {
                    url = banner.getUrl();
                }
                // Stops with NullPointerException before navigating when no URL was found, so the
                // navigator is never called with null.
                Objects.requireNonNull(url);
                navigator.navigate(url, null, null);
                return;
            }
            case 4:
                ChatbotManager.openChat();
                return;
            default: {
                j dialog = (j) this.target;
                dialog.onCancel();
                return;
            }
        }
    }
}
