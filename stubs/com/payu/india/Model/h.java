package com.payu.india.Model;

/** Stand-in for the PayU India SDK's hashes (a payment hash, the others per web-service command). */
public class h {
    public String a, m, E, F, G, H, I, J, K, L;
}
