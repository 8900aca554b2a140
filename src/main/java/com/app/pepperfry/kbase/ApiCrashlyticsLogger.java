/*
 * Sets an API call's endpoint, response text and optional request body as Crashlytics custom keys
 * and passes the same pairs under "API Info" to com.bugsnag.android.l.a. As an RxJava Action it
 * does nothing until run.
 */
package com.app.pepperfry.kbase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Action;

public final class ApiCrashlyticsLogger implements Action {
  public final String request;

  public final String response;

  public final String requestBody;

  @Override
  public final void run() {

    FirebaseCrashlytics.getInstance().setCustomKey("API Request", request);

    // A null response is stored in Crashlytics as an empty string, while the unchanged value goes
    // to the call further down.
    FirebaseCrashlytics.getInstance()
        .setCustomKey(
            "API Response", response == null ? "" : response);

    com.bugsnag.android.l.a(
        "API Info",
        "API Request", request);

    com.bugsnag.android.l.a(
        "API Info",
        "API Response", response);

    if (requestBody != null) {
      FirebaseCrashlytics.getInstance()
          .setCustomKey("API RequestBody", requestBody);

      com.bugsnag.android.l.a(
          "API Info",
          "API RequestBody", requestBody);
    }
  }

  public ApiCrashlyticsLogger(String request,
                              String response,
                              String requestBody) {

    this.request = request;
    this.response = response;
    this.requestBody = requestBody;
  }
}
