/*
 * Records an unticked checkbox. The selection is removed from the question's answers, and the
 * matching option in the current step is unchecked.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details

import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.QuestionModel

fun multiChoiceUnselected(
    remoteAnsList: MutableList<String>,
    checkbox: QuestionModel.SelectionModel,
    viewModel: BookFreeConsultationDetailsViewModel
) {
    remoteAnsList.remove(checkbox.selection)
    // When the last selection is removed, the question's key is dropped entirely, so no empty list
    // remains stored as an answer.
    if(remoteAnsList.isEmpty()){
        viewModel.answers.remove(checkbox.questionId)
    } else{
        viewModel.answers[checkbox.questionId] = remoteAnsList
    }
    // The same position lookup as for checking is used here; a missing question or a null options
    // list leaves the row unchanged.
    viewModel.getCurrentStep()?.questions?.get(checkbox.questionPosition)?.let {
        it.options?.get(checkbox.optionPosition)
    }?.apply {
        checked=false
    }
}
