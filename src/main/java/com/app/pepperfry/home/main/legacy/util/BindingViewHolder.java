/*
 * Base RecyclerView holder whose constructor runs ButterKnife.bind on the row view, leaving each
 * subclass to implement bind(model).
 */
package com.app.pepperfry.home.main.legacy.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BindingViewHolder<T> extends RecyclerView.ViewHolder {
    public BindingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(T model);
}
