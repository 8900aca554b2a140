package net.calnero.paytm.nativesdk.instruments.upicollect.models;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/** Stand-in for the Paytm-like SDK's installed-UPI-app entry. */
public class UpiOptionsModel {
    private final Drawable drawable;
    private final String appName;
    private final ResolveInfo resolveInfo;
    private int sortingIndex;

    public UpiOptionsModel(Drawable drawable, String appName, ResolveInfo resolveInfo) {
        this.drawable = drawable; this.appName = appName; this.resolveInfo = resolveInfo;
    }

    public Drawable getDrawable() { return drawable; }
    public String getAppName() { return appName; }
    public ResolveInfo getResolveInfo() { return resolveInfo; }
    public int getSortingIndex() { return sortingIndex; }
    public void setSortingIndex(int sortingIndex) { this.sortingIndex = sortingIndex; }
}
