package com.app.pepperfry.common.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A message with one button that closes it. */
class CustomDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getString(ARG_BUTTON).takeUnless { it.isNullOrEmpty() }
                ?: getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val ARG_BUTTON = "ok_button_title"

        @JvmStatic
        fun newInstance(message: String, okButtonTitle: String) = CustomDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_MESSAGE, message)
                putString(ARG_BUTTON, okButtonTitle)
            }
        }
    }
}
