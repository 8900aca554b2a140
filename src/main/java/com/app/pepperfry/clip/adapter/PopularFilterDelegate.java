/*
 * Renders the popular filters block: up to two horizontally scrolling groups of filter options,
 * each with a title, an action row toggled by selection, Reset and Apply text views and an
 * all-filters link. c resolves eleven child views in a fixed order and fails with the id of the
 * first one absent; d claims PopularFilterModel items; f binds one model. During binding each
 * present group gets its own FilterAdapter whose handler is tied to this delegate, the model and
 * that group, while a missing group is hidden. The action row depends on whether any option in
 * either group is flagged selected, and the three text controls get listeners built from this
 * delegate.
 */
package com.app.pepperfry.clip.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.adpaters.cart_adapters.ClickDispatcher;
import com.app.pepperfry.cart.fragment.cart_fragments.CartNavigationClickListener;
import com.app.pepperfry.cart.fragment.cart_fragments.DispatchClickListener;
import com.app.pepperfry.clip.models.FilterItem;
import com.app.pepperfry.clip.models.FilterOption;
import com.app.pepperfry.clip.models.Identifiable;
import com.app.pepperfry.clip.models.PopularFilterModel;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ClipPopularFilterBinding;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class PopularFilterDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    /**
     * Both fields hold the same instance, so code reading either one reaches the same callbacks.
     */
    public final ClipInteraction clipInteraction;
    /** The same interaction, under the name the click handlers use. */
    public final ClipInteraction listener;

    public PopularFilterDelegate(ClipInteraction interaction) {
        this.clipInteraction = interaction;
        this.listener = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        View view = d0.b(parent, R.layout.clip_popular_filter, parent, false);
        // Each lookup sets missingId first, so when a view is absent the nested checks fall
        // through to the exception naming that view's resource; when several are missing, the
        // lookup order decides which id is reported.
        int missingId = R.id.rvFilterOne;
        RecyclerView rvFilterOne = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvFilterOne);
        if (rvFilterOne != null) {
            missingId = R.id.rvFilterTwo;
            RecyclerView rvFilterTwo = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvFilterTwo);
            if (rvFilterTwo != null) {
                missingId = R.id.tvAllFilters;
                PfTextView tvAllFilters = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvAllFilters);
                if (tvAllFilters != null) {
                    missingId = R.id.tvApply;
                    PfTextView tvApply = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvApply);
                    if (tvApply != null) {
                        missingId = R.id.tvFilterOne;
                        PfTextView tvFilterOne = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvFilterOne);
                        if (tvFilterOne != null) {
                            missingId = R.id.tvFilterTwo;
                            PfTextView tvFilterTwo = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvFilterTwo);
                            if (tvFilterTwo != null) {
                                missingId = R.id.tvPopularFilters;
                                // tvPopularFilters only has to exist for the holder to be built;
                                // the binding receives no reference to it.
                                if ((PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvPopularFilters) != null) {
                                    missingId = R.id.tvReset;
                                    PfTextView tvReset = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                            R.id.tvReset);
                                    if (tvReset != null) {
                                        missingId = R.id.viewAction;
                                        TableRow viewAction = (TableRow) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                R.id.viewAction);
                                        if (viewAction != null) {
                                            missingId = R.id.viewFilterOne;
                                            HorizontalScrollView viewFilterOne = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                    R.id.viewFilterOne);
                                            if (viewFilterOne != null) {
                                                missingId = R.id.viewFilterTwo;
                                                HorizontalScrollView viewFilterTwo = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                        R.id.viewFilterTwo);
                                                if (viewFilterTwo != null) {
                                                    // The root must be a LinearLayout, otherwise this
                                                    // cast throws ClassCastException.
                                                    LinearLayout root = (LinearLayout) view;
                                                    ClipPopularFilterBinding binding = new ClipPopularFilterBinding(root,
                                                            rvFilterOne, rvFilterTwo, tvAllFilters, tvApply, tvFilterOne,
                                                            tvFilterTwo, tvReset, viewAction, viewFilterOne,
                                                            viewFilterTwo);
                                                    return new PopularFilterViewHolder(binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean d(Object item, List items) {
        // An item that is not Identifiable makes the cast throw; a null item returns false.
        Identifiable identifiable = (Identifiable) item;
        return identifiable instanceof PopularFilterModel;
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
        PopularFilterModel data = (PopularFilterModel) item;
        PopularFilterViewHolder holder = (PopularFilterViewHolder) viewHolder;
        ClipPopularFilterBinding binding = holder.binding;
        PopularFilterDelegate delegate = this;
        // When the model asks for a refresh, both group scrollers jump back to their start, since
        // a recycled holder otherwise keeps the horizontal offset of the item it showed before.
        boolean shouldRefresh = data.shouldRefresh;
        if (shouldRefresh) {
            binding.viewFilterOne.scrollTo(0, 0);
            binding.viewFilterTwo.scrollTo(0, 0);
        }
        FilterItem filterOne = data.filterOne;
        // selectedTwo starts null and stays null unless filterTwo and its options list both exist.
        ArrayList<FilterOption> selectedTwo = null;
        Unit subItems1;
        // The Unit result works as a let-or-else: it is non-null only when the group was bound,
        // and a null result hides the group's scroller.
        if (filterOne == null) {
            subItems1 = null;
        } else {
            // A new FilterAdapter on each bind ties its click handler to the current model and
            // group, so option taps never carry a model from an earlier bind.
            ListAdapter<FilterOption, FilterAdapter.FilterViewHolder> adapter =
                    new FilterAdapter(new SubItemClickHandler(delegate, data, filterOne));
            binding.rvFilterOne.setAdapter(adapter);
            // submitList gets the options list as the model holds it; ListAdapter treats a null
            // list as empty.
            adapter.submitList(filterOne.getOptions());
            binding.tvFilterOne.setText(filterOne.getTitle());
            ViewExtensionsKt.show(binding.viewFilterOne);
            subItems1 = Unit.INSTANCE;
        }
        if (subItems1 == null) {
            ViewExtensionsKt.hide(binding.viewFilterOne);
        }
        FilterItem filterTwo = data.filterTwo;
        Unit subItems2;
        if (filterTwo == null) {
            subItems2 = null;
        } else {
            // The second group uses SubItemSelectHandler where the first uses SubItemClickHandler;
            // each is built with this delegate, the model and its own group.
            ListAdapter<FilterOption, FilterAdapter.FilterViewHolder> adapter =
                    new FilterAdapter(new SubItemSelectHandler(delegate, data, filterTwo));
            binding.rvFilterTwo.setAdapter(adapter);
            adapter.submitList(filterTwo.getOptions());
            binding.tvFilterTwo.setText(filterTwo.getTitle());
            ViewExtensionsKt.show(binding.viewFilterTwo);
            subItems2 = Unit.INSTANCE;
        }
        if (subItems2 == null) {
            ViewExtensionsKt.hide(binding.viewFilterTwo);
        }
        // Options whose selected flag is 1 count as applied
        FilterItem filterOneOptions = data.filterOne;
        Iterable<FilterOption> optionsOne;
        ArrayList<FilterOption> selectedOne;
        // Only the exact value 1 counts: options flagged 1, 0 and null give selectedOne with one
        // option, while a missing group or options list leaves selectedOne null.
        if (filterOneOptions != null && (optionsOne = filterOneOptions.getOptions()) != null) {
            selectedOne = new ArrayList<>();
            for (FilterOption option : optionsOne) {
                Integer selected = option.getSelected();
                if (selected != null && selected.intValue() == 1) {
                    selectedOne.add(option);
                }
            }
        } else {
            selectedOne = null;
        }
        boolean isFilterOneApplied = FormatExtensionsKt.isListNotNullOrEmpty(selectedOne);
        FilterItem filterTwoOptions = data.filterTwo;
        if (filterTwoOptions != null) {
            Iterable<FilterOption> optionsTwo = filterTwoOptions.getOptions();
            if (optionsTwo != null) {
                selectedTwo = new ArrayList<>();
                for (FilterOption option : optionsTwo) {
                    Integer selected = option.getSelected();
                    if (selected != null && selected.intValue() == 1) {
                        selectedTwo.add(option);
                    }
                }
            }
        }
        boolean isFilterTwoApplied = FormatExtensionsKt.isListNotNullOrEmpty(selectedTwo);
        // Both flags come from isListNotNullOrEmpty on the selected lists, and the row takes their
        // OR through setVisibleOrGone, so one applied group is enough to show it.
        ViewExtensionsKt.setVisibleOrGone(binding.viewAction, isFilterOneApplied || isFilterTwoApplied);
        // All three listeners are rebuilt on each bind; only the Apply listener receives the model
        // bound here, while Reset and All filters are built from the delegate alone.
        binding.tvReset.setOnClickListener(new CartNavigationClickListener(delegate, 3));
        binding.tvApply.setOnClickListener(new ClickDispatcher(delegate, data, 2));
        binding.tvAllFilters.setOnClickListener(new DispatchClickListener(delegate, 3));
    }

    public final class PopularFilterViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public static final int DEFAULT_ID = 0;
        public static final int DEFAULT_POSITION = 0;
        public final ClipPopularFilterBinding binding;

        public PopularFilterViewHolder(ClipPopularFilterBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
