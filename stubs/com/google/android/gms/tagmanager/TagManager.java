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
    /**
     * The flag is ignored in this stub.
     */
    public void setVerboseLoggingEnabled(boolean enabled) {}
    /** No container can be had here: the result, delivered on the main thread as the SDK does, holds none. */
    public com.google.android.gms.common.api.PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        // Both arguments are ignored, and the result holds no container and a timeout status,
        // whereas the Tag Manager SDK loads a container.
        return new NoContainer();
    }

    private static final class NoContainer extends com.google.android.gms.common.api.PendingResult<ContainerHolder> implements ContainerHolder {
        @Override public ContainerHolder await() { return this; }
        @Override public ContainerHolder await(long time, java.util.concurrent.TimeUnit unit) { return this; }
        @Override public void cancel() {}
        @Override public boolean isCanceled() { return false; }
        @Override public void setResultCallback(com.google.android.gms.common.api.ResultCallback<? super ContainerHolder> callback) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onResult(this));
        }
        @Override public void setResultCallback(com.google.android.gms.common.api.ResultCallback<? super ContainerHolder> callback, long time, java.util.concurrent.TimeUnit unit) {
            setResultCallback(callback);
        }
        @Override public com.google.android.gms.common.api.Status getStatus() { return com.google.android.gms.common.api.Status.RESULT_TIMEOUT; }
        @Override public void release() {}
        @Override public Container getContainer() { return null; }
        @Override public void refresh() {}
        @Override public void setContainerAvailableListener(ContainerAvailableListener listener) {}
    }
}
