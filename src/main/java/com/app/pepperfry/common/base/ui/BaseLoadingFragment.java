/*
 * After the parent's view setup, finds the RecyclerView in fragment_base_loading, installs the
 * subclass's layout manager and adapter, then calls setupViews for any further wiring.
 */
package com.app.pepperfry.common.base.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseRecyclerAdapter;

/** A list screen: a toolbar over a RecyclerView filled from createLayoutManager/createAdapter. */
public abstract class BaseLoadingFragment extends BaseFragment {
    public RecyclerView recyclerView;

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract BaseRecyclerAdapter createAdapter();

    public void setupViews(View view) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_base_loading;
    }

    public void setupToolbar() {
        // requireView throws before the view exists or after it is destroyed, so call this only
        // while the view is alive; the title passed is empty.
        setupToolbar((Toolbar) requireView().findViewById(R.id.toolbar), "", null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Both the layout manager and the adapter are set before setupViews runs, so subclasses
        // can use recyclerView there.
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(createAdapter());
        setupViews(view);
    }
}
