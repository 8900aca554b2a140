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
        // When both separators occur, the one with the lower index wins. For example, "a$b.c" from
        // index 0 gives 1.
        return dotIndex >= dollarIndex ? dollarIndex : dotIndex;
    }

    public static final void flushPurchaseDetailsCache() {
        com.facebook.appevents.iap.j purchaseLogger = com.facebook.appevents.iap.j.a;
        ConcurrentHashMap purchaseDetailsMap = com.facebook.appevents.iap.h.w;
        ConcurrentHashMap skuDetailsMap = com.facebook.appevents.iap.h.x;
        purchaseLogger.a();
        // This is in seconds, not milliseconds. The value goes into each set entry as
        // "token;seconds".
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        for (Map.Entry entry : ((Map) kotlin.collections.w.E(purchaseDetailsMap)).entrySet()) {
            String key = (String) entry.getKey();
            org.json.b purchaseDetail = (org.json.b) entry.getValue();
            try {
                if (purchaseDetail.has("purchaseToken")) {
                    String string = purchaseDetail.getString("purchaseToken");
                    if (!com.facebook.appevents.iap.j.d.containsKey(string)) {
                        com.facebook.appevents.iap.j.c.add(string + ';' + currentTimeMillis);
                    } else {
                        // Tokens already present are removed from the live map, so the snapshot
                        // taken below never logs them again.
                        purchaseDetailsMap.remove(key);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        SharedPreferences sharedPreferences = com.facebook.appevents.iap.j.b_3;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putStringSet("PURCHASE_DETAILS_SET", com.facebook.appevents.iap.j.c).apply();
            // Work from a snapshot because the concurrent map can change while this runs. The map
            // is cleared at the end anyway.
            HashMap purchaseDetailsCopy = new HashMap(purchaseDetailsMap);
            long currentTimeMillis2 = System.currentTimeMillis() / 1000;
            LinkedHashMap purchasesToLog = new LinkedHashMap();
            for (Map.Entry entry2 : ((Map<?, ?>) purchaseDetailsCopy).entrySet()) {
                String key2 = (String) entry2.getKey();
                org.json.b purchaseDetail2 = (org.json.b) entry2.getValue();
                org.json.b skuDetail = (org.json.b) skuDetailsMap.get(key2);
                if (purchaseDetail2 != null && purchaseDetail2.has("purchaseTime")) {
                    try {
                        // Only purchases from the last 24 hours that have SKU details are logged
                        if (currentTimeMillis2 - (purchaseDetail2.getLong("purchaseTime") / 1000) <= 86400 && skuDetail != null) {
                            String purchaseJson = purchaseDetail2.toString();
                            String skuJson = skuDetail.toString();
                            // Entries are keyed by the purchase JSON text, so identical payloads
                            // collapse into one entry. LinkedHashMap keeps them in insertion
                            // order.
                            purchasesToLog.put(purchaseJson, skuJson);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            for (Map.Entry entry3 : ((Map<?, ?>) purchasesToLog).entrySet()) {
                String purchase = (String) entry3.getKey();
                String skuDetails = (String) entry3.getValue();
                if (purchase != null && skuDetails != null) {
                    com.facebook.appevents.internal.f.b(purchase, skuDetails, false);
                }
            }
            // Every purchase detail is dropped here, including ones skipped for age or missing SKU
            // details.
            com.facebook.appevents.iap.h.w.clear();
            return;
        }
        ch.qos.logback.core.pattern.util.b.w("sharedPreferences");
        throw null;
    }

    public static final String joinErrorTypeDescs(Set errorTypes) {
        // An empty set returns "" here, because the reduce below throws on an empty collection.
        if (errorTypes.isEmpty()) {
            return "";
        }
        ArrayList descs = new ArrayList(kotlin.collections.h.x(errorTypes, 10));
        Iterator it = errorTypes.iterator();
        while (it.hasNext()) {
            descs.add(((ErrorType) it.next()).getDesc$bugsnag_android_core_release());
        }
        Iterator descIterator = descs.iterator();
        if (!descIterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        Object next = descIterator.next();
        while (descIterator.hasNext()) {
            // Descriptions are joined with a bare comma and no spaces. For example, "x" and "y"
            // become "x,y".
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
            // 4096 is PackageManager.GET_PERMISSIONS. This checks only permissions declared in the
            // manifest, not granted ones. Any lookup failure leaves the flag false.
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
            // Double-checked locking creates at most one FileLogger per process. It is only
            // created when the storage permission is declared.
            if (FileLogger.instance == null) {
                synchronized (FileLogger.class) {
                    if (FileLogger.instance == null) {
                        FileLogger.instance = new FileLogger(context);
                    }
                }
            }
            fileLogger = FileLogger.instance;
        }
        // The delegate is replaced on every call, so the most recent call decides which loggers
        // are used.
        LogManager.delegate = new androidx.room.s(activeLogger, fileLogger);
    }

    public static boolean isNullOrEmpty(Collection collection) {
        // A null collection counts as empty.
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        return false;
    }
}
