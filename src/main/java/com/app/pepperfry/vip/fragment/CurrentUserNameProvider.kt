/*
 * Supplies the saved current user's email, falling back to an empty string.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.common.util.PreferenceUtils

class CurrentUserNameProvider : Function0<String> {
    override fun invoke(): String {
        return PreferenceUtils.getCurrentUser()?.userEmail ?: ""
    }
}
