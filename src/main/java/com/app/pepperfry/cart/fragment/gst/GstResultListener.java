package com.app.pepperfry.cart.fragment.gst;

/**
 * Receives the GSTIN and company name the user entered.
 */
public interface GstResultListener {

    void onResult(String gstText, String gstCompany, boolean isUpdated);

}
