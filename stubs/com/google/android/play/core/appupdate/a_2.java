package com.google.android.play.core.appupdate;

/** Stand-in for Play Core AppUpdateInfo: l = installStatus, o = updateAvailability (1 = no update). */
public class a_2 {
    public int l() { return 0; }
    public int o() { return 1; }
}
