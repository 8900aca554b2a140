/*
 * Orders impression payload with impression_source "myorders" and a view_mode key that defaults to
 * "list"; nothing here changes that default.
 */
package com.app.pepperfry.lms.models.impressionsource;

import com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource;
import com.google.gson.annotations.SerializedName;

public final class MyOrdersImpressionSource extends BaseImpressionSource {
    @SerializedName("view_mode")
    private String viewMode = "list";
    public MyOrdersImpressionSource() {
        super("myorders");
    }
}
