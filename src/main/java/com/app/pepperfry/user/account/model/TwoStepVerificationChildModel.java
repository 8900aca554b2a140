/*
 * Holds one question and answer entry with an ordered list of step models, read from JSON by Gson.
 * The fields are exposed through getters, and equals, hashCode and toString cover question, answer
 * and steps.
 */
package com.app.pepperfry.user.account.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class TwoStepVerificationChildModel {
    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    /**
     * getSteps returns this list itself, not a copy, so changes made through it alter this
     * object's equals and hashCode results.
     */
    @SerializedName("steps")
    private ArrayList<TwoStepVerificationStepsModel> steps;

    public String toString() {
        StringBuilder builder = new StringBuilder("TwoStepVerificationChildModel(question=");
        builder.append((Object) this.question);
        builder.append(", answer=");
        builder.append((Object) this.answer);
        builder.append(", steps=");
        return builder.append(this.steps).append(')').toString();
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final ArrayList<TwoStepVerificationStepsModel> getSteps(){
        return this.steps;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwoStepVerificationChildModel)) {
            return false;
        }
        TwoStepVerificationChildModel twoStepVerificationChildModel = (TwoStepVerificationChildModel) obj;
        if (!b.f(this.question, twoStepVerificationChildModel.question)) {
            return false;
        }
        if (!b.f(this.answer, twoStepVerificationChildModel.answer)) {
            return false;
        }
        // The steps list is compared last, only after both strings have matched.
        return b.f(this.steps, twoStepVerificationChildModel.steps);
    }

    public int hashCode() {
        String questionValue = this.question;
        // Folds question, then answer, then steps as h * 31 + next, with null counting as 0.
        // ArrayList.hashCode in turn combines each step's hashCode.
        int questionHash = (questionValue == null ? 0 : questionValue.hashCode()) * 31;
        String answerValue = this.answer;
        int answerHash = (questionHash + (answerValue == null ? 0 : answerValue.hashCode())) * 31;
        ArrayList<TwoStepVerificationStepsModel> stepList = this.steps;
        return answerHash + (stepList != null ? stepList.hashCode() : 0);
    }
}
