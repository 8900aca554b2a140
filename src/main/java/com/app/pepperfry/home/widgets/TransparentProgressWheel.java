package com.app.pepperfry.home.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Spinner over a see-through overlay; the overlay swallows touches (ConsumeTouchListener) while
 * it shows.
 */
public class TransparentProgressWheel extends ProgressWheel {
    /** Read to make sure the class is loaded; carries no value of its own. */
    public static int initMarker = 0;

    public TransparentProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(ConsumeTouchListener.INSTANCE);
    }
}
