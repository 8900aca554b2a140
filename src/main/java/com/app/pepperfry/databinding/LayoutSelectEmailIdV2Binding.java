/*
 * Looks up the views of the email-choice step: a title, a radio group, its first email radio
 * button and a continue button. Any further email buttons are added to radioGroup at run time, not
 * here.
 */
package com.app.pepperfry.databinding;

import android.view.View;
import android.widget.RadioGroup;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.material.radiobutton.MaterialRadioButton;

/** The email choices: a first radio button, to which the screen adds one per further email. */
public final class LayoutSelectEmailIdV2Binding extends StaticBinding {
    public final PfTextView titleText;
    public final RadioGroup radioGroup;
    public final MaterialRadioButton emailRadio;
    public final PfTextView continueButton;

    /**
     * Only root[0] is searched, and an empty array throws. Missing ids are not checked and leave
     * null fields, so a null radioGroup would first fail when options are added to it.
     */
    public LayoutSelectEmailIdV2Binding(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root[0]);
        titleText = root[0].findViewById(R.id.titleText);
        radioGroup = root[0].findViewById(R.id.radioGroup);
        emailRadio = root[0].findViewById(R.id.emailRadio);
        continueButton = root[0].findViewById(R.id.continueButton);
    }
}
