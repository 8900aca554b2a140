/*
 * Implements the repository by forwarding each call one to one to a SocialApi service, with no
 * caching or mapping; the interface's default methods build the feed and the submit result on top
 * of these raw responses.
 */
package com.app.pepperfry.pepperfry_social;

import com.app.pepperfry.checkoutAddress.model.PincodeRequestBody;
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.pepperfry_social.model.SocialFeed;
import com.app.pepperfry.pepperfry_social.model.SocialRequest;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class SocialRepositoryImpl implements SocialRepository {

    public final SocialApi service;

    public SocialRepositoryImpl(SocialApi service) {
        // Rejects a null service at construction with Kotlin's null-check exception, so later
        // calls never meet a null field.
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    @Override
    public Single<RemoteResponse<PincodeResponseBody>> saveAddress(PincodeRequestBody pincodeRequestBody) {
        return this.service.checkPincode(pincodeRequestBody);
    }

    @Override
    public Single<RemoteResponse<Object>> submitSocialRequest(SocialRequest request) {
        return this.service.addSocial(request);
    }

    @Override
    public Single<RemoteResponse<SocialFeed>> getSocialData() {
        return this.service.fetchSocialForm();
    }


}
