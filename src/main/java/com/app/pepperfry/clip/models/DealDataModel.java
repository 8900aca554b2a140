/*
 * Groups a deal section's data: DealImage entries from vg_homeapp_deal_image and DealBlocksModel
 * tiles from deal_blocks. As an Identifiable it returns its own hashCode as both its key hash and
 * its secondary key hash. A change to either list, or to any hashed field of an element, therefore
 * changes both keys.
 */
package com.app.pepperfry.clip.models;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class DealDataModel implements Identifiable {
    @SerializedName("vg_homeapp_deal_image")
    private final ArrayList<DealImage> vgHomeAppDealImage = null;
    @SerializedName("deal_blocks")
    private final ArrayList<DealBlocksModel> dealBlocks = null;

    public final ArrayList<DealBlocksModel> getDealBlocks() {
        return this.dealBlocks;
    }

    public final ArrayList<DealImage> getVgHomeAppDealImage() {
        return this.vgHomeAppDealImage;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DealDataModel(vgHomeAppDealImage=");
        sb.append(this.vgHomeAppDealImage);
        sb.append(", dealBlocks=");
        return sb.append(this.dealBlocks).append(')').toString();
    }

    @Override
    public final int getKeyHash() {
        // Same value as getSecondaryKeyHash; the two keys never differ for one instance.
        return hashCode();
    }

    @Override
    public final int getSecondaryKeyHash() {
        return hashCode();
    }

    @Override
    public final int hashCode() {
        ArrayList<DealImage> dealImages = this.vgHomeAppDealImage;
        // A null list adds 0, so an instance with both lists null hashes to 0. A list's hash is
        // built from its elements' hashes, so DealBlocksModel.hashCode feeds into this result.
        int hashCode = (dealImages == null ? 0 : dealImages.hashCode()) * 31;
        ArrayList<DealBlocksModel> blocks = this.dealBlocks;
        return hashCode + (blocks != null ? blocks.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DealDataModel)) {
            return false;
        }
        DealDataModel dealDataModel = (DealDataModel) obj;
        if (!b.f(this.vgHomeAppDealImage, dealDataModel.vgHomeAppDealImage)) {
            return false;
        }
        return b.f(this.dealBlocks, dealDataModel.dealBlocks);
    }
}
