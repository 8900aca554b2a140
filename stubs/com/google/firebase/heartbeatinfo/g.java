package com.google.firebase.heartbeatinfo;

/** Minified name of HeartBeatConsumer (a marker). */
public interface g {
}
