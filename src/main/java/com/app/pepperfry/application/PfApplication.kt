package com.app.pepperfry.application

import android.app.Application
import android.content.Context
import android.os.Bundle
import ch.qos.logback.core.net.d
import com.app.pepperfry.R
import com.app.pepperfry.chatbot.ChatbotModel
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.data.lms.LmsDb
import com.app.pepperfry.data.models.AppConfig
import com.app.pepperfry.data.models.GeneralConfig
import com.app.pepperfry.home.main.model.RatingConfig
import com.app.pepperfry.lms.EntityListObserver
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.rating.models.RatingData2
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.google.firebase.perf.metrics.Trace
import com.squareup.picasso.Picasso

/**
 * The application: builds the network singletons and the SDKs at start, and holds the state
 * shared across screens (configs from the backend, the rating data, the chatbot credentials).
 */
class PfApplication : Application() {

    @JvmField var appSettings: AppConfig? = null
    @JvmField var ratingModel: RatingData2? = null
    @JvmField var homeModel: RatingConfig = RatingConfig()
    @JvmField var chatbot: ChatbotModel? = null
    @JvmField var initialized: Boolean = false
    @JvmField var homeTrace: Trace? = null
    @JvmField var referrer: String? = null

    private val trackers = HashMap<TrackerType, com.google.android.gms.analytics.i>()

    enum class TrackerType { APP_TRACKER }

    /** Whether a guest may be prompted to register; screens that sign in switch it off while shown. */
    class AppState {
        @JvmField var showRegistration = true
    }

    class FacebookLogger(val logger: AppEventsLogger) {
        fun logEvent(name: String, valueToSum: Double, params: Bundle?) = logger.logEvent(name, valueToSum, params)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        sharedInstance = this
        session = this
        d.b_3.h(this)
        // The LMS tracker posts with the app's client and keeps its events in the event store, flushed in batches.
        LmsTracker.httpClient = d.c
        LmsTracker.entityDao = LmsDb.getInstance(this).lmsDao().also { it.getEntities().observeForever(EntityListObserver.instance) }
        // Images are pooled in Java memory: no native pool library is loaded.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        // What Picasso's provider does on a device (no library manifest is merged): Picasso gets the context.
        try { Picasso.setSingletonInstance(Picasso.Builder(this).build()) } catch (alreadySet: IllegalStateException) { }
        // What Facebook's init provider does on a device (app id and client token: the manifest's meta-data).
        com.facebook.FacebookSdk.sdkInitialize(this)
        referrer = PreferenceUtils.getString("pfryInstallReferrer")
        // Deferred deep links start MainActivity with the link as data.
        AppsFlyerLib.getInstance().init(getString(R.string.afDevKey), null, this)
        AppsFlyerLib.getInstance().subscribeForDeepLink(CallbackAdapter(this, 0))
        // Push: once the FCM token task completes, the token is registered with WebEngage.
        com.google.firebase.messaging.FirebaseMessaging.getInstance().token.addOnCompleteListener(PushTokenListener.completeListener)
    }

    fun isLoggedIn(): Boolean = PreferenceUtils.getLoggedInUser() != null

    @get:JvmName("loggedIn")
    val isLoggedIn: Boolean get() = isLoggedIn()

    fun setEnabled(enabled: Boolean) {
        appState.showRegistration = enabled
    }

    @Synchronized
    fun getTracker(type: TrackerType): com.google.android.gms.analytics.i =
        trackers.getOrPut(type) { com.google.android.gms.analytics.c.a(this).b("UA-00000000-0") }

    companion object {
        @get:JvmName("instance")
        lateinit var instance: PfApplication
        lateinit var sharedInstance: PfApplication
        lateinit var session: PfApplication

        @JvmField val appState = AppState()

        /** The general config of the last dynamic config loaded, null before one arrives. */
        @JvmField var dataModel: GeneralConfig? = null

        @JvmStatic
        fun getInstance(): PfApplication = instance

        val analytics: Context get() = instance

        val facebookLogger by lazy { FacebookLogger(AppEventsLogger.newLogger(instance)) }

        fun isLoggedIn(): Boolean = instance.isLoggedIn()

        @get:JvmName("loggedIn")
        val isLoggedIn: Boolean get() = isLoggedIn()
    }
}
