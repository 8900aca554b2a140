package com.app.pepperfry.checkoutNew.model;

import com.google.gson.annotations.SerializedName;

/** A bank row in a bank picker. */
public final class BankOption {
    @SerializedName("name") public String name;
    @SerializedName("code") public String code;
    @SerializedName("logo") public String logo;
    public boolean isSelected;
}
