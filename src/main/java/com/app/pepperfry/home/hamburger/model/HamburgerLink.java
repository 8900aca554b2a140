/*
 * Plain Gson model for one drawer link, with text under heading, title, subtitle, subtitle_alt,
 * phone, phone_display and url, plus a count. Every field has a getter and a setter that do no
 * checks, so values can be replaced after parsing.
 */
package com.app.pepperfry.home.hamburger.model;

import com.google.gson.annotations.SerializedName;

/**
 * A drawer link (wallet, help line...) with its texts and an optional badge count.
 */
public final class HamburgerLink {
    @SerializedName("heading") private String heading;
    @SerializedName("title") private String title;
    @SerializedName("subtitle") private String subtitle;
    /**
     * The model stores subtitle_alt beside subtitle and does not choose between them.
     */
    @SerializedName("subtitle_alt") private String subtitleAlt;
    /**
     * phone and phone_display are separate keys, so the stored number and the shown text can
     * differ.
     */
    @SerializedName("phone") private String phone;
    @SerializedName("phone_display") private String phoneDisplay;
    @SerializedName("url") private String url;
    /**
     * count is an Integer, so a missing or null count stays null rather than 0; callers that unbox
     * it must check for null first.
     */
    @SerializedName("count") private Integer count;

    public String getHeading() { return heading; }
    public void setHeading(String heading) { this.heading = heading; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getSubtitleAlt() { return subtitleAlt; }
    public void setSubtitleAlt(String subtitleAlt) { this.subtitleAlt = subtitleAlt; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPhoneDisplay() { return phoneDisplay; }
    public void setPhoneDisplay(String phoneDisplay) { this.phoneDisplay = phoneDisplay; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public Integer getCount() { return count; }
    public void setCount(Integer count) { this.count = count; }
}
