package com.xiaomi.push;

/** A one-method callback interface R8 parked under this name: c() is called when the work is done. */
public interface d1 {
    void c();
}
