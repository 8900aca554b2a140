/*
 * Shows wishlist products in a RecyclerView: the ListAdapter diffs each submitted list with
 * WishlistDiffCallback, onCreateViewHolder inflates an item_wishlist row and wraps it in a
 * WishlistViewHolder, and onBindViewHolder fills image, name, prices, discount, EMI, brand, button
 * label and stock state from the WishlistItem at that position. Each holder routes taps on the
 * image, brand, add-to-cart button and remove icon to the listener given at construction, which
 * every holder shares and which may be null. Because rows are recycled, bind sets or resets every
 * field it touches.
 */
package com.app.pepperfry.wishlist.adapter;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfStrikeTextView;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.widgets.RatioImageView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.wishlist.model.WishlistItem;

/**
 * Rows are WishlistItem values. The button label reads addToCartText or inCartText on every bind;
 * the screen sets both when it makes the adapter.
 */
public final class WishlistAdapter extends ListAdapter {
    /** The list's display settings and extras as the wishlist answer sends them. */
    public Object listConfig;
    public Object listExtras;
    /**
     * Stays null when the no-argument constructor is used; the holders test it before each call,
     * so taps then do nothing.
     */
    public final WishlistAdapter.WishlistActionListener actionListener;
    public String addToCartText;
    public String inCartText;

    public WishlistAdapter() {
        super(new WishlistAdapter.WishlistDiffCallback());
        this.actionListener = null;
    }

    public WishlistAdapter(
        WishlistAdapter.WishlistActionListener actionListener
    ) {
        super(new WishlistAdapter.WishlistDiffCallback());
        this.actionListener = actionListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        b.m(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wishlist, parent, false);
        // Every holder gets the same listener the adapter was built with.
        return (RecyclerView.ViewHolder)(new WishlistAdapter.WishlistViewHolder(itemView, this.actionListener));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        b.m(holder, "holder");
        WishlistAdapter.WishlistViewHolder viewHolder = (WishlistAdapter.WishlistViewHolder)holder;
        Object rawItem = this.getItem(position);
        b.l(rawItem, "getItem(position)");
        WishlistItem item = (WishlistItem)rawItem;
        View itemView = viewHolder.itemView;
        WishlistAdapter adapter = this;
        ViewExtensionsKt.loadImage((RatioImageView)itemView.findViewById(ViewIds.ivWishlist), item.getImageUrl(), false);
        TextView textView = (TextView)((PfTextView)itemView.findViewById(ViewIds.tvProductName));
        b.l(textView, "tvProductName");
        ViewExtensionsKt.setHtmlText(textView, item.getName());
        TextView retailPriceView = (TextView)((PfStrikeTextView)itemView.findViewById(ViewIds.tvRetailPrice));
        String price;
        // The struck-through price shows only when the selling price differs from the MRP,
        // compared case-sensitively, with two nulls counting as equal. Example: selling "4999" and
        // MRP "6999" give "₹6999"; both "4999" give an empty string; a differing null MRP leaves
        // price null.
        if(kotlin.text.StringsKt.equals(item.getSellingPrice(), item.getMrp(), false)) {
            price = "";
        } else if((price = item.getMrp()) != null) {
            price = "₹" + price;
        }

        retailPriceView.setText((CharSequence)price);
        ((PfTextView)itemView.findViewById(ViewIds.tvSavePercent)).setText((CharSequence)((PfTextView)itemView.findViewById(ViewIds.tvSavePercent)).getContext().getString(R.string.percent_off, String.valueOf(item.getDiscountPercent())));
        // The percent text set just above is shown only for a discount above zero: 20 shows the
        // formatted percent_off text, while 0 or a negative value hides the view.
        ViewExtensionsKt.setVisibleOrGone((PfTextView)itemView.findViewById(ViewIds.tvSavePercent), item.getDiscountPercent() > 0);
        TextView youPayView = (TextView)((PfTextView)itemView.findViewById(ViewIds.tvYouPayPrice));
        // Reuses price; a null selling price leaves it null, so the text is set to null rather
        // than "₹null".
        if((price = item.getSellingPrice()) != null) {
            price = "₹" + price;
        }

        youPayView.setText((CharSequence)price);
        // The EMI line is cleared when there is no EMI text, so a recycled row never keeps the
        // previous item's line.
        if(FormatExtensionsKt.isNotEmptyString(item.getEmiText())) {
            textView = (TextView)((PfTextView)itemView.findViewById(ViewIds.tvEmi));
            b.l(textView, "");
            ViewExtensionsKt.setText((TextView)textView, textView.getContext().getString(R.string.wishlist_emi_text, item.getEmiText()));
        } else {
            ViewExtensionsKt.setText((TextView)((PfTextView)itemView.findViewById(ViewIds.tvEmi)), "");
        }

        // The brand is set next, then the button label, picked by inCart from the two adapter
        // texts on every bind; texts never set give the button null.
        textView = (TextView)((PfTextView)itemView.findViewById(ViewIds.tvBrand));
        b.l(textView, "tvBrand");
        ViewExtensionsKt.setText((TextView)textView, item.getBrandName());
        ((PfTextView)itemView.findViewById(ViewIds.btnAddToCart)).setText((CharSequence)(item.inCart?adapter.inCartText:adapter.addToCartText));
        // Out of stock and still sold: show the label, dim the image and disable add-to-cart
        if(!item.isInStock() && !item.isDiscontinued) {
            ViewExtensionsKt.show((View)((PfTextView)itemView.findViewById(ViewIds.oosText)));
            ((RatioImageView)itemView.findViewById(ViewIds.ivWishlist)).setAlpha(0.5F);
            ((PfTextView)itemView.findViewById(ViewIds.btnAddToCart)).setEnabled(false);
            ((PfTextView)itemView.findViewById(ViewIds.btnAddToCart)).setTextColor(ContextCompat.getColor(((PfTextView)itemView.findViewById(ViewIds.btnAddToCart)).getContext(), R.color.text_secondary));
        } else {
            // Covers in-stock items and discontinued ones, even when out of stock. Every property
            // the branch above changes is reset here, because a recycled row may still be dimmed
            // and disabled from an earlier item.
            ViewExtensionsKt.hide((View)((PfTextView)itemView.findViewById(ViewIds.oosText)));
            ((RatioImageView)itemView.findViewById(ViewIds.ivWishlist)).setAlpha(1.0F);
            ((PfTextView)itemView.findViewById(ViewIds.btnAddToCart)).setEnabled(true);
            ((PfTextView)itemView.findViewById(ViewIds.btnAddToCart)).setTextColor(ContextCompat.getColor(((PfTextView)itemView.findViewById(ViewIds.btnAddToCart)).getContext(), R.color.text_primary));
        }

    }

    /**
     * Lets the ListAdapter work out row changes between lists: the identity check looks at product
     * ID and name, while the contents check is applied to the two whole items.
     */
    public static final class WishlistDiffCallback extends DiffUtil.ItemCallback {
        public WishlistDiffCallback() {
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            b.m((WishlistItem)oldItem, "oldItem");
            b.m((WishlistItem)newItem, "newItem");
            // Both fields must pass, so a product whose name changes is treated as a different row
            // and is removed and inserted instead of rebound.
            return b.f(((WishlistItem)oldItem).getProductId(), ((WishlistItem)newItem).getProductId()) && b.f(((WishlistItem)oldItem).getName(), ((WishlistItem)newItem).getName());
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            b.m((WishlistItem)oldItem, "oldItem");
            b.m((WishlistItem)newItem, "newItem");
            return b.f(oldItem, newItem);
        }
    }

    /**
     * Callbacks for row taps; all but onBrandClicked also receive the adapter position of the row.
     */
    public interface WishlistActionListener {
        void onAddToCartClicked(int position, WishlistItem item);

        void onBrandClicked(WishlistItem item);

        void onImageClicked(int position, WishlistItem item);

        void onRemoveClicked(int position, WishlistItem item);
    }

    /**
     * Inner rather than static, so onClick can read the adapter's current list. The holder
     * registers itself once, at creation, as the click handler of four views and sorts taps by
     * view ID.
     */
    public final class WishlistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final WishlistAdapter.WishlistActionListener listener;

        public WishlistViewHolder(
            View view, WishlistAdapter.WishlistActionListener listener
        ) {
            super(view);
            this.listener = listener;
            ((RatioImageView)view.findViewById(ViewIds.ivWishlist)).setOnClickListener((View.OnClickListener)this);
            ((PfTextView)view.findViewById(ViewIds.tvBrand)).setOnClickListener((View.OnClickListener)this);
            ((PfTextView)view.findViewById(ViewIds.btnAddToCart)).setOnClickListener((View.OnClickListener)this);
            ((AppCompatImageView)view.findViewById(ViewIds.ivRemove)).setOnClickListener((View.OnClickListener)this);
        }

        @Override
        public final void onClick(View v) {
            // -1 is RecyclerView.NO_POSITION, returned while the row is not bound or its position
            // is pending, for example during a removal; such taps are dropped.
            if(this.getBindingAdapterPosition() != -1) {
                View root = this.itemView;
                WishlistAdapter.WishlistActionListener listener = this.listener;
                // The item is read at tap time, so it matches the list currently shown rather than
                // the one present at bind.
                WishlistItem item = (WishlistItem)WishlistAdapter.this.getItem(this.getBindingAdapterPosition());
                Integer clickedId;
                // A null view gives a null ID, which matches no branch below.
                if(v == null) {
                    clickedId = null;
                } else {
                    clickedId = v.getId();
                }

                // IDs are tested in the order add-to-cart, image, brand, remove; the first match
                // wins and an ID matching none of them does nothing.
                if((clickedId != null && clickedId.intValue() == ((PfTextView)root.findViewById(ViewIds.btnAddToCart)).getId())) {
                    if(listener != null) {
                        // The position is read again at call time, after the NO_POSITION check
                        // above.
                        listener.onAddToCartClicked(this.getBindingAdapterPosition(), item);
                    }
                } else {
                    if((clickedId != null && clickedId.intValue() == ((RatioImageView)root.findViewById(ViewIds.ivWishlist)).getId())) {
                        if(listener != null) {
                            listener.onImageClicked(this.getBindingAdapterPosition(), item);
                        }
                    } else {
                        if((clickedId != null && clickedId.intValue() == ((PfTextView)root.findViewById(ViewIds.tvBrand)).getId())) {
                            if(listener != null) {
                                listener.onBrandClicked(item);
                            }

                            // Returning here only skips the remove test; the other branches reach
                            // the method's end with the same effect.
                            return;
                        }

                        if((clickedId != null && clickedId.intValue() == ((AppCompatImageView)root.findViewById(ViewIds.ivRemove)).getId())) {
                            if(listener != null) {
                                listener.onRemoveClicked(this.getBindingAdapterPosition(), item);
                            }
                        }
                    }
                }

            }
        }
    }
}
