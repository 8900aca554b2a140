/*
 * Bundles many small callbacks into one class: a Play services Continuation, an OnFailureListener
 * and an Rx Consumer, each reading receiver as a different type. then forwards the task to Utils.a
 * with a TaskCompletionSource, and onFailure reports a place-suggestion failure. accept switches
 * on kind to finish one of several view model requests. Most accept branches hand the view model's
 * loading source to j.hideLoading, then publish data or pass a Throwable to handleError.
 */
package com.app.pepperfry.checkoutAddress.vm;

import com.app.pepperfry.checkoutNew.orderstatus.vm.OrderStatusViewModel;
import com.app.pepperfry.clip.vm.ClipViewModel;
import com.app.pepperfry.giftcard.model.GcFormMainModel;
import com.app.pepperfry.giftcard.vm.GiftCardViewModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.exceptions.HttpErrorException;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationViewModel;
import com.app.pepperfry.omnichannel.studiolocator.placesuggest.PlaceSuggestViewModel2;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.user.login_v2.data.model.domain.EmailState;
import com.app.pepperfry.user.login_v2.data.model.remote.response.SendOtpResponseModelV2;
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModel;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The cast target for receiver depends on the entry point: TaskCompletionSource for then, PlaceSuggestViewModel2 for
 * onFailure, and kind for accept.
 */
public final class MultiTypeCallback implements Consumer, OnFailureListener, Continuation {
    public final int kind;
    public final Object receiver;

    /**
     * kind is ignored by then and onFailure; only accept reads it.
     */
    public MultiTypeCallback(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The continuation's result is whatever Utils.a returns for this source and task, and it
        // goes back to the Task API as is.
        return Utils.a((TaskCompletionSource) this.receiver, task);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The default label sits before cases 6 to 8, but Java matches labels by value. So default
        // catches 5 and every value not listed, such as 9 or -1, and sends them to the order
        // details branch.
        switch (this.kind) {
            case 0:
                CheckoutAddressViewModel addressViewModel = (CheckoutAddressViewModel) this.receiver;
                Throwable addressError = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(addressViewModel, "this$0");
                androidx.appcompat.widget.j.hideLoading(addressViewModel.getLoadingSource());
                // The Throwable goes to b.l under the name it before handleError is called, the
                // same order the other error branches use.
                ch.qos.logback.core.pattern.util.b.l(addressError, "it");
                addressViewModel.handleError(addressError);
                return;
            case 1:
                OrderStatusViewModel orderStatusViewModel = (OrderStatusViewModel) this.receiver;
                Throwable orderStatusError = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(orderStatusViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(orderStatusError, "it");
                // This branch does not pass a loading source to j.hideLoading, unlike the address branch.
                orderStatusViewModel.handleError(orderStatusError);
                return;
            case 2:
                ClipViewModel clipViewModel = (ClipViewModel) this.receiver;
                Throwable clipError = (Throwable) obj;
                List<String> clipStrings = ClipViewModel.allowedKeys;
                ch.qos.logback.core.pattern.util.b.m(clipViewModel, "this$0");
                // The clip error is dropped: after the loading source goes to j.hideLoading,
                // nothing else is reported.
                androidx.appcompat.widget.j.hideLoading(clipViewModel.getLoadingSource());
                return;
            case 3:
                GiftCardViewModel giftCardViewModel = (GiftCardViewModel) this.receiver;
                GcFormMainModel model = (GcFormMainModel) obj;
                ch.qos.logback.core.pattern.util.b.m(giftCardViewModel, "this$0");
                androidx.appcompat.widget.j.hideLoading(giftCardViewModel.getLoadingSource());
                // On this success path the emitted GcFormMainModel itself is posted to
                // getFormModel, with no status check.
                giftCardViewModel.getFormModel().postValue(model);
                return;
            case 4:
                BookFreeConsultationViewModel consultationViewModel = (BookFreeConsultationViewModel) this.receiver;
                Throwable consultationError = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(consultationViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(consultationError, "it");
                // No loading source is passed to j.hideLoading in this branch before handleError.
                consultationViewModel.handleError(consultationError);
                return;
            default:
                OrderDetailsViewModel orderDetailsViewModel = (OrderDetailsViewModel) this.receiver;
                RemoteResponse response = (RemoteResponse) obj;
                ch.qos.logback.core.pattern.util.b.m(orderDetailsViewModel, "this$0");
                androidx.appcompat.widget.j.hideLoading(orderDetailsViewModel.getLoadingSource());
                ((androidx.lifecycle.MutableLiveData) orderDetailsViewModel.getTrackOrder()).postValue(response.getData());
                return;
            case 6:
                LoginViewModel loginViewModel = (LoginViewModel) this.receiver;
                RemoteResponse loginResponse = (RemoteResponse) obj;
                ch.qos.logback.core.pattern.util.b.m(loginViewModel, "this$0");
                androidx.appcompat.widget.j.hideLoading(loginViewModel.getLoadingSource());
                String message = loginResponse.getMessage();
                // Only a non-null message reaches tokenLiveData; a null message leaves it
                // unchanged, while loading still ends.
                if (message != null) {
                    loginViewModel.tokenLiveData.postValue(message);
                }
                return;
            case 7:
                com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel loginV2ViewModel = (com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel) this.receiver;
                RemoteResponseV2 otpResponse = (RemoteResponseV2) obj;
                ch.qos.logback.core.pattern.util.b.m(loginV2ViewModel, "this$0");
                androidx.lifecycle.MutableLiveData<EmailState> mobileOtpLiveData = loginV2ViewModel.mobileOtpLiveData;
                SendOtpResponseModelV2 otpData = (SendOtpResponseModelV2) otpResponse.getData();
                // A null data payload posts null to mobileOtpLiveData instead of skipping the
                // post; otherwise the result of j.U on the payload is posted. Here loading ends
                // after the post, the reverse of most branches.
                mobileOtpLiveData.postValue(otpData == null ? null : androidx.appcompat.widget.j.U(otpData));
                androidx.appcompat.widget.j.hideLoading(loginV2ViewModel.getLoadingSource());
                return;
            case 8:
                WriteToUsQueryViewModel queryViewModel = (WriteToUsQueryViewModel) this.receiver;
                QueryReasonScreenStateModel screenState = (QueryReasonScreenStateModel) obj;
                ch.qos.logback.core.pattern.util.b.m(queryViewModel, "this$0");
                // Loading ends by posting Boolean.FALSE to getLoadingSource directly instead of
                // calling j.hideLoading, and only then is the new screen state posted.
                queryViewModel.getLoadingSource().postValue(Boolean.FALSE);
                queryViewModel.getScreenState().postValue(screenState);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        PlaceSuggestViewModel2 placeSuggestViewModel = (PlaceSuggestViewModel2) this.receiver;
        ch.qos.logback.core.pattern.util.b.m(placeSuggestViewModel, "this$0");
        String tag = placeSuggestViewModel.tag;
        ch.qos.logback.core.pattern.util.b.m(tag, "tag");
        // The tag and the failure text are each passed to b.m, and the Exception itself is not
        // forwarded. Observers only see an HttpErrorException with a fixed message.
        ch.qos.logback.core.pattern.util.b.m("failed:  " + exception.getLocalizedMessage(), "log");
        androidx.appcompat.widget.j.hideLoading(placeSuggestViewModel.getLoadingSource());
        placeSuggestViewModel.getErrorSource().postValue(new HttpErrorException("Could not load results"));
    }
}
