/*
 * Renders each string of a list as one row of styled text. Rows are inflated from
 * item_wallet_expiring. On bind, the string at the row's position is parsed by HtmlCompat and set
 * on the tvExpiring view.
 */
package com.app.pepperfry.wallet.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ExpiringOffersAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference as passed in. Its size is the row count, so a null list fails as soon as
     * getItemCount runs.
     */
    public final List<String> expiringData;

    public ExpiringOffersAdapter(List<String> model) {
        expiringData = model;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = ViewExtensionsKt.inflateView(parent, R.layout.item_wallet_expiring, false);
        return new ExpiringOffersViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return expiringData.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        final ExpiringOffersViewHolder viewHolder = (ExpiringOffersViewHolder) holder;
        String text = expiringData.get(position);
        // the text is HTML markup
        ((PfTextView) viewHolder.itemView.findViewById(ViewIds.tvExpiring)).setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public static final class ExpiringOffersViewHolder extends RecyclerView.ViewHolder {

        public ExpiringOffersViewHolder(View itemView) {
            super(itemView);
        }

    }

}
