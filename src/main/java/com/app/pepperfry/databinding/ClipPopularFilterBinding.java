/*
 * Holds the views of a popular-filter panel: two matching sets of label, horizontal scroll view
 * and list (the One and Two fields), and texts for all filters, apply and reset inside a TableRow;
 * the constructor only stores the eleven references it is given.
 */
package com.app.pepperfry.databinding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * View references of clip_popular_filter.xml; the first field is the layout root.
 */
public final class ClipPopularFilterBinding {
    public final LinearLayout root;
    public final RecyclerView rvFilterOne;
    public final RecyclerView rvFilterTwo;
    public final PfTextView tvAllFilters;
    public final PfTextView tvApply;
    public final PfTextView tvFilterOne;
    public final PfTextView tvFilterTwo;
    public final PfTextView tvReset;
    public final TableRow viewAction;
    public final HorizontalScrollView viewFilterOne;
    public final HorizontalScrollView viewFilterTwo;

    /**
     * Same-typed parameters come in runs of two lists, five texts and two scroll views. The
     * caller's argument order alone decides which view lands in which field, and a swap is not
     * caught by the compiler.
     */
    public ClipPopularFilterBinding(LinearLayout root, RecyclerView rvFilterOne, RecyclerView rvFilterTwo, PfTextView tvAllFilters, PfTextView tvApply, PfTextView tvFilterOne, PfTextView tvFilterTwo, PfTextView tvReset, TableRow viewAction, HorizontalScrollView viewFilterOne, HorizontalScrollView viewFilterTwo) {
        this.root = root;
        this.rvFilterOne = rvFilterOne;
        this.rvFilterTwo = rvFilterTwo;
        this.tvAllFilters = tvAllFilters;
        this.tvApply = tvApply;
        this.tvFilterOne = tvFilterOne;
        this.tvFilterTwo = tvFilterTwo;
        this.tvReset = tvReset;
        this.viewAction = viewAction;
        this.viewFilterOne = viewFilterOne;
        this.viewFilterTwo = viewFilterTwo;
    }
}
