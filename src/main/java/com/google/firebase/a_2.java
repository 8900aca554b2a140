package com.google.firebase;

import com.app.pepperfry.application.PfApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's config-file store (kept under this name by the shrinker): the static and dynamic
 * configs are cached as text files in the app's files folder; callers write them, n reads them.
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 m() {
        return INSTANCE;
    }

    /** The text of the named file, or null when there is none or it cannot be read. */
    public String n(String fileName) {
        try (InputStream in = PfApplication.instance.openFileInput(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
