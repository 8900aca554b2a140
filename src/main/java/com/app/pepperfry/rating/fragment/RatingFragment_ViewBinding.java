/*
 * Binds RatingFragment's views and clicks in the ButterKnife way. The constructor looks up each
 * view by id in the inflated layout and assigns it to the fragment's field; for three of the views
 * it also sets a click listener that calls the fragment's handler. A view that is missing from the
 * layout or has the wrong type makes the lookup throw at once, and the message names the field and
 * the method. Clicks go through DebouncingOnClickListener, so taps that land before the main
 * thread resets its shared flag are dropped.
 */
package com.app.pepperfry.rating.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.home.widgets.ProgressWheel;

public class RatingFragment_ViewBinding implements Unbinder {
    /** The views of fragment_rating and the three taps RatingFragment handles (submit, later, reason list). */
    public RatingFragment_ViewBinding(final RatingFragment target, View source) {
        // Casts during the lookup, so a layout whose ratingMeanTxt is not a TextView fails here
        // rather than at first use.
        target.ratingMeanTxt = Utils.findRequiredViewAsType(source, R.id.ratingMeanTxt, "field 'ratingMeanTxt'", TextView.class);
        target.ratingCountTxt = Utils.findRequiredViewAsType(source, R.id.ratingCountTxt, "field 'ratingCountTxt'", TextView.class);
        target.imogi = Utils.findRequiredViewAsType(source, R.id.imogi, "field 'imogi'", ImageView.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
        // Kept as a plain View, so any view type fits this id.
        target.commentLayout = Utils.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
        target.rateYourExpTxt = Utils.findRequiredViewAsType(source, R.id.rateYourExpTxt, "field 'rateYourExpTxt'", TextView.class);
        target.commentEdtTxt = Utils.findRequiredViewAsType(source, R.id.commentEdtTxt, "field 'commentEdtTxt'", EditText.class);
        target.spinnerTxt = Utils.findRequiredViewAsType(source, R.id.spinnerTxt, "field 'spinnerTxt'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        // The same view is both a field and a click target, so it is looked up once and then cast
        // for the field.
        View later = Utils.findRequiredView(source, R.id.mayBeLaterTxt, "field 'mayBeLaterTxt' and method 'onMayBeLaterClick'");
        target.mayBeLaterTxt = Utils.castView(later, R.id.mayBeLaterTxt, "field 'mayBeLaterTxt'", TextView.class);
        later.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMayBeLaterClick(view);
            }
        });
        View submit = Utils.findRequiredView(source, R.id.submitTxt, "field 'submitTxt' and method 'onSubmitClick'");
        target.submitTxt = Utils.castView(submit, R.id.submitTxt, "field 'submitTxt'", TextView.class);
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmitClick(view);
            }
        });
        View spinner = Utils.findRequiredView(source, R.id.spinnerLayout, "field 'spinnerLayout' and method 'onSpinnerClick'");
        target.spinnerLayout = spinner;
        spinner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSpinnerClick(view);
            }
        });
    }

    /** The views are left in place; nothing reads them after the screen is gone. */
    @Override
    public void unbind() {
    }
}
