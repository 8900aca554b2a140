package com.app.pepperfry.homeRd.adapter;

import com.app.pepperfry.homeRd.HomeInteraction;

/**
 * Holds the interaction that a home banner tap reports its section URL to.
 */
public final class HomeBannerAdapter {
    public final HomeInteraction interaction;

    public HomeBannerAdapter(HomeInteraction interaction) {
        this.interaction = interaction;
    }
}
