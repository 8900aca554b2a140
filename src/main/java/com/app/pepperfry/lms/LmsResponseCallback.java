/*
 * Handles the OkHttp reply to an LMS upload, and every path sets LmsTracker.firstBatchPending back
 * to true. A successful reply hands the data to LmsTracker.entityDao: it either saves cartItems,
 * or sends productIds and saves the entities if that throws. It then reads the JSON body and
 * counts rejected requests in LmsTracker.prefs. A failed call or an unsuccessful reply makes no
 * entityDao call.
 */
package com.app.pepperfry.lms;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.data.lms.LmsCallback;
import com.app.pepperfry.data.lms.LmsEntity;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LmsResponseCallback implements Callback {
    /**
     * Entities passed to saveEntities; the constructor's unchecked cast only changes the static
     * type.
     */
    public final List<LmsEntity> cartItems;
    /**
     * On success, true saves cartItems and false sends productIds instead.
     */
    public final boolean sendEntityList;
    public final ArrayList<String> productIds;

    public LmsResponseCallback(List<? extends LmsEntity> cartItems, boolean sendEntityList, ArrayList<String> productIds) {
        this.cartItems = (List<LmsEntity>) cartItems;
        this.sendEntityList = sendEntityList;
        this.productIds = productIds;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        b.m(call, "call");
        exception.printStackTrace();
        kotlin.Unit value = kotlin.Unit.INSTANCE;
        String errorMsg = "onResponse failure: ";
        b.u(errorMsg, value);
        LmsTracker tracker = LmsTracker.instance;
        // Only the flag is reset here; this callback makes no retry.
        LmsTracker.firstBatchPending = true;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        b.m(call, "call");
        if (response.isSuccessful()) {
            List<LmsEntity> list = this.cartItems;
            boolean sendEntityList = this.sendEntityList;
            ArrayList<String> productIds = this.productIds;
            LmsTracker tracker = LmsTracker.instance;
            
            if (sendEntityList) {
                LmsCallback entityDao = LmsTracker.entityDao;
                if (entityDao != null) {
                    entityDao.saveEntities(list);
                }
            } else {
                // Any Throwable from sendProductIds, runtime errors included, leads to saving the
                // entities instead.
                try {
                    LmsCallback entityDao = LmsTracker.entityDao;
                    if (entityDao != null) {
                        entityDao.sendProductIds(productIds);
                    }
                } catch (Throwable ignored) {
                    LmsCallback entityDao = LmsTracker.entityDao;
                    if (entityDao != null) {
                        entityDao.saveEntities(list);
                    }
                }
            }
            LmsTracker currentTracker = LmsTracker.instance;
            // The flag is set before the body is parsed, so a parse error below cannot leave it
            // unset.
            LmsTracker.firstBatchPending = true;
            try {
                ResponseBody body = response.body();
                // A malformed body, or a first element without a boolean status, throws inside
                // this try and is ignored by the catch.
                org.json.JSONArray jsonArray = new org.json.JSONArray(body == null ? null : body.string());
                if (jsonArray.length() > 0) {
                    Boolean status = jsonArray.getJSONObject(0).getBoolean("status");
                    if (!status) {
                        SharedPreferences sharedPreferences = LmsTracker.prefs;
                        if (sharedPreferences != null) {
                            // A missing key reads as -1, so the first rejected request stores 0.
                            int failedCount = sharedPreferences.getInt("failed_request_count", -1);
                            // After 100 failed requests the failure is reported and the counter restarts
                            if (failedCount >= 100) {
                                com.bugsnag.android.p crashReporter = LmsTracker.crashReporter;
                                if (crashReporter != null) {
                                    crashReporter.e(new LmsTracker.ApiFailureException(), null);
                                }
                                // Resetting to -1 makes the write below store 0. A stored 99
                                // becomes 100; the next rejection reads 100, reports, and stores
                                // 0.
                                failedCount = -1;
                            }
                            sharedPreferences.edit().putInt("failed_request_count", failedCount + 1).apply();
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        } else {
            // Replies that are not successful skip entityDao and the body parse; closing the
            // response releases it.
            LmsTracker tracker = LmsTracker.instance;
            LmsTracker.firstBatchPending = true;
            response.close();
        }
    }
}
