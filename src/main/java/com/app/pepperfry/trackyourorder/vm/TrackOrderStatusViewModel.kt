/*
 * Keeps the track-order screens' state. Each fetch takes a ready-made Single, subscribes it on
 * scheduler.io2(), passes it through h.observeOnMain and adds the subscription to disposables.
 * Guest and item data reach their LiveData through success, milestone data goes through two
 * further mappers, and every error goes to handleError. Colours and drawables are lazies that are
 * read through context.
 */
package com.app.pepperfry.trackyourorder.vm

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.j
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.h
import ch.qos.logback.core.net.ssl.d
import com.app.pepperfry.R
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormResponseModel
import com.app.pepperfry.trackyourorder.item.models.TyoItemResponseModel
import com.app.pepperfry.trackyourorder.milestone.models.MilestoneResponse
import com.app.pepperfry.trackyourorder.repo.TrackYourOrderRepository
import io.reactivex.Single

class TrackOrderStatusViewModel(
    val repo: TrackYourOrderRepository,
    private val scheduler: SchedulerProvider,
) : KBaseViewModel() {
    /**
     * Must be assigned before any colour or drawable below is first read, since reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    val guestTrackLiveData = MutableLiveData<GuestFormResponseModel>()
    /**
     * This is the same object as guestTrackLiveData, only typed read-only, so observers of either
     * one see the same values.
     */
    val guestTrackData = guestTrackLiveData as LiveData<GuestFormResponseModel>

    @JvmField val itemTrackLiveData = androidx.lifecycle.MutableLiveData<TyoItemResponseModel>()
    val itemTrackData = itemTrackLiveData as LiveData<TyoItemResponseModel>


    val milestoneLiveData = androidx.lifecycle.MutableLiveData<MilestoneResponse>()
    /**
     * Unlike guestTrackData, this alias keeps the mutable type.
     */
    @JvmField val milestoneData: androidx.lifecycle.MutableLiveData<MilestoneResponse> = milestoneLiveData

    /** The loading flag under the names the Java callbacks read. */
    fun getLoader() = loadingSource
    fun getLoadingData() = loadingSource


    /** Ends loading and posts the response's data. */
    private fun <T> success(target: MutableLiveData<T>) = io.reactivex.functions.Consumer<Any?> { response ->
        j.hideLoading(loadingSource)
        // The cast is unchecked because of erasure, so a value that is not a RemoteResponse fails
        // here with ClassCastException. postValue delivers on the main thread later, and if
        // several posts land before that, observers see only the last one.
        @Suppress("UNCHECKED_CAST")
        target.postValue((response as RemoteResponse<T>).data) // results arrive on a computation thread
    }

    private val failure = io.reactivex.functions.Consumer<Throwable> { handleError(it) }

    fun fetchGuestTrack(source: Single<RemoteResponse<GuestFormResponseModel>>) {
        // Once a value has arrived, later calls return without making a request, so the first
        // result is kept. After a failure the value stays null and a new call retries. A quick
        // second call can still subscribe before the posted value lands.
        if (guestTrackLiveData.value != null) return
        j.showLoading(loadingSource)
        val s = source.subscribeOn(scheduler.io2())
        disposables.add(h.observeOnMain(scheduler, s)
            .subscribe(success(guestTrackLiveData), failure))
    }

    fun fetchItemTrack(source: Single<RemoteResponse<TyoItemResponseModel>>) {
        if (itemTrackLiveData.value != null) return
        j.showLoading(loadingSource)
        val s = source.subscribeOn(scheduler.io2())
        disposables.add(h.observeOnMain(scheduler, s)
            .map {
                j.showLoading(loadingSource)
                it // map: the response goes on to the success handler
            }
            .subscribe(success(itemTrackLiveData), failure))
    }

    /** A reached milestone's details: coloured and titled (a_2 case 11), then posted to milestoneData (ResultHandler case 9). */
    fun fetchMilestones(source: Single<RemoteResponse<MilestoneResponse>>) {
        // There is no cached-value check here, so every call starts a new request.
        j.showLoading(loadingSource)
        val s = source.subscribeOn(scheduler.io2())
        // If the response's data is null, map rejects it with a NullPointerException, and that
        // error goes to the failure consumer.
        disposables.add(h.observeOnMain(scheduler, s)
            .map { it.data }
            .map(ai.welraro.android.wrapper.sdk.a_2(this, 11))
            .subscribe(ai.welraro.android.wrapper.sdk.ResultHandler(this, 9), failure))
    }


    val completedStatus: String = "completed"
    val failedStatus: String = "failed"
    val inProgressStatus: String = "in_progress"
    val incompleteStatus: String = "incomplete"

    // Resolved lazily, since the context is only set after construction
    val statusTextColor by lazy { getColorById(R.color.track_item_status_text_color) }
    /**
     * Each lazy resolves its colour once, so assigning a new context later does not change values
     * that were already read.
     */
    val statusColor by lazy { getColorById(R.color.track_item_status_color) }
    val strokeColor by lazy { getColorById(R.color.bg_stroke_color) }
    val failureColor by lazy { getColorById(R.color.track_item_status_failure_color) }
    val dateColor by lazy { getColorById(R.color.track_item_status_date_color) }
    val primaryTextColor by lazy { getColorById(R.color.text_color_primary) }
    @JvmField val gradientEndColor: Lazy<Int> = lazy { getColorById(R.color.colorPrimary_end) }
    @JvmField val errorRedColor: Lazy<Int> = lazy { getColorById(R.color.cb_errorRed) }

    // The timeline steps' statuses in the order the item goes through them, with their colours
    // and icons (read by the timeline mapper).
    @JvmField val firstStatus = completedStatus
    @JvmField val secondStatus = failedStatus
    @JvmField val thirdStatus = inProgressStatus
    @JvmField val fourthStatus = incompleteStatus
    /**
     * firstStatusColor and activeLineColor both read statusColor, so they share one colour.
     */
    @JvmField val firstStatusColor: Lazy<Int> = lazy { statusColor }
    @JvmField val secondStatusTitleColor: Lazy<Int> = lazy { failureColor }
    @JvmField val activeLineColor: Lazy<Int> = lazy { statusColor }
    val statusTitleColor: Int get() = statusTextColor
    val statusSubtitleColor: Int get() = dateColor
    val inactiveLineColor: Int get() = strokeColor


    fun getDrawableById(resId: Int): Drawable? {
        return context.getDrawable(resId)
    }

    val greenCircleDrawable by lazy { getDrawableById(R.drawable.ic_timeline_circle_green) }
    val failureCircleDrawable by lazy { getDrawableById(R.drawable.ic_timeline_circle_failure) }
    val greyCircleDrawable by lazy { getDrawableById(R.drawable.ic_timeline_circle_grey) }
    val circleDrawable by lazy { getDrawableById(R.drawable.ic_timeline_circle) }
    /**
     * Icons pair with statuses by position: completed gets the green circle, failed the failure
     * circle, in progress the plain circle and incomplete the grey one. Each is a single cached
     * Drawable shared by every reader, so a change to its state shows everywhere it is drawn.
     */
    @JvmField val firstStatusIcon: Lazy<Drawable?> = lazy { greenCircleDrawable }
    @JvmField val secondStatusIcon: Lazy<Drawable?> = lazy { failureCircleDrawable }
    @JvmField val thirdStatusIcon: Lazy<Drawable?> = lazy { circleDrawable }
    @JvmField val fourthStatusIcon: Lazy<Drawable?> = lazy { greyCircleDrawable }

    fun getColorById(resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }


}
