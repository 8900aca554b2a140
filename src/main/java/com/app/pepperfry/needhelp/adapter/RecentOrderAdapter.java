/*
 * Binds recent-order rows showing the product image, name, quantity, delivery text, price and MRP,
 * a GSTIN badge, and cancel and track actions. List updates are passed through ListAdapter with a
 * RecentOrderDiffCallback. Each bind sets up the action buttons in three ordered passes. First it
 * restores the look the buttons had when inflated. Next it greys out both buttons when the
 * adapter-wide order status or the item's status calls for it. Finally it applies the item's
 * cancellation status, which can override the cancel text set earlier. Click listeners are built
 * from this adapter, the item and a fixed code per view.
 */
package com.app.pepperfry.needhelp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.adpaters.coupon.ActionClickListener;
import com.app.pepperfry.checkoutNew.adapter.DispatchingClickListener;
import com.app.pepperfry.checkoutNew.orderstatus.adapter.ItemClickHandler;
import com.app.pepperfry.common.view.widgets.PfStrikeTextView;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.widgets.RatioImageView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.needhelp.contract.NeedHelpContract;
import com.app.pepperfry.needhelp.model.SRBOrderItem;

import kotlin.text.StringsKt;

public final class RecentOrderAdapter extends ListAdapter {

    public final NeedHelpContract listener;

    /**
     * Put on the cancel button at every bind, but the "requested", "available" and "not_available"
     * cancellation statuses replace it with a string resource.
     */
    public String cancelText;

    /**
     * Put on the track button at every bind; nothing in bind replaces it afterwards.
     */
    public String trackText;

    /**
     * One value for every row, compared without regard to case against "order pending". The
     * default empty string never matches, so rows stay enabled until it is set.
     */
    public String orderStatus;

    /** The server's label for the row's action; kept for rows that show one. */
    public String actionText;

    public RecentOrderAdapter(NeedHelpContract listener) {
        super(new RecentOrderDiffCallback());
        this.listener = listener;
        this.cancelText = "Cancel Order";
        this.trackText = "Track Order";
        this.orderStatus = "";
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentOrderViewHolder viewHolder = (RecentOrderViewHolder) holder;
        // The list holds SRBOrderItem objects; getItem returns them untyped, hence the cast.
        SRBOrderItem item = (SRBOrderItem) getItem(position);
        View view = viewHolder.itemView;
        int ivProductImage = ViewIds.ivProductImage;
        ViewExtensionsKt.loadImage((RatioImageView) view.findViewById(ivProductImage), item.getImageUrl(), false);
        PfTextView tvProductHeading = (PfTextView) view.findViewById(ViewIds.tvProductHeading);
        ViewExtensionsKt.setTextValue(tvProductHeading, item.getProductName());
        int tvQuantity = ViewIds.tvQuantity;
        ((PfTextView) view.findViewById(tvQuantity))
                .setText(((PfTextView) view.findViewById(tvQuantity)).getContext().getString(R.string.qty, item.getQuantity()));
        int tvDeliveryTime = ViewIds.tvDeliveryTime;
        PfTextView deliveryTimeView = (PfTextView) view.findViewById(tvDeliveryTime);
        // The same view is written again further down with the item's delivery message and
        // recoloured by status.
        ViewExtensionsKt.setTextIfNotEmpty(deliveryTimeView, item.getDeliveryTime());
        PfTextView tvPrice = (PfTextView) view.findViewById(ViewIds.tvPrice);
        String price = item.getPrice();
        // A null price gives null instead of the string "₹null", so "1299" becomes "₹1299" and a
        // missing price adds no prefix.
        ViewExtensionsKt.setTextIfNotEmpty(tvPrice, price == null ? null : "\u20b9" + price);
        PfStrikeTextView tvMRP = (PfStrikeTextView) view.findViewById(ViewIds.tvMRP);
        String mrp = item.getMrp();
        ViewExtensionsKt.setTextIfNotEmpty(tvMRP, mrp != null ? "\u20b9" + mrp : null);
        int tvCancelOrder = ViewIds.tvCancelOrder;
        ((PfTextView) view.findViewById(tvCancelOrder)).setText(this.cancelText);
        int tvTrackOrder = ViewIds.tvTrackOrder;
        ((PfTextView) view.findViewById(tvTrackOrder)).setText(this.trackText);
        ((PfTextView) view.findViewById(tvCancelOrder))
                .setOnClickListener(new ActionClickListener(this, item, 6));
        ((PfTextView) view.findViewById(tvTrackOrder))
                .setOnClickListener(new DispatchingClickListener(this, item, 4));
        // GSTIN badge: tick icon followed by the tag text
        int tagB2b = ViewIds.tag_b2b;
        TextView tagView = (PfTextView) view.findViewById(tagB2b);
        // The badge text is one space that carries the tick drawable through the span object, then
        // a space and the GSTIN tag string appended to the builder's text.
        com.fueled.snippety.core.b builder = new com.fueled.snippety.core.b();
        com.fueled.snippety.core.a_2 drawableSpan = new com.fueled.snippety.core.a_2();
        Context context = view.getContext();
        drawableSpan.c(context.getDrawable(R.drawable.ic_gstin_tick), 1);
        builder.b(" ", drawableSpan);
        String gstinText = " " + view.getContext().getString(R.string.gstin_tag);
        builder.a.append(gstinText);
        tagView.setText(builder.c());
        // Boolean.TRUE.equals treats a null isB2b like false, so the badge is hidden unless the
        // flag is explicitly true.
        ViewExtensionsKt.setVisibleOrGone((PfTextView) view.findViewById(tagB2b),
                Boolean.TRUE.equals(item.isB2b()));
        PfTextView deliveryStatusView = (PfTextView) view.findViewById(tvDeliveryTime);
        // The status match ignores case ("DELIVERED" counts too). Both branches show the same
        // delivery message and differ only in its colour.
        if (StringsKt.equals(item.getStatus(), "Delivered", true)) {
            ViewExtensionsKt.setTextIfNotEmpty(deliveryStatusView, item.getDeliveryMessage());
            ViewExtensionsKt.setTextColorRes(deliveryStatusView, R.color.my_order_delivered);
        } else {
            ViewExtensionsKt.setTextIfNotEmpty(deliveryStatusView, item.getDeliveryMessage());
            ViewExtensionsKt.setTextColorRes(deliveryStatusView, R.color.color_orange_redirection_link_text);
        }
        // A recycled row may carry a greyed-out, disabled state, so both actions start from the
        // look they were inflated with
        TextView resetCancelView = (PfTextView) viewHolder.itemView.findViewById(tvCancelOrder);
        resetCancelView.setEnabled(true);
        // These values are captured in the holder's constructor from the freshly inflated layout,
        // so restoring them undoes greying left by an earlier bind.
        resetCancelView.setBackground(viewHolder.cancelBackground);
        resetCancelView.setTextColor(viewHolder.cancelTextColors);
        TextView resetTrackView = (PfTextView) viewHolder.itemView.findViewById(tvTrackOrder);
        resetTrackView.setEnabled(true);
        resetTrackView.setBackground(viewHolder.trackBackground);
        resetTrackView.setTextColor(viewHolder.trackTextColors);
        // Pending or delivered orders get both actions greyed out and disabled
        if (StringsKt.equals(this.orderStatus, "order pending", true)
                || StringsKt.equals(item.getStatus(), "Delivered", true)) {
            // The cancellation switch runs after this block. For example, "available" recolours
            // the cancel text to primary but keeps the grey background and disabled state set
            // here.
            PfTextView cancelView = (PfTextView) viewHolder.itemView.findViewById(tvCancelOrder);
            ViewExtensionsKt.setTextColorRes(cancelView, R.color.text_secondary);
            PfTextView cancelBackgroundView = (PfTextView) viewHolder.itemView.findViewById(tvCancelOrder);
            ViewExtensionsKt.setBackgroundDrawableRes(cancelBackgroundView, R.drawable.grey_rounded_solid_bg);
            PfTextView trackView = (PfTextView) viewHolder.itemView.findViewById(tvTrackOrder);
            ViewExtensionsKt.setTextColorRes(trackView, R.color.text_secondary);
            PfTextView trackBackgroundView = (PfTextView) viewHolder.itemView.findViewById(tvTrackOrder);
            ViewExtensionsKt.setBackgroundDrawableRes(trackBackgroundView, R.drawable.grey_rounded_solid_bg);
            ((PfTextView) viewHolder.itemView.findViewById(tvCancelOrder)).setEnabled(false);
            ((PfTextView) viewHolder.itemView.findViewById(tvTrackOrder)).setEnabled(false);
        }
        // The cancel action's text and state follow the item's cancellation status
        String cancellationStatus = item.getCancellationStatus();
        // Both a null status and any unmatched value leave the cancel text from cancelText and
        // show both actions.
        if (cancellationStatus != null) {
            switch (cancellationStatus) {
                // The cancel button shows the cancellation_requested text, greyed out and
                // disabled, while track stays visible.
                case "requested": {
                    ((PfTextView) viewHolder.itemView.findViewById(tvCancelOrder)).setText(R.string.cancellation_requested);
                    PfTextView cancelView = (PfTextView) viewHolder.itemView.findViewById(tvCancelOrder);
                    ViewExtensionsKt.setTextColorRes(cancelView, R.color.text_secondary);
                    PfTextView cancelBackgroundView = (PfTextView) viewHolder.itemView.findViewById(tvCancelOrder);
                    ViewExtensionsKt.setBackgroundDrawableRes(cancelBackgroundView, R.drawable.grey_rounded_solid_bg);
                    ViewExtensionsKt.show2((PfTextView) viewHolder.itemView.findViewById(tvTrackOrder));
                    ((PfTextView) viewHolder.itemView.findViewById(tvCancelOrder)).setEnabled(false);
                    break;
                }
                // The cancel text is reset to cancel_order and coloured primary. Its background
                // and enabled state are left as earlier steps set them.
                case "available": {
                    ((PfTextView) viewHolder.itemView.findViewById(tvCancelOrder)).setText(R.string.cancel_order);
                    PfTextView cancelView = (PfTextView) viewHolder.itemView.findViewById(tvCancelOrder);
                    ViewExtensionsKt.setTextColorRes(cancelView, R.color.text_primary);
                    ViewExtensionsKt.show2((PfTextView) viewHolder.itemView.findViewById(tvCancelOrder));
                    ViewExtensionsKt.show2((PfTextView) viewHolder.itemView.findViewById(tvTrackOrder));
                    break;
                }
                // This case looks the same as "requested" except that the label stays
                // cancel_order.
                case "not_available": {
                    ((PfTextView) viewHolder.itemView.findViewById(tvCancelOrder)).setText(R.string.cancel_order);
                    PfTextView cancelView = (PfTextView) viewHolder.itemView.findViewById(tvCancelOrder);
                    ViewExtensionsKt.setTextColorRes(cancelView, R.color.text_secondary);
                    PfTextView cancelBackgroundView = (PfTextView) viewHolder.itemView.findViewById(tvCancelOrder);
                    ViewExtensionsKt.setBackgroundDrawableRes(cancelBackgroundView, R.drawable.grey_rounded_solid_bg);
                    ViewExtensionsKt.show2((PfTextView) viewHolder.itemView.findViewById(tvTrackOrder));
                    ((PfTextView) viewHolder.itemView.findViewById(tvCancelOrder)).setEnabled(false);
                    break;
                }
                default:
                    ViewExtensionsKt.show2((PfTextView) viewHolder.itemView.findViewById(tvCancelOrder));
                    ViewExtensionsKt.show2((PfTextView) viewHolder.itemView.findViewById(tvTrackOrder));
                    break;
            }
        } else {
            ViewExtensionsKt.show2((PfTextView) viewHolder.itemView.findViewById(tvCancelOrder));
            ViewExtensionsKt.show2((PfTextView) viewHolder.itemView.findViewById(tvTrackOrder));
        }
        ((RatioImageView) view.findViewById(ivProductImage))
                .setOnClickListener(new ItemClickHandler(this, item, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The row is inflated without attaching to the parent. The holder constructor then
        // snapshots the action buttons' inflated look.
        return new RecentOrderViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.need_help_recent_order_item, false));
    }

    /** Taps on a row's product image, with the row's order id. */
    public interface RecentOrderListener {
        void onCancelOrder(String orderId);
    }

    /**
     * Not static, so each holder belongs to an adapter instance. Its private fields are read
     * directly by onBindViewHolder.
     */
    public final class RecentOrderViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        /**
         * Captured once per holder, before any bind changes the cancel button.
         */
        private final Drawable cancelBackground;

        private final ColorStateList cancelTextColors;

        /**
         * Captured once per holder, before any bind changes the track button.
         */
        private final Drawable trackBackground;

        private final ColorStateList trackTextColors;

        public RecentOrderViewHolder(View itemView) {
            super(itemView);
            TextView cancelView = (TextView) itemView.findViewById(ViewIds.tvCancelOrder);
            cancelBackground = cancelView.getBackground();
            cancelTextColors = cancelView.getTextColors();
            TextView trackView = (TextView) itemView.findViewById(ViewIds.tvTrackOrder);
            trackBackground = trackView.getBackground();
            trackTextColors = trackView.getTextColors();
        }
    }
}
