package com.google.android.gms.internal.gtm;

/** Stand-in for Google Analytics (play-services-analytics), which no registry here serves: its logger holder. */
public class zzfa {
    private static final zzfa INSTANCE = new zzfa();
    public static zzfa zza() { return INSTANCE; }
    public void setLogLevel(int level) {}
}
