/*
 * Looks up the views of the redeem-credits strip in the price block. This covers an outer
 * container and prompt text, two info icons, success and failure panels with their amount and
 * result texts, a progress bar, refresh controls and the redeem-cashback text. Unlike the pincode
 * block, no field here is an alias, so each name maps to its own view.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Redeem-credits strip of the price block. */
public final class PriceLayoutBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.LinearLayout container;
    public final com.app.pepperfry.common.view.widgets.PfTextView ask;
    public final androidx.appcompat.widget.AppCompatImageView choiceInfo;
    public final androidx.appcompat.widget.AppCompatImageView workshopInfo;
    public final android.widget.LinearLayout successView;
    public final android.widget.LinearLayout failureView;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvAmountCongratulations;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvAmount;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvResult;
    public final android.widget.ProgressBar progress;
    public final androidx.appcompat.widget.AppCompatImageView ivRefresh;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvRefresh;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvRedeemCashback;

    public PriceLayoutBinding(View v) {
        // The given view must be a ConstraintLayout, or this cast throws ClassCastException before
        // any lookup.
        root = (androidx.constraintlayout.widget.ConstraintLayout) v;
        // Each lookup uses findViewById with no check, so an id missing from the layout leaves
        // that one field null while the others still bind.
        container = v.findViewById(R.id.container);
        ask = v.findViewById(R.id.ask);
        choiceInfo = v.findViewById(R.id.choiceInfo);
        workshopInfo = v.findViewById(R.id.workshopInfo);
        // The success and failure panels are separate views, so showing one does not hide the
        // other on its own.
        successView = v.findViewById(R.id.successView);
        failureView = v.findViewById(R.id.failureView);
        tvAmountCongratulations = v.findViewById(R.id.tvAmountCongratulations);
        tvAmount = v.findViewById(R.id.tvAmount);
        tvResult = v.findViewById(R.id.tvResult);
        // The progress bar and the refresh icon and text are looked up independently. Callers must
        // switch their visibility themselves while a request runs.
        progress = v.findViewById(R.id.progress);
        ivRefresh = v.findViewById(R.id.ivRefresh);
        tvRefresh = v.findViewById(R.id.tvRefresh);
        tvRedeemCashback = v.findViewById(R.id.tvRedeemCashback);
    }

    public static PriceLayoutBinding bind(View v) {
        return new PriceLayoutBinding(v);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
