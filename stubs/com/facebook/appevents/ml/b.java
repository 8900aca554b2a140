package com.facebook.appevents.ml;

import java.util.HashMap;
import java.util.Map;

/**
 * Minified on-device Model as the SDK's model-download lambdas (parked in the app) use it: built
 * from named weight tensors; n = the renaming of the stored weight names. The real Model's
 * constructor is private, so the lambdas' copy keeps the weights here.
 */
public class b {
    public static final a_2 m = new a_2();
    public static final HashMap<String, String> n = new HashMap<>();

    static {
        n.put("embedding.weight", "embed.weight");
        n.put("dense1.weight", "fc1.weight");
        n.put("dense2.weight", "fc2.weight");
        n.put("dense3.weight", "fc3.weight");
        n.put("dense1.bias", "fc1.bias");
        n.put("dense2.bias", "fc2.bias");
        n.put("dense3.bias", "fc3.bias");
    }

    public final Map<String, com.facebook.appevents.ml.MTensor> weights;

    public b(Map<String, com.facebook.appevents.ml.MTensor> weights, Object unused) {
        this.weights = weights;
    }

    /** Minified companion (holds nothing the lambdas use). */
    public static final class a_2 {
    }
}
