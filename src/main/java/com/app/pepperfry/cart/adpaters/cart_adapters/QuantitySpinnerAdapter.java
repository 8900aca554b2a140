/*
 * Feeds a quantity spinner whose items are simply the strings "1" up to its count, built from the
 * position and not from stored data. getView draws the closed spinner text, getDropDownView draws
 * each dropdown row, and getPosition maps a quantity string back to its index.
 */
package com.app.pepperfry.cart.adpaters.cart_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.common.util.TypefaceUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;

public final class QuantitySpinnerAdapter extends ArrayAdapter {
    /**
     * The number of quantities on offer, before the cap read in getCount.
     */
    public int itemCount;
    public String quantityType;
    public boolean quantityModified;
    /**
     * The dropdown row at this index gets the secondary background so the current choice stands
     * out.
     */
    public int selectedPosition;
    public final int layoutRes;

    public QuantitySpinnerAdapter(Context context, String str) {
        super(context, R.layout.item_cart_quantity);
        this.quantityType = str;
        this.layoutRes = R.layout.item_cart_quantity;
    }

    @Override // android.widget.ArrayAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int i, View view, final ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_cart_spinner_dropdown, viewGroup, false);
        }
        final PfTextView pfTextView = (PfTextView) view.findViewById(R.id.dropdownItem);
        if (this.selectedPosition == i) {
            pfTextView.setBackgroundColor(viewGroup.getContext().getResources().getColor(R.color.background_color_secondary));
        } else {
            pfTextView.setBackgroundColor(viewGroup.getContext().getResources().getColor(R.color.white));
        }
        pfTextView.setTypeface(TypefaceUtils.getTypeface(viewGroup.getContext(), 10));
        // Rows show the position plus one, matching getItem, so index 0 reads "1".
        pfTextView.setText(String.valueOf(i + 1));
        return view;
    }

    @Override // android.widget.ArrayAdapter
    public final int getPosition(final Object obj) {
        // The inverse of getItem: the string "3" gives index 2. A string that is not a number
        // throws NumberFormatException.
        return Integer.parseInt((String) obj) - 1;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(final int i, View view, final ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(this.layoutRes, viewGroup, false);
        }
        final PfTextView pfTextView = (PfTextView) view.findViewById(R.id.spinnerItem);
        pfTextView.setCustomTypeface(10);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 13sp.
        pfTextView.setTextSize(2, 13.0f);
        // The quantity type is compared without regard to case, so "VIP" and "vip" both select
        // vip_qty. Any other value selects cart_qty.
        int quantityRes = this.quantityType.equalsIgnoreCase("vip") ? R.string.vip_qty : R.string.cart_qty;
        pfTextView.setText(pfTextView.getContext().getString(quantityRes, String.valueOf(i + 1)));
        // A modified quantity turns the closed spinner text the error color.
        if (this.quantityModified) {
            pfTextView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.error_text_color));
        } else {
            pfTextView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_primary));
        }
        return view;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final int getCount() {
        // The count is capped by the skuMaxCart preference. For example, itemCount 10 with a
        // preference of 5 gives five entries, "1" to "5".
        return Math.min(this.itemCount, PreferenceUtils.getInt("skuMaxCart"));
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final Object getItem(final int i) {
        return String.valueOf(i + 1);
    }
}
