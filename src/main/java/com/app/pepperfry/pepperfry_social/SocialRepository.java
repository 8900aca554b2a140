package com.app.pepperfry.pepperfry_social;

import com.app.pepperfry.checkoutAddress.model.PincodeRequestBody;
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.pepperfry_social.model.SocialFeed;
import com.app.pepperfry.pepperfry_social.model.SocialRequest;

import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.networking.ResponseStatus;

import io.reactivex.Single;

/**
 * Network calls for the social screen: load the form feed, submit the filled form, and send a
 * pincode request.
 */
public interface SocialRepository {
    Single<RemoteResponse<SocialFeed>> getSocialData();
    Single<RemoteResponse<Object>> submitSocialRequest(SocialRequest request);
    Single<RemoteResponse<PincodeResponseBody>> saveAddress(PincodeRequestBody requestBody);

    /** The form feed itself; a response without data ends in an error. */
    default Single<SocialFeed> getSocialFeed() {
        return getSocialData().map(RemoteResponse::getData);
    }

    /** Submits the form; an accepted request is a SUCCESS carrying true, a refused one (its status not 200) an ERROR carrying false, each with the server's message. */
    default Single<Resource<Boolean>> submitSocial(SocialRequest request) {
        return submitSocialRequest(request).map(response -> response.getCode() == 200
                ? new Resource<>(ResponseStatus.SUCCESS, Boolean.TRUE, response.getMessage())
                : new Resource<>(ResponseStatus.ERROR, Boolean.FALSE, response.getMessage()));
    }
}
