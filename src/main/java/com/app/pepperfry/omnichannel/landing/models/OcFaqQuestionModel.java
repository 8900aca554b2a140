package com.app.pepperfry.omnichannel.landing.models;

import com.google.gson.annotations.SerializedName;

/**
 * One FAQ question; the expanded flag is view state kept on the model.
 */
public final class OcFaqQuestionModel {
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;

    private transient boolean expanded;

    public final String getQuestion() { return question; }

    public final String getAnswer() { return answer; }

    public final boolean isExpanded() { return expanded; }

    public final void setExpanded(boolean expanded) { this.expanded = expanded; }
}
