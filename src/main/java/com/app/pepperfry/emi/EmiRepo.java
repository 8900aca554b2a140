/*
 * Fetches the EMI breakup for a product, offer price and pin code, with an insurance variant id
 * that may be null.
 */
package com.app.pepperfry.emi;

import com.app.pepperfry.emi.model.EmiBreakupData;
import com.app.pepperfry.kbase.networking.RemoteResponse;

import io.reactivex.Single;

public interface EmiRepo {

    Single<RemoteResponse<EmiBreakupData>> getEmiBreakup(
            int productId, int offerPrice, String pinCode, Integer insuranceVariantId);
}
