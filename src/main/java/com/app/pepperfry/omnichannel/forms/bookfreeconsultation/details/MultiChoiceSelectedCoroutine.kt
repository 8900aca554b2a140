/*
 * Records a ticked checkbox. The option's selection is appended to the question's answer list, and
 * the matching option in the current step is marked checked so the row redraws ticked.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details

import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.QuestionModel

fun multiChoiceSelected(
    remoteAnsList: MutableList<String>,
    checkbox: QuestionModel.SelectionModel,
    viewModel: BookFreeConsultationDetailsViewModel
) {
    remoteAnsList.add(checkbox.selection)
    viewModel.answers[checkbox.questionId] = remoteAnsList
    // The question is found by questionPosition and the option by optionPosition; a null question
    // or null options skips the update.
    viewModel.getCurrentStep()?.questions?.let { questions ->

        questions[checkbox.questionPosition]?.let {
            it.options?.get(checkbox.optionPosition)
        }?.apply {
            checked=true
        }
    }
}
