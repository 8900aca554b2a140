/*
 * Holds an intent, a mobile number and a two-step verification flag, each set once by the
 * constructor, with Gson keys from SerializedName, so intent goes out as "intend" and the flag as
 * "2sv".
 */
package com.app.pepperfry.omnichannel.forms.mobileverification.models;

import com.google.gson.annotations.SerializedName;

public final class MobileVerifyRequest {

  @SerializedName("intend")
  private final String intent;

  @SerializedName("mobile")
  private final String mobile;

  @SerializedName("2sv")
  private final Boolean twoStepVerification;

  public MobileVerifyRequest(String intent, String mobile, Boolean twoStepVerification) {
    this.intent = intent;
    this.mobile = mobile;
    this.twoStepVerification = twoStepVerification;
  }
}
