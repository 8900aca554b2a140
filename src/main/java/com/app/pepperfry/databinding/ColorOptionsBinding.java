/*
 * Binds the colour row by casting the given root and finding the label and the colour list by id,
 * while bind only wraps the constructor.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Colour options row of the product page. */
public final class ColorOptionsBinding {
    public final android.widget.LinearLayout root;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvSelectColor;
    public final androidx.recyclerview.widget.RecyclerView rvColors;

    /**
     * A root that is not a LinearLayout throws ClassCastException here, and a missing id leaves
     * its field null because findViewById returns null.
     */
    public ColorOptionsBinding(View v) {
        root = (android.widget.LinearLayout) v;
        tvSelectColor = v.findViewById(R.id.tvSelectColor);
        rvColors = v.findViewById(R.id.rvColors);
    }

    public static ColorOptionsBinding bind(View v) {
        return new ColorOptionsBinding(v);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
