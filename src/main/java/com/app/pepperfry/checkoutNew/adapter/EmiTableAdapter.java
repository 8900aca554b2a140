/*
 * Renders an EMI breakdown as key/value rows from PaymentTag items. Rows are matched for diffing
 * by key. Each bind sets the key and value text and gives the last row a different typeface and a
 * larger size. The row whose key is the borne-by label is coloured green and the others tertiary,
 * and the divider shows only for keys listed in LABELS.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutNew.model.PaymentTag;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class EmiTableAdapter extends ListAdapter {
    /**
     * Keys that get a divider; the match in onBindViewHolder is exact, so a key that differs in
     * case or spacing gets no divider.
     */
    public static final String[] LABELS = {"Interest Rate", "Interest Charged by Bank", "Interest Cost Borne by Acme"};
    /**
     * Item identity is decided from the two tags' keys only, while contents are decided from the
     * whole tags.
     */
    public static final DiffUtil.ItemCallback<PaymentTag> DIFF_CALLBACK = new DiffUtil.ItemCallback() {
	@Override
	public final boolean areContentsTheSame(Object obj, Object obj2) {
	    PaymentTag paymentTag = (PaymentTag) obj;
	    PaymentTag paymentTag2 = (PaymentTag) obj2;
	    b.m(paymentTag, "oldPS");
	    b.m(paymentTag2, "newPS");
	    return b.f(paymentTag, paymentTag2);
	}

	@Override
	public final boolean areItemsTheSame(Object obj, Object obj2) {
	    PaymentTag paymentTag = (PaymentTag) obj;
	    PaymentTag paymentTag2 = (PaymentTag) obj2;
	    b.m(paymentTag, "oldPS");
	    b.m(paymentTag2, "newPS");
	    return b.f(paymentTag.getKey(), paymentTag2.getKey());
	}
    };

    public static final class EmiTableViewHolder extends RecyclerView.ViewHolder {
	public EmiTableViewHolder(View view) {
	    super(view);
	}
    }

    public EmiTableAdapter() {
	super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
	EmiTableViewHolder emiTableViewHolder = (EmiTableViewHolder) viewHolder;
	b.m(emiTableViewHolder, "holder");
	View view = emiTableViewHolder.itemView;
	PaymentTag paymentTag = (PaymentTag) getItem(i);
	int tvKey = ViewIds.tvKey;
	((PfTextView) view.findViewById(tvKey)).setText(paymentTag.getKey());
	int tvValue = ViewIds.tvValue;
	((PfTextView) view.findViewById(tvValue)).setText(paymentTag.getValue());
	// Last-row check: with four tags only position 3 gets typeface 9 at 14sp, and positions 0 to 2
	// get typeface 8 at 12sp.
	if (emiTableViewHolder.getBindingAdapterPosition() == getItemCount() - 1) {
	    PfTextView keyView = (PfTextView) view.findViewById(tvKey);
	    b.l(keyView, "tvKey");
	    keyView.setCustomTypeface(9);
	    ViewExtensionsKt.setTextColorRes(keyView, R.color.text_primary);
	    keyView.setTextSize(14.0f);
	    PfTextView valueView = (PfTextView) view.findViewById(tvValue);
	    b.l(valueView, "tvValue");
	    valueView.setCustomTypeface(9);
	    ViewExtensionsKt.setTextColorRes(valueView, R.color.text_primary);
	    valueView.setTextSize(14.0f);
	} else {
	    PfTextView keyView = (PfTextView) view.findViewById(tvKey);
	    b.l(keyView, "tvKey");
	    keyView.setCustomTypeface(8);
	    ViewExtensionsKt.setTextColorRes(keyView, R.color.text_tertiary);
	    keyView.setTextSize(12.0f);
	    PfTextView valueView = (PfTextView) view.findViewById(tvValue);
	    b.l(valueView, "tvValue");
	    valueView.setCustomTypeface(8);
	    ViewExtensionsKt.setTextColorRes(valueView, R.color.text_tertiary);
	    valueView.setTextSize(12.0f);
	}
	PfTextView keyView = (PfTextView) view.findViewById(tvKey);
	b.l(keyView, "tvKey");
	// Runs after the branch above, so it decides the colour shown: green only when the key equals
	// the borne-by label exactly (ignoreCase is false), and tertiary for every other row, the last
	// one included.
	ViewExtensionsKt.setTextColorRes(keyView, kotlin.text.StringsKt.equals(paymentTag.getKey(), "Interest Cost Borne by Acme", false) ? R.color.green_1 : R.color.text_tertiary);
	PfTextView valueView = (PfTextView) view.findViewById(tvValue);
	b.l(valueView, "tvValue");
	ViewExtensionsKt.setTextColorRes(valueView, kotlin.text.StringsKt.equals(paymentTag.getKey(), "Interest Cost Borne by Acme", false) ? R.color.green_1 : R.color.text_tertiary);
	View divider = view.findViewById(ViewIds.divider);
	// Shown only when the key is one of LABELS, and hidden for every other key.
	ViewExtensionsKt.setVisibleOrGone(divider, kotlin.collections.ArraysKt.contains(LABELS, paymentTag.getKey()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
	b.m(viewGroup, "parent");
	return new EmiTableViewHolder(ViewExtensionsKt.inflateView(viewGroup, R.layout.item_emi_table, false));
    }
}
