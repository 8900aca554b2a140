/*
 * Forwards each text change of a free-text field to the holder's listener, together with the id of
 * the question bound when it was created.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details

import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.QuestionModel

class EditTextChangeListener(
    private val holder: BfcDetailsAdapter.BfcDetailsViewHolder,
    private val item: QuestionModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        holder.listener?.onTextAnswered(item.id, text)
    }
}
