/*
 * Sends requests over HTTP and hands the results back to an MvpPresenter. execute builds the
 * OkHttp request from the config with buildRequest and queues it. It reads the whole body on
 * OkHttp's callback thread and calls parseResponse there. Every other presenter callback is posted
 * to the main thread through mainHandler. A call ends in exactly one onResponse or one
 * onRequestFailed. A failure carries status 0 for a transport error, the HTTP code otherwise, and
 * an error message only for a non-2xx reply.
 */
package com.app.pepperfry.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.exceptions.NoInternetException;
import com.app.pepperfry.common.mvp.MvpPresenter;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The older screens' HTTP client: sends a {@link RequestConfig} with OkHttp and hands the result
 * to the presenter (parseResponse off the main thread, then onResponse or onRequestFailed on it).
 * The host is redirected by the system property api.host (see {@link UrlBuilder#host}).
 */
public final class ApiClient {
    /**
     * Created lazily by getInstance; the synchronized getter makes sure racing threads share one
     * instance.
     */
    private static ApiClient instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ApiClient getInstance() {
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    public void sendRequest(RequestConfig config, MvpPresenter<?> presenter) throws NoInternetException {
        execute(config, presenter);
    }

    public void execute(final RequestConfig config, final MvpPresenter<?> presenter) throws NoInternetException {
        // The connectivity check runs before anything is queued, so offline callers get the
        // exception immediately and no presenter callback.
        if (!isOnline()) throw new NoInternetException("er103");
        // This tag identifies the request in every callback. A config with tag 0 falls back to its
        // retryCount.
        final int tag = config.tag != 0 ? config.tag : config.retryCount;
        Request request = buildRequest(config);
        // newBuilder shares the base client's connection pool and dispatcher while applying this
        // request's own millisecond timeouts. In OkHttp a timeout of 0 means none.
        OkHttpClient httpClient = client.newBuilder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> presenter.onRequestFailed(tag, e, 0, null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full here, off the main thread. NetworkResponse gets both
                // the text and a UTF-8 byte stream over it, so presenters can read either one.
                String text = response.body() == null ? "" : response.body().string();
                final int status = response.code();
                final NetworkResponse result = new NetworkResponse(
                        new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), status,
                        response.header("Content-Type"), text, tag, response.headers().toMultimap(), config);
                result.mimeType = response.header("Content-Type");
                // A non-2xx reply is never parsed: the presenter gets the status and the server's
                // message, taken from errorMessage.
                if (!response.isSuccessful()) {
                    mainHandler.post(() -> presenter.onRequestFailed(tag, null, status, errorMessage(text)));
                    return;
                }
                boolean parsed;
                try {
                    // Parsing runs on the background thread. A RuntimeException from it becomes a
                    // failure carrying the real status instead of crashing the callback thread.
                    parsed = presenter.parseResponse(result);
                } catch (RuntimeException e) {
                    mainHandler.post(() -> presenter.onRequestFailed(tag, e, status, null));
                    return;
                }
                // false from parseResponse counts as a failure. An IOException thrown by
                // onResponse is also turned into onRequestFailed on the main thread.
                mainHandler.post(() -> {
                    if (!parsed) {
                        presenter.onRequestFailed(tag, null, status, null);
                        return;
                    }
                    try {
                        presenter.onResponse(result);
                    } catch (IOException e) {
                        presenter.onRequestFailed(tag, e, status, null);
                    }
                });
            }
        });
    }

    static Request buildRequest(RequestConfig config) {
        // Query parameters are appended first, then UrlBuilder.host rewrites the host of the
        // finished URL.
        String url = UrlBuilder.host(config.queryParams == null ? config.url : UrlBuilder.buildUrl(config.url, config.queryParams));
        // A null method means GET; others are upper-cased, so "post" becomes POST.
        String method = config.method == null ? "GET" : config.method.toUpperCase();
        RequestBody body = null;
        if (!method.equals("GET") && !method.equals("HEAD")) {
            // The body is chosen in order: body, then token, then bodyParams as JSON, else an
            // empty string. For example, POST with only bodyParams {a=1} sends {"a":1}, as
            // application/json unless contentType is set.
            String json = config.body != null ? config.body : config.token;
            if (json == null && config.bodyParams != null) json = new Gson().toJson(config.bodyParams);
            body = RequestBody.create(MediaType.parse(config.contentType == null ? "application/json" : config.contentType), json == null ? "" : json);
        }
        Request.Builder builder = new Request.Builder().url(url).method(method, body);
        if (config.headers != null) {
            // These are set before the Cookie, Referer and User-Agent lines, so those fields
            // replace any header of the same name from this map.
            for (Map.Entry<String, String> header : config.headers.entrySet()) builder.header(header.getKey(), header.getValue());
        }
        if (config.cookie != null) builder.header("Cookie", config.cookie);
        if (config.referer != null) builder.header("Referer", config.referer);
        if (config.userAgent != null) builder.header("User-Agent", config.userAgent);
        return builder.build();
    }

    /** The "message" of a JSON error body, else the body itself. */
    static String errorMessage(String body) {
        try {
            // For example, {"message":"Out of stock"} gives "Out of stock", while a JSON body
            // without "message" comes back whole.
            Map<?, ?> json = new Gson().fromJson(body, Map.class);
            Object message = json == null ? null : json.get("message");
            return message != null ? String.valueOf(message) : body;
        } catch (RuntimeException notJson) {
            // A body that is not JSON, such as a plain-text gateway page, makes Gson throw and is
            // returned as is.
            return body;
        }
    }

    private static boolean isOnline() {
        // With no application instance the check cannot run, so the device is assumed to be
        // online.
        if (PfApplication.instance == null) return true;
        ConnectivityManager manager = (ConnectivityManager) PfApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
