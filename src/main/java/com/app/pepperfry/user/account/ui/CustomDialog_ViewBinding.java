/*
 * ButterKnife view binding for CustomDialog, which fills the dialog's six view fields from the
 * inflated layout by id. findRequiredView throws when an id is missing from the layout, and
 * castView also checks that the view is a TextView. divider and separator are plain Views and are
 * stored without a cast.
 */
package com.app.pepperfry.user.account.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class CustomDialog_ViewBinding implements Unbinder {
    public CustomDialog_ViewBinding(CustomDialog target, View source) {
        target.optionNo = Utils.castView(Utils.findRequiredView(source, R.id.optionNo, "field 'optionNo'"), R.id.optionNo, "field 'optionNo'", TextView.class);
        target.optionYes = Utils.castView(Utils.findRequiredView(source, R.id.optionYes, "field 'optionYes'"), R.id.optionYes, "field 'optionYes'", TextView.class);
        target.bodyDialog = Utils.castView(Utils.findRequiredView(source, R.id.bodyDialog, "field 'bodyDialog'"), R.id.bodyDialog, "field 'bodyDialog'", TextView.class);
        target.titleDialog = Utils.castView(Utils.findRequiredView(source, R.id.titleDialog, "field 'titleDialog'"), R.id.titleDialog, "field 'titleDialog'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");


    }

    /** The views are left in place; nothing reads them after the screen is gone. */
    @Override
    public void unbind() {
    }
}
