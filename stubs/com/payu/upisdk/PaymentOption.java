package com.payu.upisdk;

/** Stand-in for the PayU UPI SDK's payment options (the SDK is not served here): package, analytics key, name. */
public enum PaymentOption {
    UPI_INTENT("", "upi_intent", "UPI Intent"),
    UPI_INTENT_TPV("", "upi_intent_tpv", "UPI Intent TPV"),
    TEZ("com.google.android.apps.nbu.paisa.user", "tez", "Google Pay"),
    TEZ_TPV("com.google.android.apps.nbu.paisa.user", "tez_tpv", "Google Pay TPV"),
    PHONEPE("com.phonepe.app", "phonepe", "PhonePe"),
    SAMSUNGPAY("com.samsung.android.spay", "sampay", "Samsung Pay");

    private final String packageName, analyticsKey, paymentName;

    PaymentOption(String packageName, String analyticsKey, String paymentName) {
        this.packageName = packageName; this.analyticsKey = analyticsKey; this.paymentName = paymentName;
    }

    public String getPackageName() { return packageName; }
    public String getAnalyticsKey() { return analyticsKey; }
    public String getPaymentName() { return paymentName; }
}
