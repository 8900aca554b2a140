package com.payu.india.Payu;

import android.content.Context;

/** Stand-in for the PayU India SDK's singleton: b = the instance, made with the app's context. */
public class a_2 {
    public static volatile a_2 b;
    public final Context a;

    public a_2(Context context) { this.a = context.getApplicationContext(); }
}
