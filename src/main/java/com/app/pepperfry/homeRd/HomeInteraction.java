package com.app.pepperfry.homeRd;

import com.app.pepperfry.home.main.model.HomeBanner;

/**
 * Callbacks that the home-screen adapters and delegates forward user actions to.
 */
public interface HomeInteraction {

    void onRefresh();

    void onUrlClicked(String str);

    void onItemSelected(HomeBanner banner);

    void onPositionChanged(int i, int i2);

    /** A blog, banner or meta link opens its url. */
    default void onBlogClicked(String url) {
        onUrlClicked(url);
    }

    default void onBannerClick(String url) {
        onUrlClicked(url);
    }

    default void onItemClicked(String url) {
        onUrlClicked(url);
    }

    default void onItemClicked(HomeBanner banner) {
        onItemSelected(banner);
    }

    /** The registration banner opens the sign-up sheet (onRefresh on the home screens). */
    default void onRegistrationBannerClicked() {
        onRefresh();
    }
}
