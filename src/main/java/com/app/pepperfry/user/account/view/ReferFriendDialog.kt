/*
 * Shows a dialog built from a ReferFriendModel passed as the "data" parcelable argument: an image
 * loaded from its URL, a heading, a subheading and a continue label. The continue view becomes
 * clickable only when the model has a continueUrl, and its click goes to ClickDispatchListener
 * with this dialog and the model. onStart makes the window full width.
 */
package com.app.pepperfry.user.account.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.adpaters.cart_adapters.ClickDispatchListener
import com.app.pepperfry.common.base.ui.BaseDialogFragment
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setSafeText
import com.app.pepperfry.user.account.model.ReferFriendModel

class ReferFriendDialog : BaseDialogFragment() {
    companion object {
        val TAG: String? = ReferFriendDialog::class.simpleName
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, after the dialog has its window; a null dialog or window leaves
        // the size unchanged.
        val window = dialog?.window
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments or a model, every view keeps what the layout defines.
        arguments?.let { bundle ->
            val referFriendModel: ReferFriendModel? = bundle.getParcelable("data")
            referFriendModel?.let {
                view.findViewById<AppCompatImageView>(ViewIds.ivRefer)
                    .loadImage(it.imageUrl, false)

                val heading = view.findViewById<PfTextView>(ViewIds.tvHeading)
                setSafeText(heading, it.heading)

                val subheading = view.findViewById<PfTextView>(ViewIds.tvSubHeading)
                setSafeText(subheading, it.subheading)

                // The label is set even when there is no continueUrl, but then it gets no click
                // listener here.
                view.findViewById<PfTextView>(ViewIds.tvContinue).text = referFriendModel.continueText
                if (it.continueUrl != null) {
                    view.findViewById<PfTextView>(ViewIds.tvContinue)
                        .setOnClickListener(ClickDispatchListener(this, referFriendModel, 6))
                }
            }
        }
    }

    override val layoutRes: Int
        get() = R.layout.refer_friend_dialog


}
