/*
 * Turns the result of a network call into view-model state and analytics, acting as the success
 * handler for coupon application and as a mapping step for checkout data. The interface method
 * called decides how the two constructor values are read. Through accept, the owner is a
 * CouponViewModel and the payload is the coupon code. It reads a RemoteResponse, reports Segment
 * events for applied or denied coupons, refreshes the stored cart items and posts results to the
 * view model's LiveData. Through apply, the owner is a CheckoutPaymentViewModel and the payload is
 * a PaymentOption2, and each CheckoutDetails is handed to that view model and passed on unchanged.
 */
package com.app.pepperfry.cart.viewmodels.coupon;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.checkoutNew.CheckoutPaymentViewModel;
import com.app.pepperfry.checkoutNew.model.CheckoutDetails;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.data.models.parse.CouponCashbackModel;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.data.observables.CouponInfo;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.util.PfStore;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class CouponApplyCallback implements Consumer, Function {
    /**
     * Cast to CheckoutPaymentViewModel in apply and to CouponViewModel in accept, so an instance
     * only works through the method that matches the owner it was built with; the other method
     * fails with a ClassCastException.
     */
    public final KBaseViewModel owner;
    /**
     * Read as a PaymentOption2 by apply and as the coupon code String by accept; accept's denial
     * event reports this requested code, not a name sent back by the server.
     */
    public final Object payload;

    /**
     * Passes the same CheckoutDetails on after processCheckoutData has run, so in an Rx map chain
     * this works as a side effect and leaves the downstream value unchanged.
     */
    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        CheckoutPaymentViewModel checkoutPaymentViewModel = (CheckoutPaymentViewModel) this.owner;
        PaymentOption2 paymentOption2 = (PaymentOption2) this.payload;
        CheckoutDetails checkoutDetails = (CheckoutDetails) obj;
        ch.qos.logback.core.pattern.util.b.m(checkoutPaymentViewModel, "this$0");
        ch.qos.logback.core.pattern.util.b.m(checkoutDetails, "it");
        checkoutPaymentViewModel.processCheckoutData(checkoutDetails, paymentOption2);
        return checkoutDetails;
    }

    /**
     * Success path of a coupon request; a status of 200 returns early, and every other status
     * falls through to post the server message to responseMessage.
     */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Unit unit;
        String emptyValue;
        CouponViewModel couponViewModel = (CouponViewModel) this.owner;
        String str = (String) this.payload;
        RemoteResponse remoteResponse = (RemoteResponse) obj;
        ch.qos.logback.core.pattern.util.b.m(couponViewModel, "this$0");
        ch.qos.logback.core.pattern.util.b.m(str, "$couponCode");
        j.hideLoading(couponViewModel.getLoadingSource());
        // Only 200 counts as success; anything else, including other 2xx codes, goes to the denial
        // and message path below.
        if (remoteResponse.getCode() == 200) {
            CartResponse cartResponse4 = (CartResponse) remoteResponse.getData();
            // Unit stays null only when the body is missing, which sends the server message to
            // responseMessage further down.
            if (cartResponse4 == null) {
                unit = null;
            } else {
                // A 200 body without couponInfo means no coupon was attached. In that case no
                // events are tracked and the message is posted instead, for example a 200 with a
                // cart but no couponInfo still refreshes the cart and posts couponResponse.
                if (cartResponse4.getCouponInfo() != null) {
                    AnalyticsTracker.trackEvent("Apply coupon", "Cart", ch.qos.logback.core.pattern.util.b.u(cartResponse4.getCouponInfo().getName(), " | Added"), "Cart");
                    SegmentEvent segmentEvent = SegmentEvent.COUPON_APPLIED;
                    ch.qos.logback.core.pattern.util.b.m(segmentEvent, "event");
                    Properties properties = new Properties();
                    // Properties is a Segment ValueMap, so entries are written through its Map
                    // view.
                    Map map = (Map) properties;
                    map.put("cart_id", cartResponse4.getCartId());
                    CouponCashbackModel cashback = cartResponse4.getCashback();
                    // cashback_credited is sent only when a cashback object exists; a null amount
                    // inside it is sent as an empty string, not left out.
                    if (cashback != null) {
                        String cashbackCredited = cashback.getCashbackCredited();
                        if (cashbackCredited == null) {
                            emptyValue = "";
                        } else {
                            emptyValue = cashbackCredited;
                        }
                        map.put("cashback_credited", emptyValue);
                    }
                    CouponInfo couponInfo = cartResponse4.getCouponInfo();
                    if (couponInfo != null) {
                        String couponName = couponInfo.getName();
                        if (couponName == null) {
                            couponName = "";
                        }
                        map.put("coupon_name", couponName);
                        // total_discount is added only for a non-empty discount string and is sent
                        // as a Float, not as the raw text.
                        if (FormatExtensionsKt.isNotEmptyString(couponInfo.getDiscount())) {
                            map.put("total_discount", Float.valueOf(FormatExtensionsKt.parseFloatWithCommas(couponInfo.getDiscount())));
                        }
                        map.put("coupon_category", cartResponse4.getCouponCategory());
                        map.put("coupon_sub_category", cartResponse4.getCouponSubCategory());
                    }
                    androidx.room.i.putWithEncoded(properties, "platform", "app_android", "fet-id", "pf_session_id");
                    Analytics.with(PfApplication.instance.getApplicationContext()).track(segmentEvent.getEventName(), properties);
                } else {
                    couponViewModel.responseMessage.postValue(remoteResponse.getMessage());
                }
                unit = Unit.INSTANCE;
            }
            // Covers a 200 whose body is null, so the user still sees the server message.
            if (unit == null) {
                couponViewModel.responseMessage.postValue(remoteResponse.getMessage());
            }
            CartResponse cartResponse5 = (CartResponse) remoteResponse.getData();
            List<CartItemModel> list;
            if (cartResponse5 == null) {
                list = null;
            } else {
                list = cartResponse5.getCartItems();
            }
            // The stored cart is replaced only when the response brings a non-empty item list.
            // couponResponse is posted either way, with null when there is no body.
            if (FormatExtensionsKt.isNotEmptyList(list)) {
                PfStore.getInstance().updateCartItems(list, 1);
            }
            ((MutableLiveData) couponViewModel.couponResponse).postValue(remoteResponse.getData());
            return;
        }
        // Status 432 also sends a COUPON_DENIED event; with any other failure status only the
        // message is posted.
        if (432 == remoteResponse.getCode()) {
            SegmentEvent segmentEvent2 = SegmentEvent.COUPON_DENIED;
            CartResponse cartResponse6 = (CartResponse) remoteResponse.getData();
            String message = remoteResponse.getMessage();
            CartResponse cartResponse7 = (CartResponse) remoteResponse.getData();
            // cart_id is put even when null, while category and sub-category are added only when
            // present.
            String cartId = cartResponse7 == null ? null : cartResponse7.getCartId();
            ch.qos.logback.core.pattern.util.b.m(segmentEvent2, "event");
            Properties properties2 = new Properties();
            Map map2 = (Map) properties2;
            map2.put("coupon_name", str);
            map2.put("failure_reason", message);
            map2.put("cart_id", cartId);
            if (cartResponse6 != null) {
                String couponCategory = cartResponse6.getCouponCategory();
                if (couponCategory != null) {
                    map2.put("coupon_category", couponCategory);
                }
            }
            if (cartResponse6 != null) {
                String couponSubCategory = cartResponse6.getCouponSubCategory();
                if (couponSubCategory != null) {
                    map2.put("coupon_sub_category", couponSubCategory);
                }
            }
            androidx.room.i.putWithEncoded(properties2, "platform", "app_android", "fet-id", "pf_session_id");
            Analytics.with(PfApplication.instance.getApplicationContext()).track(segmentEvent2.getEventName(), properties2);
        }
        // postValue is used because the response is observed on a computation thread, not the main
        // thread.
        couponViewModel.responseMessage.postValue(remoteResponse.getMessage());
    }

    public CouponApplyCallback(KBaseViewModel kBaseViewModel, Object obj) {
        this.owner = kBaseViewModel;
        this.payload = obj;
    }
}
