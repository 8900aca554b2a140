/*
 * Renders the timeline of a tracked order item as a vertical list whose entries sit alternately on
 * the left and the right. Each row layout contains a left and a right copy of the same text, date
 * and status views. bind fills both copies from the TyoItemTimelineModel, styles the icon and
 * connector line, and then shows one side and hides the other according to adapter position.
 * ListAdapter diffing matches entries by display text and treats equal hash codes as unchanged
 * content.
 */
package com.app.pepperfry.trackyourorder.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.adpaters.cart_adapters.ClickDispatcher;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.trackyourorder.item.models.TyoItemStatusModel;
import com.app.pepperfry.trackyourorder.item.models.TyoItemTimelineModel;

import java.util.Objects;

public final class OrderTimelineAdapter
        extends ListAdapter<TyoItemTimelineModel,
        RecyclerView.ViewHolder> {

    /**
     * Caller-supplied callback that takes a status model, held for the adapter's lifetime.
     */
    public final TimelineInteraction interaction;

    public OrderTimelineAdapter(final TimelineInteraction interaction) {
        super(new TimelineDiffCallback());
        this.interaction = interaction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent,
            final int viewType
    ) {
        final View inflatedView = ViewExtensionsKt.inflateView(parent, R.layout.track_timeline_template, false);
        // Only TimelineViewHolder is ever created, so the cast in onBindViewHolder always holds.
        return new TimelineViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(
            final RecyclerView.ViewHolder holder,
            final int position
    ) {
        final TyoItemTimelineModel timeline = getItem(position);
        ((TimelineViewHolder) holder).bind(timeline);
    }


    public final class TimelineViewHolder extends RecyclerView.ViewHolder {
        public TimelineViewHolder(final View itemView) {
            super(itemView);
        }

        /**
         * Both side copies are filled on every bind, so whichever side the position check shows
         * already holds this entry's data, even in a recycled row.
         */
        public void bind(TyoItemTimelineModel timeline) {
            ((ImageView) itemView.findViewById(ViewIds.ivCircle)).setImageDrawable(timeline.statusIcon);
            // Line colour and visibility come straight from the model, so lineVisibility has to be
            // one of the View visibility constants.
            itemView.findViewById(ViewIds.vTrackItemTemplateLine).setBackgroundColor(timeline.lineColor);
            itemView.findViewById(ViewIds.vTrackItemTemplateLine).setVisibility(timeline.lineVisibility);
            ((PfTextView) itemView.findViewById(ViewIds.trackTimelineLayoutLeft).findViewById(ViewIds.tvTrackTimelineItemText)).setText(timeline.getDisplayText());
            ((PfTextView) itemView.findViewById(ViewIds.trackTimelineLayoutLeft).findViewById(ViewIds.tvTrackTimelineItemText)).setTextColor(timeline.textColor);
            ((PfTextView) itemView.findViewById(ViewIds.trackTimelineLayoutRight).findViewById(ViewIds.tvTrackTimelineItemText)).setText(timeline.getDisplayText());
            ((PfTextView) itemView.findViewById(ViewIds.trackTimelineLayoutRight).findViewById(ViewIds.tvTrackTimelineItemText)).setTextColor(timeline.textColor);

            ((PfTextView) itemView.findViewById(ViewIds.trackTimelineLayoutLeft).findViewById(ViewIds.tvTrackTimelineItemDate)).setText(timeline.getMilestoneDate());
            ((PfTextView) itemView.findViewById(ViewIds.trackTimelineLayoutLeft).findViewById(ViewIds.tvTrackTimelineItemDate)).setTextColor(timeline.dateColor);
            ((PfTextView) itemView.findViewById(ViewIds.trackTimelineLayoutRight).findViewById(ViewIds.tvTrackTimelineItemDate)).setText(timeline.getMilestoneDate());
            ((PfTextView) itemView.findViewById(ViewIds.trackTimelineLayoutRight).findViewById(ViewIds.tvTrackTimelineItemDate)).setTextColor(timeline.dateColor);

            // Only refunded entries get emphasised text, and the emphasis is applied to both
            // copies.
            if (timeline.getHasBeenRefunded()) {
                ((PfTextView) itemView.findViewById(ViewIds.trackTimelineLayoutLeft).findViewById(ViewIds.tvTrackTimelineItemText)).emphasize();
                ((PfTextView) itemView.findViewById(ViewIds.trackTimelineLayoutRight).findViewById(ViewIds.tvTrackTimelineItemText)).emphasize();
            }
            ((PfTextView) itemView.findViewById(ViewIds.trackTimelineLayoutLeft).findViewById(ViewIds.tvTrackTimelineViewStatus)).setText(timeline.getMilestoneDetail() == null ? null : timeline.getMilestoneDetail().getLabel());
            ((PfTextView) itemView.findViewById(ViewIds.trackTimelineLayoutLeft).findViewById(ViewIds.tvTrackTimelineViewStatus)).setOnClickListener(new ClickDispatcher(OrderTimelineAdapter.this, timeline, 7));
            ((PfTextView) itemView.findViewById(ViewIds.trackTimelineLayoutRight).findViewById(ViewIds.tvTrackTimelineViewStatus)).setText(timeline.getMilestoneDetail() != null ? timeline.getMilestoneDetail().getLabel() : null);
            ((PfTextView) itemView.findViewById(ViewIds.trackTimelineLayoutRight).findViewById(ViewIds.tvTrackTimelineViewStatus)).setOnClickListener(new ClickDispatcher(OrderTimelineAdapter.this, timeline, 7));

            // Entries alternate between the left and the right side of the timeline.
            if (getBindingAdapterPosition() % 2 == 0) {
                // Even positions show the right copy: position 0 is right, 1 is left, 2 is right.
                // A holder with no binding position reports -1, and -1 % 2 is -1 in Java, so it
                // falls to the else branch and shows the left copy.
                ViewExtensionsKt.hide2(itemView.findViewById(ViewIds.trackTimelineLayoutLeft));
                ViewExtensionsKt.show2(itemView.findViewById(ViewIds.trackTimelineLayoutRight));
            } else {
                ViewExtensionsKt.show2(itemView.findViewById(ViewIds.trackTimelineLayoutLeft));
                ViewExtensionsKt.hide2(itemView.findViewById(ViewIds.trackTimelineLayoutRight));
            }
        }
    }

    public interface TimelineInteraction {
        void onStatusClick(TyoItemStatusModel status);
    }

    public static final class TimelineDiffCallback
            extends DiffUtil.ItemCallback<TyoItemTimelineModel> {

        @Override
        public boolean areContentsTheSame(
                final TyoItemTimelineModel oldItem,
                final TyoItemTimelineModel newItem
        ) {
            // This is called only for entries already matched by display text. Matching hash codes
            // count as unchanged, so such a row is not rebound.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areItemsTheSame(
                final TyoItemTimelineModel oldItem,
                final TyoItemTimelineModel newItem
        ) {
            // Entries are matched by their display text, so two entries with the same text, or
            // both with null text, are treated as the same row across list updates.
            return Objects.equals(
                    oldItem.getDisplayText(),
                    newItem.getDisplayText()
            );
        }
    }
}
