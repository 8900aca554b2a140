/*
 * Renders one form step onto the fragment's views. It sets the heading and subheading, shows or
 * hides the back button, submits the questions to the adapter, and labels the primary button. It
 * also shows or hides the step error text and scrolls to the top. It is the observer of the view
 * model's stepData, so each emitted BfcStepModel redraws the whole step.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details

import androidx.core.widget.NestedScrollView
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.BfcStepModel

/**
 * Holds the fragment and reads every view through requireView(), so it must only run while the
 * fragment's view exists.
 */
class RenderFormFunction(private val view:BfcDetailsFragment):( BfcStepModel)->Unit {
    override fun invoke(stepModel: BfcStepModel) {
        view.run {
            requireView().findViewById<PfTextView>(ViewIds.tvSubHeading).run {
                this.text=stepModel.subHeader
            }
            requireView().findViewById<PfTextView>(ViewIds.tvHeading).run {
                this.text=stepModel.header
            }
            stepModel.showBack.run {
                if (this){
                    requireView().findViewById<PfButton>(ViewIds.btnSecondary).show()
                }else{
                    requireView().findViewById<PfButton>(ViewIds.btnSecondary).hide()
                }
            }
            // The back button always routes to the fragment's onBackPressed, which steps back one
            // form step.
            requireView().findViewById<PfButton>(ViewIds.btnSecondary).setOnClickListener {
                onBackPressed()
            }
            // An empty or missing question list leaves the adapter showing the previous questions.
            if (stepModel.questions.isNotEmptyList()) {
                adapter.submitList(stepModel.questions)
            }
            requireView().findViewById<PfButton>(ViewIds.btnPrimary).run {
                show()
                this.text=stepModel.primaryButton?.title
            }
            // The primary click goes to ClickRouter, which receives the fragment, this step and
            // the value 7.
            requireView().findViewById<PfButton>(ViewIds.btnPrimary).setOnClickListener(
                com.app.pepperfry.cart.fragment.cart_fragments.ClickRouter(this, stepModel, 7)
            )
            // The error text is only set and shown when showStepError is true.
            stepModel.showStepError.run {
                if(this){
                    requireView().findViewById<PfTextView>(ViewIds.tvError).text=stepModel.errorText
                    requireView().findViewById<PfTextView>(ViewIds.tvError).show()
                } else{
                    requireView().findViewById<PfTextView>(ViewIds.tvError).hide()
                }
            }
            // The view scrolls to the top unless preventScrollToTop is set.
            stepModel.preventScrollToTop.takeIf{it.not()}?.run {
                requireView().findViewById<NestedScrollView>(ViewIds.nsvBfcDetails).smoothScrollTo(0, 0)
            }
        }

    }
}
