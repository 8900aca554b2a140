package retrofit2.converter.gson;

import com.google.gson.Gson;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Minified name of retrofit2.converter.gson.GsonConverterFactory (final there); hands on. */
public final class a_2 extends Converter.Factory {
    private final GsonConverterFactory d;
    public a_2(Gson gson) { d = GsonConverterFactory.create(gson); }
    @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return d.responseBodyConverter(type, annotations, retrofit);
    }
    @Override public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return d.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
