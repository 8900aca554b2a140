package net.calnero.paytm.nativesdk.app;

import net.calnero.paytm.nativesdk.transcation.model.TransactionInfo;

/** Stand-in for the Paytm-like native SDK's merchant callback (the SDK is not served here). */
public interface PaytmSDKCallbackListener {
    void onTransactionResponse(TransactionInfo transactionInfo);
    void networkError();
    void onBackPressedCancelTransaction();
    void onGenericError(int errorCode, String errorMessage);
}
