/*
 * Gson reads show_next, or the key text, into showNext; only infoMsg has a getter.
 */
package com.app.pepperfry.writetous.query.models;

import com.google.gson.annotations.SerializedName;

public final class QueryDetailsResponse {
  @SerializedName(value = "show_next", alternate = { "text" })
  private boolean showNext;
  @SerializedName("info_msg")
  private String infoMsg;
  public final String getInfoMsg() {
    return infoMsg;
  }
}
