/*
 * Takes the first item of a product-details list, stores it on the fragment, binds its price, then
 * requests real-time product data for its id.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails

class ProductDetailsObserver(private val fragment: VipProductFragment) :
    (List<ProductDetails>) -> Unit {
    override operator fun invoke(data: List<ProductDetails>) {
        // An empty list leaves fragment.productDetails unchanged.
        if (data.isNotEmptyList()) {
            fragment.productDetails = data.getOrNull(0)
            fragment.productDetails?.let {
                fragment.bindProductPrice(it)
                // No real-time load happens when the id is null; the fragment's hasPendingPinCode
                // flag is passed through as is.
                it.getProductId()?.let { productId ->
                    fragment.loadRealTimeProduct(productId.toInt(), fragment.hasPendingPinCode)
                }
            }
        }
    }
}
