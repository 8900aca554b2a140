package com.app.pepperfry.common.constants;

/** The image host; the position argument is the list position of the image being loaded. */
public final class ImageUrls {
    private static final String IMAGE_HOST = "https://images.shop.example/";

    public static String getBaseUrl(int position) { return IMAGE_HOST; }
    public static String baseUrl(int position) { return IMAGE_HOST; }
    public static String getImageBaseUrl(int position) { return IMAGE_HOST; }
}
