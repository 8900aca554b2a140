/*
 * Binds department category data into an expandable list: group rows inflate item_browse_title
 * into a DepartmentExpandableViewHolder, and child rows inflate item_browse_child into a
 * DepartmentHeaderViewHolder. The base ExpandableAdapter receives the flat children list and calls
 * the create methods to build holders and the bind methods to fill them. Both kinds of row are
 * cast to BrowseSubCatModel, so every group and child given to the adapter must be that type. The
 * two listeners are handed to each holder as it is created, so clicks travel from the holder
 * straight to whoever supplied them.
 */
package com.app.pepperfry.home.department.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.pepperfry.R
import com.app.pepperfry.common.view.expandable.Adapter.ExpandableAdapter
import com.app.pepperfry.common.view.expandable.Model.ExpandableChild
import com.app.pepperfry.common.view.expandable.ViewHolder.ExpandableChildViewHolder
import com.app.pepperfry.common.view.expandable.ViewHolder.ExpandableGroupViewHolder
import com.app.pepperfry.home.department.model.BrowseSubCatModel
import com.app.pepperfry.kbase.extensions.gone
import com.app.pepperfry.kbase.extensions.visible
import com.facebook.soloader.nativeloader.NativeLoaderUtils

class DepartmentAdapter(
    context: Context?,
    flatChildren: List<ExpandableChild>,
    private val onItemClick: DepartmentExpandableViewHolder.ItemToggleListener<BrowseSubCatModel>,
    private val onChildClickListener: DepartmentHeaderViewHolder.ItemClickListener<BrowseSubCatModel>
) : ExpandableAdapter(flatChildren) {

    /**
     * Built once from the constructor context and reused by both create methods for every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        helper = NativeLoaderUtils()
    }

    override fun bindChildViewHolder(childViewHolder: ExpandableChildViewHolder?, child: Any) {
        val subCat = child as BrowseSubCatModel
        // A null holder is skipped rather than bound, while a child that is not a
        // BrowseSubCatModel throws ClassCastException on the cast above.
        val headerViewHolder = childViewHolder as DepartmentHeaderViewHolder?
        if (headerViewHolder != null) {
            headerViewHolder.item = subCat
            headerViewHolder.titleView.text = subCat.name
        }
    }

    override fun bindGroupViewHolder(
        groupViewHolder: ExpandableGroupViewHolder?,
        group: ExpandableChild?
    ) {
        val mainCat = group as BrowseSubCatModel
        val expandableViewHolder = groupViewHolder as DepartmentExpandableViewHolder?

        if (expandableViewHolder != null) {
            expandableViewHolder.item = mainCat
            expandableViewHolder.titleView.text = mainCat.name

            // The expand arrow shows only for categories that report children; otherwise it is
            // gone and takes no space, so the title fills the row.
            if (mainCat.hasChildren) {
                expandableViewHolder.arrowView.visible()
            } else {
                expandableViewHolder.arrowView.gone()
            }
        }

    }

    override fun createChildViewHolder(childViewGroup: ViewGroup): ExpandableChildViewHolder? {
        // attachToRoot is false because the RecyclerView attaches the returned row itself;
        // attaching here would add it twice.
        val departmentHeaderViewHolder =
            inflater.inflate(R.layout.item_browse_child, childViewGroup, false)
        return DepartmentHeaderViewHolder(departmentHeaderViewHolder, onChildClickListener)
    }

    override fun createGroupViewHolder(parent: ViewGroup): ExpandableGroupViewHolder? {
        val departmentExpandableViewHolder =
            inflater.inflate(R.layout.item_browse_title, parent, false)
        return DepartmentExpandableViewHolder(departmentExpandableViewHolder, onItemClick)
    }

}
