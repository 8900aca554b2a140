/*
 * Gives HamburgerDividerItem entries a row of their own: d claims only that type, c inflates the
 * divider layout, and f binds nothing because the row carries no data.
 */
package com.app.pepperfry.home.hamburger.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.home.hamburger.model.HamburgerDividerItem;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

public final class DividerDelegate extends com.hannesdorfmann.adapterdelegates4.b {

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        return new DividerViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.item_divider, false));
    }

    @Override
    public final boolean d(Object item, List items) {
        return item instanceof HamburgerDividerItem;
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
        // A divider has nothing to bind.
    }

    /**
     * The holder adds nothing to RecyclerView.ViewHolder; it gives c a concrete type to return.
     */
    public final class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View view) {
            super(view);
        }
    }
}
