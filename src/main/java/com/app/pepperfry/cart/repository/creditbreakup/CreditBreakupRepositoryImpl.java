/*
 * Implements the credit breakup repository over the wallet service given at construction. It
 * forwards each request without changing it.
 */
package com.app.pepperfry.cart.repository.creditbreakup;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.cart.models.creditbreakup.CreditBreakupResponse;
import com.app.pepperfry.cart.services.WalletService;
import com.app.pepperfry.kbase.networking.RemoteResponse;

import io.reactivex.Single;

import java.util.HashMap;

public final class CreditBreakupRepositoryImpl implements CreditBreakupRepository {

    public final WalletService service;

    public CreditBreakupRepositoryImpl(final WalletService serviceImpl) {
        b.m(serviceImpl, "service");
        service = serviceImpl;
    }

    @Override
    public Single<RemoteResponse<CreditBreakupResponse>> fetchCreditBreakup(final HashMap<String, String> headersPayload) {
        // The breakup comes from the wallet service's debit buckets call, and the caller's header
        // map is passed on as is, so its entries decide what is sent.
        return service.getDebitBuckets(headersPayload);
    }
}
