/*
 * Shows one department's subcategories as an expandable list and routes taps to navigation and
 * analytics. The department arrives as a Parcelable under "extra_data" in onCreate, which runs
 * before onViewCreated reads it for the toolbar title and the adapter. A missing argument
 * therefore leaves the title empty and shows no list. The fragment is passed as both listeners of
 * DepartmentAdapter, so group toggles land in onItemToggled and child taps in onItemClick. Before
 * navigating, each path sets the LmsTracker screen-visit source to the department id and records
 * analytics through the inner tracker.
 */
package com.app.pepperfry.home.department.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.analytics.Analytics
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.home.bus.HomeBus
import com.app.pepperfry.home.department.adapter.DepartmentAdapter
import com.app.pepperfry.home.department.adapter.DepartmentExpandableViewHolder
import com.app.pepperfry.home.department.adapter.DepartmentHeaderViewHolder
import com.app.pepperfry.home.department.model.BrowseMainModel
import com.app.pepperfry.home.department.model.BrowseSubCatModel
import com.app.pepperfry.home.department.vm.DepartmentInjector
import com.app.pepperfry.home.department.vm.DepartmentViewModel
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.lms.models.screenvisit.DepartmentScreenVisitAnalyticsSource

class DepartmentDetailFragment :
    BaseFragment(), DepartmentExpandableViewHolder.ItemToggleListener<BrowseSubCatModel>,
    DepartmentHeaderViewHolder.ItemClickListener<BrowseSubCatModel>  {

    override val viewModelClass: Class<out KBaseViewModel>
        get() = DepartmentViewModel::class.java
    override val layoutRes: Int
        get() = R.layout.fragment_department_detail

    private var departmentModel: BrowseMainModel? = null
    private val analytics = AnalyticsTracker()

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return DepartmentInjector.viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empties the shared HomeBus singleton every time this view is created.
        HomeBus.instance.clear()
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        setupToolbar(
            toolbar,
            departmentModel?.name,
            intArrayOf(R.id.search, R.id.wishlist, R.id.cart)
        )
        initViews()

        departmentModel?.subCategories?.let {
            DepartmentAdapter(
                context,
                it,
                this,
                this
            ).apply {
                requireView().findViewById<RecyclerView>(ViewIds.rvDepartmentDetailList).adapter =
                    this
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            departmentModel = it.getParcelable("extra_data")
        }
    }

    override fun onItemToggled(item: BrowseSubCatModel) {
        item.url?.let {
            // Only leaf categories navigate from a toggle; a group that has children does nothing
            // here even when it carries a url, and an item without a url never navigates.
            if (!item.hasChildren) {
                // The id is rendered as text, falling back to an empty string when the department
                // or its id is null.
                LmsTracker.screenVisitSource = DepartmentScreenVisitAnalyticsSource("${departmentModel?.id ?: ""}")
                analytics.trackSubCategoryClick(item)
                Navigator2.instance.parseUrl(it)
            }
        }
    }

    override fun onItemClick(clicked: Any?, position: Int) {
        val item = clicked as BrowseSubCatModel
        // Tracking runs before the url check, so a child with no url is still recorded.
        analytics.trackChildClick(item, position)
        LmsTracker.screenVisitSource = DepartmentScreenVisitAnalyticsSource("${departmentModel?.id ?: ""}")
        item.url?.let {
            Navigator2.instance.parseUrl(it)
        }
    }

    /**
     * Inner class so it can read departmentModel from the enclosing fragment when building labels.
     * For example, department Sofas and item Recliners give the screen name "Department ||
     * Sofas/Recliners".
     */
    inner class AnalyticsTracker {

        fun trackSubCategoryClick(item: BrowseSubCatModel) {
            Analytics.trackScreenView("Department || ${departmentModel?.name}/${item.name}")
            Analytics.trackEvent(departmentModel?.name, "Browse", item.name, "Department")
        }

        fun trackChildClick(item: BrowseSubCatModel, position: Int) {
            // position indexes the department's subCategories to name the middle level of the
            // label; a null subCategories list throws here, as does a position past the end of the
            // list.
            Analytics.trackScreenView("Department || ${departmentModel?.name}/${departmentModel?.subCategories!![position].name}/${item.name}")
            Analytics.trackEvent(departmentModel?.name, "Browse", "${departmentModel?.subCategories!![position].name}||${item.name}", "Department")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
