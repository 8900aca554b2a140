/*
 * One class implements RxJava's Consumer, ActivityResultCallback, the Play services task success
 * and failure listeners and Crashlytics' AnalyticsEventLogger, so one object type can be handed to
 * each of those APIs. The kind and target passed to the constructor decide what accept, onSuccess
 * and onActivityResult do: each switches on kind and casts target to the type its branch expects.
 * logEvent and onFailure ignore kind and hand target to static helpers on its class. sendRequest
 * sends one gzip-compressed JSON POST and turns connection, encoding and HTTP outcomes into a
 * status-code result.
 */
package com.app.pepperfry.categories;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.j;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.cart_fragments.DispatchRunnable;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartTrackingHandler;
import com.app.pepperfry.checkoutAddress.fragment.AddNewAddressFragment;
import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.checkoutNew.orderstatus.vm.OrderStatusViewModel;
import com.app.pepperfry.clip.vm.ClipViewModel;
import com.app.pepperfry.common.util.LocationFetcher;
import com.app.pepperfry.giftcard.vm.GiftCardViewModel;
import com.app.pepperfry.imagepicker.ImagePickerHelper;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.networking.ResponseStatus;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorViewModel;
import com.app.pepperfry.pepperfry_social.SocialViewModel;
import com.app.pepperfry.search.SearchViewModel;
import com.app.pepperfry.search.fragment.SearchFragment;
import com.app.pepperfry.search.models.SearchHintModel;
import com.app.pepperfry.trackyourorder.vm.TrackOrderStatusViewModel;
import com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel;
import com.app.pepperfry.wallet.model.WalletMainModel;
import com.app.pepperfry.wallet.vm.WalletViewModel;
import com.app.pepperfry.writetous.escalate.EscalateViewModel;
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel;
import com.google.android.datatransport.cct.internal.n;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.payu.otpparser.OtpHandler;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.collections.CollectionsKt;

// Shared callback that dispatches on kind to the logic of the wrapped target.
public final class CallbackHandler implements Consumer, ActivityResultCallback, OnSuccessListener, AnalyticsEventLogger, OnFailureListener {
    /**
     * Selects the branch in each switch; a kind that a switch does not list falls to that switch's
     * default branch.
     */
    public final int kind;
    /**
     * Every branch casts this, so a target whose type does not match the branch chosen by kind
     * throws ClassCastException when the callback fires.
     */
    public final Object target;

    /**
     * Takes target first and kind second; neither is checked here, so a mismatch only shows when a
     * callback runs.
     */
    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        // Only kind 7 has its own branch; every other kind is treated as the OTP handler's
        // SMS-retriever consent success.
        switch (this.kind) {
            case 7: {
                StudioLocatorFragment fragment = (StudioLocatorFragment) this.target;
                Location location = (Location) result;
                // hideProgress runs before the null check, so it happens on both paths.
                fragment.hideProgress();
                // A successful result may still be a null Location; that goes to
                // onLocationUnavailable instead of a search.
                if (location == null) {
                    fragment.onLocationUnavailable();
                } else {
                    StudioLocatorViewModel viewModel = fragment.getViewModel();
                    viewModel.searchByLatLng(location.getLatitude(), location.getLongitude());
                }
                break;
            }
            default: {
                OtpHandler handler = (OtpHandler) this.target;
                com.payu.otpparser.a_2.a("Consent SmsRetriever success");
                // c_3 is created and registered only while it is null, so a repeated success does
                // not register it a second time; only senders holding the SEND permission can
                // deliver to it, and the null handler argument means delivery on the main thread.
                if (handler.c_3 == null) {
                    handler.c_3 = new com.payu.otpparser.b(handler);
                    IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                    handler.a.registerReceiver(handler.c_3, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
                }
                break;
            }
        }
    }

    // Posts an encoded request over HTTP and maps the outcome to a response.
    public final Object sendRequest(Object input) throws IOException {
        com.google.android.datatransport.cct.b backend = (com.google.android.datatransport.cct.b) this.target;
        com.google.android.datatransport.cct.b.a_2 request = (com.google.android.datatransport.cct.b.a_2) input;
        com.google.android.datatransport.runtime.logging.a_2.e("Making request to: %s", request.a);
        HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
        // Connecting may take up to 30000 ms (30 s); the read timeout comes from the backend's g_3
        // field.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.g_3);
        connection.setDoOutput(true);
        // Redirects are not followed so that 301, 302 and 307 reach the status check below and
        // their Location goes back to the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.5"));
        // The body is always gzip-compressed by the GZIPOutputStream below; a gzip reply is only
        // unwrapped when its header says so.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        // A null key sends the request without the API key header.
        String apiKey = request.c;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Opening the output stream makes the connection, so an unreachable host surfaces here as
        // ConnectException or UnknownHostException.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            backend.a.b(request.b, new BufferedWriter(new OutputStreamWriter(stream)));
        } catch (ConnectException | UnknownHostException e) {
            com.google.android.datatransport.runtime.logging.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new com.google.android.datatransport.cct.b.b_2(500, null, 0L);
        } catch (EncodingException | IOException e) {
            com.google.android.datatransport.runtime.logging.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new com.google.android.datatransport.cct.b.b_2(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        com.google.android.datatransport.runtime.logging.a_2.e("Status Code: %d", responseCode);
        com.google.android.datatransport.runtime.logging.a_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        com.google.android.datatransport.runtime.logging.a_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // A 307 with a Location header yields (307, that URL, 0); a header that is not a valid URL
        // makes new URL throw.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            return new com.google.android.datatransport.cct.b.b_2(responseCode, new URL(location), 0L);
        }
        // Any other non-200 code, such as 404, is returned with no URL and 0, and the body is not
        // read.
        if (responseCode != 200) {
            return new com.google.android.datatransport.cct.b.b_2(responseCode, null, 0L);
        }
        try (InputStream inputStream = connection.getInputStream();
             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            // The reader is passed to n.a, and the a field of the h it returns becomes the third
            // value of the result.
            long nextRequestMillis = ((com.google.android.datatransport.cct.internal.h) n.a(new BufferedReader(new InputStreamReader(stream)))).a;
            return new com.google.android.datatransport.cct.b.b_2(responseCode, null, nextRequestMillis);
        }
    }

    @Override
    public final void accept(Object value) {
        // Kinds 1, 6 and 7 have no branch here, so like any unlisted kind they fall to the
        // order-details default.
        switch (this.kind) {
            case 0: {
                CategoriesViewModel viewModel = (CategoriesViewModel) this.target;
                Throwable error = (Throwable) value;
                // An error with a null message is posted with its string form instead.
                if (error != null) {
                    String message = error.getMessage();
                    if (message == null) {
                        message = error.toString();
                    }
                    // The ERROR state is posted before handleError runs; a null value posts
                    // nothing and skips handleError.
                    viewModel.categoriesLiveData.postValue(new Resource<>(ResponseStatus.ERROR, null, message, null));
                    viewModel.handleError(error);
                }
                break;
            }
            case 2: {
                KBaseViewModel viewModel = (CheckoutAddressViewModel) this.target;
                Throwable error = (Throwable) value;
                // The loading source goes to j.hideLoading before handleError, while kinds 5, 8,
                // 10 and the default only pass the error on.
                j.hideLoading(viewModel.getLoadingSource());
                viewModel.handleError(error);
                break;
            }
            case 3: {
                OrderStatusViewModel viewModel = (OrderStatusViewModel) this.target;
                OrderStatusResponse response = (OrderStatusResponse) value;
                viewModel.handleOrderStatus(response);
                break;
            }
            case 4: {
                ClipViewModel viewModel = (ClipViewModel) this.target;
                ArrayList list = (ArrayList) value;
                // The list is posted as the same reference it arrived as; postValue can be called
                // off the main thread.
                viewModel.getMainListLiveData().postValue(list);
                break;
            }
            case 5: {
                KBaseViewModel viewModel = (GiftCardViewModel) this.target;
                Throwable error = (Throwable) value;
                viewModel.handleError(error);
                break;
            }
            case 8: {
                KBaseViewModel viewModel = (SocialViewModel) this.target;
                Throwable error = (Throwable) value;
                viewModel.handleError(error);
                break;
            }
            case 9: {
                SearchFragment fragment = (SearchFragment) this.target;
                String query = (String) value;
                // The raw value is stored first, and the long-query path reads it back from
                // fragment.query.
                fragment.query = query;
                // Null counts as length 0, so null, "" and "ab" run DispatchRunnable kind 2 on the
                // UI thread, while "abc" (length 3) starts a suggestions request.
                if ((query == null ? 0 : query.length()) <= 2) {
                    fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, query, 2));
                } else {
                    SearchViewModel viewModel = fragment.getViewModel();
                    String searchQuery = fragment.query;
                    if (searchQuery != null) {
                        Single<RemoteResponse<SearchHintModel>> request = viewModel.getRepository().searchProducts(searchQuery)
                                .subscribeOn(viewModel.getScheduler().io());
                        SingleSource source = androidx.room.h.observeOnMain(viewModel.getScheduler(), request);
                        // The response's matches, highlighted for the query (CartTrackingHandler's
                        // search kind), become the suggestions; an error goes to the view model.
                        CartTrackingHandler highlighter = new CartTrackingHandler(viewModel, searchQuery, 2);
                        io.reactivex.functions.Function action = response -> highlighter.apply(((RemoteResponse) response).getData());
                        Consumer successConsumer = matches -> viewModel.suggestionsLiveData.postValue((java.util.List) matches);
                        Consumer errorConsumer = error -> viewModel.handleError((Throwable) error);
                        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(successConsumer, errorConsumer);
                        Objects.requireNonNull(observer, "observer is null");
                        try {
                            // The subscriber maps each response through action, so successConsumer
                            // receives what highlighter.apply returns; a NullPointerException is
                            // rethrown as is, and any other Throwable goes to a_2.a with
                            // "subscribeActual failed" and its result is thrown.
                            source.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(observer, action));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e);
                        }
                        // Adding the observer to the view model's CompositeDisposable lets
                        // disposing or clearing that container cancel a request still pending.
                        io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                        compositeDisposable.add(observer);
                    }
                    // The recent-searches list stops showing only after a suggestions request has been started.
                    ((SearchViewModel) fragment.getViewModel()).setShowingRecentSearches(false);
                }
                break;
            }
            case 10: {
                KBaseViewModel viewModel = (TrackOrderStatusViewModel) this.target;
                Throwable error = (Throwable) value;
                viewModel.handleError(error);
                break;
            }
            case 11: {
                LoginViewModel viewModel = (LoginViewModel) this.target;
                Throwable error = (Throwable) value;
                viewModel.handleError(error);
                // The message is posted after handleError and is null when the throwable has none.
                viewModel.errorMessage.postValue(error.getMessage());
                break;
            }
            case 12: {
                WalletViewModel viewModel = (WalletViewModel) this.target;
                WalletMainModel summary = (WalletMainModel) value;
                viewModel.walletSummaryData.postValue(summary);
                androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingSource()); // the summary is in: the loader goes
                break;
            }
            case 13: {
                EscalateViewModel viewModel = (EscalateViewModel) this.target;
                // The emitted value is ignored, and CollectionsKt.emptyList() is always posted.
                viewModel.productNames.postValue(CollectionsKt.emptyList());
                break;
            }
            default: {
                KBaseViewModel viewModel = (OrderDetailsViewModel) this.target;
                Throwable error = (Throwable) value;
                viewModel.handleError(error);
                break;
            }
        }
    }

    @Override
    public final void onActivityResult(Object value) {
        // Kind 1 has its own branch; every other kind is taken as the image picker's camera
        // result.
        switch (this.kind) {
            case 1: {
                AddNewAddressFragment fragment = (AddNewAddressFragment) this.target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                // Only RESULT_OK shows progress and calls fetchLocation, when locationHelper is
                // set; any other code, such as RESULT_CANCELED, hides progress and shows
                // unable_to_get_location.
                if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                    fragment.getAddressViewModel().showProgress();
                    LocationFetcher locationFetcher = fragment.locationHelper;
                    if (locationFetcher != null) {
                        locationFetcher.fetchLocation();
                    }
                } else {
                    fragment.getAddressViewModel().hideProgress();
                    Context context = fragment.getContext();
                    // A fragment that is no longer attached has no context, so the toast is
                    // skipped.
                    if (context != null) {
                        Toast.makeText(context, R.string.unable_to_get_location, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            default: {
                ImagePickerHelper helper = (ImagePickerHelper) this.target;
                Boolean success = (Boolean) value;
                // false does nothing: no crop and no error.
                if (success) {
                    Uri imageUri = helper.cameraUri;
                    // The image is read from helper.cameraUri, not from the callback value; a null
                    // Uri or a missing context ends the branch silently.
                    if (imageUri != null) {
                        Context context = helper.getFragment().getContext();
                        if (context != null) {
                            try {
                                if (helper.isValidImage(context, imageUri)) {
                                    helper.startCrop(imageUri);
                                } else {
                                    helper.showImageError();
                                }
                            } catch (Exception e) {
                                // Failures while handling the captured image show the image error.
                                helper.showImageError();
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void logEvent(String name, Bundle bundle) {
        // kind is not consulted; each event's name and bundle go with the target to
        // AnalyticsDeferredProxy.b.
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, name, bundle);
    }

    @Override
    public final void onFailure(Exception exception) {
        // Ignores kind and passes the exception with the target to RemoteConfigManager.b.
        RemoteConfigManager.b((RemoteConfigManager) this.target, exception);
    }
}
