/*
 * Three callback interfaces for RxJava and Play services share one class, and each instance
 * carries a target, an extra argument and a callbackType. onSuccess starts a last-location lookup
 * for a StudioLocatorFragment. apply copies profile fields from a user update response into stored
 * preferences and the WebEngage user for a LoginViewModel. accept posts results for either a
 * GstViewModel or a VipViewModel. Only accept reads callbackType, and target and argument are cast
 * without checks, so each must be the class that its method or case expects.
 */
package com.app.pepperfry.cart.viewmodels.gst;

import android.content.Context;

import androidx.appcompat.widget.j;
import androidx.core.content.ContextCompat;

import com.app.pepperfry.categories.CallbackHandler;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.home.hamburger.redesign.HamburgerViewModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Status2;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment;
import com.app.pepperfry.user.account.model.UserUpdateResponseModel;
import com.app.pepperfry.user.login.UserModel;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.vip.models.pin_code.PinCodeMainModel;
import com.app.pepperfry.vip.vm.VipViewModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.webengage.sdk.android.User;
import com.webengage.sdk.android.WebEngage;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

/**
 * Two-argument Rx / Play services callback; {@code callbackType} selects what is done with the target.
 */
public final class GstResponseCallback implements Consumer,
        OnSuccessListener, Function {
    public final int callbackType;
    public final Object target;
    public final Object argument;

    /**
     * Ignores callbackType: target must be a StudioLocatorFragment and argument a Context. The
     * loader is shown first; without coarse location permission, no location request is made and
     * the loader is hidden again.
     */
    @Override
    public final void onSuccess(Object obj) {
        StudioLocatorFragment fragment = (StudioLocatorFragment) this.target;
        Context context = (Context) this.argument;
        fragment.showLoader();
        FusedLocationProviderClient client = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context);
        // A result of 0 is PackageManager.PERMISSION_GRANTED. When permission is granted, the last
        // known location is handed to a CallbackHandler with tag 7 on the same fragment.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            client.getLastLocation().addOnSuccessListener(new CallbackHandler(fragment, 7));
        } else {
            fragment.hideProgress();
        }
    }

    /**
     * Target must be a LoginViewModel and argument the phone number. The response is returned
     * unchanged after its UserUpdateResponseModel, if present, has been copied into the stored
     * user.
     */
    @Override
    public final Object apply(Object obj) {
        LoginViewModel viewModel = (LoginViewModel) this.target;
        String phoneNo = (String) this.argument;
        RemoteResponse response = (RemoteResponse) obj;
        UserUpdateResponseModel userDataResponse = (UserUpdateResponseModel) response.getData();
        if (userDataResponse != null) {
            // The name and mobile from the response overwrite the user model's fields. The model
            // is saved only at the end, after the comparisons below.
            UserModel userModel = PreferenceUtils.getUser();
            userModel.setFirstName(userDataResponse.getFirstName());
            userModel.setLastName(userDataResponse.getLastName());
            userModel.setMobile(userDataResponse.getMobile());
            // Only the title changes: a null argument keeps the current value.
            viewModel.hamburgerSession.updateHamburgerInfo(userModel.getFullName(), null, null, null, null);
            User user = WebEngage.get().user();
            // These comparisons read PreferenceUtils.getUser() again before saveUser runs, and the
            // chain stops at the first difference. For example, when the phone number differs it
            // is sent and both name checks are skipped, so at most one WebEngage field is set per
            // call.
            if (!Objects.equals(PreferenceUtils.getUser().getUserMobile(), phoneNo)) {
                user.setPhoneNumber("+91" + phoneNo);
            } else if (!Objects.equals(PreferenceUtils.getUser().getGivenName(), userDataResponse.getFirstName())) {
                user.setFirstName(userDataResponse.getFirstName());
            } else if (!Objects.equals(PreferenceUtils.getUser().getSurname(), userDataResponse.getLastName())) {
                user.setLastName(userDataResponse.getLastName());
            }
            PreferenceUtils.saveUser(userModel);
        }
        return response;
    }

    /**
     * Only case 0 has its own branch. Every other callbackType treats target as a VipViewModel and
     * argument as a product code.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.callbackType) {
            case 0: {
                GstViewModel viewModel = (GstViewModel) this.target;
                androidx.lifecycle.MutableLiveData resp = (androidx.lifecycle.MutableLiveData) this.argument;
                // obj is never read, and the LiveData passed in as argument receives true once
                // loading is hidden.
                j.hideLoading(viewModel.getLoadingSource());
                resp.postValue(Boolean.TRUE);
                return;
            }
            default: {
                VipViewModel viewModel = (VipViewModel) this.target;
                String productCode = (String) this.argument;
                RemoteResponseV2 response = (RemoteResponseV2) obj;
                viewModel.hideLoading();
                boolean isSuccess = true;
                Status2 status;
                // The short circuit stops a null response or status from being dereferenced. Both
                // count as failure, as does a status that d.isSuccess rejects.
                if (response == null || (status = response.getStatus()) == null || !com.payu.custombrowser.util.d.isSuccess(status)) {
                    isSuccess = false;
                }
                // On a failed or empty response nothing is posted and productCode keeps its
                // previous value, although loading has already been hidden.
                if (isSuccess && FormatExtensionsKt.isNotEmptyList((List) response.getData())) {
                    PinCodeMainModel pinCodeMainModel = (PinCodeMainModel) kotlin.collections.CollectionsKt.getOrNull((List) response.getData(), 0);
                    // A null first entry is replaced with a model built from defaults, so
                    // observers never receive null.
                    if (pinCodeMainModel == null) {
                        pinCodeMainModel = new PinCodeMainModel();
                    }
                    androidx.lifecycle.MutableLiveData<PinCodeMainModel> deliveryAndAssemblyDetails = viewModel.deliveryAndAssemblyDetails;
                    deliveryAndAssemblyDetails.postValue(pinCodeMainModel);
                    // productCode changes only when a pin code model has been posted.
                    viewModel.productCode = productCode;
                }
                return;
            }
        }
    }

    public GstResponseCallback(Object target, Object argument, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
        this.argument = argument;
    }
}
