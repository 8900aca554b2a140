/*
 * Static helpers that share no state with each other: a search for the first '.' or '$' in a name,
 * an in-app-purchase flush, a comma join of error-type descriptions, logger setup and a
 * null-or-empty check. Only initLogger touches shared static state: the logger field, the lazily
 * created FileLogger.instance and LogManager.delegate, and each call replaces the earlier
 * delegate.
 */
package com.xiaomi.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.bugsnag.android.ErrorType;
import com.xiaomi.channel.commonutils.logger.LogManager;
import com.xiaomi.channel.commonutils.logger.PushLogger;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PushHelper {
    public static volatile PushHelper instance;
    public static PushLogger logger;

    /* Returns the index of the first '.' or '$' at or after fromIndex, or -1 if there is none. */
    public static int findNestedClassSeparatorIndex(String name, int fromIndex) {
        int dotIndex = name.indexOf('.', fromIndex);
        int dollarIndex = name.indexOf('$', fromIndex);
        if (dotIndex == -1 && dollarIndex == -1) {
            return -1;
        }
        if (dotIndex == -1) {
            return dollarIndex;
        }
        if (dollarIndex == -1) {
            return dotIndex;
        }
        // Both characters were found, so the smaller index wins; for "a.b$c" from 0, dot is 1 and
        // dollar is 3, giving 1.
        return dotIndex >= dollarIndex ? dollarIndex : dotIndex;
    }

    /**
     * The SDK's in-app-purchase flush: logs the cached purchases of the last 24 hours that have SKU
     * details (each purchase token once), then drops every cached purchase detail.
     */
    public static final void flushPurchaseDetailsCache() {
        Map<String, org.json.JSONObject> purchaseDetailsMap =
                com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper.Companion.getPurchaseDetailsMap();
        com.facebook.appevents.iap.InAppPurchaseLoggerManager.filterPurchaseLogging(purchaseDetailsMap,
                com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper.Companion.getSkuDetailsMap());
        // Clears the map returned by the getter only after filterPurchaseLogging has read it.
        purchaseDetailsMap.clear();
    }

    /**
     * Joins the descriptions with commas in the set's iteration order, so descriptions "a" and "b"
     * give "a,b"; an empty set returns "" and a null set throws at isEmpty.
     */
    public static final String joinErrorTypeDescs(Set errorTypes) {
        if (errorTypes.isEmpty()) {
            return "";
        }
        ArrayList descs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(errorTypes, 10));
        Iterator it = errorTypes.iterator();
        while (it.hasNext()) {
            descs.add(((ErrorType) it.next()).getDesc$bugsnag_android_core_release());
        }
        // The early empty return means descs has at least one element here, so the exception below
        // is not reached through this method.
        Iterator descIterator = descs.iterator();
        if (!descIterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        Object next = descIterator.next();
        while (descIterator.hasNext()) {
            next = ((String) next) + "," + ((String) descIterator.next());
        }
        return (String) next;
    }

    public static void initLogger(Context context, PushLogger customLogger) {
        boolean hasLogger;
        logger = customLogger;
        if (customLogger != null) {
            hasLogger = true;
        } else {
            hasLogger = false;
        }
        boolean hasStoragePermission = false;
        try {
            // The flag 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions
            // with what the app's manifest declares.
            String[] requestedPermissions = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096).requestedPermissions;
            if (requestedPermissions != null) {
                for (String permission : requestedPermissions) {
                    if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
                        hasStoragePermission = true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        boolean canWriteStorage = hasStoragePermission;
        FileLogger fileLogger = null;
        PushLogger activeLogger = hasLogger ? logger : null;
        if (canWriteStorage) {
            // Double-checked locking creates one FileLogger at most, and later calls reuse it.
            if (FileLogger.instance == null) {
                synchronized (FileLogger.class) {
                    if (FileLogger.instance == null) {
                        FileLogger.instance = new FileLogger(context);
                    }
                }
            }
            fileLogger = FileLogger.instance;
        }
        // The delegate is rebuilt on every call: activeLogger is null when no custom logger was
        // given, and fileLogger is null without the storage permission.
        LogManager.delegate = new androidx.room.s(activeLogger, fileLogger);
    }

    /**
     * Returns true for both null and empty collections, so callers need no separate null check.
     */
    public static boolean isNullOrEmpty(Collection collection) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        return false;
    }
}
