/*
 * Gathers unrelated static helpers into one object that is also a Play services task continuation.
 * It covers text formatting of floats and characters, thin wrappers over ktor's internal
 * head-buffer calls, exception builders, set construction, coroutine cancellation glue, bit
 * arithmetic and a class-presence check. No method keeps state, and the one field is a shared
 * zero-length array. The ktor wrappers are used in pairs: a prepare call hands out a chunk, and
 * the matching complete or after-write call must receive that same chunk.
 */
package ch.qos.logback.classic.util

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import io.ktor.client.call.HttpClientCall
import io.ktor.client.features.observer.wrapWithContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.Output
import io.ktor.utils.io.core.readShort
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.core.internal.DangerousInternalIoApi
import io.ktor.utils.io.core.internal.afterHeadWrite
import io.ktor.utils.io.core.internal.completeReadHead
import io.ktor.utils.io.core.internal.prepareReadFirstHead
import io.ktor.utils.io.core.internal.prepareReadNextHead
import io.ktor.utils.io.core.internal.prepareWriteHead
import java.io.Closeable
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

object c : com.google.android.gms.tasks.Continuation<Any?, Any?> {

	/**
	 * A single zero-length array, so callers needing an empty array can share one instead of
	 * allocating.
	 */
	@JvmField
	val EMPTY_BYTE_ARRAY = ByteArray(0)

	override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
		com.google.firebase.messaging.j.b
		return 403
	}

	@JvmStatic
	fun formatFloatArray(values: FloatArray): String {
		// An empty array yields the fixed text "(empty)", not "()".
		if (values.size == 0) {
			return "(empty)"
		}
		val sb = StringBuilder("(")
		val length = values.size
		// Values are joined by bare commas, so [1f, 2.5f] becomes "(1.00,2.50)".
		for (index in 0 until length) {
			if (index > 0) {
				sb.append(',')
			}
			sb.append("%.2f".format(values[index]))
		}
		sb.append(")")
		return sb.toString()
	}

	// Maps each value onto one of 60 steps between min and max, encoded as a character from 'A' on.
	@JvmStatic
	fun quantizeToChars(values: FloatArray, min: Float, max: Float): String {
		val length = values.size
		val sb = StringBuilder()
		// Example: min 0 and max 60 give step 1, so 2.5 floors to 2, plus 65 gives 'C'.
		val step = (max - min) / 60.0f
		for (index in 0 until length) {
			var ch = (Math.floor(((values[index] - min) / step).toDouble()).toInt() + 65).toChar()
			// The top of the range is pinned to '}' so that max always maps to the same symbol.
			if (values[index] == max) {
				ch = '}'
			}
			// Backslash and period swap places, so each one is written as the other.
			if (ch == '\\') {
				sb.append('.')
			} else if (ch == '.') {
				sb.append('\\')
			} else {
				sb.append(ch)
			}
		}
		return sb.toString()
	}

	@JvmStatic
	@OptIn(DangerousInternalIoApi::class)
	fun releaseBuffer(output: Output, current: ChunkBuffer) {
		// Commits the chunk that prepareWrite returned for this output.
		output.afterHeadWrite(current)
	}

	@JvmStatic
	fun appendWithTransform(appendable: Appendable, obj: Any?, transform: ((Any?) -> CharSequence)?) {
		if (transform != null) {
			appendable.append(transform.invoke(obj))
		} else if (obj == null || obj is CharSequence) {
			appendable.append(obj as CharSequence?)
		} else if (obj is Char) {
			appendable.append(obj)
		} else {
			appendable.append(obj.toString())
		}
	}

	@JvmStatic
	@OptIn(DangerousInternalIoApi::class)
	fun compactInto(input: Input, chunk: ChunkBuffer) {
		// Hands back a chunk from prepareRead or fillWritableBuffer once reading from it is done.
		input.completeReadHead(chunk)
	}

	@JvmStatic
	fun toApiException(status: Status): ApiException {
		// A status that carries a resolution gets the resolvable subtype, so callers can tell it
		// apart by type.
		return if (status.hasResolution()) ResolvableApiException(status) else ApiException(status)
	}

	// kotlinx keeps the reusable-continuation lookup internal; the same lookup is reached here.
	@JvmStatic
	@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
	fun <T> getOrCreateCancellableContinuation(continuation: Continuation<T>): CancellableContinuation<T> {
		return kotlinx.coroutines.getOrCreateCancellableContinuation(continuation)
	}

	@JvmStatic
	fun isGroovyAvailable(): Boolean {
		val available: Boolean
		// If the class has no loader of its own, the system loader is used, so the lookup always
		// has a loader to search.
		val loader = c::class.java.classLoader ?: ClassLoader.getSystemClassLoader()
		available = try {
			loader.loadClass("groovy.lang.Binding") != null
		} catch (e: ClassNotFoundException) {
			false
		}
		if (available) {
			return true
		}
		return false
	}

	@JvmStatic
	fun throwMalformedCodePoint(code: Int): Nothing {
		throw IllegalArgumentException("Malformed code-point " + Integer.toHexString(code) + " found")
	}

	@JvmStatic
	@OptIn(DangerousInternalIoApi::class)
	fun prepareRead(input: Input, minSize: Int): ChunkBuffer? {
		// The result is nullable, so callers must handle a null chunk.
		return input.prepareReadFirstHead(minSize)
	}

	@JvmStatic
	@OptIn(DangerousInternalIoApi::class)
	fun fillWritableBuffer(input: Input, chunk: ChunkBuffer): ChunkBuffer? {
		// Releases the given chunk and moves on to the next one, and the result may be null.
		return input.prepareReadNextHead(chunk)
	}

	@JvmStatic
	@OptIn(DangerousInternalIoApi::class)
	fun prepareWrite(output: Output, minSize: Int, current: ChunkBuffer?): ChunkBuffer {
		return output.prepareWriteHead(minSize, current)
	}

	@JvmStatic
	fun readShort(input: Input): Short {
		return input.readShort()
	}

	@JvmStatic
	fun toSetOf(vararg elements: Any?): Set<Any?> {
		if (elements.size <= 0) {
			return emptySet()
		}
		// A single element gets an immutable singleton set, and more elements get a LinkedHashSet
		// that keeps first-seen order and drops duplicates.
		return when (elements.size) {
			0 -> emptySet()
			1 -> singletonSet(elements[0])
			else -> elements.toCollection(LinkedHashSet<Any?>(elements.size))
		}
	}

	@JvmStatic
	fun startConverters(head: ch.qos.logback.core.pattern.b<*>?) {
		// Walks the linked chain through b_3. For an a_2 node, the chain held in its g is started
		// before the node itself, so nested chains start inside out.
		var converter = head
		while (converter != null) {
			if (converter is ch.qos.logback.core.pattern.a_2<*>) {
				startConverters(converter.g)
				converter.start()
			} else if (converter is ch.qos.logback.core.pattern.c<*>) {
				converter.start()
			}
			converter = converter.b_3 as ch.qos.logback.core.pattern.b<*>?
		}
	}

	@JvmStatic
	fun throwUnsupportedByte(b: Byte): Nothing {
		// Masking with 255 makes negative bytes print as unsigned, so byte -1 prints as "ff"
		// instead of "-1".
		val hex = (b.toInt() and 255).toString(16)
		// A single hex digit is zero-padded, so byte 5 is shown as "05".
		if (2 > hex.length) {
			val sb = StringBuilder(2)
			var length = 2 - hex.length
			while (1 <= length) {
				sb.append('0')
				length--
			}
			sb.append(hex)
			val padded: CharSequence = sb
			throw IllegalStateException("Unsupported byte code, first byte is 0x" + padded.toString())
		}
		val unpadded = hex.subSequence(0, hex.length)
		throw IllegalStateException("Unsupported byte code, first byte is 0x" + unpadded.toString())
	}

	@JvmStatic
	fun withObservedContent(call: HttpClientCall, content: ByteReadChannel): HttpClientCall {
		return call.wrapWithContent(content)
	}

	@JvmStatic
	fun highestOneBit(value: Long): Long {
		// Example: 10 (0b1010) smears to 0b1111 = 15, and 15 - 7 = 8. A negative input smears to
		// all ones and yields Long.MIN_VALUE.
		if (value == 0L) {
			return 0L
		}
		val smeared1 = value or (value ushr 1)
		val smeared2 = smeared1 or (smeared1 ushr 2)
		val smeared4 = smeared2 or (smeared2 ushr 4)
		val smeared8 = smeared4 or (smeared4 ushr 8)
		val smeared16 = smeared8 or (smeared8 ushr 16)
		val smeared32 = smeared16 or (smeared16 ushr 32)
		return smeared32 - (smeared32 ushr 1)
	}

	@JvmStatic
	@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
	fun lookupJsonCharClass(ch: Char): Byte {
		// Characters from '~' upward get 0 without consulting the internal table.
		if (ch >= '~') {
			return 0
		}
		return kotlinx.serialization.json.internal.charToTokenClass(ch)
	}

	@JvmStatic
	fun closeQuietly(closeable: Closeable?) {
		if (closeable == null) {
			return
		}
		try {
			closeable.close()
		} catch (e: Exception) {
		}
	}

	@JvmStatic
	fun packIntPair(high: Int, low: Int): Long {
		// Masking low stops its sign bits from spilling into the upper half, so (1, -1) packs to
		// 0x1FFFFFFFF.
		return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
	}

	@JvmStatic
	fun bindCancellationHandler(continuation: CancellableContinuation<*>, handle: DisposableHandle) {
		// The handle is disposed only if the continuation is cancelled.
		continuation.invokeOnCancellation { handle.dispose() }
	}

	@JvmStatic
	fun hashSetOf(vararg elements: Any?): HashSet<Any?> {
		val hashSet = HashSet<Any?>(elements.size)
		elements.toCollection(hashSet)
		return hashSet
	}

	@JvmStatic
	fun indexOutOfBounds(length: Int, arrayLength: Int): Throwable {
		// The exception is returned, not thrown, so the caller must throw it.
		return IndexOutOfBoundsException("0 (offset) + " + length + " (length) > " + arrayLength + " (array.length)")
	}

	@JvmStatic
	fun arrayIterator(array: Array<Any?>): Iterator<Any?> {
		return array.iterator()
	}

	@JvmStatic
	fun singletonSet(element: Any?): Set<Any?> {
		val set: Set<Any?> = Collections.singleton(element)
		return set
	}

}
