package com.app.pepperfry.common.constants;

import android.content.res.Resources;

/** Screen size and the placeholder colours shown behind images while they load. */
public final class ScreenConstants {
    public static final int SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final int[] colors = {0xFFF6E9E1, 0xFFE8EFF5, 0xFFEFF5E8, 0xFFF5F0E0, 0xFFF1E8F5, 0xFFE8F5F3};

    public static final class Values {
        public static final float FLOAT_NEGETIVE_1500 = -1500f;
    }
}
