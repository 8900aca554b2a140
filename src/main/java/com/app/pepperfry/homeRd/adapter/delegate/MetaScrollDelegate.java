/*
 * Renders the HomeMeta entry whose id is 102 as a horizontally scrolling row of categories. c
 * inflates item_home_meta_delegate, looks up its rvMeta list and wraps the root
 * HorizontalScrollView and that list in a PlayServicesRetryContinuation. The holder takes its root
 * view from the binding's context field, and f reads the list from the intent field. f then
 * installs a HomeMetaAdapter over the item's categories.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import com.app.pepperfry.R;
import com.app.pepperfry.databinding.PlayServicesRetryContinuation;
import com.app.pepperfry.home.hamburger.model.HamburgerItem;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.HomeMetaAdapter;
import com.app.pepperfry.homeRd.models.HomeMeta;
import com.app.pepperfry.homeRd.models.HomeSectionModel;

import java.util.List;

public final class MetaScrollDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    public final HomeInteraction interaction;

    public MetaScrollDelegate(HomeInteraction interaction) {
        ch.qos.logback.core.pattern.util.b.m(interaction, "interaction");
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        View view = d0.b(parent, R.layout.item_home_meta_delegate, parent, false);
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvMeta);
        // The layout must contain rvMeta. If it does not, creation fails at once with a
        // NullPointerException naming the missing resource, not later during binding.
        if (recyclerView == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvMeta));
            throw new NullPointerException(message);
        }
        // The inflated root itself must be a HorizontalScrollView, or this cast throws
        // ClassCastException.
        HorizontalScrollView scrollView = (HorizontalScrollView) view;
        PlayServicesRetryContinuation binding = new PlayServicesRetryContinuation(scrollView, recyclerView);
        return new MetaScrollViewHolder(binding);
    }

    @Override
    public final boolean d(Object item, List items) {
        HomeSectionModel item2 = (HomeSectionModel) item;
        ch.qos.logback.core.pattern.util.b.m(item2, "item");
        ch.qos.logback.core.pattern.util.b.m(items, "items");
        // Checks run in order: type, non-null id, then equality with 102. Other models and a null
        // id both give false without reaching the comparison.
        return item2 instanceof HomeMeta && ((HomeMeta)item2).getId() != null && ((HomeMeta)item2).getId() == 102;
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder holder, List payloads) {
        HomeMeta item2 = (HomeMeta) item;
        MetaScrollViewHolder holder2 = (MetaScrollViewHolder) holder;
        ch.qos.logback.core.pattern.util.b.m(item2, "item");
        ch.qos.logback.core.pattern.util.b.m(holder2, "holder");
        ch.qos.logback.core.pattern.util.b.m(payloads, "payloads");
        PlayServicesRetryContinuation binding = holder2.binding;
        // Null categories become an empty list, so the adapter never receives null. A new adapter
        // replaces the old one on every bind.
        List<HamburgerItem> categories = item2.getCategories();
        ((RecyclerView) binding.intent).setAdapter(new HomeMetaAdapter(this.interaction,
                categories != null ? categories : kotlin.collections.CollectionsKt.emptyList()));
    }

    /**
     * Keeps the binding so f can reach the inner list of a recycled row.
     */
    public final class MetaScrollViewHolder extends RecyclerView.ViewHolder {
        public final PlayServicesRetryContinuation binding;

        public MetaScrollViewHolder(PlayServicesRetryContinuation binding) {
            super((HorizontalScrollView) binding.context);
            this.binding = binding;
        }
    }
}
