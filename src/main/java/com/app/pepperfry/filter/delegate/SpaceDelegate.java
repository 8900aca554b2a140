/*
 * Fallback delegate for filter items that no other delegate takes. It shows each one as the
 * item_space layout with nothing bound into it.
 */
package com.app.pepperfry.filter.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.clip.models.FilterItem;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

public final class SpaceDelegate extends com.hannesdorfmann.adapterdelegates4.b {

    public final class SpaceViewHolder
            extends RecyclerView.ViewHolder {

        public SpaceViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        b.m(parent, "parent");
        return new SpaceViewHolder(
                ViewExtensionsKt.inflateView(
                        parent,
                        R.layout.item_space,
                        false));
    }

    @Override
    public final boolean d(Object item, List items) {
        b.m((FilterItem) item, "item");
        b.m(items, "items");
        return true;
    }

    @Override
    public final void f(
            Object o,
            RecyclerView.ViewHolder viewHolder,
            List payloads) {
        // Binding sets no view state, so a recycled spacer needs nothing reset.
        FilterItem item = (FilterItem) o;
        SpaceViewHolder holder = (SpaceViewHolder) viewHolder;
        b.m(item, "item");
        b.m(holder, "holder");
        b.m(payloads, "payloads");
    }
}
