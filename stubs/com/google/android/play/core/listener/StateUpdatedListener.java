package com.google.android.play.core.listener;

/** Stand-in for Play Core's StateUpdatedListener. */
public interface StateUpdatedListener {
    void onStateUpdate(Object state);
}
