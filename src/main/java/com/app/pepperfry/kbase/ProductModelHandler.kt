/*
 * Handles an added-items response for a BaseFragment. It rebuilds the host's options menu, then
 * passes the response and the payload to the callback.
 */
package com.app.pepperfry.kbase

import com.app.pepperfry.productactions.models.AddedItemsResponse

class ProductModelHandler(private val fragment: BaseFragment, private val callback: (AddedItemsResponse?, Any?) -> Unit, private val payload: Any?) : (AddedItemsResponse) -> Unit {
    override fun invoke(addedItemsResponse: AddedItemsResponse) {
        fragment.activity?.invalidateOptionsMenu()
        callback.invoke(addedItemsResponse, payload)
    }
}
