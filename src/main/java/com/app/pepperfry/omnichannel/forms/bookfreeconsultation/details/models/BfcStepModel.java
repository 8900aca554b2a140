/*
 * Model of one consultation form step, filled from JSON keys such as header, questions and
 * is_mandatory, plus two app-side flags for scroll and error display. Every field but
 * showStepError is final, so content changes go through copyWithQuestions, which builds a whole
 * new step with a new question list. equals, hashCode and toString cover all nine fields, so both
 * flags take part in comparisons and hashing.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.app.pepperfry.omnichannel.landing.models.CategoryItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BfcStepModel {

    @SerializedName("header")
    private final String header;

    @SerializedName("sub_header")
    private final String subHeader;

    @SerializedName("primary_button")
    private final CategoryItem primaryButton;

    @SerializedName("show_back")
    private final boolean showBack;

    /**
     * May be null when the JSON has no questions key; hashCode and toString allow for that, and
     * getQuestions returns this same list object.
     */
    @SerializedName("questions")
    private final List<QuestionModel> questions;

    @SerializedName("is_mandatory")
    private final boolean isMandatory;

    @SerializedName("error_text")
    private final String errorText;

    /**
     * Has no SerializedName key; the constructor sets it, and copyWithQuestions always sets it to
     * true.
     */
    @ParseField
    public final boolean preventScrollToTop;

    /**
     * The only non-final field, so a step's error state can be flipped in place; because equals
     * and hashCode read it, toggling it changes the step's hash, for example from 0 to 1 when
     * every other field is null or false.
     */
    @ParseField
    public boolean showStepError;

    public BfcStepModel(String header, String subHeader, CategoryItem primaryButton, boolean showBack, List<QuestionModel> questions, boolean isMandatory, String errorText, boolean preventScrollToTop, boolean showStepError) {
        this.header = header;
        this.subHeader = subHeader;
        this.primaryButton = primaryButton;
        this.showBack = showBack;
        this.questions = questions;
        this.isMandatory = isMandatory;
        this.errorText = errorText;
        this.preventScrollToTop = preventScrollToTop;
        this.showStepError = showStepError;
    }

    // Copies the step with new questions; the copy keeps its scroll position.
    public static BfcStepModel copyWithQuestions(BfcStepModel bfcStepModel, List<QuestionModel> list) {
        // Every other field is carried over unchanged, so the question list is the only content
        // that differs. preventScrollToTop becomes true even when the source had false, so the
        // copy is then unequal to its source even if both lists match.
        return new BfcStepModel(bfcStepModel.header, bfcStepModel.subHeader, bfcStepModel.primaryButton, bfcStepModel.showBack, list, bfcStepModel.isMandatory, bfcStepModel.errorText, true, bfcStepModel.showStepError);
    }

    public final String getErrorText() {
        return this.errorText;
    }

    public final String getHeader() {
        return this.header;
    }

    public final CategoryItem getPrimaryButton() {
        return this.primaryButton;
    }

    public final List<QuestionModel> getQuestions() {
        return this.questions;
    }

    public final boolean getShowBack() {
        return this.showBack;
    }

    public final String getSubHeader() {
        return this.subHeader;
    }

    public final boolean isMandatory() {
        return this.isMandatory;
    }

    /**
     * Output starts with the label BFCStepModel, in that casing, which is the text to search for
     * in logs.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("BFCStepModel(header=");
        sb.append(this.header);
        sb.append(", subHeader=");
        sb.append(this.subHeader);
        sb.append(", primaryButton=");
        sb.append(this.primaryButton);
        sb.append(", showBack=");
        sb.append(this.showBack);
        sb.append(", questions=");
        sb.append(this.questions);
        sb.append(", isMandatory=");
        sb.append(this.isMandatory);
        sb.append(", errorText=");
        sb.append(this.errorText);
        sb.append(", preventScrollToTop=");
        sb.append(this.preventScrollToTop);
        sb.append(", showStepError=");
        return sb.append(this.showStepError).append(')').toString();
    }

    /**
     * Checks all nine fields, the two app-side flags included, and returns false at the first one
     * that differs.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BfcStepModel)) {
            return false;
        }
        BfcStepModel bfcStepModel = (BfcStepModel) obj;
        if (!b.f(this.header, bfcStepModel.header) || !b.f(this.subHeader, bfcStepModel.subHeader) || !b.f(this.primaryButton, bfcStepModel.primaryButton) || this.showBack != bfcStepModel.showBack || !b.f(this.questions, bfcStepModel.questions) || this.isMandatory != bfcStepModel.isMandatory || !b.f(this.errorText, bfcStepModel.errorText) || this.preventScrollToTop != bfcStepModel.preventScrollToTop || this.showStepError != bfcStepModel.showStepError) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as result = (result + fieldHash) * 31, using 0 for a
     * null reference and 1 or 0 for a boolean. With only preventScrollToTop true the result is 31;
     * with only showStepError true it is 1.
     */
    public final int hashCode() {
        String header = this.header;
        int result = (header == null ? 0 : header.hashCode()) * 31;
        String subHeader = this.subHeader;
        result = (result + (subHeader == null ? 0 : subHeader.hashCode())) * 31;
        CategoryItem categoryItem = this.primaryButton;
        result = (result + (categoryItem == null ? 0 : categoryItem.hashCode())) * 31;
        result = (result + (this.showBack ? 1 : 0)) * 31;
        List<QuestionModel> questions = this.questions;
        result = (result + (questions == null ? 0 : questions.hashCode())) * 31;
        result = (result + (this.isMandatory ? 1 : 0)) * 31;
        String errorText = this.errorText;
        result = (result + (errorText == null ? 0 : errorText.hashCode())) * 31;
        result = (result + (this.preventScrollToTop ? 1 : 0)) * 31;
        return result + (this.showStepError ? 1 : 0);
    }
}
