/*
 * Binds the applied-card row's cardNumber to the view with id cardNumber, cast to PfTextView. The
 * lookup is required, so a layout without that id fails at bind time rather than leaving the field
 * null.
 */
package com.app.pepperfry.giftcard.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class GiftCardsAppliedAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GiftCardsAppliedAdapter$ViewHolder_ViewBinding(GiftCardsAppliedAdapter$ViewHolder target, View view) {
        PfTextView cardNumber = Utils.castView(Utils.findRequiredView(view, R.id.cardNumber, "field 'cardNumber'"), R.id.cardNumber, "field 'cardNumber'", PfTextView.class);
        target.cardNumber = cardNumber;
    }

    /** Nothing is held, so there is nothing to release. */
    @Override
    public void unbind() {
    }
}
