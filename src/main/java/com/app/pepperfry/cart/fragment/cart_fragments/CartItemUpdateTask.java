/*
 * Sends a move-to-wishlist request for one product on behalf of CartFragment, using one of two
 * pipelines chosen by the fragment's buyNow flag. Both pipelines trim the product id, stop if it
 * is blank, and build a MoveToWishListFromCartModel from a one-element id list, the view model's
 * isUpdating flag and an LMS tracking payload. The request goes through the view model's
 * repository on the scheduler's io thread and is mapped to its data. Each pipeline then subscribes
 * its own success and error consumers and adds the observer to the view model's disposables.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import com.app.pepperfry.cart.models.cart_models.MoveToWishListFromCartModel;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartItemsUpdater;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartResultConsumer;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartTagsHandler;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartTrackingHandler;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartViewModel;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CouponApplyConsumer;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.lms.LmsTracker;

import java.util.List;
import java.util.Objects;

public final class CartItemUpdateTask implements Runnable {
    public final CartFragment fragment;
    /**
     * Used only inside the LMS tracking payload; it does not pick which item is moved.
     */
    public final int position;
    /**
     * The single id sent in the request; a value that is blank after trimming makes run return
     * without doing anything.
     */
    public final String productId;

    public CartItemUpdateTask(CartFragment cartFragment, int position, String productId) {
        this.fragment = cartFragment;
        this.position = position;
        this.productId = productId;
    }

    @Override
    public final void run() {
        CartFragment cartFragment = this.fragment;
        int position = this.position;
        String productId = this.productId;
        ch.qos.logback.core.pattern.util.b.m(cartFragment, "this$0");
        // The normal cart path calls startLoading and reports through CartTagsHandler,
        // CouponApplyConsumer and CartItemsUpdater, while the buy-now path skips startLoading and
        // uses CartTrackingHandler, built with the productId, together with two CartResultConsumer
        // variants.
        if (!cartFragment.buyNow) {
            CartViewModel viewModel = cartFragment.getViewModel2();
            ch.qos.logback.core.pattern.util.b.l(productId, "productId");
            Objects.requireNonNull(viewModel);
            // skip blank product ids
            if (!(kotlin.text.StringsKt.trim(productId).toString().length() == 0)) {
                // Loading starts only after the blank check passes, so a productId of "   " never
                // calls startLoading.
                viewModel.startLoading();
                List productIds = kotlin.collections.CollectionsKt.listOf(productId);
                // isUpdating is read at this moment and copied into the body; later changes to the
                // flag do not affect this request.
                boolean isUpdating = viewModel.isUpdating;
                // The tracking payload records a quantity of 1, the tapped position and the
                // store's cart count, under fixed "cart" and "other_reason" values.
                Object lmsRequest = LmsTracker.requestWithParams("cart", productId, 1, position, viewModel.store.cartCount, "other_reason");
                MoveToWishListFromCartModel body = new MoveToWishListFromCartModel(productIds, isUpdating, lmsRequest);
                // Mapping through RemoteResponse::getData means the consumers receive the
                // CartResponse itself rather than the wrapper.
                io.reactivex.Single<CartResponse> request = viewModel.repository.moveToWishlist(body).map(RemoteResponse::getData).subscribeOn(viewModel.scheduler.io());
                io.reactivex.SingleSource source = androidx.room.h.observeOnMain(viewModel.scheduler, request);
                CartTagsHandler tagsHandler = new CartTagsHandler(viewModel);
                CouponApplyConsumer couponConsumer = new CouponApplyConsumer(viewModel, 1);
                CartItemsUpdater itemsUpdater = new CartItemsUpdater(viewModel);
                // ConsumerSingleObserver takes the success consumer first and the error consumer
                // second, so couponConsumer receives the CartResponse and itemsUpdater receives
                // any failure.
                io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(couponConsumer, itemsUpdater);
                Objects.requireNonNull(observer, "observer is null");
                // A NullPointerException from subscribing is rethrown as is; any other Throwable
                // is passed, with the text "subscribeActual failed", to a_2.a, and its result is
                // thrown.
                try {
                    source.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(observer, tagsHandler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th) {
                    throw androidx.constraintlayout.solver.widgets.a_2.a(th, "subscribeActual failed", th);
                }
                io.reactivex.disposables.CompositeDisposable disposables = viewModel.disposables;
                ch.qos.logback.core.pattern.util.b.n(disposables, "compositeDisposable");
                // Holding the observer in the view model's CompositeDisposable ties the
                // subscription's lifetime to that composite, so clearing or disposing the
                // composite disposes the request as well.
                disposables.add(observer);
            }
        } else {
            CartViewModel viewModel2 = cartFragment.getViewModel2();
            ch.qos.logback.core.pattern.util.b.l(productId, "productId");
            Objects.requireNonNull(viewModel2);
            // skip blank product ids
            if (!(kotlin.text.StringsKt.trim(productId).toString().length() == 0)) {
                // The request body is built the same way as on the cart path; only the loading
                // call and the handlers differ.
                List productIds2 = kotlin.collections.CollectionsKt.listOf(productId);
                boolean isUpdating2 = viewModel2.isUpdating;
                Object lmsRequest2 = LmsTracker.requestWithParams("cart", productId, 1, position, viewModel2.store.cartCount, "other_reason");
                MoveToWishListFromCartModel body2 = new MoveToWishListFromCartModel(productIds2, isUpdating2, lmsRequest2);
                io.reactivex.Single<CartResponse> request2 = viewModel2.repository.moveToWishlist(body2).map(RemoteResponse::getData).subscribeOn(viewModel2.scheduler.io());
                io.reactivex.SingleSource source2 = androidx.room.h.observeOnMain(viewModel2.scheduler, request2);
                CartTrackingHandler trackingHandler = new CartTrackingHandler(viewModel2, productId, 0);
                CartResultConsumer updateMapper = new CartResultConsumer(viewModel2, 0);
                CartResultConsumer resultConsumer = new CartResultConsumer(viewModel2, 1);
                // By the same success-then-error order, CartResultConsumer variant 0 handles the
                // response here and variant 1 handles errors.
                io.reactivex.internal.observers.ConsumerSingleObserver observer2 = new io.reactivex.internal.observers.ConsumerSingleObserver<>(updateMapper, resultConsumer);
                Objects.requireNonNull(observer2, "observer is null");
                try {
                    source2.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(observer2, trackingHandler));
                } catch (NullPointerException e2) {
                    throw e2;
                } catch (Throwable th2) {
                    throw androidx.constraintlayout.solver.widgets.a_2.a(th2, "subscribeActual failed", th2);
                }
                io.reactivex.disposables.CompositeDisposable disposables2 = viewModel2.disposables;
                ch.qos.logback.core.pattern.util.b.n(disposables2, "compositeDisposable");
                // As on the cart path, the observer joins the view model's disposables so it is
                // disposed along with them.
                disposables2.add(observer2);
            }
        }
    }
}
