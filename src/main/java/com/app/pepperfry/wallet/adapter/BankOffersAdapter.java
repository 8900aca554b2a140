/*
 * Shows a list of strings as rows of images. onCreateViewHolder inflates item_wallet_bank_offer
 * for each row, and onBindViewHolder passes the string at that row's position to loadImage for the
 * ivOfferImage view.
 */
package com.app.pepperfry.wallet.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class BankOffersAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference exactly as passed to the constructor. getItemCount and onBindViewHolder
     * read it directly, so it must not be null.
     */
    public final List<String> offers;

    public BankOffersAdapter(List<String> model) {
        offers = model;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = ViewExtensionsKt.inflateView(parent, R.layout.item_wallet_bank_offer, false);
        return new BankOfferViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        final BankOfferViewHolder viewHolder = (BankOfferViewHolder) holder;
        String image = offers.get(position);
        View itemView = viewHolder.itemView;
        // The image view is looked up again on every bind, since the holder stores no view
        // references.
        ViewExtensionsKt.loadImage((AppCompatImageView) itemView.findViewById(ViewIds.ivOfferImage), image, true);
    }

    public static final class BankOfferViewHolder extends RecyclerView.ViewHolder {

        public BankOfferViewHolder(View itemView) {
            super(itemView);
        }

    }

}
