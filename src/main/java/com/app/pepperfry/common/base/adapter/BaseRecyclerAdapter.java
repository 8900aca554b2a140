/*
 * Base RecyclerView adapter that takes its row count from a raw dataList and forwards view
 * creation and binding to createHolder and bindHolder, which subclasses override.
 */
package com.app.pepperfry.common.base.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list adapter over dataList: subclasses make and bind rows in createHolder/bindHolder. */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List dataList;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(List dataList) {
        this.dataList = dataList;
    }

    public List getItems() {
        return dataList;
    }

    /**
     * Subclasses that show rows must override this; the default throws, so a non-empty list
     * without an override fails at the first row.
     */
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException(getClass().getName() + " makes no rows");
    }

    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter made with the no-argument constructor shows
        // no rows until dataList is set.
        return dataList == null ? 0 : dataList.size();
    }
}
