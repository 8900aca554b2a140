/*
 * Looks up a pincode as the user types. After each edit the pincode error is hidden. If the text
 * passes FieldValidator.isValidPincode, currentStep becomes "verify_pincode", loading is signalled
 * and a request built from the pincode goes through the view model's repository. The request runs
 * on the io scheduler, its result is observed on the main thread, and its observer is added to the
 * view model's disposables. If the text fails that check, the city and state fields are cleared
 * instead.
 */
package com.app.pepperfry.pepperfry_social.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutAddress.model.PincodeRequestBody;
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody;
import com.app.pepperfry.common.util.FieldValidator;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.pepperfry_social.SocialViewModel;

public final class PincodeTextWatcher implements TextWatcher {
    /**
     * Sign-up fragment whose pincode, city and state fields and view model this watcher uses.
     */
    public final SocialSignUpFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public PincodeTextWatcher(SocialSignUpFragment socialSignUpFragment) {
        this.fragment = socialSignUpFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = SocialSignUpFragment.TAG_ID_NONE;
        // Hidden before validation, so any edit clears an earlier pincode error.
        ViewExtensionsKt.hide((PfTextView) this.fragment.getCachedView(ViewIds.tvPincodeError));
        PfEditText etPincode = (PfEditText) this.fragment.getCachedView(ViewIds.etPincode);
        if (FieldValidator.isValidPincode(ViewExtensionsKt.getTrimmedText(etPincode))) {
            // Written to the fragment before the request starts, so currentStep already holds this
            // step while the request is running.
            this.fragment.currentStep = "verify_pincode";
            SocialViewModel viewModel = this.fragment.getSocialViewModel();
            PfEditText etPincode2 = (PfEditText) this.fragment.getCachedView(ViewIds.etPincode);
            String pincode = ViewExtensionsKt.getTrimmedText(etPincode2);
            // The request carries only the pincode, with an empty string as the second argument
            // and false as the third.
            PincodeRequestBody request = new PincodeRequestBody(pincode, "", false);
            androidx.appcompat.widget.j.showLoading(viewModel.getLoadingSource());
            // A new request starts on every edit that leaves a valid pincode, so repeated edits
            // send repeated requests.
            // The success handler takes the pincode details themselves, so the response is unwrapped.
            io.reactivex.Single<PincodeResponseBody> source = viewModel.getRepo().saveAddress(request)
                    .map(RemoteResponse::getData)
                    .subscribeOn(viewModel.getSchedulerProvider().io());
            // The network call runs on the io scheduler, and results come back on the main thread,
            // where the handlers can update views.
            io.reactivex.Single scheduled = androidx.room.h.observeOnMain(viewModel.getSchedulerProvider(), source);
            androidx.room.d onSuccess = new androidx.room.d(viewModel, 11);
            ai.welraro.android.wrapper.sdk.a_2 onError = new ai.welraro.android.wrapper.sdk.a_2(viewModel, 8);
            // Both handlers are wrapped in one observer, which is also the Disposable added to the
            // view model below.
            io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
            scheduled.subscribe(observer);
            io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.disposables;
            // Keeping the observer in the view model's CompositeDisposable means that disposing it
            // also stops the callbacks of a request still pending.
            compositeDisposable.add(observer);
            // Returning here means the city and state fields are cleared only when the pincode
            // fails validation.
            return;
        }
        ((PfEditText) this.fragment.getCachedView(ViewIds.etCity)).setText("");
        ((PfEditText) this.fragment.getCachedView(ViewIds.etState)).setText("");
    }
}
