/*
 * Shows the confirmation message after a question is posted, shows the ask icon and clears the
 * question box. Five seconds later it runs a ViewResetRunnable for the fragment with the argument
 * 2; an empty message changes nothing and schedules nothing.
 */
package com.app.pepperfry.vip.fragment

import android.os.Handler
import android.os.Looper
import com.app.pepperfry.cart.fragment.cart_fragments.ViewResetRunnable
import com.app.pepperfry.kbase.extensions.clearText
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.show

class QuestionPostHandler(private val fragment: VipProductFragment) : (String) -> Unit {

    override fun invoke(message: String) {
        with(fragment) {
            if (message.isNotEmptyString()) {
                customerReviewBinding.qnaSectionLayout.tvQuestionReceived.setTextIfNotEmpty(message)
                customerReviewBinding.qnaSectionLayout.ivAskIcon.show()
                customerReviewBinding.qnaSectionLayout.etAskQuestion.clearText()

                // The handler is bound to the main looper, so the delayed runnable runs on the UI
                // thread.
                val handler = Handler(Looper.getMainLooper())
                val runnable = ViewResetRunnable(fragment, 2)
                handler.postDelayed(runnable, 5000)

            }
        }
    }
}
