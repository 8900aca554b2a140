package com.app.pepperfry.home.main.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The studio appointment form's texts from the static config: the booking button's text and the
 * label of the date-of-visit field.
 */
public final class FormConfig {
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("date_label")
    private String dateLabel;

    public final String getButtonText() { return buttonText; }

    public final String getDateLabel() { return dateLabel; }

    // The appointment screen's title, date hint and time-slot choices.
    @SerializedName("toolbar_title")
    private String toolbarTitle;
    @SerializedName("date_hint")
    private String dateHint;
    @SerializedName("time_slots")
    private java.util.ArrayList<String> timeSlots;

    public final String getToolbarTitle() { return toolbarTitle; }

    public final String getDateHint() { return dateHint; }

    public final java.util.ArrayList<String> getTimeSlots() { return timeSlots; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FormConfig)) return false;
        FormConfig that = (FormConfig) other;
        return Objects.equals(buttonText, that.buttonText) && Objects.equals(dateLabel, that.dateLabel);
    }

    @Override
    public int hashCode() { return Objects.hash(buttonText, dateLabel); }

    @Override
    public String toString() { return "FormConfig(buttonText=" + buttonText + ", dateLabel=" + dateLabel + ')'; }
}
