/*
 * Runs one of several click actions, chosen by an integer action type that is fixed at
 * construction, on a stored target object that each case casts to the screen type it expects.
 * Types 0 to 4 each have their own case, and any other value goes to the track-order back
 * navigation. The account-save case reads edits from the fragment and can start up to three RxJava
 * requests on the login view model: an avatar upload, a session refresh and an account update.
 * Each request's observer is added to that view model's disposables. The caller must pair each
 * type with the matching target class, because a mismatch throws ClassCastException on click.
 */
package com.app.pepperfry.common.base.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.j;
import androidx.fragment.app.Fragment;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.R;
import com.app.pepperfry.checkoutNew.CheckoutCallbacks2;
import com.app.pepperfry.cart.viewmodels.gst.GstActionCallback;
import com.app.pepperfry.cart.viewmodels.gst.GstResponseCallback;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.FieldValidator;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BfcDetailsFragment;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.oc_events.OcEventsDelegate;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import com.app.pepperfry.user.login.LoginField;
import com.app.pepperfry.user.login.LoginFieldState;
import com.app.pepperfry.user.login.UserModel;
import com.app.pepperfry.user.login.repo.LoginRepository;
import com.app.pepperfry.user.login.vm.ErrorDismissConsumer;
import com.app.pepperfry.user.login.vm.LoadErrorConsumer;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.user.login.vm.ProfileSaveConsumer;
import com.app.pepperfry.user.login.vm.ProfileUpdateConsumer;
import com.app.pepperfry.user.login.vm.SaveErrorConsumer;
import com.app.pepperfry.user.models.ProfileImageResponse;
import com.app.pepperfry.user.models.UpdateProfileRequest;
import com.app.pepperfry.your_orders.your_order_rd.ui.GuestTyoDetailsFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.TrackOrderFragment;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.File;
import java.util.Objects;

import okhttp3.MultipartBody;

/**
 * Holds only two final fields, so one instance serves one action on one target for as long as the
 * view keeps it.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick; values outside 0 to 4 run the default track-order back
     * navigation.
     */
    public final int actionType;
    /**
     * The screen or delegate the action works on; its runtime class must match what the chosen
     * case casts to, e.g. type 0 needs this package's BaseFragment.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        switch (i) {
            case 0: {
                // BaseFragment.setupToolbar attaches type 0 to the toolbar navigation icon, so
                // that icon goes through navigateBack, which subclasses can override.
                BaseFragment baseFragment = (BaseFragment) this.target;
                int noId = BaseFragment.NO_ID;
                baseFragment.navigateBack();
                return;
            }
            case 1: {
                com.app.pepperfry.kbase.BaseFragment bfcDetailsFragment = (BfcDetailsFragment) this.target;
                ch.qos.logback.core.pattern.util.b.m(bfcDetailsFragment, "this$0");
                bfcDetailsFragment.navigateBack();
                Fragment studioLocatorFragment = new StudioLocatorFragment();
                // The locator gets no url, city data or marker data, and detect_location is true,
                // so only the location-detection flag is set.
                Bundle bundle = new Bundle();
                bundle.putString("url", null);
                bundle.putBoolean("detect_location", true);
                bundle.putParcelable("cities_data", null);
                bundle.putParcelableArrayList("marker_data", null);
                studioLocatorFragment.setArguments(bundle);
                Navigator2.instance.replaceFragment(studioLocatorFragment, true);
                return;
            }
            case 2: {
                OcEventsDelegate ocEventsDelegate = (OcEventsDelegate) this.target;
                int viewType = OcEventsDelegate.OcEventsHolder.VIEW_TYPE;
                ch.qos.logback.core.pattern.util.b.m(ocEventsDelegate, "this$0");
                // A click here only tells the delegate's interaction listener that search was
                // opened; this case does no navigation itself.
                ocEventsDelegate.interaction.onSearchOpened();
                return;
            }
            case 3: {
                EditAccountFragment editAccountFragment = (EditAccountFragment) this.target;
                int layoutVersion = EditAccountFragment.LAYOUT_VERSION;
                // The save button gets its disabled style before any request starts, and nothing
                // in this method enables it again.
                AppCompatButton appCompatButton2 = (AppCompatButton) editAccountFragment.findCachedViewById(ViewIds.btnSave);
                // changed gates the updateAccount request; it turns true when a valid, differing
                // originalName is taken or a valid edited phone is read.
                boolean changed = false;
                ViewExtensionsKt.setButtonEnabledStyle(appCompatButton2, false);
                ch.qos.logback.core.joran.conditional.f.hideKeyboard(editAccountFragment.getActivity());
                // str2 starts as the view model's getMobileNumber value and is the first
                // UpdateProfileRequest argument; it is replaced by originalName only when the
                // checks below pass.
                String str2 = editAccountFragment.getLoginViewModel().getMobileNumber();
                editAccountFragment.getLoginViewModel();
                // userMobile starts as the stored user model's mobile, or null when none is saved;
                // it is the second request argument and can be overridden from etMobile below.
                UserModel userModel = PreferenceUtils.getUserModel();
                String userMobile = userModel != null ? userModel.getUserMobile() : null;

                // Validate the edited name and take it only when it is valid
                if (FormatExtensionsKt.isNotEmptyString(editAccountFragment.originalName) &&
                        !ch.qos.logback.core.pattern.util.b.f(str2, editAccountFragment.originalName)) {
                    LoginViewModel loginViewModel = editAccountFragment.getLoginViewModel();
                    String string = String.valueOf(editAccountFragment.originalName);
                    LoginFieldState loginFieldState = new LoginFieldState(LoginField.F_NAME);
                    boolean z;
                    // The pattern needs three or more characters, each a letter, whitespace or
                    // hyphen; for example "Al B" passes, while "Al" (too short) and "Al3x" (digit)
                    // fail and select enter_valid_name.
                    if (FormatExtensionsKt.isNotEmptyString(string)
                            && FieldValidator.matches("^[a-zA-Z\\s\\-]{3,}+$", string)) {
                        loginFieldState.textResId = R.string.clear_text;
                        z = true;
                    } else {
                        loginFieldState.textResId = R.string.enter_valid_name;
                        z = false;
                    }
                    // The state is posted whether or not the name passed, so observers see either
                    // clear_text or enter_valid_name.
                    loginViewModel.mobileLiveData.setValue(loginFieldState);
                    if (z) {
                        str2 = editAccountFragment.originalName;
                        changed = true;
                    }
                }

                // The upload starts only when a pending image URI exists and its string differs
                // from the string of getEmailAddress; String.valueOf turns a null address into
                // "null" rather than failing.
                if (editAccountFragment.pendingImageUri != null
                        && !ch.qos.logback.core.pattern.util.b.f(
                                String.valueOf(editAccountFragment.getLoginViewModel().getEmailAddress()),
                                String.valueOf(editAccountFragment.pendingImageUri))) {
                    Uri uri4 = editAccountFragment.pendingImageUri;
                    if (uri4 != null) {
                        String path = uri4.getPath();
                        // A URI with no path skips the upload and never shows the loader.
                        if (path != null) {
                            LoginViewModel loginViewModel = editAccountFragment.getLoginViewModel();
                            File file = new File(path);
                            loginViewModel.isMobileVerified = true;
                            j.showLoading(loginViewModel.getLoadingLiveData());
                            LoginRepository loginRepository = loginViewModel.repository;
                            MultipartBody.Part fileToPart = ch.qos.logback.core.net.ssl.b.imagePart(file, "image");
                            ch.qos.logback.core.pattern.util.b.k(fileToPart);
                            // uploadAvatar is subscribed on the io scheduler from the view model's
                            // scheduler provider.
                            Single<RemoteResponse<ProfileImageResponse>> source = loginRepository.uploadAvatar(fileToPart)
                                    .subscribeOn(loginViewModel.scheduler.ioScheduler());
                            Single remoteSource2 = androidx.room.h.observeOnMain(loginViewModel.scheduler, source);
                            ProfileSaveConsumer consumer = new ProfileSaveConsumer(loginViewModel, 1);
                            LoadErrorConsumer consumer2 = new LoadErrorConsumer(loginViewModel, 1);
                            // ProfileSaveConsumer takes the upload result and LoadErrorConsumer
                            // its error; adding the observer to the CompositeDisposable lets
                            // clearing the view model dispose an upload still in flight.
                            io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(consumer, consumer2);
                            remoteSource2.subscribe(observer);
                            io.reactivex.disposables.CompositeDisposable compositeDisposable = loginViewModel.disposables;
                            ch.qos.logback.core.pattern.util.b.n(compositeDisposable, "compositeDisposable");
                            compositeDisposable.add(observer);
                        }
                    }
                }

                // The refresh needs pendingImageUri to be null while the upload needs it non-null,
                // so one click never runs both.
                if (editAccountFragment.imageRemoved && editAccountFragment.pendingImageUri == null) {
                    LoginViewModel loginViewModel = editAccountFragment.getLoginViewModel();
                    loginViewModel.isMobileVerified = true;
                    j.showLoading(loginViewModel.getLoadingLiveData());
                    Single<RemoteResponse<kotlin.Unit>> source = loginViewModel
                            .repository
                            .refreshSession()
                            .subscribeOn(loginViewModel.scheduler.ioScheduler());
                    Single remoteSource2 = androidx.room.h.observeOnMain(loginViewModel.scheduler, source);
                    // ProfileUpdateConsumer takes the refreshSession result and
                    // ErrorDismissConsumer its error.
                    ProfileUpdateConsumer consumer = new ProfileUpdateConsumer(loginViewModel, 1);
                    ErrorDismissConsumer consumer2 = new ErrorDismissConsumer(loginViewModel, 1);
                    io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(consumer, consumer2);
                    remoteSource2.subscribe(observer);
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = loginViewModel.disposables;
                    ch.qos.logback.core.pattern.util.b.n(compositeDisposable, "compositeDisposable");
                    compositeDisposable.add(observer);
                }

                AppCompatEditText appCompatEditText7 = (AppCompatEditText) editAccountFragment
                        .findCachedViewById(ViewIds.etMobile);
                ch.qos.logback.core.pattern.util.b.l(appCompatEditText7, "etMobile");
                // The edited mobile replaces userMobile only when the trimmed etMobile text is a
                // valid phone and mobileEditing is set; otherwise the stored mobile is sent.
                if (FormatExtensionsKt.isValidPhone(ViewExtensionsKt.getTrimmedText(appCompatEditText7))
                        && editAccountFragment.mobileEditing) {
                    AppCompatEditText appCompatEditText8 = (AppCompatEditText) editAccountFragment
                            .findCachedViewById(ViewIds.etMobile);
                    ch.qos.logback.core.pattern.util.b.l(appCompatEditText8, "etMobile");
                    userMobile = ViewExtensionsKt.getTrimmedText(appCompatEditText8);
                    changed = true;
                }

                // A click that only uploads or removes an image sends no account update.
                if (changed) {
                    LoginViewModel loginViewModel = editAccountFragment.getLoginViewModel();
                    // The view model's otpToken is the third request argument.
                    String string3 = editAccountFragment.getLoginViewModel().otpToken;
                    // This path sets isEmailVerified, while the upload and refresh paths set
                    // isMobileVerified.
                    loginViewModel.isEmailVerified = true;
                    j.showLoading(loginViewModel.getLoadingLiveData());
                    UpdateProfileRequest request = new UpdateProfileRequest(str2, userMobile, string3);
                    // This Single is subscribed on io and observed on main right here, and it is
                    // subscribed by hand below.
                    SingleSource single = loginViewModel.repository.updateAccount(request)
                            .subscribeOn(loginViewModel.scheduler.ioScheduler()).observeOn(loginViewModel.scheduler.mainScheduler());

                    CheckoutCallbacks2 finallyAction = CheckoutCallbacks2.INSTANCE;
                    GstResponseCallback responseCallback = new GstResponseCallback(loginViewModel, userMobile, 2);
                    GstActionCallback actionCallback = new GstActionCallback(loginViewModel, 13);
                    SaveErrorConsumer errorConsumer = new SaveErrorConsumer(loginViewModel, 1);
                    io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(actionCallback, errorConsumer);
                    Objects.requireNonNull(observer, "observer is null");
                    // Chain the success callback and the final action in front of the observer
                    try {
                        io.reactivex.internal.operators.single.d.a_2 successObserver =
                                new io.reactivex.internal.operators.single.d.a_2<>(observer, responseCallback);
                        Objects.requireNonNull(successObserver, "observer is null");
                        try {
                            single.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(successObserver, finallyAction));
                        } catch (NullPointerException e1) {
                            // A NullPointerException from subscribing is rethrown as is; any other
                            // Throwable is rethrown inside a new NullPointerException with the
                            // message "subscribeActual failed" and the original as its cause.
                            throw e1;
                        } catch (Throwable e1) {
                            com.payu.socketverification.util.a_2.m(e1);
                            Throwable e2 = new NullPointerException("subscribeActual failed");
                            e2.initCause(e1);
                            throw e2;
                        }
                    } catch (NullPointerException e1) {
                        // The outer catch also lets NullPointerException through unchanged and
                        // throws whatever the helper returns for any other Throwable.
                        throw e1;
                    } catch (Throwable e1) {
                        throw androidx.constraintlayout.solver.widgets.a_2.a(e1, "subscribeActual failed", e1);
                    }
                    // As with the other two requests, the innermost observer is tracked in the
                    // view model's disposables.
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = loginViewModel.disposables;
                    ch.qos.logback.core.pattern.util.b.n(compositeDisposable, "compositeDisposable");
                    compositeDisposable.add(observer);
                }
                return;
            }
            case 4: {
                GuestTyoDetailsFragment guestTyoDetailsFragment = (GuestTyoDetailsFragment) this.target;
                int defaultIndex = GuestTyoDetailsFragment.defaultIndex;
                ch.qos.logback.core.pattern.util.b.m(guestTyoDetailsFragment, "this$0");
                // The loader is dismissed only while the fragment has an activity, and the cast
                // requires that activity to be a MainActivity.
                if (guestTyoDetailsFragment.getActivity() != null) {
                    MainActivity mainActivity = (MainActivity) guestTyoDetailsFragment.getActivity();
                    if (mainActivity == null) {
                        return;
                    } else {
                        mainActivity.dismissLoader();
                    }
                }
                return;
            }
            default: {
                com.app.pepperfry.kbase.BaseFragment trackOrderFragment = (TrackOrderFragment) this.target;
                int unusedIndex = TrackOrderFragment.UNUSED_INDEX;
                // Every action type other than 0 to 4 lands here and pops back through the
                // track-order fragment.
                trackOrderFragment.navigateBack();
                return;
            }
        }
    }

    /**
     * The target comes first and the type second, as in new ActionClickListener(this, 0) in
     * BaseFragment.setupToolbar.
     */
    public ActionClickListener(Object target, int actionType)
    {
        this.actionType = actionType;
        this.target = target;
    }

}
