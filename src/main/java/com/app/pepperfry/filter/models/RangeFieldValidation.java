/*
 * Holds one float field value with two validity flags, and gives value-style equals, hashCode and
 * toString over all three fields. The no-argument constructor goes through the mask constructor,
 * which swaps in defaults bit by bit before it reaches the full constructor.
 */
package com.app.pepperfry.filter.models;



public final class RangeFieldValidation {

    public float fieldValue;
    public boolean fieldValid;
    public boolean rangeValid;

    public RangeFieldValidation(
            float fieldValue,
            boolean fieldValid,
            boolean rangeValid
    ) {
        this.fieldValue = fieldValue;
        this.fieldValid = fieldValid;
        this.rangeValid = rangeValid;
    }

    public RangeFieldValidation() {
        // Mask 7 sets all three bits, so this yields fieldValue 0.0f, fieldValid true and
        // rangeValid true. The false passed here is overridden by bit value 2.
        this(0.0f, false, 7);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public RangeFieldValidation(float fieldValue, boolean fieldValid, int defaultsMask) {
        // rangeValid has no argument of its own. It is true only when bit value 4 is set, so mask
        // 0 gives rangeValid false whatever else is passed.
        this((defaultsMask & 1) != 0 ? 0.0f : fieldValue,
                (defaultsMask & 2) != 0 ? true : fieldValid,
                (defaultsMask & 4) != 0);
    }

    /** Destructured as (fieldValue, fieldValid). */
    public float component1() {
        return fieldValue;
    }

    public boolean component2() {
        return fieldValid;
    }

    @Override
    public String toString() {
        return new StringBuilder("RangeFieldValidation(fieldValue=").append(this.fieldValue)
               .append(", fieldValid=").append(this.fieldValid)
               .append(", rangeValid=").append(this.rangeValid).append(')').toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RangeFieldValidation)) {
            return false;
        }
        RangeFieldValidation rangeFieldValidation = (RangeFieldValidation) o;
        if (!ch.qos.logback.core.pattern.util.b.f(this.fieldValue, rangeFieldValidation.fieldValue)) {
            return false;
        }
        if (this.fieldValid != rangeFieldValidation.fieldValid) {
            return false;
        }
        // Equivalent to rangeValid == other.rangeValid.
        return true ^ (this.rangeValid != rangeFieldValidation.rangeValid);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold. For 0.0f, true, true it gives (0 * 31 + 1) * 31 + 1 = 32.
        int floatToIntBits = Float.floatToIntBits(this.fieldValue) * 31;
        int i = this.fieldValid ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        int i2 = (floatToIntBits + i) * 31;
        int i3 = this.rangeValid ? 1 : 0;
        if (i3 != 0) {
            i3 = 1;
        }
        return i2 + i3;
    }

}
