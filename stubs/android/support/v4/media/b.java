package android.support.v4.media;

/** R8 outline parked under this name (not an Android class): new StringBuilder(prefix). */
public final class b {
    private b() {}
    public static StringBuilder a(String s) { return new StringBuilder(s); }
}
