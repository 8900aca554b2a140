/*
 * Builds analytics events as JSON and hands them to background work or to a batched HTTP post.
 * Request helpers build a CartActionLmsRequestModel and stamp it with the time and the user and
 * device session ids. They can merge in the fields of an impression source and return the result
 * as a generic Gson tree. Listing events go through sendListingBatch, which fills one shared
 * ListingModel, serializes it and passes the LmsEntity to a ListenerNotifier on a single-thread
 * scheduler. Stored entities are posted once through flushPendingEntities, and the response goes
 * to LmsResponseCallback. The session ids, userId, httpClient and source fields are shared mutable
 * state that callers set before the methods that read them.
 */
package com.app.pepperfry.lms

import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.app.pepperfry.data.lms.LmsCallback
import com.app.pepperfry.data.lms.LmsEntity
import com.app.pepperfry.lms.entities.LmsEntitiesWrapper
import com.app.pepperfry.lms.models.CartActionLmsRequestModel
import com.app.pepperfry.lms.models.ImpressionEvent
import com.app.pepperfry.lms.models.ListingModel
import com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource
import com.app.pepperfry.lms.models.landingpage.HomepageLandingPageAnalyticsSource
import com.app.pepperfry.lms.models.landingpage.base.BaseLandingPageAnalyticsSource
import com.app.pepperfry.lms.models.screenvisit.OthersScreenVisitAnalyticsSource
import com.app.pepperfry.lms.models.screenvisit.base.ScreenVisitSource
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.util.Random
import java.util.UUID

object LmsTracker : LifecycleOwner   {
    /**
     * Lets observers attach to the tracker as a LifecycleOwner; init puts it in CREATED.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * One thread for listing events, so their notifications run one at a time in submission order.
     */
    private val singleSchedulerLazy = lazy { Schedulers.single()  }
    private val computationSchedulerLazy = lazy { Schedulers.computation()  }
    private val gsonLazy = lazy { Gson()  }
    /**
     * A single model shared by every landing send. trackLanding resets its fields after an
     * external send so that later sends go back to "direct".
     */
    private val listingModelLazy = lazy {
        ListingModel("external_links", "", "", null, null, null, null, null, null,
            null, null, null, null, "direct", null, null, null, null, null,
            null, null, null)
    }
    /**
     * Captures builderSessionId as it is on first use, not when later sends happen.
     */
    private val listingBuilderLazy = lazy { ListingModel.ListingBuilder(builderSessionId) }

    /**
     * Events with these names are sent even when their product list is empty; any other event
     * needs at least one product.
     */
    private val trackedEventNames =
        listOf("search_clicked", "nps", "hp_viewed", "external_links", "clp_viewed", "sort_changed", "filter_actioned", "clip_viewed")
    private const val APP_NAME = "40"
    var userId: String? = null
    var sessionId: String = ""
    @JvmField var entityDao: LmsCallback? = null
    private var pendingEntities: List<LmsEntity>? = null
    /**
     * Cleared by the first flushPendingEntities call that has entities, so later calls send
     * nothing.
     */
    @JvmField var firstBatchPending: Boolean = true
    var userSessionId: String = ""
    var deviceSessionId: String = ""
    /** The device session, as the payment requests name it (their bucket id). */
    val deviceId: String get() = deviceSessionId
    private var builderSessionId: String = ""
    var httpClient: OkHttpClient? = null
    private var impressionEvents: MutableList<ImpressionEvent> = ArrayList()

    class ApiFailureException : Throwable(message = "Lms API return false status for 100 time")

    private const val LMS_PATH = "https://www.shop.example/lmsmetrics/logAllData?src=app"
    private val jsonMediaType = MediaType.get("application/json; charset=utf-8")
    var flushOnResume = false
    /** The visit source used when a screen has none of its own. */
    val defaultScreenVisit: ScreenVisitSource = OthersScreenVisitAnalyticsSource()
    @JvmField var crashReporter: com.bugsnag.android.p? = null
    @JvmField var prefs: SharedPreferences? = null

    /** The tracker itself, for the Java callbacks. */
    @JvmField val instance: LmsTracker = this

    /** ===================== Source ===================== **/
    var impressionSource: BaseImpressionSource? = null
    var landingSource: BaseLandingPageAnalyticsSource? = null
    var screenVisitSource: ScreenVisitSource? = null

    /** ===================== Helpers ===================== **/
    private fun newSessionId(): String = UUID.randomUUID().toString()

    @JvmStatic
    fun newUuidNoDashes(): String = UUID.randomUUID().toString().replace("-", "")

    @JvmStatic
    fun generateUniqueToken(): String = newUuidNoDashes()

    @JvmStatic
    fun generateEventId(): String {
        // nextInt(900_000) gives 0 to 899_999, and adding 100_000 makes it always six digits. For
        // example, at 1700000000000 ms with r = 123456, the id is APP_NAME +
        // "1700000000000123456".
        val r = Random().nextInt(900_000) + 100_000
        return "$APP_NAME${System.currentTimeMillis()}$r"
    }

    private fun getListingModel(): ListingModel = listingModelLazy.value
    fun getGson(): Gson = gsonLazy.value

    @JvmStatic
    fun requestWithParams(
        body: String?,
        featureName: String,
        position: Int,
        number: Int,
        size: Int,
        eventSessionID: String?
    ): Any {
        val map: Map<String, CartActionLmsRequestModel.ProductPosition>
        // With no event session id the model carries body, size and the merged impression source.
        // Otherwise it carries only the position map and the session id, and no impression source
        // is merged.
        return if (eventSessionID.isNullOrEmpty()) {
            map = mapOf(featureName to CartActionLmsRequestModel.ProductPosition(position, number))
            val model = CartActionLmsRequestModel(map, body, size, body, eventSessionID, null, null, null, 0)
            stampRequest(model)
            val jsonBody = getGson().toJson(model)
            val jsonBodyWithSource = mergeImpressionSource(jsonBody, impressionSource)
            // Round-trips through JSON so that callers get plain maps and lists instead of the
            // model type.
            getGson().fromJson<Any>(jsonBodyWithSource, object : TypeToken<Any>() {}.type)

        } else {
            val productPosition = CartActionLmsRequestModel.ProductPosition(position, number)
            map = mapOf(featureName to productPosition)
            val model = CartActionLmsRequestModel(map, null, null, null, eventSessionID, null, null, null, 0)
            stampRequest(model)
            val jsonBody = getGson().toJson(model)
            getGson().fromJson<Any>(jsonBody, object : TypeToken<Any>() {}.type)
        }
    }

    private fun sendListingBatch(eventSessionId: String, baseModel: ListingModel, impressionSource: BaseImpressionSource?) {
        // Nothing is sent until a user session id is set.
        if (userSessionId.isBlank()) return
        try {
            baseModel.apply {
                setSessionId(LmsTracker.sessionId)
                markUpdated()
                setTimestamp(System.currentTimeMillis().toString())
                setUserId(userId)
                setUserSessionId(userSessionId)
                setDeviceSessionId(deviceSessionId)
                setBuilder(listingBuilderLazy.value)
                finishBuilder()

                val size = listingProducts.size
                // At most 30 products go into one event, taken in the map's iteration order. With
                // 45 products, the first 30 are added and the other 15 are lost when the map is
                // cleared below.
                if (size >= 30) {
                    getProductList()?.addAll(listingProducts.values.toList().subList(0, 30))
                } else if (listingProducts.isNotEmpty()) {
                    getProductList()?.addAll(listingProducts.values)
                }
                listingProducts.clear()
            }

            // For example, an event named "sort_changed" with no products is still sent, but an
            // unlisted name with an empty list is dropped.
            val skipEvent = baseModel.getEventName() !in trackedEventNames && baseModel.getProductList().isNullOrEmpty()
            if (skipEvent) return
            val json = getGson().toJson(baseModel)
            val finalJson = mergeImpressionSource(json, impressionSource)

            val entity = LmsEntity(eventSessionId, finalJson)
            // The entity pairs the caller's event session id with the final JSON.
            dispatchAsync(ListenerNotifier(entity), singleSchedulerLazy.value)
        } catch (e: Throwable) {
        }
    }
    private fun stampRequest(model: CartActionLmsRequestModel): CartActionLmsRequestModel {
        model.setTimestamp(System.currentTimeMillis().toString())
        model.setSessionId(userSessionId)
        model.setBucketId(deviceSessionId)
        return model
    }
    fun mergeImpressionSource(rawJson: String, src: BaseImpressionSource?): String {
        // The source's fields are serialized to a map and laid over the base map, so on a shared
        // key the source value wins. For example, {"a":1,"b":2} merged with a source of {"b":3}
        // gives {"a":1.0,"b":3.0}, because Gson reads untyped numbers as Double.
        if (src == null) return rawJson

        val srcJson = getGson().toJson(src)
        val srcMap: HashMap<String, Any>? = try {
            getGson().fromJson(srcJson, object : TypeToken<HashMap<String, Any>>() {}.type)
        } catch (e: Throwable) {
            hashMapOf()
        }

        // A null source, a source that fails to parse or one that serializes to no fields leaves
        // the JSON untouched.
        if (srcMap.isNullOrEmpty()) return rawJson

        // If the base JSON fails to parse, the result holds only the source fields.
        val baseMap: HashMap<String, Any> = try {
            getGson().fromJson(rawJson, object : TypeToken<HashMap<String, Any>>() {}.type)
        } catch (e: Throwable) {
            hashMapOf()
        }

        baseMap.putAll(srcMap)

        return getGson().toJson(baseMap)
    }

    /** The request fields naming where a purchase came from ([label]) with the impression source. */
    @JvmStatic
    fun createSourceParams(label: String, impressionSource: BaseImpressionSource?): Any = sendImpressionSource(label, impressionSource)

    @JvmStatic
    fun sendImpressionSource(eventSessionId: String, impressionSource: BaseImpressionSource?): Any {
        // The eventSessionId fills two slots of the model, and the time and the user and device
        // session ids are stamped directly.
        val body = CartActionLmsRequestModel(
            null,
            eventSessionId,
            null,
            eventSessionId,
            null,
            System.currentTimeMillis().toString(),
            userSessionId,
            deviceSessionId,
            0
        )

        val baseJson = getGson().toJson(body)
        val mergedJson = mergeImpressionSource(baseJson, impressionSource)
        return getGson().fromJson<Any>(mergedJson, object : TypeToken<Any>() {}.type)
    }

    /**
     * Runs the block on the given scheduler, fire-and-forget.
     */
    private fun dispatchAsync(block: () -> Unit, scheduler: Scheduler) {
        // Errors are swallowed by onErrorComplete, so a failing block ends quietly and never
        // reaches the caller.
        Completable.fromAction(block)
            .subscribeOn(scheduler)
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Runs the block on the computation scheduler.
     */
    private fun runAsync(block: () -> Unit) {
        dispatchAsync(block, computationSchedulerLazy.value)
    }

    /**
     * Posts the stored entities in one batch; only the first call with entities sends.
     */
    fun flushPendingEntities(entities: List<LmsEntity>, useHttp: Boolean) {
        if (firstBatchPending && entities.isNotEmpty()) {
            // Cleared before the background work is scheduled, so a second call made while the
            // first is still running cannot post the same batch again.
            firstBatchPending = false
            runAsync {
                // Ids are collected while the payload is mapped, in the same order as the
                // entities, and handed to the response callback with them.
                val successIds = ArrayList<String>()
                val payload = LmsEntitiesWrapper(
                    entities.map { entity ->
                        successIds.add(entity.id)
                        getGson().fromJson<Any?>(entity.body, object : TypeToken<Any?>() {}.type)
                    }
                )
                val json = getGson().toJson(payload)

                val requestBuilder = Request.Builder()
                    .url(LMS_PATH)
                    .method("POST", RequestBody.create(jsonMediaType, json))
                val request = requestBuilder.build()

                // With no httpClient set, the request is built but never sent.
                val call = httpClient?.newCall(request)
                if (call != null) {
                    FirebasePerfOkHttpClient.enqueue(call, LmsResponseCallback(entities, useHttp, successIds))
                }
            }
        }
    }

    @JvmStatic
    fun trackWithSource(eventSessionID: String, eventsSent: Boolean, event: ImpressionEvent, value: Int?, impressionSource: BaseImpressionSource?) {
        // Product id "0" is treated like a missing id, and the event is dropped.
        if (event.productId == null || event.productId == "0") return
        runAsync(WishlistActionEvent(eventsSent, event, eventSessionID, value, impressionSource))
    }

    @JvmStatic
    fun trackEvent(eventSessionID: String, action: String?, label: String?, event: ImpressionEvent?, value: Int?, impressionSource: BaseImpressionSource?, schema: String) {
        // A "search" action is tracked even without an event or product id; every other action
        // needs a non-null id other than "0".
        if (action == "search") {
        } else if (event?.productId == null || event.productId == "0") return
        runAsync(ImpressionMadeEvent(action, label, schema, eventSessionID, event, value, impressionSource))
    }

    fun trackView(eventSessionID: String, label: String, event: ImpressionEvent?, value: Int?, impressionSource: BaseImpressionSource?) {
        // The label is passed in the action position and "view" in the label position, so
        // trackMyOrders tracks action "myorders" with label "view".
        trackEvent(eventSessionID, label, "view", event, value, impressionSource, "")
    }

    @JvmStatic
    fun trackMyOrders(eventSessionID: String, event: ImpressionEvent?, value: Int?, impressionSource: BaseImpressionSource?) {
        trackView(eventSessionID, "myorders", event, value, impressionSource)
    }

    /** Runs a built event (such as [HpViewedEvent]) in the background. */
    fun trackEvent(event: () -> Unit) = runAsync(event)

    fun trackScreenVisit(eventSessionID: String) {
        runAsync(ClpViewedEvent(screenVisitSource, eventSessionID))
    }

    @JvmStatic
    fun track(landingSource: BaseLandingPageAnalyticsSource?, isInitialPageLoad: Boolean) = trackLanding(landingSource, isInitialPageLoad)

    @JvmStatic
    fun trackLandingPage(landingSource: BaseLandingPageAnalyticsSource?, isInitialPageLoad: Boolean) = trackLanding(landingSource, isInitialPageLoad)

    @JvmStatic
    fun trackLanding(landingSource: BaseLandingPageAnalyticsSource?, isInitialPageLoad: Boolean) {
        // A null argument keeps the last stored source, so repeated calls can reuse it.
        if (landingSource != null) {
            this.landingSource = landingSource
        }

        // An external landing is sent with source "external", except on a non-initial homepage
        // load, which returns early and leaves it pending.
        if (pendingExternalLanding) {
            if (this.landingSource is HomepageLandingPageAnalyticsSource && !isInitialPageLoad) return
            val baseModel = getListingModel()
            baseModel.setSource("external")
            sendListingBatch(newSessionId(), baseModel, this.landingSource)

            // The fields are reset on the shared model so that the next landing send does not
            // carry the external values.
            baseModel.apply {
                setPageType(null)
                setSourceScreen(null)
                setLabel(null)
                setSource("direct")
                setImpressionSource(null)
            }
            pendingExternalLanding = false
        } else if (isInitialPageLoad) {
            this.landingSource?.let { sendListingBatch(newSessionId(), getListingModel(), it) }
        } else if (landingSentFlag) {
            this.landingSource?.let {
                sendListingBatch(newSessionId(), getListingModel(), it)
                landingSentFlag = false
            }
        }
    }

    private var pendingExternalLanding: Boolean = false
    private var landingSentFlag: Boolean = true
}
