/*
 * Maps each form field to the string resource id of the message shown when that field fails
 * validation; getMessage returns the id, and setMessage replaces it on the single shared constant,
 * so every caller sees the change.
 */
package com.app.pepperfry.pepperfry_social;

import com.app.pepperfry.R;

public enum  FormFieldError {
    NAME(R.string.enter_valid_name),
    EMAIL(R.string.enter_valid_email_address),
    MOBILE(R.string.enter_valid_mobile),
    OTP(R.string.verify_your_mobile_number),
    DOB(R.string.select_dob),
    GENDER(R.string.select_gender),
    PINCODE(R.string.enter_your_pin_code),
    INSTA_HANDLE(R.string.enter_your_insta_handle),
    NUM_OF_FOLLOWERS(R.string.select_num_of_followers),
    CATEGORY(R.string.select_category),
    CITY(R.string.enter_valid_pincode);

    private int message;

    FormFieldError(int message) {
        this.message = message;
    }

    public final int getMessage() {
        return message;
    }

    public final void setMessage(int message) {
        this.message = message;
    }
}
