/*
 * One selectable feedback option read from JSON, holding a numeric id, its text and a type, with
 * getters only for the id and the text. The constructor sets 0 and null defaults that stay in
 * place for keys missing from the JSON.
 */
package com.app.pepperfry.clip.models;

public final class ResponseFeedbackModel {
    @com.google.gson.annotations.SerializedName("option_id")
    private final int optionId;

    @com.google.gson.annotations.SerializedName("option_text")
    private final java.lang.String optionText;

    @com.google.gson.annotations.SerializedName("feedback_type")
    private final java.lang.String feedbackType;

    public ResponseFeedbackModel() {
        optionId = 0;
        optionText = null;
        feedbackType = null;
    }

    public final java.lang.String getOptionText() {
        return optionText;
    }

    public final int getOptionId() {
        return optionId;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "ResponseFeedbackModel(optionId=" + this.optionId + ", optionText=" + this.optionText + ", feedbackType=" + this.feedbackType + ')';
    }

    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
            java.lang.Object o) {
        if (this == o)
            return true;
        if (!(o instanceof com.app.pepperfry.clip.models.ResponseFeedbackModel))
            return false;
        com.app.pepperfry.clip.models.ResponseFeedbackModel responseFeedbackModel = (com.app.pepperfry.clip.models.ResponseFeedbackModel) o;
        // The int id is compared first and directly; the two strings follow in order.
        if (this.optionId != responseFeedbackModel.optionId)
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.optionText, responseFeedbackModel.optionText))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.feedbackType, responseFeedbackModel.feedbackType))
            return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // Folds the id and both strings with 31; for id 2 with both strings null the result is (2
        // * 31 + 0) * 31 + 0 = 1922.
        int result = optionId;
        result = (result * 31) + (optionText == null ? 0 : optionText.hashCode());
        result = (result * 31) + (feedbackType == null ? 0 : feedbackType.hashCode());
        return result;
    }
}
