/*
 * Declares the two coupon operations the cart needs: listing coupons and applying a coupon code to
 * the cart details. Each operation returns its remote response as an RxJava Single.
 */
package com.app.pepperfry.cart.repository.coupon;

import com.app.pepperfry.cart.models.cart_models.CartDetailsRequestModel;
import com.app.pepperfry.cart.models.coupon.CouponResponse;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.networking.RemoteResponse;

import io.reactivex.Single;

public interface CouponRepository {

    Single<RemoteResponse<CouponResponse>> getCoupons(boolean fetchAll);

    Single<RemoteResponse<CartResponse>> applyCoupon(String couponCode, CartDetailsRequestModel detailsRequestModel);
}
