/*
 * Handles a tap on a bought-together product image by calling the adapter's
 * interaction.onAddToCartClick with the row position, the item's URL as the formKey argument and
 * its entity id as text.
 */
package com.app.pepperfry.vip.adapter;

import android.view.View;

import com.app.pepperfry.vip.models.obt.ObtModel;

import org.jetbrains.annotations.NotNull;

public final class BoughtTogetherClickListener implements View.OnClickListener {
    public BoughtTogetherClickListener(ObtModel obtModel, BoughtTogetherAdapter adapter, BoughtTogetherAdapter.BoughtTogetherViewHolder holder) {
        this.obtModel = obtModel;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ObtModel obtModel = this.obtModel;
        BoughtTogetherAdapter adapter = this.adapter;
        BoughtTogetherAdapter.BoughtTogetherViewHolder holder = this.holder;
        // A tap does nothing when the item has no URL.
        if (obtModel.getUrl() != null) {
            // A null entity id is passed as an empty string.
            adapter.interaction.onAddToCartClick(holder.getBindingAdapterPosition(), obtModel.getUrl(), obtModel.getEntityId() != null ? obtModel.getEntityId().toString() : "");
        }
    }

    @NotNull
    public final ObtModel obtModel;

    @NotNull
    public final BoughtTogetherAdapter adapter;

    @NotNull
    public final BoughtTogetherAdapter.BoughtTogetherViewHolder holder;
}
