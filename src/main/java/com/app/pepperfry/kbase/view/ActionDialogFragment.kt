/*
 * Shows a dialog with an optional header, description and up to two buttons, all set from the
 * fragment arguments, and reports clicks and dismissal to an ActionListener. onCreateView inflates
 * the layout without a title bar. onViewCreated then hides every part and reveals only those the
 * arguments supply. Both buttons route through onClick to the listener.
 */
package com.app.pepperfry.kbase.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfTextView

class ActionDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Read from the "mode" argument; it is 0 when that argument is absent, since Bundle.getInt
     * defaults to 0.
     */
    private var mode: Int = 0
    /**
     * Not kept in the arguments, so a recreated fragment has no listener until one is set again;
     * every callback is skipped while it is null.
     */
    var listener: ActionListener? = null

    interface ActionListener {
        fun onSecondaryClicked(fragment: ActionDialogFragment)
        fun onPrimaryClicked(fragment: ActionDialogFragment)
        fun onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four parts are hidden first so that only those named in the arguments show; with no
        // arguments the dialog has no text and no buttons.
        requireView().findViewById<PfTextView>(ViewIds.tvHeader).visibility = View.GONE
        requireView().findViewById<PfTextView>(ViewIds.tvDescription).visibility = View.GONE
        requireView().findViewById<PfButton>(ViewIds.btnSecondary).visibility = View.GONE
        requireView().findViewById<PfButton>(ViewIds.btnPrimary).visibility = View.GONE

        arguments?.apply {
            mode = getInt("mode")
            // The "url" argument is shown as the header text.
            getString("url")?.let {
                requireView().findViewById<PfTextView>(ViewIds.tvHeader).visibility = View.VISIBLE
                requireView().findViewById<PfTextView>(ViewIds.tvHeader).text = it
            }
            getString("description")?.let {
                requireView().findViewById<PfTextView>(ViewIds.tvDescription).visibility = View.VISIBLE
                requireView().findViewById<PfTextView>(ViewIds.tvDescription).text = it
            }
            // Button labels are string resource ids, and 0 means the argument is missing, so the
            // button stays hidden. getString(it) resolves the resource through the fragment,
            // because Bundle has no getString(Int).
            getInt("secondary_text").let {
                if(it != 0) {
                    requireView().findViewById<PfButton>(ViewIds.btnSecondary).visibility = View.VISIBLE
                    requireView().findViewById<PfButton>(ViewIds.btnSecondary).text = getString(it)
                }
            }
            getInt("primary_text").let {
                if(it != 0) {
                    requireView().findViewById<PfButton>(ViewIds.btnPrimary).visibility = View.VISIBLE
                    requireView().findViewById<PfButton>(ViewIds.btnPrimary).text = getString(it)
                }
            }
        }
        // Listeners are attached even to hidden buttons; onClick tells them apart by view id.
        requireView().findViewById<PfButton>(ViewIds.btnPrimary).setOnClickListener(this)
        requireView().findViewById<PfButton>(ViewIds.btnSecondary).setOnClickListener(this)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Removing the title has to be requested before the window gets its content, which happens
        // after this method returns the view.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.pf_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super, so the dialog is already dismissed when the listener hears of it.
        listener?.onDismissed()
    }

    override fun onClick(v: View?) {
        // Clicks on any other view, or a null view, fall through and do nothing.
        when(v?.id) {
            R.id.btnPrimary -> listener?.onPrimaryClicked(this)
            R.id.btnSecondary -> listener?.onSecondaryClicked(this)
        }
    }

}
