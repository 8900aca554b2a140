/*
 * Passes the component and root to StaticBinding, then finds bannerImage by R.id.ivBanner and
 * helpButton by R.id.helpButton. Both lookups are unchecked, so either may be null. The included
 * email list is bound through include with its id and layout.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

/** The choose-an-email step (fragment_select_email_id_v2). */
public final class FragmentSelectEmailIdV2Binding extends StaticBinding {
    public final AppCompatImageView bannerImage;
    public final PfTextView helpButton;
    public final LayoutSelectEmailIdV2Binding contentLayout;

    public FragmentSelectEmailIdV2Binding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bannerImage = root.findViewById(R.id.ivBanner);
        helpButton = root.findViewById(R.id.helpButton);
        contentLayout = include(root, R.id.contentLayout, R.layout.layout_select_email_id_v2);
    }
}
