/*
 * Shows a filter screen that edits a working list of applied filters and reports it through
 * applyListener. bindFilterData copies the applied list and the filter groups from a
 * FilterDataModel, works out each group's applied and range state, and hands the groups to the
 * adapter. The adapter calls back into onOptionChecked, onItemClick and onItemChanged, which
 * update filterItems or refresh rows. The apply, close and clear buttons report filterItems or
 * just leave. onCreateView must build binding before bindFilterData or any click setup runs,
 * because both read the lateinit binding.
 */
package com.app.pepperfry.filter.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.pepperfry.R
import com.app.pepperfry.clip.models.AppliedFilterModel
import com.app.pepperfry.clip.models.FilterDataModel
import com.app.pepperfry.clip.models.FilterItem
import com.app.pepperfry.clip.models.FilterOption
import com.app.pepperfry.clip.networking.ClipViewModelHolder
import com.app.pepperfry.clip.vm.ClipViewModel
import com.app.pepperfry.common.util.BackPressHandler
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.databinding.FragmentFilterBinding
import com.app.pepperfry.filter.adapter.FilterAdapter
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.kbase.extensions.toIntValue
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class FilterFragment : BaseFragment(), BackPressHandler, View.OnClickListener, FilterAdapter.FilterInteraction {

    private lateinit var binding: FragmentFilterBinding
    /**
     * Working set of applied filters, one entry per key, edited by onOptionChecked and reported on
     * apply or clear.
     */
    private var filterItems = ArrayList<AppliedFilterModel>()
    var applyListener: FilterApplyListener? = null

    interface FilterApplyListener {
        fun onFiltersApplied(filterList: List<AppliedFilterModel>, isApplyClicked: Boolean)
    }

    /**
     * Needs binding set, so it can only run after onCreateView. Each applied filter, group and
     * option is replaced by a copy() result, so selection edits here act on those copies and not
     * on the objects held in filterData.
     */
    fun bindFilterData(filterData: FilterDataModel) = with(binding) {
        filterItems = ArrayList(
            filterData.appliedFilterList?.map { it.copy() } ?: emptyList()
        )
        val list = filterData.filterMainModel?.map { item: FilterItem ->
            item.copy(options = item.options?.map {
                it.copy()
            }?.let {
                ArrayList(
                    it
                )
            })
        }?.let {
            ArrayList(
                it
            )
        } ?: ArrayList<FilterItem>()
        list.forEach {
            // A group counts as applied when at least one option has selected == 1. A null or
            // empty option list gives false.
            it.isApplied = it.options?.any { it.selected == 1 } == true
            it.isExpanded = false
            // Range groups get their default and slider bounds from any earlier selection. For
            // example, with minValue 10, maxValue 100, selectedMin 0 and selectedMax 60, the
            // defaults become 10 and 60, and the slider runs from 10 to 60. A selectedMin of 5
            // would make defaultMin 5, but rangeStart is still clamped up to 10.
            if ("Range" == it.type) {
                it.unit = "in"
                it.options?.forEach { option ->
                    option.defaultMin = if (option.selectedMin > 0) option.selectedMin else option.minValue
                    option.defaultMax = if (option.selectedMax > 0) option.selectedMax else option.maxValue
                    option.rangeStart = max(option.minValue.toFloat(), option.defaultMin.toFloat())
                    option.rangeEnd = min(option.maxValue.toFloat(), option.defaultMax.toFloat())
                }
            }
        }
        adapter.items = list
        rvFilters.adapter = adapter
    }

    override fun onBackPressed(): Boolean {
        binding.clTransparent.setVisibleOrGone(false)
        return false
    }

    /**
     * Updates filterItems for one option change, with separate rules for the Checkbox, Range and
     * Radio types. Entries are found with singleOrNull, so if two entries share a key, none is
     * found and a new one is added.
     */
    override fun onOptionChecked(model: FilterItem, subModel: FilterOption) {
        when (model.type) {
            "Checkbox" -> {
                // The key loses its "attr_select_" part, so "attr_select_x" is stored as "x".
                var appliedFilterModel =
                    filterItems.singleOrNull { it.key == model.key?.replace("attr_select_", "") }
                if (appliedFilterModel == null) {
                    appliedFilterModel = AppliedFilterModel(model.key?.replace("attr_select_", ""),
                        "equals",
                        10)
                    // A new entry gets the value added whatever subModel.selected says. Only an
                    // existing entry checks it to choose between adding and removing.
                    appliedFilterModel.values = appliedFilterModel.values + subModel.value.toString()
                    filterItems.add(appliedFilterModel)
                } else {
                    if (subModel.selected == 1) {
                        // add it
                        appliedFilterModel.values = appliedFilterModel.values + subModel.value.toString()
                    } else {
                        // remove it
                        appliedFilterModel.values = appliedFilterModel.values - subModel.value.toString()
                    }
                    // Dropping an emptied entry keeps filterItems free of keys that have no
                    // values.
                    if (appliedFilterModel.values.isEmpty()) {
                        filterItems.remove(appliedFilterModel)
                    }
                }
            }
            "Range" -> {
                if ("price" == model.key) {
                    var appliedFilterModel =
                        filterItems.singleOrNull { it.key == model.key?.replace("attr_select_", "") }
                    if (appliedFilterModel == null) {
                        appliedFilterModel = AppliedFilterModel(model.key?.replace("attr_select_", ""),
                            "range",
                            10)
                        val sValue: Int = subModel.rangeStart.toIntValue()
                        val eValue: Int = subModel.rangeEnd.toIntValue()
                        appliedFilterModel.values = appliedFilterModel.values + "$sValue-$eValue"
                        filterItems.add(appliedFilterModel)
                    } else {
                        // Each change replaces the single "start-end" value instead of adding to
                        // it.
                        appliedFilterModel.values = arrayListOf()
                        val sValue: Int = subModel.rangeStart.toIntValue()
                        val eValue: Int = subModel.rangeEnd.toIntValue()
                        appliedFilterModel.values = appliedFilterModel.values + "$sValue-$eValue"
                        // Moving the slider back to its defaults removes the filter. For example,
                        // with defaults 10 and 60, a range of 10 to 60 removes the entry even
                        // though its value was just set to "10-60". Only this existing-entry
                        // branch makes that check.
                        if (sValue == subModel.defaultMin && eValue == subModel.defaultMax) {
                            filterItems.remove(appliedFilterModel)
                        }
                    }
                } else if ("dimensions" == model.key) {
                    // Each dimension option gets its own entry, keyed by the option value in lower
                    // case, not by the group key.
                    var appliedFilterModel =
                        filterItems.singleOrNull { it.key == subModel.value?.lowercase(Locale.ROOT) }
                    if (appliedFilterModel == null) {
                        appliedFilterModel = AppliedFilterModel(subModel.value?.lowercase(Locale.ROOT),
                            "range",
                            10)
                        val sValue: Int = subModel.rangeStart.toIntValue()
                        val eValue: Int = subModel.rangeEnd.toIntValue()
                        appliedFilterModel.values = appliedFilterModel.values + "$sValue-$eValue"
                        filterItems.add(appliedFilterModel)
                    } else {
                        appliedFilterModel.values = arrayListOf()
                        val sValue: Int = subModel.rangeStart.toIntValue()
                        val eValue: Int = subModel.rangeEnd.toIntValue()
                        appliedFilterModel.values = appliedFilterModel.values + "$sValue-$eValue"
                        if (sValue == subModel.defaultMin && eValue == subModel.defaultMax) {
                            filterItems.remove(appliedFilterModel)
                        }
                    }
                }
            }
            "Radio" -> {
                var appliedFilterModel =
                    filterItems.singleOrNull { it.key == model.key?.replace("attr_select_", "") }
                if (appliedFilterModel == null) {
                    appliedFilterModel = AppliedFilterModel(model.key?.replace("attr_select_", ""),
                        "range",
                        10)
                    appliedFilterModel.values = appliedFilterModel.values + subModel.optionId.toString()
                    filterItems.add(appliedFilterModel)
                } else {
                    // A radio group keeps just one value: the chosen option's optionId replaces
                    // any earlier one.
                    appliedFilterModel.values = arrayListOf()
                    appliedFilterModel.values = appliedFilterModel.values + subModel.optionId.toString()
                }
            }
        }

    }

    /**
     * Collapses every row except the clicked one and leaves the clicked row's own isExpanded flag
     * as it is. All rows are refreshed with the item as payload. If the item isn't in the list,
     * indexOfNew is -1 and every row collapses.
     */
    override fun onItemClick(item: FilterItem) {
        val indexOfNew: Int = adapter.items.indexOf(item)
        for ((index, fantasy) in adapter.items.withIndex()) {
            if (index != indexOfNew) {
                fantasy.isExpanded = false
            }
            adapter.notifyItemChanged(index, fantasy)
        }
    }

    /**
     * Refreshes only the changed row. An item not in the list gives index -1.
     */
    override fun onItemChanged(item: FilterItem) {
        val indexOf: Int = adapter.items.indexOf(item)
        adapter.notifyItemChanged(indexOf, item)
    }

    override fun onClick(v: View) { with(binding) {
        when (v.id) {
            btnApply.id -> {
                // Apply reports the filters and goes back to the listing.
                applyListener?.onFiltersApplied(filterItems, true)
                navigateBack()
            }

            ivClose.id -> {
                navigateBack()
            }

            // Before reporting, each entry's position is set to its index in filterItems. The
            // listener then gets false for isApplyClicked, which tells it apart from Apply.
            btnClearAll.id -> {
                for ((index, appliedFilterModel) in filterItems.withIndex()) {
                    appliedFilterModel.position = index
                }
                applyListener?.onFiltersApplied(filterItems, false)
                navigateBack()
            }
            else -> Unit
        }
    } }

    //region View initialization
    override val viewModelClass: Class<ClipViewModel> = ClipViewModel::class.java
    override val layoutId: Int = R.layout.fragment_filter_rd

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return ClipViewModelHolder.getViewModel()
    }

    /**
     * Created on first use with this fragment as its FilterInteraction. bindFilterData fills its
     * items and attaches it to rvFilters.
     */
    val adapter: FilterAdapter by lazy { FilterAdapter(this) }

    /**
     * Builds FragmentFilterBinding by hand. missingId is moved forward before each lookup, so when
     * the exception is thrown it names the first child that wasn't found. For example, a layout
     * without btnClearAll fails with that ID. nsv must be present but isn't kept in the binding.
     * The root must be a ConstraintLayout, or the cast throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(layoutId, container, false)
        // Every required child must be present; the first missing one is reported by name
        var missingId = R.id.bottomLayout
        if (ViewBindings.findChildViewById<TableRow>(rootView, R.id.bottomLayout) != null) {
            missingId = R.id.btnApply
            val btnApply = ViewBindings.findChildViewById<PfButton>(rootView, R.id.btnApply)
            if (btnApply != null) {
                missingId = R.id.btnClearAll
                val btnClearAll = ViewBindings.findChildViewById<PfButton>(rootView, R.id.btnClearAll)
                if (btnClearAll != null) {
                    missingId = R.id.clTransparent
                    val clTransparent = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.clTransparent)
                    if (clTransparent != null) {
                        missingId = R.id.ivClose
                        val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ivClose)
                        if (ivClose != null) {
                            missingId = R.id.nsv
                            if (ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.nsv) != null) {
                                missingId = R.id.rvFilters
                                val rvFilters = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rvFilters)
                                if (rvFilters != null) {
                                    val root = rootView as ConstraintLayout
                                    binding = FragmentFilterBinding(root, btnApply, btnClearAll, clTransparent, ivClose, rvFilters)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Click listeners are set before the data is bound. If the arguments bundle exists but has no
     * "filterData" entry, the null result fails the cast to FilterDataModel and throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClicks()
        this.arguments?.let {
            bindFilterData(it.getParcelable<Parcelable>("filterData") as FilterDataModel)
        }
    }

    private fun setupClicks() {
        binding.ivClose.setOnClickListener(this)
        binding.btnApply.setOnClickListener(this)
        binding.btnClearAll.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
//endregion
}
