package com.payu.india.Model;

/**
 * Stand-in for the PayU India SDK's payment parameters (the SDK is not served here): a key,
 * b txnid, c amount, d product info, e surl, f furl, g hash, h..l udf1..5, m email, n first name,
 * o user credentials, p offer key, q phone, i0 bank code, j0 pg.
 */
public class e {
    public String a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, i0, j0;
}
