package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import java.nio.charset.StandardCharsets;

/** Stand-in for Crashlytics' transport sender: a = the report's bytes for the transport (UTF-8 JSON). */
public final class DataTransportCrashlyticsReportSender {
    private DataTransportCrashlyticsReportSender() {}

    public static byte[] a(CrashlyticsReport report) {
        return report.toJson().getBytes(StandardCharsets.UTF_8);
    }
}
