/*
 * Holds the fields of an OTP submission, each set once by the single constructor: the intent, the
 * mobile number, the OTP, the page it came from and a buy-now flag. SerializedName gives each one
 * its Gson key, such as "intend", "from_page" and "buy_now".
 */
package com.app.pepperfry.omnichannel.forms.mobileverification.models;

import com.google.gson.annotations.SerializedName;

public final class OtpSubmitRequest {

  @SerializedName("intend")
  private final String intent;

  @SerializedName("mobile")
  private final String mobile;

  @SerializedName("otp")
  private final String otp;

  @SerializedName("from_page")
  private final String fromPage;

  @SerializedName("buy_now")
  private final Boolean buyNow;

  public OtpSubmitRequest(
      String intent, String mobile, String otp, String fromPage, Boolean buyNow) {
    this.intent = intent;
    this.mobile = mobile;
    this.otp = otp;
    this.fromPage = fromPage;
    this.buyNow = buyNow;
  }
}
