/*
 * Gson model of the chat sign-in data: an auth code, an auth id and an expiry time, plus a userId
 * field.
 */
package com.app.pepperfry.chatbot;

import com.google.gson.annotations.SerializedName;

public final class ChatbotModel {
    /**
     * The JSON keys use snake_case, so each serialized name differs from its field name.
     */
    @SerializedName("auth_code")
    private String authCode;
    @SerializedName("auth_id")
    private String authId;
    @SerializedName("expiry_time")
    private int expiryTime;

    @Override
    public final String toString() {
        StringBuilder a = new StringBuilder("ChatbotModel(authCode=");
        a.append(this.authCode);
        a.append(", authId=");
        a.append(this.authId);
        a.append(", expiryTime=");
        return a.append(this.expiryTime).append(')').toString();
    }

    public final String getAuthCode() {
        return this.authCode;
    }

    public final String getAuthId() {
        return this.authId;
    }

    public final int getExpiryTime() {
        return this.expiryTime;
    }

    public final void setAuthId(String str) {
        this.authId = str;
    }

    /** The logged-in customer the chat is opened for. */
    private String userId;

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }

    /**
     * Equality covers authCode, authId and expiryTime only, so two models that differ just in
     * userId are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatbotModel)) {
            return false;
        }
        ChatbotModel chatbotModel = (ChatbotModel) obj;
        return ch.qos.logback.core.pattern.util.b.f(this.authCode, chatbotModel.authCode) && ch.qos.logback.core.pattern.util.b.f(this.authId, chatbotModel.authId) && this.expiryTime == chatbotModel.expiryTime;
    }

    @Override
    public final int hashCode() {
        // Null strings hash as 0 and the parts combine with factor 31; authCode null, authId null
        // and expiryTime 5 give (0 * 31 + 0) * 31 + 5 = 5.
        String str = this.authCode;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.authId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return ((hashCode + i) * 31) + this.expiryTime;
    }
}
