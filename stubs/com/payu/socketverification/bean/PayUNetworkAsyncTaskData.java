package com.payu.socketverification.bean;

/** Stand-in: one HTTP request of the PayU socket-verification SDK. */
public class PayUNetworkAsyncTaskData {
    private String httpMethod, postData, url;

    public String getHttpMethod() { return httpMethod; }
    public void setHttpMethod(String v) { httpMethod = v; }
    public String getPostData() { return postData; }
    public void setPostData(String v) { postData = v; }
    public String getUrl() { return url; }
    public void setUrl(String v) { url = v; }
}
