/*
 * Keeps analytics events in a JSON array stored in SharedPreferences and uploads the whole array
 * after a delay. queueEvent and appendEvent add events to the stored array, and resumePendingSend
 * arms a one-shot timer when the array is not empty. The timer task claims b.f_3, takes and clears
 * the stored array, and hands it to UploadTask on an IO coroutine. b.f_3 is shared with other
 * code: this class sets it to true while a send is claimed, and to false in onEvent,
 * resumePendingSend and on the offline and empty paths.
 */
package com.payu.payuanalytics.analytics.manager

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.facebook.drawee.backends.pipeline.b
import com.payu.payuanalytics.analytics.listener.AnalyticsListener
import com.payu.payuanalytics.analytics.model.BaseAnalytics
import com.payu.payuanalytics.analytics.network.UploadTask
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds a BaseAnalytics and a Timer; the application context itself comes from AppContextHolder on
 * each use.
 */
@SuppressLint("StaticFieldLeak")
class AnalyticsDataManager internal constructor(private var baseAnalytics: BaseAnalytics) :
    AnalyticsListener {

    @JvmField internal val logTag = AnalyticsDataManager::class.simpleName

    /**
     * Each instance with the same tag and suffix reads and writes one preferences file and one
     * key; with suffix "_x", bufferKey is "analytics_buffer_key_x".
     */
    @JvmField internal var preferencesName = baseAnalytics.tag + baseAnalytics.analyticsConfig.suffix
    @JvmField internal var bufferKey = "analytics_buffer_key" + baseAnalytics.analyticsConfig.suffix
    private var flushTimer: Timer? = null
    /**
     * Makes stopTimer cancel and purge a timer only once; scheduleSend clears it for each new
     * timer.
     */
    private var timerCancelled: Boolean = false

    // One for the process: every instance's buffer is named while BaseAnalytics is built, before
    // a subclass sets tag, so instances of one suffix append to the same stored array.
    private companion object {
        val appendExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * Each instance wraps whatever handler was installed before it, so building several instances
     * chains their crash handlers.
     */
    init {
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(
            AnalyticsCrashHandler(this, previousHandler)
        )
    }

    /**
     * Safe to call with no timer yet, because the null check covers the state before the first
     * scheduleSend.
     */
    private fun stopTimer() {
        if (flushTimer != null && !timerCancelled) {
            flushTimer!!.cancel()
            flushTimer!!.purge()
            timerCancelled = true
        }
    }

    /**
     * When b.f_3 is set, the event is appended on the calling thread; otherwise the append goes to
     * the shared single-thread executor.
     */
    internal fun queueEvent(event: String) {
        if (b.f_3)
            appendEvent(event)
        else
            appendExecutor.submit { appendEvent(event) }
    }

    /**
     * After this, queueEvent sends appends to the executor, and a waiting timer task may claim a
     * send.
     */
    override fun onEvent() {
        b.f_3 = false
    }

    /**
     * Rewrites the whole stored array for every event, so a malformed stored value or event JSON
     * is only logged and the event is dropped. For example, stored [{"a":1}] plus {"b":2} becomes
     * [{"a":1},{"b":2}].
     */
    fun appendEvent(event: String) {
        try {

            val previousEvents =
                AppContextHolder.getAppContext().getSharedPreferences(preferencesName, 0)
                    ?.getString(bufferKey, "")

            val allAnalyticsEvents = if (previousEvents.equals("", ignoreCase = true))
                JSONArray()
            else
                JSONArray(previousEvents)

            val newEvent = JSONObject(event)

            allAnalyticsEvents.put(newEvent)

            // apply() writes the new value to disk asynchronously, and later reads in this process
            // see it at once.
            AppContextHolder.getAppContext().getSharedPreferences(preferencesName, 0).edit()
                ?.putString(bufferKey, allAnalyticsEvents.toString())?.apply()

        } catch (e: Exception) {
            Log.d(logTag, e.message.toString())
        }
    }

    /**
     * Logs whether a file named preferencesName was removed from the app's files, then checks the
     * buffer again through resumePendingSend.
     */
    internal fun deleteBuffer(allEvents: String) {
        Log.d(
            "KMM LOG",
            "FILE DELETED => ${AppContextHolder.getAppContext().deleteFile(preferencesName)}"
        )
        resumePendingSend()
    }

    /**
     * A missing key reads as "", whose length of 0 schedules nothing, so only a stored value
     * longer than one character arms the timer.
     */
    fun resumePendingSend() {
        b.f_3 = false
        val previousEvents =
            AppContextHolder.getAppContext().getSharedPreferences(preferencesName, 0)
                .getString(bufferKey, "")
        if (previousEvents!!.length > 1)
            scheduleSend()
    }


    /**
     * Cancelling the previous timer first means repeated calls push the single send later by
     * timeoutMillis again and never queue two sends.
     */
    private fun scheduleSend() {

        stopTimer()

        flushTimer = Timer()
        timerCancelled = false


        try {

            flushTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    // If the flag is already set when the delay ends, this run does nothing and
                    // schedules no retry.
                    if (!b.f_3) {

                        // Wait until no other send is running, then mark this one as sending.
                        synchronized(b.e_3) {
                            while (b.f_3);
                            b.f_3 = true
                        }


                        AppContextHolder.getAppContext().getSharedPreferences(null as String?, 0)
                        val connectivityManager =
                            AppContextHolder.getAppContext().applicationContext
                                ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

                        // When offline, the flag is cleared and the stored buffer is kept for a
                        // later resumePendingSend.
                        val isNetworkOnline =
                            connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting == true
                        if (isNetworkOnline) {

                            try {

                                // allEvents starts as an empty array and is filled only when the
                                // stored buffer holds more than one character.
                                var allEvents = if ("".equals("", ignoreCase = true))
                                    JSONArray()
                                else
                                    JSONArray("")

                                val previousEventsFromSP =
                                    AppContextHolder.getAppContext()
                                        .getSharedPreferences(preferencesName, 0)
                                        .getString(bufferKey, "")

                                if (previousEventsFromSP!!.length > 1) {

                                    val previousEvents =
                                        AppContextHolder.getAppContext().getSharedPreferences(
                                            preferencesName,
                                            0
                                        ).getString(bufferKey, "")

                                    allEvents = JSONArray(previousEvents)


                                    // The key is removed before the upload starts, so events
                                    // appended from here on start a new array.
                                    try {
                                        AppContextHolder.getAppContext()
                                            .getSharedPreferences(preferencesName, 0).edit()?.apply {
                                                remove(bufferKey)
                                            }?.apply()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                }

                                if (allEvents.length() > 0) {

                                    // The flag stays true on this path, because this task does not
                                    // clear it after launching the upload.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        UploadTask(baseAnalytics, allEvents.toString()).push()
                                    }

                                } else {

                                    // Nothing to send, so the timer is released and the flag
                                    // cleared for the next send.
                                    stopTimer()
                                    b.f_3 = false

                                }
                            } catch (e: Exception) {
                                // A stored value that is not a JSON array ends up here, and
                                // resumePendingSend then checks whether to arm the timer again.
                                Log.d(logTag, e.message.toString())
                                resumePendingSend()
                            }

                        } else
                            b.f_3 =
                                false

                    }
                }
            }, baseAnalytics.timeoutMillis)
        } catch (e: Exception) {
            Log.d(logTag, e.message.toString())
        }


    }
}
