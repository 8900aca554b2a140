/*
 * Pairs a question's index in its step's question list with the question's id.
 * BookFreeConsultationDetailsViewModel.loadStep builds these to record which questions are
 * mandatory and which optional. equals and hashCode use both fields.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models;

public final class QuestionPositionModel {

    public final int position;
    public final String questionId;

    public QuestionPositionModel(int position, String questionId) {
        this.position = position;
        this.questionId = questionId;
    }

    @Override
    public final String toString() {
        // Printed under the label BFCDetailsQuestionModel, not the class name.
        return new StringBuilder("BFCDetailsQuestionModel(position=")
                .append(this.position).append(", questionId=").append(this.questionId).append(')').toString();
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuestionPositionModel)) {
            return false;
        } else {
            QuestionPositionModel that = (QuestionPositionModel) other;
            if (this.position != that.position) {
                return false;
            } else if (!ch.qos.logback.core.pattern.util.b.f(this.questionId, that.questionId)) {
                return false;
            } else {
                return true;
            }
        }
    }


    @Override
    public final int hashCode() {
        // For position 2 and id "a" (hash 97) the result is 2*31 + 97 = 159; a null id adds 0.
        int positionHash = Integer.hashCode(this.position);
        String id = this.questionId;
        int idHash;
        if (id == null) {
            idHash = 0;
        } else {
            idHash = id.hashCode();
        }

        return positionHash * 31 + idHash;
    }
}
