package com.payu.upisdk.upiintent;

/** Stand-in: one UPI app offered by the gateway. */
public class UpiApp {
    public final String name;
    public final String packageName;

    public UpiApp(String name, String packageName) { this.name = name; this.packageName = packageName; }
}
