package com.google.firebase.perf.metrics;

/** Stand-in for a Firebase Performance network metric: keeps its values (nothing is sent). */
public class HttpMetric {
    public final String url, httpMethod;
    public int responseCode;
    public long requestPayloadSize, responsePayloadSize, startMillis, stopMillis;

    public HttpMetric(String url, String httpMethod) { this.url = url; this.httpMethod = httpMethod; }

    public void start() { startMillis = System.currentTimeMillis(); }
    /**
     * Here stopping only records the time, while the Performance SDK's stop sends the metric.
     */
    public void stop() { stopMillis = System.currentTimeMillis(); }
    public void setHttpResponseCode(int code) { responseCode = code; }
    public void setRequestPayloadSize(long bytes) { requestPayloadSize = bytes; }
    public void setResponsePayloadSize(long bytes) { responsePayloadSize = bytes; }
}
