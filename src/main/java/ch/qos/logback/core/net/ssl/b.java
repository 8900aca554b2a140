package ch.qos.logback.core.net.ssl;

import java.io.File;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** R8-merged statics parked under this name: the app's multipart request helpers and the on-device model directory. */
public final class b {
    private b() {}

    /** The chat bot's preferences (its wrapper bundle version); set when the chat SDK starts. */
    public static android.content.SharedPreferences a_5;

    /** A plain-text form field. */
    public static RequestBody textPart(String value) { return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value); }

    /** An image file as a multipart part under the given field name (null when there is no file). */
    public static MultipartBody.Part imagePart(File file, String name) {
        if (file == null) return null;
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    /** The directory that holds downloaded on-device model rules (created when missing). */
    public static File f() {
        File dir = new File(com.facebook.FacebookSdk.getApplicationContext().getFilesDir(), "facebook_ml");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** A banner section's image: the mobile image of its first item's first picture, or null. */
    public static String i(com.app.pepperfry.homeRd.models.HomeSectionItem section) {
        java.util.List<com.app.pepperfry.homeRd.models.RankedItem> items = section.getItems();
        if (items == null || items.isEmpty() || items.get(0) == null) return null;
        java.util.List<com.app.pepperfry.homeRd.models.HomeItemImage> images = items.get(0).getImages();
        if (images == null || images.isEmpty() || images.get(0) == null) return null;
        return images.get(0).getMobile();
    }

    /** ktor's premature end of stream: always throws (typed to fit any expression). */
    public static <T> T k(int size) throws java.io.EOFException {
        throw new java.io.EOFException("Premature end of stream: expected " + size + " bytes");
    }
}
