/*
 * Adapter that lets one object act either as an RxJava Consumer or as a Graph API JSON callback.
 * The constructor's kind picks the branch in accept and so fixes what owner and target must be.
 * OtpViewModel builds it as (this, result, 0) so that a successful OTP request turns into TRUE on
 * its LiveData. Passing an owner or target of the wrong type for the kind fails with
 * ClassCastException when the first callback arrives.
 */
package com.app.pepperfry.omnichannel.forms.mobileverification;

import androidx.appcompat.widget.j;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.user.login_v2.utils.facebook.FacebookLoginConfig;
import com.app.pepperfry.user.login_v2.utils.facebook.data.FacebookUserData;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;

/**
 * One class serves three callbacks, chosen by kind. Kind 0 is OTP success for OtpViewModel; other
 * kinds forward a Throwable for ProductActionsViewModel; kind 2 (onCompleted) takes the Facebook
 * profile of FacebookLoginHandler's me-request.
 */
public final class OtpCallback implements Consumer, GraphRequest.GraphJSONObjectCallback {
    /**
     * Selects the branch in accept: 0 is the success path, and every other value takes the default
     * branch.
     */
    public final int kind;
    /**
     * Cast to a view model type that depends on kind; onCompleted never reads it.
     */
    public final Object owner;
    /**
     * Receives the outcome: a MutableLiveData in accept, and a FacebookLoginConfig in onCompleted.
     */
    public final Object target;

    public OtpCallback(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                OtpViewModel otpViewModel = (OtpViewModel) this.owner;
                androidx.lifecycle.MutableLiveData result = (androidx.lifecycle.MutableLiveData) this.target;
                RemoteResponse remoteResponse = (RemoteResponse) obj;
                ch.qos.logback.core.pattern.util.b.m(otpViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.m(result, "$result");
                j.hideLoading(otpViewModel.getLoadingSource());
                // TRUE is posted whatever the RemoteResponse holds, because the response is only
                // cast. Reaching this line therefore only means the Single emitted.
                result.postValue(Boolean.TRUE);
                return;
            default:
                ProductActionsViewModel productActionsViewModel = (ProductActionsViewModel) this.owner;
                androidx.lifecycle.MutableLiveData error = (androidx.lifecycle.MutableLiveData) this.target;
                Throwable throwable = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(productActionsViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.m(error, "$error");
                ch.qos.logback.core.pattern.util.b.l(throwable, "it");
                // The Throwable is posted as is, so observers get the original exception object.
                error.postValue(throwable);
                return;
        }
    }

    /** Kind 2: the profile (fields id,email,name,first_name,last_name,picture) goes to the login callback. */
    @Override
    public final void onCompleted(JSONObject user, GraphResponse response) {
        FacebookLoginConfig config = (FacebookLoginConfig) this.target;
        // A missing profile reports the Graph API error message, or the fixed text when the
        // response or its error is null.
        if (user == null) {
            config.callback.onFailure(response != null && response.getError() != null
                    ? response.getError().getErrorMessage() : "No Facebook profile");
            return;
        }
        // The photo URL is nested as picture.data.url. If either level is absent, the photo URL
        // passed on is null.
        JSONObject picture = user.optJSONObject("picture");
        JSONObject pictureData = picture == null ? null : picture.optJSONObject("data");
        // The token comes from the SDK's current session, not from this response, and is null when
        // no session exists.
        AccessToken token = AccessToken.getCurrentAccessToken();
        // optString with a null fallback makes every absent key null rather than an empty string.
        config.callback.onUserDataLoaded(new FacebookUserData(token == null ? null : token.getToken(),
                user.optString("id", null), user.optString("email", null), user.optString("name", null),
                user.optString("first_name", null), user.optString("last_name", null),
                pictureData == null ? null : pictureData.optString("url", null)));
    }
}
