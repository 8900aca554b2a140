/*
 * Turns an uncaught throwable into a crash report, stores it as JSON and then passes the crash on
 * to the previously installed handler. reportCrash walks the cause chain into exception values and
 * frames. A report is built only when some frame's class name starts with one of the prefixes from
 * CrashLoggerHelper.getPackagePrefixes; otherwise the crash is forwarded untouched. For a matching
 * crash it gathers thread, OS, device, app and user details, serializes them into one JSONObject
 * and appends it to the array kept by LogCache. appContext must be set before reportCrash runs,
 * and packageUuids keeps module uuids across calls for the life of this object.
 */
package com.payu.crashlogger

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BaseBundle
import android.os.BatteryManager
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.bugsnag.android.x0
import com.google.android.gms.internal.measurement.l0
import com.payu.crashlogger.cache.LogCache
import com.payu.crashlogger.request.App
import com.payu.crashlogger.request.Contexts
import com.payu.crashlogger.request.Device
import com.payu.crashlogger.request.Event
import com.payu.crashlogger.request.EventId
import com.payu.crashlogger.request.ExceptionValue
import com.payu.crashlogger.request.Exceptions
import com.payu.crashlogger.request.Mechanism
import com.payu.crashlogger.request.Os
import com.payu.crashlogger.request.Session
import com.xiaomi.mipush.sdk.a0
import java.sql.Timestamp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@SuppressLint("StaticFieldLeak")
object CrashHandler {

    /**
     * Must be non-null before reportCrash is called, since the report path dereferences it with !!
     * several times and uses it for the prefix check on every frame.
     */
    @SuppressLint("StaticFieldLeak")
    var appContext: Context? = null
    /**
     * Maps a module package to the value CrashLoggerHelper.getVersionName gave for its
     * BuildConfig. It is filled only with non-empty values, keeps the first value seen for each
     * key, persists across crashes and becomes the base of the "tags" JSON object.
     */
    var packageUuids = HashMap<String, String>()
    var pendingReports = org.json.JSONArray()
    val lock = ReentrantLock()

    /**
     * Coroutine failures in scope end here and are only written to the log, so they are not
     * rethrown to the thread's uncaught handler.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A throwable with a null message is logged by its string form.
            val message = exception.message ?: exception.toString()
            // Log in chunks of at most 4000 characters, split at line breaks
            val length = message.length
            // Worked example: a 9000-character message with no line break logs characters 0 to
            // 3999, then 4000 to 7999, then 8000 to 8999, and ends with start at 9001. An empty
            // message logs nothing.
            var start = 0
            while (start < length) {
                var lineEnd = message.indexOf('\n', start)
                if (lineEnd == -1) {
                    lineEnd = length
                }
                while (true) {
                    val end = Math.min(lineEnd, start + 4000)
                    if (Log.isLoggable("PAYU", Log.VERBOSE)) {
                        Log.v("PAYU", message.substring(start, end))
                    }
                    if (end >= lineEnd) {
                        // Skipping one past lineEnd drops the newline itself. For "ab\ncd" the
                        // loop logs "ab" and then "cd".
                        start = end + 1
                        break
                    }
                    start = end
                }
            }
        }
    }

    /**
     * Work launched here runs on the IO dispatcher, and its uncaught exceptions go to the chunking
     * logger above.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + exceptionHandler)

    /**
     * Builds and stores the report, then calls handler.uncaughtException with the original thread
     * and throwable. If no frame matches a configured prefix, handler is called at once and
     * nothing is stored. When handler is null, the crash is not passed on at all.
     */
    fun reportCrash(handler: Thread.UncaughtExceptionHandler?, thread: Thread, e: Throwable?) {
        CrashLoggerHelper.logMessage(thread.name)

        lateinit var event: Event

        // Collect the cause chain, but avoid gathering the causes several times.
        val causeSet = HashSet<Throwable>()
        // This is the thread running reportCrash, which may differ from the thread parameter. Its
        // id is stamped on every exception value, and it alone is flagged as crashed in the thread
        // list.
        val currentThread = Thread.currentThread()

        // Entries are kept in walk order: the outermost throwable first, followed by each cause in
        // turn.
        val exceptionNameList = ArrayDeque<ExceptionValue>()

        var localException = e
        // A failed add means this throwable was already visited. That ends the walk, so a cyclic
        // cause chain cannot loop forever.
        while (localException != null && causeSet.add(localException)) {
            localException.let { throwable ->
                if (throwable is CrashLoggerException) {
                    // Only the let block is left, so a CrashLoggerException adds no entry but its
                    // cause is still walked on the next line.
                    return@let
                }

                val throwablePackage = throwable.javaClass.`package`
                val exceptionPackageName = throwablePackage?.name
                var exceptionClassName = throwable.javaClass.name
                val exceptionValue = ExceptionValue()
                val exceptionMessage = throwable.message

                if (throwablePackage != null) {
                    // Strips the package prefix, so java.lang.IllegalStateException becomes
                    // IllegalStateException and com.x.Outer$Inner becomes Outer$Inner. A throwable
                    // with no package keeps its full name.
                    exceptionClassName = exceptionClassName.replace(throwablePackage.name + ".", "")
                }

                val stackTrace = a0()
                val threadStackTrace = throwable.stackTrace
                var stacktrace: ArrayList<Mechanism>? = null
                if (threadStackTrace != null && threadStackTrace.isNotEmpty()) {
                    stacktrace = ArrayList()
                    for (element in threadStackTrace) {
                        if (element == null) {
                            continue
                        }
                        val frame = Mechanism()
                        // Every frame is marked in-app, whatever class it belongs to.
                        frame.isInApp = true
                        frame.method = element.className
                        frame.methodName = element.methodName
                        frame.absolutePath = element.className
                        // A negative line number means the position is unavailable (for example -2
                        // for a native method), and the frame then keeps its default.
                        if (element.lineNumber >= 0) {
                            frame.lineNumber = element.lineNumber
                        }
                        frame.isNative = element.isNativeMethod
                        stacktrace.add(frame)
                    }
                }
                stackTrace.a = stacktrace

                exceptionValue.threadId = currentThread.id
                exceptionValue.stacktrace = stackTrace
                exceptionValue.type = exceptionClassName
                if (exceptionPackageName != null) {
                    exceptionValue.module = exceptionPackageName
                }
                if (exceptionMessage != null) {
                    exceptionValue.value = exceptionMessage
                }
                exceptionNameList.add(exceptionValue)
            }

            localException = localException.cause
        }
        val exceptions = Exceptions(ArrayList(exceptionNameList))

        event = Event()

        // Becomes true as soon as any frame of any collected exception matches a prefix, and
        // decides whether a report is built at all.
        var promoPackage = false
        for (index in exceptions.values.indices) {
            val frames = exceptions.values[index].stacktrace
            val stackFrames = frames?.a as List<Mechanism>?
            if (stackFrames != null) {
                for (i in stackFrames.indices) {
                    val pkg = stackFrames[i].method
                    // A frame whose class name is null never matches. The prefix list is fetched
                    // again for every frame.
                    if (CrashLoggerHelper.getPackagePrefixes(appContext!!).any { pkg != null && pkg.startsWith(it) }) {
                        promoPackage = true
                        CrashLoggerHelper.logMessage("Module Name " + stackFrames[i].method)
                        if (stackFrames[i].method != null) {
                            // Keep the first three segments of the class name as the module package
                            val moduleName = stackFrames[i].method!!.split(".")
                            var pkg = ""
                            // Keeps the first three dot-separated segments: "com.payu.ui.Foo"
                            // gives "com.payu.ui", and "com.payu.Foo" gives all of "com.payu.Foo".
                            // A name with two or fewer segments leaves pkg empty.
                            if (moduleName.size > 2) {
                                for (j in 0..2) {
                                    pkg += moduleName[j]
                                    if (j != 2) {
                                        pkg += "."
                                    }
                                }
                            }
                            stackFrames[i].modulePackage = pkg
                        }
                        // Only the first matching frame sets the release and source SDK, so that
                        // module becomes the one the report is attributed to. The release has the
                        // form "<module>@<getVersionName result>".
                        if (event.release.isNullOrEmpty()) {
                            event.sourceSdk = stackFrames[i].modulePackage
                            event.release = stackFrames[i].modulePackage + "@" + CrashLoggerHelper.getVersionName(stackFrames[i].modulePackage + ".BuildConfig")
                        }
                        stackFrames[i].modulePackage?.let {
                            // The lookup runs once per module package, but an empty result is not
                            // stored, so that module is looked up again on the next matching
                            // frame.
                            if (!packageUuids.containsKey(it)) {
                                val packageUUID = CrashLoggerHelper.getVersionName(stackFrames[i].modulePackage + ".BuildConfig")
                                CrashLoggerHelper.logMessage("package " + stackFrames[i].modulePackage + packageUUID)
                                if (!TextUtils.isEmpty(packageUUID)) {
                                    packageUuids[stackFrames[i].modulePackage!!] = packageUUID
                                }
                            }
                        }

                        // A missing key gives "", and a lookup failure also gives "". Either way
                        // the uuid is set and later frames skip the lookup. A null result, when
                        // there is no context or no meta-data bundle, leaves it null, so the next
                        // matching frame tries again.
                        if (event.debugUuid == null) {
                            val pkg = stackFrames[i].modulePackage
                            val currentContext = appContext
                            // The proguard mapping uuid is read from the app's manifest meta-data
                            event.debugUuid = try {
                                val packageManager = currentContext?.packageManager
                                val applicationInfo: ApplicationInfo? = if (currentContext != null && packageManager != null) {
                                    packageManager.getApplicationInfo(currentContext.packageName, PackageManager.GET_META_DATA)
                                } else {
                                    null
                                }
                                val bundle: BaseBundle? = applicationInfo?.metaData
                                // The key is "io.sentry.uuid." followed by the module package of
                                // the current frame, for example "io.sentry.uuid.com.payu.ui".
                                bundle?.getString("io.sentry.uuid." + pkg, "")
                            } catch (ex: PackageManager.NameNotFoundException) {
                                CrashLoggerHelper.logMessage(ex.message.toString())
                                ""
                            } catch (ex: Exception) {
                                CrashLoggerHelper.logMessage(CrashLoggerHelper::class.java.canonicalName + "Exception " + ex.message)
                                ""
                            }
                        }
                    }
                }
            }
        }

        // Crashes that touch none of the configured packages are forwarded unchanged, and nothing
        // is cached.
        if (!promoPackage) {
            if (handler != null) {
                handler.uncaughtException(thread, e)
            }
            return
        }
        // Uses the default locale and time zone. The Z pattern appends the numeric offset, such as
        // +0000.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        val timestamp = dateFormat.format(Timestamp(System.currentTimeMillis()))
        val user = com.google.android.play.core.internal.a_2()
        val androidId = Settings.Secure.getString(appContext?.contentResolver, Settings.Secure.ANDROID_ID)
        // Ignore the well-known shared ANDROID_ID value
        user.a = if (!androidId.isNullOrEmpty() && androidId.lowercase(Locale.ROOT) != "9774d56d682e549c") {
            androidId
        } else null

        val threads = com.facebook.fresco.animation.bitmap.wrapper.a_2()

        // Collect info for all threads

        var threadInfos: ArrayList<Session>? = null
        val threadStackTraces = Thread.getAllStackTraces()
        val mainThread = Looper.getMainLooper().thread
        if (!threadStackTraces.isEmpty()) {
            threadInfos = java.util.ArrayList()
            // Make sure the current thread is included
            if (!threadStackTraces.containsKey(currentThread)) {
                // Thread.getAllStackTraces covers only live threads, so the reporting thread is
                // put in explicitly to guarantee that exactly one entry is flagged as crashed.
                threadStackTraces[currentThread] = currentThread.stackTrace
            }
            // The loop variable shadows the thread parameter only inside this loop. The later call
            // to handler.uncaughtException still receives the parameter.
            for ((thread, _) in threadStackTraces) {
                val isCrashedThread: Boolean = (thread === currentThread)
                // Compared by id against the main looper's thread. This flag is what gets
                // serialized as "current".
                val isMainThread: Boolean = (mainThread.id == thread.id)
                val threadInfo = Session()
                threadInfo.name = thread.name
                threadInfo.priority = thread.priority
                threadInfo.id = thread.id // The long identifier of the thread i.e. Thread.getId()
                threadInfo.daemon = thread.isDaemon // Tells whether the thread is a daemon thread.
                threadInfo.state = thread.state.name
                threadInfo.crashed = isCrashedThread // If the thread crashed or not
                threadInfo.current = isMainThread // If this thread is the main thread or not
                threadInfos.add(threadInfo)
            }
        }
        // This list stays null if the stack-trace map was empty, but the JSON step below
        // dereferences it with !!, so it must be set by then.
        threads.b_3 = threadInfos
        val apiLevel = Build.VERSION.SDK_INT
        val osVersion = apiLevel.toString()
        val kernelVersion = System.getProperty("os.version")
        val os = Os(kernelVersion!!, osVersion)

        val context: Context = appContext!!
        // Architecture
        val cpuAbiList: MutableList<String> = java.util.ArrayList()
        cpuAbiList.add(System.getProperty("os.arch")!!)
        val device = Device()
        // Wall-clock time minus time since boot: with now at 1,000,000 ms and elapsedRealtime at
        // 400,000 ms, the value is "600000".
        device.model = (System.currentTimeMillis() - SystemClock.elapsedRealtime())
            .toString() // Boot time in milliseconds since the epoch
        device.manufacturer = Build.BRAND
        // Registering a null receiver returns the last sticky battery broadcast without
        // subscribing to updates.
        val batteryStatus = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // A missing extra gives -1, which matches none of the plug types, so the device counts as
        // not charging.
        val status = batteryStatus!!.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        val isCharging = status == BatteryManager.BATTERY_PLUGGED_AC || status == BatteryManager.BATTERY_PLUGGED_USB ||
                status == BatteryManager.BATTERY_PLUGGED_WIRELESS
        device.simulator = isCharging
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var connectionType: String
        // Below API 23 the connection type stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork
            val nc = cm.getNetworkCapabilities(network)
            connectionType = ""
            if (nc != null) {
                // Cellular is tested first, so a network reporting both cellular and Wi-Fi
                // transport is recorded as "mobile". A transport not in this list gives an empty
                // string.
                connectionType = if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    "mobile"
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    "wifi"
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    "ethernet"
                } else {
                    ""
                }
            }
        } else {
            cm.activeNetworkInfo?.type
            connectionType = ""
        }
        device.brand = connectionType
        var memoryInfo: ActivityManager.MemoryInfo? = null
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            if (activityManager != null) {
                memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
            }
        } catch (ex: Throwable) {
            // Any failure, including a missing service, leaves all three memory fields unset
            // instead of aborting the report.
            memoryInfo = null
        }
        if (memoryInfo != null) {
            device.freeMemory = memoryInfo.totalMem
            device.memorySize = memoryInfo.availMem
            device.charging = memoryInfo.lowMemory
        }
        val androidId1 = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        device.locale = if (!androidId1.isNullOrEmpty() && androidId1.lowercase(Locale.ROOT) != "9774d56d682e549c") {
            androidId1
        } else null
        device.timezone = Locale.getDefault().displayLanguage // Example: 'English'
        device.architecture = Build.MANUFACTURER
        device.name = Build.MODEL
        device.modelFamily = Build.ID
        device.deviceId = Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)

        // App info
        val c: Context = appContext!!
        // These defaults remain when the app's own package cannot be found.
        var versionName = "0.0"
        var versionCode = 0
        try {
            val pInfo = c.packageManager.getPackageInfo(c.packageName, 0)
            versionName = pInfo.versionName
            versionCode = pInfo.versionCode
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
        }
        val build: String = versionCode.toString()
        val packageName = c.packageName
        val app = App(build, packageName, versionName)
        val contexts = Contexts(app, device, os)
        event.exceptions = exceptions
        event.contexts = contexts

        val tags = l0(1)
        tags.a = packageUuids
        event.tags = tags
        event.threads = threads
        event.timestamp = timestamp
        event.user = user
        // When no release was set, string concatenation writes "null" here. It is logged with the
        // same 4000-character chunking used by the coroutine handler.
        val release = "Release final " + event.release
        // Log in chunks of at most 4000 characters, split at line breaks
        val length = release.length
        var start = 0
        while (start < length) {
            var lineEnd = release.indexOf('\n', start)
            if (lineEnd == -1) {
                lineEnd = length
            }
            while (true) {
                val end = Math.min(lineEnd, start + 4000)
                if (Log.isLoggable("PAYU", Log.VERBOSE)) {
                    Log.v("PAYU", release.substring(start, end))
                }
                if (end >= lineEnd) {
                    start = end + 1
                    break
                }
                start = end
            }
        }
        event.eventId = EventId(null).toString()

        event.platform = "java"

        event.level = "fatal"

        val sdk = x0()
        try {
            sdk.b = "1.1.4"
            sdk.a = "com.payu.crashlogger"
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        event.sdk = sdk

        // The whole serialization runs inside this block. An exception thrown here ends
        // reportCrash before the report is saved or handler is called.
        event.let {
            val jsonObject = org.json.JSONObject()
            val userObject = org.json.JSONObject()
            val contextObject = org.json.JSONObject()
            val appObject = org.json.JSONObject()
            val osObject = org.json.JSONObject()
            val deviceObject = org.json.JSONObject()
            val sdkObject = org.json.JSONObject()
            val threadsObject = org.json.JSONObject()
            val exceptionObject = org.json.JSONObject()
            val debugMetaObject = org.json.JSONObject()
            val contextEvent = event.contexts
            val deviceEvent = contextEvent?.device
            val osEvent = contextEvent?.os
            val userEvent = event.user
            val appEvent = contextEvent?.app

            // Android's JSONObject.put removes the key when the value is null, so battery_level
            // never appears, and any null field below is left out rather than written as null.
            deviceObject.put("battery_level", null as Any?)
            deviceObject.put("boot_time", deviceEvent?.model)
            deviceObject.put("brand", deviceEvent?.manufacturer)
            deviceObject.put("charging", deviceEvent?.simulator)
            deviceObject.put("connection_type", deviceEvent?.brand)
            deviceObject.put("free_memory", deviceEvent?.memorySize)
            deviceObject.put("id", deviceEvent?.locale)
            deviceObject.put("language", deviceEvent?.timezone)
            deviceObject.put("low_memory", deviceEvent?.charging)
            deviceObject.put("manufacturer", deviceEvent?.architecture)
            deviceObject.put("memory_size", deviceEvent?.freeMemory)
            deviceObject.put("model", deviceEvent?.name)
            deviceObject.put("model_id", deviceEvent?.modelFamily)
            deviceObject.put("name", deviceEvent?.deviceId)

            // The nested objects are attached while still empty. Later puts on them still appear
            // in the output, because the parent holds the same object references.
            contextObject.put("app", appObject)
            contextObject.put("device", deviceObject)
            contextObject.put("os", osObject)

            appObject.put("app_build", appEvent?.build)
            appObject.put("app_identifier", appEvent?.identifier)
            appObject.put("app_version", appEvent?.version)

            osObject.put("build", osEvent?.build)
            osObject.put("kernel_version", osEvent?.kernel_version)
            osObject.put("name", osEvent?.name)
            osObject.put("version", osEvent?.version)

            userObject.put("id", userEvent?.a)

            jsonObject.put("event_id", event.eventId)
            jsonObject.put("timestamp", event.timestamp)
            jsonObject.put("release", event.release)
            jsonObject.put("level", event.level)
            jsonObject.put("platform", event.platform)

            sdkObject.put("version", event.sdk?.b)
            sdkObject.put("name", event.sdk?.a)

            jsonObject.put("sdk", sdkObject)
            jsonObject.put("user", userObject)
            jsonObject.put("contexts", contextObject)

            // Tags start from the module-to-value map collected above, and four fixed keys are
            // then added on top of it.
            val tagObject = org.json.JSONObject(tags.a as HashMap<String, String>)

            tagObject.put("source.sdk", event.sourceSdk)

            tagObject.put("source.sdk.version", event.release)

            tagObject.put("merchant.package", appEvent?.identifier)

            // When the app context part is null, this concatenation yields the literal
            // "null@null".
            tagObject.put("merchant.package.version", appEvent?.identifier + "@" + appEvent?.version)

            jsonObject.put("tags", tagObject)

            val threadList = event.threads?.b_3 as List<Session>?
            val threadArray = org.json.JSONArray()
            // Each thread becomes one object under threads.values, in the map's iteration order.
            for (index in threadList!!.indices) {
                val threadObject = org.json.JSONObject()
                threadObject.put("crashed", threadList[index].crashed)
                threadObject.put("current", threadList[index].current)
                threadObject.put("daemon", threadList[index].daemon)
                threadObject.put("id", threadList[index].id)
                threadObject.put("name", threadList[index].name)
                threadObject.put("priority", threadList[index].priority)
                threadObject.put("state", threadList[index].state)
                threadArray.put(threadObject)
            }
            threadsObject.put("values", threadArray)
            jsonObject.put("threads", threadsObject)


            val exceptionList = event.exceptions?.values
            val exceptionSubArray = org.json.JSONArray()
            // Each exception value becomes one entry in the exception values array, outermost
            // throwable first, with its frames nested under stacktrace.frames.
            for (index in exceptionList!!.indices) {
                val exceptionSubobjfJsonObject = org.json.JSONObject()
                exceptionSubobjfJsonObject.put("module", exceptionList[index].module)
                exceptionSubobjfJsonObject.put("value", exceptionList[index].value)
                exceptionSubobjfJsonObject.put("thread_id", exceptionList[index].threadId)
                exceptionSubobjfJsonObject.put("type", exceptionList[index].type)
                val stracktraceObject = org.json.JSONObject()
                val stacktrace1 = org.json.JSONArray()
                val stacktrace = exceptionList[index]
                val frames = stacktrace.stacktrace
                val frames1 = frames?.a as List<Mechanism>?
                val mechanismList = frames1?.toList().orEmpty()

                for (i in mechanismList.indices) {
                    val frameObject = org.json.JSONObject()
                    frameObject.put("native", mechanismList[i].isNative)
                    frameObject.put("filename", mechanismList[i].absolutePath)
                    frameObject.put("function", mechanismList[i].methodName)
                    frameObject.put("in_app", mechanismList[i].isInApp)
                    // A frame whose line number was never set writes the field's default here.
                    frameObject.put("lineno", mechanismList[i].lineNumber)
                    frameObject.put("module", mechanismList[i].method)
                    stacktrace1.put(frameObject)
                }
                stracktraceObject.put("frames", stacktrace1)
                exceptionSubobjfJsonObject.put("stacktrace", stracktraceObject)
                exceptionSubArray.put(exceptionSubobjfJsonObject)
            }
            exceptionObject.put("values", exceptionSubArray)
            jsonObject.put("exception", exceptionObject)

            // A single proguard debug image is emitted, carrying the uuid resolved for the first
            // matching module, or no uuid key if that value is null.
            val debugArray = org.json.JSONArray()
            val debugObject = org.json.JSONObject()

            debugObject.put("type", "proguard")
            debugObject.put("uuid", event.debugUuid)
            debugArray.put(debugObject)
            debugMetaObject.put("images", debugArray)
            jsonObject.put("debug_meta", debugMetaObject)

            // Reads the stored array, appends this report and writes the whole array back, so
            // earlier reports are kept.
            val preference = LogCache.provider.getInstance(appContext!!)
            val array = preference.logs
            array.put(jsonObject)
            CrashLoggerHelper.logMessage("SharedPreference After saving JSON Array " + array.length())
            LogCache.provider.getInstance(appContext!!).saveLogs(array)
            // Forwarding happens only after saving, so the report is already stored even if that
            // handler ends the process.
            if (handler != null) {
                handler.uncaughtException(thread, e)
            }
        }
    }
}
