/*
 * Toggles which UPI app row is selected in an UpiAppAdapter and reports the tapped app through
 * onAppSelected.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

public final class ToggleClickListener implements View.OnClickListener {
    public final UpiAppAdapter adapter;
    public final UpiAppAdapter.UpiAppViewHolder holder;
    public final int position;

    public ToggleClickListener(UpiAppAdapter upiAppAdapter, UpiAppAdapter.UpiAppViewHolder upiAppViewHolder, int i) {
        this.adapter = upiAppAdapter;
        this.holder = upiAppViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        UpiAppAdapter upiAppAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int index = this.position;
        b.m(upiAppAdapter, "this$0");
        b.m(viewHolder, "$holder");
        int previous = upiAppAdapter.selectedIndex;
        upiAppAdapter.selectedIndex = viewHolder.getAbsoluteAdapterPosition();
        // Tapping the selected app again clears the selection
        if (previous == upiAppAdapter.selectedIndex) {
            upiAppAdapter.selectedIndex = -1;
        }
        // Example: with previous at 2, a tap on row 2 sets the index to -1 and row 2 rebinds
        // unselected; with previous at 1, a tap on row 3 rebinds rows 1 and 3.
        upiAppAdapter.notifyItemChanged(previous);
        upiAppAdapter.notifyItemChanged(upiAppAdapter.selectedIndex);
        // The app is looked up by the position captured at bind time, and it is reported even when
        // the tap cleared the selection.
        upiAppAdapter.onAppSelected.invoke(upiAppAdapter.apps.get(index));
    }
}
