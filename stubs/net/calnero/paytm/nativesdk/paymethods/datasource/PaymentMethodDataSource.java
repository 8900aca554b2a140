package net.calnero.paytm.nativesdk.paymethods.datasource;

import com.android.volley.VolleyError;

/** Stand-in for the Paytm-like SDK's data source; Callback gets the answer or the error. */
public interface PaymentMethodDataSource {
    interface Callback {
        void onResponse(Object response);
        void onErrorResponse(VolleyError error, Object response);
    }
}
