/*
 * Bundles unrelated callbacks for several screens into one class that implements RxJava, Play
 * Services task and data transport callback interfaces. The constructor stores a target object and
 * an integer kind. accept and e switch on kind to decide what type the target is and what to do
 * with the incoming value. onSuccess, execute and then ignore kind and rely only on the target's
 * type. Most accept branches pass a Throwable to the target view model's handleError, and a few
 * post results to LiveData or render state.
 */
package com.app.pepperfry.cart.viewmodels.coupon;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.checkoutNew.CheckoutPaymentViewModel;
import com.app.pepperfry.clip.vm.ClipViewModel;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.giftcard.vm.GiftCardViewModel;
import com.app.pepperfry.omnichannel.forms.eventrsvp.EventRsvpViewModel;
import com.app.pepperfry.omnichannel.landing.repovm.LandingViewModel;
import com.app.pepperfry.omnichannel.studiolocator.placesuggest.PlaceSuggestViewModel2;
import com.app.pepperfry.user.login.ui.AccountStatusFragment;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.user.models.AccountStatusModel;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.firebase.crashlytics.internal.common.Utils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class CouponCallbackDispatcher implements Consumer, OnSuccessListener, com.fueled.snippety.core.a_2.e, SynchronizationGuard.CriticalSection, Continuation {
    /**
     * Selects the branch in accept and e. Each value fixes the type that target must have, so a
     * kind and target built as a mismatched pair fail with a ClassCastException when the callback
     * runs.
     */
    public final int kind;
    /**
     * Held as Object and cast on each call to the type the current method or kind expects.
     */
    public final Object target;

    /**
     * Takes no notice of kind; the target must be a PlaceSuggestViewModel2. It publishes the
     * autocomplete predictions from a successful Places query to the view model's results
     * LiveData.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        PlaceSuggestViewModel2 placeSuggestViewModel2 = (PlaceSuggestViewModel2) this.target;
        FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = (FindAutocompletePredictionsResponse) obj;
        ch.qos.logback.core.pattern.util.b.m(placeSuggestViewModel2, "this$0");
        String str = placeSuggestViewModel2.tag;
        List<AutocompletePrediction> autocompletePredictions = findAutocompletePredictionsResponse.getAutocompletePredictions();
        ch.qos.logback.core.pattern.util.b.l(autocompletePredictions, "response.autocompletePredictions");
        String u = ch.qos.logback.core.pattern.util.b.u("autocompletePlace data: ", autocompletePredictions);
        ch.qos.logback.core.pattern.util.b.m(str, "tag");
        ch.qos.logback.core.pattern.util.b.m(u, "log");
        j.hideLoading(placeSuggestViewModel2.getLoadingSource());
        placeSuggestViewModel2.results.postValue(findAutocompletePredictionsResponse.getAutocompletePredictions());
    }

    /**
     * Kind 10 expects a VipProductFragment; every other kind does nothing.
     */
    @Override // com.fueled.snippety.core.a_2.e
    public final void e() {
        switch (this.kind) {
            case 10:
                VipProductFragment vipProductFragment = (VipProductFragment) this.target;
                int i = VipProductFragment.DEFAULT_VALUE;
                ch.qos.logback.core.pattern.util.b.m(vipProductFragment, "this$0");
                vipProductFragment.showLoginBottomSheet();
                return;
            default:
                // No caller builds this kind for e(), and no return/warranty adapter exists.
                return;
        }
    }

    /**
     * Takes no notice of kind and simply returns whatever the target's own call produces, so the
     * target must be of that persistence type.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        return ((com.google.android.datatransport.runtime.scheduling.persistence.c) this.target).d();
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Kinds 0 to 5 and 7 to 9 have their own branches, and every other value, including 6 and
        // 10, is treated as an OrderDetailsViewModel error handler.
        switch (this.kind) {
            case 0:
                CouponViewModel couponViewModel = (CouponViewModel) this.target;
                Throwable th = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(couponViewModel, "this$0");
                // The raw exception message goes to errorMessage before handleError runs, so
                // observers of that LiveData see the text even if handleError posts something
                // else.
                j.hideLoading(couponViewModel.getLoadingSource());
                couponViewModel.errorMessage.postValue(th.getMessage());
                couponViewModel.handleError(th);
                return;
            case 1:
                CheckoutPaymentViewModel checkoutPaymentViewModel = (CheckoutPaymentViewModel) this.target;
                Throwable th2 = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(checkoutPaymentViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(th2, "it");
                checkoutPaymentViewModel.handleError(th2);
                return;
            // The value here is a list of details, not an error. Only its first element is posted,
            // so an empty list throws IndexOutOfBoundsException.
            case 2:
                ClipViewModel clipViewModel = (ClipViewModel) this.target;
                List items = (List) obj;
                List<String> list = ClipViewModel.allowedKeys;
                ch.qos.logback.core.pattern.util.b.m(clipViewModel, "this$0");
                j.hideLoading(clipViewModel.getLoadingSource());
                ((MutableLiveData) clipViewModel.detailLiveData).postValue(items.get(0));
                return;
            case 3:
                GiftCardViewModel giftCardViewModel = (GiftCardViewModel) this.target;
                Throwable th3 = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(giftCardViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(th3, "it");
                giftCardViewModel.handleError(th3);
                // Besides the usual error handling, a gift card failure is also recorded as an
                // unsuccessful gift card result in analytics.
                AnalyticsTracker.trackGiftCardResult(false);
                return;
            case 4:
                EventRsvpViewModel eventRsvpViewModel = (EventRsvpViewModel) this.target;
                Throwable th4 = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(eventRsvpViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(th4, "it");
                eventRsvpViewModel.handleError(th4);
                return;
            case 5:
                LandingViewModel landingViewModel = (LandingViewModel) this.target;
                Throwable th5 = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(landingViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(th5, "it");
                landingViewModel.handleError(th5);
                return;
            // Success path, not an error path: the loaded account status is handed to the fragment
            // to render.
            case 7:
                AccountStatusFragment accountStatusFragment = (AccountStatusFragment) this.target;
                AccountStatusModel accountStatusModel = (AccountStatusModel) obj;
                ch.qos.logback.core.pattern.util.b.m(accountStatusFragment, "this$0");
                ch.qos.logback.core.pattern.util.b.l(accountStatusModel, "result");
                accountStatusFragment.renderStatus(accountStatusModel);
                return;
            case 8:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                Throwable th6 = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(loginViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(th6, "it");
                loginViewModel.handleError(th6);
                return;
            case 9:
                com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel loginViewModel2 = (com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel) this.target;
                Throwable th7 = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(loginViewModel2, "this$0");
                ch.qos.logback.core.pattern.util.b.l(th7, "it");
                loginViewModel2.handleError(th7);
                // The newer login flow also shows the exception message through messageLiveData,
                // after handleError.
                loginViewModel2.messageLiveData.postValue(th7.getMessage());
                return;
            default:
                OrderDetailsViewModel orderDetailsViewModel = (OrderDetailsViewModel) this.target;
                Throwable th8 = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(orderDetailsViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(th8, "it");
                orderDetailsViewModel.handleError(th8);
                return;
        }
    }

    public CouponCallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Takes no notice of kind; the target must be a CountDownLatch, which is passed with the
     * finished task to Utils.c, and its result becomes the continuation's result.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return Utils.c((CountDownLatch) this.target, task);
    }
}
