/*
 * Base fragment for checkout payment screens. It starts PayU and Paytm transactions and decides
 * where each outcome goes. For PayU, the gateway request in the view model's paymentResult is
 * copied into PayU models and handed to a background task; for Paytm, a token becomes a UPI
 * collect request. Paytm callbacks then do one of three things: leave the screen as it is, forward
 * to onPaymentResult after a short delay, or hide the loader and pop the back stack. For UPI
 * payments, openOrderStatus fetches the order status, after which OrderStatusLoader asks for a
 * payment retry and PaymentRetryAction shows the failure screen. onDestroy resets the shared
 * payment state.
 */
package com.app.pepperfry.checkoutNew.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.R
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.ViewModelErrorConsumer
import com.app.pepperfry.categories.ActivityResultListener
import com.app.pepperfry.checkout.fragment.PaymentsActivity
import com.app.pepperfry.checkoutNew.CheckoutPaymentViewModel
import com.app.pepperfry.checkoutNew.CheckoutServiceHolder
import com.app.pepperfry.checkoutNew.CheckoutViewModelFactory
import com.app.pepperfry.checkoutNew.LiveDataResultConsumer
import com.app.pepperfry.checkoutNew.model.PaymentOption2
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.StringUtils
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.util.PfStore
import com.bugsnag.android.Bugsnag
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.payu.india.Model.c
import com.payu.india.Model.e
import com.payu.india.Model.f
import com.payu.india.Model.h
import io.reactivex.internal.observers.ConsumerSingleObserver
import net.calnero.paytm.nativesdk.BasePaytmSDK
import net.calnero.paytm.nativesdk.PaytmSDK
import net.calnero.paytm.nativesdk.app.PaytmSDKCallbackListener
import net.calnero.paytm.nativesdk.dataSource.models.UpiCollectRequestModel
import net.calnero.paytm.nativesdk.transcation.model.TransactionInfo
import org.json.JSONObject

/**
 * Paytm reports network errors, back-press cancels, generic errors and transaction responses
 * through PaytmSDKCallbackListener. Each of these callbacks that ends in navigateBackDelayed calls
 * hideLoader2 first.
 */
abstract class CheckoutBaseFragment : BaseFragment(), PaytmSDKCallbackListener {
    /**
     * Resolved lazily on first access and cast to CheckoutPaymentViewModel; the cast throws if
     * getViewModel returns any other type.
     */
    val viewModel by lazy { getViewModel() as CheckoutPaymentViewModel }
    /** The payment view model under the name the Java helpers call. */
    fun getCheckoutViewModel(): CheckoutPaymentViewModel = viewModel
    override val viewModelClass: Class<CheckoutPaymentViewModel> = CheckoutPaymentViewModel::class.java
    @JvmField val prefs = PfStore.getInstance()
    /** The current checkout (cart, address, delivery) the view model keeps for the payment page. */
    val sessionData get() = viewModel.sessionData

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun createViewModelFactory() = CheckoutServiceHolder.repository

    /**
     * If the fragment is not added, nothing happens. If it is added but has no activity, the
     * loader is hidden and no screen opens. Otherwise PaymentsActivity starts through
     * paymentLauncher with payuConfig as an extra, and its result comes back to the
     * ActivityResultListener.
     */
    fun openPayuActivity(s: String, payuConfig: f?) {
        if (isAdded) {
            activity?.let {
                paymentLauncher.launch(
                    Intent(it, PaymentsActivity::class.java).apply {
                        putExtra("PAYU_TITLE", "")
                        putExtra("payuConfig", payuConfig)
                    })
            } ?: kotlin.run {
                hideLoader2()
            }
        }
    }

    /**
     * This is a property initialiser, so the launcher is registered while the fragment is being
     * constructed. The Activity Result API needs registration to happen before the fragment is
     * created.
     */
    private val paymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultListener(this, 3) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
    )

    /**
     * Returns null in this base class, so PaymentRetryAction shows an empty payment method unless
     * a subclass overrides it.
     */
    open fun getPaymentTool(): PaymentOption2? {
        return null
    }

    /**
     * Starts a Paytm UPI collect transaction with the token. If the token fails isNotEmptyString,
     * or sdk is null, the payment-failed toast is shown and the loader hidden instead.
     */
    fun startPaytmTransaction(sdk: PaytmSDK?, token: String?) {
        if (token.isNotEmptyString()) {
            val requestModel: UpiCollectRequestModel = UpiCollectRequestModel(
                "NONE", token.orEmpty(), false
            )
            // requireActivity throws if the fragment is no longer attached when the transaction
            // starts.
            sdk?.startTransaction(requireActivity(), requestModel) ?: kotlin.run {
                showToastByRes(R.string.payment_failed)
                hideLoader2()
            }
        } else {
            showToastByRes(R.string.payment_failed)
            hideLoader2()
        }
    }

    /**
     * Copies the content of paymentResult's gateway request into PayU models and makes the details
     * request; if that succeeds, it starts a task with the models, the selected tool and this
     * fragment. If paymentResult, its gatewayRequest or its content is null, nothing runs and the
     * loader stays visible.
     */
    fun fillInPayuModels(selectedPaymentTool: PaymentOption2) {
        val paymentResult = viewModel.paymentResult.value
        val paymentData = paymentResult?.gatewayRequest
        val paymentContent = paymentData?.content
        val payuConfig = e()
        val postData = f()
        paymentContent?.let {
            payuConfig.g = paymentContent.hash
            payuConfig.i0 = paymentContent.bankCode
            payuConfig.q = paymentContent.phone
            payuConfig.j0 = paymentContent.pg
            payuConfig.a = paymentContent.key
            payuConfig.c = paymentContent.amount
            payuConfig.d = paymentContent.productInfo
            payuConfig.n = paymentContent.firstName
            payuConfig.m = paymentContent.email
            payuConfig.b = paymentContent.txnId
            payuConfig.e = paymentContent.surl
            payuConfig.f = paymentContent.furl
            payuConfig.h = ""
            payuConfig.i = ""
            payuConfig.j = ""
            payuConfig.k = ""
            payuConfig.l = ""
            payuConfig.o = null
            payuConfig.p = paymentContent.offerKey
            postData.b =
                if ("live" == "live" || "pfstat" == "live") 0 else 2
            val postParams = h()
            postParams.a = paymentContent.paymentHash
            postParams.J = paymentContent.merchantIbiboCodesHash
            postParams.K = paymentContent.vasForMobileSdkHash
            postParams.L = paymentContent.paymentRelatedDetailsHash
            postParams.I = paymentContent.deleteUserCardHash
            postParams.F = paymentContent.userCardsHash
            postParams.H = paymentContent.editUserCardHash
            postParams.G = paymentContent.saveUserCardHash
            // These two hashes are copied only when non-empty; otherwise postParams.m and
            // postParams.E keep whatever h() sets them to.
            if (StringUtils.isNotEmpty(paymentContent.checkOfferStatusHash)) postParams.m =
                paymentContent.checkOfferStatusHash
            if (StringUtils.isNotEmpty(paymentContent.checkIsDomesticHash)) postParams.E =
                paymentContent.checkIsDomesticHash

            val cd = c()
            cd.b = payuConfig.a
            cd.a = "payment_related_details_for_mobile_sdk"
            // payuConfig.o was set to null above, so cd.d always ends up as "default" here.
            cd.d =
                (if (payuConfig != null) payuConfig.o else null) ?: "default"
            cd.c = postParams.L
            // q() runs on the calling thread. A returned c of 0 counts as success and its b is
            // copied into postData.a; any other c hides the loader and shows the payment-failed
            // toast.
            val vasForMobileSDK = com.payu.india.PostParams.a_2(cd).q()

            if (vasForMobileSDK.c == 0) {
                postData.a = vasForMobileSDK.b
                val getAllPaymentOptionsTask = com.payu.india.Tasks.a_2(
                    PaymentRequestBundle(
                        payuConfig,
                        postParams,
                        selectedPaymentTool,
                        postData,
                        this
                    )
                )
                // If the task fails to start, the exception is recorded in Crashlytics and the
                // user gets the payment-failed toast rather than the exception propagating.
                try {
                    getAllPaymentOptionsTask.execute(postData)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    hideLoader2()
                    "fillInPayuModels: payment failed: ${vasForMobileSDK.b}"
                    showToastByRes(R.string.payment_failed)
                }

            } else {
                hideLoader2()
                "fillInPayuModels: payment failed: ${vasForMobileSDK.b}"
                showToastByRes(R.string.payment_failed)
            }

        }
    }

    /**
     * Keys and values are untyped. The map is emptied by clearCache2 whenever the view is
     * destroyed, so entries never outlive one view.
     */
    var pendingRequests = linkedMapOf<Any, Any>()
    override fun clearCache2() {
        pendingRequests.clear()
    }

    /**
     * UPI payments never navigate from here; the UPI branch returns, and the order status plus a
     * retry offer are loaded through observers. Other payments replace the current fragment with
     * OrderStatusFragment2 and pass true as the second argument.
     */
    fun openOrderStatus(
        orderId: String?,
        isUpiPayment: Boolean,
        isCancelCheckoutRequest: Boolean = false,
        upiPaymentResponse: String? = null
    ) {

        if (isUpiPayment) {
            hideLoader2()
            // viewModel.couponCode serves as the pending order id. If it is null, the UPI branch
            // returns with only the loader hidden.
            val pendingOrderId = viewModel.couponCode
            if (pendingOrderId != null) {
                // Load the order status, then offer a payment retry
                val orderStatusLiveData = MutableLiveData<OrderStatusResponse>()
                // An empty id skips the request, but observeResult below is still registered on a
                // LiveData that nothing posts to.
                if (pendingOrderId.isNotEmptyString()) {
                    androidx.appcompat.widget.j.showLoading(viewModel.loadingSource)
                    val orderStatusRequest = viewModel.checkoutRepository.getOrderStatus(pendingOrderId)
                        .subscribeOn(viewModel.schedulerProvider.io())
                    val scheduledRequest = androidx.room.h.observeOnMain(viewModel.schedulerProvider, orderStatusRequest)
                    val onSuccess = LiveDataResultConsumer(orderStatusLiveData, viewModel, 0)
                    val onError = ViewModelErrorConsumer(viewModel, 2)
                    val observer = ConsumerSingleObserver(onSuccess, onError)
                    scheduledRequest.subscribe(observer)
                    // Adding the observer to compositeDisposable lets the view model dispose of
                    // the in-flight request along with its other subscriptions.
                    viewModel.compositeDisposable.add(observer)
                }
                observeResult(orderStatusLiveData, OrderStatusLoader(this, pendingOrderId))
            }
            return
        }

        // Only a cancel request that carries a UPI response forwards it, with is_upi_payment true.
        // Every other case sends is_upi_payment false and an empty response, even when
        // isCancelCheckoutRequest is true.
        if (isCancelCheckoutRequest && upiPaymentResponse != null) {
            val bundle = Bundle().apply {
                putString("order_id", orderId)
                putBoolean("is_cancel_order", isCancelCheckoutRequest)
                putBoolean("is_upi_payment", true)
                putString("upi_payment_response", upiPaymentResponse)
            }
            Navigator2.instance.replaceFragment(
                OrderStatusFragment2().apply {
                    arguments = bundle
                }, true
            )

        } else {

            val bundle = Bundle().apply {
                putString("order_id", orderId)
                putBoolean("is_cancel_order", isCancelCheckoutRequest)
                putBoolean("is_upi_payment", false)
                putString("upi_payment_response", "")
            }
            Navigator2.instance.replaceFragment(
                OrderStatusFragment2().apply {
                    arguments = bundle
                }, true
            )
        }
    }

    /**
     * Implemented only as viewModel.clearError(); every hide-loader step in this file goes through
     * this method.
     */
    fun hideLoader2() {
        viewModel.clearError()
    }

    /** Juspay's SDK is not part of this build, so there is nothing to prepare before the options load. */
    fun initJuspay() = Unit

    /** Hands the placed order's id to the host activity (its intent extra "order_id"). */
    fun notifyActivityForQuickJavaScript(orderId: String?) {
        // The id is written into the activity's own intent, so later readers of getIntent see it.
        // With no activity or no intent this does nothing.
        activity?.intent?.putExtra("order_id", orderId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so pending requests are dropped every time the view is torn down, even
        // if the fragment instance stays on the back stack.
        clearCache2()
    }

    override fun networkError() {
        hideLoader2()
        Log.d("CheckoutBaseFragment", "networkError: ")
        showToast(getString(R.string.no_network))
        navigateBackDelayed()
    }

    override fun onBackPressedCancelTransaction() {
        hideLoader2()
        Log.d("CheckoutBaseFragment", "onBackPressedCancelTransaction: ")
        navigateBackDelayed()
    }

    /**
     * Clears the same four view-model fields and the Paytm SDK data that PaymentRetryAction
     * clears, so a later screen using this view model does not see the previous transaction.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.paymentResult.value = null
        viewModel.couponCode = null
        viewModel.selectedUpiOption = null
        viewModel.sdkStatus.value = null
        BasePaytmSDK.clearPaytmSDKData()
    }

    override fun onGenericError(errorCode: Int, errorMessage: String?) {
        hideLoader2()
        Log.d("CheckoutBaseFragment", "onGenericError: $errorCode $errorMessage")
        showToast(getString(R.string.something_went_wrong))
        navigateBackDelayed()
    }

    /**
     * Reads txnInfo as JSON into a "result" object and derives two flags from it. Those flags
     * decide among doing nothing, reporting a result, and failing back.
     */
    override fun onTransactionResponse(transactionInfo: TransactionInfo?) {
        var isRetriableError = false
        var transactionStatusWrongRequest = false
        if (transactionInfo != null) {
            Bugsnag.addMetadata("ApiData", "PaytmTrxnResponse", transactionInfo)
            Log.e("CheckoutBaseFragment", transactionInfo.toString())
            if (transactionInfo.txnInfo != null) {
                val jsonTransactionResponse = JSONObject()
                try {
                    val extraInputData =
                        JSONObject(transactionInfo.txnInfo.toString())

                    // If the parsed object has a nameValuePairs key, that inner object becomes
                    // result; otherwise the whole parsed object does.
                    if (extraInputData.has("nameValuePairs")) {
                        jsonTransactionResponse.put(
                            "result",
                            extraInputData.getJSONObject("nameValuePairs")
                        )
                    } else {
                        jsonTransactionResponse.put("result", extraInputData)
                    }
                    "jsonTransactionResponse final : $jsonTransactionResponse"

                    // Example: {"RETRY":true} gives true; a missing RETRY key, or a value that
                    // optBoolean cannot read as true, gives false.
                    isRetriableError =
                        jsonTransactionResponse.has("result") && jsonTransactionResponse.getJSONObject(
                            "result"
                        ).has(
                            "RETRY"
                        ) && jsonTransactionResponse.getJSONObject("result").optBoolean(
                            "RETRY",
                            false
                        )

                    // Example: {"TXNID":"T1","STATUS":"TXN_SUCCESS"} gives true; an empty TXNID,
                    // an empty STATUS or STATUS "TXN_FAILURE" gives false.
                    transactionStatusWrongRequest =
                        jsonTransactionResponse.has("result") && jsonTransactionResponse.getJSONObject(
                            "result"
                        ).has("TXNID") && StringUtils.isNotEmpty(
                            jsonTransactionResponse.getJSONObject("result")
                                .optString("TXNID")
                        ) && StringUtils.isNotEmpty(
                            jsonTransactionResponse.getJSONObject("result")
                                .optString("STATUS")
                        ) && jsonTransactionResponse.getJSONObject("result")
                            .optString(
                                "STATUS"
                            ) != "TXN_FAILURE"
                } catch (e: Exception) {
                    // A parse failure leaves both flags false, so the response falls to the
                    // failure branch below.
                    Bugsnag.notify(e)
                }
            }
        }

        // A retriable response leaves both the loader and the back stack untouched.
        if (isRetriableError) {
            //DO NOTHING
        } else if (transactionStatusWrongRequest) {
            // After 150 ms on the main thread, onPaymentResult receives an empty string. A null
            // transactionInfo or txnInfo never reaches this branch; it goes to the final one.
            Handler(Looper.getMainLooper()).postDelayed({
                onPaymentResult("", false)
            }, 150)
        } else {
            hideLoader2()
            Bugsnag.notify(Exception("Failing transaction due to response error"))
            navigateBackDelayed()
        }
    }

    /**
     * Pops after 200 ms on the main looper. If fragmentManager is null by then, nothing is popped.
     */
    fun navigateBackDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({
            fragmentManager?.popBackStack()
        }, 200)
    }

    /**
     * Empty by default. The calls shown here pass either "" (Paytm success branch) or null
     * (PaymentRetryAction), and isFinal is false in both.
     */
    open fun onPaymentResult(result: String?, isFinal: Boolean) {
    }
}
