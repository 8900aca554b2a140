/*
 * An OkHttp interceptor that copies each outgoing request, attaches fixed client headers, device
 * build details and several values read from preferences, and sends the copy on down the chain.
 */
package com.app.pepperfry.kbase;

import android.os.Build;

import java.io.IOException;

import com.app.pepperfry.common.util.PrefUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class DefaultHeadersInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();

    Request.Builder builder = request.newBuilder();

    builder.addHeader("app-version", "6.7.6");

    String manufacturer = Build.MANUFACTURER;
    builder.addHeader(
        "bn", manufacturer);

    // Every value read from preferences must be non-null, because OkHttp's addHeader rejects null
    // header values.
    String fetId = PrefUtils.getString("fet-id");
    builder.addHeader("fet-id", fetId);

    String model = Build.MODEL;
    builder.addHeader("mn", model);

    builder.addHeader("dt", "droid_phone");
    builder.addHeader("platform", "android");
    String deviceId = PrefUtils.getDeviceId();
    builder.addHeader("dd", deviceId);

    String hh = PrefUtils.getString("hh");
    builder.addHeader("hh", hh);

    String ts = PrefUtils.getString("ts");
    builder.addHeader("ts", ts);

    String pincode = PrefUtils.getString("pincode");
    builder.addHeader("pincode", pincode);

    // The same value is sent under both the hyphen and the underscore spelling of this header
    // name.
    builder.addHeader("lms-platform", "app_android");
    builder.addHeader("source", "app");

    builder.addHeader("lms_platform", "app_android");
    // Unlike addHeader, header() replaces any User-Agent already on the request, and this one
    // embeds the Android release string.
    builder.header("User-Agent", "ExampleStore/6.7.6(com.example.store; android " + Build.VERSION.RELEASE + ") okhttp/3.13.1"
    );
    return chain.proceed(builder.build());
  }
}
