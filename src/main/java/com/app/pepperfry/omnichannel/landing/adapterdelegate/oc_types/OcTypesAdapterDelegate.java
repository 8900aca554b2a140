/*
 * d picks the items whose layout is "oc_types". c builds a holder on card_oc_section, with an
 * OcTypesAdapter given the interaction. f fills the heading, the cards and the link from the item.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate.oc_types;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.adpaters.cart_adapters.ClickDispatchListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.HomeLandingAdapter;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Landing section for items whose layout is "oc_types": a heading and a row of design-type cards.
 * The "view all" link opens the item's category url.
 */
public final class OcTypesAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.b {

    public final HomeLandingAdapter.HomeInteractions interaction;

    public OcTypesAdapterDelegate(HomeLandingAdapter.HomeInteractions interaction) {
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        return new OcTypesHolder(ViewExtensionsKt.inflateView(parent, R.layout.card_oc_section, false));
    }

    @Override
    public final boolean d(Object item, List items) {
        // Items are cast to OCLandingItemModel without a check; a null layout matches nothing.
        return "oc_types".equals(((OCLandingItemModel) item).getLayout());
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
        OCLandingItemModel model = (OCLandingItemModel) item;
        OcTypesHolder holder = (OcTypesHolder) viewHolder;
        ((PfTextView) holder.itemView.findViewById(R.id.tvHeading)).setText(model.getHeader());
        // The list is copied so that ListAdapter, which ignores the same list instance, diffs
        // again; a missing list submits an empty one.
        if (model.getOcTypeList() != null) {
            holder.adapter.submitList(new ArrayList<>(model.getOcTypeList()));
        } else {
            holder.adapter.submitList(new ArrayList<>());
        }
        PfTextView viewAll = holder.itemView.findViewById(R.id.tvViewAll);
        // The link is hidden when there is no category item, yet its listener, given the model and
        // id 4, is set in both cases.
        viewAll.setVisibility(model.getCategoryItem() == null ? View.GONE : View.VISIBLE);
        if (model.getCategoryItem() != null) {
            viewAll.setText(model.getCategoryItem().getTitle());
        }
        viewAll.setOnClickListener(new ClickDispatchListener(this, model, 4));
    }

    /**
     * Inner, so the adapter it creates can take the delegate's interaction; the adapter lives as
     * long as the holder.
     */
    public final class OcTypesHolder extends RecyclerView.ViewHolder {
        public final OcTypesAdapter adapter;

        public OcTypesHolder(View itemView) {
            super(itemView);
            adapter = new OcTypesAdapter(interaction);
            ((RecyclerView) itemView.findViewById(R.id.rvItems)).setAdapter(adapter);
        }
    }
}
