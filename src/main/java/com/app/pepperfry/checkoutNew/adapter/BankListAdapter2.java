/*
 * Shows a list of banks as rows with a name and an optional logo, and tracks one selected row by
 * index. submitItems stores the list, takes the index of the first item flagged selected as the
 * starting choice, then hands the list to the ListAdapter diff machinery. Each bind writes that
 * index back into the item's selected flag and colours the name to match. A row click goes through
 * MultiClickListener mode 0, which moves the index, rebinds the old and new rows and calls
 * onItemClick.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutNew.model.PaymentSubOption;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BankListAdapter2 extends ListAdapter {
    /**
     * Set only by submitItems, and null until it is first called.
     */
    public List<PaymentSubOption> items;
    public final Function1<PaymentSubOption, Unit> onItemClick;
    /**
     * Index of the highlighted row, or -1 when none; onBindViewHolder takes it over the items' own
     * selected flags.
     */
    public int selectedPosition;

    public static final class BankViewHolder extends RecyclerView.ViewHolder {
	public BankViewHolder(View view) {
	    super(view);
	}
    }

    public BankListAdapter2(Function1<? super PaymentSubOption, Unit> function) {
	super(PaymentOptionAdapter.DIFF_CALLBACK);
	this.onItemClick = (Function1<PaymentSubOption, Unit>) function;
	this.selectedPosition = -1;
	new ArrayList();
    }

    public final void submitItems(List<PaymentSubOption> list) {
	this.items = list;
	// Finds the first selected item: for [A, B(selected), C(selected)] the loop stops at B with i
	// = 1; if nothing is flagged it runs off the end and i becomes -1.
	Iterator<PaymentSubOption> it = list.iterator();
	int i = 0;
	while (true) {
	    if (!it.hasNext()) {
		i = -1;
		break;
	    } else if (it.next().selected) {
		break;
	    } else {
		i++;
	    }
	}
	this.selectedPosition = i;
	submitList(list);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
	BankViewHolder bankViewHolder = (BankViewHolder) viewHolder;
	b.m(bankViewHolder, "holder");
	View view = bankViewHolder.itemView;
	PaymentSubOption paymentSubOption = (PaymentSubOption) getItem(i);
	// Overwrites the model's flag to match selectedPosition, so any other item left flagged in the
	// submitted list is cleared when its row binds.
	paymentSubOption.selected = i == this.selectedPosition;
	int tvBankName = ViewIds.tvBankName;
	((PfTextView) view.findViewById(tvBankName)).setText(paymentSubOption.getName());
	int ivBankLogo = ViewIds.ivBankLogo;
	// The logo view is hidden when the logo URL is empty.
	ViewExtensionsKt.setVisibleOrGone((ImageView) view.findViewById(ivBankLogo), FormatExtensionsKt.isNotEmptyString(paymentSubOption.getLogoUrl()));
	ViewExtensionsKt.loadImage((ImageView) view.findViewById(ivBankLogo), paymentSubOption.getLogoUrl(), false);
	PfTextView pfTextView = (PfTextView) view.findViewById(tvBankName);
	b.l(pfTextView, "tvBankName");
	ViewExtensionsKt.setTextColorRes(pfTextView, paymentSubOption.selected ? R.color.colorAccentNew : R.color.text_primary);
	view.setOnClickListener(new MultiClickListener(this, bankViewHolder, paymentSubOption, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
	b.m(viewGroup, "parent");
	return new BankViewHolder(ViewExtensionsKt.inflateView(viewGroup, R.layout.item_top_bank_list, false));
    }
}
