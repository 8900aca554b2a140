/*
 * Holds the views of the feedback form: a reason dropdown with its error text, a free-text comment
 * box and the submit button. bind takes the inflated form root and collects the four child views
 * by id, and the constructor only stores them.
 */
package com.app.pepperfry.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * View references of layout_feedback_main.xml (reason dropdown, its error, comment and submit).
 */
public final class LayoutFeedbackMainBinding {
    public final View root;
    public final AutoCompleteTextView reasonDropdown;
    public final PfTextView reasonError;
    public final AppCompatEditText etComment;
    public final AppCompatButton btnSubmit;

    public LayoutFeedbackMainBinding(View root, AutoCompleteTextView reasonDropdown, PfTextView reasonError,
                                     AppCompatEditText etComment, AppCompatButton btnSubmit) {
        this.root = root;
        this.reasonDropdown = reasonDropdown;
        this.reasonError = reasonError;
        this.etComment = etComment;
        this.btnSubmit = btnSubmit;
    }

    /**
     * Uses plain findViewById with no null check, so an id missing from the layout gives a null
     * field instead of an exception. Each result's type is inferred from the matching constructor
     * parameter, so a view of another type throws ClassCastException.
     */
    public static LayoutFeedbackMainBinding bind(View view) {
        return new LayoutFeedbackMainBinding(view, view.findViewById(R.id.reasonDropdown),
                view.findViewById(R.id.reasonError), view.findViewById(R.id.etComment),
                view.findViewById(R.id.btnSubmit));
    }
}
