/*
 * Fills the feed with empty spacer rows inflated from item_space; binding does nothing because a
 * spacer carries no data.
 */
package com.app.pepperfry.clip.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

/**
 * Delegate for rendering visual spaces between sections.
 *
 * Used to add spacing in the RecyclerView layout.
 */
public final class SpaceDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        return new SpaceViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.item_space, false));
    }

    @Override
    public final boolean d(Object item, List items) {
        // Claims every item, of any type or null, without inspecting it.
        return true;
    }

    /**
     * Nothing is bound, and a recycled spacer needs no reset.
     */
    @Override
    public final void f(Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
    }

    public final class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(View view) {
            super(view);
        }
    }
}
