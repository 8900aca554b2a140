/*
 * A base fragment builds, in code, a centred vertical layout holding a message and a Retry button,
 * and leaves the message and the retry action to subclasses. The server-error screen passes the
 * click to a MultiActionClickListener made for this fragment. The network-error screen calls
 * MainActivity.retry when its activity is a MainActivity, and otherwise does nothing.
 */
package com.app.pepperfry.common.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.main.MainActivity

/** A full-screen error: a message and a Retry button that asks the activity to load the screen again. */
abstract class ErrorScreenFragment : Fragment() {
    /**
     * A string resource id, read only when the view is created.
     */
    abstract val messageRes: Int
    abstract fun onRetry(button: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(PfTextView(context, null).apply { setText(messageRes) })
            addView(PfButton(context).apply {
                text = "Retry"
                setOnClickListener { onRetry(it) }
            })
        }
}

/** Shown when the server fails a request. */
class ServerErrorFragment : ErrorScreenFragment() {
    override val messageRes get() = R.string.server_error
    override fun onRetry(button: View) = MultiActionClickListener(this, 3).onClick(button)

    companion object {
        // The hash of the fully qualified class name, so the value is the same on every run.
        @JvmField
        val CLASS_ID = ServerErrorFragment::class.java.name.hashCode()
    }
}

/** Shown when there is no network connection. */
class NetworkErrorFragment : ErrorScreenFragment() {
    override val messageRes get() = R.string.something_went_wrong
    override fun onRetry(button: View) {
        (activity as? MainActivity)?.retry()
    }

    companion object {
        @JvmStatic
        fun newInstance() = NetworkErrorFragment()
    }
}
