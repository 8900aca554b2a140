package com.app.pepperfry.common.util;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * The app's loading animation (assets/loader.json).
 */
public final class LottieUtils {

    public static final String LOADER_ASSET = "loader.json";

    private LottieUtils() {
    }

    /** Starts the loader animation on the view, repeating until the view goes away. */
    public static void setLoaderAnimation(LottieAnimationView view) {
        if (view == null) {
            return;
        }
        view.setAnimation(LOADER_ASSET);
        view.setRepeatCount(LottieDrawable.INFINITE);
        view.playAnimation();
    }
}
