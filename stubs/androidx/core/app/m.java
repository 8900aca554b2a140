package androidx.core.app;

/** Minified name of NotificationCompat.BigTextStyle: d = bigText. */
public class m extends NotificationCompat.BigTextStyle {
    public m d(CharSequence text) { bigText(text); return this; }
}
