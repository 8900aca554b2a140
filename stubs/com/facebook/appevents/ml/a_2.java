package com.facebook.appevents.ml;

/** Minified MTensor as the SDK's model-download lambdas (parked in the app) use it: c = the data. */
public class a_2 {
    public final int[] b_3;
    public final float[] c;

    public a_2(int[] shape) {
        b_3 = shape;
        int size = 1;
        for (int dim : shape) {
            size *= dim;
        }
        c = new float[size];
    }
}
