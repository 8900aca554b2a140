/*
 * Extends StaticBinding and, after the superclass constructor runs, looks up the banner, help and
 * close views by id and gets the mobile-entry section from the include helper, using the included
 * layout's resource.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

/** The add-mobile step (fragment_add_mobile_number_v2): banner, help, close and the mobile entry. */
public final class FragmentAddMobileNumberV2Binding extends StaticBinding {
    public final AppCompatImageView bannerImage;
    public final PfTextView helpButton;
    public final AppCompatImageView closeButton;
    public final BaseMobileEntryBinding layoutAddMobileNumber;

    public FragmentAddMobileNumberV2Binding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The field bannerImage is filled from id ivBanner, not an id matching its name, so
        // renaming either one means changing this line.
        bannerImage = root.findViewById(R.id.ivBanner);
        helpButton = root.findViewById(R.id.helpButton);
        closeButton = root.findViewById(R.id.closeButton);
        layoutAddMobileNumber = include(root, R.id.layoutAddMobileNumber, R.layout.layout_add_mobile_number_v2);
    }
}
