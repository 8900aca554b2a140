/*
 * Holds a builder subclass that adds a chainable arrow switch and a dismissOnTouch flag.
 */
package com.app.pepperfry.tooltip;

import android.view.View;

/** Holder of the simple tooltip builder. */
public final class Tooltip {
    private Tooltip() {}

    public static class Builder extends com.app.pepperfry.tooltip.view.TooltipBuilder {
        public boolean dismissOnTouch;

        public Builder(View anchorView) {
            super(anchorView);
        }

        public Builder showArrow() {
            enableArrow();
            return this;
        }

        @Override
        public TooltipPopup build() {
            // dismissOnTouch overwrites dismissOnClick on every build, so setting dismissOnClick
            // directly on this builder has no effect.
            dismissOnClick = dismissOnTouch;
            return super.build();
        }
    }
}
