/*
 * Forwards each product-details response, possibly null, straight to the fragment's
 * updateRealTimeProductData without any checks or changes.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.vip.models.getProductDetails.GetProductDetailsModel

class RealTimeProductUpdateFunction(private val fragment: VipProductFragment) :
    Function1<GetProductDetailsModel?, Unit> {
    override fun invoke(resp: GetProductDetailsModel?) {
        fragment.updateRealTimeProductData(resp)
    }
}
