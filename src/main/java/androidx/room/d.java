/*
 * Routes callbacks from many libraries through one class: the constructor stores an int kind and a
 * target object, and each interface method casts the target to the type its branch expects.
 * apply() and accept() switch on the kind, and so does onActivityResult(). The map-button, tab,
 * Task-continuation and deferred-component callbacks ignore the kind and always cast the target to
 * the one type they use. A kind paired with a target of the wrong class fails with
 * ClassCastException at the first cast, so callers must keep each kind matched to its target type.
 */
package androidx.room;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartViewModel;
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody;
import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel;
import com.app.pepperfry.checkoutNew.CheckoutPaymentViewModel;
import com.app.pepperfry.checkoutNew.GiftCardErrorHandler;
import com.app.pepperfry.checkoutNew.PairUpdateHandler;
import com.app.pepperfry.checkoutNew.model.CheckoutCartRequest;
import com.app.pepperfry.checkoutNew.model.CheckoutDetails;
import com.app.pepperfry.checkoutNew.model.CheckoutSummary;
import com.app.pepperfry.checkoutNew.orderstatus.vm.OrderStatusViewModel;
import com.app.pepperfry.common.analytics.unbxd.UnbxdTracker;
import com.app.pepperfry.common.analytics.unbxd.UnbxdWidgetType;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.imagepicker.ImagePickerHelper;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.networking.ResponseStatus;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BookFreeConsultationDetailsViewModel;
import com.app.pepperfry.omnichannel.forms.mobileverification.OtpViewModel;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.studiomap.StudioMapAdapterDelegate;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorViewModel;
import com.app.pepperfry.omnichannel.studiolocator.models.StudiosResponse;
import com.app.pepperfry.pepperfry_social.SocialViewModel;
import com.app.pepperfry.review.ReviewViewModel;
import com.app.pepperfry.trackyourorder.vm.TrackOrderStatusViewModel;
import com.app.pepperfry.user.login_v2.data.model.remote.response.ValidateOtpResponseModelV2;
import com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import com.app.pepperfry.vip.models.recommanded.RecommendedProduct;
import com.app.pepperfry.vip.models.recommanded.RecommendedProducts;
import com.app.pepperfry.wallet.model.RecentTransactionModel;
import com.app.pepperfry.wallet.vm.WalletViewModel;
import com.app.pepperfry.writetous.landing.LandingFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Both Function interfaces declare apply(Object) returning Object, so the single apply below
 * serves as the androidx arch-core mapper and as the RxJava mapper alike.
 */
public final class d implements androidx.arch.core.util.Function, io.reactivex.functions.Function, io.reactivex.functions.Consumer,
        ActivityResultCallback, com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
        com.google.firebase.inject.Deferred.DeferredHandler, com.google.android.gms.tasks.SuccessContinuation {
    // selects which callback body runs
    public final int a;
    // the object the callback acts on
    public final Object b_3;

    /**
     * Nothing is checked here; an unmatched kind only shows up when a callback runs and falls into
     * a default branch.
     */
    public d(Object target, int kind) {
        a = kind;
        b_3 = target;
    }

    @Override
    public final Object apply(Object input) {
        switch (a) {
            // Kind 0 passes the stored SQL string to the input's w method and returns null, so it
            // yields no mapped value.
            case 0: {
                String sql = (String) this.b_3;
                ((androidx.sqlite.db.a_2) input).w(sql);
                return null;
            }
            // Every kind other than 0 lands here. It stores the cart's product ids and suggestions
            // in cartStore and then returns the response unchanged, so it sits in a stream as a
            // pass-through map step.
            default: {
                CartViewModel viewModel = (CartViewModel) this.b_3;
                CartResponse response = (CartResponse) input;
                // When the product-id list is empty, cartStore is left untouched and the response
                // still flows on.
                if (FormatExtensionsKt.isNotEmptyList(response.getProductIds())) {
                    viewModel.cartStore.setItemIds(kotlin.collections.CollectionsKt.toMutableList(response.getProductIds()));
                    if (FormatExtensionsKt.isNotEmptyList(response.getSuggestions())) {
                        viewModel.cartStore.setItems(response.getSuggestions(), 2);
                    } else {
                        viewModel.cartStore.clearItems();
                    }
                    // This runs after setItemIds. For ids ["11","12"] with no suggestions, the
                    // calls go setItemIds([11,12]), clearItems(), addItemId("11"),
                    // addItemId("12").
                    for (String productId : response.getProductIds()) {
                        viewModel.cartStore.addItemId(productId);
                    }
                }
                return response;
            }
        }
    }

    /**
     * Kind is ignored here; the target must be a StudioMapAdapterDelegate.
     */
    @Override
    public final boolean onMyLocationButtonClick() {
        StudioMapAdapterDelegate delegate = (StudioMapAdapterDelegate) this.b_3;
        delegate.interaction.onMapClicked();
        // Returning true tells Google Maps the click was consumed, so the map does not run its
        // default move-to-my-location step.
        return true;
    }

    @Override
    public final void accept(Object input) {
        switch (a) {
            // Kind 3 hides the loading state first, so it is cleared whatever the body holds.
            case 3: {
                CheckoutAddressViewModel viewModel = (CheckoutAddressViewModel) this.b_3;
                retrofit2.z response = (retrofit2.z) input;
                androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingState());
                // Field b of the retrofit response holds the body. A null body ends the branch
                // with nothing posted.
                Object body = response.b;
                if (body != null) {
                    try {
                        String bodyText = ((okhttp3.g0) body).f();
                        org.json.JSONObject jsonObject = new org.json.JSONObject(bodyText);
                        // TRUE is posted to getLoadingLiveData only when "status" parses to
                        // exactly 200. A missing key, another code or a non-numeric status posts
                        // nothing.
                        if (jsonObject.has("status")) {
                            String status = jsonObject.getString("status");
                            if (Integer.parseInt(status) == 200) {
                                viewModel.getLoadingLiveData().postValue(Boolean.TRUE);
                            }
                        }
                    } catch (Exception ignored) {
                        // an unreadable body is treated as a failed request
                    }
                }
                return;
            }
            // Kind 4 takes a pair of a payment-option key and the code typed so far. A code of
            // exactly 6 characters requests a new checkout summary, a shorter one may clear the
            // stored summary, and a longer one does nothing.
            case 4: {
                CheckoutPaymentViewModel viewModel = (CheckoutPaymentViewModel) this.b_3;
                kotlin.Pair pair = (kotlin.Pair) input;
                Log.e("CheckoutFragment",
                        ch.qos.logback.core.pattern.util.b.u("length ", Integer.valueOf(((String) pair.getSecond()).length())));
                // Loading is shown before the request; the success and error handlers below are
                // responsible for the rest of the result.
                if (((String) pair.getSecond()).length() == 6) {
                    androidx.appcompat.widget.j.showLoading(viewModel.getLoadingState());
                    String enteredCode = (String) pair.getSecond();
                    String customerId;
                    // With useSavedDetails set, the customer id comes only from checkoutDetails,
                    // and savedCustomerId is not used even when the details are null. Without the
                    // flag, the id is savedCustomerId if it is non-empty, otherwise null.
                    if (viewModel.checkoutOptions.useSavedDetails) {
                        CheckoutDetails details = viewModel.checkoutDetails.getValue();
                        if (details != null) {
                            customerId = details.getCustomerId();
                        } else {
                            customerId = null;
                        }
                    } else if (FormatExtensionsKt.isNotNullOrEmpty(viewModel.savedCustomerId)) {
                        customerId = viewModel.savedCustomerId;
                    } else {
                        customerId = null;
                    }
                    // checkoutDetails is read again for the cart id and the wallet flag. Any of
                    // these can be null when no details have been posted yet.
                    CheckoutDetails details = viewModel.checkoutDetails.getValue();
                    String cartId = details == null ? null : details.getCartId();
                    CheckoutDetails currentDetails = viewModel.checkoutDetails.getValue();
                    Boolean walletApplied = null;
                    if (currentDetails != null) {
                        walletApplied = currentDetails.getWalletApplied();
                    }
                    Boolean walletSelected = viewModel.walletSelected;
                    CheckoutCartRequest request = new CheckoutCartRequest(null, null,
                            enteredCode, customerId, null, cartId, walletApplied, walletSelected, 79);
                    io.reactivex.Single<RemoteResponse<CheckoutSummary>> summarySource = viewModel.checkoutRepository
                            .getCheckoutSummary(request)
                            .subscribeOn(viewModel.scheduler.io());
                    // The request is subscribed on the io scheduler. observeOnMain gets the view
                    // model's scheduler and that source.
                    io.reactivex.Single summaryObservable = h.observeOnMain(viewModel.scheduler, summarySource);
                    PairUpdateHandler onSuccess = new PairUpdateHandler(viewModel, pair, 0);
                    GiftCardErrorHandler onError = new GiftCardErrorHandler(viewModel, 1);
                    io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                    // The observer is added to compositeDisposable right after subscribing, so
                    // disposing that composite cancels a pending summary request.
                    // PairUpdateHandler receives the pair, and GiftCardErrorHandler receives any
                    // error.
                    summaryObservable.subscribe(observer);
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                    compositeDisposable.add(observer);
                } else if (((String) pair.getSecond()).length() < 6) {
                    // The summary is cleared only for the option the pair names. The keys are
                    // compared with ==, so by reference, and a pair whose second is already null
                    // is not posted again.
                    kotlin.Pair selected = viewModel.selectedPaymentOption.getValue();
                    if (selected != null && selected.getFirst() == pair.getFirst()) {
                        kotlin.Pair current = viewModel.selectedPaymentOption.getValue();
                        if ((current == null ? null : (CheckoutSummary) current.getSecond()) != null) {
                            androidx.lifecycle.MutableLiveData paymentOption = viewModel.selectedPaymentOption;
                            Object key = pair.getFirst();
                            paymentOption.postValue(new kotlin.Pair<>(key, null));
                        }
                    }
                }
                return;
            }
            // Kinds 5, 7, 8 and 13 only forward the Throwable to handleError. They differ only in
            // the view-model class the target is cast to, and none of them touches the loading
            // state.
            case 5: {
                KBaseViewModel viewModel = (OrderStatusViewModel) this.b_3;
                Throwable error = (Throwable) input;
                viewModel.handleError(error);
                return;
            }
            case 7: {
                KBaseViewModel viewModel = (BookFreeConsultationDetailsViewModel) this.b_3;
                Throwable error = (Throwable) input;
                viewModel.handleError(error);
                return;
            }
            case 8: {
                KBaseViewModel viewModel = (OtpViewModel) this.b_3;
                Throwable error = (Throwable) input;
                viewModel.handleError(error);
                return;
            }
            // Kinds 10 and 11 hide the loading state before posting, so observers of the data see
            // loading already off.
            case 10: {
                StudioLocatorViewModel viewModel = (StudioLocatorViewModel) this.b_3;
                StudiosResponse studios = (StudiosResponse) input;
                androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingState());
                viewModel.studiosState.postValue(studios);
                return;
            }
            case 11: {
                SocialViewModel viewModel = (SocialViewModel) this.b_3;
                PincodeResponseBody pincodeResponseBody = (PincodeResponseBody) input;
                androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingState());
                viewModel.getPincodeData().postValue(pincodeResponseBody);
                return;
            }
            // Kind 12 treats a review as submitted only if the response is non-null, has code 200
            // and its message contains "success" in any letter case.
            case 12: {
                ReviewViewModel viewModel = (ReviewViewModel) this.b_3;
                RemoteResponse response = (RemoteResponse) input;
                // For example, code 200 with "Review submitted Successfully" posts SUCCESS/true.
                // Code 200 with "Saved" posts ERROR/false, and so does code 201 with "success".
                if (response != null && response.getCode() == 200 && response.getMessage() != null
                        && kotlin.text.StringsKt.contains(response.getMessage(), "success", true)) {
                    androidx.lifecycle.MutableLiveData<Resource<Boolean>> submitLiveData = viewModel.submitLiveData;
                    Boolean submitted = Boolean.TRUE;
                    ResponseStatus status = ResponseStatus.SUCCESS;
                    submitLiveData.postValue(new Resource<>(status, submitted, "Success", null));
                } else {
                    androidx.lifecycle.MutableLiveData<Resource<Boolean>> submitLiveData = viewModel.submitLiveData;
                    Boolean submitted = Boolean.FALSE;
                    ResponseStatus status = ResponseStatus.ERROR;
                    submitLiveData.postValue(new Resource<>(status, submitted, "Something went wrong.", null));
                }
                return;
            }
            case 13: {
                KBaseViewModel viewModel = (TrackOrderStatusViewModel) this.b_3;
                Throwable error = (Throwable) input;
                viewModel.handleError(error);
                return;
            }
            // Kind 14 posts null when the response has no data; otherwise it posts the mapped
            // result of the OTP-validation data. The loading state is hidden only after that post.
            case 14: {
                LoginViewModel viewModel = (LoginViewModel) this.b_3;
                RemoteResponseV2 response = (RemoteResponseV2) input;
                androidx.lifecycle.MutableLiveData emailValidationLiveData = viewModel.emailValidationLiveData;
                ValidateOtpResponseModelV2 data = (ValidateOtpResponseModelV2) response.getData();
                emailValidationLiveData.postValue(data != null ? com.payu.custombrowser.util.d.F(data) : null);
                androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingState());
                return;
            }
            // Kind 15 takes a pair of two visibility flags. Each true flag sends one Unbxd
            // impression, so a single call can send both WIDGET1 and WIDGET2.
            case 15: {
                VipProductFragment fragment = (VipProductFragment) this.b_3;
                kotlin.Pair pair = (kotlin.Pair) input;
                // The unboxing assumes a non-null flag; a null first or second value throws
                // NullPointerException.
                boolean firstWidgetVisible = (Boolean) pair.getFirst();
                String categoryName = "";
                if (firstWidgetVisible) {
                    fragment.isPinCodeVisible = true;
                    Iterable currentList = fragment.getCartAdapter().getCurrentList();
                    // The list is presized to the collection's size when it is a Collection, and
                    // to 10 otherwise. Ids are sent as strings of each product's id.
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(currentList, 10);
                    ArrayList<String> productIds = new ArrayList<>(capacity);
                    for (RecommendedProduct product : (Iterable<RecommendedProduct>) currentList) {
                        productIds.add(String.valueOf(product.getId()));
                    }
                    if (FormatExtensionsKt.isNotEmptyList(productIds)) {
                        UnbxdTracker tracker = UnbxdTracker.INSTANCE;
                        UnbxdWidgetType widgetType = UnbxdWidgetType.PRODUCT;
                        RecommendedProducts recommendations = (RecommendedProducts) fragment.getViewModel()
                                .getRecommendations().getValue();
                        String firstCategoryName;
                        // A missing recommendations value or category name sends an empty string
                        // instead of null.
                        if (recommendations == null || (firstCategoryName = recommendations.getCategoryName()) == null) {
                            firstCategoryName = "";
                        }
                        tracker.trackWidgetImpression(widgetType, "WIDGET1", productIds, firstCategoryName);
                    }
                }
                // This second block reads the quantity adapter's list. It sets isEmailValid and
                // uses the shared categoryName, which starts as "" and is only overwritten by a
                // non-null category name.
                if ((Boolean) pair.getSecond()) {
                    fragment.isEmailValid = true;
                    Iterable currentList = fragment.getQuantityAdapter().getCurrentList();
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(currentList, 10);
                    ArrayList<String> productIds = new ArrayList<>(capacity);
                    for (RecommendedProduct product : (Iterable<RecommendedProduct>) currentList) {
                        productIds.add(String.valueOf(product.getId()));
                    }
                    if (FormatExtensionsKt.isNotEmptyList(productIds)) {
                        UnbxdTracker tracker = UnbxdTracker.INSTANCE;
                        UnbxdWidgetType widgetType = UnbxdWidgetType.PRODUCT;
                        RecommendedProducts recommendations = (RecommendedProducts) fragment.getViewModel()
                                .getRecommendations().getValue();
                        // When the id list is empty, no impression is sent and the flag set above
                        // stays set.
                        if (recommendations != null) {
                            String name = recommendations.getCategoryName();
                            if (name != null) {
                                categoryName = name;
                            }
                        }
                        tracker.trackWidgetImpression(widgetType, "WIDGET2", productIds, categoryName);
                    }
                }
                return;
            }
            // Any kind not matched above, including values never listed, is treated as a
            // wallet-history result.
            default: {
                WalletViewModel viewModel = (WalletViewModel) this.b_3;
                RecentTransactionModel transactions = (RecentTransactionModel) input;
                androidx.lifecycle.MutableLiveData<RecentTransactionModel> walletHistoryData = viewModel.walletHistoryData;
                if (walletHistoryData == null) {
                    ch.qos.logback.core.pattern.util.b.w("walletHistoryData");
                    throw null;
                }
                // loadingHistory is cleared only after the post, and only when walletHistoryData
                // is non-null.
                walletHistoryData.postValue(transactions);
                viewModel.loadingHistory = false;
                return;
            }
        }
    }

    /**
     * Kind 6 handles the gallery permission result. Every other kind forwards the result to a
     * Kotlin callback.
     */
    @Override
    public final void onActivityResult(Object result) {
        switch (a) {
            case 6: {
                ImagePickerHelper helper = (ImagePickerHelper) this.b_3;
                boolean granted = (Boolean) result;
                String message = null;
                // When permission is granted, an openable JPEG is requested through GET_CONTENT. A
                // null galleryLauncher ends in a thrown exception instead of a launch.
                if (granted) {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("image/jpeg");
                    ActivityResultLauncher<Intent> galleryLauncher = helper.galleryLauncher;
                    if (galleryLauncher == null) {
                        ch.qos.logback.core.pattern.util.b.w("galleryLauncher");
                        throw null;
                    }
                    galleryLauncher.launch(intent);
                } else {
                    // A fragment with no context (not attached) still gets the snackbar call, but
                    // with a null message.
                    Context context = helper.getFragment().getContext();
                    helper.showPermissionSnackbar(context != null ? context.getString(R.string.gallery_permission) : message);
                }
                return;
            }
            // The raw result is cast to ActivityResult, so this branch only fits launchers that
            // return that type.
            default: {
                Function1 callback = (Function1) this.b_3;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
                callback.invoke(activityResult);
                return;
            }
        }
    }

    /**
     * Kind is ignored; the target must be a LandingFragment.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Fragment fragment = (LandingFragment) this.b_3;
        // Only positions 0 and 1 get text. Any other tab position is left with whatever text it
        // already had.
        if (position != 0) {
            if (position == 1) {
                tab.setText(fragment.getString(R.string.have_an_unresolved_complaint));
            }
        } else {
            tab.setText(fragment.getString(R.string.new_complaint_or_feedback));
        }
    }

    /**
     * The incoming result is not used; each call starts its work from the target alone.
     */
    @Override
    public final com.google.android.gms.tasks.Task then(Object input) {
        com.google.firebase.remoteconfig.b remoteConfig = (com.google.firebase.remoteconfig.b) this.b_3;
        com.google.android.gms.tasks.Task<com.google.firebase.remoteconfig.internal.f> firstConfigTask = remoteConfig.c.b();
        com.google.android.gms.tasks.Task<com.google.firebase.remoteconfig.internal.f> secondConfigTask = remoteConfig.d.b();
        // whenAllComplete waits for both tasks whether they succeed or fail. The follow-up task
        // built from the target and both tasks runs on the executor passed as remoteConfig.b.
        return com.google.android.gms.tasks.Tasks.whenAllComplete(firstConfigTask, secondConfigTask)
                .continueWithTask(remoteConfig.b, new com.google.firebase.remoteconfig.a_2(remoteConfig, firstConfigTask, secondConfigTask));
    }

    /**
     * Kind is ignored; the target and the provider are handed to the proxy's static a method.
     */
    @Override
    public final void handle(com.google.firebase.inject.Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) b_3, provider);
    }
}
