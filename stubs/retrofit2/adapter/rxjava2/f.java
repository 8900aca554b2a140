/*
 * Rewrites only Single and Observable whose element is the minified z or g0. It asks the real
 * RxJava2CallAdapterFactory for the Response or ResponseBody form and maps each item into z or g0.
 * Every other type, Flowable and Maybe of z included, goes to the real factory unchanged, and that
 * factory reads z as a body type rather than as a Response.
 */
package retrofit2.adapter.rxjava2;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Minified name of retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory. Hands on to the real factory;
 * Single and Observable service methods of the minified retrofit2.z (Response) or okhttp3.g0 (ResponseBody) are
 * served by it as the real types and wrapped.
 */
public final class f extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory d = RxJava2CallAdapterFactory.create();

    @Override public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        if ((raw != io.reactivex.Single.class && raw != Observable.class) || !(returnType instanceof ParameterizedType)) {
            return d.get(returnType, annotations, retrofit);
        }
        final boolean single = raw == io.reactivex.Single.class;
        Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
        final boolean wrapResponse = getRawType(inner) == retrofit2.z.class;
        final boolean wrapBody = getRawType(inner) == okhttp3.g0.class;
        if (!wrapResponse && !wrapBody) return d.get(returnType, annotations, retrofit);
        if (wrapResponse) {
            Type body = getParameterUpperBound(0, (ParameterizedType) inner);
            inner = new P(Response.class, new Type[] {getRawType(body) == okhttp3.g0.class ? okhttp3.ResponseBody.class : body});
        } else if (wrapBody) {
            inner = okhttp3.ResponseBody.class;
        }
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> real = (CallAdapter<Object, Object>) d.get(
                new P(single ? Single.class : Observable.class, new Type[] {inner}), annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override public Type responseType() { return real.responseType(); }
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override public Object adapt(Call<Object> call) {
                Object o = real.adapt(call);
                if (single) {
                    Single s = (Single) o;
                    if (wrapResponse) s = s.map(r -> new retrofit2.z((Response) r));
                    if (wrapBody) s = s.map(r -> okhttp3.g0.w((okhttp3.ResponseBody) r));
                    return s;
                }
                Observable s = (Observable) o;
                if (wrapResponse) s = s.map(r -> new retrofit2.z((Response) r));
                if (wrapBody) s = s.map(r -> okhttp3.g0.w((okhttp3.ResponseBody) r));
                return s;
            }
        };
    }

    private static final class P implements ParameterizedType {
        private final Type raw;
        private final Type[] args;
        P(Type raw, Type[] args) { this.raw = raw; this.args = args; }
        @Override public Type[] getActualTypeArguments() { return args.clone(); }
        @Override public Type getRawType() { return raw; }
        @Override public Type getOwnerType() { return null; }
        @Override public String toString() { return raw.getTypeName() + Arrays.toString(args); }
    }
}
