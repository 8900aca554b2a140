package com.hannesdorfmann.adapterdelegates4;

import androidx.recyclerview.widget.DiffUtil;
import java.util.List;

/** Minified name of AsyncListDifferDelegationAdapter: a = its delegates manager. */
public class e<T> extends AsyncListDifferDelegationAdapter<T> {
    public final d<List<T>> a;
    public e(DiffUtil.ItemCallback<T> callback) { this(callback, new d<List<T>>()); }
    private e(DiffUtil.ItemCallback<T> callback, d<List<T>> manager) { super(callback, manager); a = manager; }
}
