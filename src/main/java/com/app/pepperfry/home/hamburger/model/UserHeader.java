/*
 * Read-only Gson model of the drawer's user header: it has getters only, so its values come from
 * parsing alone. Paired fields, such as avatar_url with fallback_avatar_url and display_name with
 * fallback_name, are stored side by side, and the model does not choose between them.
 */
package com.app.pepperfry.home.hamburger.model;

import com.google.gson.annotations.SerializedName;

/**
 * The drawer's user header: avatar or initials, name, wallet, order count and account label for
 * a signed-in user; heading, subheading and gift image for a guest.
 */
public final class UserHeader {
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("fallback_avatar_url")
    private String fallbackAvatarUrl;
    /**
     * initials is its own key; nothing here derives it from the name.
     */
    @SerializedName("initials")
    private String initials;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("fallback_name")
    private String fallbackName;
    /**
     * wallet_balance is text, not a number, so it holds the value in whatever form the server
     * formats it.
     */
    @SerializedName("wallet_balance")
    private String walletBalance;
    @SerializedName("wallet_text")
    private String walletText;
    /**
     * order_count is an Integer, so a missing key gives null rather than 0, while
     * HamburgerResponse.Counts carries its order count as text.
     */
    @SerializedName("order_count")
    private Integer orderCount;
    @SerializedName("account_label")
    private String accountLabel;
    @SerializedName("heading")
    private String heading;
    @SerializedName("subheading")
    private String subheading;
    @SerializedName("gift_image_url")
    private String giftImageUrl;

    public final String getAvatarUrl() { return avatarUrl; }

    public final String getFallbackAvatarUrl() { return fallbackAvatarUrl; }

    public final String getInitials() { return initials; }

    public final String getDisplayName() { return displayName; }

    public final String getFallbackName() { return fallbackName; }

    public final String getWalletBalance() { return walletBalance; }

    public final String getWalletText() { return walletText; }

    public final Integer getOrderCount() { return orderCount; }

    public final String getAccountLabel() { return accountLabel; }

    public final String getHeading() { return heading; }

    public final String getSubheading() { return subheading; }

    public final String getGiftImageUrl() { return giftImageUrl; }
}
