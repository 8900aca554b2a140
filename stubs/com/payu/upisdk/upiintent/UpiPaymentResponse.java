package com.payu.upisdk.upiintent;

import com.payu.socketverification.socket.SocketPaymentResponse;
import java.util.ArrayList;

/** Stand-in: the gateway's answer to a UPI initiate request. */
public class UpiPaymentResponse {
    public String merchantName, merchantVpa, referenceId, amount, token, returnUrl, combineVerifyAndPay;
    public String disableIntentSeamlessFailure, txnId, vpaRegex, result, message;
    public ArrayList<UpiApp> apps;
    public SocketPaymentResponse sdkResponse;
    public int status;
}
