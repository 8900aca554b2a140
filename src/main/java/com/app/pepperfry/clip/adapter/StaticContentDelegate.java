/*
 * Renders static content blocks: d accepts StaticDataModel items whose layoutType is "static"
 * ignoring case, c builds the holder from a binding made with the parent's inflater and the
 * parent, and f binds nothing, so no field of the item reaches the view.
 */
package com.app.pepperfry.clip.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.clip.models.Identifiable;
import com.app.pepperfry.clip.models.StaticDataModel;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Delegate to render static content blocks inside the Clip feed.
 */
public final class StaticContentDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        return new StaticContentViewHolder(
                com.airbnb.lottie.model.animatable.k.b(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final boolean d(Object item, List items) {
        Identifiable identifiable = (Identifiable) item;
        // Matching works like the feedback check but on "static"; a null layoutType gives false,
        // and an item that is not Identifiable throws on the cast.
        return identifiable instanceof StaticDataModel
                && StringsKt.equals(((StaticDataModel) identifiable).layoutType, "static", true);
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
    }

    public final class StaticContentViewHolder extends RecyclerView.ViewHolder {
        public StaticContentViewHolder(com.airbnb.lottie.model.animatable.k binding) {
            super((ConstraintLayout) binding.a);
        }
    }
}
