package com.app.pepperfry.kbase;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.regex.Pattern;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.h0;
import okhttp3.internal.http.RealInterceptorChain;
import okio.Buffer;

public final class FirebasePerfInterceptor implements Interceptor {

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request;
    String requestBody = null;
    String endpoint;
    String httpMethod;
    RequestBody body;
    long requestPayloadSize;
    com.google.firebase.perf.metrics.c httpMetric;
    Response response;
    ResponseBody originalBody;
    String responseBody;
    int statusCode;
    long responsePayloadSize;

    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    request = realChain.f;
    endpoint = request.b_3.j;
    httpMethod = request.c_3;

    try {
      body = request.e;

      Buffer requestBuffer = new Buffer();

      if(body != null) {
        body.writeTo(requestBuffer);
      }

      requestBody = requestBuffer.C0();

    } catch (Throwable e) {
      // Do Nothing
    }

    body = request.e;
    requestPayloadSize = body == null ? 0 : body.a();

    Objects.requireNonNull(com.google.firebase.perf.a_2.a());
    httpMetric = new com.google.firebase.perf.metrics.c(endpoint,
            httpMethod, com.google.firebase.perf.transport.e.F,
            new com.google.firebase.perf.util.h());
    httpMetric.a.f(requestPayloadSize);
    httpMetric.b.c();
    httpMetric.a.g(httpMetric.b.a);

    response = realChain.proceed(request);

    originalBody = response.h;
    responseBody = originalBody == null ? null : originalBody.f();
    statusCode = response.e;
    responsePayloadSize = originalBody != null ? originalBody.a() : 0;

    httpMetric.a.d(statusCode);
    httpMetric.a.j(responsePayloadSize);
    if (!httpMetric.d) {
      com.google.firebase.perf.metrics.d metricBuilder = httpMetric.a;
      metricBuilder.l(httpMetric.b.a());
      ConcurrentHashMap customAttributes = httpMetric.c;
      com.google.protobuf.r.a_2 builder = metricBuilder.d_3;
      builder.s();
      ((com.google.protobuf.e0)
              com.google.firebase.perf.v1.h.J((com.google.firebase.perf.v1.h) builder.b_3)).clear();

      builder.s();
      ((com.google.protobuf.e0)
          com.google.firebase.perf.v1.h.J((com.google.firebase.perf.v1.h) builder.b_3)).putAll(customAttributes);
      metricBuilder.b();
    }

    ApiCrashlyticsLogger apiLogger =
        new ApiCrashlyticsLogger(endpoint, responseBody, requestBody);

    Completable firebaseApiErrorLog =
        new CompletableFromAction(apiLogger);

    SchedulerProvider scheduler =
        ch.qos.logback.core.net.d.f_3;
    firebaseApiErrorLog = firebaseApiErrorLog
        .Q(scheduler.background());

    new io.reactivex.internal.operators
        .completable.b(firebaseApiErrorLog).N();

    Response.Builder responseBuilder = new Response.Builder(response);
    if (responseBody == null) {
      responseBody = "";
    }

    // The original body was consumed above, so the response gets a new one with the same content
    h0 newBody = rebuildResponseBody(responseBody, originalBody);

    responseBuilder.g = newBody;
    return responseBuilder.a();
  }

  private h0 rebuildResponseBody(String content, ResponseBody originalBody) {
    Charset charset;

    MediaType contentType = originalBody == null ? null : originalBody.b();

    charset = kotlin.text.Charsets.b_3;
    if (contentType != null) {
      Pattern mediaTypePattern = MediaType.d;
      Charset declaredCharset = contentType.charset((Charset) null);

      if (declaredCharset == null) {
        MediaType.Companion companion = MediaType.f;
        contentType = MediaType.Companion.b(contentType + "; charset=utf-8");
      } else {
        charset = declaredCharset;
      }
    }

    Buffer buffer = new Buffer();

    buffer.writeString(content, 0, content.length(), charset);
    return new h0(buffer, contentType, buffer.b_3);
  }
}
