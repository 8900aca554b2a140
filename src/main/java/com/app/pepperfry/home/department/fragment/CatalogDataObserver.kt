/*
 * Serves as the callback for catalog data: each DepartmentItem with a non-null departments list
 * gets a fresh DepartmentListAdapter filled with a copy of that list, installed on the fragment's
 * department RecyclerView. A null list leaves the screen as it was.
 */
package com.app.pepperfry.home.department.fragment

import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.ViewIds
import com.app.pepperfry.home.department.adapter.DepartmentListAdapter
import com.app.pepperfry.home.department.model.DepartmentItem

class CatalogDataObserver(
    private val fragment: DepartmentFragment
) : (DepartmentItem) -> Unit {

    override fun invoke(browseMainModel: DepartmentItem) {
        browseMainModel.departments?.let { list ->
            DepartmentListAdapter(fragment).apply {
                submitList(list.toList())
                fragment.requireView().findViewById<RecyclerView>(ViewIds.rvDepartmentList).adapter =
                    this
            }
        }
    }

}
