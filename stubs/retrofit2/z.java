package retrofit2;

/** Minified name of retrofit2.Response (final there): a = raw okhttp response, b = body; a() = isSuccessful. */
public final class z<T> {
    public final okhttp3.Response a;
    public final T b;
    public final Response<T> response;
    @SuppressWarnings("unchecked")
    public z(Response<T> response) { this.response = response; this.a = response.raw(); this.b = response.body() instanceof okhttp3.ResponseBody ? (T) okhttp3.g0.w((okhttp3.ResponseBody) response.body()) : response.body(); }
    public boolean a() { return response.isSuccessful(); }
    public int code() { return response.code(); }
    @Override public String toString() { return response.toString(); }
}
