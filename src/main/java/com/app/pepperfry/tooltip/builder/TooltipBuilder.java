package com.app.pepperfry.tooltip.builder;

import android.view.View;

/** The tooltip builder with an arrow flag and the app's default look. */
public class TooltipBuilder extends com.app.pepperfry.tooltip.view.TooltipBuilder {
    public boolean showArrow;

    public TooltipBuilder(View anchorView) {
        super(anchorView);
    }

    /** Rounded corners, 8dp padding and a tap anywhere dismissing it. */
    public TooltipBuilder applyDefaults() {
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 4 * density;
        padding = 8 * density;
        dismissOnClick = true;
        return this;
    }

    @Override
    public com.app.pepperfry.tooltip.TooltipPopup build() {
        arrow = showArrow;
        return super.build();
    }
}
