/*
 * Pushes screen views, generic events, add-to-cart and purchase events into the Tag Manager data
 * layer, and stamps most of them with a formatted time, the logged-in user's entity id and a
 * client id. The static block sets up the shared formatter, tracker, context and notification
 * strings and switches analytics on. It reads PfApplication.instance, so the application must
 * exist before this class is first used. getClientId serves every event push except the visitor
 * type and caches its result in cachedClientId. productMap and couponProductMap build product
 * entries for the lists handed to trackAddToCart and trackPurchase, and toObjectList adapts such
 * lists to List<Object>.
 */
package com.app.pepperfry.common.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.user.login.UserModel;
import com.google.android.gms.analytics.i;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers that push events into the Tag Manager data layer. Every tracking method does
 * nothing while analyticsEnabled is false.
 */
public final class TagManagerTracker {
    public static boolean analyticsEnabled;
    /**
     * Holds the client id once getClientId has found one; an empty or null value means the lookup
     * runs again.
     */
    public static String cachedClientId = "";
    /**
     * Set in the static block from PfApplication's APP_TRACKER and read only by getClientId.
     */
    public static i tracker;
    /** Application context the data layer is reached through. */
    public static Context context;
    /** Action, category and label of the event sent when a push notification arrives. */
    public static String eventAction;
    public static String eventCategory;
    public static String eventLabel;
    /**
     * Shared formatter for hitTimeStamp: date and time with milliseconds and the zone offset, in
     * the UK locale.
     */
    public static SimpleDateFormat dateFormat;

    static {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.UK);
        tracker = PfApplication.instance.getTracker(PfApplication.TrackerType.APP_TRACKER);
        context = PfApplication.instance.getApplicationContext();
        eventAction = "Received";
        eventCategory = "Transactional";
        eventLabel = "Internal";
        analyticsEnabled = true;
    }

    /**
     * Pushes an "eventAll" event in which the caller's event becomes "action". userId is empty
     * when no user or entity id is stored.
     */
    public static void trackEvent(Context context, String event, String category, String label, String screenName) {
        if (analyticsEnabled) {
            UserModel user = PreferenceUtils.getUser();

            DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
            dataLayer.<String, String, String, String, String, String, String, String>pushEvent("eventAll", DataLayer.mapOf(
                    "category", category,
                    "action", event,
                    "label", label,
                    "screenName", screenName,
                    "hitTimeStamp", TagManagerTracker.dateFormat.format(new Date()),
                    "userId", user != null && user.getEntityId() != null ? user.getEntityId() : "",
                    "clientId", TagManagerTracker.getClientId(context),
                    "fullReferrer", PfApplication.instance.referrer
            ));
            dataLayer.toString();
        }
    }

    public static String getClientId(Context context) {
        if (TextUtils.isEmpty(TagManagerTracker.cachedClientId)) {
            // Client id from the analytics tracker, else from the file that holds it.
            i gaTracker = tracker;
            gaTracker.zzW();
            boolean emptyKey = TextUtils.isEmpty("&cid");
            String clientId = null;
            if (!emptyKey) {
                // Takes gaTracker.b's "&cid" entry when present, otherwise the value from
                // zzv().zzb().
                if (gaTracker.b.containsKey("&cid")) {
                    clientId = (String) gaTracker.b.get("&cid");
                } else {
                    clientId = gaTracker.zzv().zzb();
                }
            }
            TagManagerTracker.cachedClientId = clientId;
            // Fallback reads the first line of gaClientId in the app's files directory. Any read
            // failure is swallowed, so the method can return null or empty, and the next call
            // tries both sources again.
            if (TextUtils.isEmpty(TagManagerTracker.cachedClientId)) {
                File file = new File(context.getApplicationContext().getFilesDir() + "/gaClientId");
                try {
                    BufferedReader reader = new BufferedReader(new FileReader(file));
                    TagManagerTracker.cachedClientId = reader.readLine();
                    reader.close();
                } catch (Exception ignore) {
                    // Ignore.
                }
            }
        }
        return TagManagerTracker.cachedClientId;
    }

    /**
     * Copies the maps into a new list in the same order so they can be passed where List<Object>
     * is expected. An empty input gives an empty list.
     */
    public static List<Object> toObjectList(ArrayList<Map<String, Object>> arrayList) {
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < arrayList.size(); ++i) {
            arrayList2.add(arrayList.get(i));
        }
        return (List) arrayList2;
    }

    public static void trackScreenView(Context context, String screenName) {
        // Also skipped for an empty screen name or a null context.
        if (analyticsEnabled && StringUtils.isNotEmpty(screenName) && context != null) {
            UserModel user = PreferenceUtils.getUser();

            DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
            dataLayer.<String, String, String, String>pushEvent("openScreen", DataLayer.mapOf("screenName", screenName, "hitTimeStamp", TagManagerTracker.dateFormat.format(new Date()), "clientId", TagManagerTracker.getClientId(context),
                    "userId", user != null && user.getEntityId() != null ? user.getEntityId() : ""));
            dataLayer.toString();
        }
    }

    public static void trackVisitorType(Context context, String visitorType) {
        if (analyticsEnabled) {
            DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
            dataLayer.toString();
            // Any value containing "f" gives "new"; everything else, including null or empty,
            // gives "existing". For example, "first" is new and "repeat" is existing.
            dataLayer.push("visitorType", StringUtils.isNotEmpty(visitorType) && visitorType.contains("f") ? "new" : "existing");
        }
    }

    public static void trackAddToCart(Context context, List<Object> list) {
        if (analyticsEnabled) {
            UserModel user = PreferenceUtils.getUser();
            DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
            // Products sit under ecommerce.add with currency INR, next to the timestamp, client id
            // and user id.
            dataLayer.pushEvent("addToCart", DataLayer.mapOf("ecommerce", DataLayer.mapOf("currencyCode", "INR", "add", DataLayer.mapOf("products", list, "hitTimeStamp",
                    dateFormat.format(new Date()), "clientId", getClientId(context),
                    "userId", user != null && user.getEntityId() != null ? user.getEntityId() : ""
            ))));
            dataLayer.toString();
            // Clears the ecommerce key right after the push, so the persistent data-layer model
            // does not carry this cart payload into the next ecommerce push.
            dataLayer.push("ecommerce", null);
        }

    }

    public static void trackPurchase(Context context, List arrayList, String transactionId, String revenue) {
        if (analyticsEnabled) {
            UserModel user = PreferenceUtils.getUser();
            DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
            // actionField carries the transaction id and revenue with a fixed affiliation
            // "storefront", tax and shipping "0" and coupon "NA".
            dataLayer.pushEvent("purchase", DataLayer.mapOf(
                    "ecommerce", DataLayer.mapOf("purchase", DataLayer.mapOf("actionField", DataLayer.mapOf("id", transactionId, "affiliation", "storefront", "revenue", revenue, "tax", "0",
                            "shipping", "0", "coupon", "NA"), "products", arrayList, "hitTimeStamp", dateFormat.format(new Date()), "clientId", getClientId(context),
                            "userId", user != null && user.getEntityId() != null ? user.getEntityId() : ""))));
            dataLayer.toString();
            // Same ecommerce reset as in trackAddToCart.
            dataLayer.push("ecommerce", null);
        }
    }

    /**
     * The category argument is stored as "brand" and subcategory as "category". offer_price
     * becomes "price", variant is always "NA" and quantity stays an int.
     */
    public static Map<String, Object> productMap(String product, String product_id, String offer_price, String category, String subcategory, int quantity) {
        return DataLayer.mapOf("name", product, "id", product_id, "price", offer_price, "brand", category, "category", subcategory, "variant", "NA", "quantity", quantity);
    }

    /**
     * Unlike productMap, brand is fixed to "NA", quantity is a string and the coupon id is added
     * under "coupon".
     */
    public static Map couponProductMap(String product, String product_id, String offer_price, String category, String quantity, String coupon_id) {
        return DataLayer.mapOf("name", product, "id", product_id, "price", offer_price, "brand", "NA", "category", category, "variant", "NA", "quantity", quantity, "coupon", coupon_id);
    }
}
