/*
 * Wraps a quantity row's views, resolved once from a LinearLayout root by the constructor or bind;
 * a lookup that misses leaves its field null.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Quantity row of the product page. */
public final class QuantityBinding {
    public final android.widget.LinearLayout root;
    public final androidx.appcompat.widget.AppCompatSpinner spinnerQuantity;
    public final androidx.appcompat.widget.AppCompatSpinner spinner;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvAmountText;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvAmount;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvItemStockMessage;

    public QuantityBinding(View v) {
        root = (android.widget.LinearLayout) v;
        spinnerQuantity = v.findViewById(R.id.spinnerQuantity);
        // spinner refers to the same object as spinnerQuantity, not a second view, so a listener
        // or selection set through one name shows through the other.
        spinner = spinnerQuantity;
        tvAmountText = v.findViewById(R.id.tvAmountText);
        tvAmount = v.findViewById(R.id.tvAmount);
        tvItemStockMessage = v.findViewById(R.id.tvItemStockMessage);
    }

    public static QuantityBinding bind(View v) {
        return new QuantityBinding(v);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
