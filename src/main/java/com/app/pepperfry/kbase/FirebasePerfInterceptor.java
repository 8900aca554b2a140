/*
 * An OkHttp interceptor that times each call with a Firebase Performance HttpMetric. It then hands
 * the endpoint, the response text and the request text to ApiCrashlyticsLogger on a background
 * scheduler. The request body is only copied, but the response body is read in full, so the
 * interceptor returns a response with a rebuilt body that holds the same content.
 */
package com.app.pepperfry.kbase;

import java.io.IOException;
import java.nio.charset.Charset;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import io.reactivex.Completable;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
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
    com.google.firebase.perf.metrics.HttpMetric httpMetric;
    Response response;
    ResponseBody originalBody;
    String responseBody;
    int statusCode;
    long responsePayloadSize;

    request = chain.request();
    endpoint = request.url().toString();
    httpMethod = request.method();

    // The body is written into a throwaway buffer, which leaves the request unchanged. Any failure
    // here is ignored, so requestBody stays null and the logger omits it.
    try {
      body = request.body();

      Buffer requestBuffer = new Buffer();

      if(body != null) {
        body.writeTo(requestBuffer);
      }

      requestBody = requestBuffer.readUtf8();

    } catch (Throwable e) {
      // Do Nothing
    }

    body = request.body();
    requestPayloadSize = body == null ? 0 : body.contentLength();

    httpMetric = com.google.firebase.perf.FirebasePerformance.getInstance().newHttpMetric(endpoint, httpMethod);
    httpMetric.setRequestPayloadSize(requestPayloadSize);
    httpMetric.start();

    response = chain.proceed(request);

    originalBody = response.body();
    // string() reads the whole body into memory and closes it. After this, originalBody is used
    // only for its length and content type.
    responseBody = originalBody == null ? null : originalBody.string();
    statusCode = response.code();
    responsePayloadSize = originalBody != null ? originalBody.contentLength() : 0;

    httpMetric.setHttpResponseCode(statusCode);
    httpMetric.setResponsePayloadSize(responsePayloadSize);
    httpMetric.stop();

    ApiCrashlyticsLogger apiLogger =
        new ApiCrashlyticsLogger(endpoint, responseBody, requestBody);

    Completable firebaseApiErrorLog =
        Completable.fromAction(apiLogger);

    SchedulerProvider scheduler =
        ch.qos.logback.core.net.d.f_3;
    firebaseApiErrorLog = firebaseApiErrorLog
        .subscribeOn(scheduler.background());

    // onErrorComplete drops any logging failure, and the interceptor returns without waiting for
    // the logger to finish.
    firebaseApiErrorLog.onErrorComplete().subscribe();

    Response.Builder responseBuilder = response.newBuilder();
    if (responseBody == null) {
      responseBody = "";
    }

    // The original body was consumed above, so the response gets a new one with the same content
    ResponseBody newBody = rebuildResponseBody(responseBody, originalBody);

    responseBuilder.body(newBody);
    return responseBuilder.build();
  }

  private ResponseBody rebuildResponseBody(String content, ResponseBody originalBody) {
    Charset charset;

    MediaType contentType = originalBody == null ? null : originalBody.contentType();

    charset = kotlin.text.Charsets.UTF_8;
    if (contentType != null) {
      Charset declaredCharset = contentType.charset((Charset) null);

      if (declaredCharset == null) {
        // For example, "application/json" has no charset, so it becomes "application/json;
        // charset=utf-8" and the text is encoded as UTF-8. A declared charset such as ISO-8859-1
        // is kept and used for encoding, which matches the charset string() decoded with.
        contentType = MediaType.parse(contentType + "; charset=utf-8");
      } else {
        charset = declaredCharset;
      }
    }

    Buffer buffer = new Buffer();

    buffer.writeString(content, 0, content.length(), charset);
    // buffer.size() is the encoded byte count, not the character count: "é" is one char but two
    // UTF-8 bytes.
    return ResponseBody.create(contentType, buffer.size(), buffer);
  }
}
