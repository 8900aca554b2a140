package com.app.pepperfry.databinding;

import android.view.View;

import com.app.pepperfry.R;

/** The cart's location prompt: the tooltip shown by the pincode field for a while. */
public final class LocationBinding {
    public final View root;
    public final View locationTooltip;

    public LocationBinding(View root) {
        this.root = root;
        this.locationTooltip = root.findViewById(R.id.locationTooltip);
    }

    public static LocationBinding bind(View root) {
        return new LocationBinding(root);
    }
}
