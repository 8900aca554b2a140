/*
 * Collects unrelated static helpers in the companion object and adds a class that implements
 * several callback interfaces. The helpers cover a one-time registry for a native-library loading
 * delegate, coroutine job and scope utilities, scanning of text ranges, bean-style property names,
 * sRGB colour math, and unwrapping of serial descriptors. The registry has one required order:
 * init must store the delegate before loadLibrary or load can run, and both use the class object
 * as their lock. On the instance side, b turns characters from a zxing datamatrix context into
 * output chars, apply converts a String to bytes, and create hands off to the iid registrar's
 * component factory.
 */
package com.facebook.soloader.nativeloader

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View

import com.app.pepperfry.common.view.expandable.Adapter
import com.app.pepperfry.user.login.UserModel
import com.app.pepperfry.user.login_v2.data.model.domain.AccountInfo
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.ShapePath
import com.google.firebase.components.ComponentFactory
import com.google.firebase.iid.Registrar
import com.google.zxing.datamatrix.encoder.d

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.core.Buffer
import io.ktor.utils.io.core.InsufficientSpaceException
import io.ktor.utils.io.core.writeFully as writeBufferFully

import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.y

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive as ensureJobActive
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.getContextualDescriptor
import kotlinx.serialization.modules.SerializersModule

open class NativeLoaderUtils : d, Adapter.Item.ExpandListener, ComponentFactory<Any?>,
    com.google.android.datatransport.Transformer<Any?, Any?> {

    companion object {
        /**
         * Holds the process-wide loader delegate; init writes it once, and loadLibrary reads it
         * while holding the same class lock.
         */
        @JvmField
        var delegate: NativeLoaderDelegate? = null

        /**
         * Parallel to EVENT_PARAM_ABBREVIATIONS: both arrays hold 48 entries, and the name at
         * index i maps to the abbreviation at index i, so "firebase_screen" and "ga_screen" both
         * map to "_sn". Any insertion must be made at the same index in both arrays.
         */
        @JvmField
        val EVENT_PARAM_NAMES = arrayOf(
            "firebase_conversion", "ga_conversion", "engagement_time_msec", "exposure_time",
            "ad_event_id", "ad_unit_id", "firebase_error", "ga_error", "firebase_error_value", "ga_error_value",
            "firebase_error_length", "ga_error_length", "firebase_event_origin", "ga_event_origin", "firebase_screen",
            "ga_screen", "firebase_screen_class", "ga_screen_class", "firebase_screen_id", "ga_screen_id",
            "firebase_previous_screen", "ga_previous_screen", "firebase_previous_class", "ga_previous_class",
            "firebase_previous_id", "ga_previous_id", "message_device_time", "message_id", "message_name",
            "message_time", "previous_app_version", "previous_os_version", "topic", "update_with_analytics",
            "previous_first_open_count", "system_app", "system_app_update", "previous_install_count", "ga_event_id",
            "ga_extra_params_ct", "ga_group_name", "ga_list_length", "ga_index", "ga_event_name",
            "campaign_info_source", "deferred_analytics_collection", "session_number", "session_id"
        )

        @JvmField
        val EVENT_PARAM_ABBREVIATIONS = arrayOf(
            "_c", "_c", "_et", "_xt", "_aeid", "_ai", "_err", "_err", "_ev", "_ev", "_el",
            "_el", "_o", "_o", "_sn", "_sn", "_sc", "_sc", "_si", "_si", "_pn", "_pn", "_pc", "_pc", "_pi", "_pi",
            "_ndt", "_nmid", "_nmn", "_nmt", "_pv", "_po", "_nt", "_uwa", "_pfo", "_sys", "_sysu", "_pin", "_eid",
            "_epc", "_gn", "_ll", "_i", "_en", "_cis", "_dac", "_sno", "_sid"
        )

        /**
         * INSTANCE and SHARED are separate objects, but the class has no instance state, so they
         * behave the same.
         */
        @JvmField
        val INSTANCE = NativeLoaderUtils()

        @JvmField
        val SHARED = NativeLoaderUtils()

        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @OptIn(io.ktor.util.InternalAPI::class)
        fun skipSpaces(text: CharSequence, range: io.ktor.http.cio.internals.MutableRange) {
            // Moves range.start forward past the leading run of chars that d.v accepts and leaves
            // range.end unchanged; if the first char fails the test, the range stays as it was.
            var index = range.start
            val end = range.end
            if (index < end && com.payu.custombrowser.util.d.v(text[index])) {
                while (++index < end && com.payu.custombrowser.util.d.v(text[index])) {
                }
                range.start = index
            }
        }

        @JvmStatic
        fun decapitalize(name: String?): String? {
            if (name == null) {
                return null
            }
            // An empty name comes back as the same string; a single char such as "A" becomes "a".
            if (name.isEmpty()) {
                return name
            }
            // Names starting with two capitals (e.g. "URL") stay as they are
            if (name.length > 1 && Character.isUpperCase(name[1]) && Character.isUpperCase(name[0])) {
                return name
            }
            val chars = name.toCharArray()
            chars[0] = Character.toLowerCase(chars[0])
            return String(chars)
        }

        @JvmStatic
        fun toUserLoginInfo(
            accountInfo: AccountInfo,
            whatsAppNotification: Boolean
        ): UserModel {
            // The flag goes into UserModel's one boolean argument, as it always has; the account
            // fields UserModel has are mapped by a_2.C.
            return a_2.C(accountInfo, whatsAppNotification)
        }

        @JvmStatic
        fun unwrapCancellation(exception: Throwable): Throwable {
            // Walks the cause chain while it holds CancellationExceptions and returns the first
            // cause that is not one; a chain that ends in null, or a cancellation that is its own
            // cause, returns the original exception.
            var current: Throwable? = exception
            while (current is CancellationException) {
                if (current == current.cause) {
                    return exception
                }
                current = current.cause
            }
            return current ?: exception
        }

        @JvmStatic
        @OptIn(io.ktor.utils.io.core.internal.DangerousInternalIoApi::class)
        fun writeFully(buffer: Buffer, source: ByteBuffer) {
            // Checks capacity before writing, so the buffer is never partly filled: with limit 10,
            // writePosition 6 and 5 remaining source bytes, 4 < 5 and the exception is thrown
            // before any byte moves.
            val length = source.remaining()
            val writeRemaining = buffer.limit - buffer.writePosition
            if (writeRemaining < length) {
                throw InsufficientSpaceException("buffer content", length, writeRemaining)
            }
            buffer.writeBufferFully(source)
        }

        @JvmStatic
        suspend fun yieldNow() {
            // kotlinx's yield: checks for cancellation, then re-dispatches (or drains the unconfined
            // event loop) before resuming.
            kotlinx.coroutines.yield()
        }

        @JvmStatic
        fun newByteChannel(autoFlush: Boolean): ByteChannel {
            return ByteChannel(autoFlush)
        }

        @JvmStatic
        fun cancelScope(scope: CoroutineScope, cause: CancellationException?) {
            // Unlike cancelContext, a context with no Job is an error here rather than a no-op;
            // scopes from createScope always carry a Job.
            val job = scope.coroutineContext[Job]
                ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
            job.cancel(cause)
        }

        @JvmStatic
        fun getCarrierDescriptor(
            descriptor: SerialDescriptor,
            module: SerializersModule
        ): SerialDescriptor {
            var result = descriptor
            // Follows a contextual serializer from the module, or element 0 when descriptor.isInline
            // is true, until neither applies. If no contextual serializer is found, the descriptor is
            // returned as is.
            if (descriptor.kind == SerialKind.CONTEXTUAL) {
                val contextual = module.getContextualDescriptor(descriptor)
                if (contextual != null) {
                    result = getCarrierDescriptor(contextual, module)
                }
            } else if (descriptor.isInline) {
                result = getCarrierDescriptor(descriptor.getElementDescriptor(0), module)
            }
            return result
        }

        @JvmStatic
        fun ensureActive(context: CoroutineContext) {
            // Throws the job's cancellation exception when the context's job is no longer active.
            context.ensureJobActive()
        }

        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @OptIn(io.ktor.util.InternalAPI::class)
        fun findNextSpace(text: CharSequence, range: io.ktor.http.cio.internals.MutableRange): Int {
            // Returns the index of the first char from range.start that d.v accepts, or range.end
            // if none does; the range itself is not modified.
            var index = range.start
            val end = range.end
            if (index < end && !com.payu.custombrowser.util.d.v(text[index])) {
                while (++index < end && !com.payu.custombrowser.util.d.v(text[index])) {
                }
            }
            return index
        }

        @JvmStatic
        fun getColorOrDefault(context: Context, attribute: Int, defaultValue: Int): Int {
            // Returns defaultValue when the theme does not resolve the attribute.
            return MaterialColors.getColor(context, attribute, defaultValue)
        }

        @JvmStatic
        fun getColor(view: View, attribute: Int): Int {
            // Gives no default; the view's class name is passed as the string argument that
            // MaterialColors.getColor takes for this overload.
            return MaterialColors.getColor(view.context, attribute, view.javaClass.canonicalName)
        }

        @JvmStatic
        fun getIntProperty(name: String, defaultValue: Int): Int {
            var value = defaultValue
            var property: String? = null
            try {
                // Looks up "io.ktor.utils.io." plus name, so name "x" reads the key
                // "io.ktor.utils.io.x"; a SecurityException is swallowed and leaves the default.
                property = System.getProperty("io.ktor.utils.io.$name")
            } catch (e: SecurityException) {
            }
            if (property != null) {
                // A value that is missing or not an integer, such as "12k", keeps defaultValue.
                val parsed = property.toIntOrNull()
                if (parsed != null) {
                    value = parsed
                }
            }
            return value
        }

        @JvmStatic
        fun getPropertyName(method: Method): String? {
            val name = method.name
            // Tries the prefixes in the order get, set, is, add, and the first match wins, so
            // "isActive" gives "active" and "getURL" gives "URL"; a name matching none of them
            // returns null. A name such as "settings" matches "set" and becomes "tings".
            var stripped = stripPrefix(name, "get")
            if (stripped == null) {
                stripped = stripPrefix(name, "set")
            }
            if (stripped == null) {
                stripped = stripPrefix(name, "is")
            }
            return decapitalize(stripped ?: stripPrefix(name, "add"))
        }

        @JvmStatic
        fun stripPrefix(name: String, prefix: String): String? {
            // Returns "" when name equals prefix, and null when there is no match, which
            // getPropertyName uses to try the next prefix.
            if (name.startsWith(prefix)) {
                return name.substring(prefix.length)
            }
            return null
        }

        @JvmStatic
        fun init(nativeLoaderDelegate: NativeLoaderDelegate) {
            // The check and the assignment share one lock, so of two racing init calls exactly one
            // succeeds and the other throws.
            synchronized(NativeLoaderUtils::class.java) {
                if (delegate != null) {
                    throw IllegalStateException("Cannot re-initialize NativeLoader.")
                }
                delegate = nativeLoaderDelegate
            }
        }

        /** Returns true when the relative luminance of [color] is above 0.5. */
        private val TEMP_XYZ = ThreadLocal<DoubleArray>()

        /**
         * Caches one DoubleArray per thread, so repeated calls allocate nothing after the first
         * one on each thread.
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // Only the int value 0 skips the maths and returns false; the alpha channel is never
            // read, so other fully transparent colours are still judged by their RGB values.
            if (color != 0) {
                val threadLocal = TEMP_XYZ
                var xyz = threadLocal.get()
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    threadLocal.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // Each channel is scaled to 0..1 and linearised with the sRGB curve: below 0.04045
                // it is divided by 12.92, otherwise the power curve applies.
                val redValue = red / 255.0
                val redLinear = if (redValue < 0.04045) {
                    redValue / 12.92
                } else {
                    Math.pow((redValue + 0.055) / 1.055, 2.4)
                }
                val greenValue = green / 255.0
                val greenLinear = if (greenValue < 0.04045) {
                    greenValue / 12.92
                } else {
                    Math.pow((greenValue + 0.055) / 1.055, 2.4)
                }
                val blueValue = blue / 255.0
                val blueLinear = if (blueValue < 0.04045) blueValue / 12.92 else Math.pow((blueValue + 0.055) / 1.055, 2.4)
                xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0
                // xyz[1] is the luminance Y on a 0..100 scale. White gives linear 1.0 per channel
                // and Y = 100, so 1.0 > 0.5 and the result is true; grey 0x808080 linearises to
                // about 0.216, so Y is about 21.6 and the result is false.
                xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0
                xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0
                if (xyz[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun layer(backgroundColor: Int, overlayColor: Int, overlayAlpha: Float): Int {
            // The overlay's own alpha is scaled by overlayAlpha and rounded before compositing, so
            // an opaque overlay at 0.5 gets alpha round(127.5) = 128 and is then blended over
            // backgroundColor.
            return androidx.core.graphics.ColorUtils.compositeColors(
                androidx.core.graphics.ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)),
                backgroundColor
            )
        }

        @JvmStatic
        fun loadLibrary(shortName: String): Boolean {
            // Only the read of the delegate is locked; the actual load runs outside the lock with
            // flags 0.
            val currentDelegate = synchronized(NativeLoaderUtils::class.java) {
                delegate
                    ?: throw IllegalStateException("NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).")
            }
            return currentDelegate.loadLibrary(shortName, 0)
        }

        @JvmStatic
        fun createScope(context: CoroutineContext): CoroutineScope {
            // Adds a fresh Job only when the context has none, so the returned scope can always be
            // cancelled through cancelScope.
            return CoroutineScope(if (context[Job] == null) context.plus(newJob()) else context)
        }

        @JvmStatic
        fun newJob(): CompletableJob {
            return Job()
        }

        @JvmStatic
        fun cancelContext(context: CoroutineContext) {
            val job = context[Job]
            if (job != null) {
                job.cancel(null)
            }
        }

        @JvmStatic
        fun combineShorts(high: Short, low: Short): Int {
            // Masking each half with 0xffff stops sign extension: high -1 and low 1 give
            // 0xFFFF0001, which is -65535 as an Int.
            return (high.toInt() and 0xffff) shl 16 or (low.toInt() and 0xffff)
        }

        @JvmStatic
        fun isActive(context: CoroutineContext): Boolean {
            val job = context[Job]
            // A context with no Job counts as inactive.
            return job != null && job.isActive
        }

        @JvmStatic
        fun isEmpty(sequence: CharSequence?): Boolean {
            return sequence == null || sequence.length == 0
        }

        @JvmStatic
        fun load(shortName: String): Boolean {
            return loadLibrary(shortName)
        }
    }

    /**
     * Emits output for the chars at context.f in the message context.a and advances context.f past
     * what it consumed; each call handles either two chars or one.
     */
    override fun b(context: com.google.zxing.datamatrix.encoder.e) {
        val message = context.a
        var position = context.f
        val length = message.length
        // Counts how many chars from position onward pass y.o; only whether the count reaches 2 is
        // used.
        var digitCount = 0
        if (position < length) {
            var current = message[position]
            while (y.o(current) && position < length) {
                digitCount++
                if (++position < length) {
                    current = message[position]
                }
            }
        }
        // Two consecutive digits are packed into a single codeword
        if (digitCount >= 2) {
            // Only the first two chars are consumed even when the run is longer, and the rest are
            // left for later calls; "47" yields char 7 + 4*10 + 130 = 177, and f moves by 2.
            val first = context.a[context.f]
            val second = context.a[context.f + 1]
            if (!y.o(first) || !y.o(second)) {
                throw IllegalArgumentException("not digits: $first$second")
            }
            context.g(((second.code - 48) + (first.code - 48) * 10 + 130).toChar())
            context.f += 2
            return
        }
        var currentChar = context.b()
        // A nonzero result from y.r selects one of five fixed chars to write and stores the same
        // number in g_3; any other nonzero value throws, and f does not move in this branch.
        val mode = y.r(context.a, context.f, 0)
        if (mode != 0) {
            when (mode) {
                1 -> {
                    context.g('\u00e6')
                    context.g_3 = 1
                }
                2 -> {
                    context.g('\u00ef')
                    context.g_3 = 2
                }
                3 -> {
                    context.g('\u00ee')
                    context.g_3 = 3
                }
                4 -> {
                    context.g('\u00f0')
                    context.g_3 = 4
                }
                5 -> {
                    context.g('\u00e7')
                    context.g_3 = 5
                }
                else -> throw IllegalStateException("Illegal mode: $mode")
            }
            return
        }
        if (y.p(currentChar)) {
            context.g('\u00eb')
            currentChar -= 128
            context.g(currentChar + 1)
            context.f++
            return
        }
        context.g(currentChar + 1)
        context.f++
    }

    /**
     * Expand and collapse events are ignored.
     */
    override fun onExpand() {
    }

    override fun apply(value: Any?): Any? {
        // The value must be a String, or the cast fails; bytes use the platform default charset,
        // so output can differ between devices.
        return (value as String).toByteArray(Charset.defaultCharset())
    }

    /**
     * The factory is picked by provided-interface name, and first throws NoSuchElementException if
     * no registrar component matches.
     */
    override fun create(container: com.google.firebase.components.ComponentContainer): Any? {
        // The iid registrar's own factory for FirebaseInstanceIdInternal (its lambda is not public).
        return Registrar().components
            .first { component -> component.providedInterfaces.any { it.name == "com.google.firebase.iid.internal.FirebaseInstanceIdInternal" } }
            .factory.create(container as com.google.firebase.components.ComponentContainer)
    }

    override fun onCollapse() {
    }

    open fun getCornerPath(shapePath: ShapePath, angle: Float, interpolation: Float) {
        throw NullPointerException()
    }
}
