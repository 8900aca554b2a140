package com.facebook.fresco.animation.bitmap.wrapper;

import java.util.List;

/** The PayU crash logger's "threads" model that R8 parked under this name: b_3 = thread list. */
public class a_2 {
    public List b_3;
}
