/*
 * Holds static helpers for Java callers: a builder for a socket analytics event as JSON, verbose
 * logging gated on the PAYU tag, base64 decoding, rethrowing of fatal JVM errors, and a packer
 * that turns runs of 6-bit values into bytes for a Data Matrix encoder context. The same object
 * also acts as a Bugsnag Logger. The markers and constants are fixed once the object loads, and no
 * helper keeps state between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.payu.socketverification.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import com.bugsnag.android.Logger
import com.google.zxing.datamatrix.encoder.EncoderContext
import kotlin.jvm.internal.y
import kotlinx.coroutines.internal.Symbol
import org.json.JSONObject
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date

object SocketUtil : Logger {
    private const val EMPTY1 = "EMPTY"

    private const val OFFER_SUCCESS1 = "OFFER_SUCCESS"

    private const val OFFER_FAILED1 = "OFFER_FAILED"

    private const val POLL_FAILED1 = "POLL_FAILED"

    private const val ENQUEUE_FAILED1 = "ENQUEUE_FAILED"

    private const val ON_CLOSE_HANDLER_INVOKED1 = "ON_CLOSE_HANDLER_INVOKED"
    @JvmField
    internal val emptyMarker = Symbol(EMPTY1)
    @JvmField
    internal val offerSuccessMarker = Symbol(OFFER_SUCCESS1)
    @JvmField
    internal val offerFailedMarker = Symbol(OFFER_FAILED1)
    @JvmField
    internal val pollFailedMarker = Symbol(POLL_FAILED1)
    @JvmField
    internal val enqueueFailedMarker = Symbol(ENQUEUE_FAILED1)
    @JvmField
    internal val onCloseHandlerInvokedMarker = Symbol(ON_CLOSE_HANDLER_INVOKED1)

    private const val EMPTY = ""
    private const val PPCHECKOUT_TAG = "PAYU"
    private const val KM_KEY = "merchant_key"
    private const val TXN_ID = "txnid"
    private const val PAGE_TYPE = "page_type"
    private const val EVENT_VALUE = "event_value"
    private const val EVENT_KEY = "event_key"

    private const val SOCKET_EVENT = "upi_socket"

    private const val TS = "ts"
    private const val VERSION_NAME = "version_code"
    private const val BANK_NAME = "bank"
    private const val PACKAGE_NAME = "package_name"

    // Builds the socket analytics event as a JSON string, "{}" on failure
    @JvmStatic
    fun getEventJson(context: Context, eventValue: String?, merchantKey: String?, txnId: String?): String {
        try {
            var versionName: String? = EMPTY
            val json = JSONObject()
            // org.json's put removes the key when the value is null, so a null txnId, merchantKey
            // or versionName leaves that field out.
            json.put(TXN_ID, txnId)
            json.put(KM_KEY, merchantKey)
            json.put(PAGE_TYPE, EMPTY)
            json.put(EVENT_KEY, SOCKET_EVENT)
            // URLEncoder throws on a null eventValue, and the outer catch then returns "{}".
            json.put(EVENT_VALUE, URLEncoder.encode(eventValue, "UTF-8"))
            json.put(BANK_NAME, EMPTY)
            json.put(PACKAGE_NAME, context.packageName)
            val timestamp = try {
                // Uses the device's default time zone and locale; if formatting fails, ts is an
                // empty string.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
            } catch (e: Exception) {
                e.printStackTrace()
                EMPTY
            }
            json.put(TS, timestamp)
            try {
                // If the package can't be found, version_code keeps the empty default and the
                // event is still built.
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                log("Version name " + packageInfo.versionName)
                versionName = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            json.put(VERSION_NAME, versionName)
            return json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return "{}"
        }
    }

    /**
     * The lock is the SocketUtil object, so concurrent callers log one at a time.
     */
    @JvmStatic
    @Synchronized
    fun log(message: String) {
        if (Log.isLoggable(PPCHECKOUT_TAG, Log.VERBOSE)) {
            Log.v(PPCHECKOUT_TAG, message)
        }
    }

    // Packs up to four 6-bit values into up to three bytes
    @JvmStatic
    fun decodeQuad(sb: CharSequence): String {
        val length = sb.length - 0
        check(length != 0) { "StringBuilder must not be empty" }
        // The first char fills bits 18 to 23 and each later char sits six bits lower; one or two
        // chars give that many bytes, and three or four give three. For codes 1, 2, 3, 4 the value
        // is 270532, which gives the bytes 4, 32 and 196.
        var value = sb[0].code shl 18
        if (length >= 2) {
            value += sb[1].code shl 12
            if (length >= 3) {
                value += sb[2].code shl 6
                if (length >= 4) value += sb[3].code
            }
        }
        val c1 = (value shr 16 and 0xFF).toChar()
        val c2 = (value shr 8 and 0xFF).toChar()
        val c3 = (value and 0xFF).toChar()
        val result = StringBuilder(3)
        result.append(c1)
        if (length >= 2) {
            result.append(c2)
            if (length >= 3) result.append(c3)
        }
        return result.toString()
    }

    @JvmStatic
    fun rethrowFatal(t: Throwable) {
        // Any other Throwable returns normally, so the caller can go on to handle it.
        when (t) {
            is VirtualMachineError -> throw t
            is ThreadDeath -> throw t
            is LinkageError -> throw t
            else -> {}
        }
    }

    /**
     * Consumes characters while they fit the 6-bit set, writing three codewords per four
     * characters, then hands the context back to mode 0.
     */
    private fun encode(context: EncoderContext) {
        val buffer = StringBuilder()

        while (context.hasMoreCharacters()) {
            val c = context.currentChar.code
            // The value 32 to 63 is kept and 64 to 94 loses 64, so '@' becomes 0 and '^' becomes
            // 30, and every value stays under 64.
            if (c in 32..63) {
                buffer.append(c.toChar())
            } else if (c in 64..94) {
                buffer.append((c - 64).toChar())
            } else {
                // never returns for characters outside 32..94
                com.google.zxing.datamatrix.encoder.HighLevelEncoder.illegalCharacter(c.toChar())
            }
            context.pos++

            if (buffer.length < 4) {
                continue
            }
            // The buffer is cleared after each flush, so it never holds more than four characters.
            context.writeCodewords(decodeQuad(buffer))
            buffer.delete(0, 4)
            // stop when the look-ahead no longer picks mode 4
            if (com.google.zxing.datamatrix.encoder.HighLevelEncoder.lookAheadTest(context.message, context.pos, 4) != 4) {
                context.signalEncoderChange(0)
                break
            }
        }

        // unlatch
        buffer.append('\u001f')
        // The buffer now holds up to three leftover characters plus the unlatch value 31, so count
        // is 1 to 4.
        try {
            val count = buffer.length
            if (count != 0) {
                // If only the unlatch is left, the symbol grows by one codeword when the remaining
                // input wouldn't fit. If the input then fits and at most two codewords are free,
                // nothing is written.
                if (count == 1) {
                    context.updateSymbolInfo()
                    var available = context.symbolInfo.dataCapacity - context.codewordCount
                    val remaining = context.remainingCharacters
                    if (remaining > available) {
                        context.updateSymbolInfo(context.codewordCount + 1)
                        available = context.symbolInfo.dataCapacity - context.codewordCount
                    }
                    // the unlatch alone is not needed
                    if (remaining <= available && available <= 2) {
                        return
                    }
                }

                check(count <= 4) { "Count must not exceed 4" }
                val restChars = count - 1
                val encoded = decodeQuad(buffer)
                // Leftovers fall back to mode 0 only at the end of the input, and only when there
                // are at most two of them. If reserving them still leaves three or more free
                // codewords, the packed bytes are written instead.
                var restInAscii = !context.hasMoreCharacters() && restChars <= 2
                if (restChars <= 2) {
                    context.updateSymbolInfo(context.codewordCount + restChars)
                    if (context.symbolInfo.dataCapacity - context.codewordCount >= 3) {
                        context.updateSymbolInfo(context.codewordCount + encoded.length)
                        restInAscii = false
                    }
                }
                if (restInAscii) {
                    context.resetSymbolInfo()
                    // Moving pos back lets the next encoder read those characters again.
                    context.pos -= restChars
                } else {
                    context.writeCodewords(encoded)
                }
            }
        } finally {
            // Runs on every path, including the early return.
            context.signalEncoderChange(0)
        }
    }

    @JvmStatic
    fun decodeBase64(value: String): String {
        // Bad base64 makes Base64.decode throw IllegalArgumentException, and Kotlin's String
        // constructor reads the bytes as UTF-8.
        return String(Base64.decode(value, Base64.DEFAULT))
    }

    /**
     * Each Logger override passes the message, and any throwable, to the matching android.util.Log
     * level under the tag Bugsnag.
     */
    override fun e(msg: String) {
        Log.e("Bugsnag", msg)
    }

    override fun d(msg: String, throwable: Throwable) {
        Log.d("Bugsnag", msg, throwable)
    }

    override fun w(msg: String, throwable: Throwable) {
        Log.w("Bugsnag", msg, throwable)
    }

    override fun d(msg: String) {
        Log.d("Bugsnag", msg)
    }

    override fun e(msg: String, throwable: Throwable) {
        Log.e("Bugsnag", msg, throwable)
    }

    override fun i(msg: String) {
        Log.i("Bugsnag", msg)
    }

    override fun w(msg: String) {
        Log.w("Bugsnag", msg)
    }

}
