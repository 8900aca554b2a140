/*
 * Fills the question-and-answer section of the product page from a server reply. A null list is
 * treated as empty, and the full list is kept in the fragment's answerList in both branches. The
 * page itself shows at most three entries through the seller adapter, plus a "see more" label
 * counting the rest. When there are no answers, the header and list are hidden and the empty view
 * is shown instead.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.R
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.setInvisible
import com.app.pepperfry.kbase.extensions.setTextAndShow
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.vip.models.QNA.QuestionAndAnswerMainModel

class QuestionAndAnswerHandler(private val fragment: VipProductFragment) :
    (QuestionAndAnswerMainModel) -> Unit {

    override fun invoke(res: QuestionAndAnswerMainModel) {
        with(fragment) {
            val list = res.questionAnswersList ?: arrayListOf()
            // A null or empty list takes the empty branch, and the stored answerList is cleared.
            when (list.isNotEmptyList()) {
                true -> {
                    answerList = list
                    customerReviewBinding.qnaSectionLayout.qnaHeader.show()
                    customerReviewBinding.qnaSectionLayout.qnaEmpty.hide()
                    customerReviewBinding.qnaSectionLayout.qnaRecycler.show()
                    // The adapter is attached on every call, so repeated replies reuse the same
                    // adapter.
                    customerReviewBinding.qnaSectionLayout.qnaRecycler.adapter = sellerAdapter
                    when {
                        list.size > 3 -> {
                            // For example, 5 answers show the first 3 and the label gets a count
                            // of 2; exactly 3 answers fall to the else branch, where the label is
                            // made invisible.
                            val moreAnswers = list.size - 3
                            customerReviewBinding.qnaSectionLayout.tvSeeMoreAnswer.setTextAndShow(
                                getString(R.string.vip_see_more_answers, moreAnswers)
                            )
                            sellerAdapter.submitList(list.take(3))
                        }

                        else -> {
                            customerReviewBinding.qnaSectionLayout.tvSeeMoreAnswer.setInvisible()
                            sellerAdapter.submitList(list)
                        }
                    }
                }

                else -> {
                    // In the empty state the recycler is hidden.
                    answerList = list
                    customerReviewBinding.qnaSectionLayout.qnaHeader.hide()
                    customerReviewBinding.qnaSectionLayout.qnaEmpty.show()
                    // noQnaText is hidden as well, even though qnaEmpty is shown.
                    customerReviewBinding.qnaSectionLayout.noQnaText.hide()
                    customerReviewBinding.qnaSectionLayout.qnaRecycler.hide()
                }
            }
        }
    }
}
