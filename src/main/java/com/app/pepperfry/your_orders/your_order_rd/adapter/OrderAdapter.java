/*
 * Binds the OrderItem rows of one order in one of two layouts picked by isRetryPayment. One is the
 * ongoing-order card with price, delivery message and cancel and track actions; the other is a
 * retry-payment card whose status always reads Order Pending. ListAdapter diffs submitted lists
 * with OrderDiffCallback and hands rows to onBindViewHolder. The view holder is an inner class
 * sharing the adapter's flag and list: it wires click listeners when created and forwards taps to
 * the OrderActionListener with the item at its current position. Each bind sets the colours,
 * backgrounds and listeners of the cancel and track actions, so recycled holders do not keep them
 * from an earlier item.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfStrikeTextView;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.widgets.RatioImageView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.your_orders.models.OrderItem;

import java.util.Objects;

import kotlin.text.StringsKt;

public class OrderAdapter extends ListAdapter<OrderItem, OrderAdapter.OrderViewHolder> {
    /**
     * Receives the taps forwarded by OrderViewHolder.onClick.
     */
    public final OrderActionListener interaction;
    /**
     * Status of the whole order, compared case-insensitively with orderPendingText during binding;
     * a null value matches nothing, so actions stay live unless the item itself is delivered.
     */
    public String orderStatus;
    /**
     * Picks the layout for all rows through getItemViewType, and which view ids the holder
     * constructor and onBindViewHolder look up; the retry layout uses the R-suffixed ids, so a
     * holder is bound under the same flag value it was built with.
     */
    public boolean isRetryPayment;
    /**
     * Used both for the pending-status match in the ongoing layout and as the fixed status text in
     * the retry layout.
     */
    public final String orderPendingText = "Order Pending";


    public OrderAdapter(@NonNull OrderActionListener interaction) {
        super(new OrderDiffCallback());
        this.interaction = interaction;

    }

    /**
     * Fills the holder from the item at position, running only the branch that matches
     * isRetryPayment, since the other layout's ids are not in this holder's view.
     */
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // getItem reads the list most recently submitted through ListAdapter.
        OrderItem orderItem = getItem(position);
        View itView = holder.itemView;
        if (!isRetryPayment) {
            ViewExtensionsKt.loadImage((RatioImageView) itView.findViewById(R.id.ivProductImage), orderItem.getImageUrl(), false);

            // GSTIN tag: tick icon followed by the tag label
            PfTextView tag_b2b = (PfTextView) itView.findViewById(R.id.tag_b2b);
            com.fueled.snippety.core.b builder = new com.fueled.snippety.core.b();
            com.fueled.snippety.core.a_2 span = new com.fueled.snippety.core.a_2();
            span.c(itView.getContext().getDrawable(R.drawable.ic_gstin_tick), 1);
            builder.b(" ", span);
            String gstinText = " " + itView.getContext().getString(R.string.gstin_tag);
            builder.a.append(gstinText);
            tag_b2b.setText(builder.c());
            // Only an isB2b of Boolean.TRUE shows the tag; null or false hides it, and
            // Objects.equals avoids unboxing a null.
            ViewExtensionsKt.setVisibleOrGone((PfTextView) itView.findViewById(R.id.tag_b2b), Objects.equals(orderItem.isB2b(), Boolean.TRUE));

            PfTextView tvProductHeading = (PfTextView) itView.findViewById(R.id.tvProductHeading);
            ViewExtensionsKt.setTextIfNotEmpty(tvProductHeading, orderItem.getProductName());

            PfTextView tvQuantity = (PfTextView) itView.findViewById(R.id.tvQuantity);
            // The quantity is passed as the format argument of the qty_my_order string.
            ViewExtensionsKt.setTextIfNotEmpty(tvQuantity, itView.getContext().getString(R.string.qty_my_order, orderItem.getQuantity()));

            PfTextView tvItemDeliveryMessage = itView.findViewById(R.id.tvItemDeliveryMessage);
            // The comparison ignores case, so DELIVERED or delivered also match; both branches set
            // the same message and differ only in its colour.
            if (StringsKt.equals(orderItem.getStatus(), "Delivered", true)) {
                ViewExtensionsKt.setTextIfNotEmpty(tvItemDeliveryMessage, orderItem.getDeliveryMessage());
                ViewExtensionsKt.setTextColorRes(tvItemDeliveryMessage, R.color.my_order_delivered);
            } else {
                ViewExtensionsKt.setTextIfNotEmpty(tvItemDeliveryMessage, orderItem.getDeliveryMessage());
                ViewExtensionsKt.setTextColorRes(tvItemDeliveryMessage, R.color.color_orange_redirection_link_text);
            }

            PfTextView tvPrice = (PfTextView) itView.findViewById(R.id.tvPrice);
            String price = orderItem.getPrice();
            // A null price is passed on as null instead of being formatted; otherwise the rupee
            // symbol is added to the string as given.
            ViewExtensionsKt.setTextIfNotEmpty(tvPrice, price == null ? null : FormatExtensionsKt.withRupeeSymbol(price));

            PfStrikeTextView tvPriceWithoutDiscount = itView.findViewById(R.id.tvPriceWithoutDiscount);
            Float originalPrice = orderItem.getOriginalPrice();
            // originalPrice is a boxed Float and is checked for null before unboxing, which would
            // otherwise throw.
            ViewExtensionsKt.setTextIfNotEmpty(tvPriceWithoutDiscount, originalPrice == null ? null : FormatExtensionsKt.formatPrice(originalPrice.floatValue()));

            PfTextView tvViewOrderDetails = (PfTextView) itView.findViewById(R.id.tvViewOrderDetails);
            ViewExtensionsKt.setTextIfNotEmpty(tvViewOrderDetails, itView.getContext().getString(R.string.view_order_details));


            String cancellationStatus = orderItem.getCancellationStatus();
            // Puts the layout's own cancel background back first, because the not_available and
            // requested cases and the pending or delivered block below replace it with a grey
            // drawable that a recycled holder would otherwise keep.
            holder.itemView.findViewById(R.id.tvCancelOrder).setBackground(holder.cancelBackground);
            if (cancellationStatus != null) {
                // A null status takes the else branch below, since a switch on a null String
                // throws; any unrecognised value falls to default.
                switch (cancellationStatus) {
                    case "not_available": {
                        ((PfTextView) holder.itemView.findViewById(R.id.tvCancelOrder)).setText(R.string.cancel_order);
                        PfTextView tvCancelOrder = holder.itemView.findViewById(R.id.tvCancelOrder);
                        ViewExtensionsKt.setTextColorRes(tvCancelOrder, R.color.text_secondary);
                        PfTextView tvCancelOrder2 = holder.itemView.findViewById(R.id.tvCancelOrder);
                        ViewExtensionsKt.setBackgroundDrawableRes(tvCancelOrder2, R.drawable.grey_rounded_solid_bg);
                        ViewExtensionsKt.show(holder.itemView.findViewById(R.id.tvTrackOrder));
                        // The click listener is cleared here and set again when this holder is
                        // bound to an item whose cancellation is available.
                        holder.itemView.findViewById(R.id.tvCancelOrder).setOnClickListener(null);
                        break;
                    }
                    case "available": {
                        ((PfTextView) holder.itemView.findViewById(R.id.tvCancelOrder)).setText(R.string.cancel_order);
                        PfTextView tvCancelOrder = holder.itemView.findViewById(R.id.tvCancelOrder);
                        ViewExtensionsKt.setTextColorRes(tvCancelOrder, R.color.text_primary);
                        holder.itemView.findViewById(R.id.tvCancelOrder).setOnClickListener(holder);
                        // The cancel action is shown here and in the default and null cases, but
                        // not in not_available or requested, where its visibility is left as it
                        // was.
                        ViewExtensionsKt.show(holder.itemView.findViewById(R.id.tvCancelOrder));
                        ViewExtensionsKt.show(holder.itemView.findViewById(R.id.tvTrackOrder));
                        break;
                    }
                    case "requested": {
                        ((PfTextView) holder.itemView.findViewById(R.id.tvCancelOrder)).setText(R.string.cancellation_requested);
                        PfTextView tvCancelOrder = holder.itemView.findViewById(R.id.tvCancelOrder);
                        ViewExtensionsKt.setTextColorRes(tvCancelOrder, R.color.text_secondary);
                        PfTextView tvCancelOrder2 = holder.itemView.findViewById(R.id.tvCancelOrder);
                        ViewExtensionsKt.setBackgroundDrawableRes(tvCancelOrder2, R.drawable.grey_rounded_solid_bg);
                        ViewExtensionsKt.show(holder.itemView.findViewById(R.id.tvTrackOrder));
                        holder.itemView.findViewById(R.id.tvCancelOrder).setOnClickListener(null);
                        break;
                    }
                    // Text, colour, listener and visibility are set here, as for an available
                    // cancellation.
                    default: {
                        ((PfTextView) holder.itemView.findViewById(R.id.tvCancelOrder)).setText(R.string.cancel_order);
                        ViewExtensionsKt.setTextColorRes((PfTextView) holder.itemView.findViewById(R.id.tvCancelOrder), R.color.text_primary);
                        holder.itemView.findViewById(R.id.tvCancelOrder).setOnClickListener(holder);
                        ViewExtensionsKt.show(holder.itemView.findViewById(R.id.tvCancelOrder));
                        ViewExtensionsKt.show(holder.itemView.findViewById(R.id.tvTrackOrder));
                        break;
                    }
                }
            } else {
                ((PfTextView) holder.itemView.findViewById(R.id.tvCancelOrder)).setText(R.string.cancel_order);
                ViewExtensionsKt.setTextColorRes((PfTextView) holder.itemView.findViewById(R.id.tvCancelOrder), R.color.text_primary);
                holder.itemView.findViewById(R.id.tvCancelOrder).setOnClickListener(holder);
                ViewExtensionsKt.show(holder.itemView.findViewById(R.id.tvCancelOrder));
                ViewExtensionsKt.show(holder.itemView.findViewById(R.id.tvTrackOrder));
            }

            // Pending or delivered orders get greyed-out, non-clickable cancel and track actions
            if (StringsKt.equals(orderStatus, orderPendingText, true) || StringsKt.equals(orderItem.getStatus(), "Delivered", true)) {
                // This block runs after the cancellation switch and overrides it: an item with
                // status delivered and cancellationStatus available first gets a primary-coloured
                // cancel with a listener, and then both actions are greyed and their listeners
                // cleared here.
                PfTextView tvCancelOrder = (PfTextView) holder.itemView.findViewById(R.id.tvCancelOrder);
                ViewExtensionsKt.setTextColorRes(tvCancelOrder, R.color.text_secondary);
                PfTextView tvCancelOrder2 = (PfTextView) holder.itemView.findViewById(R.id.tvCancelOrder);
                ViewExtensionsKt.setBackgroundDrawableRes(tvCancelOrder2, R.drawable.grey_rounded_solid_bg);

                PfTextView tvTrackOrder = (PfTextView) holder.itemView.findViewById(R.id.tvTrackOrder);
                ViewExtensionsKt.setTextColorRes(tvTrackOrder, R.color.text_secondary);
                PfTextView tvTrackOrder2 = (PfTextView) holder.itemView.findViewById(R.id.tvTrackOrder);
                ViewExtensionsKt.setBackgroundDrawableRes(tvTrackOrder2, R.drawable.grey_rounded_solid_bg);

                (holder.itemView.findViewById(R.id.tvCancelOrder)).setOnClickListener(null);
                ((PfTextView) holder.itemView.findViewById(R.id.tvTrackOrder)).setOnClickListener(null);
            } else {
                // Only the track action is restored here; the cancel action keeps the colour,
                // background and listener the switch gave it, so a not_available or requested item
                // stays grey.
                ViewExtensionsKt.setTextColorRes((PfTextView) holder.itemView.findViewById(R.id.tvTrackOrder), R.color.text_primary);
                // trackBackground was captured in the holder constructor before any bind, so this
                // undoes a grey drawable left by an earlier pending or delivered item.
                holder.itemView.findViewById(R.id.tvTrackOrder).setBackground(holder.trackBackground);
                holder.itemView.findViewById(R.id.tvTrackOrder).setOnClickListener(holder);
            }

        }
        else {
            // The retry layout is filled from its own R-suffixed ids and sets no cancel, track or
            // delivery views.
            ViewExtensionsKt.loadImage((RatioImageView) itView.findViewById(R.id.ivProductImageR), orderItem.getImageUrl(), false);
            PfTextView tag_b2bR = (PfTextView) itView.findViewById(R.id.tag_b2bR);
            com.fueled.snippety.core.b builder = new com.fueled.snippety.core.b();
            com.fueled.snippety.core.a_2 span = new com.fueled.snippety.core.a_2();
            span.c(itView.getContext().getDrawable(R.drawable.ic_gstin_tick), 1);
            builder.b(" ", span);
            String gstinText = " " + itView.getContext().getString(R.string.gstin_tag);
            builder.a.append(gstinText);
            tag_b2bR.setText(builder.c());
            // Same tag visibility rule as the ongoing layout: only Boolean.TRUE shows it.
            ViewExtensionsKt.setVisibleOrGone((PfTextView) itView.findViewById(R.id.tag_b2bR), Objects.equals(orderItem.isB2b(), Boolean.TRUE));
            PfTextView tvProductHeadingR = (PfTextView) itView.findViewById(R.id.tvProductHeadingR);
            ViewExtensionsKt.setTextIfNotEmpty(tvProductHeadingR, orderItem.getProductName());

            PfTextView tvQuantityR = (PfTextView) itView.findViewById(R.id.tvQuantityR);
            ViewExtensionsKt.setTextIfNotEmpty(tvQuantityR, itView.getContext().getString(R.string.qty_my_order, orderItem.getQuantity()));

            PfTextView tvPrice = (PfTextView) itView.findViewById(R.id.tvPriceR);
            String price = orderItem.getPrice();
            ViewExtensionsKt.setTextIfNotEmpty(tvPrice, price == null ? null : FormatExtensionsKt.withRupeeSymbol(price));

            PfStrikeTextView tvPriceWithoutDiscount = itView.findViewById(R.id.tvPriceWithoutDiscountR);
            Float originalPrice = orderItem.getOriginalPrice();
            ViewExtensionsKt.setTextIfNotEmpty(tvPriceWithoutDiscount, originalPrice == null ? null : FormatExtensionsKt.formatPrice(originalPrice.floatValue()));

            PfTextView tvOrderStatusValueR = (PfTextView) itView.findViewById(R.id.tvOrderStatusValueR);
            // The status text is always the fixed pending label, whatever orderStatus holds.
            ViewExtensionsKt.setTextIfNotEmpty(tvOrderStatusValueR, orderPendingText);
        }

    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType, so it is inflated
        // directly without any mapping.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning a layout id as the view type lets onCreateViewHolder inflate it as is; all
        // positions share one type at any given time.
        return isRetryPayment ? R.layout.item_past_order_retry_payment : R.layout.item_ongoing_sub_orders_redesign;
    }

    /**
     * Inner rather than static, so it reads the adapter's isRetryPayment, interaction and getItem;
     * it acts as the click listener for every view it wires and for those the bind re-wires.
     */
    public final class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // The layout's backgrounds of cancel and track, put back where a greyed-out action is live again
        Drawable cancelBackground, trackBackground;

        /**
         * Listeners are set once here for the layout the flag selects; the two captured
         * backgrounds are read only in the ongoing layout and remain null for retry holders.
         */
        public OrderViewHolder(View itemView) {
            super(itemView);
            if (isRetryPayment) {
                ((RatioImageView) itemView.findViewById(R.id.ivProductImageR)).setOnClickListener(this);
            } else {
                ((RatioImageView) itemView.findViewById(R.id.ivProductImage)).setOnClickListener(this);
                ((PfTextView) itemView.findViewById(R.id.tvViewOrderDetails)).setOnClickListener(this);
                ((PfTextView) itemView.findViewById(R.id.tvCancelOrder)).setOnClickListener(this);
                ((PfTextView) itemView.findViewById(R.id.tvTrackOrder)).setOnClickListener(this);
                // Captured before any bind alters them, so onBindViewHolder can restore the layout
                // defaults on recycled holders.
                cancelBackground = itemView.findViewById(R.id.tvCancelOrder).getBackground();
                trackBackground = itemView.findViewById(R.id.tvTrackOrder).getBackground();
            }
        }

        /**
         * Dispatches on the clicked view's id: either product image opens the product URL through
         * onSubOrderClicked, view details calls onReplacementRequested with "ongoing", track calls
         * onItemStatusChanged with false, cancel calls onCancelItem, and any other id is ignored.
         */
        @Override
        public void onClick(View view) {
            // NO_POSITION (-1) means the holder is not tied to an adapter item, as during a
            // removal, and getItem(-1) would throw, so the tap is dropped.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The id is boxed, so a null view gives null and every test below takes the no-match
            // path, ending with no call.
            Integer id = view == null ? null : view.getId();
            if (id == null || id.intValue() != R.id.ivProductImageR) {
                if (id == null || id.intValue() != R.id.ivProductImage) {
                    if (id == null || id.intValue() != R.id.tvViewOrderDetails) {
                        if (id == null || id.intValue() != R.id.tvTrackOrder) {
                            if (id != null && id.intValue() == R.id.tvCancelOrder)
                                interaction.onCancelItem(getItem(getBindingAdapterPosition()));
                        } else
                            interaction.onItemStatusChanged(getItem(getBindingAdapterPosition()), false);
                    } else
                        interaction.onReplacementRequested(getItem(getBindingAdapterPosition()), "ongoing");
                } else interaction.onSubOrderClicked(getItem(getBindingAdapterPosition()).getProductUrl());
            } else interaction.onSubOrderClicked(getItem(getBindingAdapterPosition()).getProductUrl());
        }


    }


}
