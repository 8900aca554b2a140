package net.calnero.paytm.nativesdk.dataSource;

import com.android.volley.VolleyError;
import net.calnero.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;

/**
 * Stand-in for the Paytm-like SDK's data calls. No gateway can be reached here, so a BIN lookup
 * answers with an error and no payment goes through (unpaid).
 */
public final class PaymentsDataImpl {
    private PaymentsDataImpl() {}

    public static void fetchBinDetails(String bin, String token, String tokenType, String mid, String orderId,
                                       PaymentMethodDataSource.Callback callback) {
        callback.onErrorResponse(new VolleyError("payment gateway not available"), null);
    }
}
