package com.google.android.gms.tagmanager;

import android.content.Context;

/** Stand-in for the Google Tag Manager SDK (play-services-tagmanager), which no registry here serves: pushes are kept in memory only. */
public class TagManager {
    private static TagManager instance;
    private final DataLayer dataLayer = new DataLayer();
    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) instance = new TagManager();
        return instance;
    }
    public DataLayer getDataLayer() { return dataLayer; }
    public void setVerboseLoggingEnabled(boolean enabled) {}
    public com.google.android.gms.common.api.PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) { return null; }
}
