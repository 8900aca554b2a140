/*
 * d picks the items whose layout is "oc_events". c builds a holder on the shared card_oc_section
 * layout with its own EventAdapter. f sets the heading, hands the event list to that adapter and
 * wires "view all". EventAdapter draws each event and reports a tap through the delegate's
 * interaction.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate.oc_events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ActionClickListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.HomeLandingAdapter;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;
import com.app.pepperfry.omnichannel.landing.models.OcEventItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Landing section for items whose layout is "oc_events": the studio events as banners. A banner
 * opens its RSVP form; "view all" opens the events list.
 */
public final class OcEventsDelegate extends com.hannesdorfmann.adapterdelegates4.b {

    public final HomeLandingAdapter.HomeInteractions interaction;

    public OcEventsDelegate(HomeLandingAdapter.HomeInteractions interaction) {
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        return new OcEventsHolder(ViewExtensionsKt.inflateView(parent, R.layout.card_oc_section, false));
    }

    @Override
    public final boolean d(Object item, List items) {
        // Items are cast to OCLandingItemModel without a check; a null layout does not match.
        return "oc_events".equals(((OCLandingItemModel) item).getLayout());
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
        OCLandingItemModel model = (OCLandingItemModel) item;
        OcEventsHolder holder = (OcEventsHolder) viewHolder;
        ((PfTextView) holder.itemView.findViewById(R.id.tvHeading)).setText(model.getHeader());
        // A copy is submitted so that ListAdapter, which skips a list identical to the current
        // one, diffs again. With no events, null clears the row.
        if (model.getEventList() != null) {
            holder.adapter.submitList(new ArrayList<>(model.getEventList()));
        } else {
            holder.adapter.submitList(null);
        }
        PfTextView viewAll = holder.itemView.findViewById(R.id.tvViewAll);
        // Unlike the other sections, this link always shows, with the fixed view_all text. Its
        // listener gets the delegate and id 2 but not the model.
        viewAll.setText(R.string.view_all);
        viewAll.setOnClickListener(new ActionClickListener(this, 2));
    }

    public final class OcEventsHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        /**
         * One EventAdapter per holder, created with it; f only replaces its list.
         */
        public final EventAdapter adapter = new EventAdapter();

        public OcEventsHolder(View itemView) {
            super(itemView);
            ((RecyclerView) itemView.findViewById(R.id.rvItems)).setAdapter(adapter);
        }
    }

    /** One banner per event: its image and name. */
    public final class EventAdapter extends ListAdapter<OcEventItemModel, RecyclerView.ViewHolder> {
        EventAdapter() {
            // Events count as the same item when their ids are equal, two null ids included; their
            // contents are compared with OcEventItemModel.equals.
            super(new DiffUtil.ItemCallback<OcEventItemModel>() {
                @Override
                public boolean areItemsTheSame(OcEventItemModel oldItem, OcEventItemModel newItem) {
                    return Objects.equals(oldItem.getEventId(), newItem.getEventId());
                }

                @Override
                public boolean areContentsTheSame(OcEventItemModel oldItem, OcEventItemModel newItem) {
                    return oldItem.equals(newItem);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; the row's
            // views are found by id on each bind.
            return new RecyclerView.ViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.item_oc_event, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OcEventItemModel event = getItem(position);
            ((PfTextView) holder.itemView.findViewById(R.id.tvEventName)).setText(event.getName());
            // A null or empty url skips the image load.
            if (event.getImageUrl() != null && !event.getImageUrl().isEmpty()) {
                ViewExtensionsKt.loadImage((ImageView) holder.itemView.findViewById(R.id.ivEventImage), event.getImageUrl(), false);
            }
            // The event captured here is the one bound at this position, and it is what
            // onBannerClicked receives.
            holder.itemView.setOnClickListener(v -> interaction.onBannerClicked(event));
        }
    }
}
