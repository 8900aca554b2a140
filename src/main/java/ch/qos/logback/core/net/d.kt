/*
 * Builds the app's shared networking stack once, when h is called with a Context, and exposes it
 * through companion fields. h creates the scheduler provider, a lenient Gson, an OkHttp client
 * with a disk cache, timeouts and three interceptors, and then a Retrofit instance that uses that
 * Gson and client. The lateinit fields d, e_3 and f_3, and the getters retrofit, gson and
 * scheduler over them, throw until h has run. The companion also holds helpers that build
 * kotlinx.serialization descriptors and show an HTML tooltip anchored to a View.
 */
package ch.qos.logback.core.net

import android.content.Context
import android.view.View

import androidx.core.text.parseAsHtml
import androidx.preference.PreferenceManager

import com.app.pepperfry.R
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.kbase.DefaultHeadersInterceptor
import com.app.pepperfry.kbase.FirebasePerfInterceptor
import com.app.pepperfry.kbase.SerializationExclusionStrategy
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.scheduler.AppSchedulers
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.tooltip.view.TooltipBuilder
import com.facebook.common.internal.j
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonDecoder

import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit

class d : j {
    companion object {
        @JvmField
        var c: OkHttpClient? = null
        lateinit var d: Retrofit
        lateinit var e_3: Gson
        lateinit var f_3: SchedulerProvider
        val retrofit get() = d
        val gson get() = e_3
        val scheduler get() = f_3

        @JvmField
        val a = ch.qos.logback.core.net.d()
        @JvmField
        val b_3 = ch.qos.logback.core.net.d()

        @JvmStatic
        fun c(decoder: Decoder): JsonDecoder {
            // as? gives null for any decoder that is not a JsonDecoder, and the elvis turns that
            // into an IllegalStateException naming the actual decoder class.
            return decoder as? JsonDecoder
                ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class)
        }

        /**
         * The array is spread into the vararg, so an empty array gives a descriptor without type
         * parameters.
         */
        @JvmStatic
        fun d(
            serialName: String,
            typeParameters: Array<SerialDescriptor>,
            builderAction: (ClassSerialDescriptorBuilder) -> Unit
        ): SerialDescriptor = buildClassSerialDescriptor(serialName, *typeParameters, builderAction = builderAction)

        @JvmStatic
        @OptIn(InternalSerializationApi::class)
        fun e(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<SerialDescriptor>,
            builder: (ClassSerialDescriptorBuilder) -> Unit
        ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)

        @JvmStatic
        fun f(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor {
            // Passes an empty builder, so the resulting descriptor has no elements.
            return e(serialName, kind, typeParameters) {}
        }

        @JvmStatic
        fun i(text: String?, anchorView: View) {
            // Nothing is shown when isNotEmptyString rejects the text; orEmpty below only
            // satisfies the nullable type.
            if (text.isNotEmptyString()) {
                val tooltip = TooltipBuilder(anchorView)
                // The text is parsed as HTML, so markup in it is rendered as formatting instead of
                // appearing literally.
                tooltip.text = text.orEmpty().parseAsHtml()
                tooltip.setTextColor(-1)
                tooltip.textGravity = 8388611
                // Corner radius, text size and padding come from dimension resources, so
                // getDimension returns them already scaled to pixels for the device.
                tooltip.cornerRadius = tooltip.context.resources.getDimension(R.dimen.dp_4)
                tooltip.cancelable = true
                tooltip.backgroundColor = -16777216
                tooltip.typeface = TypefaceUtils.getTypeface(anchorView.context, 10)
                tooltip.textSize = tooltip.context.resources.getDimension(R.dimen.sp_10)
                tooltip.enableArrow()
                tooltip.padding = tooltip.context.resources.getDimension(R.dimen.dp_8)
                tooltip.gravity = 80
                tooltip.dismissOnClick = true
                tooltip.arrowGravity = 80
                // No reference to the tooltip is kept, so each call builds and shows a new one.
                tooltip.build().show()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun h(context: Context) {
        // e_3 must be assigned before g() is called below, because g reads it and would throw
        // UninitializedPropertyAccessException otherwise.
        f_3 = AppSchedulers()

        val gson = GsonBuilder()
            .setExclusionStrategies(SerializationExclusionStrategy())
            .setLenient()
            .create()
        e_3 = gson
        val adapterFactory = retrofit2.adapter.rxjava2.f()
        // g() returns the Gson just stored, so the converter and the gson getter share one
        // instance.
        val converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(g())

        // 10 MB response cache
        val cache = Cache(context.cacheDir, 10485760L)

        val okHttpClientBuilder = OkHttpClient.Builder().cache(cache)
        val unit = TimeUnit.SECONDS
        // Connect and read time out after 10 seconds, writes after 30; a timeout surfaces as an
        // exception from the call.
        okHttpClientBuilder.connectTimeout(10L, unit)
        okHttpClientBuilder.writeTimeout(30L, unit)
        okHttpClientBuilder.readTimeout(10L, unit)
        // Network interceptors run only for requests that reach the network, so responses served
        // from the cache skip FirebasePerfInterceptor.
        okHttpClientBuilder.networkInterceptors().add(FirebasePerfInterceptor())
        // Application interceptors run in insertion order, so the default headers are added before
        // the host rewrite below sees the request.
        okHttpClientBuilder.interceptors().add(DefaultHeadersInterceptor())
        // Every host the app calls is swapped, at request time, for the one in the system property api.host (when set)
        okHttpClientBuilder.interceptors().add(Interceptor { chain ->
            val request = chain.request()
            // The property is read on every request, so changing it takes effect without
            // rebuilding the client; an unparsable value yields null and the URL is left
            // unchanged. Only scheme, host and port are replaced, while path and query are kept.
            val host = System.getProperty("api.host")?.let { HttpUrl.parse(it) }
            chain.proceed(if (host == null) request else request.newBuilder()
                .url(request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build()).build())
        })
        val okHttpClient = okHttpClientBuilder.build()
        c = okHttpClient

        // Relative endpoint paths resolve against this base URL, which ends in a slash as Retrofit
        // requires.
        d = Retrofit.Builder()
            .baseUrl("https://api.shop.example/v2/")
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(adapterFactory)
            .build()
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Throws if h has not run yet.
     */
    fun g(): Gson {
        return e_3
    }
}
