/*
 * Supports crash reporting: it builds a list of package prefixes, writes long messages to Logcat
 * in chunks, reads a VERSION_NAME field by reflection, and creates AES/CBC ciphers that all share
 * one static IV. The methods are static and independent, except that getVersionName reports
 * through logMessage and decrypt goes through createCipher.
 */
package com.payu.crashlogger;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.Log;

import java.lang.reflect.Field;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * This class contains helpful functions for the Sentry data
 * <p>  (1) A function returning list of package prefixes  </p>
 * <p>  (2) Function to return the version name read from a given class.  </p>
 */

public final class CrashLoggerHelper implements Authenticator {

    /**
     * The list always starts with "com.payu."; a metadata value, looked up under the key named by
     * the payu_sentry_package_name string resource, is split on "|" and each non-empty piece is
     * appended. For "a.b|c.d|" the result is [com.payu., a.b, c.d]. A missing key gives "" and
     * adds nothing, and duplicates are kept.
     */
    public static final ArrayList<String> getPackagePrefixes(Context context) {
        ArrayList<String> packagePrefixes = new ArrayList<>();
        packagePrefixes.add("com.payu.");
        try {
            ApplicationInfo appInfo = null;
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null)
                appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if ((appInfo != null) && appInfo.metaData != null) {
                BaseBundle bundle = appInfo.metaData;
                String jsonString = bundle.getString(context.getString(ResourceIds.payu_sentry_package_name), "");
                List<String> temp = (List<String>) kotlin.text.StringsKt.split(jsonString, new String[]{"|"}, false, 0);
                for (String i : temp) {
                    if (!i.isEmpty())
                        packagePrefixes.add(i.toString());
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.v("Exception", String.valueOf(e.getMessage()));
        }

        return packagePrefixes;
    }

    /**
     * Logs each line separately and cuts lines longer than 4000 characters; a 9000-character line
     * gives the pieces [0,4000), [4000,8000) and [8000,9000). Output goes to tag PAYU only when
     * that tag is loggable at VERBOSE.
     */
    public static final void logMessage(String message) {
        ch.qos.logback.core.pattern.util.b.m(message, "message");
        int messageLength = message.length();
        int pos = 0;
        while (pos < messageLength) {
            int index = kotlin.text.StringsKt.indexOf(message, '\n', pos, false);
            int newline = index == -1 ? messageLength : index;

            // The do-while runs once even when pos already equals newline, so an empty line is
            // still logged as an empty string.
            do {
                int end = Math.min(newline, pos + 4000);
                if (Log.isLoggable("PAYU", Log.VERBOSE)) {
                    String out = message.substring(pos, end);
                    ch.qos.logback.core.pattern.util.b.l(out, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    Log.v("PAYU", out);
                }
                pos = end;
            } while (pos < newline);
            // Steps past the newline; after the last line this moves pos beyond the length, which
            // ends the loop.
            ++pos;
        }

    }

    /**
     * Loads the named class through CrashHandler's class loader and reads its public static
     * VERSION_NAME. A null value or a null loader gives "null", while a missing class or field is
     * caught, logged and returned as "".
     */
    public static final String getVersionName(String packageName) {
        ch.qos.logback.core.pattern.util.b.m(packageName, "packageName");
        Object versionName;
        try {
            ClassLoader classloader = CrashHandler.class.getClassLoader();
            Class packageInfo = classloader != null ? classloader.loadClass(packageName): null;
            Field versionCommit;
            logMessage(ch.qos.logback.core.pattern.util.b.u("Version Name", packageInfo != null && (versionCommit = packageInfo.getField("VERSION_NAME")) != null ? versionCommit.get(packageInfo) : null));
            versionName = packageInfo != null && (versionCommit = packageInfo.getField("VERSION_NAME")) != null ? versionCommit.get(packageInfo) : null;
            return String.valueOf(versionName);
        } catch (Exception e) {
            logMessage(CrashLoggerHelper.class.getCanonicalName() + "Exception " + e.getMessage());
            return "";
        }

    }

    /**
     * The key must have a valid AES length (16, 24 or 32 bytes) or init throws
     * InvalidKeyException. Each call returns a new Cipher.
     */
    public static Cipher createCipher(byte[] data, int mode) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(data, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, keySpec, ivSpec);
        return cipher;
    }

    /**
     * One-shot decryption: input that is not a multiple of 16 bytes throws
     * IllegalBlockSizeException.
     */
    public static byte[] decrypt(byte[] key, byte[] encrypted)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        return createCipher(key, Cipher.DECRYPT_MODE).doFinal(encrypted);
    }

    /**
     * Sixteen bytes, the AES block size that CBC needs for its IV.
     */
    public static final byte iv[] = {'d', 0x17, 'T', 'r', 'H', 0x00, 0x04, 'a', 'I', 'a', 0x02, '4', 'T', 'f', 0x12, ' '};

    /**
     * Returning null tells OkHttp not to retry, so the 401 or 407 response goes back to the
     * caller.
     */
    @Override
    public Request authenticate(Route route, Response response) {
        ch.qos.logback.core.pattern.util.b.m(response, "response");
        return null;
    }

}
