/*
 * The coupon service from d.retrofit is wrapped in CouponRepositoryImpl, and the lazy delegate
 * builds the factory on first read and returns that same one afterward.
 */
package com.app.pepperfry.cart.dataholder

import ch.qos.logback.core.net.d
import com.app.pepperfry.cart.repository.coupon.CouponRepositoryImpl
import com.app.pepperfry.cart.services.CouponService
import com.app.pepperfry.cart.viewmodels.coupon.CouponViewModelFactory

/** The coupon screen's view-model factory, built once on first use. */
class CartDataHolder2 {
    object CartDataHolderObject {
        val couponViewModelFactory by lazy {
            CouponViewModelFactory(CouponRepositoryImpl(d.retrofit.create(CouponService::class.java)), d.scheduler)
        }
    }
}
