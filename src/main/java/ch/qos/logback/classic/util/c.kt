package ch.qos.logback.classic.util

import androidx.appcompat.widget.j
import ch.qos.logback.core.util.i
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import io.ktor.utils.io.core.q
import io.ktor.utils.io.core.s
import java.io.Closeable
import java.io.EOFException
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import kotlinx.coroutines.internal.f
import kotlinx.coroutines.k
import kotlinx.coroutines.p0
import kotlinx.coroutines.q0

object c : com.google.android.gms.tasks.c<Any?, Any?> {

	@JvmField
	val EMPTY_BYTE_ARRAY = ByteArray(0)

	override fun then(task: com.google.android.gms.tasks.j<Any?>): Any? {
		com.google.firebase.messaging.j.b
		return 403
	}

	@JvmStatic
	fun formatFloatArray(values: FloatArray): String {
		if (values.size == 0) {
			return "(empty)"
		}
		val sb = StringBuilder("(")
		val length = values.size
		for (index in 0 until length) {
			if (index > 0) {
				sb.append(',')
			}
			// This formats with the default locale, so the decimal separator may differ. With '.',
			// [1, 2.5] gives "(1.00,2.50)".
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
		val step = (max - min) / 60.0f
		for (index in 0 until length) {
			// Values map as floor((v - min) / step) + 65, so min gives 'A'. With min 0 and max 60
			// (step 1), 27 gives '\\', which is written as '.'. A value below min can produce '.',
			// which is written as '\\'.
			var ch = (Math.floor(((values[index] - min) / step).toDouble()).toInt() + 65).toChar()
			// A value equal to max always becomes '}', whatever the float division above yields.
			if (values[index] == max) {
				ch = '}'
			}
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
	fun releaseBuffer(output: s, current: io.ktor.utils.io.core.internal.a_2) {
		if (output is io.ktor.utils.io.core.c) {
			output.a()
		} else {
			j.a0(output, current)
			current.j0(io.ktor.utils.io.core.internal.a_2.j)
		}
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
	fun compactInto(input: q, chunk: io.ktor.utils.io.core.internal.a_2) {
		if (chunk === input) {
			return
		}
		if (input is io.ktor.utils.io.core.a_2) {
			val state = chunk.b_3
			val writePosition = state.c
			val readPosition = state.b
			if (writePosition <= readPosition) {
				input.g(chunk)
				return
			} else if (chunk.c - state.a < 8) {
				val next = chunk.Y()
				if (next == null) {
					input.s(chunk)
					return
				}
				val chunkState = chunk.b_3
				val remaining = chunkState.c - chunkState.b
				// At most 8 minus (chunk.c - a) bytes are moved. For example, with 10 remaining
				// and chunk.c - a = 3, moveSize is 5.
				val moveSize = Math.min(remaining, 8 - (chunk.c - chunkState.a))
				val nextState = next.b_3
				// Nothing is moved unless next's d is at least moveSize. Then next's read position
				// is moved back by that amount.
				if (nextState.d < moveSize) {
					input.s(chunk)
					return
				}
				next.o(nextState.b - moveSize)
				if (remaining > moveSize) {
					chunk.n()
					val newWritePosition = chunk.b_3.c
					val inputState = input.b_3
					inputState.d = newWritePosition
					input.f0(inputState.e + moveSize)
				} else {
					input.h0(next)
					val remainingBefore = input.b_3.e
					val movedState = next.b_3
					input.f0(remainingBefore - (movedState.c - movedState.b - moveSize))
					chunk.U()
					chunk.j0(input.a_5)
				}
				return
			} else {
				input.b_3.c = readPosition
				return
			}
		}
		val state = chunk.b_3
		com.google.firebase.a_2.k(input, chunk.c - (state.a - state.c) - (state.c - state.b))
		chunk.j0(io.ktor.utils.io.core.internal.a_2.j)
	}

	@JvmStatic
	fun toApiException(status: Status): ApiException {
		return if (status.d()) ResolvableApiException(status) else ApiException(status)
	}

	@JvmStatic
	fun <T> getOrCreateCancellableContinuation(continuation: kotlin.coroutines.d<T>): k<T> {
		if (continuation !is f<*>) {
			val cont = k(continuation, 1)
			if (continuation is f<*>) {
				cont.u()
			}
			return cont
		}
		// A reusable instance is returned only when its D() check passes. Otherwise a new k is
		// made with second argument 2.
		var reusable = (continuation as f<T>).j()
		if (reusable != null) {
			if (!reusable.D()) {
				reusable = null
			}
		}
		if (reusable != null) {
			return reusable
		}
		val created = k(continuation, 2)
		return created
	}

	@JvmStatic
	fun isGroovyAvailable(): Boolean {
		val available: Boolean
		val loader = i.a(c::class.java)
		// Only ClassNotFoundException maps to false. Other linkage errors propagate to the caller.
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
	fun prepareRead(input: q, minSize: Int): io.ktor.utils.io.core.internal.a_2? {
		if (input is io.ktor.utils.io.core.a_2) {
			return input.U(minSize, input.v())
		}
		if (input is io.ktor.utils.io.core.internal.a_2) {
			val state = (input as io.ktor.utils.io.core.e).b_3
			return if (state.c > state.b) input else null
		}
		if (input.m0()) {
			return null
		}
		val buffer = io.ktor.utils.io.core.internal.a_2.j.I() as io.ktor.utils.io.core.internal.a_2
		val byteBuffer = buffer.a
		val state = buffer.b_3
		val writePosition = state.c
		val read = input.H(byteBuffer, writePosition.toLong(), 0L, minSize.toLong(), (state.a - writePosition).toLong()).toInt()
		buffer.a(read)
		// A short read hands minSize to b.k, and the partly filled buffer is not returned from
		// that branch.
		if (read < minSize) {
			ch.qos.logback.core.net.ssl.b.k(minSize)
		}
		return buffer
	}

	@JvmStatic
	fun fillWritableBuffer(input: q, chunk: io.ktor.utils.io.core.internal.a_2): io.ktor.utils.io.core.internal.a_2? {
		if (chunk === input) {
			val state = (input as io.ktor.utils.io.core.e).b_3
			return if (state.c > state.b) input as io.ktor.utils.io.core.internal.a_2 else null
		}
		if (input is io.ktor.utils.io.core.a_2) {
			return input.g(chunk)
		}
		val state = chunk.b_3
		com.google.firebase.a_2.k(input, chunk.c - (state.a - state.c) - (state.c - state.b))
		chunk.B()
		if (input.m0()) {
			chunk.j0(io.ktor.utils.io.core.internal.a_2.j)
			return null
		}
		val writeState = chunk.b_3
		val limit = writeState.a
		val writePosition = writeState.c
		val free = limit - writePosition
		// At least one byte of free space is required, because the read below asks for a minimum
		// of 1.
		if (1 > free) {
			throw IllegalArgumentException("Not enough free space in the destination buffer to write the specified minimum number of bytes: min = 1, free = " + (chunk.b_3.a - chunk.b_3.c) + '.')
		}
		val maxSize = Math.min(Int.MAX_VALUE, free)
		val read = input.H(chunk.a, writePosition.toLong(), 0L, 1L, maxSize.toLong()).toInt()
		chunk.a(read)
		// When nothing is read, the chunk is given back to a_2.j and null signals end of input.
		if (read <= 0) {
			chunk.j0(io.ktor.utils.io.core.internal.a_2.j)
			return null
		}
		return chunk
	}

	@JvmStatic
	fun prepareWrite(output: s, minSize: Int, current: io.ktor.utils.io.core.internal.a_2?): io.ktor.utils.io.core.internal.a_2 {
		val buffer: io.ktor.utils.io.core.internal.a_2
		// For c, any current buffer is handed back through output.a() before a new one of minSize
		// is requested.
		if (output is io.ktor.utils.io.core.c) {
			if (current != null) {
				output.a()
			}
			return output.B(minSize)
		}
		if (current != null) {
			j.a0(output, current)
			current.B()
			buffer = current
		} else {
			buffer = io.ktor.utils.io.core.internal.a_2.j.I() as io.ktor.utils.io.core.internal.a_2
		}
		return buffer
	}

	@JvmStatic
	fun readShort(input: q): Short {
		if (input is io.ktor.utils.io.core.a_2) {
			val state = input.b_3
			val limit = state.d
			val position = state.c
			// The fast path is taken only when more than two bytes remain. Exactly two bytes falls
			// through to prepareRead.
			if (limit - position > 2) {
				state.c = position + 2
				return state.b_3.getShort(position)
			}
		}
		val chunk = prepareRead(input, 2) ?: ch.qos.logback.core.net.ssl.b.k(2)
		val byteBuffer = chunk.a
		val state = chunk.b_3
		val readPosition = state.b
		if (state.c - readPosition < 2) {
			throw EOFException("Not enough bytes to read a short integer of size 2.")
		}
		val value = byteBuffer.getShort(readPosition)
		chunk.d(2)
		compactInto(input, chunk)
		return value
	}

	@JvmStatic
	fun toSetOf(vararg elements: Any?): Set<Any?> {
		if (elements.size <= 0) {
			return emptySet()
		}
		// The LinkedHashSet keeps first-seen order and collapses duplicates. A single element
		// returns an immutable singleton.
		return when (elements.size) {
			0 -> emptySet()
			1 -> singletonSet(elements[0])
			else -> elements.toCollection(LinkedHashSet<Any?>(com.google.android.gms.internal.ads_identifier.f.l(elements.size)))
		}
	}

	@JvmStatic
	fun startConverters(head: ch.qos.logback.core.pattern.b<*>?) {
		var converter = head
		// Nested converters are started before their parent, and siblings are started in list
		// order.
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
		// Masking with 255 keeps negative bytes positive, so -1 prints "ff" rather than a signed
		// value. Single digits are zero-padded, so 5 prints "05".
		val hex = (b.toInt() and 255).toString(16)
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
	fun withObservedContent(call: io.ktor.client.call.a_2, content: io.ktor.utils.io.q): io.ktor.client.call.a_2 {
		val client = call.c()
		return io.ktor.client.features.observer.a_2(client, content, call)
	}

	@JvmStatic
	fun highestOneBit(value: Long): Long {
		if (value == 0L) {
			return 0L
		}
		// Each OR copies the top set bit into the lower positions, and the subtraction keeps only
		// that top bit. For example, 176 (0b10110000) smears to 255, and 255 - 127 = 128.
		val smeared1 = value or (value ushr 1)
		val smeared2 = smeared1 or (smeared1 ushr 2)
		val smeared4 = smeared2 or (smeared2 ushr 4)
		val smeared8 = smeared4 or (smeared4 ushr 8)
		val smeared16 = smeared8 or (smeared8 ushr 16)
		return smeared16 - (smeared16 ushr 1)
	}

	@JvmStatic
	fun lookupJsonCharClass(ch: Char): Byte {
		// Only chars below '~' index the table. Everything from '~' upward maps to class 0.
		if (ch >= '~') {
			return 0
		}
		return kotlinx.serialization.json.internal.c.c[ch.code]
	}

	@JvmStatic
	fun closeQuietly(closeable: Closeable?) {
		if (closeable == null) {
			return
		}
		// Exceptions from close are swallowed, but Errors still propagate. A null argument is a
		// no-op.
		try {
			closeable.close()
		} catch (e: Exception) {
		}
	}

	@JvmStatic
	fun packIntPair(high: Int, low: Int): Long {
		// Low is masked so its sign extension cannot overwrite the high half. For example, high 1
		// and low -1 give 0x1_FFFFFFFF.
		return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
	}

	@JvmStatic
	fun bindCancellationHandler(continuation: kotlinx.coroutines.j<*>, handle: p0) {
		(continuation as k<*>).w(q0(handle))
	}

	@JvmStatic
	fun hashSetOf(vararg elements: Any?): HashSet<Any?> {
		val hashSet = HashSet<Any?>(com.google.android.gms.internal.ads_identifier.f.l(elements.size))
		elements.toCollection(hashSet)
		return hashSet
	}

	@JvmStatic
	fun indexOutOfBounds(length: Int, arrayLength: Int): Throwable {
		return IndexOutOfBoundsException("0 (offset) + " + length + " (length) > " + arrayLength + " (array.length)")
	}

	@JvmStatic
	fun arrayIterator(array: Array<Any?>): Iterator<Any?> {
		return kotlin.jvm.internal.a_2(array)
	}

	@JvmStatic
	fun singletonSet(element: Any?): Set<Any?> {
		val set: Set<Any?> = Collections.singleton(element)
		return set
	}

}
