/*
 * Shared singleton touch listener whose onTouch always returns true, so every touch on a view it
 * is set on is reported as handled.
 */
package com.app.pepperfry.home.widgets;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {

    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Reading the field makes sure TransparentProgressWheel is initialised.
        int ignored = TransparentProgressWheel.initMarker;
        return true;
    }
}
