package net.calnero.paytm.nativesdk.dataSource.models

import androidx.annotation.Keep

@Keep
interface UPICollectInterceptor {
    /**
     * reason: to intercept the transaction processed response for a collect transaction.
     * param : response is the transaction response of the collect transaction.
     * */
    fun onTransactionProcessed(response: String)
}
