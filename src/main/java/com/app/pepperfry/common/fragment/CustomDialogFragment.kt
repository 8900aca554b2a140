package com.app.pepperfry.common.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A message with one button that closes it. BaseFragment.showDialog's callers pass a heading and then the message
 * (ErrorHandler: error type, message; the escalation: "Success", the server's message); a lone text is the message.
 */
class CustomDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
        if (args.getString(ARG_MESSAGE).isNullOrEmpty()) builder.setMessage(args.getString(ARG_TITLE))
        else builder.setTitle(args.getString(ARG_TITLE)).setMessage(args.getString(ARG_MESSAGE))
        return builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }.create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        @JvmStatic
        fun newInstance(title: String, message: String) = CustomDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
            }
        }
    }
}
