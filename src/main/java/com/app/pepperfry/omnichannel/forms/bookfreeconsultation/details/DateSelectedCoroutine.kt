/*
 * Stores a date picked for a question of the current step, both as that step's answer and on the
 * question row at formIndex.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details

import com.app.pepperfry.common.util.DateUtil
import java.util.Date

fun dateSelected(
    date: Date,
    viewModel: BookFreeConsultationDetailsViewModel
) {
    DateUtil.formatDate("yyyy-MM-dd",date).let { leftDate ->
        //store response
        viewModel.answers[viewModel.currentStepId]= mutableListOf(leftDate)
        // Setting enteredText shows the date, and clearing showError removes any earlier error;
        // formIndex must be a valid index into the questions.
        viewModel.getCurrentStep()?.questions?.get(viewModel.formIndex)?.apply {
            enteredText=leftDate
            showError=false
        }


    }
}
