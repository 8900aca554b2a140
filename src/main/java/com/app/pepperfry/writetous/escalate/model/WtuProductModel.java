/*
 * Gson-mapped product entry holding a display name and a sku id, read through getters only.
 * Equality and the hash combine both fields with nulls allowed, and toString prints both.
 */
package com.app.pepperfry.writetous.escalate.model;

import ch.qos.logback.core.pattern.util.b;

public final class WtuProductModel {

    @com.google.gson.annotations.SerializedName(value = "name")
    private String name;

    @com.google.gson.annotations.SerializedName(value = "sku_id")
    private String skuId;

    public final String getName(){
        return this.name;
    }

    public final String getSkuId(){
        return this.skuId;
    }

    @Override
    public final String toString() {
        return new StringBuilder("WTUProductModel(skuId=").append((Object) this.skuId).append(", name=").append(this.name).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WtuProductModel)) return false;

        WtuProductModel model = (WtuProductModel) other;
        if (!b.f(this.skuId, model.skuId)) return false;
        if (!b.f(this.name, model.name)) return false;

        return true;
    }

    @Override
    public final int hashCode(){
        int result = this.skuId == null ? 0 : this.skuId.hashCode();
        // The hash starts from the sku's hash, or 0 when it is null, then multiplies by 31 and
        // adds the name's hash; with both fields null the result is 0.
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        return result;
    }
}
