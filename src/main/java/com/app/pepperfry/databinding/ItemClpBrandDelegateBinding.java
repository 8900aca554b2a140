package com.app.pepperfry.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * Brand row (item_clp_brand_delegate): a = root, b = the list, c = the title.
 */
public final class ItemClpBrandDelegateBinding {
    public final ConstraintLayout a;
    public final RecyclerView b;
    public final PfTextView c;

    public ItemClpBrandDelegateBinding(ConstraintLayout a, RecyclerView b, PfTextView c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
