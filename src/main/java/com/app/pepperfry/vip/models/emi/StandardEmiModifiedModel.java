/*
 * Pairs a bank's image and name with its standard-cost plans, in the same shape as the no-cost
 * grouping but holding StandardEmiCost entries and naming its flag expanded. Every constructor
 * ends in the four-argument one, which applies the flag bits and then fixes type at 0 and expanded
 * at false.
 */
package com.app.pepperfry.vip.models.emi;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups one bank with its standard-cost plans. type, subList and expanded remain mutable, and
 * all five fields feed equals and hashCode.
 */
public final class StandardEmiModifiedModel {
    public final String bankName;
    public final String image;
    public boolean expanded;
    public int type;
    public List<StandardEmiCost> subList;

    /**
     * Bits in {@code i} mark arguments to replace with defaults: 1 image, 2 bankName, 8 subList.
     */
    public StandardEmiModifiedModel(String image, String bankName, List subList) {
        this(image, bankName, subList, 0);
    }

    public StandardEmiModifiedModel(String image, String bankName, List subList, int i) {
        if ((i & 1) != 0) {
            image = null;
        }
        if ((i & 2) != 0) {
            bankName = null;
        }
        if ((i & 8) != 0) {
            subList = new ArrayList<>();
        }
        ch.qos.logback.core.pattern.util.b.m(subList, "subList");
        this.image = image;
        this.bankName = bankName;
        // type is not a constructor argument; it starts at 0, and only a later write to the public
        // field changes it.
        this.type = 0;
        this.subList = subList;
        this.expanded = false;
    }

    @Override
    public final String toString() {
        StringBuilder a = new StringBuilder("StandardEmiModifiedModel(image=");
        a.append((Object) this.image);
        a.append(", bankName=");
        a.append((Object) this.bankName);
        a.append(", type=");
        a.append(this.type);
        a.append(", subList=");
        a.append(this.subList);
        // The label reads isExpanded although the field is named expanded, so log output shows the
        // other name.
        a.append(", isExpanded=");
        return a.append(this.expanded).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StandardEmiModifiedModel)) {
            return false;
        }
        StandardEmiModifiedModel standardEmiModifiedModel = (StandardEmiModifiedModel) other;
        // type and expanded are compared with ==. Two groups with the same bank and plans but
        // different expansion states are therefore unequal, and their hashes differ by the final 1
        // or 0.
        return ch.qos.logback.core.pattern.util.b.f(this.image, standardEmiModifiedModel.image)
                && ch.qos.logback.core.pattern.util.b.f(this.bankName, standardEmiModifiedModel.bankName)
                && this.type == standardEmiModifiedModel.type
                && ch.qos.logback.core.pattern.util.b.f(this.subList, standardEmiModifiedModel.subList)
                && this.expanded == standardEmiModifiedModel.expanded;
    }

    @Override
    public final int hashCode() {
        // subList is hashed below with no null check, so it must be non-null whenever hashCode
        // runs.
        String str = this.image;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.bankName;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // The mix order is image, bankName, type, subList, expanded. With null strings, type 0,
        // an empty subList and expanded false, the result is 31.
        int hashCode2 = (this.subList.hashCode() + ((((hashCode + i) * 31) + this.type) * 31)) * 31;
        int i2 = this.expanded ? 1 : 0;
        return hashCode2 + i2;
    }

    public StandardEmiModifiedModel() {
        // Only bits 1, 2 and 8 of 31 are acted on (bits 4 and 16 are never checked), so this
        // yields null strings and a fresh empty subList.
        this(null, null, null, 31);
    }
}
