package com.google.android.gms.analytics;

/** Stand-in for Google Analytics (play-services-analytics), which no registry here serves: HitBuilders.EventBuilder (minified name d). */
public class d extends f<d> {
    public d() { c("&t", "event"); }
}
