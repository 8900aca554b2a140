/*
 * Reports a question to its view holder's selection listener when the question's view gains focus.
 * It sends the holder's current adapter position and the question id through onItemTextChanged.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details;

import android.view.View;

import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.QuestionModel;

public final class OptionFocusListener implements View.OnFocusChangeListener {
    public final BfcDetailsAdapter.BfcDetailsViewHolder holder;
    public final QuestionModel option;

    public OptionFocusListener(BfcDetailsAdapter.BfcDetailsViewHolder bfcDetailsViewHolder, QuestionModel bfcQuestionModel) {
        this.holder = bfcDetailsViewHolder;
        this.option = bfcQuestionModel;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        BfcDetailsAdapter.BfcDetailsViewHolder viewHolder = this.holder;
        QuestionModel option = this.option;
        ch.qos.logback.core.pattern.util.b.m(viewHolder, "this$0");
        ch.qos.logback.core.pattern.util.b.m(option, "$option");
        // Only gaining focus is reported; losing focus does nothing, so each entry into the field
        // gives one callback.
        if (hasFocus) {
            String str = option.getId();
            BfcDetailsAdapter.BfcSelectionListener bfcSelectionListener = viewHolder.listener;
            // With no listener set, focus changes are ignored. The position is read at focus time,
            // so it follows adapter moves, and it can be RecyclerView.NO_POSITION if the holder is
            // no longer bound.
            if (bfcSelectionListener != null) {
                bfcSelectionListener.onItemTextChanged(viewHolder.getBindingAdapterPosition(), str);
            }
        }
    }
}
