/*
 * Backs the wallet repository with the injected WalletApi, passing each call straight through and
 * returning the service's Single unchanged. The service is checked and stored once in the
 * constructor and is the class's only state.
 */
package com.app.pepperfry.wallet.repo;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.wallet.model.RecentTransactionModel;
import com.app.pepperfry.wallet.model.WalletMainModel;

import io.reactivex.Single;

public final class WalletRepositoryImpl implements WalletRepository {

    public final WalletApi service;

    public WalletRepositoryImpl(WalletApi service) {
        b.m(service, "service");
        this.service = service;
    }

    @Override
    public final Single<RemoteResponse<WalletMainModel>> fetchWallet(boolean fetchFromServer) {
        // The boolean is sent as an int flag: true becomes 1 and false becomes 0.
        return service.getWalletSummary(fetchFromServer ? 1 : 0);
    }

    @Override
    public final Single<RemoteResponse<RecentTransactionModel>> fetchWalletDetails(String url) {
        b.m(url, "url");
        return service.fetchUrl(url);
    }
}
