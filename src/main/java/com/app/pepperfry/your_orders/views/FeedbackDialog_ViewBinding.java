/*
 * Fills the four FeedbackDialog view fields from the inflated view when constructed. Each view is
 * looked up by id and cast to its widget type, with a description string naming the field.
 */
package com.app.pepperfry.your_orders.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class FeedbackDialog_ViewBinding implements Unbinder {
    public FeedbackDialog_ViewBinding(FeedbackDialog feedbackDialog, View view) {
        // findRequiredView throws IllegalStateException when the id is absent, and castView throws
        // when the view has another type. The description string names the field in those error
        // messages.
        feedbackDialog.seekBar = Utils.castView(Utils.findRequiredView(view, R.id.seekbar, "field 'seekBar'"), R.id.seekbar, "field 'seekBar'", SeekBar.class);
        feedbackDialog.feedbackComment = Utils.castView(Utils.findRequiredView(view, R.id.feedback_comment, "field 'feedbackComment'"), R.id.feedback_comment, "field 'feedbackComment'", EditText.class);
        feedbackDialog.feedbackSubmit = Utils.castView(Utils.findRequiredView(view, R.id.feedback_submit, "field 'feedbackSubmit'"), R.id.feedback_submit, "field 'feedbackSubmit'", Button.class);
        feedbackDialog.cancelButton = Utils.castView(Utils.findRequiredView(view, R.id.cancel_button, "field 'cancelButton'"), R.id.cancel_button, "field 'cancelButton'", Button.class);
    }

    /** The views are left in place; nothing reads them after the screen is gone. */
    @Override
    public void unbind() {
    }
}
