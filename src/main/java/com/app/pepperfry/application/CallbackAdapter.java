/*
 * Bundles many unrelated callbacks into one class: the constructor stores a target object and a
 * mode number, and each callback method casts target to the type it expects. The pair given at
 * construction must therefore match the interface the instance is used as, or a ClassCastException
 * follows. accept and apply switch on mode to pick a view model and handle a loaded value or an
 * error, while the other callbacks ignore mode and each expect one fixed target type. accept with
 * mode 5 calls apply, so both paths store the static config in the same way.
 */
package com.app.pepperfry.application;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.j;

import ch.qos.logback.core.net.d;
import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel;
import com.app.pepperfry.clp.vm.ClpViewModel;
import com.app.pepperfry.common.util.LocationHelper;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.models.parse.AppUpdates;
import com.app.pepperfry.data.models.parse.HavingTroubleLogin;
import com.app.pepperfry.data.models.parse.LoginBanner;
import com.app.pepperfry.databinding.PinCodeLayoutBinding;
import com.app.pepperfry.home.hamburger.redesign.HamburgerViewModel;
import com.app.pepperfry.home.main.model.LoginSignupConfigModel;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.networking.ResponseStatus;
import com.app.pepperfry.lms.LmsTracker;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.main.MainViewModel;
import com.app.pepperfry.main.model.StaticConfigModel;
import com.app.pepperfry.omnichannel.forms.bookappointment.BookAppointmentViewModel;
import com.app.pepperfry.omnichannel.forms.mobileverification.OtpViewModel;
import com.app.pepperfry.user.login.WhatsappSuccessResponse;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.user.login_v2.data.model.domain.AuthResult;
import com.app.pepperfry.user.login_v2.data.model.remote.response.PostDetailsResponseModelV2;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import com.app.pepperfry.wishlist.WishlistViewModel;
import com.app.pepperfry.wishlist.model.WishlistItem;
import com.app.pepperfry.wishlist.model.WishlistModel;
import com.app.pepperfry.wishlist.model.WishlistResponse;
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.bugsnag.android.l3;
import com.bugsnag.android.m3;
import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class CallbackAdapter implements DeepLinkListener, io.reactivex.functions.Consumer,
        Function, androidx.activity.result.ActivityResultCallback, FeatureManager.Callback, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection {

    /**
     * Chooses the branch in accept and apply; in accept every value other than 1 to 9 reaches the
     * OrderDetailsViewModel default, and in apply every value other than 5 reaches the wishlist
     * default.
     */
    public final int mode;
    /**
     * The object each callback casts and acts on; its runtime type must fit the callback and mode,
     * for example a MainViewModel for mode 5 or a String for onCompleted.
     */
    public final Object target;

    @Override
    public final Object execute() {
        ((com.google.android.datatransport.runtime.scheduling.jobscheduling.i) target).i.a();
        return null;
    }

    @Override
    public final void accept(Object o) {
        // Mode 5 handles the loaded config as apply does (it changes the config in place). Modes 1, 3, 6 and 7 only
        // forward the error to handleError, and mode 1 also acts on the loading source first.
        switch (mode) {
            case 5:
                // The config that apply returns is discarded here; what counts are the file,
                // preference and tracker writes that apply performs.
                apply(o);
                return;
            case 1:
                {
                    KBaseViewModel viewModel = (CheckoutAddressViewModel) target;
                    Throwable it = (Throwable) o;
                    b.m(viewModel, "this$0");
                    // Loading is hidden before the error is handled, so the indicator is cleared
                    // even if handleError throws.
                    j.hideLoading(viewModel.getLoadingSource());
                    b.l(it, "it");
                    viewModel.handleError(it);
                    return;
                }
            case 2:
                {
                    // Posts the received map to the captured LiveData; postValue lets this run off
                    // the main thread.
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) target;
                    HashMap map = (HashMap) o;
                    b.m(liveData, "$recommendationsData");
                    liveData.postValue(map);
                    return;
                }
            case 3:
                {
                    KBaseViewModel viewModel = (ClpViewModel) target;
                    Throwable it = (Throwable) o;
                    b.m(viewModel, "this$0");
                    b.l(it, "it");
                    viewModel.handleError(it);
                    return;
                }
            case 4:
                {
                    HamburgerViewModel viewModel = (HamburgerViewModel) target;
                    Throwable it = (Throwable) o;
                    b.m(viewModel, "this$0");
                    b.l(it, "it");
                    viewModel.handleError(it);
                    // An error without a message only reaches handleError; with a message, an
                    // ERROR resource carrying just that text is also posted to hamburgerLiveData.
                    String message = it.getMessage();
                    if (message != null) {
                        viewModel.hamburgerLiveData.postValue(new Resource<>(ResponseStatus.ERROR, null, message, null));
                    }
                    return;
                }
            case 6:
                {
                    KBaseViewModel viewModel = (BookAppointmentViewModel) target;
                    Throwable it = (Throwable) o;
                    b.m(viewModel, "this$0");
                    b.l(it, "it");
                    viewModel.handleError(it);
                    return;
                }
            case 7:
                {
                    KBaseViewModel viewModel = (OtpViewModel) target;
                    Throwable it = (Throwable) o;
                    b.m(viewModel, "this$0");
                    b.l(it, "it");
                    viewModel.handleError(it);
                    return;
                }
            case 8:
                {
                    LoginViewModel viewModel = (LoginViewModel) target;
                    // Unwraps the WhatsApp payload from the response and posts it as a SUCCESS
                    // resource on errorLiveData, then hides loading.
                    WhatsappSuccessResponse it = (WhatsappSuccessResponse) ((com.app.pepperfry.kbase.networking.RemoteResponse) o).getData();
                    b.m(viewModel, "this$0");
                    androidx.lifecycle.MutableLiveData<Resource<WhatsappSuccessResponse>> liveData = viewModel.errorLiveData;
                    b.l(it, "it");
                    liveData.postValue(new Resource<>(ResponseStatus.SUCCESS, it, null, null));
                    j.hideLoading(viewModel.getLoadingSource());
                    return;
                }
            case 9:
                {
                    com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel viewModel = (com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel) target;
                    RemoteResponseV2 response = (RemoteResponseV2) o;
                    b.m(viewModel, "this$0");
                    androidx.lifecycle.MutableLiveData<AuthResult> loginLiveData = viewModel.loginLiveData;
                    PostDetailsResponseModelV2 postDetailsResponseModelV2 = (PostDetailsResponseModelV2) response.getData();
                    // A response without data posts null; otherwise the payload is passed through
                    // j.T and that result is posted.
                    loginLiveData.postValue(postDetailsResponseModelV2 != null ? j.T(postDetailsResponseModelV2) : null);
                    j.hideLoading(viewModel.getLoadingSource());
                    return;
                }
            default:
                {
                    // Reached for mode 0, for modes above 9 and for negative modes.
                    KBaseViewModel viewModel = (OrderDetailsViewModel) target;
                    Throwable it = (Throwable) o;
                    b.m(viewModel, "this$0");
                    b.l(it, "it");
                    viewModel.handleError(it);
                    return;
                }
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        VipProductFragment fragment = (VipProductFragment) target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        int i = VipProductFragment.DEFAULT_VALUE;
        b.m(fragment, "this$0");
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            fragment.getViewModel().onLocationEnabled();
            LocationHelper locationHelper = fragment.locationHelper;
            // With no location helper the view model is still told location is enabled, but no
            // fetch starts.
            if (locationHelper != null) {
                locationHelper.fetchLocation();
            }
        } else {
            fragment.getViewModel().onLocationDenied();
            PinCodeLayoutBinding pinCodeLayoutBinding = fragment.pinCodeLayoutBinding;
            if (pinCodeLayoutBinding != null) {
                PfTextView pfTextView = (PfTextView) pinCodeLayoutBinding.tvStatusPinCode;
                b.l(pfTextView, "pinCodeLayoutBinding.tvStatusPinCode");
                // Shows the invalid-pincode prompt in the pin code status view after the denial
                // has been reported.
                ViewExtensionsKt.setTextIfNotEmpty(pfTextView,
                        fragment.getString(com.app.pepperfry.R.string.please_enter_valid_pincode));
                return;
            }
            // A null binding reaches b.w with the field name and the method ends by throwing, so
            // the denial is reported but no prompt appears.
            b.w("pinCodeLayoutBinding");
            throw null;
        }
    }

    /**
     * Binds a callback to its target and mode; both fields are final, so one instance keeps the
     * same behaviour for its whole life.
     */
    public CallbackAdapter(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object o) {
        // Mode 5 stores a fresh MainViewModel static config and returns it; every other mode
        // merges a wishlist page into the current wishlist model.
        switch (mode) {
            case 5:
                {
                    MainViewModel viewModel = (MainViewModel) target;
                    StaticConfigModel it = (StaticConfigModel) o;
                    b.m(viewModel, "this$0");
                    b.m(it, "it");
                    AppUpdates appUpdates = it.getAppUpdates();
                    // Either drop the cached static config or store the fresh one.
                    if (b.f("1", appUpdates == null ? null : appUpdates.getClearConfigFlag())) {
                        Objects.requireNonNull(com.google.firebase.a_2.m());
                        try {
                            // Both branches use the same config_static.txt in the app files
                            // directory; a failed delete is ignored.
                            new File(PfApplication.instance.getFilesDir(), "config_static.txt").delete();
                        } catch (Exception e) {
                        }
                    } else {
                        com.google.firebase.a_2 configStore = com.google.firebase.a_2.m();
                        String json = viewModel.gson.toJson(it);
                        Objects.requireNonNull(configStore);
                        try {
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                                    PfApplication.instance.openFileOutput("config_static.txt", 0));
                            try {
                                outputStreamWriter.write(json);
                            } finally {
                                // Closing in finally releases the stream even if write fails; the
                                // IOException is then swallowed, so the steps below still run.
                                outputStreamWriter.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                    // The fetch time is recorded in both branches, even when the file write
                    // failed.
                    PreferenceUtils.putLong("config_data_epoch", System.currentTimeMillis());
                    // Crashlytics only gets a non-null id; the steps below take fetId as is, and
                    // LmsTracker gets an empty string in place of null.
                    if (it.getFetId() != null) {
                        FirebaseCrashlytics.getInstance().setUserId(it.getFetId());
                    }
                    String userId = it.getFetId();
                    m3 userState = com.bugsnag.android.l.b().f;
                    l3 user = new l3(userId, null, null);
                    Objects.requireNonNull(userState);
                    userState.a = user;
                    userState.a();
                    String fetId = it.getFetId();
                    LmsTracker.INSTANCE.setUserSessionId(fetId == null ? "" : fetId);
                    // The key is blanked through the editor first, then PreferenceUtils.putString
                    // writes the new id, which may be null.
                    PreferenceUtils.getPreferences().edit().putString("fet-id", "").apply();
                    PreferenceUtils.putString("fet-id", it.getFetId());
                    d networkSetup = d.b_3;
                    PfApplication instance = PfApplication.instance;
                    b.l(instance, "getInstance()");
                    networkSetup.h(instance);
                    LoginBanner loginBanner;
                    HavingTroubleLogin havingTroubleLogin;
                    // Flattens the nested login banner and having-trouble popup into one model;
                    // each nested field is null when its parent block is absent.
                    LoginSignupConfigModel loginSignupConfigModel = new LoginSignupConfigModel(
                            (loginBanner = it.getLoginBanner()) == null ? null : loginBanner.getImage(),
                            (loginBanner = it.getLoginBanner()) == null ? null : loginBanner.getTargetUrl(),
                            it.getSignupFinishImage(),
                            it.getLoginSignupText(),
                            it.getLoginSignupContinueText(),
                            it.getLinkExistingText(),
                            it.getVerifyEmailText(),
                            it.getDidntReceiveOtpText(),
                            it.getFinishSignupText(),
                            it.getCreateAccountText(),
                            it.getTermsConditionText(),
                            it.getTermsConditionTargetUrl(),
                            it.getTermsConditionPageTitle(),
                            it.getTroubleLoginText(),
                            (havingTroubleLogin = it.getHavingTroubleLoginPopup()) == null ? null : havingTroubleLogin.getHeading(),
                            (havingTroubleLogin = it.getHavingTroubleLoginPopup()) == null ? null : havingTroubleLogin.getSubHeading(),
                            (havingTroubleLogin = it.getHavingTroubleLoginPopup()) == null ? null : havingTroubleLogin.getCustomerCareText(),
                            (havingTroubleLogin = it.getHavingTroubleLoginPopup()) == null ? null : havingTroubleLogin.getCustomerCareNumber(),
                            it.getWhatsappOptinText(),
                            it.getWhatsappOptinAddressText(),
                            it.getWhatsappSubscriptionText(),
                            it.getWhatsappSubscriptionSubheading());
                    // Saved as JSON under login_signup_data with the same Gson instance used for
                    // the config file.
                    PreferenceUtils.putString("login_signup_data", viewModel.gson.toJson(loginSignupConfigModel));
                    PfApplication.instance.appSettings = it.getAppSettings();
                    LmsTracker.firstBatchPending = it.isLmsEnabled();
                    com.app.pepperfry.util.PfStore.getInstance().lmsEnabled = it.isLmsEnabled();
                    // The same config object is flagged and returned, not a copy.
                    it.isLocal = false;
                    return it;
                }
            default:
                {
                    WishlistViewModel viewModel = (WishlistViewModel) target;
                    WishlistResponse it = (WishlistResponse) o;
                    b.m(viewModel, "this$0");
                    b.m(it, "it");
                    // The current model held by the LiveData; the page is merged into this object
                    // in place rather than into a copy.
                    WishlistModel wishlistModel = viewModel.wishlistData.getValue();
                    LinkedHashMap<String, WishlistItem> linkedHashMap = new LinkedHashMap<>();
                    Iterable items = it.getItems();
                    if (items != null) {
                        // Keys items by product id in response order; a product repeated within
                        // the page keeps its later item but its first position.
                        for (WishlistItem item : (Iterable<WishlistItem>) items) {
                            linkedHashMap.put(item.getProductId(), item);
                        }
                    }
                    // With no model yet, one is built from this response's metadata; when one
                    // exists, only items change, so the page number, count and texts keep their
                    // first values.
                    if (wishlistModel == null) {
                        wishlistModel = new WishlistModel(it.getWishlistId(), linkedHashMap, it.getWishlistName(),
                                it.getItemCount(), it.getPageNumber(), it.getTotalPages(), it.getPageSize(),
                                it.getSortOrder(), it.getShareUrl(), it.getShareText(), it.getTitle(),
                                it.getSubtitle(), it.getEmptyMessage());
                    } else if (!linkedHashMap.isEmpty()) {
                        // putAll replaces matching product ids in place and appends new ones, so
                        // existing A, B plus a page holding a new B and C gives A, the new B, C.
                        // An empty page leaves the model untouched.
                        wishlistModel.items.putAll(linkedHashMap);
                    }
                    // When a model already existed, this is the LiveData's own instance, so
                    // callers receive the mutated model.
                    return wishlistModel;
                }
        }
    }

    @Override
    public final void onCompleted(boolean enabled) {
        String str = (String) target;
        if (enabled) {
            try {
                // The SDK's error-report switch: a valid report for the message is stored for
                // sending.
                com.facebook.internal.instrument.errorreport.ErrorReportHandler.save(str);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onDeepLinking(DeepLinkResult deepLinkResult) {
        Context context = (PfApplication) target;
        PfApplication pfApplication = PfApplication.instance;
        Objects.requireNonNull(context);
        DeepLinkResult.Status status = deepLinkResult.getStatus();
        if (status == DeepLinkResult.Status.FOUND) {
            DeepLink deepLink = deepLinkResult.getDeepLink();
            try {
                // A link whose toString throws is dropped before any activity starts.
                deepLink.toString();
            } catch (Exception e) {
                return;
            }
            // Only deferred links that carry a value open MainActivity; direct links found here
            // are ignored.
            if (Boolean.TRUE.equals(deepLink.isDeferred()) && deepLink.getDeepLinkValue() != null) {
                String deepLinkValue = deepLink.getDeepLinkValue();
                Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
                intent.setData(Uri.parse(deepLinkValue));
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when starting an
                // activity from an application context.
                intent.setFlags(268435456);
                context.startActivity(intent);
            }
        } else if (!(status == DeepLinkResult.Status.NOT_FOUND)) {
            deepLinkResult.getError().toString();
        }
    }
}
