/*
 * Fills the bodies of the place-order call. buildRequest makes a request with one payment line and
 * the client info. The other helpers add a wallet line or the gift-card flag to a request that has
 * already been built.
 */
package com.app.pepperfry.checkoutNew.model

import android.content.Context
import android.provider.Settings

/** Builds the place-order request for each way of paying. */
class CheckoutRequestFactory {
    companion object {
        /** One payment line for [paymentId]; [withAmount] false means the order is already paid. */
        fun buildRequest(paymentId: Int?, withAmount: Boolean, context: Context?): CheckoutRequest {
            val request = CheckoutRequest(null, 0)
            request.payments.add(PaymentItem(paymentId, null, if (withAmount) null else "paid", 0))
            addClientInfo(request, context)
            return request
        }

        fun addClientInfo(request: CheckoutRequest, context: Context?) {
            request.deviceType = "android"
            if (context != null) {
                // runCatching turns a failed package lookup into a null appVersion. With no
                // context, both appVersion and deviceId stay unset.
                request.appVersion = runCatching {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                }.getOrNull()
                request.deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
        }

        fun addWalletPayment(request: CheckoutRequest, walletId: Long?, amount: Float) {
            // A null walletId gives a null id. The amount is sent as Float text, so 250f becomes
            // "250.0".
            request.payments.add(PaymentItem(walletId?.toInt(), amount.toString(), "wallet", 0))
        }

        fun applyGiftCard(request: CheckoutRequest) {
            request.applyGiftCard = true
        }
    }
}
