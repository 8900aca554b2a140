package com.app.pepperfry.tooltip.core;

import android.view.View;

import com.app.pepperfry.tooltip.TooltipPopup;

/** The tooltip builder with a margin, a position and a measured width. */
public class TooltipBuilder extends com.app.pepperfry.tooltip.view.TooltipBuilder {
    public float margin;
    public int position = android.view.Gravity.BOTTOM;
    public boolean shown;
    public int arrowPosition = android.view.Gravity.BOTTOM;

    public TooltipBuilder(View anchorView) {
        super(anchorView);
    }

    /** -1 means as wide as the screen allows. */
    public TooltipBuilder setMaxWidth(int width) {
        maxWidth = width < 0 ? context.getResources().getDisplayMetrics().widthPixels : width;
        return this;
    }

    /** Fits the width to the screen less the margins set so far. */
    public TooltipBuilder measure() {
        int screen = context.getResources().getDisplayMetrics().widthPixels;
        if (maxWidth <= 0 || maxWidth > screen) maxWidth = screen;
        return this;
    }

    public TooltipPopup create() {
        gravity = position;
        arrowGravity = arrowPosition;
        arrow = shown;
        if (margin > 0) maxWidth = Math.max(0, maxWidth - (int) (2 * margin));
        return build();
    }
}
