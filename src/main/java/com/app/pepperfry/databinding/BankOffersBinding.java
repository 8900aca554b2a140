/*
 * Holds the bank offers block's views, found by id on the given root. Only bind is offered, so the
 * layout must already be inflated, and the view passed in must be its LinearLayout root.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Bank offers block of the product page. */
public final class BankOffersBinding {
    public final android.widget.LinearLayout root;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvSaveBankOffer;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvUseCoupon;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvCountDown;
    public final androidx.appcompat.widget.AppCompatImageView ivArrow;
    public final android.widget.LinearLayout bankOfferContent;
    public final androidx.recyclerview.widget.RecyclerView rvBankOffers;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvSeeAll;
    public final com.app.pepperfry.common.view.widgets.PfTextView seeMoreFees;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvViewMore;

    public BankOffersBinding(View v) {
        // The cast throws ClassCastException for a root that is not a LinearLayout. The
        // findViewById calls below do not check their results, so an id missing from the layout
        // leaves that field null, and it fails only when used.
        root = (android.widget.LinearLayout) v;
        tvSaveBankOffer = v.findViewById(R.id.tvSaveBankOffer);
        tvUseCoupon = v.findViewById(R.id.tvUseCoupon);
        tvCountDown = v.findViewById(R.id.tvCountDown);
        ivArrow = v.findViewById(R.id.ivArrow);
        bankOfferContent = v.findViewById(R.id.bankOfferContent);
        rvBankOffers = v.findViewById(R.id.rvBankOffers);
        tvSeeAll = v.findViewById(R.id.tvSeeAll);
        seeMoreFees = v.findViewById(R.id.seeMoreFees);
        tvViewMore = v.findViewById(R.id.tvViewMore);
    }

    public static BankOffersBinding bind(View v) {
        return new BankOffersBinding(v);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
