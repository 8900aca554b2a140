/*
 * d picks the items whose layout is "modular_categories". c builds a holder around the shared
 * card_oc_section layout, and f binds one item into a holder. Each holder owns a MetaListAdapter
 * for the tiles, given the delegate's interaction.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate.modular_categories;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.cart_fragments.ClickRouter;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.HomeLandingAdapter;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.metalist.MetaListAdapter;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;
import com.app.pepperfry.omnichannel.landing.models.OcCategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Landing section for items whose layout is "modular_categories": a heading, the category tiles
 * and a "show more" link that opens the item's show_more url.
 */
public final class ModularCategoriesDelegate extends com.hannesdorfmann.adapterdelegates4.b {

    public final HomeLandingAdapter.HomeInteractions interaction;

    public ModularCategoriesDelegate(HomeLandingAdapter.HomeInteractions interaction) {
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        return new ModularCategoriesHolder(ViewExtensionsKt.inflateView(parent, R.layout.card_oc_section, false));
    }

    @Override
    public final boolean d(Object item, List items) {
        // Every item is cast to OCLandingItemModel, so the list must hold only that type; a null
        // layout matches nothing.
        return "modular_categories".equals(((OCLandingItemModel) item).getLayout());
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
        OCLandingItemModel model = (OCLandingItemModel) item;
        ModularCategoriesHolder holder = (ModularCategoriesHolder) viewHolder;
        // The heading falls back to the item's own header when no categories object came.
        OcCategoryModel categories = model.getCategories();
        ((PfTextView) holder.itemView.findViewById(R.id.tvHeading)).setText(categories == null ? model.getHeader() : categories.getHeader());
        // The list is copied before submitList. ListAdapter ignores a list that is the same
        // instance as the current one, so the copy makes it diff again. With no categories or no
        // list, an empty list clears the row.
        if (categories != null && categories.getList() != null) {
            holder.adapter.submitList(new ArrayList<>(categories.getList()));
        } else {
            holder.adapter.submitList(new ArrayList<>());
        }
        PfTextView showMore = holder.itemView.findViewById(R.id.tvViewAll);
        // The link shows only when getShowMore is non-null. Its listener is set either way and
        // gets the model with id 8.
        showMore.setVisibility(model.getShowMore() == null ? View.GONE : View.VISIBLE);
        if (model.getShowMore() != null) {
            showMore.setText(model.getShowMore().getTitle());
        }
        showMore.setOnClickListener(new ClickRouter(this, model, 8));
    }

    /**
     * Inner, so the adapter it creates can take the delegate's interaction; each holder keeps that
     * adapter for its lifetime and f only replaces the list.
     */
    public final class ModularCategoriesHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final MetaListAdapter adapter;

        public ModularCategoriesHolder(View itemView) {
            super(itemView);
            adapter = new MetaListAdapter(interaction);
            ((RecyclerView) itemView.findViewById(R.id.rvItems)).setAdapter(adapter);
        }
    }
}
