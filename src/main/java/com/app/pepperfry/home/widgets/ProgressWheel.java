/*
 * An Android ProgressBar that both constructors switch to indeterminate mode, so it spins without
 * a progress value, and subclasses that call these constructors inherit that setting.
 */
package com.app.pepperfry.home.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate spinner shown while a screen loads.
 */
public class ProgressWheel extends ProgressBar {

    public ProgressWheel(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
