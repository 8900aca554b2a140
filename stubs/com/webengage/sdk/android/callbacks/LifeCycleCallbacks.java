package com.webengage.sdk.android.callbacks;

/** Stand-in for the WebEngage SDK, which no registry here serves: life-cycle callback type. */
public interface LifeCycleCallbacks {}
