package com.app.pepperfry.common.cms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.app.pepperfry.R
import com.app.pepperfry.common.network.UrlBuilder

/** Shows a web page (a CMS page, a banner's link) in a WebView below a toolbar titled by its "webview_title" argument. */
class PFWebViewFragment : Fragment() {

    /** The page: LOAD_URL as given when PLAIN_URL is set or it is absolute, else a path on the API host. */
    val pageUrl: String?
        get() {
            // Deep links and the Studios tab pass the page under "url".
            val url = arguments?.getString(ARG_URL) ?: arguments?.getString("url") ?: return null
            val plain = arguments?.getBoolean(ARG_PLAIN_URL) == true || url.startsWith("http")
            return if (plain) url else UrlBuilder.buildUrl(url, null)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(inflater.inflate(R.layout.layout_toolbar_rd, this, false))
            addView(WebView(inflater.context).apply {
                id = R.id.webView
                @Suppress("SetJavaScriptEnabled")
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = WebViewClient()
            }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            title = arguments?.getString(ARG_TITLE)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        pageUrl?.let { view.findViewById<WebView>(R.id.webView).loadUrl(it) }
    }

    companion object {
        const val ARG_TITLE = "webview_title"
        const val ARG_URL = "LOAD_URL"
        const val ARG_PLAIN_URL = "PLAIN_URL"

        @JvmStatic
        fun newInstance(title: String?, url: String?) = PFWebViewFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_URL, url)
                putBoolean(ARG_PLAIN_URL, true)
            }
        }
    }
}
