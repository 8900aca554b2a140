/*
 * Declares the views of a radio option data binding: a radio button, its radio group, and title
 * and subtitle texts. They are kept in final fields set once by the constructor, which passes obj
 * and view to ViewDataBinding with 0 as the third argument.
 */
package com.app.pepperfry.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioOptionBinding extends ViewDataBinding {
    public final MaterialRadioButton radioButton;
    public final RadioGroup radioGroup;
    public final PfTextView subtitleText;
    public final PfTextView titleText;

    /**
     * Arguments come in title, button, group, subtitle order, unlike the field declarations, so
     * swapping the two PfTextView arguments would silently exchange title and subtitle.
     */
    public RadioOptionBinding(Object obj, View view, PfTextView pfTextView, MaterialRadioButton materialRadioButton, RadioGroup radioGroup, PfTextView pfTextView2) {
        super(obj, view, 0);
        this.titleText = pfTextView;
        this.radioButton = materialRadioButton;
        this.radioGroup = radioGroup;
        this.subtitleText = pfTextView2;
    }
}
