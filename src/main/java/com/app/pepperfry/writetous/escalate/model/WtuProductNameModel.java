/*
 * Gson-mapped response for an order's products: order id, product list, info message and a
 * show-next flag, with getters only for the list and the message. equals and hashCode cover all
 * four fields, so two responses whose lists hold equal WtuProductModel entries in the same order
 * compare equal.
 */
package com.app.pepperfry.writetous.escalate.model;

import ch.qos.logback.core.pattern.util.b;

import java.util.List;

public final class WtuProductNameModel {

    @com.google.gson.annotations.SerializedName(value = "order_id")
    private String orderId;

    @com.google.gson.annotations.SerializedName(value = "list")
    private List<WtuProductModel> list;

    @com.google.gson.annotations.SerializedName(value = "info_msg")
    private String infoMsg;

    /**
     * A primitive boolean, so a response without show_next leaves it false.
     */
    @com.google.gson.annotations.SerializedName(value = "show_next")
    private boolean showNext;

    public final List<WtuProductModel> getList(){
        return this.list;
    }

    public final String getInfoMsg(){
        return this.infoMsg;
    }

    @Override
    public final String toString() {
        return new StringBuilder("WTUProductNameModel(orderId=").append((Object) this.orderId).append(", list=").append(this.list).append(", infoMsg=").append((Object) this.infoMsg).append(", showNext=").append(this.showNext).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WtuProductNameModel)) return false;

        WtuProductNameModel model = (WtuProductNameModel) other;
        if (!b.f(this.orderId, model.orderId)) return false;
        if (!b.f(this.list, model.list)) return false;
        if (!b.f(this.infoMsg, model.infoMsg)) return false;

        return this.showNext == model.showNext;
    }

    @Override
    public final int hashCode(){
        int result = this.orderId == null ? 0 : this.orderId.hashCode();
        result = result * 31 + (this.list == null ? 0 : this.list.hashCode());
        result = result * 31 + (this.infoMsg == null ? 0 : this.infoMsg.hashCode());
        // After the multiply by 31 the flag adds 1 when true and 0 when false, so two responses
        // differing only in showNext hash one apart.
        result = result * 31 + (this.showNext ? 1 : 0);
        return result;
    }
}
