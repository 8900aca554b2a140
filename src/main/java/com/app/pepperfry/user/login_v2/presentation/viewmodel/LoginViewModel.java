/*
 * Runs the login and sign-up requests of LoginRepository and hands each answer to callback objects
 * built with this view model and an int. Every request method follows one sequence. It shows
 * loading on getLoadingSource(), subscribes with the work on scheduler.io2() and delivery on
 * scheduler.computation2(), then registers the observer in disposables, so clearing them drops
 * pending calls. Results and state are exposed as MutableLiveData fields. After a login succeeds,
 * onLoginSuccess saves the user, updates the chatbot and the drawer, and posts login status to the
 * MainViewModel from MainViewModelProvider.
 */
package com.app.pepperfry.user.login_v2.presentation.viewmodel;

import androidx.appcompat.widget.j;
import androidx.room.g;
import androidx.room.k0;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.fragment.cart_fragments.MultiCallback;
import com.app.pepperfry.cart.viewmodels.coupon.ResultCallback;
import com.app.pepperfry.categories.ActivityResultListener;
import com.app.pepperfry.categories.CallbackHandler;
import com.app.pepperfry.checkoutAddress.vm.CallbackDispatcher;
import com.app.pepperfry.checkoutAddress.vm.MultiTypeCallback;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.home.hamburger.redesign.HamburgerServices;
import com.app.pepperfry.home.hamburger.redesign.HamburgerViewModel;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.main.MainViewModel;
import com.app.pepperfry.main.MainViewModelProvider;
import com.app.pepperfry.user.login.UserModel;
import com.app.pepperfry.user.login_v2.data.model.domain.AccountInfo;
import com.app.pepperfry.user.login_v2.data.model.domain.AuthResult;
import com.app.pepperfry.user.login_v2.data.model.domain.AuthState;
import com.app.pepperfry.user.login_v2.data.model.domain.EmailState;
import com.app.pepperfry.user.login_v2.data.model.domain.LoginResponse;
import com.app.pepperfry.user.login_v2.data.repo.LoginRepository;

import io.reactivex.internal.operators.single.d;
import io.reactivex.SingleSource;

import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class LoginViewModel
        extends KBaseViewModel {

    public final LoginRepository userRepository;
    public final SchedulerProvider scheduler;
    /**
     * Drawer state holder taken from HamburgerServices.getApi(); onLoginSuccess updates and
     * refetches it.
     */
    public final HamburgerViewModel hamburgerManager;
    /**
     * Obtained from MainViewModelProvider, not injected; onLoginSuccess posts the login status
     * into its LiveData.
     */
    public final MainViewModel mainManager;
    public final androidx.lifecycle.MutableLiveData<String> messageLiveData;
    public final androidx.lifecycle.MutableLiveData<AuthState> authResultLiveData;
    public final androidx.lifecycle.MutableLiveData<EmailState> emailOtpLiveData;
    public final androidx.lifecycle.MutableLiveData<EmailState> mobileOtpLiveData;
    public final androidx.lifecycle.MutableLiveData<LoginResponse> emailValidationLiveData;
    public final androidx.lifecycle.MutableLiveData<LoginResponse> mobileValidationLiveData;
    public final androidx.lifecycle.MutableLiveData<AuthResult> detailsLiveData;
    public final androidx.lifecycle.MutableLiveData<AuthResult> loginLiveData;
    public final androidx.lifecycle.MutableLiveData<AuthState> socialLoginLiveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Holds user-facing failure text; in this class only handleGoogleSignIn posts to it.
     */
    public final androidx.lifecycle.MutableLiveData<String> errorMessage = new androidx.lifecycle.MutableLiveData<>();

    public LoginViewModel(
            LoginRepository userRepo,
            SchedulerProvider scheduler
    ) {
        super();
        ch.qos.logback.core.pattern.util.b.m(userRepo, "userRepo");
        ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");
        this.userRepository = userRepo;
        this.scheduler = scheduler;
        // Both managers come from static providers, not from constructor arguments.
        this.mainManager = MainViewModelProvider.getViewModel();
        this.hamburgerManager = HamburgerServices.getApi();
        this.messageLiveData = new androidx.lifecycle.MutableLiveData<>();
        this.authResultLiveData = new androidx.lifecycle.MutableLiveData<>();
        this.emailOtpLiveData = new androidx.lifecycle.MutableLiveData<>();
        this.mobileOtpLiveData = new androidx.lifecycle.MutableLiveData<>();
        this.emailValidationLiveData = new androidx.lifecycle.MutableLiveData<>();
        this.mobileValidationLiveData = new androidx.lifecycle.MutableLiveData<>();
        this.detailsLiveData = new androidx.lifecycle.MutableLiveData<>();
        this.loginLiveData = new androidx.lifecycle.MutableLiveData<>();
        // This is an alias, not a copy: loginResponse and emailValidationLiveData are one
        // MutableLiveData, so an observer of either sees every value posted to either.
        // mobileValidationLiveData stays a separate instance.
        this.loginResponse = this.emailValidationLiveData;
        // Another alias: mainViewModelProvider and mainManager are the same object.
        this.mainViewModelProvider = this.mainManager;
    }

    /** The mobile-OTP validation result, under the name its handler posts to (LoginResponseHandler observes it). */
    public final androidx.lifecycle.MutableLiveData<LoginResponse> loginResponse;
    public final MainViewModel mainViewModelProvider;

    /**
     * getLoadingLiveData, getLoaderState and getLoader each just return getLoadingSource(), so
     * observing through any of them watches whatever that method supplies.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> getLoadingLiveData() {
        return getLoadingSource();
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getLoaderState() {
        return getLoadingSource();
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getLoader() {
        return getLoadingSource();
    }

    /**
     * Stores a login without any network call; the flag goes unchanged to onLoginSuccess, where
     * true also posts to mainManager.socialLoginLiveData.
     */
    public void saveUserData(AccountInfo accountInfo, boolean isSocialSignInSignUp) {
        onLoginSuccess(accountInfo, isSocialSignInSignUp);
    }

    /** Validates the mobile OTP; the result reaches emailValidationLiveData (as loginResponse). */
    public void verifyMobileOtp(String otp, String mobile) {
        // The coupon-package MultiCallback named here is a different class from the imported
        // cart_fragments MultiCallback that loginWithGoogle uses. verifyOtpWithSignup shares this
        // success handler, and all three OTP checks share the k0(this, 13) error handler.
        subscribe(userRepository.validateMobileOtp(otp, mobile), new com.app.pepperfry.cart.viewmodels.coupon.MultiCallback(this, 9), new k0(this, 13));
    }

    /** Validates the email OTP; the result reaches emailValidationLiveData. */
    public void verifyEmailOtp(String otp, String email) {
        // Only the success handler differs from verifyMobileOtp.
        subscribe(userRepository.validateEmailOtp(otp, email), new ai.welraro.android.wrapper.sdk.ResultHandler(this, 10), new k0(this, 13));
    }

    /**
     * Adds the mobile to the email account with its OTP. The answer is an OTP validation, like verifyMobileOtp's, and
     * reaches emailValidationLiveData, which the OTP screen observes.
     */
    public void verifyOtpWithSignup(String otp, String email, String mobile) {
        // The repository takes (email, mobile, otp), a different order from this method's (otp,
        // email, mobile).
        subscribe(userRepository.addMobile(email, mobile, otp), new com.app.pepperfry.cart.viewmodels.coupon.MultiCallback(this, 9), new k0(this, 13));
    }

    /** Same subscribe-and-keep steps as the calls above. */
    private void subscribe(io.reactivex.Single single, io.reactivex.functions.Consumer onSuccess, io.reactivex.functions.Consumer onError) {
        j.showLoading(getLoadingSource());
        SingleSource source = single.subscribeOn(scheduler.io2()).observeOn(scheduler.computation2());
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
        try {
            source.subscribe(new d.a_2<>(observer, g.e));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            throw androidx.constraintlayout.solver.widgets.a_2.a(t, "subscribeActual failed", t);
        }
        this.disposables.add(observer);
    }

    public boolean isValidName(String name) {
        boolean isBlank = StringsKt.isBlank(name);
        boolean valid = true;
        if (!isBlank) {
            // Blank input, empty or whitespace only, is already rejected. The pattern allows only
            // ASCII letters, whitespace and hyphens, at least three of them. "Ann Lee" passes and
            // "Jo" fails for length. "O'Neil" fails for the apostrophe and "José" for the accented
            // letter. "  Al" passes because the spaces count toward the three. The pattern is
            // compiled again on every call.
            Pattern pattern = Pattern.compile("^[a-zA-Z\\s\\-]{3,}+$");
            ch.qos.logback.core.pattern.util.b.l(pattern, "compile(pattern)");
            if (pattern.matcher(name).matches()) {
                return valid;
            }
        }
        return false;
    }

    public void loginWithGoogle(String idToken) {
        j.showLoading(getLoadingSource());
        // The ID token goes to the repository unchanged; the imported cart_fragments
        // MultiCallback(this, 15) handles the social sign-in answer.
        SingleSource source = userRepository.loginWithGoogle(idToken).subscribeOn(scheduler.io2()).observeOn(scheduler.computation2());
        g errorMode = g.e;
        MultiCallback successHandler = new MultiCallback(this, 15);
        k0 errorHandler = new k0(this, 13);
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(successHandler, errorHandler);
        Objects.requireNonNull(observer, "observer is null");
        // Subscribe inline; unexpected failures are rethrown wrapped
        try {
            source.subscribe(new d.a_2<>(observer, errorMode));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            throw androidx.constraintlayout.solver.widgets.a_2.a(t, "subscribeActual failed", t);
        }
        // Clearing this CompositeDisposable disposes the pending request; if the composite is
        // already disposed, RxJava disposes the observer at once on add.
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        ch.qos.logback.core.pattern.util.b.n(disposables, "compositeDisposable");
        disposables.add(observer);
    }

    /**
     * Facebook sign-in with the profile the SDK returned: the same steps and handlers as
     * loginWithGoogle, since both answer with the same social sign-in model.
     */
    public void socialLogin(com.app.pepperfry.user.login_v2.data.model.remote.request.FacebookSignInRequestModel request) {
        j.showLoading(getLoadingSource());
        SingleSource source = userRepository.loginWithFacebook(request).subscribeOn(scheduler.io2()).observeOn(scheduler.computation2());
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(new MultiCallback(this, 15), new k0(this, 13));
        // This call has no try/catch, so any Throwable from subscribe propagates as thrown instead
        // of being rewrapped as in loginWithGoogle.
        source.subscribe(new d.a_2<>(observer, g.e));
        this.disposables.add(observer);
    }

    /**
     * Reads the Google account from the sign-in screen's result and signs in with its ID token;
     * a result without one (cancelled, or the SDK stand-in, which never signs in) is reported.
     */
    public void handleGoogleSignIn(android.content.Intent data) {
        try {
            // getResult(ApiException.class) throws the ApiException the sign-in task failed with,
            // which lands in the catch below; a null account or a null ID token falls through to
            // the same message.
            com.google.android.gms.auth.api.signin.GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignIn
                    .getSignedInAccountFromIntent(data).getResult(com.google.android.gms.common.api.ApiException.class);
            if (account != null && account.getIdToken() != null) {
                loginWithGoogle(account.getIdToken());
                return;
            }
        } catch (com.google.android.gms.common.api.ApiException e) {
            // Not signed in: reported below.
        }
        // postValue may be called from any thread, and observers get the text on the main thread;
        // the text is fixed and does not carry the ApiException status.
        errorMessage.postValue("Google sign-in was not completed");
    }

    public void completeSignUp(String name, String email, String mobile) {
        ch.qos.logback.core.pattern.util.b.m(name, "name");
        ch.qos.logback.core.pattern.util.b.m(email, "email");
        ch.qos.logback.core.pattern.util.b.m(mobile, "mobile");
        j.showLoading(getLoadingSource());

        // The repository rearranges these three values into its request model; the success answer
        // goes to CallbackDispatcher(this, 12).
        SingleSource source = userRepository.completeSignUp(name, email, mobile).subscribeOn(scheduler.io2()).observeOn(scheduler.computation2());
        g errorMode = g.e;
        CallbackDispatcher successHandler = new CallbackDispatcher(this, 12);
        k0 errorHandler = new k0(this, 13);
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(successHandler, errorHandler);
        Objects.requireNonNull(observer, "observer is null");
        // Subscribe inline; unexpected failures are rethrown wrapped
        try {
            source.subscribe(new d.a_2<>(observer, errorMode));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            throw androidx.constraintlayout.solver.widgets.a_2.a(t, "subscribeActual failed", t);
        }
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        ch.qos.logback.core.pattern.util.b.n(disposables, "compositeDisposable");
        disposables.add(observer);
    }

    public void sendEmailOtp(String email) {
        j.showLoading(getLoadingSource());
        SingleSource source = userRepository.sendEmailOtp(email).subscribeOn(scheduler.io2()).observeOn(scheduler.computation2());
        g errorMode = g.e;
        // The email OTP send has its own error handler, ResultCallback(this, 9), instead of the
        // k0(this, 13) handler that the validation and sign-in calls share.
        MultiTypeCallback successHandler = new MultiTypeCallback(this, 7);
        ResultCallback errorHandler = new ResultCallback(this, 9);
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(successHandler, errorHandler);
        Objects.requireNonNull(observer, "observer is null");
        // Subscribe inline; unexpected failures are rethrown wrapped
        try {
            source.subscribe(new d.a_2<>(observer, errorMode));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            throw androidx.constraintlayout.solver.widgets.a_2.a(t, "subscribeActual failed", t);
        }
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        ch.qos.logback.core.pattern.util.b.n(disposables, "compositeDisposable");
        disposables.add(observer);
    }

    public void sendMobileOtp(String mobile) {
        j.showLoading(getLoadingSource());
        SingleSource source = userRepository.sendMobileOtp(mobile).subscribeOn(scheduler.io2()).observeOn(scheduler.computation2());
        g errorMode = g.e;
        // The mobile OTP send uses its own pair of handlers, and both differ from the email
        // send's.
        ActivityResultListener successHandler = new ActivityResultListener(this, 9);
        CallbackHandler errorHandler = new CallbackHandler(this, 11);
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(successHandler, errorHandler);
        Objects.requireNonNull(observer, "observer is null");
        // Subscribe inline; unexpected failures are rethrown wrapped
        try {
            source.subscribe(new d.a_2<>(observer, errorMode));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            throw androidx.constraintlayout.solver.widgets.a_2.a(t, "subscribeActual failed", t);
        }
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        ch.qos.logback.core.pattern.util.b.n(disposables, "compositeDisposable");
        disposables.add(observer);
    }

    public void onLoginSuccess(AccountInfo accountInfo, boolean isSocialSignInSignUp) {
        UserModel userModel = com.facebook.soloader.nativeloader.a_2.C(accountInfo, isSocialSignInSignUp);
        // PfApplication.instance must be set when a login succeeds; a null instance throws
        // NullPointerException here, before the user is saved.
        PfApplication instance = PfApplication.instance;
        Objects.requireNonNull(instance);
        // The user is saved before any of the LiveData below is posted.
        PreferenceUtils.saveUser(userModel);
        // The chatbot gets the user's entity id only when both the chatbot and the id exist;
        // otherwise the chatbot is left as it was.
        if ((instance.chatbot != null) && (userModel.getEntityId() != null)) {
            instance.chatbot.setUserId(userModel.getEntityId());
        }

        if (userModel.getWalletCreditText() != null) {
            Objects.requireNonNull(PfApplication.instance);
        }
        // The drawer is updated at once from the model's fields, then refetched below.
        hamburgerManager.updateHamburgerInfo(userModel.getGivenName(), userModel.getWalletText(), userModel.getUserProfileImage(), userModel.getUserNameInitial(), userModel.getOpenOrderCount());
        // The drawer's header is the menu answer's user_header: fetched again, it is the signed-in user's.
        hamburgerManager.fetchHamburgerData();
        androidx.lifecycle.MutableLiveData<Boolean> loginStatus = mainManager.loginStatusLiveData;
        Boolean trueValue = Boolean.TRUE;
        // postValue works from any thread; observers receive true on the main thread after this
        // method returns.
        loginStatus.postValue(trueValue);
        // Only social sign-ins also flag mainManager.socialLoginLiveData; this class's own
        // socialLoginLiveData is not touched here.
        if (isSocialSignInSignUp) {
            mainManager.socialLoginLiveData.postValue(trueValue);
        }
    }
}
