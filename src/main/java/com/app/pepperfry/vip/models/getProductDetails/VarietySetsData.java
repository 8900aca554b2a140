/*
 * Groups three variety positions from the position_1, thickness_options and color_variety JSON
 * keys, each with its own getter. Only position1 takes part in toString, equals and hashCode.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import com.google.gson.annotations.SerializedName;

public final class VarietySetsData {

    /**
     * All three fields start null, and any value arrives through JSON binding.
     */
    @SerializedName("position_1")
    private final VarietyPosition position1 = null;

    @SerializedName("thickness_options")
    private final VarietyPosition thicknessOptions = null;

    @SerializedName("color_variety")
    private final VarietyPosition colorVariety = null;

    public final VarietyPosition getColorVariety() {
        return colorVariety;
    }

    public final VarietyPosition getThicknessOptions() {
        return thicknessOptions;
    }

    public final VarietyPosition getPosition1() {
        return position1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VarietySetsData(position1=");
        sb.append(position1);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference skips both checks and falls through to true.
        if (this != other) {
            if (!(other instanceof VarietySetsData)) {
                return false;
            }

            // thicknessOptions and colorVariety are not compared, so two instances that differ
            // only in those fields are equal and also hash alike.
            if (!ch.qos.logback.core.pattern.util.b.f((Object) this.position1, (Object) ((VarietySetsData) other).position1)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        VarietyPosition varietyPosition = this.position1;
        // A null position1 hashes to 0 rather than throwing.
        return varietyPosition != null ? varietyPosition.hashCode() : 0;
    }
}
