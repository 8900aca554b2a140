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
}
