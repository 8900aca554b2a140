/*
 * Shows the milestones of an order's tracking in a RecyclerView, one row per TrackOrderItemModel.
 * The ListAdapter diffs each submitted list with OrderStatusDiffCallback, inflates every row from
 * item_trackorder_status_redesign, and passes the item at that position to the view holder's bind.
 * The holder records the status text's typeface and colours from the freshly inflated layout once.
 * bind resets the text to those values before any per-status styling, so a recycled row never
 * keeps another row's styling. A tap on a row's detail label goes to an ActionClickListener built
 * from the item, this adapter and the value 5.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.clip.adapter.ActionClickListener;
import com.app.pepperfry.common.util.TypefaceUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.your_orders.models.MilestoneDetail2;
import com.app.pepperfry.your_orders.models.TrackOrderItemModel;

import org.jetbrains.annotations.NotNull;

public final class OrderStatusAdapter extends ListAdapter<TrackOrderItemModel, RecyclerView.ViewHolder> {
    /**
     * Set once from the constructor. bind hands the adapter itself, not this field, to each
     * ActionClickListener.
     */
    public final OrderActionListener2 interaction;

    public OrderStatusAdapter(@NotNull OrderActionListener2 interaction) {
        // The diff callback decides, for each newly submitted list, which rows are kept, moved or
        // rebound.
        super(new OrderStatusDiffCallback());
        ch.qos.logback.core.pattern.util.b.m(interaction, "interaction");
        this.interaction = interaction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        // Every viewType gets the same layout and holder, which matches the holder's single
        // viewType of 0.
        return new OrderStatusViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_trackorder_status_redesign, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ch.qos.logback.core.pattern.util.b.m(holder, "holder");
        // The cast holds because onCreateViewHolder only ever creates OrderStatusViewHolder.
        OrderStatusAdapter.OrderStatusViewHolder viewHolder = (OrderStatusAdapter.OrderStatusViewHolder) holder;
        TrackOrderItemModel item = (TrackOrderItemModel) getItem(position);
        ch.qos.logback.core.pattern.util.b.l(item, "getItem(position)");
        viewHolder.bind(item);
    }


    public final class OrderStatusViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        /**
         * Read in the constructor, before any bind, so these hold the layout's own defaults and
         * not a style applied to an earlier item.
         */
        private final Typeface defaultStatusTypeface;
        private final ColorStateList defaultStatusColors;

        public OrderStatusViewHolder(View itemView) {
            super(itemView);
            PfTextView tvStatusText = (PfTextView) itemView.findViewById(ViewIds.tvStatusText);
            defaultStatusTypeface = tvStatusText.getTypeface();
            defaultStatusColors = tvStatusText.getTextColors();
        }

        public void bind(TrackOrderItemModel item) {
            // The holder's row view. Every child below is looked up from it on each bind.
            View itemView = this.itemView;
            ((PfTextView) itemView.findViewById(ViewIds.tvMilestoneDate)).setText(item.getDate());
            // A detail may be absent, and both branches below handle that.
            MilestoneDetail2 data = item.getDetail();
            // The detail label is shown only when a detail exists, and hidden otherwise.
            if (data != null) {
                ((PfTextView) itemView.findViewById(ViewIds.tvViewStatus)).setText(data.getLabel());
                // The explicit show is needed because this row may have been recycled from an item
                // whose label was set to GONE.
                ViewExtensionsKt.show((PfTextView) itemView.findViewById(ViewIds.tvViewStatus));
            } else {
                ((PfTextView) itemView.findViewById(ViewIds.tvViewStatus)).setVisibility(View.GONE);
            }
            ((PfTextView) itemView.findViewById(ViewIds.tvStatusText)).setTypeface(defaultStatusTypeface);
            ((PfTextView) itemView.findViewById(ViewIds.tvStatusText)).setTextColor(defaultStatusColors);
            String status = item.getStatus();
            if (status != null) {

                // Matching uses exact, case-sensitive strings. For example, "completed" sets the
                // green tick, while "Completed" or any other unlisted value falls to default and
                // sets no icon.
                switch (status) {
                    case "completed": {
                        ImageView ivStatus = (ImageView) itemView.findViewById(ViewIds.ivStatus);
                        ch.qos.logback.core.pattern.util.b.l(ivStatus, "ivStatus");
                        ViewExtensionsKt.setDrawableRes(ivStatus, R.drawable.ic_tick_green);
                        break;
                    }
                    case "failed": {
                        ImageView ivStatus = (ImageView) itemView.findViewById(ViewIds.ivStatus);
                        ch.qos.logback.core.pattern.util.b.l(ivStatus, "ivStatus");
                        ViewExtensionsKt.setDrawableRes(ivStatus, R.drawable.ic_delivery_failure);
                        break;
                    }
                    // Only the incomplete state changes the status text's typeface and colour. The
                    // other states use the row's original typeface and colour.
                    case "incomplete": {
                        ((PfTextView)itemView.findViewById(ViewIds.tvStatusText)).setTypeface(TypefaceUtils.getTypeface(itemView.getContext(), 10));
                        PfTextView tvStatusText = (PfTextView)itemView.findViewById(ViewIds.tvStatusText);
                        ch.qos.logback.core.pattern.util.b.l(tvStatusText, "tvStatusText");
                        ViewExtensionsKt.setTextColorRes(tvStatusText, R.color.text_secondary);
                        ImageView ivStatus = (ImageView) itemView.findViewById(ViewIds.ivStatus);
                        ch.qos.logback.core.pattern.util.b.l(ivStatus, "ivStatus");
                        ViewExtensionsKt.setDrawableRes(ivStatus, R.drawable.circle_gray_border);
                        break;
                    }
                    case "in_progress": {
                        ImageView ivStatus = (ImageView) itemView.findViewById(ViewIds.ivStatus);
                        ch.qos.logback.core.pattern.util.b.l(ivStatus, "ivStatus");
                        ViewExtensionsKt.setDrawableRes(ivStatus, R.drawable.ic_inprogress);
                        break;
                    }
                    default:
                        break;
                }

            }
            ((PfTextView) itemView.findViewById(ViewIds.tvStatusText)).setText(item.getStatusText());

            ((PfTextView) itemView.findViewById(ViewIds.tvViewStatus)).setOnClickListener(new ActionClickListener(item, OrderStatusAdapter.this,5));

            // The connector line is hidden for the delivered milestone.
            ViewExtensionsKt.goneIf(itemView.findViewById(ViewIds.vLine), kotlin.text.StringsKt.equals(item.getMilestone(), "DELIVERED", false));

        }



    }}
