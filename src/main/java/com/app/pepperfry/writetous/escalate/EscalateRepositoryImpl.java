/*
 * Implements the escalation repository by handing each call straight to the injected WriteToUsApi,
 * with no caching, mapping or threading of its own. The returned Single is the API's own, so
 * scheduling and error handling fall to the subscriber.
 */
package com.app.pepperfry.writetous.escalate;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.writetous.WriteToUsApi;
import com.app.pepperfry.writetous.escalate.model.WtuProductNameModel;

public final class EscalateRepositoryImpl implements EscalateRepository {

    public final WriteToUsApi service;

    public EscalateRepositoryImpl(WriteToUsApi service) {
        b.m(service, "service");
        this.service = service;
    }

    @Override
    public final Single<RemoteResponse<Unit>> submitEscalation(List<MultipartBody.Part> dataList,
                                                       HashMap<String, RequestBody> params) {
        // Parts and params go through unchanged, and updateComplaint performs the upload.
        return service.updateComplaint(dataList, params);
    }

    @Override
    public final Single<RemoteResponse<WtuProductNameModel>> fetchOrderProducts(
            String productName) {
        return service.getOrderProducts(productName);
    }
}
