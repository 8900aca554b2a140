package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Minified name of NotificationCompat.Builder: e = title, d = text, c = auto cancel, g(bitmap) =
 * large icon, h = sound, i = style, a = build; fields s (the notification: its icon), g (content
 * intent), j (priority), o (color), p (visibility) are applied at build; b = limitCharSequenceLength.
 */
public class n extends NotificationCompat.Builder {
    public final Notification s = new Notification();
    public PendingIntent g;
    public int j;
    public int o;
    public int p;

    public n(Context context, String channelId) { super(context, channelId); }

    public n e(CharSequence title) { setContentTitle(title); return this; }

    public n d(CharSequence text) { setContentText(text); return this; }

    public n c(boolean autoCancel) { setAutoCancel(autoCancel); return this; }

    public n g(Bitmap icon) { setLargeIcon(icon); return this; }

    public n h(Uri sound) { setSound(sound); return this; }

    public n i(NotificationCompat.Style style) {
        setStyle(style instanceof l ? ((l) style).apply() : style);
        return this;
    }

    public Notification a() {
        setSmallIcon(s.icon);
        setContentIntent(g);
        setPriority(j);
        setColor(o);
        setVisibility(p);
        return build();
    }

    public static CharSequence b(CharSequence text) {
        if (text == null) return null;
        return text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }
}
