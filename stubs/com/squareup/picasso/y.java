package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Minified name of Picasso's RequestCreator: d_3 = no fade, d = into(view, callback), e = into(target). */
public final class y {
    /** Picasso keeps targets weakly; the adapters wait here until their load ends. */
    private static final Set<Target> PENDING = Collections.synchronizedSet(new HashSet<>());

    private final RequestCreator creator;
    public boolean d_3;

    y(RequestCreator creator) { this.creator = creator; }

    public void d(ImageView view, Callback callback) {
        if (d_3) creator.noFade();
        creator.into(view, callback);
    }

    public void e(final d0 target) {
        Target adapter = new Target() {
            @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) { PENDING.remove(this); target.b(bitmap); }
            @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) { PENDING.remove(this); target.a(); }
            @Override public void onPrepareLoad(Drawable placeHolderDrawable) { target.c(); }
        };
        PENDING.add(adapter);
        if (d_3) creator.noFade();
        creator.into(adapter);
    }
}
