package com.app.pepperfry.common.constants;

import android.content.res.Resources;

/** Screen size and the placeholder colours shown behind images while they load. */
public final class ScreenConstants {
    public static final int SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    /** Colour resources: image loaders take them as placeholder drawables. */
    public static final int[] colors = {com.app.pepperfry.R.color.placeholder_1, com.app.pepperfry.R.color.placeholder_2,
            com.app.pepperfry.R.color.placeholder_3, com.app.pepperfry.R.color.placeholder_4, com.app.pepperfry.R.color.placeholder_5,
            com.app.pepperfry.R.color.placeholder_6};

    public static final class Values {
        public static final float FLOAT_NEGETIVE_1500 = -1500f;
    }
}
