package com.payu.socketverification.socket;

/** Stand-in: the socket (push) settings the gateway sends with an initiate answer. */
public class SocketPaymentResponse {
    private String upiPushDisabled, pushServiceUrl, upiServicePollInterval, sdkUpiPushExpiry, sdkUpiVerificationInterval;

    public void setUpiPushDisabled(String v) { upiPushDisabled = v; }
    public String getUpiPushDisabled() { return upiPushDisabled; }
    public void setPushServiceUrl(String v) { pushServiceUrl = v; }
    public String getPushServiceUrl() { return pushServiceUrl; }
    public void setUpiServicePollInterval(String v) { upiServicePollInterval = v; }
    public String getUpiServicePollInterval() { return upiServicePollInterval; }
    public void setSdkUpiPushExpiry(String v) { sdkUpiPushExpiry = v; }
    public String getSdkUpiPushExpiry() { return sdkUpiPushExpiry; }
    public void setSdkUpiVerificationInterval(String v) { sdkUpiVerificationInterval = v; }
    public String getSdkUpiVerificationInterval() { return sdkUpiVerificationInterval; }
}
