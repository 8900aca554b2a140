/*
 * Converts dp to pixels with the system display density; for example, 8dp at a density of 2.0
 * gives 16px.
 */
package com.app.pepperfry.tooltip;

import android.content.res.Resources;

/** dp to pixels on the device's display. */
public final class DimensionUtils {
    private DimensionUtils() {}

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Gives the same result as dpToPx, which it calls.
     */
    public static float convertDpToPx(float dp) {
        return dpToPx(dp);
    }
}
