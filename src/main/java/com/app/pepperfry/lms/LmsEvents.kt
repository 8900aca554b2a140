package com.app.pepperfry.lms

import com.app.pepperfry.data.lms.LmsEntity
import com.app.pepperfry.lms.models.ImpressionEvent
import com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource
import com.app.pepperfry.lms.models.screenvisit.base.ScreenVisitSource
import com.google.gson.Gson

/** Stores one built event through the tracker's entity store, to be flushed in the next batch. */
class ListenerNotifier(private val entity: LmsEntity) : () -> Unit {
    override fun invoke() {
        LmsTracker.entityDao?.saveEntities(listOf(entity))
    }
}

/** Builds the product event body with the tracker's stamping and queues it under its session id. */
private fun queueProductEvent(eventSessionId: String, action: String?, label: String?, event: ImpressionEvent?,
                              value: Int?, source: BaseImpressionSource?, extra: Map<String, Any?>) {
    val body = LmsTracker.requestWithParams(action, event?.productId ?: "", event?.pageNo ?: 1,
        event?.position ?: 0, value ?: 0, eventSessionId)
    val gson = Gson()
    @Suppress("UNCHECKED_CAST")
    val map = (body as? Map<String, Any?>)?.toMutableMap() ?: mutableMapOf()
    map["action"] = action
    map["label"] = label
    map.putAll(extra)
    if (source != null) {
        @Suppress("UNCHECKED_CAST")
        map.putAll(gson.fromJson(gson.toJson(source), Map::class.java) as Map<String, Any?>)
    }
    ListenerNotifier(LmsEntity(eventSessionId, gson.toJson(map))).invoke()
}

/** A wishlist add or remove of the event's product; [eventsSent] tells which. */
class WishlistActionEvent(private val eventsSent: Boolean, private val event: ImpressionEvent, private val eventSessionId: String,
                          private val value: Int?, private val source: BaseImpressionSource?) : () -> Unit {
    override fun invoke() = queueProductEvent(eventSessionId, if (eventsSent) "add_to_wishlist" else "remove_from_wishlist",
        "wishlist", event, value, source, emptyMap())
}

/** An impression (or other action) made on the event's product; [schema] is the event's name (search_clicked). */
class ImpressionMadeEvent(private val action: String?, private val label: String?, private val schema: String,
                          private val eventSessionId: String, private val event: ImpressionEvent?, private val value: Int?,
                          private val source: BaseImpressionSource?) : () -> Unit {
    override fun invoke() = queueProductEvent(eventSessionId, action, label, event, value, source, mapOf("event_name" to schema))
}

/** A screen visit: the visit source's fields under the event's session id. */
class ClpViewedEvent(private val source: ScreenVisitSource?, private val eventSessionId: String) : () -> Unit {
    override fun invoke() = queueScreenVisit("clp_viewed", source, eventSessionId)
}

/** A home page visit, with the source that led there. */
class HpViewedEvent(private val source: ScreenVisitSource?) : () -> Unit {
    override fun invoke() = queueScreenVisit("hp_viewed", source, LmsTracker.newUuidNoDashes())
}

private fun queueScreenVisit(eventName: String, source: ScreenVisitSource?, eventSessionId: String) {
    val map = mutableMapOf<String, Any?>("event_name" to eventName, "event_session_id" to eventSessionId,
        "timestamp" to System.currentTimeMillis().toString(), "screen_visit_source" to source)
    ListenerNotifier(LmsEntity(eventSessionId, Gson().toJson(map))).invoke()
}

/** Holds the bucket id the cart screen learns from the server. */
object LmsConfig {
    @JvmField var bucketId: String = ""
}
