/*
 * Holds an intent, email, OTP and mobile number, with Gson keys from SerializedName, so intent is
 * written as "intend".
 */
package com.app.pepperfry.omnichannel.forms.mobileverification.models;

import com.google.gson.annotations.SerializedName;

public final class OtpVerifyRequest {
  @SerializedName("intend")
  private final String intent;

  @SerializedName("email")
  private final String email;

  @SerializedName("otp")
  private final String otp;

  @SerializedName("name")
  private final String name;

  @SerializedName("promotion")
  private final String promotion;

  @SerializedName("mobile")
  private final String mobile;

  public OtpVerifyRequest(String intent, String email, String otp, String mobile) {
    this.intent = intent;
    this.email = email;
    this.otp = otp;
    // The only constructor takes no name or promotion, so both fields are null on every instance
    // built through it.
    this.name = null;
    this.promotion = null;
    this.mobile = mobile;
  }
}
