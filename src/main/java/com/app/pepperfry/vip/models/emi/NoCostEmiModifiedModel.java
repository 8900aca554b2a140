/*
 * Groups one bank's image and name with a list of its no-cost plans. bankName and image are fixed
 * at construction, while type, subList and isExpanded are public and can change afterwards. The
 * four-argument constructor replaces arguments with defaults according to flag bits; the
 * three-argument one passes no flags, and the no-argument one passes 31. All five fields feed
 * equals and hashCode.
 */
package com.app.pepperfry.vip.models.emi;

import java.util.ArrayList;
import java.util.List;

public final class NoCostEmiModifiedModel {
    public final String bankName;
    public final String image;
    public boolean isExpanded;
    public int type;
    public List<NoCostEmi> subList;

    /**
     * Bits in {@code i} mark arguments to replace with defaults: 1 image, 2 bankName, 8 subList.
     */
    public NoCostEmiModifiedModel(String image, String bankName, List subList) {
        this(image, bankName, subList, 0);
    }

    /**
     * Whatever the flags, type always starts at 0 and isExpanded at false.
     */
    public NoCostEmiModifiedModel(String image, String bankName, List subList, int i) {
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
        this.type = 0;
        this.subList = subList;
        this.isExpanded = false;
    }

    @Override
    public final String toString() {
        StringBuilder a = new StringBuilder("NoCostEmiModifiedModel(image=");
        a.append((Object) this.image);
        a.append(", bankName=");
        a.append((Object) this.bankName);
        a.append(", type=");
        a.append(this.type);
        a.append(", subList=");
        a.append(this.subList);
        a.append(", isExpanded=");
        return a.append(this.isExpanded).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoCostEmiModifiedModel)) {
            return false;
        }
        NoCostEmiModifiedModel noCostEmiModifiedModel = (NoCostEmiModifiedModel) other;
        return ch.qos.logback.core.pattern.util.b.f(this.image, noCostEmiModifiedModel.image)
                && ch.qos.logback.core.pattern.util.b.f(this.bankName, noCostEmiModifiedModel.bankName)
                && this.type == noCostEmiModifiedModel.type
                && ch.qos.logback.core.pattern.util.b.f(this.subList, noCostEmiModifiedModel.subList)
                && this.isExpanded == noCostEmiModifiedModel.isExpanded;
    }

    @Override
    public final int hashCode() {
        String str = this.image;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.bankName;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // subList.hashCode() is called with no null check, so subList must be non-null when
        // hashing. With null strings, type 0, an empty list and isExpanded false, ((0 + 0) * 31 +
        // 0) * 31 + 1 = 1, and 1 * 31 + 0 = 31.
        int hashCode2 = (this.subList.hashCode() + ((((hashCode + i) * 31) + this.type) * 31)) * 31;
        int i2 = this.isExpanded ? 1 : 0;
        return hashCode2 + i2;
    }

    public NoCostEmiModifiedModel() {
        // 31 has bits 1, 2 and 8 set, so image and bankName become null and subList becomes a new
        // empty list. Bits 4 and 16 are not checked.
        this(null, null, null, 31);
    }
}
