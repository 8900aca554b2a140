/*
 * Matches HomeMeta items whose id is 103 and shows their categories in a nested RecyclerView. c
 * inflates the layout through d0.b, requires the rvMeta child, and wraps the root and list in a
 * MetaViewHolder. f hands the categories, unsorted, to a new MetaAdapter together with the shared
 * HomeInteraction.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import com.app.pepperfry.R;
import com.app.pepperfry.databinding.ItemClpMetaDelegateBinding;
import com.app.pepperfry.home.hamburger.model.HamburgerItem;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.MetaAdapter;
import com.app.pepperfry.homeRd.models.HomeMeta;
import com.app.pepperfry.homeRd.models.HomeSectionModel;
import com.hannesdorfmann.adapterdelegates4.b;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class MetaDelegate extends b {

    public final HomeInteraction interaction;

    public MetaDelegate(HomeInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        View view = d0.b(parent, R.layout.item_clp_meta_delegate, parent, false);
        RecyclerView rvMeta = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvMeta);
        // If the layout lacks rvMeta, this throws when the holder is created rather than at bind,
        // and the message names the missing ID. The root is then cast to FrameLayout.
        if (rvMeta == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvMeta)));
        }
        ItemClpMetaDelegateBinding binding = new ItemClpMetaDelegateBinding((FrameLayout) view, rvMeta);
        return new MetaViewHolder(binding);
    }

    @Override
    public final boolean d(Object o, List list) {
        HomeSectionModel item = (HomeSectionModel) o;
        // Only a HomeMeta with id 103 matches; a null id does not.
        return item instanceof HomeMeta
                && Objects.equals(((HomeMeta) item).getId(), 103);
    }

    @Override
    public final void f(Object o, RecyclerView.ViewHolder viewHolder, List list) {
        HomeMeta item = (HomeMeta) o;
        MetaViewHolder holder = (MetaViewHolder) viewHolder;

        ItemClpMetaDelegateBinding binding = holder.binding;

        RecyclerView recyclerView = (RecyclerView) binding.b;
        List<HamburgerItem> categories = item.getCategories();
        // Null categories become an empty list. Unlike the other section delegates, this list is
        // passed as given without sorting, so the adapter sees it in its own order.
        recyclerView.setAdapter(new MetaAdapter(interaction, categories != null ? categories : CollectionsKt.emptyList()));
    }

    public final class MetaViewHolder extends RecyclerView.ViewHolder {

        public final ItemClpMetaDelegateBinding binding;

        public MetaViewHolder(ItemClpMetaDelegateBinding binding) {
            super((FrameLayout) binding.a);
            this.binding = binding;
        }
    }
}
