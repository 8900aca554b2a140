package com.google.android.gms.tagmanager;

/** Stand-in for the Google Tag Manager SDK, which no registry here serves: container holder type. */
public interface ContainerHolder extends com.google.android.gms.common.api.Result, com.google.android.gms.common.api.Releasable {
    Container getContainer();
    void refresh();
    void setContainerAvailableListener(ContainerAvailableListener listener);
    interface ContainerAvailableListener { void onContainerAvailable(ContainerHolder holder, String version); }
}
