/*
 * Rebinds one row of VipProductFragment's qnaAdapter when the observed LiveData emits a value. The
 * row comes from the stored position; a null qnaAdapter means nothing is refreshed, and a null
 * position throws on unboxing once a refresh is reached.
 */
package com.app.pepperfry.vip.fragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Observer that refreshes one item of the fragment's adapter
 * @see VipProductFragment
 */
public final class ReviewItemObserver implements Observer {
    public final VipProductFragment fragment;
    public final Integer position;

    public ReviewItemObserver(VipProductFragment fragment, Integer position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onChanged(Object o) {
        VipProductFragment fragment = this.fragment;
        Integer pos = this.position;
        Boolean bool = (Boolean) o;
        int DEFAULT_VALUE = VipProductFragment.DEFAULT_VALUE;
        ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
        if (bool != null && ch.qos.logback.core.pattern.util.b.f(bool, Boolean.TRUE)) {
            RecyclerView.Adapter adapter = fragment.qnaAdapter;
            if (adapter != null) adapter.notifyItemChanged(pos);
        }
    }
}
