/*
 * Hosts an HTML payment page in a WebView and reports the outcome through PaymentCallback.
 * onCreate reads the HTML from the "data" argument, and onViewCreated configures the WebView,
 * clears its cookies and loads the page. After each page load, PaymentWebViewClient checks the
 * cookies: one containing order_id counts as success, so loading stops, onConfirm fires and the
 * fragment navigates back. The toolbar action and back presses open a confirmation dialog, whose
 * onCancel reports cancellation and navigates back.
 */
package com.app.pepperfry.checkoutNew.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.util.BackPressHandler
import com.app.pepperfry.user.account.presenter.DialogCallback
import com.app.pepperfry.user.account.ui.CustomDialog
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class CheckoutPaymentWebViewFragment(): CheckoutBaseFragment(), BackPressHandler {
    private var htmlData :String ?= null
    /**
     * Set by the caller; when it is null, outcomes are not reported, but navigateBack still runs.
     */
    var callback: PaymentCallback? = null

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Shows a page's JavaScript message with OK and Cancel buttons, and each button's listener
         * wraps the same JsResult.
         */
        @JvmStatic fun showJsAlert(fragment:CheckoutPaymentWebViewFragment,message: String?, result: JsResult) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(fragment.activity)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(
                    android.R.string.ok,
                    JsConfirmListener(result)
                )
                .setNegativeButton(
                    android.R.string.cancel,
                    JsCancelListener(result)
                )
            // Not cancelable, so the dialog closes only through one of the two buttons, whose
            // listeners hold the JsResult.
            builder.setCancelable(false)
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }
    fun showCancelDialog() {
        val dialog = CustomDialog.newInstance(getString(R.string.cancel_transaction_description), false,false, getString(
            R.string.option_yes),
            getString(R.string.option_no))
        // onConfirm does nothing and leaves the payment page open; only onCancel informs the
        // callback and leaves the screen.
        dialog.presenter = object: DialogCallback {
            override fun onConfirm() {
            }

            override fun onCancel() {
                callback?.onCancel()
                navigateBack()
            }
        }
        dialog.show(childFragmentManager, dialog.tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            htmlData = it.getString("data")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = requireView().findViewById(ViewIds.toolbar)
        setupToolbar(toolbar, getString(R.string.back_to_pepperfry), intArrayOf()){
            showCancelDialog()
        }
        val webview = requireView().findViewById<WebView>(ViewIds.paymentWebView)
        webview.webViewClient = PaymentWebViewClient()

        webview.webChromeClient = PaymentWebChromeClient(this)
        webview.settings.builtInZoomControls = true
        webview.settings.displayZoomControls = false
        webview.getSettings().setSupportZoom(true)
        webview.getSettings().setJavaScriptEnabled(true)
        // Scale 0 leaves the initial zoom to WebView, which with overview mode and a wide viewport
        // fits the page to the screen width.
        webview.setInitialScale(0)
        webview.getSettings().loadWithOverviewMode = true
        webview.getSettings().useWideViewPort = true
        webview.getSettings().cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webview.getSettings().domStorageEnabled = true
        webview.clearHistory()
        webview.clearCache(true)
        webview.requestFocusFromTouch()
        webview.clearFormData()
        webview.getSettings().saveFormData = true
        val cookieManager = CookieManager.getInstance()
        // Cookies are wiped before loading because onPageFinished treats any cookie for the loaded
        // URL that contains order_id as a completed payment.
        cookieManager.removeAllCookies(null)
        cookieManager.setAcceptCookie(true)
        htmlData?.let {
            webview.loadData(it, "text/html", "utf-8")
        }
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Focus is taken so that this view receives key events for BackKeyListener.
        view.setOnKeyListener(BackKeyListener(this))
    }

    internal inner class PaymentWebViewClient : WebViewClient() {
        @SuppressLint("SetJavaScriptEnabled")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // For Redirection to happen in the same WebView, return false otherwise true
            if (url.endsWith(".pdf")) {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            } else {
                val webSetting = view.settings
                webSetting.javaScriptEnabled = true
                webSetting.builtInZoomControls = true
                view.requestFocusFromTouch()
                view.loadUrl(url)
            }
            // Returning true stops WebView from loading the URL itself; non-PDF links still open
            // in this view through the loadUrl call above.
            return true
        }

        // When finish loading page
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // getCookie gives null when no cookie is set for the URL, and in that case the method
            // only hides the loader.
            val cookies = CookieManager.getInstance().getCookie(url)
            if (cookies != null) {
                try {
                    val decoded: String? = URLDecoder.decode(cookies, "UTF-8")
                    if (decoded == null) {
                        view.stopLoading()
                        return
                    }
                    // Example: "a=1; order_id=55" splits into ["a", "1; order_id", "55"], and the
                    // loop stops at index 1. orderId then holds "1; order_id" rather than the
                    // number, and only whether it contains order_id is used.
                    val words = decoded.split("=".toRegex()).toTypedArray()
                    var orderId=""
                    var i=0
                    while(i<words.size) {
                        orderId = words[i]
                        if(orderId.contains("order_id")){
                            break
                        }
                        orderId=""
                        i++
                    }
                    // isAdded keeps the callback and navigation from running once the fragment is
                    // no longer attached to its activity.
                    if(isAdded && orderId.contains("order_id")) {
                        view.stopLoading()
                        callback?.onConfirm()
                        navigateBack()
                    }
                } catch (e: UnsupportedEncodingException) {
                    // Stops loading and returns before hideLoader2 is reached, as the null-decode
                    // branch above also does.
                    view.stopLoading()
                    return
                }
            }
            // Runs after every finished page that did not take an early return, including a
            // successful one.
            hideLoader2()
        }
    }

    override fun getLayoutRes() = R.layout.fragment_checkout_payment_webview

    /**
     * Returning true consumes the back press, so the cancel dialog is shown instead of leaving the
     * payment page.
     */
    override fun onBackPressed(): Boolean {
        showCancelDialog()
        return true
    }
    interface PaymentCallback {
        fun onConfirm()
        fun onCancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
