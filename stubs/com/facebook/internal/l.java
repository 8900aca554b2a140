package com.facebook.internal;

/**
 * Minified name of com.facebook.internal.FeatureManager: a = the instance / checkFeature,
 * c = isEnabled, b = Feature (by the real names), a_2 = Callback (a = onCompleted).
 */
public final class l {
    public static final l a = new l();

    private l() {}

    public interface a_2 {
        void a(boolean enabled);
    }

    public enum b {
        CrashReport, ErrorReport, AnrReport, CrashShield, ThreadCheck;

        FeatureManager.Feature real() { return FeatureManager.Feature.valueOf(name()); }
    }

    public static void a(b feature, a_2 callback) { FeatureManager.checkFeature(feature.real(), callback::a); }

    public static boolean c(b feature) { return FeatureManager.isEnabled(feature.real()); }
}
