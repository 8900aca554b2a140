package ch.qos.logback.core.net.ssl

import android.content.Context

import com.facebook.common.internal.i

import io.ktor.utils.io.core.BufferLimitExceededException

import java.nio.ByteBuffer

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.c0
import kotlinx.coroutines.f1
import kotlinx.coroutines.j0
import kotlinx.coroutines.u
import kotlinx.coroutines.w1

import okhttp3.internal.http2.s

class d : s {
    companion object {
        @JvmStatic
        fun d(builder: io.ktor.utils.io.core.e, text: CharSequence?): io.ktor.utils.io.core.e {
            if (text == null) {
                return d(builder, "null")
            }
            return e(builder, text, 0, text.length)
        }

        @JvmStatic
        fun e(builder: io.ktor.utils.io.core.e, text: CharSequence?, fromIndex: Int, toIndex: Int): io.ktor.utils.io.core.e {
            if (text == null) {
                return e(builder, "null", fromIndex, toIndex)
            }
            val memory: ByteBuffer = builder.a
            val state = builder.b_3
            // Low 16 bits: bytes written, high 16 bits: characters consumed
            val result = g.i(memory, text, fromIndex, toIndex, state.c, state.a)
            builder.a((result and 0xffff).toShort().toInt() and 0xffff)
            if (((result ushr 16).toShort().toInt() and 0xffff) + fromIndex != toIndex) {
                f(toIndex - fromIndex)
            }
            return builder
        }

        @JvmStatic
        fun f(count: Int): Nothing {
            throw BufferLimitExceededException("Not enough free space available to write $count character(s).")
        }

        @JvmStatic
        suspend fun <T> g(collection: Collection<j0<T>>): List<T> {
            if (collection.isEmpty()) {
                return emptyList()
            }
            val deferreds = collection.toTypedArray()
            val awaitAll = kotlinx.coroutines.c(deferreds)
            return suspendCoroutineUninterceptedOrReturn { uCont ->
                val continuation = kotlinx.coroutines.k(uCont.intercepted(), 1)
                continuation.u()
                val size = deferreds.size
                val nodes = Array(size) { index ->
                    val deferred: f1 = awaitAll.a[index]
                    deferred.start()
                    val node = awaitAll.a_2(continuation)
                    node.B(deferred.y0(node))
                    node
                }
                val disposer = kotlinx.coroutines.c.b(nodes)
                for (node in nodes) {
                    node.A(disposer)
                }
                if (continuation.y()) {
                    disposer.b()
                } else {
                    continuation.w(disposer)
                }
                continuation.t()
            }
        }

        @JvmStatic
        fun i(response: io.ktor.client.statement.c) {
            val job = response.b()[f1.b.a]!!
            (job as u).a()
        }

        /**
         * Picks a downsampling factor that brings the larger image side within [maxSize];
         * JPEG images only step in powers of two.
         */
        @JvmStatic
        fun j(encodedImage: com.facebook.imagepipeline.image.e, maxSize: Int): Int {
            var sampleSize = 1
            if (!com.facebook.imagepipeline.image.e.s(encodedImage)) {
                return 1
            }
            i.a(com.facebook.imagepipeline.image.e.s(encodedImage))
            encodedImage.P()
            encodedImage.P()
            val width = encodedImage.g_3
            encodedImage.P()
            val max = Math.max(width, encodedImage.f_3)
            val maxSizeFloat = maxSize.toFloat()
            while (max / sampleSize > maxSizeFloat) {
                encodedImage.P()
                if (encodedImage.c_3 == ch.qos.logback.core.joran.conditional.f.n) {
                    sampleSize *= 2
                    continue
                }
                sampleSize++
            }
            return sampleSize
        }

        @JvmStatic
        fun k(context: CoroutineContext, exception: Throwable) {
            var error = exception
            try {
                val handler = context[CoroutineExceptionHandler.a_2.a]
                if (handler != null) {
                    handler.handleException(context, error)
                    return
                }
            } catch (t: Throwable) {
                if (error !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    com.facebook.drawee.backends.pipeline.b.e(wrapped, error)
                    error = wrapped
                }
                c0.a(context, error)
                return
            }
            c0.a(context, error)
        }

        /**
         * Interleaves the characters of both strings; [first] may be at most one character longer.
         */
        @JvmStatic
        fun l(first: String, second: String): String {
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)
            for (index in 0 until first.length) {
                builder.append(first[index])
                if (second.length > index) {
                    builder.append(second[index])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun m(vararg values: Any?): List<Any?> {
            val list = ArrayList<Any?>(values.size)
            for (value in values) {
                list.add(value)
            }
            return list
        }

        @JvmStatic
        fun a(): u = w1(null)

        @JvmStatic
        fun b(context: Context?, string: Int): String {
            return context!!.getString(string)
        }

        @JvmStatic
        fun c(
            disposable: io.reactivex.disposables.b?,
            compositeDisposable: io.reactivex.disposables.a_2
        ): io.reactivex.disposables.b? {
            compositeDisposable.b(disposable)
            return disposable
        }

        @JvmStatic
        fun h(value: Long): java.lang.Long = java.lang.Long(value)
    }
}
