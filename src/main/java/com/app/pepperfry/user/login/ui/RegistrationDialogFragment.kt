/*
 * Shows a prompt inviting the user to register. When the app's data model has a registration
 * header, onViewCreated replaces the banner image and both button labels with its non-empty
 * values. It then routes both buttons to onClick: "maybe later" only closes the dialog, while
 * "register now" closes it and opens the authentication bottom sheet with a source argument. Every
 * dismissal, by either button or otherwise, stores the current time in preferences.
 */
package com.app.pepperfry.user.login.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet

/**
 * dialog fragment to prompt user to register */
class RegistrationDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Adds the dialog through a transaction with container id 0, so it is attached to no layout
     * container; commit runs asynchronously rather than immediately.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(0, this, tag)
        ft.commit()
    }

    override fun onClick(v: View?) {
        val i = v?.id
        when {
            i == R.id.btnMaybeLater -> {
                dismiss()
            }
            i == R.id.btnRegisterNow -> {
                // The dialog is dismissed first, so the authentication sheet is shown on the
                // parent fragment manager with an empty tag rather than on this fragment's own
                // manager.
                dismiss()
                val authenticationBottomSheet = AuthenticationBottomSheet()
                Bundle().let {
                    it.putString("source", "registration_dialog")
                    authenticationBottomSheet.arguments=it
                }

                authenticationBottomSheet.show(parentFragmentManager,"")
            }
            else -> return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before content is set, which is why the title is
        // removed here, before the layout is inflated and returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.layout_registration_dialog, container, false)
    }

    /**
     * Runs for every dismissal, including the button paths that call dismiss(), so the timestamp
     * is updated however the prompt closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // remember when the prompt was last shown
        PreferenceUtils.putLong("registration_dialog_shown", System.currentTimeMillis())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = PfApplication.dataModel?.registrationHeader
        if (header != null) {
            // Each override applies only when its value is non-empty; otherwise the layout's own
            // image or text stays.
            if (isNotEmptyString(header.popupBanner)) view.findViewById<ImageView>(ViewIds.ivRegisterInfo).loadImage(header!!.popupBanner, false)
            if (isNotEmptyString(header.regBannerCancelText)) view.findViewById<PfTextView>(ViewIds.btnMaybeLater)!!.text = header!!.regBannerCancelText
            if (isNotEmptyString(header.regBannerOkText)) view.findViewById<PfTextView>(ViewIds.btnRegisterNow)!!.text = header!!.regBannerOkText
        }
        // Listeners are attached whether or not a header exists.
        view.findViewById<PfTextView>(ViewIds.btnMaybeLater)!!.setOnClickListener(this)
        view.findViewById<PfTextView>(ViewIds.btnRegisterNow)!!.setOnClickListener(this)
    }
}
