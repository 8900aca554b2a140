/*
 * Gson wrapper whose success and error objects each carry a message. Either one stays null when
 * its key is absent, so a reader checks which one is set.
 */
package com.app.pepperfry.writetous.query.models;

import com.google.gson.annotations.SerializedName;

/**
 * generic success/error wrapper
 */
public final class QueryResponse {

  @SerializedName("success")
  private QueryAnswer success;
  @SerializedName("error")
  private QueryError error;

  public final QueryError getError() {
    return error;
  }

  public final QueryAnswer getSuccess() {
    return success;
  }

  public static final class QueryAnswer {
    @SerializedName("message")
    private String message;

    public final String getMessage() {
      return message;
    }
  }

  public static final class QueryError {

    @SerializedName("message")
    private String message;
    /**
     * A primitive int, so it reads as 0 when the screen key is absent.
     */
    @SerializedName("screen")
    private int screen;

    public final String getMessage() {
      return message;
    }
  }
}
