package com.app.pepperfry.kbase;

import android.os.Build;

import java.io.IOException;

import com.app.pepperfry.common.util.PrefUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class DefaultHeadersInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Request request = realChain.f;

    Request.Builder builder = new Request.Builder(request);

    builder.a("app-version", "6.7.6");

    String manufacturer = Build.MANUFACTURER;
    builder.a(
        "bn", manufacturer);

    String fetId = PrefUtils.getString("fet-id");
    builder.a("fet-id", fetId);

    String model = Build.MODEL;
    builder.a("mn", model);

    builder.a("dt", "droid_phone");
    builder.a("platform", "android");
    String deviceId = PrefUtils.getDeviceId();
    builder.a("dd", deviceId);

    String hh = PrefUtils.getString("hh");
    builder.a("hh", hh);

    String ts = PrefUtils.getString("ts");
    builder.a("ts", ts);

    String pincode = PrefUtils.getString("pincode");
    builder.a("pincode", pincode);

    builder.a("lms-platform", "app_android");
    builder.a("source", "app");

    builder.a("lms_platform", "app_android");
    builder.d("User-Agent", "ExampleStore/6.7.6(com.example.store; android " + Build.VERSION.RELEASE + ") okhttp/3.13.1"
    );
    return realChain.proceed(builder.b());
  }
}
