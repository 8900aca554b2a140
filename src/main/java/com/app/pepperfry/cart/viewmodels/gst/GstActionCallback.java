/*
 * Routes RxJava and Play services callbacks for many unrelated screens through one class. Each
 * instance pairs a target object with an integer callbackType, and the interface method that gets
 * invoked decides which branch runs. accept handles success values and errors for view models, and
 * onFailure handles failed Play services tasks for fragments. apply ignores callbackType and
 * treats target as a ProductActionsViewModel. Every branch casts target and the incoming value to
 * the types it expects, so the number passed to the constructor must match both the target's class
 * and the interface the callback is registered as.
 */
package com.app.pepperfry.cart.viewmodels.gst;

import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.j;

import com.app.pepperfry.cart.viewmodels.cart_viewmodel.TaggedCallbackRouter;
import com.app.pepperfry.checkoutNew.CheckoutCallbacks;
import com.app.pepperfry.clip.models.ClipMainModel;
import com.app.pepperfry.clip.vm.ClipViewModel;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.giftcard.vm.GiftCardViewModel;
import com.app.pepperfry.homeRd.vm.HomeViewModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.main.MainViewModel;
import com.app.pepperfry.needhelp.NeedHelpViewModel;
import com.app.pepperfry.nps.model.NpsConfig;
import com.app.pepperfry.nps.vm.SubmitFeedbackViewModel;
import com.app.pepperfry.notifications.NotificationRepository;
import com.app.pepperfry.notifications.NotificationViewModel;
import com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationFragment;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment;
import com.app.pepperfry.omnichannel.vip.models.OCVipModel;
import com.app.pepperfry.omnichannel.vip.repovm.VipViewModel;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.productactions.models.AddedItemsResponse;
import com.app.pepperfry.search.SearchViewModel;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.OtpVerificationFragment;
import com.app.pepperfry.util.PfStore;
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModel;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

/**
 * Shared Rx / Play services callback; {@code callbackType} selects what is done with {@code target}.
 */
public final class GstActionCallback implements Consumer,
        OnFailureListener, Function {
    /**
     * Selects the branch. accept and onFailure switch on different sets of numbers, and a number
     * with no case of its own falls to the default branch of whichever method is called.
     */
    public final int callbackType;
    /**
     * Cast without checks to the class that each branch expects, so a branch that reads it needs a
     * non-null object of that exact class.
     */
    public final Object target;

    /**
     * Maps a RemoteResponse that wraps an AddedItemsResponse to that payload. First it merges the
     * added items into the shared PfStore cart map and recounts. The payload is returned even when
     * it is null, and a null added-items map leaves the store unchanged.
     */
    @Override
    public final Object apply(Object obj) {
        ProductActionsViewModel viewModel = (ProductActionsViewModel) this.target;
        RemoteResponse response = (RemoteResponse) obj;
        if (response.getData() != null) {
            PfStore pfStore = viewModel.pfStore;
            Map<String, CartItemModel> addedItems = ((AddedItemsResponse) response.getData()).getAddedItems();
            if (addedItems != null) {
                pfStore.cartItems.putAll(addedItems);
                // The count is the map's size after the merge, not the old count plus the
                // additions. With cart keys {A, B} and added keys {B, C}, B is overwritten and the
                // count becomes 3, not 4.
                pfStore.cartItemCount = pfStore.cartItems.size();
            }
        }
        return (AddedItemsResponse) response.getData();
    }

    /**
     * Receives a success value or an error from an Rx stream, depending on the case. The value is
     * cast to a Throwable, a model or a list to suit that case.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.callbackType) {
            case 0: {
                GstViewModel viewModel = (GstViewModel) this.target;
                viewModel.handleError((Throwable) obj);
                return;
            }
            case 1: {
                ClipViewModel viewModel = (ClipViewModel) this.target;
                ClipMainModel model = (ClipMainModel) obj;
                j.hideLoading(viewModel.getLoadingSource());
                androidx.lifecycle.MutableLiveData<ClipMainModel> clipMainModel = viewModel.clipMainModel;
                clipMainModel.postValue(model);
                viewModel.setLoading(false);
                // Meta data is only fetched once, after the first clip model arrives.
                if (viewModel.feedbackLiveData.getValue() == null) {
                    // The metadata request runs on the io scheduler and delivers on the ui
                    // scheduler. Success goes to a TaggedCallbackRouter with tag 3 on this same
                    // view model, and errors go to CheckoutCallbacks.tagOne.
                    Single single = viewModel.repository.fetchClipMetaData()
                            .subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.ui());
                    androidx.room.c hook = androidx.room.c.c;
                    TaggedCallbackRouter onSuccess = new TaggedCallbackRouter(viewModel, 3);
                    CheckoutCallbacks onError = CheckoutCallbacks.tagOne;
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    Objects.requireNonNull(observer, "observer is null");
                    // A NullPointerException from subscribing is rethrown unchanged. Any other
                    // Throwable is handed to a_2.a, and whatever that returns is thrown.
                    try {
                        single.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(observer, hook));
                    } catch (NullPointerException ex) {
                        throw ex;
                    } catch (Throwable ex) {
                        throw androidx.constraintlayout.solver.widgets.a_2.a(ex, "subscribeActual failed", ex);
                    }
                    // Adding the observer to the view model's composite means that disposing the
                    // composite also cancels the pending metadata request.
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                    compositeDisposable.add(observer);
                }
                return;
            }
            case 2: {
                GiftCardViewModel viewModel = (GiftCardViewModel) this.target;
                viewModel.handleError((Throwable) obj);
                AnalyticsTracker.trackGiftCardStatus(false);
                return;
            }
            case 3: {
                HomeViewModel viewModel = (HomeViewModel) this.target;
                viewModel.handleError((Throwable) obj);
                viewModel.loading3 = false;
                return;
            }
            case 4: {
                MainViewModel viewModel = (MainViewModel) this.target;
                Throwable error = (Throwable) obj;
                viewModel.handleError(error);
                // Besides the shared error handling, the error is posted for the screen and
                // userInfoLiveData receives a pair of two nulls, so its observers still get an
                // update when the call fails.
                viewModel.errorLiveData.postValue(error);
                viewModel.userInfoLiveData.postValue(new Pair<>(null, null));
                return;
            }
            case 5: {
                NeedHelpViewModel viewModel = (NeedHelpViewModel) this.target;
                viewModel.handleError((Throwable) obj);
                return;
            }
            case 6: {
                NotificationViewModel viewModel = (NotificationViewModel) this.target;
                List list = (List) obj;
                j.hideLoading(viewModel.getLoadingSource());
                // The received list is handed to the repository to save, and no LiveData is posted
                // in this case.
                NotificationRepository repository = viewModel.getRepository();
                repository.saveNotifications(list);
                return;
            }
            case 7: {
                SubmitFeedbackViewModel viewModel = (SubmitFeedbackViewModel) this.target;
                j.hideLoading(viewModel.getLoadingSource());
                viewModel.npsConfigLiveData.postValue((NpsConfig) obj);
                return;
            }
            case 10: {
                VipViewModel viewModel = (VipViewModel) this.target;
                viewModel.vipModelLiveData.postValue((OCVipModel) obj);
                return;
            }
            case 12: {
                SearchViewModel viewModel = (SearchViewModel) this.target;
                viewModel.handleError((Throwable) obj);
                return;
            }
            case 13: {
                LoginViewModel viewModel = (LoginViewModel) this.target;
                RemoteResponse response = (RemoteResponse) obj;
                // The in-progress flag is cleared even when verification was cancelled. Loading
                // and the message change only when it was not cancelled, and a null message is
                // never posted.
                viewModel.isEmailVerificationInProgress = false;
                if (!viewModel.isVerificationCancelled) {
                    j.hideLoading(viewModel.getLoadingSource());
                    String message = response.getMessage();
                    if (message != null) {
                        viewModel.emailVerificationMessage.postValue(message);
                    }
                }
                return;
            }
            case 15: {
                // This is the login_v2 view model, a different class from the LoginViewModel in
                // case 13, which is why it needs the fully qualified name.
                com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel viewModel =
                        (com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel) this.target;
                Throwable error = (Throwable) obj;
                viewModel.handleError(error);
                // The raw exception message is posted, and it can be null.
                viewModel.errorMessage.postValue(error.getMessage());
                return;
            }
            // Any number without its own case here, including 8, 9, 11 and 14, treats target as a
            // WriteToUsQueryViewModel and obj as its screen state.
            default: {
                WriteToUsQueryViewModel viewModel = (WriteToUsQueryViewModel) this.target;
                viewModel.getScreenState().postValue((QueryReasonScreenStateModel) obj);
                return;
            }
        }
    }

    /**
     * Handles failed Play services tasks for fragments. Cases 8 and 9 each have their own
     * fragment, and every other number treats target as an OtpVerificationFragment.
     */
    @Override
    public final void onFailure(Exception exc) {
        switch (this.callbackType) {
            case 8: {
                MobileVerificationFragment mobileVerificationFragment = (MobileVerificationFragment) this.target;
                // isAdded keeps the header from being shown on a fragment that is no longer
                // attached to its activity.
                if (mobileVerificationFragment.isAdded()) {
                    mobileVerificationFragment.showOtpHeader();
                }
                return;
            }
            case 9: {
                StudioLocatorFragment fragment = (StudioLocatorFragment) this.target;
                // Only resolvable failures are acted on. Any other exception is ignored and the
                // fragment receives no signal.
                if (exc instanceof ResolvableApiException) {
                    try {
                        ApiException resolvable = (ResolvableApiException) exc;
                        // requireActivity throws IllegalStateException when the fragment has no
                        // activity, and only SendIntentException is caught here, so that exception
                        // propagates.
                        ComponentActivity activity = fragment.requireActivity();
                        Status status = resolvable.getStatus();
                        // Let the user fix the location settings through the resolution dialog.
                        if (status.hasResolution()) {
                            PendingIntent pendingIntent = status.getResolution();
                            com.google.android.gms.common.internal.Preconditions.checkNotNull(pendingIntent);
                            // The resolution result comes back to this activity under request code
                            // 111. The three trailing zeros leave the intent flags unchanged.
                            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 111, null, 0, 0, 0);
                        }
                    } catch (IntentSender.SendIntentException ex) {
                        // The resolution dialog can't be shown; location stays unavailable.
                    }
                }
                return;
            }
            default: {
                OtpVerificationFragment fragment = (OtpVerificationFragment) this.target;
                fragment.isAdded();
                return;
            }
        }
    }

    public GstActionCallback(Object target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }
}
