/*
 * RelativeLayout that measures exactly as its superclass does, then writes an info log line about
 * a missing image ratio on every measure pass.
 */
package com.app.pepperfry.home.widgets;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

public final class RatioRelativeLayout extends RelativeLayout {


    protected RatioRelativeLayout() {
        super(null);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View.getDefaultSize(0, widthMeasureSpec);
        Log.i(RatioRelativeLayout.class.getSimpleName(), "Image ratio is null");
    }
}
