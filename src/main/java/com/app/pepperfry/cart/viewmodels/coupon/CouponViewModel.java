/*
 * Holds the coupon screen's state and starts coupon application requests. applyCoupon runs the
 * repository call on the I/O scheduler and observes it on the computation scheduler. It hands the
 * outcome to CouponApplyCallback for success and to ResultCallback for errors, and these fill the
 * LiveData fields below.
 */
package com.app.pepperfry.cart.viewmodels.coupon;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.cart.models.cart_models.CartDetailsRequestModel;
import com.app.pepperfry.cart.models.coupon.CouponResponse;
import com.app.pepperfry.cart.repository.coupon.CouponRepository;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.util.AppUtils;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class CouponViewModel extends KBaseViewModel {

    public final CouponRepository repository;

    public final SchedulerProvider scheduler;

    public final MutableLiveData<CouponResponse> couponResult = new MutableLiveData<>();

    /** The coupons offered for the cart (available and unavailable), as fetched for the coupon list. */
    public final MutableLiveData<CouponResponse> couponList = new MutableLiveData<>();

    /**
     * Starts as null and receives the CartResponse, or null, from each successful coupon request.
     */
    public final MutableLiveData<CartResponse> couponResponse = new MutableLiveData<>(null);

    /**
     * Receives the server message for failed or coupon-less responses.
     */
    public final androidx.lifecycle.MutableLiveData<String> responseMessage = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Holds the raw exception text, set from the error branch of CouponCallbackDispatcher.
     */
    public final androidx.lifecycle.MutableLiveData<String> errorMessage = new androidx.lifecycle.MutableLiveData<>();

    public CouponViewModel(CouponRepository repository, SchedulerProvider scheduler) {
        ch.qos.logback.core.pattern.util.b.m(repository, "repo");
        ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");
        this.repository = repository;
        this.scheduler = scheduler;
    }

    /**
     * The buyNow flag and the cart page tag go into the request body, so the same call serves both
     * cart checkout and buy-now. The coupon code is also passed to the success callback for the
     * denial analytics event.
     */
    public final void applyCoupon(String str, boolean buyNow) {
        j.showLoading(getLoadingSource());
        CartDetailsRequestModel requestModel = new CartDetailsRequestModel(buyNow, AppUtils.getPageTag("cart"));
        Single single = this.repository.applyCoupon(str, requestModel).subscribeOn(this.scheduler.io2()).observeOn(this.scheduler.computation2());
        CouponApplyCallback couponApplyCallback = new CouponApplyCallback(this, str);
        ResultCallback resultCallback = new ResultCallback(this, 0);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(couponApplyCallback, resultCallback);
        // The observer itself is the Disposable. Adding it to the view model's CompositeDisposable
        // lets a pending request be cancelled together with the view model's other subscriptions.
        single.subscribe(observer);
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        ch.qos.logback.core.pattern.util.b.n(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(observer);
    }
}
