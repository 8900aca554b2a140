package com.xiaomi.mipush.sdk;

import java.util.List;

/** The PayU crash logger's "stacktrace" model that R8 parked under this name: a = frames. */
public class a0 {
    public List a;
}
