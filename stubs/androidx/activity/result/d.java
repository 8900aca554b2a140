package androidx.activity.result;

import android.os.Bundle;

/** R8 outline parked under this name: a bundle of two key/value pairs. */
public final class d {
    private d() {}
    public static Bundle a(String k1, Object v1, String k2, Object v2) {
        return androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>(k1, v1), new kotlin.Pair<>(k2, v2));
    }
}
