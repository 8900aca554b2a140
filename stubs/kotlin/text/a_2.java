package kotlin.text;

/** Minified name of kotlin.text.Charsets: b_3 = UTF_8. */
public final class a_2 {
    private a_2() {}
    public static final java.nio.charset.Charset b_3 = Charsets.UTF_8;
}
