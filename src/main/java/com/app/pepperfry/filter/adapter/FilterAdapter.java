/*
 * Shows filter sections in one list, letting a registered delegate draw each FilterItem, and diffs
 * new lists off the main thread with FilterDiffCallback. Every section delegate receives the same
 * FilterInteraction, which carries user taps and edits back to whoever built the adapter.
 */
package com.app.pepperfry.filter.adapter;

import androidx.recyclerview.widget.DiffUtil;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.clip.models.FilterItem;
import com.app.pepperfry.clip.models.FilterOption;
import com.app.pepperfry.filter.delegate.CheckboxDelegate;
import com.app.pepperfry.filter.delegate.DimensionDelegate;
import com.app.pepperfry.filter.delegate.PriceRangeDelegate;
import com.app.pepperfry.filter.delegate.RadioDelegate;
import com.app.pepperfry.filter.delegate.SpaceDelegate;

import java.util.List;

public final class FilterAdapter extends com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<FilterItem> {

    /**
     * Callbacks the section delegates and their nested option lists use to report changes to a
     * FilterItem or to one of its options.
     */
    public interface FilterInteraction {

        void onItemClick(FilterItem filterKeys);

        void onOptionChecked(FilterItem mainModel, FilterOption filterOption);

        void onItemChanged(FilterItem filterKeys);

        /** A row of the option lists toggled its checked flag: it becomes the option's selection. */
        default void onChange(FilterOption filterOption, FilterItem mainModel) {
            // A null checked flag leaves the option's selection as it was, but onOptionChecked
            // still fires.
            if (filterOption.getChecked() != null) {
                filterOption.setSelected(filterOption.getChecked());
            }
            onOptionChecked(mainModel, filterOption);
        }
    }


    public FilterAdapter(FilterInteraction interaction) {
        super(new FilterDiffCallback());
        b.m(interaction, "interaction");

        com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<List<FilterItem>> delegatesManager = this.delegatesManager;
        // Delegates are registered in this order, and SpaceDelegate is set as the fallback, so an
        // item none of these four claims is shown as a spacer.
        delegatesManager.addDelegate(new PriceRangeDelegate(interaction));
        delegatesManager.addDelegate(new DimensionDelegate(interaction));
        delegatesManager.addDelegate(new CheckboxDelegate(interaction));
        delegatesManager.addDelegate(new RadioDelegate(interaction));

        delegatesManager.setFallbackDelegate(new SpaceDelegate());
    }

    /**
     * Rows are matched by their getId values and redrawn when the whole items differ, so an edit
     * to any field of a FilterItem counts as a content change.
     */
    public static final class FilterDiffCallback extends DiffUtil.ItemCallback<FilterItem> {

        @Override
        public boolean areItemsTheSame(FilterItem oldItem, FilterItem newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            return b.f(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(FilterItem oldItem, FilterItem newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            return b.f(oldItem, newItem);
        }
    }
}
