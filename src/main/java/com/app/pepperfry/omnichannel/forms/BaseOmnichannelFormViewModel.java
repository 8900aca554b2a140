/*
 * Base for omnichannel form view models: it holds the entered phone number, which starts empty,
 * and a validity flag, and it checks a phone string through FormatExtensionsKt.isValidPhone.
 */
package com.app.pepperfry.omnichannel.forms;

import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;

public abstract class BaseOmnichannelFormViewModel extends KBaseViewModel {
    public boolean isPhoneValid;

    public String phoneNumber = "";

    public final boolean isValidPhone(String phone) {
        ch.qos.logback.core.pattern.util.b.m(phone, "phone");
        return FormatExtensionsKt.isValidPhone(phone);
    }
}
