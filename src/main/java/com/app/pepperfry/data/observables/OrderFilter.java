package com.app.pepperfry.data.observables;

import com.google.gson.annotations.SerializedName;

/** One choice of the orders filter: its label and the value sent back when it is picked. */
public final class OrderFilter {
    @SerializedName("label")
    public String label;
    @SerializedName("value")
    public String value;
}
