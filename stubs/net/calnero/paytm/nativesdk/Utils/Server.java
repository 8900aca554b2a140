package net.calnero.paytm.nativesdk.Utils;

/** Stand-in for the Paytm-like native SDK's server choice (the SDK is not served here). */
public enum Server { STAGING, PRODUCTION }
