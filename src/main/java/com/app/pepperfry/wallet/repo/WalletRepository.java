package com.app.pepperfry.wallet.repo;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.wallet.model.RecentTransactionModel;
import com.app.pepperfry.wallet.model.WalletMainModel;

import io.reactivex.k;

public interface WalletRepository {

    /**
     * Wallet summary; fetchFromServer reaches the service as the integer 1 or 0.
     */
    k<RemoteResponse<WalletMainModel>> fetchWallet(boolean fetchFromServer);

    k<RemoteResponse<RecentTransactionModel>> fetchWalletDetails(String url);
}
