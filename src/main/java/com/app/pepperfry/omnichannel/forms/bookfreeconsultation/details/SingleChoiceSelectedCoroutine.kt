package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details

import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.QuestionModel

// Stores the chosen option as the answer and marks only that option as checked.
class SingleChoiceSelectedCoroutine(
    private val vm: BookFreeConsultationDetailsViewModel,
    private val option: QuestionModel.SelectionModel,
) {

    fun run() {
        // Replaces any earlier answer for this question with a one-item list, so only the newest
        // choice is kept.
        vm.answers[option.questionId] = mutableListOf(option.selection)
        val step = vm.getCurrentStep()
        // Sets checked on the chosen index and clears it on every other, so at most one option per
        // question stays checked.
        step?.questions?.get(option.questionPosition)?.options?.forEachIndexed { index, it ->
            it.checked = index == option.optionPosition
        }
    }
}
