package com.squareup.picasso;

/** Minified name of Picasso's Target: b = onBitmapLoaded, a = onBitmapFailed, c = onPrepareLoad. */
public interface d0 {
    void b(android.graphics.Bitmap bitmap);

    void a();

    void c();
}
