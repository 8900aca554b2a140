/*
 * Holds the texts for a login-help prompt read from JSON: a heading, a sub-heading, and a customer
 * care label with its number, all as Strings. equals() and hashCode() use the same four fields in
 * the same order, so instances that compare equal hash alike.
 */
package com.app.pepperfry.data.models.parse;

import com.google.gson.annotations.SerializedName;

public final class HavingTroubleLogin {

    @SerializedName("heading") private String heading;
    @SerializedName("sub_heading") private String subHeading;
    @SerializedName("customer_care_text") private String customerCareText;
    /**
     * This field is kept as text exactly as the JSON gives it, and nothing here checks its format.
     */
    @SerializedName("customer_care_number") private String customerCareNumber;

    @Override
    public String toString() {
        return "HavingTroubleLogin(heading=" + heading + ", sub_heading="
               + subHeading + ", customerCareText=" + customerCareText
               + ", customerCareNumber=" + customerCareNumber + ')';
    }

    public String getCustomerCareNumber() {
        return customerCareNumber;
    }

    public String getCustomerCareText() {
        return customerCareText;
    }

    public String getHeading() {
        return heading;
    }

    public String getSubHeading() {
        return subHeading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HavingTroubleLogin)) {
            return false;
        }

        HavingTroubleLogin that = (HavingTroubleLogin) o;

        // Checks each pair through b.f and returns false at the first one it rejects.
        if (!ch.qos.logback.core.pattern.util.b.f(heading, that.heading)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(subHeading, that.subHeading)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(customerCareText, that.customerCareText)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(customerCareNumber, that.customerCareNumber);
    }


    @Override
    public int hashCode() {
        // Null fields add 0. For example, heading "a" alone gives 97, then 3007, 93217 and 2889727
        // after the three null fields.
        int result = heading != null ? heading.hashCode() : 0;
        result = 31 * result + (subHeading != null ? subHeading.hashCode() : 0);
        result = 31 * result + (customerCareText != null ? customerCareText.hashCode() : 0);
        result = 31 * result + (customerCareNumber != null ? customerCareNumber.hashCode() : 0);
        return result;
    }

}
