/*
 * Starts a product-metadata request whose reply ProductEventConsumer turns into one analytics
 * event per product. The service and the scheduler provider are created once at class load and
 * shared by every call.
 */
package com.app.pepperfry.common.analytics.generic;

import android.annotation.SuppressLint;

import androidx.room.h;

import com.app.pepperfry.common.analytics.generic.model.ProductDataRequestModel;
import com.app.pepperfry.common.analytics.segment.SegmentData;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.HashMap;

public final class ProductAnalyticsSender {
    public static MetadataApi analyticsService = ch.qos.logback.core.net.d.d.create(MetadataApi.class);
    public static final SchedulerProvider scheduler = ch.qos.logback.core.net.d.f_3;

    /**
     * Requests metadata for the product ids (the keys of productsMap, in HashMap order) on the io
     * scheduler. Results go to ProductEventConsumer and errors are dropped by ZERO_CALLBACK.
     */
    @SuppressLint("CheckResult")
    public static final void sendProductAnalytics(final HashMap<String, Integer> productsMap, final SegmentData segmentData, HashMap<String, Integer> productPositions,
                                                  HashMap<String, String> productSources) {

        // Only the keys of productsMap go into the request. Its values, along with
        // productPositions and productSources, travel to the consumer, which uses them for qty,
        // position and source. The subscription is not kept, hence the CheckResult suppression.
        h.observeOnMain(scheduler, analyticsService.postMetadata(new ProductDataRequestModel(new ArrayList(productsMap.keySet())
        ))
                .subscribeOn(scheduler.io()))
                .subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(new ProductEventConsumer(segmentData, productsMap, productPositions, productSources), CallbackSelector.ZERO_CALLBACK
                ));
    }
}
