package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.fragment.app.Fragment;

/** Stand-in for the uCrop image-crop library, which no registry here serves: no crop screen; the image passes through uncropped. */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private final Uri source;
    private final Uri destination;
    private UCrop(Uri source, Uri destination) { this.source = source; this.destination = destination; }
    public static UCrop of(Uri source, Uri destination) { return new UCrop(source, destination); }
    /**
     * These settings are ignored here, whereas uCrop passes them on to its crop screen.
     */
    public UCrop withAspectRatio(float x, float y) { return this; }
    public UCrop withMaxResultSize(int w, int h) { return this; }
    public UCrop withOptions(Options options) { return this; }
    /** No crop screen exists here: the picked image is used uncropped (copied to the destination); the result comes on the main thread, as a crop screen's does. */
    public void start(Context context, Fragment fragment) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> { deliver(context); fragment.onActivityResult(REQUEST_CROP, Activity.RESULT_OK, result()); });
    }
    /**
     * Only copies the image: unlike uCrop, which opens its crop activity for a result, this sends
     * no onActivityResult back to the activity.
     */
    public void start(Activity activity) { deliver(activity); }
    private Intent result() { return new Intent().putExtra(EXTRA_OUTPUT_URI, destination); }
    private void deliver(Context context) {
        try (java.io.InputStream in = context.getContentResolver().openInputStream(source);
             java.io.OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            byte[] buf = new byte[8192];
            for (int n; in != null && out != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (Exception e) {
            android.util.Log.w("UCrop", "copy failed", e);
        }
    }
    public static Uri getOutput(Intent intent) { return intent == null ? null : intent.getParcelableExtra(EXTRA_OUTPUT_URI); }
    /**
     * Always null in this stub, whereas uCrop reads from the intent the error that its crop screen
     * stored.
     */
    public static Throwable getError(Intent intent) { return null; }
    public static class Options {
        public void setCompressionFormat(Bitmap.CompressFormat format) {}
        public void setCompressionQuality(int quality) {}
        public void setFreeStyleCropEnabled(boolean enabled) {}
        public void setHideBottomControls(boolean hide) {}
        public void setToolbarTitle(String title) {}
        public void setToolbarColor(int color) {}
        public void setStatusBarColor(int color) {}
        public void setLogoColor(int color) {}
        public void setToolbarWidgetColor(int color) {}
    }
}
