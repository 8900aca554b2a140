/*
 * Declares one operation that fetches the credit breakup for a map of header values and returns it
 * as a Single remote response.
 */
package com.app.pepperfry.cart.repository.creditbreakup;

import com.app.pepperfry.cart.models.creditbreakup.CreditBreakupResponse;
import com.app.pepperfry.kbase.networking.RemoteResponse;

import io.reactivex.Single;

import java.util.HashMap;

public interface CreditBreakupRepository {
    Single<RemoteResponse<CreditBreakupResponse>>
    fetchCreditBreakup(final HashMap<String, String> headersPayload);
}
