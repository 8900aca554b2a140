package com.app.pepperfry.common.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receives the SMS Retriever broadcast and hands the OTP (the first 4 to 6 digit run of the message) to its listener. */
class PfSMSBroadcastReceiver : BroadcastReceiver() {

    /**
     * Told of a received OTP through [onOtpReceived]; each screen overrides the one of the three
     * calls it names (they hand on to each other in turn).
     */
    interface OtpListener {
        fun onOtpReceived(otp: String) = onSmsOtpReceived(otp)
        fun onSmsOtpReceived(otp: String) = fillOtpFields(otp)
        fun fillOtpFields(otp: String) {}
    }

    var otpListener: OtpListener? = null
    var listener: OtpListener?
        get() = otpListener
        set(value) { otpListener = value }
    var mesageListener: OtpListener?
        get() = otpListener
        set(value) { otpListener = value }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SMS_RETRIEVED_ACTION) return
        val message = intent.extras?.getString(EXTRA_SMS_MESSAGE) ?: return
        val otp = Regex("\\b\\d{4,6}\\b").find(message)?.value ?: return
        otpListener?.onOtpReceived(otp)
    }

    companion object {
        const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
        const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
    }
}
