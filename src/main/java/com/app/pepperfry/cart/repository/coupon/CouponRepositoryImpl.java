/*
 * Implements the coupon repository by handing each call to the coupon service given at
 * construction. It adds no caching, mapping or error handling of its own.
 */
package com.app.pepperfry.cart.repository.coupon;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.cart.models.cart_models.CartDetailsRequestModel;
import com.app.pepperfry.cart.models.coupon.CouponResponse;
import com.app.pepperfry.cart.services.CouponService;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.networking.RemoteResponse;

import io.reactivex.Single;

public final class CouponRepositoryImpl implements CouponRepository {

    public final CouponService service;

    public CouponRepositoryImpl(final CouponService serviceImpl) {
        b.m(serviceImpl, "services");

        this.service = serviceImpl;
    }

    @Override
    public Single<RemoteResponse<CouponResponse>> getCoupons(final boolean fetchAll) {
        // The fetchAll flag goes through unchanged, and the service's own Single is returned, so
        // subscribing and choosing threads stay with the caller.
        return service.getCoupons(fetchAll);
    }

    @Override
    public Single<RemoteResponse<CartResponse>> applyCoupon(final String couponCode,
                                                       final CartDetailsRequestModel detailsRequestModel) {
        // The code and the request model are passed as they are, so any rule about an empty or
        // unknown code comes from the service.
        return service.applyCoupon(couponCode, detailsRequestModel);
    }
}
