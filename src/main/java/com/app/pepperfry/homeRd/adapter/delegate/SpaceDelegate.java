/*
 * Matches every HomeSectionModel and renders it as an empty Space view inflated from item_space. c
 * requires the inflated root to be a Space and wraps it in an e binding for SpaceViewHolder. f
 * binds nothing, so the item's content never affects what is shown.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.homeRd.models.HomeSectionModel;

import java.util.List;
import java.util.Objects;

public final class SpaceDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space, parent, false);
        // Besides the null check, the next cast fails with ClassCastException if item_space's root
        // is not a Space.
        Objects.requireNonNull(view, "rootView");
        Space space = (Space) view;
        com.airbnb.lottie.model.animatable.e binding = new com.airbnb.lottie.model.animatable.e(space);
        return new SpaceViewHolder(binding);
    }

    @Override
    public final boolean d(Object item, List items) {
        ch.qos.logback.core.pattern.util.b.m((HomeSectionModel) item, "item");
        ch.qos.logback.core.pattern.util.b.m(items, "items");
        // Returns true for any item that passes the cast, including items that another delegate
        // also accepts.
        return true;
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder holder, List payloads) {
        // f only casts and checks its arguments. A Space has no content to fill, so nothing here
        // reads the item.
        HomeSectionModel item2 = (HomeSectionModel) item;
        SpaceViewHolder holder2 = (SpaceViewHolder) holder;
        ch.qos.logback.core.pattern.util.b.m(item2, "item");
        ch.qos.logback.core.pattern.util.b.m(holder2, "holder");
        ch.qos.logback.core.pattern.util.b.m(payloads, "payloads");
    }

    /**
     * The holder's root is the Space taken from the binding's a field, and the holder keeps no
     * other state.
     */
    public final class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(com.airbnb.lottie.model.animatable.e binding) {
            super((Space) binding.a);
        }
    }
}
