/*
 * Clears the fragment adapter's items to null before assigning each new products list; a null
 * result leaves the adapter empty.
 */
package com.app.pepperfry.clp.fragment

import com.app.pepperfry.homeRd.models.HomeSectionModel

class ProductsObserver(val fragment: ClpFragment): (List<HomeSectionModel>?) -> Unit {
    override fun invoke(result: List<HomeSectionModel>?) {
        fragment.adapter.items = null
        fragment.adapter.items = result
    }
}
