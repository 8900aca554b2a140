/*
 * Shows order-status product rows in a RecyclerView through ListAdapter, which diffs submitted
 * lists with DIFF_CALLBACK. Each row is inflated from item_status_product. Its view holder
 * attaches click listeners to the wishlist icon and to the whole row, passing each one this
 * adapter and the holder. onBindViewHolder fills the image, name, wishlist icon, prices and save
 * badge from an OrderStatusItem. The itemType and interaction given at construction are kept in
 * public fields.
 */
package com.app.pepperfry.checkoutNew.orderstatus.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.adpaters.coupon.ActionClickListener;
import com.app.pepperfry.checkoutNew.adapter.DispatchingClickListener;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class OrderStatusAdapter
extends ListAdapter {

	/**
	 * areItemsTheSame hands b.f only the two itemIds, while areContentsTheSame hands it the whole
	 * OrderStatusItem objects.
	 */
	public static final DiffUtil.ItemCallback DIFF_CALLBACK =
	new DiffUtil.ItemCallback() {
		@Override
		public final boolean areContentsTheSame(Object o, Object o2) {
			OrderStatusItem oldItem = (OrderStatusItem) o;
			OrderStatusItem newItem = (OrderStatusItem) o2;
			b.m(oldItem, "oldItem");
			b.m(newItem, "newItem");
			return b.f(oldItem, newItem);
		}

		@Override
		public final boolean areItemsTheSame(Object o, Object o2) {
			OrderStatusItem oldItem = (OrderStatusItem) o;
			OrderStatusItem newItem = (OrderStatusItem) o2;
			b.m(oldItem, "oldItem");
			b.m(newItem, "newItem");
			return b.f(oldItem.itemId, newItem.itemId);
		}
	};

	/**
	 * i is stored unchanged as itemType; nothing in this class reads itemType or interaction.
	 */
	public OrderStatusAdapter(int i, OrderStatusListener interaction) {
		super(DIFF_CALLBACK);
		b.m(interaction, "interaction");
		this.itemType = i;
		this.interaction = interaction;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		b.m(viewGroup, "parent");
		// The viewType argument i is ignored, so every row uses the same layout.
		return new OrderStatusViewHolder(ViewExtensionsKt.inflateView(viewGroup, R.layout.item_status_product, false));
	}

    /** The item at a position, public for the click handlers outside this class. */
    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		OrderStatusViewHolder holder = (OrderStatusViewHolder) viewHolder;
		b.m(holder, "holder");
		Object item = getItem(i);
		b.l(item, "getItem(position)");
		OrderStatusItem orderStatusItem = (OrderStatusItem) item;
		View view = holder.itemView;
		ViewExtensionsKt.loadImage((AppCompatImageView) view.findViewById(ViewIds.ivItemImage), orderStatusItem.itemImage, false);
		// Starts visible. A savePercent of 0 or a null savePercent hides the badge.
		boolean showSavePercent = true;
		((PfTextView) view.findViewById(ViewIds.tvItemName)).setText(orderStatusItem.itemName);
		// Both branches set the icon, so a recycled holder never keeps the previous row's wishlist
		// state.
		if (orderStatusItem.inWishlist) {
			((AppCompatImageView) view.findViewById(ViewIds.ivWishlist)).setImageResource(R.drawable.ic_wishlist_active_rd);
		} else {
			((AppCompatImageView) view.findViewById(ViewIds.ivWishlist)).setImageResource(R.drawable.ic_wishlist_inactive_rd);
		}
		Float youPayPrice = orderStatusItem.youPayPrice;
		Float price = orderStatusItem.price;
		// The MRP is only shown when it differs from the price to pay
		if (!(youPayPrice != null ? price != null && youPayPrice.floatValue() == price.floatValue() : price == null)) {
			PfTextView pfTextView = (PfTextView) view.findViewById(ViewIds.tvMrpPrice);
			b.l(pfTextView, "tvMrpPrice");
			ViewExtensionsKt.setFloatText(pfTextView, orderStatusItem.price);
		} else {
			ViewExtensionsKt.hide((PfTextView) view.findViewById(ViewIds.tvMrpPrice));
		}
		PfTextView pfTextView2 = (PfTextView) view.findViewById(ViewIds.tvSpecialPrice);
		b.l(pfTextView2, "tvSpecialPrice");
		ViewExtensionsKt.setFloatText(pfTextView2, orderStatusItem.youPayPrice);
		PfTextView pfTextView3 = (PfTextView) view.findViewById(ViewIds.tvSavePercent);
		Integer num = orderStatusItem.savePercent;
		if (num == null || num.intValue() == 0) {
			showSavePercent = false;
		}
		ViewExtensionsKt.setVisibleOrGone(pfTextView3, showSavePercent);
		((PfTextView) view.findViewById(ViewIds.tvSavePercent)).setText(orderStatusItem.savePercent + "%");
	}

	/**
	 * Wires clicks once per holder: an ActionClickListener with code 4 on the wishlist icon and a
	 * DispatchingClickListener with code 1 on the whole row, each given the adapter and this
	 * holder.
	 */
	public final class OrderStatusViewHolder
	extends RecyclerView.ViewHolder {

		public OrderStatusViewHolder(View view) {
			super(view);
			b.m(OrderStatusAdapter.this, "this$0");
			((AppCompatImageView) view.findViewById(ViewIds.ivWishlist))
			.setOnClickListener(new ActionClickListener(OrderStatusAdapter.this, this, 4));
			view.setOnClickListener(new DispatchingClickListener(OrderStatusAdapter.this, this, 1 ));
		}

		public static final int viewType = 0;
	}

	public interface OrderStatusListener {

		void onItemClick(OrderStatusItem orderStatusItem, int position, int itemType);

		void onWishlistClick(OrderStatusItem orderStatusItem, int position, int itemType);

	}

	public final int itemType;

	public final OrderStatusListener interaction;

}
