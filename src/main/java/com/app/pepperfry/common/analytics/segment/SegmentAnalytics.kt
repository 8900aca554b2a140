/*
 * Sends Segment page and event calls for the app, stamping each payload with the platform and,
 * unless told otherwise, a session id read from preferences. Callers mostly use the companion's
 * static helpers, which forward to the PRIMARY instance. Instance methods build Properties for
 * coupon, hamburger and search events and funnel them into trackEvent, while page views go through
 * trackPageWithProperties. The class also acts as a Task continuation and requests the Firebase
 * messaging token.
 */
package com.app.pepperfry.common.analytics.segment

import android.os.Bundle
import android.os.Looper
import androidx.core.graphics.e
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartTrackingHandler
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.data.models.parse.CatDescentModel
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.parseFloatWithCommas
import com.facebook.common.internal.Supplier as k
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.j0
import io.ktor.utils.io.ByteReadChannel as t
import kotlinx.coroutines.internal.r
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

open class SegmentAnalytics : k<Int>, SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?> {

    /**
     * The four instances are separate objects, each with its own source field; every static helper
     * below goes through PRIMARY.
     */
    companion object {
        @JvmField
        val PRIMARY: SegmentAnalytics = SegmentAnalytics()

        @JvmField
        val SECONDARY: SegmentAnalytics = SegmentAnalytics()

        @JvmField
        val TERTIARY: SegmentAnalytics = SegmentAnalytics()

        @JvmField
        val QUATERNARY: SegmentAnalytics = SegmentAnalytics()

        @JvmField
        val NO_DECISION_MARKER = r("NO_DECISION")

        @JvmStatic
        suspend fun readIntFromChannel(channel: t, source: ReadableByteChannel): Int {
            // count stays 0 if the read block never runs; otherwise it holds what source.read
            // returned, which under the ReadableByteChannel contract is -1 at end of stream.
            var count = 0
            channel.read(1) { buffer: ByteBuffer ->
                count = source.read(buffer)
            }
            return count
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // Compares loopers by identity, so a thread without a looper gets null and therefore
            // false.
            return Looper.myLooper() === Looper.getMainLooper()
        }

        // Basic page tracking
        @JvmStatic
        fun trackPage(pageType: String?, pageName: String?) {
            // Each call gets a fresh Properties, so no caller's object has page fields written
            // into it.
            PRIMARY.trackPageWithProperties(pageType, pageName, Properties())
        }

        /** Java callers name the shared instance INSTANCE. */
        @JvmField
        val INSTANCE: SegmentAnalytics = PRIMARY

        @JvmStatic
        fun trackScreen(pageType: String?, pageName: String?) = trackPage(pageType, pageName)

        fun screen(pageType: String?, pageName: String?, properties: Properties) =
            PRIMARY.trackPageWithProperties(pageType, pageName, properties)

        fun track(event: SegmentEvent, properties: Properties) = PRIMARY.trackEvent(event, properties)

        fun trackEvent(event: SegmentEvent, properties: Properties) = PRIMARY.trackEvent(event, properties)

        fun trackHamburgerInteraction(name: String?) = PRIMARY.trackHamburgerInteraction(name)

        fun trackProductSearch(query: String) = PRIMARY.trackProductSearch(query)

        fun addCategoryProperties(categoryList: List<CatDescentModel>?, properties: Properties?) =
            PRIMARY.addCategoryProperties(categoryList, properties)

        fun addCategories(categoryList: List<CatDescentModel>?, properties: Properties?) =
            PRIMARY.addCategoryProperties(categoryList, properties)
    }

    /** Screen the user came from, for the events that report one; the hamburger menu clears it. */
    var source: String = ""

    /**
     * Writes into the caller's Properties, so a reused object keeps platform and pf_session_id
     * from earlier calls.
     */
    fun trackEvent(
        event: SegmentEvent,
        properties: Properties = Properties(),
        addSessionId: Boolean = true,
    ) {
        properties["platform"] = "app_android"
        // With addSessionId = false, pf_session_id is left out entirely.
        if (addSessionId) {
            properties["pf_session_id"] = PreferenceUtils.getString("fet-id")
        }
        val analytics = Analytics.with(PfApplication.instance.applicationContext)
        analytics.track(event.eventName, properties)
    }

    /**
     * Index 0 is skipped, and indexes 1 to 5 map to category_meta and category_l1 to category_l4;
     * a list of 4 entries, for example, sets only category_meta, category_l1 and category_l2.
     * properties must be non-null once the list has two or more entries, since each put goes
     * through !!.
     */
    fun addCategoryProperties(categoryList: List<CatDescentModel>?, properties: Properties?) {
        if (categoryList.isNotEmptyList()) {
            val size = categoryList!!.size
            if (size > 1) {
                properties!!.put("category_meta", categoryList[1].name)
            }
            if (size > 2) {
                properties!!.put("category_l1", categoryList[2].name)
            }
            if (size > 3) {
                properties!!.put("category_l2", categoryList[3].name)
            }
            if (size > 4) {
                properties!!.put("category_l3", categoryList[4].name)
            }
            if (size > 5) {
                properties!!.put("category_l4", categoryList[5].name)
            }
        }
    }

    fun fetchFcmToken(context: String?, fragment: j0?) {
        val instance = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance()
        }
        // The token task's completion goes to a CartTrackingHandler built from the fragment, the
        // context string and 1.
        instance.token.addOnCompleteListener(CartTrackingHandler(fragment, context, 1) as com.google.android.gms.tasks.OnCompleteListener<String>)
    }

    override fun then(task: Task<Any?>): Any? {
        return -1
    }

    /**
     * A Bundle holding the google.messenger key completes with a null result; any other bundle, or
     * null, passes through unchanged.
     */
    override fun then(o: Any?): Task<Any?> {
        val extras = o as Bundle?
        return if (extras != null && extras.containsKey("google.messenger")) Tasks.forResult<Any?>(null) else Tasks.forResult<Any?>(extras)
    }

    override fun get(): Int {
        return 3
    }

    fun trackCouponRemoved(data: SegmentData) {
        val properties = Properties()
        // Without a cart model the event is still sent, carrying only platform and session id.
        data.cartMainModel?.let {
            properties.put("cart_id", it.cartId)
            it.couponCashback?.let { cashback ->
                properties.put("cashback_credited", cashback.cashbackAmt ?: "")
            }
            it.couponInfo?.let { couponInfo ->
                properties.put("coupon_name", couponInfo.name ?: "")
                // The discount is added as a number only for a non-empty string; otherwise
                // total_discount stays unset rather than being sent as zero.
                if (couponInfo.discount.isNotEmptyString()) {
                    properties.put("total_discount", couponInfo.discount.parseFloatWithCommas())
                }
            }
            properties.put("coupon_category", it.couponCategory)
            properties.put("coupon_sub_category", it.couponSubCategory)
        }

        trackEvent(SegmentEvent.COUPON_REMOVED, properties)
    }

    fun trackHamburgerInteraction(name: String?) {
        trackEvent(SegmentEvent.HAMBURGER_INTERACTED, Properties().apply {
            put("name", name)
        })
    }

    fun trackProductSearch(query: String) {
        trackEvent(SegmentEvent.PRODUCT_SEARCHED, Properties().apply {
            put("search_query", query)
        })
    }

    /**
     * Overwrites page_type, page_name, pf_session_id and platform in the given properties; other
     * keys, such as the category_meta added by ClpTabSelectHandler, are kept.
     */
    fun trackPageWithProperties(pageType: String?, pageName: String?, properties: Properties) {
        properties["page_type"] = pageType
        properties["page_name"] = pageName
        properties["pf_session_id"] = PreferenceUtils.getString("fet-id")
        properties["platform"] = "app_android"
        e.screen(PfApplication.instance, pageType, pageName, properties)
    }
}
