/*
 * Holds one non-null wrapper; passing null fails with a NullPointerException carrying the message
 * "null reference".
 */
package com.google.android.gms.maps.model;

import androidx.annotation.RecentlyNonNull;

import java.util.Objects;

public final class a_2 {

    public final com.google.android.gms.dynamic.b a;

    public a_2(@RecentlyNonNull com.google.android.gms.dynamic.b wrapper) {
        Objects.requireNonNull(wrapper, "null reference");
        this.a = wrapper;
    }
}
