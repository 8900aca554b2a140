/*
 * Displays the page named by the "web_url" argument in a WebView inside a bottom sheet, with a
 * close icon that dismisses it. The sheet's peek height is set to the full display height. If the
 * argument is missing, the sheet dismisses itself as soon as its view is created.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.pepperfry.R
import com.app.pepperfry.databinding.WebViewBaseBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Objects

class WebViewBottomSheet : BottomSheetDialogFragment(),
    View.OnClickListener {
    /**
     * Read from the arguments in onViewCreated; it stays null if no arguments or no "web_url" were
     * given.
     */
    private var webUrl: String? = null
    lateinit var binding: WebViewBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bottomSheetDialog = dialog as BottomSheetDialog?
        Objects.requireNonNull(bottomSheetDialog)
        val behavior: BottomSheetBehavior<*> = bottomSheetDialog!!.behavior
        // Uses the system display height rather than the activity window's, so the sheet peeks at
        // its full size when it opens.
        behavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bottomssheet_web_view,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            webUrl = it.getString(
                "web_url",
                null
            )
        }
        // A missing URL closes the sheet at once. The close icon listener is still set below on
        // the already inflated view.
        if (webUrl == null) {
            dismiss()
        } else {
            // JavaScript is enabled before loadUrl, so scripts run on the page's first load.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.loadUrl(webUrl!!)
        }
        binding.ivClose.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view == binding.ivClose) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
