package com.app.pepperfry.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Links that leave the app (browser, dialer, mail) and images sized to a given width.
 */
public final class ExternalLinkHelper {

    private ExternalLinkHelper() {
    }

    /** Opens the url in the app that handles it (browser, dialer for tel:, ...). */
    public static void openUrl(String url, Context context) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openLink(String url, Context context) {
        openUrl(url, context);
    }

    public static void openLink(Context context, String url) {
        openUrl(url, context);
    }

    public static void open(Context context, String url) {
        openUrl(url, context);
    }

    public static void sendEmail(Context context, String email) {
        sendEmail(context, new String[]{email});
    }

    public static void sendEmail(Context context, String[] emails) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, emails);
        start(context, intent);
    }

    /** Loads the image scaled to the given width in px, keeping its aspect ratio. */
    public static void loadImage(ImageView view, String url, int width) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.get().load(url).resize(width, 0).onlyScaleDown().into(view);
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No app on the device handles this link.
        }
    }
}
