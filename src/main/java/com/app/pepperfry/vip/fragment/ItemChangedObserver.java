/*
 * Refreshes a single row of CustomerReviewFragment's RecyclerView adapter when the observed
 * LiveData emits a value. The row index is fixed by the constructor, and a null adapter means no
 * row is refreshed.
 */
package com.app.pepperfry.vip.fragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Observer that refreshes one adapter item when the observed value is true
 * @see CustomerReviewFragment
 */
public final class ItemChangedObserver implements Observer {
    public final CustomerReviewFragment fragment;
    public final Integer position;

    public ItemChangedObserver(CustomerReviewFragment fragment, Integer position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onChanged(Object o) {
        CustomerReviewFragment fragment = this.fragment;
        Integer position = this.position;
        Boolean bool = (java.lang.Boolean) o;
        int DEFAULT_INDEX = CustomerReviewFragment.DEFAULT_INDEX;
        ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
        if (bool != null && ch.qos.logback.core.pattern.util.b.f(bool, java.lang.Boolean.TRUE)) {
            RecyclerView.Adapter adapter = fragment.adapter;
            // position is an Integer unboxed here, so a null position throws a
            // NullPointerException once a refresh is reached; only that one row is rebound, not
            // the whole list.
            if (adapter!=null) adapter.notifyItemChanged(position);
        }
    }
}
