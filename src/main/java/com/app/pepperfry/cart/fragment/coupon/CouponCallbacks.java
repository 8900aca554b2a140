/*
 * Contract through which the coupon flow returns a CartResponse result or signals a reset.
 */
package com.app.pepperfry.cart.fragment.coupon;

import com.app.pepperfry.data.observables.CartResponse;

public interface CouponCallbacks {

    void onResult(CartResponse resp);

    void onReset();

}
