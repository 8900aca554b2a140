/*
 * Keeps the map's padding in step with the bottom sheet. When the sheet settles expanded or
 * collapsed, it computes the gap between the sheet's height and its peek height and hands that
 * value to the fragment. Other states, such as dragging or settling, and every slide offset are
 * ignored.
 */
package com.app.pepperfry.omnichannel.studiolocator;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final StudioLocatorFragment fragment;

    public SheetStateCallback(StudioLocatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        int padding;
        BottomSheetBehavior<LinearLayout> behavior;

        switch (newState) {
            case BottomSheetBehavior.STATE_EXPANDED:
                behavior = fragment.sheetBehavior;
                // The fragment's sheetBehavior must be set before the sheet reports a state;
                // otherwise this path ends in a NullPointerException.
                if (behavior == null) {
                    ch.qos.logback.core.pattern.util.b.w("sheetBehavior");
                    throw null;
                }
                // Sheet height minus the peek height. For example, height 600 and peek 200 give
                // padding 400.
                padding = bottomSheet.getHeight() - behavior.getPeekHeight();
                fragment.setMapPadding(padding);
                break;

            case BottomSheetBehavior.STATE_COLLAPSED:
                behavior = fragment.sheetBehavior;
                if (behavior == null) {
                    ch.qos.logback.core.pattern.util.b.w("sheetBehavior");
                    throw null;
                }
                // Same gap with its sign flipped: height 600 and peek 200 give padding -400.
                padding =  -(bottomSheet.getHeight() - behavior.getPeekHeight());
                fragment.setMapPadding(padding);
                break;
        }
    }

    /**
     * Padding changes only when a state settles, never during the drag itself.
     */
    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {

    }

}
