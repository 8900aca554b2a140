package com.app.pepperfry.checkoutNew.adapter;

import android.view.View;

/** Row click of the UPI app list: highlights the tapped app and hands it to the adapter's callback. */
public final class UpiAppClickListener implements View.OnClickListener {
    public final UpiAppAdapter adapter;
    public final UpiAppAdapter.UpiAppViewHolder holder;
    public final int position;

    public UpiAppClickListener(UpiAppAdapter adapter, UpiAppAdapter.UpiAppViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedIndex = position;
        // Rebinding moves the highlight (and the sorting index) to the tapped row.
        adapter.notifyDataSetChanged();
        adapter.onAppSelected.invoke(adapter.apps.get(position));
    }
}
