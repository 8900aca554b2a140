/*
 * Forwards a tap on a breadcrumb title to the adapter's OnCategoryClickListener, keeping the
 * holder, adapter and item from the bind that created it. onClick rereads the holder's current
 * adapter position and reports it with the captured item's url.
 */
package com.app.pepperfry.vip.adapter;

import android.view.View;

import com.app.pepperfry.data.models.parse.CatDescentModel;

public final class BreadcrumbClickListener implements View.OnClickListener {
    public final BreadcrumbAdapter.BreadcrumbViewHolder holder;
    public final BreadcrumbAdapter adapter;
    public final CatDescentModel pathModel;

    public BreadcrumbClickListener(BreadcrumbAdapter.BreadcrumbViewHolder holder, BreadcrumbAdapter adapter, CatDescentModel pathModel) {
        super();
        this.holder = holder;
        this.adapter = adapter;
        this.pathModel = pathModel;
    }

    @Override
    public final void onClick(View it) {
        int position = this.holder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, returned while the holder has no bound position, for
        // example during removal; the size check keeps the reported position inside the current
        // list.
        if (position != -1 && this.adapter.getCurrentList().size() > this.holder.getBindingAdapterPosition()) {
            String url = this.pathModel.getUrl();
            // Taps on items with no url are ignored.
            if (url != null) {
                this.adapter.interaction.onCategoryClick(this.holder.getBindingAdapterPosition(), url);
            }
        }

    }
}
