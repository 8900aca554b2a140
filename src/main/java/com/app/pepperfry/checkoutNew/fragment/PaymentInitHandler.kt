/*
 * Turns each non-null sdkStatus event, a success flag paired with a PaymentMode, into the next
 * payment step for the option from getPaymentTool(). On success with PAYTM it builds a PaytmSDK
 * from the order payment response and branches on the option type to open the wallet, look up card
 * BIN details, or start a UPI or net-banking transaction. PAYU fills in models, and other modes
 * may post a deferred cart action. A false flag opens a web view with the gateway HTML. Paths that
 * cannot continue call hideLoader2, and sdkStatus is then reset to null.
 */
package com.app.pepperfry.checkoutNew.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.app.pepperfry.R
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartDeferredAction
import com.app.pepperfry.checkoutNew.PaymentMode
import com.app.pepperfry.checkoutNew.PaymentOptionType
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.calnero.paytm.nativesdk.BasePaytmSDK
import net.calnero.paytm.nativesdk.PaytmSDK
import net.calnero.paytm.nativesdk.Utils.Server
import net.calnero.paytm.nativesdk.dataSource.PaymentsDataImpl
import net.calnero.paytm.nativesdk.dataSource.models.NetBankingRequestModel
import net.calnero.paytm.nativesdk.dataSource.models.UpiIntentRequestModel

internal class PaymentInitHandler(private val fragment: CheckoutPaymentFragment) :
    (Pair<Boolean?, PaymentMode?>?) -> Unit {
    /**
     * A null event (the reset below) is skipped.
     */
    override fun invoke(event: Pair<Boolean?, PaymentMode?>?) {
        event?.let {
            val isSuccess = it.first
            val paymentMode = it.second
            val option = fragment.getPaymentTool()
            // isSuccess is nullable, so a null flag falls into the empty else branch and only the
            // reset at the end runs.
            when (isSuccess) {
                true -> {
                    when (paymentMode) {
                        PaymentMode.PAYTM -> {
                            if (option == null) {
                                fragment.hideLoader2()
                                // return@let leaves only the let block, so the sdkStatus reset
                                // after it still runs; the same holds for every return@let below.
                                return@let
                            }
                            val response =
                                fragment.viewModel.orderPaymentResponse.value
                            val content = response?.gatewayRequest?.content
                            // A missing content or amount yields null, which the elvis turns into
                            // 0.0; an unparsable amount string such as "12,50" throws, is recorded
                            // to Crashlytics and also becomes 0.0.
                            val amount = try {
                                content?.amount?.toDouble()
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                0.0
                            } ?: 0.0

                            // The fragment itself is passed as the builder's last argument, and
                            // the order id comes from the view model rather than from the
                            // response.
                            val builder = PaytmSDK.Builder(
                                fragment.requireContext(),
                                content?.merchant_id,
                                fragment.viewModel.orderId,
                                content?.txnToken,
                                amount,
                                fragment
                            )
                            builder.setMerchantCallbackUrl(content?.callBackUrl)
                            // Environment names are fixed at build time
                            if ("live" == "live" || "pfstat" == "live") {
                                BasePaytmSDK.setServer(Server.PRODUCTION)
                            } else {
                                BasePaytmSDK.setServer(Server.STAGING)
                            }

                            // If build() throws, paytmSDK stays null and the exception is logged
                            // with the response text as a custom key; the wallet, UPI intent and
                            // net-banking paths cope through a null check or a ?. call whose run
                            // fallback hides the loader.
                            var paytmSDK: PaytmSDK? = null
                            try {
                                paytmSDK = builder.build()
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance()
                                    .setCustomKey("Api Response", response.toString())
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                            // typeName is parsed with valueOf; an unknown or null name gives null
                            // and lands in the final else, which only hides the loader.
                            when (option.typeName?.let { s ->
                                try {
                                    PaymentOptionType.valueOf(s)
                                } catch (_: Exception) {
                                    null
                                }
                            }) {
                                PaymentOptionType.WALLET -> {
                                    // With a null SDK the loader is hidden here and the ?. call
                                    // below does nothing; any exception thrown while opening the
                                    // wallet also just hides the loader.
                                    if (paytmSDK == null) {
                                        fragment.hideLoader2()
                                    }
                                    try {
                                        paytmSDK?.openPaytmAppForAddMoneyToWallet(
                                            fragment.requireActivity()
                                        )
                                    } catch (e: Exception) {
                                        fragment.hideLoader2()
                                    }
                                }

                                PaymentOptionType.CREDIT_CARD, PaymentOptionType.DEBIT_CARD -> {
                                    val cardNumber =
                                        option.cardDetails?.cardNumber ?: run {
                                            fragment.hideLoader2()
                                            return@let
                                        }

                                    // The BIN is the first six characters, e.g. "4111111111111111"
                                    // gives "411111"; a number shorter than six gives an empty
                                    // BIN, which skips the lookup and hides the loader.
                                    val binNumber =
                                        if (cardNumber.length >= 6) cardNumber.substring(0, 6) else ""

                                    if (binNumber.isNotEmptyString() && response != null) {
                                        val fetchBinData = response.gatewayRequest.content
                                        try {
                                            // The lookup answers through PaytmCallback, which
                                            // receives the SDK, possibly null, and the option;
                                            // only a synchronous throw is handled here, with a
                                            // crash log and a generic error toast.
                                            PaymentsDataImpl.fetchBinDetails(
                                                binNumber,
                                                fetchBinData.txnToken,
                                                "TXN_TOKEN",
                                                fetchBinData.merchant_id,
                                                response.orderId,
                                                PaytmCallback(fragment, paytmSDK, option)
                                            )
                                        } catch (e: Exception) {
                                            fragment.hideLoader2()
                                            FirebaseCrashlytics.getInstance().recordException(e)
                                            fragment.showToastByRes(R.string.something_went_wrong)
                                        }
                                    } else {
                                        fragment.hideLoader2()
                                    }
                                }

                                PaymentOptionType.UPI -> {
                                    // The branches are tried in order, so saved paymentOptions win
                                    // over a chosen UPI app, which wins over a default sub-option;
                                    // only the first match is used.
                                    when {
                                        option.paymentOptions != null -> {
                                            val res = option.paymentOptions
                                            // Only a status of 1 together with a non-empty token
                                            // starts the transaction; any other status or a blank
                                            // token shows payment_failed.
                                            if (res?.status == 1) {
                                                if (res.token?.isNotEmptyString() == true) {
                                                    fragment.startPaytmTransaction(
                                                        paytmSDK,
                                                        res.token
                                                    )
                                                } else {
                                                    fragment.hideLoader2()
                                                    fragment.showToastByRes(R.string.payment_failed)
                                                }
                                            } else {
                                                fragment.hideLoader2()
                                                fragment.showToastByRes(R.string.payment_failed)
                                            }
                                        }

                                        option.selectedUpiOption != null -> {
                                            val upiOptions = option.selectedUpiOption
                                            // The intent request needs a non-empty app name and
                                            // targets that app through its resolveInfo activity
                                            // info.
                                            if (upiOptions != null && upiOptions.appName.isNotEmptyString()) {
                                                val upiRequestModel =
                                                    UpiIntentRequestModel(
                                                        "NONE",
                                                        upiOptions.appName,
                                                        upiOptions.resolveInfo.activityInfo
                                                    )
                                                // When paytmSDK is null the ?. yields null and the
                                                // run block hides the loader.
                                                paytmSDK?.startTransaction(
                                                    fragment.requireActivity(),
                                                    upiRequestModel
                                                ) ?: run {
                                                    fragment.hideLoader2()
                                                }
                                            } else {
                                                fragment.hideLoader2()
                                                fragment.showToastByRes(R.string.payment_failed)
                                            }
                                        }

                                        // singleOrNull requires exactly one default sub-option;
                                        // none or several defaults fall through to the else
                                        // branch, and the chosen sub-option's paytmCode is passed
                                        // to startPaytmTransaction.
                                        option.subOptions?.singleOrNull { it.isDefault } != null -> {
                                            fragment.startPaytmTransaction(
                                                paytmSDK,
                                                option.subOptions?.singleOrNull { it.isDefault }?.paytmCode
                                            )
                                        }

                                        else -> {
                                            fragment.hideLoader2()
                                            fragment.showToastByRes(R.string.payment_failed)
                                        }
                                    }
                                }

                                PaymentOptionType.NET_BANKING -> {
                                    // Nested options are read through nestedOption and flat ones
                                    // directly; in both, the single default entry's first child is
                                    // the bank, and getOrNull(0) gives null rather than throwing
                                    // when there are no children.
                                    val defaultBank = if (option.isNested) {
                                        option.nestedOption?.options?.singleOrNull { it.isDefault }?.children?.getOrNull(
                                            0
                                        )
                                    } else {
                                        option.options?.singleOrNull { it.isDefault }?.children?.getOrNull(
                                            0
                                        )
                                    }

                                    // A null bank, a null code or an empty code all end with the
                                    // loader hidden instead of a transaction.
                                    defaultBank?.bankCode?.let { code ->
                                        if (code.isNotEmptyString()) {
                                            val netBankingRequestModel =
                                                NetBankingRequestModel("NONE", code)
                                            paytmSDK?.startTransaction(
                                                fragment.requireActivity(),
                                                netBankingRequestModel
                                            ) ?: run {
                                                fragment.hideLoader2()
                                            }
                                        } else {
                                            fragment.hideLoader2()
                                        }
                                    } ?: run {
                                        fragment.hideLoader2()
                                    }
                                }

                                else -> fragment.hideLoader2()
                            }
                        }

                        PaymentMode.PAYU -> {
                            if (option == null) {
                                fragment.hideLoader2()
                            } else {
                                // Without a selected option there is nothing to fill in, so only
                                // the loader is hidden.
                                fragment.fillInPayuModels(option)
                            }
                        }

                        else -> {
                            // Any other mode, including a null one, continues only for a gift-card
                            // option, a payable checkout, or a nonzero payable amount with a total
                            // of 0f and no option selected; e.g. totalAmount 0f, payableAmount 500
                            // and no tool pass the last test.
                            val checkoutValue = fragment.viewModel.checkoutDetails.value
                            val paymentOptionType =
                                option?.typeName?.let { s ->
                                    try {
                                        PaymentOptionType.valueOf(s)
                                    } catch (_: Exception) {
                                        null
                                    }
                                }
                            if (paymentOptionType == PaymentOptionType.GIFT_CARD || checkoutValue?.isPayable == true || (checkoutValue?.payableAmount != 0L && checkoutValue?.totalAmount == 0f && fragment.getPaymentTool() == null)) {
                                // CartDeferredAction is posted to the main looper to run 100
                                // milliseconds later rather than inline.
                                Handler(Looper.getMainLooper()).postDelayed(
                                    CartDeferredAction(
                                        fragment,
                                        1
                                    ), 100
                                )
                            } else {
                                fragment.hideLoader2()
                                fragment.showToastByRes(R.string.something_went_wrong)
                            }
                        }
                    }
                }

                false -> {
                    // A false flag expects gateway HTML, which is passed to
                    // CheckoutPaymentWebViewFragment under the "data" argument key with
                    // CardOtpCallback attached; without HTML nothing opens and the loader is left
                    // as it is.
                    val response = fragment.viewModel.orderPaymentResponse.value
                    response?.gatewayRequest?.content?.html?.let {
                        val checkoutHtmlFragment =
                            CheckoutPaymentWebViewFragment()
                        val bundle =
                            Bundle().apply {
                                putString("data", it)
                            }
                        checkoutHtmlFragment.arguments = bundle
                        checkoutHtmlFragment.callback =
                            CardOtpCallback(fragment)
                        Navigator2.instance.addFragment(checkoutHtmlFragment)
                    }
                }

                else -> {}
            }
        }
        // The event is cleared after it is handled, so the same value is not handled twice when
        // observed again. Clearing on the null it posts itself would notify this observer forever.
        if (event != null) fragment.viewModel.sdkStatus.value = null
    }
}
