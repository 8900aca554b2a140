package com.google.android.play.core.install;

/** Stand-in for Play Core InstallState: c = installStatus (11 = downloaded). */
public class InstallState {
    private final int status;

    public InstallState(int status) { this.status = status; }

    public int c() { return status; }
}
