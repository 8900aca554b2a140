/*
 * Routes many unrelated callbacks through one class that implements RxJava's Consumer and Function
 * and Play Services' OnSuccessListener. The constructor stores a target object and an integer tag.
 * Each of the three interface methods switches on that tag, casts the target to the fragment or
 * view model its branch serves, and casts the incoming value to the type that branch expects. Tag
 * numbers are separate for each method, and each method's default branch catches every tag it does
 * not list. Many accept branches forward a Throwable to the target's handleError or post a result
 * to its LiveData, often clearing a loading flag first.
 */
package com.app.pepperfry.checkoutAddress.vm;

import androidx.room.l;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.R;
import com.app.pepperfry.application.CallbackAdapter;
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.TaggedCallbackRouter;
import com.app.pepperfry.checkoutNew.CheckoutCallbacks;
import com.app.pepperfry.checkoutNew.CheckoutPaymentViewModel;
import com.app.pepperfry.clip.models.ClipMainModel;
import com.app.pepperfry.clip.vm.ClipViewModel;
import com.app.pepperfry.common.analytics.unbxd.UnbxdEventType;
import com.app.pepperfry.common.analytics.unbxd.UnbxdTracker;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.giftcard.vm.GiftCardViewModel;
import com.app.pepperfry.home.hamburger.model.HamburgerContent;
import com.app.pepperfry.home.hamburger.redesign.HamburgerViewModel;
import com.app.pepperfry.homeRd.vm.HomeCallback;
import com.app.pepperfry.homeRd.vm.HomeViewModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.kbase.networking.NetworkResource;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.main.MainApi;
import com.app.pepperfry.main.MainViewModel;
import com.app.pepperfry.needhelp.NeedHelpViewModel;
import com.app.pepperfry.nps.model.NpsConfig;
import com.app.pepperfry.nps.vm.SubmitFeedbackViewModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationViewModel;
import com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationFragment;
import com.app.pepperfry.search.SearchViewModel;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.user.login_v2.data.model.remote.response.SocialSignInSignupResponseModelV2;
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.OtpVerificationFragment;
import com.app.pepperfry.vip.models.pin_code.PinCodeResponse;
import com.app.pepperfry.vip.vm.VipViewModel;
import com.app.pepperfry.your_orders.models.ItemCancelModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.text.StringsKt;

import retrofit2.z;

// Shared callback whose behaviour is selected by tag.
public final class CallbackDispatcher2 implements io.reactivex.functions.Consumer, io.reactivex.functions.Function, com.google.android.gms.tasks.OnSuccessListener {
    /**
     * Picks the branch in every callback method, and the same number means different things per
     * method. For example, tag 2 reaches the ClipViewModel branch in apply, but in accept it falls
     * to the default branch and the target is cast to VipViewModel.
     */
    public final int tag;
    /**
     * Must have the exact type that the tag's branch casts to. Otherwise the callback throws
     * ClassCastException when it first fires, not at construction.
     */
    public final Object target;

    public CallbackDispatcher2(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Tag 10 handles a MobileVerificationFragment and every other tag an
        // OtpVerificationFragment; the success value is cast to Void and never read.
        switch (this.tag) {
            case 10:
                MobileVerificationFragment mobileVerificationFragment = (MobileVerificationFragment) this.target;
                Void unused = (Void) obj;
                MobileVerificationFragment.Factory factory = MobileVerificationFragment.Factory;
                ch.qos.logback.core.pattern.util.b.m(mobileVerificationFragment, "this$0");
                // When the fragment is not attached nothing is touched, since getString needs an
                // attached fragment.
                if (mobileVerificationFragment.isAdded()) {
                    // The comparison is case-sensitive, and the validity text is set in addition
                    // to the header chosen below, not instead of it.
                    if (StringsKt.equals(mobileVerificationFragment.intent, "two_factor_auth", false)) {
                        ((PfTextView) mobileVerificationFragment.findCachedView(ViewIds.tvOtpValidity)).setText(mobileVerificationFragment.getString(R.string.this_otp_is_valid_for_10_mins));
                    }
                    // A non-empty header wins and is shown as HTML; otherwise
                    // twoStepVerificationFlag selects please_enter_otp_header, else
                    // waiting_otp_verify. For example, an empty header with the flag true gives
                    // the first template filled with mobile.
                    if (FormatExtensionsKt.isNotEmptyString(mobileVerificationFragment.header)) {
                        PfTextView pfTextView = (PfTextView) mobileVerificationFragment.findCachedView(ViewIds.tvHeader);
                        ch.qos.logback.core.pattern.util.b.l(pfTextView, "tvHeader");
                        ViewExtensionsKt.setHtmlText(pfTextView, mobileVerificationFragment.header);
                        return;
                    } else if (mobileVerificationFragment.twoStepVerificationFlag) {
                        String string = mobileVerificationFragment.getString(R.string.please_enter_otp_header);
                        ch.qos.logback.core.pattern.util.b.l(string, "getString(R.string.please_enter_otp_header)");
                        // Arrays.copyOf with length 1 yields a one-element argument array, so the
                        // template receives only the mobile number; a second placeholder would
                        // make String.format throw MissingFormatArgumentException.
                        String format = String.format(string, Arrays.copyOf(new Object[]{mobileVerificationFragment.mobile}, 1));
                        ch.qos.logback.core.pattern.util.b.l(format, "format(format, *args)");
                        mobileVerificationFragment.setHeaderText(format);
                        return;
                    } else {
                        String string2 = mobileVerificationFragment.getString(R.string.waiting_otp_verify);
                        ch.qos.logback.core.pattern.util.b.l(string2, "getString(R.string.waiting_otp_verify)");
                        String format2 = String.format(string2, Arrays.copyOf(new Object[]{mobileVerificationFragment.mobile}, 1));
                        ch.qos.logback.core.pattern.util.b.l(format2, "format(format, *args)");
                        mobileVerificationFragment.setHeaderText(format2);
                        return;
                    }
                } else {
                    return;
                }
            // Reached for any tag except 10, so the target must then be an
            // OtpVerificationFragment.
            default:
                OtpVerificationFragment otpVerificationFragment = (OtpVerificationFragment) this.target;
                Void unused2 = (Void) obj;
                int i = OtpVerificationFragment.DEFAULT_FLAG;
                ch.qos.logback.core.pattern.util.b.m(otpVerificationFragment, "this$0");
                otpVerificationFragment.isAdded();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Both branches return the very instance they received, after the target's call has run on
        // it, so the stream passes on that object rather than a new one.
        switch (this.tag) {
            case 2:
                ClipViewModel clipViewModel = (ClipViewModel) this.target;
                ClipMainModel clipMainModel = (ClipMainModel) obj;
                List<String> list = ClipViewModel.allowedKeys;
                ch.qos.logback.core.pattern.util.b.m(clipViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.m(clipMainModel, "it");
                clipViewModel.updateWishlistFlags(clipMainModel, false);
                return clipMainModel;
            // Any apply tag other than 2 lands here and expects an NpsConfig, which is prepared
            // before being passed on.
            default:
                SubmitFeedbackViewModel submitFeedbackViewModel = (SubmitFeedbackViewModel) this.target;
                NpsConfig npsConfig = (NpsConfig) obj;
                ch.qos.logback.core.pattern.util.b.m(submitFeedbackViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.m(npsConfig, "it");
                npsConfig.prepare();
                return npsConfig;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Tags 0, 1, 9, 12 and the default receive a Throwable; the other tags receive a result
        // whose type depends on the tag.
        switch (this.tag) {
            case 0:
                CheckoutAddressViewModel checkoutAddressViewModel = (CheckoutAddressViewModel) this.target;
                Throwable th = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(checkoutAddressViewModel, "this$0");
                // Tag 0 clears the loading indicator before delegating the error, while tags 1 and
                // 9 delegate without touching it.
                androidx.appcompat.widget.j.hideLoading(checkoutAddressViewModel.getLoadingLiveData());
                ch.qos.logback.core.pattern.util.b.l(th, "it");
                checkoutAddressViewModel.handleError(th);
                return;
            case 1:
                CheckoutPaymentViewModel checkoutPaymentViewModel = (CheckoutPaymentViewModel) this.target;
                Throwable th2 = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(checkoutPaymentViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(th2, "it");
                checkoutPaymentViewModel.handleError(th2);
                return;
            case 3:
                UnbxdEventType unbxdEventType = (UnbxdEventType) this.target;
                z zVar = (z) obj;
                ch.qos.logback.core.pattern.util.b.m(unbxdEventType, "$action");
                // Only SearchQuery events store the request id. If the response lacks the
                // Unbxd-Request-Id header, the previously saved value is kept.
                if (unbxdEventType == UnbxdEventType.SearchQuery) {
                    String b = zVar.a.headers().get("Unbxd-Request-Id");
                    if (b != null) {
                        PreferenceUtils.saveString("UNBXD_REQUEST_ID", b);
                    }
                }
                ch.qos.logback.core.pattern.util.b.m(ch.qos.logback.core.pattern.util.b.u("Event triggered successfully -> ", unbxdEventType.getEventName()), "log");
                return;
            case 4:
                GiftCardViewModel giftCardViewModel = (GiftCardViewModel) this.target;
                PinCodeResponse pinCodeResponse = (PinCodeResponse) obj;
                ch.qos.logback.core.pattern.util.b.m(giftCardViewModel, "this$0");
                androidx.appcompat.widget.j.hideLoading(giftCardViewModel.getLoadingLiveData());
                giftCardViewModel.getPinCodeResponseLiveData().postValue(pinCodeResponse);
                return;
            case 5:
                // Posts the list and clears loading3, then starts a fresh getHomeItems request on
                // the io scheduler, observed on the ui scheduler, handing the just-received list
                // to a HomeCallback.
                final HomeViewModel this$0 = (HomeViewModel) this.target;
                List items = (List) obj;
                ch.qos.logback.core.pattern.util.b.m(this$0, "this$0");
                androidx.appcompat.widget.j.hideLoading(this$0.getLoadingLiveData());
                this$0.homeItems.postValue(items);
                this$0.loading3 = false;
                ch.qos.logback.core.pattern.util.b.l(items, "it");
                // subscribeOn and observeOn only build the chain; no work starts until the
                // subscribe call below.
                io.reactivex.ObservableSource observable = this$0.repository.getHomeItems().subscribeOn(this$0.scheduler.io()).observeOn(this$0.scheduler.ui());
                l mapper = l.c;
                HomeCallback homeCallback = new HomeCallback(this$0, items, 0);
                TaggedCallbackRouter onNext = new TaggedCallbackRouter(this$0, 5);
                CheckoutCallbacks onError = CheckoutCallbacks.tagZero;
                // Gets the tag-5 TaggedCallbackRouter for items, CheckoutCallbacks.tagZero for
                // errors, and empty handlers for completion and subscription, and sits innermost
                // in the chain.
                io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver<>(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                Objects.requireNonNull(observer, "observer is null");
                try {
                    io.reactivex.internal.operators.observable.f.a_2 mappingObserver = new io.reactivex.internal.operators.observable.f.a_2<>(observer,
                            homeCallback);
                    Objects.requireNonNull(mappingObserver, "observer is null");
                    try {
                        // The source is subscribed through two nested wrappers, the outer holding
                        // l.c and the inner holding homeCallback, with the LambdaObserver
                        // innermost.
                        observable.subscribe(new io.reactivex.internal.operators.observable.f.a_2<>(mappingObserver, mapper));
                    } catch (NullPointerException e) {
                        // A NullPointerException propagates unchanged. Any other Throwable is
                        // reported to RxJavaPlugins.onError and rethrown as the cause of a
                        // NullPointerException, since subscribe may only throw that type.
                        throw e;
                    } catch (Throwable e) {
                        com.payu.socketverification.util.a_2.m(e);
                        io.reactivex.plugins.RxJavaPlugins.onError(e);
                        NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    // The NullPointerException rethrown by the inner block reaches this catch and
                    // propagates unchanged.
                    throw e;
                } catch (Throwable e) {
                    com.payu.socketverification.util.a_2.m(e);
                    io.reactivex.plugins.RxJavaPlugins.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    npe.initCause(e);
                    throw npe;
                }
                // The observer is added only after subscribe returned without throwing, and adding
                // it ties its disposal to the view model's disposables.
                io.reactivex.disposables.CompositeDisposable compositeDisposable = this$0.disposables;
                ch.qos.logback.core.pattern.util.b.n(compositeDisposable, "compositeDisposable");
                compositeDisposable.add(observer);
                return;
            case 6:
                MainViewModel mainViewModel = (MainViewModel) this.target;
                Pair kVar2 = (Pair) obj;
                ch.qos.logback.core.pattern.util.b.m(mainViewModel, "this$0");
                // Posts a new Pair holding the same first and second values, not the received
                // instance.
                mainViewModel.userInfoLiveData.postValue(new Pair(kVar2.getFirst(), kVar2.getSecond()));
                HamburgerViewModel hamburgerViewModel = mainViewModel.hamburgerViewModel;
                // Both a null resource and a resource without data count as not loaded.
                com.app.pepperfry.kbase.networking.Resource<?> resource = hamburgerViewModel.hamburgerLiveData.getValue();
                // Loads the hamburger menu only when it has not been loaded yet.
                if ((resource != null ? resource.getData() : null) == null) {
                    hamburgerViewModel.fetchHamburgerData();
                }
                return;
            case 7:
                NeedHelpViewModel needHelpViewModel = (NeedHelpViewModel) this.target;
                ItemCancelModel itemCancelModel = (ItemCancelModel) obj;
                ch.qos.logback.core.pattern.util.b.m(needHelpViewModel, "this$0");
                // Clears loading by posting FALSE directly, then posts the order data.
                needHelpViewModel.getLoadingLiveData().postValue(Boolean.FALSE);
                needHelpViewModel.ordersLiveData.postValue(itemCancelModel);
                return;
            case 9:
                BookFreeConsultationViewModel bookFreeConsultationViewModel = (BookFreeConsultationViewModel) this.target;
                Throwable th3 = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(bookFreeConsultationViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(th3, "it");
                bookFreeConsultationViewModel.handleError(th3);
                return;
            case 11:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                List list = (List) obj;
                ch.qos.logback.core.pattern.util.b.m(searchViewModel, "this$0");
                // Cleared first, so a null or empty list leaves recentSearches empty.
                searchViewModel.recentSearches.clear();
                if (FormatExtensionsKt.isNotEmptyList(list)) {
                    try {
                        ArrayList arrayList = searchViewModel.recentSearches;
                        ch.qos.logback.core.pattern.util.b.l(list, "it");
                        arrayList.addAll(list);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        com.bugsnag.android.l.c(e);
                    }
                }
                // The received list is posted even when null or empty, not the copy held in
                // recentSearches.
                searchViewModel.suggestionsLiveData.postValue(list);
                return;
            case 12:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                Throwable th4 = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(loginViewModel, "this$0");
                androidx.appcompat.widget.j.hideLoading(loginViewModel.getLoadingLiveData());
                ch.qos.logback.core.pattern.util.b.l(th4, "it");
                loginViewModel.handleError(th4);
                return;
            case 14:
                com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel loginViewModel2 = (com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel) this.target;
                RemoteResponseV2 remoteResponseV2 = (RemoteResponseV2) obj;
                ch.qos.logback.core.pattern.util.b.m(loginViewModel2, "this$0");
                androidx.lifecycle.MutableLiveData sVar = loginViewModel2.authResultLiveData;
                SocialSignInSignupResponseModelV2 data = (SocialSignInSignupResponseModelV2) remoteResponseV2.getData();
                Object result;
                // A response without data posts null to authResultLiveData; otherwise the value
                // built from data is posted. Loading is hidden only after posting.
                if (data != null) {
                    result = com.facebook.drawee.backends.pipeline.b.H(data);
                } else {
                    result = null;
                }
                sVar.postValue(result);
                androidx.appcompat.widget.j.hideLoading(loginViewModel2.getLoadingLiveData());
                return;
            // Every accept tag not listed above, such as 2, 8, 10 or 13, ends here and casts the
            // target to VipViewModel.
            default:
                VipViewModel vipViewModel = (VipViewModel) this.target;
                Throwable th5 = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(vipViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(th5, "it");
                vipViewModel.handleError(th5);
                return;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged whether checked
        // or not; the RuntimeException return type only lets a caller write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
