/*
 * Holds the root and the two text views of one bank offer row, the offer and its description. The
 * caller supplies them.
 */
package com.app.pepperfry.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * One bank offer row.
 */
public final class LayoutVipBankOfferSingleItemBinding {
    public final ConstraintLayout rootView;
    public final PfTextView tvBankOffer;
    public final PfTextView tvBankOfferDescription;

    public LayoutVipBankOfferSingleItemBinding(ConstraintLayout rootView, PfTextView tvBankOffer, PfTextView tvBankOfferDescription) {
        this.rootView = rootView;
        this.tvBankOffer = tvBankOffer;
        this.tvBankOfferDescription = tvBankOfferDescription;
    }

    /**
     * Returns the root exactly as given, for the adapter to use as the row view.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
