/*
 * Lists applied gift cards, one row per GiftCardItemModel. Each row shows a title made from a
 * fixed label plus the card number, the card's gift card text and a remove action. Rows are
 * matched for diffing by card id. The adapter holds the CheckoutInteraction passed at
 * construction.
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
import com.app.pepperfry.cart.adpaters.cart_adapters.ActionClickListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.giftcard.model.GiftCardItemModel;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class GiftCardAdapter extends ListAdapter {
    /**
     * Identity comes from the card id alone and contents from the whole model, so two entries with
     * the same id are diffed as one row.
     */
    public static final DiffUtil.ItemCallback<GiftCardItemModel> DIFF_CALLBACK = new DiffUtil.ItemCallback() {
	@Override
	public final boolean areContentsTheSame(Object obj, Object obj2) {
	    GiftCardItemModel giftCardItemModel = (GiftCardItemModel) obj;
	    GiftCardItemModel giftCardItemModel2 = (GiftCardItemModel) obj2;
	    b.m(giftCardItemModel, "oldPS");
	    b.m(giftCardItemModel2, "newPS");
	    return b.f(giftCardItemModel, giftCardItemModel2);
	}

	@Override
	public final boolean areItemsTheSame(Object obj, Object obj2) {
	    GiftCardItemModel giftCardItemModel = (GiftCardItemModel) obj;
	    GiftCardItemModel giftCardItemModel2 = (GiftCardItemModel) obj2;
	    b.m(giftCardItemModel, "oldPS");
	    b.m(giftCardItemModel2, "newPS");
	    return b.f(giftCardItemModel.getId(), giftCardItemModel2.getId());
	}
    };
    /**
     * Required at construction; public so objects built with this adapter can reach it.
     */
    public final CheckoutDelegateAdapter.CheckoutInteraction interaction;

    public static final class GiftCardViewHolder extends RecyclerView.ViewHolder {
	public GiftCardViewHolder(View view) {
	    super(view);
	}
    }

    public GiftCardAdapter(CheckoutDelegateAdapter.CheckoutInteraction checkoutInteraction) {
	super(DIFF_CALLBACK);
	b.m(checkoutInteraction, "interaction");
	this.interaction = checkoutInteraction;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
	GiftCardViewHolder giftCardViewHolder = (GiftCardViewHolder) viewHolder;
	b.m(giftCardViewHolder, "holder");
	View view = giftCardViewHolder.itemView;
	// This model is captured by the remove listener, so a tap acts on this item rather than on a
	// position looked up later.
	GiftCardItemModel giftCardItemModel = (GiftCardItemModel) getItem(i);
	PfTextView pfTextView = (PfTextView) view.findViewById(ViewIds.tvTitle);
	// Title text: the fixed label and a space are appended first, then the card number goes to b
	// together with a style object set to BOLD, and the result of c() is set on tvTitle.
	com.fueled.snippety.core.b richTextBuilder = new com.fueled.snippety.core.b();
	richTextBuilder.a.append("Acme Gift Card");
	richTextBuilder.a.append(" ");
	com.fueled.snippety.core.a_2 boldStyle = new com.fueled.snippety.core.a_2();
	boldStyle.b(com.fueled.snippety.core.a_2.c.BOLD);
	richTextBuilder.b(giftCardItemModel.getCardNumber(), boldStyle);
	pfTextView.setText(richTextBuilder.c());
	((PfTextView) view.findViewById(ViewIds.tvGiftCard)).setText(giftCardItemModel.getGiftCardText());
	((PfTextView) view.findViewById(ViewIds.tvRemove)).setOnClickListener(new ActionClickListener(this, giftCardItemModel, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
	b.m(viewGroup, "parent");
	return new GiftCardViewHolder(ViewExtensionsKt.inflateView(viewGroup, R.layout.item_gift_card, false));
    }
}
