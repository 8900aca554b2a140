/*
 * Shows a dialog with a message and an email address read from the "msg" and "email" arguments.
 * onCreateView inflates the layout itself, fills both texts, closes on the close icon and opens a
 * mail app on the address. onStart then sizes the window, which only exists by that point.
 */
package com.app.pepperfry.user.account.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.base.ui.BaseDialogFragment
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.setSafeText
import com.google.firebase.crashlytics.FirebaseCrashlytics

class EditAccountDisabledDialog : BaseDialogFragment() {
    companion object {
        val TAG: String? = EditAccountDisabledDialog::class.simpleName
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.edit_account_disabled_dialog, container, false)
        setSafeText(view.findViewById<PfTextView>(ViewIds.tvMsg),arguments?.getString("msg"))
        view.findViewById<PfTextView>(ViewIds.tvMail).text =arguments?.getString("email")

        view.findViewById<AppCompatImageView>(ViewIds.ivClose).setOnClickListener {
            dismiss()
        }
        view.findViewById<PfTextView>(ViewIds.tvMail).setOnClickListener {

                try {
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    // Mail apps only. setType clears any data, so the address goes in EXTRA_EMAIL below.
                    emailIntent.type = "message/rfc822"
                    // The recipient is read back from the shown text, so it is the "email"
                    // argument, or empty when that argument was absent.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("${view.findViewById<PfTextView>(ViewIds.tvMail).text}"))
                    startActivity(emailIntent)
                } catch (e: Exception) {
                    // Any failure to start the activity, such as no app accepting the intent, is
                    // recorded, and the dialog stays open.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

        }

        return view

    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        // Full screen width, with height fitted to content; if the dialog or its window is null,
        // nothing changes.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override val layoutRes: Int
        get() = R.layout.edit_account_disabled_dialog

}
