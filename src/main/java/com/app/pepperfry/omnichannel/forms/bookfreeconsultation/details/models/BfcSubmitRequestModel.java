/*
 * Request body for submitting consultation answers: an optional requirement id plus a map from
 * keys to answer lists, serialized by Gson as requirement_id and requirement_list. There are no
 * getters or setters, so both values are fixed at construction, and the class reads them only in
 * toString, equals and hashCode.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class BfcSubmitRequestModel {

    @SerializedName("requirement_id")
    private final String requirementId;

    @SerializedName("requirement_list")
    private final Map<String, List<String>> requirementList;

    public BfcSubmitRequestModel(String requirementId, Map<String, List<String>> requirementList) {
        b.m(requirementList, "requirementList");
        this.requirementId = requirementId;
        this.requirementList = requirementList;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BFCSubmitRequestModel(requirementId=");
        sb.append(this.requirementId);
        sb.append(", requirementList=");
        sb.append(this.requirementList);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BfcSubmitRequestModel)) {
            return false;
        }
        BfcSubmitRequestModel bfcSubmitRequestModel = (BfcSubmitRequestModel) obj;
        if (!b.f(this.requirementId, bfcSubmitRequestModel.requirementId) || !b.f(this.requirementList, bfcSubmitRequestModel.requirementList)) {
            return false;
        }
        return true;
    }

    /**
     * Calls requirementList.hashCode() with no null check, so the map must be non-null, while a
     * null requirementId counts as 0. With a null id and an empty map the result is 0.
     */
    public final int hashCode() {
        String requirementId = this.requirementId;
        return this.requirementList.hashCode() + ((requirementId == null ? 0 : requirementId.hashCode()) * 31);
    }
}
