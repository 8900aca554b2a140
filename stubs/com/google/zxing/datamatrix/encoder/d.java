package com.google.zxing.datamatrix.encoder;

/** Minified name of zxing's package-private Data Matrix Encoder: b = encode(context). */
public interface d {
    void b(e context);
}
