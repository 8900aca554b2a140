/*
 * Implements EmiRepo by forwarding to the EmiApi given at construction.
 */
package com.app.pepperfry.emi;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.emi.model.EmiBreakupData;
import com.app.pepperfry.kbase.networking.RemoteResponse;

import io.reactivex.Single;

public final class EmiRepoImpl implements EmiRepo {
    public final EmiApi service;

    public EmiRepoImpl(EmiApi emiApi) {
        b.m(emiApi, "service");
        this.service = emiApi;
    }

    /**
     * Passes the four arguments in the same order to fetchEmiBreakup, including a null
     * insuranceVariantId, and returns the API's Single untouched.
     */
    @Override
    public Single<RemoteResponse<EmiBreakupData>> getEmiBreakup(
            int productId, int offerPrice, String pinCode, Integer insuranceVariantId) {
        return service.fetchEmiBreakup(
                productId, offerPrice, pinCode, insuranceVariantId);
    }
}
