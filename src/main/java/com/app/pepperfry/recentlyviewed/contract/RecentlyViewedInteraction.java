/*
 * Callback that receives a tapped item as a UrlProvider along with its current adapter position.
 */
package com.app.pepperfry.recentlyviewed.contract;

public interface RecentlyViewedInteraction {
    void onItemClicked(UrlProvider item, int itemPosition);
}
