package com.app.pepperfry.user.login_v2.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

/**
 * Server reply to a completed sign-up: the created customer and the server's message, filled by
 * Gson.
 */
public final class UserDetailsResponse {
    @SerializedName("customer_data")
    private CustomerDataResponseModelV2 customerData;

    @SerializedName("message")
    private String message;

    @SerializedName("is_email_already_exist")
    private Boolean isEmailAlreadyExist;

    public final CustomerDataResponseModelV2 getCustomerData() {
        return this.customerData;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Boolean isEmailAlreadyExist() {
        return this.isEmailAlreadyExist;
    }
}
