/*
 * Renders a filter section of type "Radio" as a nested single-choice list inside the shared
 * header, with a search box that can be shown or hidden. Each bind builds a fresh
 * RadioFilterAdapter and tells it which option starts selected. It then submits the options and
 * rewires the shared touch listener and a new search watcher.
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
import com.app.pepperfry.filter.adapter.FilterAdapter;
import com.app.pepperfry.filter.adapter.RadioFilterAdapter;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class RadioDelegate extends FilterHeaderDelegate {

    /**
     * Constructor for RadioDelegate.
     *
     * @param interaction The FilterInteraction listener for handling filter interactions (required).
     */
    public RadioDelegate(FilterAdapter.FilterInteraction interaction) {
        super(interaction); // Pass the interaction to the parent class
        b.m(interaction, "interaction");
    }

    /**
     * One instance shared by every row this delegate binds, so it is removed before being added
     * again.
     */
    public RadioTouchListener touchListener = new RadioTouchListener();

    @Override
    public final boolean d(Object o, List items) {
        FilterItem item = (FilterItem) o;
        b.m(item, "item");
        b.m(items, "items");
        return b.f("Radio", item.getType());
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_filter_radio_delegate;
    }

    @Override
    public final void bindContent(FilterItem item, FilterHeaderViewHolder holder) {
        b.m(item, "item");
        b.m(holder, "holder");

        View itemView = holder.itemView;

        RadioFilterAdapter radioFilterAdapter = new RadioFilterAdapter(item, interaction);
        ((RecyclerView) itemView.findViewById(ViewIds.rvRadioList)).setAdapter(radioFilterAdapter);
        ((RecyclerView) itemView.findViewById(ViewIds.rvRadioList)).removeOnItemTouchListener(touchListener);
        ((RecyclerView) itemView.findViewById(ViewIds.rvRadioList)).addOnItemTouchListener(touchListener);

        List<FilterOption> radioFilterList = item.getOptions();
        // A null options list becomes an empty list for items, while submitList below still
        // receives the original value.
        radioFilterAdapter.items = radioFilterList == null ? EmptyList.INSTANCE : radioFilterList;

        // Position of the first selected option, or -1 when none is selected
        int selectedPosition = -1;
        // Scans in list order and stops at the first option whose selected is 1. For selections
        // [0, 1, 1] the result is 1, and a null list, an empty list or one with no 1 leaves -1.
        if (radioFilterList != null) {
            Iterator<FilterOption> it = radioFilterList.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) break;
                FilterOption filterOption = it.next();
                Integer selected = filterOption.getSelected();
                if (selected != null && selected == 1) {
                    selectedPosition = i;
                    break;
                }
                i++;
            }
        }


        // Set before submitList, so the rows bound from this list already see the chosen position.
        radioFilterAdapter.selectedPosition = selectedPosition;
        radioFilterAdapter.submitList(radioFilterList);

        Integer searchVisible = item.getSearchVisible();
        // The box is shown only when searchVisible is exactly 1; null or any other value hides it.
        ViewExtensionsKt.setVisibleOrGone(
                (EditText) itemView.findViewById(ViewIds.etSearch),
                searchVisible != null && searchVisible == 1);

        EditText etSearch = itemView.findViewById(ViewIds.etSearch);
        b.l(etSearch, "etSearch");
        // The previous watcher is kept in the search box's tag so a rebind can detach it.
        // Otherwise each bind would stack another watcher, and typing would still filter adapters
        // that are no longer shown.
        Object previousWatcher = etSearch.getTag(ViewIds.etSearch);
        if (previousWatcher instanceof RadioSearchWatcher) {
            etSearch.removeTextChangedListener((RadioSearchWatcher) previousWatcher);
        }
        RadioSearchWatcher searchWatcher = new RadioSearchWatcher(radioFilterAdapter);
        etSearch.setTag(ViewIds.etSearch, searchWatcher);
        etSearch.addTextChangedListener(searchWatcher);
    }
}
