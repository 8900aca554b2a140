/*
 * Stateless static helpers, each working only on its arguments. They write text into ktor byte
 * packets and throw on lack of buffer space, await deferreds and complete a response's job, choose
 * an image downsampling factor, interleave two strings, and wrap small coroutine, Android and
 * RxJava calls.
 */
package ch.qos.logback.core.net.ssl

import android.content.Context

import io.ktor.utils.io.core.BufferLimitExceededException

import java.nio.ByteBuffer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.handleCoroutineException

class d {
    companion object {
        @JvmStatic
        fun d(builder: io.ktor.utils.io.core.BytePacketBuilder, text: CharSequence?): io.ktor.utils.io.core.BytePacketBuilder {
            // Null is written as the four characters "null".
            if (text == null) {
                return d(builder, "null")
            }
            return e(builder, text, 0, text.length)
        }

        @JvmStatic
        fun e(builder: io.ktor.utils.io.core.BytePacketBuilder, text: CharSequence?, fromIndex: Int, toIndex: Int): io.ktor.utils.io.core.BytePacketBuilder {
            // The given indices are then applied to "null", so they must fit its four characters.
            if (text == null) {
                return e(builder, "null", fromIndex, toIndex)
            }
            builder.append(text, fromIndex, toIndex)
            return builder
        }

        @JvmStatic
        fun f(count: Int): Nothing {
            // The Nothing return type lets callers use f in expression position, since it always
            // throws.
            throw BufferLimitExceededException("Not enough free space available to write $count character(s).")
        }

        @JvmStatic
        suspend fun <T> g(collection: Collection<Deferred<T>>): List<T> {
            if (collection.isEmpty()) {
                return emptyList()
            }
            // Results come back in collection order; awaitAll fails as soon as any deferred fails.
            return collection.awaitAll()
        }

        @JvmStatic
        fun i(response: io.ktor.client.statement.HttpResponse) {
            // Throws NullPointerException when the context has no Job and ClassCastException when
            // it is not a CompletableJob.
            val job = response.coroutineContext[Job]!!
            (job as CompletableJob).complete()
        }

        /**
         * Picks a downsampling factor that brings the larger image side within [maxSize];
         * JPEG images only step in powers of two.
         */
        @JvmStatic
        fun j(encodedImage: com.facebook.imagepipeline.image.EncodedImage, maxSize: Int): Int {
            var sampleSize = 1
            // Without width and height metadata, no downsampling is applied.
            if (!com.facebook.imagepipeline.image.EncodedImage.isMetaDataAvailable(encodedImage)) {
                return 1
            }
            val width = encodedImage.width
            val max = Math.max(width, encodedImage.height)
            val maxSizeFloat = maxSize.toFloat()
            // Integer division: for max 3000 and maxSize 1000, JPEG steps 1, 2, 4 and returns 4,
            // since 3000/2 = 1500 is still too large; other formats step 1, 2, 3 and return 3,
            // since 3000/3 = 1000 is not greater than 1000.
            while (max / sampleSize > maxSizeFloat) {
                if (encodedImage.imageFormat == com.facebook.imageformat.DefaultImageFormats.JPEG) {
                    sampleSize *= 2
                    continue
                }
                sampleSize++
            }
            return sampleSize
        }

        @JvmStatic
        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
        fun k(context: CoroutineContext, exception: Throwable) {
            // Passes the exception to the context's CoroutineExceptionHandler, or to the global
            // handling if there is none.
            handleCoroutineException(context, exception)
        }

    /**
         * Interleaves the characters of both strings; [first] may be at most one character longer.
         */
        @JvmStatic
        fun l(first: String, second: String): String {
            // Example: "abc" and "de" give "adbec"; an empty second string allows a first of
            // length 0 or 1.
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)
            for (index in 0 until first.length) {
                builder.append(first[index])
                // Only false at the last index, when first is one character longer.
                if (second.length > index) {
                    builder.append(second[index])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun m(vararg values: Any?): List<Any?> {
            // Copies into an ArrayList sized exactly to the input; null entries are kept.
            val list = ArrayList<Any?>(values.size)
            for (value in values) {
                list.add(value)
            }
            return list
        }

        /**
         * With no parent job, a failing child does not cancel its siblings.
         */
        @JvmStatic
        fun a(): CompletableJob = SupervisorJob(null)

        @JvmStatic
        fun getString(context: Context?, string: Int): String {
            // A null context throws NullPointerException.
            return context!!.getString(string)
        }

        @JvmStatic
        fun addDisposable(
            disposable: io.reactivex.disposables.Disposable?,
            compositeDisposable: io.reactivex.disposables.CompositeDisposable
        ): io.reactivex.disposables.Disposable? {
            // A null disposable throws NullPointerException before anything is added; the same
            // instance is returned for chaining.
            compositeDisposable.add(disposable!!)
            return disposable
        }

        @JvmStatic
        fun h(value: Long): java.lang.Long = java.lang.Long(value)
    }
}
