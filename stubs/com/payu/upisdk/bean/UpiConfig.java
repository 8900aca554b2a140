package com.payu.upisdk.bean;

/** Stand-in for the PayU UPI SDK's payment config. */
public class UpiConfig {
    private String merchantKey, transactionID, paymentType, payuPostData, postUrl;

    public String getMerchantKey() { return merchantKey; }
    public void setMerchantKey(String v) { merchantKey = v; }
    public String getTransactionID() { return transactionID; }
    public void setTransactionID(String v) { transactionID = v; }
    public String getPaymentType() { return paymentType; }
    public void setPaymentType(String v) { paymentType = v; }
    public String getPayuPostData() { return payuPostData; }
    public void setPayuPostData(String v) { payuPostData = v; }
    public String getPostUrl() { return postUrl; }
    public void setPostUrl(String v) { postUrl = v; }
}
