/*
 * Bundles unrelated callbacks into one class that is both an RxJava Consumer and an
 * activity-result callback. kind picks the body, and target is cast to whatever that body needs.
 * Through accept, kinds 1, 3, 4, 6 and 8 and the default handle errors on various view models,
 * while kind 2 marks a gift card as added and kind 7 relays an add-to-cart response. Through
 * onActivityResult, kind 0 handles location permissions for AddressFragment and any other kind
 * handles them for StudioLocatorFragment. A kind has meaning for only one of the two methods: kind
 * 0 passed to accept falls to its default and casts target to OrderDetailsViewModel.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import android.content.Context;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import ch.qos.logback.core.pattern.util.b;

import io.reactivex.functions.Consumer;


import com.app.pepperfry.clip.vm.ClipViewModel;
import com.app.pepperfry.common.util.LocationHelper;
import com.app.pepperfry.giftcard.vm.GiftCardViewModel;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.notifications.NotificationViewModel;
import com.app.pepperfry.nps.vm.SubmitFeedbackViewModel;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment;
import com.app.pepperfry.productactions.models.AddedItemsResponse;
import com.app.pepperfry.vip.vm.VipViewModel;
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel;

import java.util.List;
import java.util.Map;

public final class MultiCallback implements ActivityResultCallback, Consumer {
    // Selects which of the bundled callback bodies runs.
    public final int kind;
    /**
     * The receiver for the chosen body: a view model, a fragment or a MutableLiveData, depending
     * on kind.
     */
    public final Object target;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            // The error is handed to the view model first, and then loading is turned off.
            case 1: {
                ClipViewModel clipViewModel = (ClipViewModel) obj2;
                Throwable th = (Throwable) obj;
                List<String> list = ClipViewModel.allowedKeys;
                b.m(clipViewModel, "this$0");
                b.l(th, "it");
                clipViewModel.handleError(th);
                clipViewModel.setLoading(false);
                return;
            }
            // The Unit value is unused: on success the loading state is hidden and isAddedToCart
            // is posted true.
            case 2: {
                GiftCardViewModel giftCardViewModel = (GiftCardViewModel) obj2;
                kotlin.Unit result = (kotlin.Unit) obj;
                b.m(giftCardViewModel, "this$0");
                androidx.appcompat.widget.j.hideLoading(giftCardViewModel.getProgressState());
                androidx.lifecycle.MutableLiveData<Boolean> isAddedToCart = giftCardViewModel.isAddedToCart;
                // isAddedToCart must be set before this runs; otherwise the branch does not return
                // normally.
                if (isAddedToCart != null) {
                    isAddedToCart.postValue(Boolean.TRUE);
                    return;
                } else {
                    b.w("isAddedToCart");
                    throw null;
                }
            }
            case 3: {
                KBaseViewModel notificationViewModel = (NotificationViewModel) obj2;
                Throwable th = (Throwable) obj;
                b.m(notificationViewModel, "this$0");
                b.l(th, "it");
                notificationViewModel.handleError(th);
                return;
            }
            case 4: {
                KBaseViewModel submitFeedbackViewModel = (SubmitFeedbackViewModel) obj2;
                Throwable th = (Throwable) obj;
                b.m(submitFeedbackViewModel, "this$0");
                b.l(th, "it");
                submitFeedbackViewModel.handleError(th);
                return;
            }
            case 6: {
                KBaseViewModel omnichannelVipViewModel = (com.app.pepperfry.omnichannel.vip.repovm.VipViewModel) obj2;
                Throwable th = (Throwable) obj;
                b.m(omnichannelVipViewModel, "this$0");
                b.l(th, "it");
                omnichannelVipViewModel.handleError(th);
                return;
            }
            case 7: {
                // Here target is the MutableLiveData itself and each response is posted to it;
                // postValue allows this to run off the main thread.
                androidx.lifecycle.MutableLiveData addToCartLiveData = (androidx.lifecycle.MutableLiveData) obj2;
                AddedItemsResponse addedItemsResponse = (AddedItemsResponse) obj;
                b.m(addToCartLiveData, "$addToCartLD");
                addToCartLiveData.postValue(addedItemsResponse);
                return;
            }
            case 8: {
                VipViewModel vipViewModel = (VipViewModel) obj2;
                Throwable th = (Throwable) obj;
                b.m(vipViewModel, "this$0");
                // The success message is posted as null before the error is handled, so observers
                // see it cleared.
                androidx.lifecycle.MutableLiveData<String> postQuestionSuccessMessage = vipViewModel.postQuestionSuccessMessage;
                if (postQuestionSuccessMessage == null) {
                    b.w("postQuestionSuccessMessage");
                    throw null;
                }
                postQuestionSuccessMessage.postValue(null);
                b.l(th, "it");
                vipViewModel.handleError(th);
                return;
            }
            // Catches kind 0, kind 5 and any kind above 8 in accept, all treated as
            // OrderDetailsViewModel errors.
            default: {
                KBaseViewModel orderDetailsViewModel = (OrderDetailsViewModel) obj2;
                Throwable th = (Throwable) obj;
                b.m(orderDetailsViewModel, "this$0");
                b.l(th, "it");
                orderDetailsViewModel.handleError(th);
                return;
            }
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0: {
                AddressFragment addressFragment = (AddressFragment) this.target;
                Map map = (Map) obj;
                int i = AddressFragment.$stable;
                b.m(addressFragment, "this$0");
                // Fine location is checked first, and coarse only when fine is absent or false;
                // getOrDefault treats an absent key as denied. For example, {FINE=false,
                // COARSE=true} skips the first branch and fetches the location with coarse access.
                Object orDefault = map.getOrDefault("android.permission.ACCESS_FINE_LOCATION", Boolean.FALSE);
                b.l(orDefault, "permissions.getOrDefault…ESS_FINE_LOCATION, false)");
                if (((Boolean) orDefault).booleanValue()) {
                    addressFragment.getAddressViewModel().showProgress();
                    // Progress is shown before fetching. If locationHelper is null, no fetch
                    // happens and progress stays shown.
                    LocationHelper locationHelper = addressFragment.locationHelper;
                    if (locationHelper != null) {
                        locationHelper.fetchLocation();
                    }
                } else {
                    Object orDefault2 = map.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", Boolean.FALSE);
                    b.l(orDefault2, "permissions.getOrDefault…S_COARSE_LOCATION, false)");
                    if (((Boolean) orDefault2).booleanValue()) {
                        addressFragment.getAddressViewModel().showProgress();
                        LocationHelper locationHelper2 = addressFragment.locationHelper;
                        if (locationHelper2 != null) {
                            locationHelper2.fetchLocation();
                        }
                    } else {
                        // When both permissions are denied, progress is hidden and a long toast is
                        // shown if a context exists.
                        addressFragment.getAddressViewModel().hideProgress();
                        Context context = addressFragment.getContext();
                        if (context != null) {
                            Toast.makeText(context, "Location permission not granted", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                return;
            }
            default: {
                // StudioLocatorFragment uses the same fine-then-coarse order, but fetches through
                // fetchCurrentLocation with its context and calls onLocationPermissionDenied
                // instead of showing a toast.
                StudioLocatorFragment studioLocatorFragment = (StudioLocatorFragment) this.target;
                Map map2 = (Map) obj;
                int i2 = StudioLocatorFragment.zero;
                b.m(studioLocatorFragment, "this$0");
                Object orDefault3 = map2.getOrDefault("android.permission.ACCESS_FINE_LOCATION", Boolean.FALSE);
                b.l(orDefault3, "permissions.getOrDefault…ESS_FINE_LOCATION, false)");
                if (((Boolean) orDefault3).booleanValue()) {
                    Context context2 = studioLocatorFragment.getContext();
                    // Without a context nothing is fetched, and the denial handler is not called
                    // either.
                    if (context2 != null) {
                        studioLocatorFragment.fetchCurrentLocation(context2);
                        return;
                    }
                    return;
                }
                Object orDefault4 = map2.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", Boolean.FALSE);
                b.l(orDefault4, "permissions.getOrDefault…S_COARSE_LOCATION, false)");
                if (((Boolean) orDefault4).booleanValue()) {
                    Context context3 = studioLocatorFragment.getContext();
                    if (context3 != null) {
                        studioLocatorFragment.fetchCurrentLocation(context3);
                        return;
                    }
                    return;
                }
                studioLocatorFragment.onLocationPermissionDenied();
                return;
            }
        }
    }

    /**
     * The same instance can be passed as either callback type; kind must match the method that
     * will call it.
     */
    public MultiCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
