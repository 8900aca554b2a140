package com.app.pepperfry.pepperfry_social;

import com.app.pepperfry.checkoutAddress.model.PincodeRequestBody;
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.pepperfry_social.model.SocialFeed;
import com.app.pepperfry.pepperfry_social.model.SocialRequest;

import io.reactivex.k;

/**
 * Network calls for the social screen: load the form feed, submit the filled form, and send a
 * pincode request.
 */
public interface SocialRepository {
    k<RemoteResponse<SocialFeed>> getSocialData();
    k<RemoteResponse<Object>> submitSocialRequest(SocialRequest request);
    k<RemoteResponse<PincodeResponseBody>> saveAddress(PincodeRequestBody requestBody);
}
