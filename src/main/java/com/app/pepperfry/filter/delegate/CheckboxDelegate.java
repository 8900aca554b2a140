/*
 * Renders a filter section of type "Checkbox" as a nested list of check options inside the shared
 * header, with a search box that can be shown or hidden. Each bind builds a fresh
 * CheckFilterAdapter for the item, then wires the delegate's single touch listener and a new
 * search watcher to it.
 */
package com.app.pepperfry.filter.delegate;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.clip.models.FilterItem;
import com.app.pepperfry.clip.models.FilterOption;
import com.app.pepperfry.filter.adapter.CheckFilterAdapter;
import com.app.pepperfry.filter.adapter.FilterAdapter;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

import kotlin.collections.EmptyList;

public final class CheckboxDelegate extends FilterHeaderDelegate {

    /**
     * Constructor for CheckboxDelegate.
     *
     * @param interaction The FilterInteraction listener for handling filter interactions (required).
     */
    public CheckboxDelegate(FilterAdapter.FilterInteraction interaction) {
        super(interaction); // Pass the interaction to the parent class
        b.m(interaction, "interaction");
    }

    /**
     * One instance shared by every row this delegate binds.
     */
    public CheckboxTouchListener touchListener = new CheckboxTouchListener();

    @Override
    public final boolean d(Object o, List items) {
        FilterItem item = (FilterItem) o;
        b.m(item, "item");
        b.m(items, "items");
        return b.f("Checkbox", item.getType());
    }


    @Override
    public final int getLayoutRes() {
        return R.layout.item_filter_checkbox;
    }

    @Override
    public final void bindContent(FilterItem item, FilterHeaderViewHolder holder) {
        b.m(item, "item");
        b.m(holder, "holder");

        View itemView = holder.itemView;

        // A new adapter per bind keeps the options of a recycled row from showing up in the
        // section that row now displays.
        CheckFilterAdapter checkFilterAdapter = new CheckFilterAdapter(item, interaction);
        ((RecyclerView) itemView.findViewById(ViewIds.rvCheckbox)).setAdapter(checkFilterAdapter);
        ((RecyclerView) itemView.findViewById(ViewIds.rvCheckbox)).removeOnItemTouchListener(touchListener);
        ((RecyclerView) itemView.findViewById(ViewIds.rvCheckbox)).addOnItemTouchListener(touchListener);

        List<FilterOption> checkFilterList = item.getOptions();
        // A null options list becomes an empty list for items, while submitList still receives the
        // original value.
        checkFilterAdapter.items = checkFilterList == null ? EmptyList.INSTANCE : checkFilterList;
        checkFilterAdapter.submitList(checkFilterList);

        Integer searchVisible = item.getSearchVisible();
        // The box is shown only when searchVisible is exactly 1; null or any other value hides it.
        ViewExtensionsKt.setVisibleOrGone(
                (EditText) itemView.findViewById(ViewIds.etSearch),
                searchVisible != null && searchVisible == 1);

        EditText etSearch = itemView.findViewById(ViewIds.etSearch);
        b.l(etSearch, "etSearch");
        // The watcher from an earlier bind is kept in the search box's tag. Without removing it,
        // watchers would pile up on each rebind, and typing would still filter adapters that are
        // no longer on screen.
        Object previousWatcher = etSearch.getTag(ViewIds.etSearch);
        if (previousWatcher instanceof CheckboxSearchWatcher) {
            etSearch.removeTextChangedListener((CheckboxSearchWatcher) previousWatcher);
        }
        CheckboxSearchWatcher searchWatcher = new CheckboxSearchWatcher(checkFilterAdapter);
        etSearch.setTag(ViewIds.etSearch, searchWatcher);
        etSearch.addTextChangedListener(searchWatcher);
    }
}
