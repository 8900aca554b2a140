/*
 * Routes LiveData updates to one of four handlers chosen by the kind fixed at construction. Kind 0
 * fills a coupon screen's two lists. Kinds 1 and 2 show or hide a city error label on two address
 * screens. Any other kind applies a fetched dynamic config to the main activity. Each branch casts
 * target and the emitted value to the types it expects, so a kind paired with the wrong target
 * fails with a ClassCastException when the first value arrives. The default branch can also start
 * a rating fetch, whose result reaches a new LiveData that the activity observes.
 */
package com.app.pepperfry.cart.fragment.coupon;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.adpaters.coupon.CouponAdapter;
import com.app.pepperfry.cart.models.coupon.CouponItem;
import com.app.pepperfry.cart.models.coupon.CouponResponse;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.TaggedCallbackRouter;
import com.app.pepperfry.checkoutAddress.fragment.AddNewAddressFragment;
import com.app.pepperfry.checkoutAddress.fragment.AddressFragment;
import com.app.pepperfry.checkoutAddress.fragment.FragmentObserver;
import com.app.pepperfry.checkoutNew.CheckoutCallbacks;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.AddressFormBinding;
import com.app.pepperfry.databinding.TenureListBinding;
import com.app.pepperfry.home.main.model.PageConfigModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.main.MainViewModel;
import com.app.pepperfry.main.RatingMapper;
import com.app.pepperfry.main.model.DynamicConfigModel;
import com.app.pepperfry.rating.models.RatingData2;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;

/* Observer shared by several screens; kind selects the handling applied to target. */
public final class CouponDataObserver implements Observer {

    /**
     * Values 0 to 2 pick a branch; any other value falls to the default branch, which expects a
     * MainActivity target and a Pair value.
     */
    public final int kind;

    /**
     * The screen or activity the handler acts on; its runtime type must match kind, because every
     * branch casts it without checking.
     */
    public final Object target;

    /**
     * Target comes first and kind second; neither is validated here, so a mismatch only shows up
     * later in onChanged.
     */
    public CouponDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind is final, so one instance takes the same branch on every emission.
        switch (this.kind) {
            case 0:
                CouponFragment couponFragment = (CouponFragment) this.target;
                CouponResponse couponResponse = (CouponResponse) obj;
                CouponCallbacks couponCallbacks = CouponFragment.retainedCallback;
                b.m(couponFragment, "this$0");
                // The available list is refreshed only when the response is non-null and its
                // available list is non-empty; otherwise rvFirst keeps whatever adapter and rows
                // it already had.
                if (couponResponse != null && FormatExtensionsKt.isNotEmptyList(couponResponse.getAvailableCoupons())) {
                    TenureListBinding tenureListBinding = couponFragment.binding;
                    if (tenureListBinding == null) {
                        b.w("binding");
                        throw null;
                    }
                    // The adapter is set on rvFirst again on every qualifying emission, so the
                    // list is bound even on the first one.
                    tenureListBinding.rvFirst.setAdapter((CouponAdapter) couponFragment.getAvailableAdapter());
                    CouponAdapter availableAdapter = (CouponAdapter) couponFragment.getAvailableAdapter();
                    List<CouponItem> availableCoupons = couponResponse.getAvailableCoupons();
                    Objects.requireNonNull(availableAdapter);
                    b.m(availableCoupons, "data");
                    // isAvailable is set before submitList, so the adapter already carries the
                    // flag when the new rows arrive.
                    availableAdapter.isAvailable = true;
                    // A mutable copy is submitted rather than the response's own list object.
                    availableAdapter.submitList(CollectionsKt.toMutableList(availableCoupons));
                }
                // This check is independent of the available list. For example, 0 available and 3
                // unavailable coupons leave rvFirst untouched and show 3 rows in rvSecond.
                if (couponResponse != null && FormatExtensionsKt.isNotEmptyList(couponResponse.getUnavailableCoupons())) {
                    TenureListBinding tenureListBinding2 = couponFragment.binding;
                    if (tenureListBinding2 == null) {
                        b.w("binding");
                        throw null;
                    }
                    tenureListBinding2.rvSecond.setAdapter((CouponAdapter) couponFragment.getUnavailableAdapter());
                    CouponAdapter unavailableAdapter = (CouponAdapter) couponFragment.getUnavailableAdapter();
                    List<CouponItem> unavailableCoupons = couponResponse.getUnavailableCoupons();
                    Objects.requireNonNull(unavailableAdapter);
                    b.m(unavailableCoupons, "data");
                    // The unavailable adapter gets false, the opposite of the flag set on the
                    // available adapter above.
                    unavailableAdapter.isAvailable = false;
                    unavailableAdapter.submitList(CollectionsKt.toMutableList(unavailableCoupons));
                }
                return;
            case 1:
                AddressFragment addressFragment = (AddressFragment) this.target;
                Boolean bool = (Boolean) obj;
                int addressState = AddressFragment.INIT_STATE;
                b.m(addressFragment, "this$0");
                // The city error label is reached through the fragment's view cache, and the
                // emitted flag decides its visibility.
                PfTextView pfTextView = (PfTextView) addressFragment.getCachedView(ViewIds.tvCityError);
                b.l(bool, "it");
                ViewExtensionsKt.setVisibleOrGone(pfTextView, bool);
                return;
            case 2:
                // Same handling as kind 1, but for the add-address form, which reaches the label
                // through its data binding; that binding must already be set.
                AddNewAddressFragment addNewAddressFragment = (AddNewAddressFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                b.m(addNewAddressFragment, "this$0");
                AddressFormBinding addressFormBinding = addNewAddressFragment.binding;
                if (addressFormBinding == null) {
                    b.w("binding");
                    throw null;
                }
                PfTextView pfTextView2 = addressFormBinding.tvCityError;
                b.l(bool2, "it");
                ViewExtensionsKt.setVisibleOrGone(pfTextView2, bool2);
                return;
            default:
                // Any kind other than 0 to 2 lands here, so the value must be a Pair whose second
                // element is a DynamicConfigModel.
                MainActivity mainActivity = (MainActivity) this.target;
                Pair configResult = (Pair) obj;
                Handler handler = MainActivity.handler;
                Objects.requireNonNull(mainActivity);
                // Nothing happens unless the pair and both of its elements are non-null; only then
                // is the options menu rebuilt.
                if (configResult != null && configResult.getFirst() != null && configResult.getSecond() != null) {
                    mainActivity.invalidateOptionsMenu();
                    // The pincode header is optional. When it is present, its header text is
                    // stored under city_pincode, replacing any earlier value.
                    if (((DynamicConfigModel) configResult.getSecond()).getPincodeHeader() != null) {
                        PreferenceUtils.putString("city_pincode", ((DynamicConfigModel) configResult.getSecond()).getPincodeHeader().getHeader());
                    }
                    PageConfigModel pageConfigModel = ((DynamicConfigModel) configResult.getSecond()).getRating();
                    // A rating fetch starts only when the config's rating version differs from the
                    // one saved under rating_text_api_version. For example, saved 3 and config 4
                    // triggers a fetch, while saved 4 and config 4 skips it.
                    if (pageConfigModel != null && pageConfigModel.getVersion() != PreferenceUtils.getInt("rating_text_api_version")) {
                        MainViewModel mainViewModel = mainActivity.viewModel;
                        int version = pageConfigModel.getVersion();
                        Objects.requireNonNull(mainViewModel);
                        // A fresh LiveData is created for each fetch; it goes to the router built
                        // below and is observed by the activity once the subscription is in place.
                        LiveData data = new MutableLiveData<>();
                        // The repository request is subscribed on the view model's io scheduler;
                        // the next call then wraps it using the view model's schedulers.
                        io.reactivex.Single<RatingData2> ratingRequest = mainViewModel.repository.getRatingData()
                                .subscribeOn(mainViewModel.schedulers.io());
                        io.reactivex.SingleSource ratingSource = androidx.room.h.observeOnMain(mainViewModel.schedulers, ratingRequest);
                        // The mapper is built with the view model and the new version number, so
                        // that version is at hand when the rating data comes back.
                        RatingMapper ratingMapper = new RatingMapper(mainViewModel, version);
                        TaggedCallbackRouter router = new TaggedCallbackRouter(data, 6);
                        CheckoutCallbacks errorHandler = CheckoutCallbacks.tagZero;
                        // Success values go to the router, and errors go to the shared tagZero
                        // callbacks instance.
                        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(router, errorHandler);
                        Objects.requireNonNull(observer, "observer is null");
                        try {
                            // Subscribing here starts the request, with the mapper passed
                            // alongside the observer in the wrapping subscriber.
                            ratingSource.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(observer, ratingMapper));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e);
                        }
                        io.reactivex.disposables.CompositeDisposable compositeDisposable = mainViewModel.compositeDisposable;
                        b.n(compositeDisposable, "compositeDisposable");
                        // Adding the observer ties the pending request to the view model's
                        // composite disposable, so disposing that container also disposes this
                        // request.
                        compositeDisposable.add(observer);
                        // The activity is the lifecycle owner, so LiveData delivers the result
                        // only while the activity is at least started.
                        data.observe(mainActivity, new FragmentObserver(mainActivity, 2));
                    }
                }
                return;
        }
    }
}
