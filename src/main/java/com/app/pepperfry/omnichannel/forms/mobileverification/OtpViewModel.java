/*
 * Requests an OTP for a mobile number and reports the outcome through a new LiveData on each call.
 * The repository Single is subscribed on io2 and observed on computation2. Its success goes to
 * OtpCallback kind 0, which posts TRUE, and its failure goes to CallbackDispatcher.
 */
package com.app.pepperfry.omnichannel.forms.mobileverification;

import androidx.appcompat.widget.j;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.checkoutAddress.vm.CallbackDispatcher;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.forms.mobileverification.models.MobileVerifyRequest;

public final class OtpViewModel extends KBaseViewModel {

    public final MobileVerificationRepository repo;
    public final SchedulerProvider scheduler;
    public final String otpGetPath = "otp/get";
    public final String otpResendPath = "otp/resend";

    public OtpViewModel(MobileVerificationRepository repo, SchedulerProvider scheduler) {
        super();
        this.repo = repo;
        this.scheduler = scheduler;
    }

    public final LiveData<Boolean> sendOtpRequest(String intent, String mobile, String path, boolean isForTwoStep) {
        MobileVerifyRequest request;

        MutableLiveData<Boolean> result = new MutableLiveData<>();
        // An absent or empty intent makes no request and posts FALSE, so observers get an answer
        // either way. For example, an intent of "" yields false and nothing is subscribed.
        if (intent == null || intent.length() == 0) {
            result.postValue(Boolean.FALSE);
        } else {
            j.showLoading(getLoadingSource());
            // Only the two-step case sends true as the third field; otherwise null is passed. In
            // both cases a null mobile is sent as an empty string.
            if (isForTwoStep == true) {
                request = new MobileVerifyRequest(intent, mobile == null ? "" : mobile, true);
            } else {
                request = new MobileVerifyRequest(intent, mobile == null ? "" : mobile, null);
            }
            // The subscription is passed along with the view model's disposables. Because results
            // arrive off the main thread, the callbacks post with postValue.
            ch.qos.logback.core.net.ssl.d.addDisposable(
                    j.v(repo.requestOtp(path, request)
                                    .subscribeOn(scheduler.io2())
                                    .observeOn(scheduler.computation2()))
                            .subscribe(new OtpCallback(this, result, 0), new CallbackDispatcher(this, 8)),
                    disposables);
        }
        // Returned immediately; its value arrives later through postValue.
        return result;
    }
}
