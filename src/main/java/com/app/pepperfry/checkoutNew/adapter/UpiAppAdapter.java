/*
 * RecyclerView adapter showing UPI apps as icon-and-name rows, with at most one row highlighted.
 * The selected row is tracked as selectedIndex and mirrored into each model's sorting index during
 * binding: 1 marks the selected app and -1 the rest. The constructor reads that mark back to pick
 * the starting selection.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.calnero.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

public final class UpiAppAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept as given, so its size and order define the rows.
     */
    public final List<UpiOptionsModel> apps;
    public final Function1<UpiOptionsModel, Unit> onAppSelected;
    /**
     * Position of the highlighted row, or -1 for none.
     */
    public int selectedIndex;

    public static final class UpiAppViewHolder extends RecyclerView.ViewHolder {
        public UpiAppViewHolder(View view) {
            super(view);
        }
    }

    @SuppressWarnings("unchecked")
    public UpiAppAdapter(List<? extends UpiOptionsModel> list, Function1<? super UpiOptionsModel, Unit> onAppSelected) {
        ch.qos.logback.core.pattern.util.b.m(list, "appList");
        this.apps = (List<UpiOptionsModel>) list;
        this.onAppSelected = (Function1<UpiOptionsModel, Unit>) onAppSelected;
        this.selectedIndex = -1;
        // The first app that already carries a sorting index starts selected.
        Iterator<? extends UpiOptionsModel> it = list.iterator();
        // Example: sorting indices -1, 3, 0 select position 1. A list where every index is -1, or
        // an empty list, leaves -1.
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (!(it.next().getSortingIndex() == -1)) {
                break;
            } else {
                index++;
            }
        }
        this.selectedIndex = index;
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpiAppViewHolder upiAppViewHolder = (UpiAppViewHolder) holder;
        ch.qos.logback.core.pattern.util.b.m(upiAppViewHolder, "holder");
        View view = upiAppViewHolder.itemView;
        // Binding rewrites the model's mark, so once rows are bound only the selected app holds 1;
        // rows not yet bound keep their earlier value.
        this.apps.get(position).setSortingIndex(position == this.selectedIndex ? 1 : -1);
        ((ImageView) view.findViewById(ViewIds.ivIcon)).setImageDrawable(this.apps.get(position).getDrawable());
        ((PfTextView) view.findViewById(ViewIds.tvTitle)).setText(this.apps.get(position).getAppName());
        PfTextView pfTextView = (PfTextView) view.findViewById(ViewIds.tvTitle);
        ch.qos.logback.core.pattern.util.b.l(pfTextView, "tvTitle");
        // The title uses the accent colour only on the selected row and the tertiary text colour
        // elsewhere.
        ViewExtensionsKt.setTextColorRes(pfTextView, position == this.selectedIndex ? R.color.colorAccentNew : R.color.text_tertiary);
        // A new click listener with the current position is set on every bind, so a rebound view
        // does not keep an earlier one.
        view.setOnClickListener(new UpiAppClickListener(this, upiAppViewHolder, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ch.qos.logback.core.pattern.util.b.m(viewGroup, "parent");
        return new UpiAppViewHolder(ViewExtensionsKt.inflateView(viewGroup, R.layout.item_upi_app, false));
    }
}
