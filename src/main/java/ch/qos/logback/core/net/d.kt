package ch.qos.logback.core.net

import android.content.Context
import android.view.View

import androidx.core.text.parseAsHtml
import androidx.preference.PreferenceManager

import com.app.pepperfry.R
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.kbase.AppExclusionStrategy
import com.app.pepperfry.kbase.NetworkInterceptor
import com.app.pepperfry.kbase.RequestInterceptor
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.scheduler.AppSchedulers
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.tooltip.view.TooltipBuilder
import com.facebook.common.internal.j
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.xiaomi.push.ej

import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonDecoder

import okhttp3.Cache
import okhttp3.v
import okhttp3.z

import retrofit2.a0
import retrofit2.s

class d : j {
    companion object {
        @JvmField
        var c: z? = null
        @JvmField
        var d: a0? = null
        @JvmField
        var e_3: Gson? = null
        @JvmField
        var f_3: SchedulerProvider? = null
        @JvmField
        val a = ch.qos.logback.core.net.d()
        @JvmField
        val b_3 = ch.qos.logback.core.net.d()
        @JvmField
        @Volatile
        var g_3 = ch.qos.logback.core.net.ssl.f(null as Any?)

        @JvmStatic
        fun c(decoder: Decoder): JsonDecoder {
            return decoder as? JsonDecoder
                ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class)
        }

        @JvmStatic
        fun d(
            serialName: String,
            typeParameters: Array<SerialDescriptor>,
            builderAction: (kotlinx.serialization.descriptors.a_2) -> Unit
        ): SerialDescriptor {
            require(!serialName.isBlank()) { "Blank serial names are prohibited" }
            val builder = kotlinx.serialization.descriptors.a_2(serialName)
            builderAction(builder)
            return kotlinx.serialization.descriptors.f(
                serialName, StructureKind.CLASS, builder.b_3.size, typeParameters.toList(), builder
            )
        }

        @JvmStatic
        fun e(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<SerialDescriptor>,
            builder: (kotlinx.serialization.descriptors.a_2) -> Unit
        ): SerialDescriptor {
            require(!serialName.isBlank()) { "Blank serial names are prohibited" }
            require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val sdBuilder = kotlinx.serialization.descriptors.a_2(serialName)
            builder(sdBuilder)
            return kotlinx.serialization.descriptors.f(
                serialName, kind, sdBuilder.b_3.size, typeParameters.toList(), sdBuilder
            )
        }

        @JvmStatic
        fun f(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor {
            return e(serialName, kind, typeParameters) {}
        }

        @JvmStatic
        fun i(text: String?, anchorView: View) {
            if (text.isNotEmptyString()) {
                val tooltip = TooltipBuilder(anchorView)
                tooltip.text = text.parseAsHtml()
                tooltip.setTextColor(-1)
                tooltip.textGravity = 8388611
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
                tooltip.build().show()
            }
        }

        @JvmStatic
        fun a(protocol: ch.qos.logback.core.pattern.b, type: Byte) {
            b(protocol, type, Int.MAX_VALUE)
        }

        /**
         * Skips a value of the given wire type, descending at most [maxDepth] levels into nested values.
         */
        @JvmStatic
        fun b(protocol: ch.qos.logback.core.pattern.b, type: Byte, maxDepth: Int) {
            if (maxDepth <= 0) {
                throw ej("Maximum skip depth exceeded")
            }
            when (type.toInt()) {
                2 -> protocol.H()
                3 -> protocol.e()
                4 -> protocol.j()
                6 -> protocol.w()
                8 -> protocol.k()
                10 -> protocol.n()
                11 -> protocol.v()
                12 -> {
                    protocol.J()
                    while (true) {
                        val fieldType = protocol.o().a
                        if (fieldType.toInt() == 0) {
                            protocol.P()
                            return
                        }
                        b(protocol, fieldType, maxDepth - 1)
                        protocol.Q()
                    }
                }
                13 -> {
                    val map = protocol.s()
                    for (index in 0 until map.c) {
                        b(protocol, map.a, maxDepth - 1)
                        b(protocol, map.b, maxDepth - 1)
                    }
                    com.app.pepperfry.R()
                }
                14 -> {
                    val set = protocol.t()
                    for (index in 0 until set.b) {
                        b(protocol, set.a, maxDepth - 1)
                    }
                    protocol.T()
                }
                15 -> {
                    val list = protocol.p()
                    for (index in 0 until list.b) {
                        b(protocol, list.a, maxDepth - 1)
                    }
                    protocol.S()
                }
                else -> {
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun h(context: Context) {
        f_3 = AppSchedulers()

        val gson = GsonBuilder()
            .setExclusionStrategies(AppExclusionStrategy())
            .setLenient()
            .create()
        e_3 = gson
        val adapterFactory = retrofit2.adapter.rxjava2.f()
        val converterFactory = retrofit2.converter.gson.a_2(g())

        // 10 MB response cache
        val cache = Cache(context.cacheDir, 10485760L)

        val okHttpClientBuilder = z.a_2()
        okHttpClientBuilder.k = cache
        val unit = TimeUnit.SECONDS
        okHttpClientBuilder.a(10L, unit)
        okHttpClientBuilder.c(30L, unit)
        okHttpClientBuilder.b(10L, unit)
        okHttpClientBuilder.d_3.add(NetworkInterceptor())
        okHttpClientBuilder.c_3.add(RequestInterceptor())
        val okHttpClient = z(okHttpClientBuilder)
        c = okHttpClient

        // Assembles the Retrofit instance the same way its builder does
        val platform = retrofit2.w.c
        val converterFactories = ArrayList<Any?>()
        val callAdapterFactories = ArrayList<retrofit2.c.a_2>()
        val urlBuilder = v.a_2()
        urlBuilder.d(null, "https://api.shop.example/v2/")
        val baseUrl = urlBuilder.a()
        val pathSegments: List<String> = baseUrl.g
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        converterFactories.add(converterFactory)
        callAdapterFactories.add(adapterFactory)
        val callbackExecutor: Executor = platform.a()
        val allCallAdapterFactories = ArrayList<retrofit2.c.a_2>(callAdapterFactories)
        val defaultCallAdapterFactory = retrofit2.j(callbackExecutor)
        allCallAdapterFactories.addAll(
            if (platform.a) Arrays.asList<retrofit2.c.a_2>(retrofit2.e.a, defaultCallAdapterFactory)
            else Collections.singletonList<retrofit2.c.a_2>(defaultCallAdapterFactory)
        )
        val capacity = converterFactories.size + 1 + (if (platform.a) 1 else 0)
        val allConverterFactories = ArrayList<Any?>(capacity)
        allConverterFactories.add(retrofit2.a_2())
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(if (platform.a) Collections.singletonList<Any?>(s.a) else Collections.emptyList<Any?>())
        val converters = Collections.unmodifiableList(allConverterFactories)
        val callAdapters = Collections.unmodifiableList(allCallAdapterFactories)
        d = a0(okHttpClient, baseUrl, converters as List<Nothing>, callAdapters)
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun g(): Gson {
        return e_3 ?: throw UninitializedPropertyAccessException("lateinit property gson has not been initialized")
    }
}
