/*
 * Holds one home section built from deal blocks, filled either by the four-argument constructor or
 * by JSON mapping. It meets the HomeSectionModel contract by returning sectionTypeId and by using
 * its value hash as the content hash. Equal field values therefore give equal content hashes.
 * equals, hashCode and toString all cover the same four fields. The fields are mutable, so
 * changing one after the object is stored in a hash-based collection changes its hash.
 */
package com.app.pepperfry.homeRd.models;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.clip.models.DealBlocksModel;
import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class HomeDealBlockModel implements HomeSectionModel {

    /**
     * Returned as the section type id; it is -1 after the no-argument constructor.
     */
    @ParseField
    public int sectionTypeId;

    @ParseField
    public String name;

    @ParseField
    public int type;

    /**
     * Read from the JSON key deal_blocks; it stays null unless the constructor or the mapping
     * supplies a list.
     */
    @SerializedName("deal_blocks")
    private List<DealBlocksModel> dealBlocks;

    @Override
    public int getSectionTypeId() {
        return sectionTypeId;
    }

    @Override
    public int getContentHash() {
        // Follows all four fields through hashCode, so any field change alters the content hash.
        return hashCode();
    }

    public HomeDealBlockModel (int sectionTypeId, String name, int type, List<DealBlocksModel> dealBlocks) {
        this.sectionTypeId = sectionTypeId;
        this.name = name;
        this.type = type;
        this.dealBlocks = dealBlocks;
    }

    public HomeDealBlockModel() {
        // Sets both ints to -1 and leaves name and dealBlocks null.
        this(-1, null, -1, null);
    }

    public List<DealBlocksModel> getDealBlocks() {
        return dealBlocks;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeDealBlockModel)) {
            return false;
        }
        HomeDealBlockModel that = (HomeDealBlockModel) other;
        if (this.sectionTypeId != that.sectionTypeId) {
            return false;
        }
        if (!b.f(this.name, that.name)) {
            return false;
        }
        if (this.type != that.type) {
            return false;
        }
        return b.f(this.dealBlocks, that.dealBlocks);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier fold. For sectionTypeId 2, a null name and type 5, the result is
        // ((2*31+0)*31+5)*31 = 59737, before the list hash is added (0 when the list is null).
        int result = this.sectionTypeId * 31;
        String n = this.name;
        result = ((result + (n == null ? 0 : n.hashCode())) * 31 + this.type) * 31;
        List<DealBlocksModel> blocks = this.dealBlocks;
        return result + (blocks != null ? blocks.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "HomeDealBlockModel(sectionTypeId=" + this.sectionTypeId + ", name=" + this.name + ", type=" + this.type + ", dealBlocks=" + this.dealBlocks + ')';
    }
}
