package com.app.pepperfry.common.util

import android.content.SharedPreferences

/** The app's preferences, with the user and session values read from them. */
class PfPreferences(prefs: SharedPreferences) : SharedPreferences by prefs {
    val firstName: String? get() = PreferenceUtils.getUser()?.firstName
    val lastName: String? get() = PreferenceUtils.getUser()?.lastName
    val customerId: String? get() = PreferenceUtils.getUserId()
    val userId: String? get() = PreferenceUtils.getUserId()
    val mobileNumber: String? get() = PreferenceUtils.getUser()?.mobile
    val sessionId: String? get() = getString("fet-id", null)
}
