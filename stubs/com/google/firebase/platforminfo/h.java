package com.google.firebase.platforminfo;

/** Minified name of UserAgentPublisher: a = the user agent. */
public interface h {
    String a();
}
