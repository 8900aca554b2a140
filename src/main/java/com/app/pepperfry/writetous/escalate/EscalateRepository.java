/*
 * Declares the escalation data calls: sending an escalation as multipart file parts plus named
 * request-body fields, and fetching an order's products. Both return a single RemoteResponse for
 * the caller to subscribe to.
 */
package com.app.pepperfry.writetous.escalate;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.writetous.escalate.model.WtuProductNameModel;

public interface EscalateRepository {

    Single<RemoteResponse<Unit>> submitEscalation(List<MultipartBody.Part> dataList, HashMap<String, RequestBody> params);

    Single<RemoteResponse<WtuProductNameModel>> fetchOrderProducts(String productName);
}
