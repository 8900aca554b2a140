package net.calnero.paytm.nativesdk.dataSource.models;

import android.content.pm.ActivityInfo;

/** Stand-in: a UPI-intent payment request (app name and the app's activity). */
public class UpiIntentRequestModel extends PaymentRequestModel {
    public final String appName;
    public final ActivityInfo activityInfo;

    public UpiIntentRequestModel(String paymentFlow, String appName, ActivityInfo activityInfo) {
        super(paymentFlow);
        this.appName = appName;
        this.activityInfo = activityInfo;
    }
}
