/*
 * Gson model for the static_content block of the reason list: three link or section strings plus
 * two ContactInfo blocks, one for calling and one for emailing. A field is null when its key is
 * missing. equals and hashCode cover all five fields, while ContactInfo only offers getters.
 */
package com.app.pepperfry.writetous.query.models;

import com.google.gson.annotations.SerializedName;

public final class StaticContent {
  @SerializedName("track_order_url")
  private String trackOrderUrl;
  @SerializedName("return_order_url")
  private String returnOrderUrl;
  @SerializedName("faq_section")
  private String faqSection;
  @SerializedName("make_a_call")
  private ContactInfo makeACall;
  @SerializedName("email_us")
  private ContactInfo emailUs;

  /**
   * The contact blocks print through ContactInfo's inherited Object.toString, as a class name and
   * hash, not as their fields.
   */
  @Override
  public final String toString() {
    return "WTUStaticContentModel(trackOrderUrl=" + trackOrderUrl + ", returnOrderUrl=" +
        returnOrderUrl + ", faqSection=" + faqSection + ", makeACall=" + makeACall + ", emailUs=" +
        emailUs + ')';
  }

  public final ContactInfo getEmailUs() {
    return emailUs;
  }

  public final String getFaqSection() {
    return faqSection;
  }

  public final ContactInfo getMakeACall() {
    return makeACall;
  }

  public final String getTrackOrderUrl() {
    return trackOrderUrl;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof StaticContent)) {
      return false;
    }
    StaticContent other = (StaticContent) o;
    if (!ch.qos.logback.core.pattern.util.b.f(trackOrderUrl, other.trackOrderUrl)) {
      return false;
    }
    if (!ch.qos.logback.core.pattern.util.b.f(returnOrderUrl, other.returnOrderUrl)) {
      return false;
    }
    if (!ch.qos.logback.core.pattern.util.b.f(faqSection, other.faqSection)) {
      return false;
    }
    if (!ch.qos.logback.core.pattern.util.b.f(makeACall, other.makeACall)) {
      return false;
    }
    if (!ch.qos.logback.core.pattern.util.b.f(emailUs, other.emailUs)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    String trackOrderUrlValue = this.trackOrderUrl;
    // Folds the five fields as h = (h + field hash) * 31, with no multiply after the last field.
    // ContactInfo does not override hashCode, so the contact blocks add identity-based hashes. Two
    // parses of the same JSON can therefore hash differently when either block is present.
    int result = (trackOrderUrlValue != null ? trackOrderUrlValue.hashCode() : 0) * 31;
    String returnOrderUrlValue = this.returnOrderUrl;
    result = (result + (returnOrderUrlValue != null ? returnOrderUrlValue.hashCode() : 0)) * 31;
    String faqSectionValue = this.faqSection;
    result = (result + (faqSectionValue != null ? faqSectionValue.hashCode() : 0)) * 31;
    ContactInfo makeACallValue = this.makeACall;
    result = (result + (makeACallValue != null ? makeACallValue.hashCode() : 0)) * 31;
    ContactInfo emailUsValue = this.emailUs;
    result += emailUsValue != null ? emailUsValue.hashCode() : 0;
    return result;
  }

  /**
   * One contact block read from header, sub_header, number and email. make_a_call and email_us
   * share this shape, and any key a block lacks leaves that field null.
   */
  public static final class ContactInfo {
    @SerializedName("header")
    private String header;
    @SerializedName("sub_header")
    private String subHeader;
    @SerializedName("number")
    private String number;
    @SerializedName("email")
    private String email;

    public final String getEmail() {
      return email;
    }

    public final String getHeader() {
      return header;
    }

    public final String getNumber() {
      return number;
    }

    public final String getSubHeader() {
      return subHeader;
    }
  }
}
