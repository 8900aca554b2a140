package com.app.pepperfry.home.hamburger.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The drawer menu: the user header, an optional header row, the grid, the menu and footer
 * entries, and the order / customer-care counts shown as badges.
 */
public final class HamburgerResponse extends HamburgerContent {
    @SerializedName("user_header")
    private UserHeader userHeader;
    @SerializedName("header_item")
    private HamburgerCategory headerItem;
    @SerializedName("grid_items")
    private List<HamburgerItemModel> gridItems;
    @SerializedName("menu_items")
    private List<HamburgerItemModel> menuItems;
    @SerializedName("footer_items")
    private List<HamburgerItemModel> footerItems;
    @SerializedName("counts")
    private Counts counts;
    /** The rows of the About Us screen, which the drawer hands it when it opens the about_us link. */
    @SerializedName("about_us")
    private java.util.ArrayList<com.app.pepperfry.home.hamburger.HamburgerListModel> aboutUs;

    public final UserHeader getUserHeader() { return userHeader; }

    public final HamburgerCategory getHeaderItem() { return headerItem; }

    public final List<HamburgerItemModel> getGridItems() { return gridItems; }

    public final List<HamburgerItemModel> getMenuItems() { return menuItems; }

    public final List<HamburgerItemModel> getFooterItems() { return footerItems; }

    public final Counts getCounts() { return counts; }

    public final java.util.ArrayList<com.app.pepperfry.home.hamburger.HamburgerListModel> getAboutUs() { return aboutUs; }

    /** Badge counts as the server sends them (numbers in text). */
    public static final class Counts {
        @SerializedName("order_count")
        private String orderCount;
        @SerializedName("customer_care_count")
        private String customerCareCount;

        public final String getOrderCount() { return orderCount; }

        public final String getCustomerCareCount() { return customerCareCount; }
    }
}
