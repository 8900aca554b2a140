package com.app.pepperfry.trackyourorder.item;

import android.content.Context;

import com.app.pepperfry.common.util.ExternalLinkHelper;

/**
 * Hands a tracked item's courier link to its interaction when the row's track button is tapped.
 */
public final class TrackItemAdapter {

    public final TrackItemInteraction interaction;

    public TrackItemAdapter(final TrackItemInteraction interaction) {
        this.interaction = interaction;
    }

    /** Opens each tracking link in the browser. */
    public TrackItemAdapter(final Context context) {
        this(url -> ExternalLinkHelper.openUrl(url, context));
    }

    public interface TrackItemInteraction {
        void onTrackClicked(String trackingUrl);
    }
}
