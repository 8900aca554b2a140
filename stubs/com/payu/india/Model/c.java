package com.payu.india.Model;

/** Stand-in for the PayU India SDK's merchant web-service call: a command, b key, c hash, d var1. */
public class c {
    public String a, b, c, d;
}
