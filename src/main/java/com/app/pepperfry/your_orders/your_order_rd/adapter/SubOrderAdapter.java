/*
 * Binds the sub-orders nested under one order row. retryPaymentMode chooses between two layouts.
 * The normal layout shows a review link, an order-details link and a rating bar. The retry layout
 * shows the current and original prices and a fixed "Transaction Failed" status. updateItems sets
 * the list and both flags together. getItemViewType returns the layout resource id, which
 * onCreateViewHolder inflates as is, and the holder wires its click targets from the same flag.
 * Clicks are routed by view id to the OrderActionListener.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfStrikeTextView;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.widgets.RatioImageView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.your_orders.models.OrderItem;

import java.util.ArrayList;
import java.util.Objects;

public final class SubOrderAdapter extends ListAdapter {
    public final OrderActionListener interaction;
    /**
     * Set only by updateItems. It is read by getItemViewType, onBindViewHolder and the holder
     * constructor, and the ids each of them looks up must belong to the layout chosen by the same
     * value.
     */
    public boolean retryPaymentMode;
    /**
     * Boxed: only a value equal to Boolean.TRUE can show the rating bar, so null acts as false.
     */
    public Boolean ratingEnabled;
    public final String transactionFailedText;

    public SubOrderAdapter(OrderActionListener interaction) {
        super(new SubOrderDiffCallback());
        this.interaction = interaction;
        this.retryPaymentMode = false;
        this.ratingEnabled = false;
        this.transactionFailedText = "Transaction Failed";
    }

    /**
     * A fresh mutable copy is submitted because submitList ignores the list instance it already
     * holds, while a null list clears the rows. Changing only the flags does not rebind anything:
     * rows are redrawn only where the diff of the submitted list finds changes.
     */
    public final void updateItems(ArrayList<OrderItem> items,boolean isRetry,Boolean ratingStatus) {
        submitList(items == null ? null : kotlin.collections.CollectionsKt.toMutableList(items));
        retryPaymentMode = isRetry;
        ratingEnabled = ratingStatus;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        OrderItem subOrder = (OrderItem)item;
        View itemView = holder.itemView;
        // Normal layout. The else branch binds the R-suffixed ids of the retry layout instead.
        if (!retryPaymentMode) {
            ViewExtensionsKt.loadImage((RatioImageView)itemView.findViewById(ViewIds.ivProductImage), subOrder.getImageUrl(), false);
            TextView gstinView = (TextView)itemView.findViewById(ViewIds.tag_b2b);
            // The tag text is a one-space segment added with span1, which has been given the
            // ic_gstin_tick drawable, followed by a space and the gstin_tag string.
            com.fueled.snippety.core.b builder = new com.fueled.snippety.core.b();
            com.fueled.snippety.core.a_2 span1 = new com.fueled.snippety.core.a_2();
            Context context1 = itemView.getContext();
            Drawable d1 = context1.getDrawable(R.drawable.ic_gstin_tick);
            span1.c(d1, 1);
            builder.b(" ", span1);
            builder.a.append(" " + itemView.getContext().getString(R.string.gstin_tag));
            gstinView.setText(builder.c());
            PfTextView view = itemView.findViewById(ViewIds.tag_b2b);
            // Comparing with Boolean.TRUE means a null isB2b hides the tag rather than failing on
            // unboxing.
            ViewExtensionsKt.setVisibleOrGone(view, Objects.equals(subOrder.isB2b(), Boolean.TRUE));

            PfTextView productNameTv = itemView.findViewById(ViewIds.tvProductHeading);
            ViewExtensionsKt.setTextIfNotEmpty(productNameTv, subOrder.getProductName());
            PfTextView tvQuantity = itemView.findViewById(ViewIds.tvQuantity);
            ViewExtensionsKt.setTextIfNotEmpty(tvQuantity, itemView.getContext().getString(R.string.qty_my_order, subOrder.getQuantity()));
            PfTextView writeReviewView = itemView.findViewById(ViewIds.tvWriteAReview);
            // An unreviewed item gets the orange write-a-review text and the holder as its click
            // listener. A reviewed item gets the shared-review text in secondPrimary, and its
            // listener is removed so a tap does nothing.
            if (!subOrder.isReviewed()) {
                ViewExtensionsKt.setTextIfNotEmpty(writeReviewView, writeReviewView.getContext().getString(R.string.write_a_review));
                ViewExtensionsKt.setTextColorRes(writeReviewView, R.color.text_orange);
                // A recycled view may have lost its listener when it showed a reviewed item
                writeReviewView.setOnClickListener((View.OnClickListener) holder);
            } else {
                ViewExtensionsKt.setTextIfNotEmpty(writeReviewView, writeReviewView.getContext().getString(R.string.shared_review));
                ViewExtensionsKt.setTextColorRes(writeReviewView, R.color.secondPrimary);
                writeReviewView.setOnClickListener(null);
            }
            PfTextView viewOrderDetailsView = itemView.findViewById(ViewIds.tvViewOrderDetails);
            ViewExtensionsKt.setTextIfNotEmpty(viewOrderDetailsView, itemView.getContext().getString(R.string.view_order_details));
            // Example: with ratingEnabled TRUE and status "Cancelled" the case-insensitive match
            // yields false, so the bar is gone. With ratingEnabled null the bar is gone for every
            // status.
            ViewExtensionsKt.setVisibleOrGone(((AppCompatRatingBar)holder.itemView.findViewById(ViewIds.startRating)),Objects.equals(ratingEnabled,Boolean.TRUE)&&!kotlin.text.StringsKt.equals(subOrder.getItemStatus(), "cancelled", true));
            // The review link shows for every status except cancelled, in any letter case.
            ViewExtensionsKt.setVisibleOrGone(((PfTextView) holder.itemView.findViewById(ViewIds.tvWriteAReview)),!kotlin.text.StringsKt.equals(subOrder.getItemStatus(), "cancelled", true));
            // A refunded item whose refund message is null or empty also has the review link and
            // the rating bar hidden, overriding the visibility set just above. When a message is
            // present, that earlier visibility stands.
            if(kotlin.text.StringsKt.equals(subOrder.getItemStatus(), "Refunded", true)) {
                String refundMessage=subOrder.getRefundMessage();
                boolean  b= (refundMessage == null || refundMessage.length() == 0);
                if(b){
                    ViewExtensionsKt.hide(((PfTextView) holder.itemView.findViewById(ViewIds.tvWriteAReview)));
                    ViewExtensionsKt.hide(((AppCompatRatingBar) holder.itemView.findViewById(ViewIds.startRating)));
                }
            }
            // Both branches set the stars and the touch listener on every bind. A rated item shows
            // its stored rating and takes no touches. An unrated one shows zero stars and opens
            // the rating screen through RatingTouchListener.
            if (subOrder.isRated()) {

                ((AppCompatRatingBar)itemView.findViewById(ViewIds.startRating)).setRating(subOrder.getRating());
                (itemView.findViewById(ViewIds.startRating)).setOnTouchListener(null);
            } else {
                ((AppCompatRatingBar)itemView.findViewById(ViewIds.startRating)).setRating(0.0f);
                (itemView.findViewById(ViewIds.startRating)).setOnTouchListener(new RatingTouchListener(subOrder));
            }
        } else {
            // Retry layout: the image, tag, name and quantity are bound as above but on R ids, and
            // prices are added. The status always reads transactionFailedText, and no review or
            // rating views are touched.
            ViewExtensionsKt.loadImage((RatioImageView)itemView.findViewById(ViewIds.ivProductImageR), subOrder.getImageUrl(), false);
             TextView gstinView = (TextView)itemView.findViewById(ViewIds.tag_b2bR);
            com.fueled.snippety.core.b richTextBuilder = new com.fueled.snippety.core.b();
            com.fueled.snippety.core.a_2 span = new com.fueled.snippety.core.a_2();
            Context context = itemView.getContext();
            Drawable d = context.getDrawable(R.drawable.ic_gstin_tick);
            span.c(d, 1);
            richTextBuilder.b(" ", span);
            richTextBuilder.a.append(" " + itemView.getContext().getString(R.string.gstin_tag));
            gstinView.setText(richTextBuilder.c());
            ViewExtensionsKt.setVisibleOrGone(((PfTextView)itemView.findViewById(ViewIds.tag_b2bR)), Objects.equals(subOrder.isB2b(), Boolean.TRUE));
            PfTextView productNameTv = itemView.findViewById(ViewIds.tvProductHeadingR);
            ViewExtensionsKt.setTextIfNotEmpty(productNameTv, subOrder.getProductName());
            PfTextView tvQuantity = itemView.findViewById(ViewIds.tvQuantityR);
            ViewExtensionsKt.setTextIfNotEmpty(tvQuantity, itemView.getContext().getString(R.string.qty_my_order, subOrder.getQuantity()));
            PfTextView priceView = itemView.findViewById(ViewIds.tvPriceR);
            String priceText = subOrder.getPriceText();
            ViewExtensionsKt.setTextIfNotEmpty(priceView, priceText == null ? null : FormatExtensionsKt.withRupeeSymbol(priceText));
            PfStrikeTextView priceWithoutDiscountView = itemView.findViewById(ViewIds.tvPriceWithoutDiscountR);
            Float originalPrice = subOrder.getOriginalPrice();
            // The boxed originalPrice is unboxed only after the null check, so a missing value
            // passes null instead of throwing.
            ViewExtensionsKt.setTextIfNotEmpty(priceWithoutDiscountView, originalPrice == null ? null : FormatExtensionsKt.formatPrice(originalPrice.floatValue()));
                            PfTextView orderStatusValueView = itemView.findViewById(ViewIds.tvOrderStatusValueR);
            ViewExtensionsKt.setTextIfNotEmpty(orderStatusValueView, transactionFailedText);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it is inflated without any
        // mapping.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new SubOrderViewHolder(view);
    }

    public static final OrderItem getOrderAt(SubOrderAdapter adapter, int position) {
        return (OrderItem)adapter.getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        int retryId;

        // Every position gets the same type, so all rows of one adapter share one layout at a
        // time.
        if (retryPaymentMode) {
            retryId = R.layout.item_past_order_retry_payment;
        }
        else
            retryId = R.layout.item_past_sub_orders_redesign;

        return retryId;
    }

    public final class SubOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public SubOrderViewHolder(View view) {
            super(view);
            // Targets follow retryPaymentMode as it is when the holder is created, which matches
            // the layout just inflated. The retry layout wires only its image; the normal layout
            // wires the image, the details link and the review link.
            if (retryPaymentMode) {
                ((RatioImageView)view.findViewById(ViewIds.ivProductImageR)).setOnClickListener(this);
            } else {
                ((RatioImageView)view.findViewById(ViewIds.ivProductImage)).setOnClickListener(this);
                ((PfTextView)view.findViewById(ViewIds.tvViewOrderDetails)).setOnClickListener(this);
                ((PfTextView)view.findViewById(ViewIds.tvWriteAReview)).setOnClickListener(this);
            }
        }

        @Override public void onClick(View v) {
            Integer num;

            if(getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (v == null) {
                num = null;
            } else {
                num = Integer.valueOf(v.getId());
            }
            // Either product image sends the item's product URL to onSubOrderClicked. The details
            // link calls onReplacementRequested with the item and "past", and the review link
            // calls onReturnItem. Any other id is ignored.
            if (num != null && num.intValue()==R.id.ivProductImageR) {
                interaction.onSubOrderClicked(getOrderAt(SubOrderAdapter.this, getBindingAdapterPosition()).getProductUrl());
            } else if (num != null && num.intValue()==R.id.ivProductImage) {
                interaction.onSubOrderClicked(getOrderAt(SubOrderAdapter.this, getBindingAdapterPosition()).getProductUrl());
            } else if (num != null && num.intValue()==R.id.tvViewOrderDetails) {
                interaction.onReplacementRequested(getOrderAt(SubOrderAdapter.this, getBindingAdapterPosition()),"past");
            } else if (num != null && num.intValue()==R.id.tvWriteAReview) {
                interaction.onReturnItem(getOrderAt(SubOrderAdapter.this, getBindingAdapterPosition()));
            }
        }

    }


}
