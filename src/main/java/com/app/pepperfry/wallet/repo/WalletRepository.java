/*
 * Declares how wallet data is loaded: each method returns an RxJava Single carrying a
 * RemoteResponse, either the wallet summary or a transaction list read from a given URL.
 */
package com.app.pepperfry.wallet.repo;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.wallet.model.RecentTransactionModel;
import com.app.pepperfry.wallet.model.WalletMainModel;

import io.reactivex.Single;

public interface WalletRepository {

    Single<RemoteResponse<WalletMainModel>> fetchWallet(boolean fetchFromServer);

    Single<RemoteResponse<RecentTransactionModel>> fetchWalletDetails(String url);
}
