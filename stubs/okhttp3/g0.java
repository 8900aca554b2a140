package okhttp3;

/** Minified name of okhttp3.ResponseBody: f() = string(). w(body) gives the body as a g0. */
public abstract class g0 extends ResponseBody {
    public final String f() throws java.io.IOException { return string(); }

    public static g0 w(final ResponseBody body) {
        if (body == null || body instanceof g0) return (g0) body;
        return new g0() {
            @Override public MediaType contentType() { return body.contentType(); }
            @Override public long contentLength() { return body.contentLength(); }
            @Override public okio.BufferedSource source() { return body.source(); }
        };
    }
}
