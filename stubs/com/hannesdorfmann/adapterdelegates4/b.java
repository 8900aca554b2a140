/*
 * Forwards the library's three hooks to d, c and f, and drops the position that isForViewType
 * receives.
 */
package com.hannesdorfmann.adapterdelegates4;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/** Minified name of AbsListItemAdapterDelegate: d = isForViewType, c = onCreateViewHolder, f = onBindViewHolder. */
public abstract class b<I extends T, T, VH extends RecyclerView.ViewHolder> extends AbsListItemAdapterDelegate<I, T, VH> {
    public abstract boolean d(T item, List<T> items);
    public abstract VH c(ViewGroup parent);
    public abstract void f(I item, VH holder, List<Object> payloads);

    @Override protected final boolean isForViewType(T item, List<T> items, int position) { return d(item, items); }
    @Override protected final VH onCreateViewHolder(ViewGroup parent) { return c(parent); }
    @Override protected final void onBindViewHolder(I item, VH holder, List<Object> payloads) { f(item, holder, payloads); }
}
