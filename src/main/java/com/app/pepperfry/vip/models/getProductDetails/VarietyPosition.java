/*
 * Groups a labelled list of DataVarietyModel variants read from the data and label JSON keys.
 * getDataVariety, getItems and getVariants all return the same list object. A change made through
 * any one of them is therefore seen through the others and inside this instance.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class VarietyPosition {

    /**
     * This is null unless deserialization fills it, so callers of the three list getters must
     * handle a null list.
     */
    @SerializedName("data")
    private final ArrayList<DataVarietyModel> dataVariety = null;

    @SerializedName("label")
    private final String label = null;

    public ArrayList<DataVarietyModel> getDataVariety() {
        return this.dataVariety;
    }

    /** The variants, read by the thickness and colour rows under these names. */
    public ArrayList<DataVarietyModel> getItems() {
        return this.dataVariety;
    }

    public ArrayList<DataVarietyModel> getVariants() {
        return this.dataVariety;
    }

    public String getLabel() {
        return this.label;
    }

    @Override
    public String toString() {
        return "Position1(dataVariety=" + dataVariety + ", label=" + label + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VarietyPosition)) return false;

        VarietyPosition position1Model = (VarietyPosition) obj;

        if (!b.f(dataVariety, position1Model.dataVariety)) return false;
        return b.f(label, position1Model.label);
    }

    @Override
    public int hashCode() {
        // ArrayList.hashCode folds in each element's hash, and DataVarietyModel hashes its
        // selected flag. Toggling selection on an element therefore changes this hash too.
        int result = dataVariety == null ? 0 : dataVariety.hashCode();
        result = 31 * result + (label == null ? 0 : label.hashCode());
        return result;
    }

}
