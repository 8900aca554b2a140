/*
 * Bundles several unrelated callbacks into one class: each instance holds a receiver in target and
 * an integer kind, and accept and onActivityResult switch on kind to choose which type target is
 * cast to and which body runs. The other interface methods (apply, onMyLocationButtonClick,
 * onVisibilityChanged, onSuccess, registerBreadcrumbHandler) ignore kind and always cast target to
 * one fixed type, so an instance only works for the callback that matches the receiver it was
 * built with. Most accept branches publish a result to a LiveData with postValue and call
 * hideLoading on the receiver's loading source or disposable. The onActivityResult branches react
 * to activity or permission outcomes, scheduling follow-up work on the main looper.
 */
package com.app.pepperfry.categories;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;
import androidx.room.h0;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.categories.model.CategoriesData;
import com.app.pepperfry.checkoutAddress.fragment.AddNewAddressFragment;
import com.app.pepperfry.checkoutAddress.fragment.DeferredAction;
import com.app.pepperfry.checkoutNew.CheckoutPaymentViewModel;
import com.app.pepperfry.checkoutNew.fragment.CheckoutBaseFragment;
import com.app.pepperfry.checkoutNew.fragment.ResultRunnable;
import com.app.pepperfry.databinding.ProductDetailBinding;
import com.app.pepperfry.giftcard.model.GiftCardModel;
import com.app.pepperfry.giftcard.model.PaymentSummaryModel;
import com.app.pepperfry.giftcard.vm.GiftCardViewModel;
import com.app.pepperfry.home.bus.BottomBarController;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.networking.ResponseStatus;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment;
import com.app.pepperfry.pepperfry_social.SocialViewModel;
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormResponseModel;
import com.app.pepperfry.trackyourorder.vm.TrackOrderStatusViewModel;
import com.app.pepperfry.user.login_v2.data.model.domain.EmailState;
import com.app.pepperfry.user.login_v2.data.model.remote.response.SendOtpResponseModelV2;
import com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import com.app.pepperfry.writetous.escalate.EscalateViewModel;
import com.app.pepperfry.writetous.escalate.model.WtuProductModel;
import com.app.pepperfry.writetous.escalate.model.WtuProductNameModel;
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModel;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.perf.config.RemoteConfigManager;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;


import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * Multi-purpose callback; the accept and onActivityResult bodies are chosen by {@code kind},
 * and {@code target} is the bound receiver.
 */
public final class ActivityResultListener implements Consumer, ActivityResultCallback, com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener,
        KeyboardVisibilityEventListener, Function, BreadcrumbSource, OnSuccessListener {
    /**
     * Selects the branch in accept and onActivityResult; any value without a case (in accept
     * anything but 0, 2, 4, 7, 8, 9, in onActivityResult anything but 1 and 3) falls to the
     * default branch, so kind and target type must be chosen together.
     */
    public final int kind;
    /**
     * Receiver the callbacks act on; it is typed only at each cast, so a mismatch with kind
     * surfaces as a ClassCastException when the callback fires.
     */
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        Object value = obj;
        EscalateViewModel viewModel = (EscalateViewModel) target;
        WtuProductNameModel it = (WtuProductNameModel) value;
        b.m(viewModel, "this$0");
        b.m(it, "it");
        // Saved before the list is checked, so the model is kept even when it carries no products.
        viewModel.productNameModel = it;
        Iterable<WtuProductModel> list = it.getList();
        ArrayList<String> names;
        if (list == null) {
            names = null;
        } else {
            // Initial capacity is the list size, or 10 when the Iterable is not a Collection.
            names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (WtuProductModel wtuProductModel : list) {
                String name = wtuProductModel.getName();
                if (name == null) {
                    name = "";
                }
                names.add(name);
            }
        }
        return names;
    }

    @Override
    public final boolean onMyLocationButtonClick() {
        StudioLocatorFragment fragment = (StudioLocatorFragment) target;
        int i = StudioLocatorFragment.DEFAULT_STATE;
        b.m(fragment, "this$0");
        BottomSheetBehavior<LinearLayout> bottomSheetBehavior = fragment.sheetBehavior;
        if (bottomSheetBehavior != null) {
            // 4 is BottomSheetBehavior.STATE_COLLAPSED.
            bottomSheetBehavior.setState(4);
            // Returning false lets the map also run its default my-location handling.
            return false;
        }
        // Runs only while sheetBehavior is still null; the throw null after it means this path
        // never returns a value.
        b.w("sheetBehavior");
        throw null;
    }

    @Override
    public final void accept(Object obj) {
        EmailState emailState;
        Object value = obj;
        int selector = kind;

        switch (selector) {
            case 0:
                CategoriesViewModel categoriesViewModel = (CategoriesViewModel) target;
                CategoriesData categoriesData = (CategoriesData) value;
                b.m(categoriesViewModel, "this$0");
                MutableLiveData liveData = categoriesViewModel.categoriesLiveData;
                b.l(categoriesData, "response");
                // Wraps the categories in a SUCCESS Resource with no message; postValue delivers
                // it on the main thread even when this runs on a worker thread.
                liveData.postValue(new Resource(ResponseStatus.SUCCESS, categoriesData, null, null));
                // Loading is hidden only after the result has been posted.
                j.hideLoading(categoriesViewModel.getLoadingSource());
                return;
            case 2:
                CheckoutPaymentViewModel paymentViewModel = (CheckoutPaymentViewModel) target;
                PaymentSummaryModel paymentSummaryModel = (PaymentSummaryModel) value;
                b.m(paymentViewModel, "this$0");
                // The second element of the pair is null on this success path.
                paymentViewModel.giftCardData.postValue(new kotlin.Pair<>(paymentSummaryModel, null));
                j.hideLoading(paymentViewModel.getLoadingSource());
                return;

            case 4:
                GiftCardViewModel giftCardViewModel = (GiftCardViewModel) target;
                GiftCardModel model = (GiftCardModel) value;
                b.m(giftCardViewModel, "this$0");
                // Unlike the other branches, loading is hidden before the model is posted, and
                // through getDisposable rather than a loading source.
                j.hideLoading(giftCardViewModel.getDisposable());
                giftCardViewModel.getGcModel().postValue(model);
                return;

            case 7:
                SocialViewModel socialViewModel = (SocialViewModel) target;
                RemoteResponse remoteResponse = (RemoteResponse) value;
                b.m(socialViewModel, "this$0");
                int normalized;
                // A response counts as successful only when it is non-null, has code 200 and
                // carries a message. That outcome is recorded in both the status and the Boolean
                // data.
                if (remoteResponse != null && remoteResponse.getCode() == 200) {
                    // Example: code 200 with message "ok" posts SUCCESS and TRUE; code 200 with a
                    // null message, or code 404, posts ERROR and FALSE with whatever message the
                    // response holds.
                    normalized = 1;
                } else {
                    normalized = 0;
                }
                if (normalized != 0 && remoteResponse.getMessage() != null) {
                    MutableLiveData successData = socialViewModel.successData;
                    String message = remoteResponse.getMessage();
                    Boolean flag = Boolean.TRUE;
                    successData.postValue(new Resource(ResponseStatus.SUCCESS, flag, message, null));
                } else {
                    MutableLiveData successData = socialViewModel.successData;
                    String message = remoteResponse.getMessage();
                    Boolean flag = Boolean.FALSE;
                    successData.postValue(new Resource(ResponseStatus.ERROR, flag, message, null));
                }
                // Runs after either outcome.
                j.hideLoading(socialViewModel.getLoadingSource());
                return;
            case 8:
                TrackOrderStatusViewModel trackViewModel = (TrackOrderStatusViewModel) target;
                GuestFormResponseModel guestFormResponseModel = (GuestFormResponseModel) value;
                b.m(trackViewModel, "this$0");
                // Loading is hidden before the guest tracking result is posted.
                j.hideLoading(trackViewModel.getLoadingSource());
                trackViewModel.getGuestTrackLiveData().postValue(guestFormResponseModel);
                return;
            case 9:
                LoginViewModel loginViewModel = (LoginViewModel) target;
                RemoteResponseV2 remoteResponseV2 = (RemoteResponseV2) value;
                b.m(loginViewModel, "this$0");
                MutableLiveData emailOtpLiveData = loginViewModel.emailOtpLiveData;
                // The OTP payload comes from the V2 response's data; a missing payload posts null
                // to emailOtpLiveData instead of an EmailState.
                SendOtpResponseModelV2 sendOtpResponseModelV2 = (SendOtpResponseModelV2) remoteResponseV2.getData();
                if (sendOtpResponseModelV2 == null) {
                    emailState = null;
                } else {
                    emailState = j.U(sendOtpResponseModelV2);
                }
                emailOtpLiveData.postValue(emailState);
                j.hideLoading(loginViewModel.getLoadingSource());
                return;

            default:
                // Reached for every kind not listed above; it posts the screen state and, unlike
                // the other branches, leaves loading untouched.
                WriteToUsQueryViewModel queryViewModel = (WriteToUsQueryViewModel) target;
                QueryReasonScreenStateModel queryReasonScreenStateModel = (QueryReasonScreenStateModel) value;
                b.m(queryViewModel, "this$0");
                queryViewModel.getScreenState().postValue(queryReasonScreenStateModel);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        Object value = obj;

        switch (kind) {
            default:
                // Covers every kind other than 1 and 3; the result itself is not read, and the
                // host activity rebuilds its options menu, or nothing happens while the fragment
                // has no activity.
                BaseFragment fragment = (BaseFragment) target;
                ActivityResult activityResult = (ActivityResult) value;
                int i = BaseFragment.ZERO_VALUE;
                b.m(fragment, "this$0");
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                    return;
                }
                return;

            case 1:
                AddNewAddressFragment addressFragment = (AddNewAddressFragment) target;
                Map result = (Map) value;
                b.m(addressFragment, "this$0");

                // A key missing from the map counts as not granted.
                Object fineGranted = result.getOrDefault(
                        "android.permission.ACCESS_FINE_LOCATION", Boolean.FALSE);
                b.l(fineGranted, "result.getOrDefault(Mani\u2026ESS_FINE_LOCATION, false)");

                // Fine access is checked first; coarse is consulted only when fine is absent or
                // denied, and either grant leads to the same steps.
                if ((Boolean) fineGranted) {
                    // The deferred action runs 500 ms later on the main thread, so requestLocation
                    // below is called before it; a null locationHelper skips the request but not
                    // the deferred action.
                    new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(addressFragment, 0), 500L);
                    com.app.pepperfry.common.util.LocationHelper lh = addressFragment.locationHelper;
                    if (lh != null) {
                        lh.requestLocation();
                    }
                } else {
                    Object coarseGranted = result.getOrDefault(
                            "android.permission.ACCESS_COARSE_LOCATION", Boolean.FALSE);
                    b.l(coarseGranted, "result.getOrDefault(Mani\u2026S_COARSE_LOCATION, false)");
                    if ((Boolean) coarseGranted) {
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new DeferredAction(addressFragment, 0), 500L);
                        com.app.pepperfry.common.util.LocationHelper lh = addressFragment.locationHelper;
                        if (lh != null) {
                            lh.requestLocation();
                        }
                    } else {
                        // With neither permission, the view model's loader is hidden and a long
                        // toast is shown. Without a context the toast is skipped, but the loader
                        // is still hidden.
                        addressFragment.getAddressViewModel().hideProgress();
                        Context context = addressFragment.getContext();
                        if (context != null) {
                            Toast.makeText(context,
                                    "Location permission not granted", 1).show();
                            return;
                        }
                    }
                }
                return;

            case 3:
                CheckoutBaseFragment checkoutFragment = (CheckoutBaseFragment) target;
                ActivityResult checkoutResult = (ActivityResult) value;
                int flag = CheckoutBaseFragment.DEFAULT_FLAG;
                b.m(checkoutFragment, "this$0");
                // Result code 0 is Activity.RESULT_CANCELED; cancelled and other results each
                // schedule a different runnable 100 ms later on the main looper.
                if (checkoutResult.getResultCode() == 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(new h0(checkoutFragment, 1), 100L);
                } else {
                    // Any non-zero code, such as RESULT_OK (-1), hands both the result and the
                    // fragment to this runnable.
                    new Handler(Looper.getMainLooper()).postDelayed(new ResultRunnable(checkoutResult, checkoutFragment, 0), 100L);
                }
                return;
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        VipProductFragment fragment = (VipProductFragment) target;
        int i = VipProductFragment.DEFAULT_VALUE;
        b.m(fragment, "this$0");
        if (visible) {
            BottomBarController.instance.hideBottomBar();
            ProductDetailBinding productDetailBinding = fragment.binding;
            if (productDetailBinding != null) {
                ViewExtensionsKt.hide(productDetailBinding.footerLayout.footerView);
                return;
            }
            // Reached only while binding is unset; the throw null after it ends the call.
            b.w("binding");
            throw null;
        }
        BottomBarController.instance.showBottomBar();
        ProductDetailBinding productDetailBinding = fragment.binding;
        if (productDetailBinding != null) {
            ViewExtensionsKt.show(productDetailBinding.footerLayout.footerView);
        } else {
            b.w("binding");
            throw null;
        }
    }

    /**
     * Stores the receiver and selector without checking them, so a mismatch only shows up when a
     * callback runs.
     */
    public ActivityResultListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Casts the success value to Boolean and hands it, together with target, to a static
        // helper of RemoteConfigManager.
        RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) obj);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // Hands target and the supplied handler to a static helper of AnalyticsDeferredProxy.
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) target, breadcrumbHandler);
    }
}
