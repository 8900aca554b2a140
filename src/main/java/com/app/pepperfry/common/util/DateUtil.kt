package com.app.pepperfry.common.util

import android.os.CountDownTimer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/** Date formatting, and the listener of the running offer countdown. */
object DateUtil {
    /** Expiry text such as "Expires on 12 Mar, 2025": day and month in group 1, year in group 3. */
    @JvmField
    val datePattern: Pattern = Pattern.compile("(\\d{1,2} [A-Za-z]{3})(, )?(\\d{4})")
    @JvmField
    val dateFormat = SimpleDateFormat("dd MMMyyyy", Locale.ENGLISH)
    @JvmField
    val currentDate = Date()
    @JvmField
    var timerListener: ViewCallback? = null

    @JvmStatic
    fun formatDate(pattern: String, date: Date?): String =
        if (date == null) "" else SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun getDate(pattern: String, date: Date?) = formatDate(pattern, date)
}

/** Counts down to the offer's end, showing the time left as HH:mm:ss through [DateUtil.timerListener]. */
class OfferCountDownTimer(millisLeft: Long) : CountDownTimer(millisLeft, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        DateUtil.timerListener?.updateCountdown(
            String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
    }

    override fun onFinish() {
        DateUtil.timerListener?.updateCountdown("00:00:00")
    }
}
