/*
 * Runs one of four actions on an untyped target, chosen by the integer kind given at construction.
 * Kind 0 starts a coupon fetch for the coupon screen: it shows loading, fetches on the io
 * scheduler, delivers on the main thread and registers the request for disposal. Kind 1 posts a
 * moved-to-wishlist message from the cart view model, and kind 2 reloads products on the clip
 * screen. Any other kind hands the target to x.d as LifeCycleCallbacks. Each branch casts target
 * to its own type, so kind and target must be paired to match.
 */
package com.app.pepperfry.cart.fragment.coupon;

import androidx.appcompat.widget.j;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.models.coupon.CouponResponse;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartViewModel;
import com.app.pepperfry.cart.viewmodels.coupon.CouponCallbackDispatcher;
import com.app.pepperfry.cart.viewmodels.coupon.CouponViewModel;
import com.app.pepperfry.cart.viewmodels.coupon.MultiCallback;
import com.app.pepperfry.clip.fragment.ClipFragment;
import com.app.pepperfry.databinding.TenureListBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.webengage.sdk.android.callbacks.LifeCycleCallbacks;
import com.webengage.sdk.android.x;

import io.reactivex.Single;
import kotlin.Pair;

// One runnable class shared by several screens; kind selects the action to run.
public final class ActionRunnable implements Runnable {
    /**
     * Values 0, 1 and 2 select their own branch; every other value falls to the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in the branch kind selects, or run throws
     * ClassCastException.
     */
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CouponFragment this$0 = (CouponFragment) this.target;
                CouponCallbacks callbacks = CouponFragment.retainedCallback;
                b.m(this$0, "this$0");
                TenureListBinding tenureListBinding = this$0.binding;
                // The fetch needs the view binding to exist, so this action must run only while
                // the coupon view is alive.
                if (tenureListBinding != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) tenureListBinding.header.clTransparentView;
                    b.l(constraintLayout, "binding.clTransparent.clTransparentView");
                    ViewExtensionsKt.setBackgroundOrDefault(constraintLayout, 0, 3);
                    CouponViewModel couponViewModel = this$0.getCouponViewModel();
                    boolean z = this$0.buyNow;
                    j.showLoading(couponViewModel.getLoadingSource());
                    // The buyNow flag is passed to the repository as is, and the network call is
                    // subscribed on the io scheduler so it stays off the main thread.
                    Single<RemoteResponse<CouponResponse>> g = couponViewModel.repository.getCoupons(z).subscribeOn(couponViewModel.scheduler.io());
                    // Unwrapping RemoteResponse to its data before switching to the main thread
                    // means the success consumer receives the CouponResponse itself.
                    Single scheduled = androidx.room.h.observeOnMain(couponViewModel.scheduler, g.map(RemoteResponse::getData));
                    MultiCallback multiCallback = new MultiCallback(couponViewModel, 0);
                    CouponCallbackDispatcher dispatcher = new CouponCallbackDispatcher(couponViewModel, 0);
                    // ConsumerSingleObserver takes the success consumer first and the error
                    // consumer second, so MultiCallback handles results and the dispatcher handles
                    // failures.
                    io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(multiCallback, dispatcher);
                    scheduled.subscribe(observer);
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = couponViewModel.compositeDisposable;
                    b.n(compositeDisposable, "compositeDisposable");
                    // Adding the observer to the composite after subscribing lets a later dispose
                    // of the composite cancel a request still in flight.
                    compositeDisposable.add(observer);
                    return;
                }
                // Reached only when binding is null; throw null then raises a
                // NullPointerException.
                b.w("binding");
                throw null;
            case 1:
                CartViewModel this$02 = (CartViewModel) this.target;
                b.m(this$02, "this$0");
                // postValue hands the value to the main thread, so this branch may run on any
                // thread. The pair keys the localized text with "move_to_wishlist".
                this$02.messages.postValue(new Pair<>("move_to_wishlist", PfApplication.instance.getApplicationContext().getString(R.string.item_moved_to_wishlist)));
                return;
            case 2:
                ClipFragment this$03 = (ClipFragment) this.target;
                b.m(this$03, "this$0");
                this$03.loadProducts(true);
                return;
            default:
                // Any kind outside 0 to 2 lands here, so a mismatched kind ends in a
                // ClassCastException on this cast.
                x.d((LifeCycleCallbacks) this.target);
                return;
        }
    }
}
