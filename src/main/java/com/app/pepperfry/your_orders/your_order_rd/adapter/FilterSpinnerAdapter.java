/*
 * Supplies the rows of a spinner of Filter2 entries. The closed spinner shows the chosen entry's
 * title in the spinner_row layout, and the open list shows each title in the dropdown layout. In
 * the open list, the row at selectedPosition is tinted and every other row is white. Both view
 * methods read titles from the same list that is handed to the superclass, so an index is valid in
 * both.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.pepperfry.R;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.your_orders.models.Filter2;

import java.util.ArrayList;

public final class FilterSpinnerAdapter extends ArrayAdapter<Filter2> {

    public final ArrayList<Filter2> items;
    /**
     * Reassigned by both view methods, so it refers to whichever row was built most recently
     * rather than to any fixed row.
     */
    public TextView titleView;
    public final LayoutInflater inflater;
    /**
     * Read only by getDropDownView; it starts at 0, so the first entry is highlighted until other
     * code assigns a position.
     */
    public int selectedPosition;

    public FilterSpinnerAdapter(Context context, ArrayList<Filter2> items) {
        super(context, R.layout.spinner_row, items);
        this.items = items;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        inflater = layoutInflater;
    }

    @Override
    public View getDropDownView(int i, View convertView, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_spinner_dropdown, viewGroup, false);
        View dropdownItem = view.findViewById(R.id.dropdownItem);
        titleView = (TextView) dropdownItem;
        // Highlight the currently selected filter
        if (i == selectedPosition) {
            ViewExtensionsKt.setBackgroundColorRes(titleView, R.color.order_filter_item_selected_color);
        } else {
            // -1 is the ARGB int of opaque white, used for every dropdown row other than
            // selectedPosition.
            titleView.setBackgroundColor(-1);
        }

        titleView.setTextSize(13f);
        // The row index i is used directly on the shared list, so it must be below items.size().
        titleView.setText(items.get(i).getTitle());

        return view;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View rowView = inflater.inflate(R.layout.spinner_row, viewGroup, false);
        View itemText = rowView.findViewById(R.id.item);
        titleView = (TextView) itemText;
        titleView.setText(items.get(i).getTitle());

        return rowView;
    }
}
