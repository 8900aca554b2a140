package androidx.core.app;

import android.graphics.Bitmap;

/** Minified name of NotificationCompat.BigPictureStyle: d = picture, b_3 = summary text, c = summary set (applied when the builder takes the style). */
public class l extends NotificationCompat.BigPictureStyle {
    public Bitmap d;
    public CharSequence b_3;
    public boolean c;

    l apply() {
        bigPicture(d);
        if (c) setSummaryText(b_3);
        return this;
    }
}
