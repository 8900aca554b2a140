package net.calnero.paytm.nativesdk.dataSource.models;

/** Stand-in for the Paytm-like SDK's base answer type. */
public class Response {
}
