package com.app.pepperfry.main

import android.text.TextUtils
import com.app.pepperfry.application.CallbackAdapter
import com.app.pepperfry.cart.fragment.cart_fragments.CallbackDispatcher
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.TaggedCallbackDispatcher
import com.app.pepperfry.cart.viewmodels.coupon.MultiCallback
import com.app.pepperfry.cart.viewmodels.gst.GstActionCallback
import com.app.pepperfry.categories.model.CategoriesData
import com.app.pepperfry.checkoutAddress.vm.CallbackDispatcher2
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.data.models.AppConfig
import com.app.pepperfry.home.hamburger.redesign.HamburgerServices
import com.app.pepperfry.home.hamburger.redesign.HamburgerViewModel
import com.app.pepperfry.home.main.model.CityInfo
import com.app.pepperfry.home.main.model.PincodeHeaderModel
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.main.model.DynamicConfigModel
import com.app.pepperfry.main.model.StaticConfigModel
import com.app.pepperfry.omnichannel.studiolocator.models.Studio
import com.app.pepperfry.productactions.ProductActionsViewModel
import com.app.pepperfry.util.PfStore
import com.google.gson.Gson
import java.security.MessageDigest

class MainViewModel(private val repo: MainRepository,
                    private val scheduler: SchedulerProvider,
                    @JvmField val gson: Gson,
                    private val pfStore: PfStore,
                    productActionsVM: ProductActionsViewModel) : KBaseViewModel() {

    var configKey: String? = null

    // The names Navigator2 reads the repository and schedulers by.
    @JvmField val repository: MainRepository = repo
    @JvmField val schedulers: SchedulerProvider = scheduler

    /** The user's city from the last dynamic config (null when it has none). */
    @JvmField val cityData = androidx.lifecycle.MutableLiveData<CityInfo?>()
    @JvmField val configHandler = ConfigHandler()

    /** TRUE after every sign-in (the login view model posts it); socialLoginLiveData only after a social one. */
    private val _loginStatusLiveData = androidx.lifecycle.MutableLiveData<Boolean>()
    /**
     * Returns the same instance as the private field, not a read-only copy, so holders of the
     * public property can also post to it.
     */
    @JvmField val loginStatusLiveData = _loginStatusLiveData
    @JvmField val socialLoginLiveData = androidx.lifecycle.MutableLiveData<Boolean>()
    private val _userInfoLiveData = androidx.lifecycle.MutableLiveData<Pair<StaticConfigModel, DynamicConfigModel>>()
    @JvmField val userInfoLiveData = _userInfoLiveData
    private val _errorLiveData = androidx.lifecycle.MutableLiveData<Throwable>()
    @JvmField val errorLiveData = _errorLiveData
    /** The same stream under the name the load-error path posts to. */
    @JvmField val errorEvent = _errorLiveData

    /** (loaded, start-up config): true with the config once loaded, false with null after an error. */
    @JvmField val staticConfigData = androidx.lifecycle.MutableLiveData<Pair<Boolean, StaticConfigModel?>>()
    @JvmField val resultState = staticConfigData
    /** A sign-in or sign-out happened; MainActivity refreshes the user state and clears it. */
    @JvmField val userStateEvent = androidx.lifecycle.MutableLiveData<Boolean>()
    val mainLiveData get() = userStateEvent
    /** The account page's post-registration banner: the sign-up event and the banner's image, as home reads them. */
    @JvmField val onLogin = socialLoginLiveData
    val redirectUrl get() = postRegBannerImage
    @JvmField val loader = androidx.lifecycle.MutableLiveData<Boolean>()
    @JvmField val navigationEvent = androidx.lifecycle.MutableLiveData<Pair<String, String>>()
    @JvmField val refreshEvent = androidx.lifecycle.MutableLiveData<Boolean>()
    /** The post-registration banner's trigger: the sign-up event (LoginViewModel posts it after a sign-up). */
    @JvmField val bannerEvent = socialLoginLiveData
    @JvmField val postRegBannerTrigger = bannerEvent
    @JvmField var postRegBannerImage: String? = null
    @JvmField var clipPromoValue: String? = null
    /** Home waits on the dynamic config: each load posts its (app config, dynamic config) pair. */
    val mainEvents = lazy { userInfoLiveData }

    fun getStaticConfig(): StaticConfigModel? = staticConfigData.value?.second ?: readStaticConfig()

    // Other names screens read the static config and the sign-in state by.
    fun getConfig(): StaticConfigModel? = getStaticConfig()

    @get:JvmName("staticConfigValue")
    val staticConfig: StaticConfigModel? get() = getStaticConfig()

    val loginStatus get() = loginStatusLiveData

    fun getAppConfig(): AppConfig? = getStaticConfig()?.appSettings

    /** No forced update: go on to the user's dynamic config. */
    fun proceedWithoutUpdate() = loadConfig()

    fun fetchUserProfile() = loadConfig()

    // StudioLocatorLiveData
    private val _studioLocatorLiveData = androidx.lifecycle.MutableLiveData<Resource<Studio>>()
    val studioLocatorLiveData by lazy { _studioLocatorLiveData }

    // HomeLiveData
    private val _homeLiveData = androidx.lifecycle.MutableLiveData<PincodeHeaderModel>()
    val homeLiveData by lazy { _homeLiveData }

    /**
     * These are vars, so reassigning one changes the instance that later readers get.
     */
    var isLoadedLiveData =  androidx.lifecycle.MutableLiveData<Boolean>()
    var categoriesLiveData =  androidx.lifecycle.MutableLiveData<CategoriesData>()
    /** The same live data as categoriesLiveData, under the name the home and clp code use. */
    @JvmField val categoryData: androidx.lifecycle.MutableLiveData<CategoriesData> = categoriesLiveData
    var isReadyLiveData = androidx.lifecycle.MutableLiveData<Boolean>()

    var tagNameLiveData = androidx.lifecycle.MutableLiveData<Pair<String, String>>()
    @JvmField val hamburgerViewModel: HamburgerViewModel = HamburgerServices.getApi()

    fun loadUserInfo() {

        // Runs only while "ts" is absent. Since "ts" is written before hashing, a failed hash is
        // not retried on later calls.
        if(PreferenceUtils.getInstance().contains("ts").not()) {
            val tid = LmsTracker.generateUniqueToken().substring(0, 8)
            PreferenceUtils.putString("ts", tid)
            var id = tid
            if (TextUtils.isEmpty(id)) {
                id = LmsTracker.generateUniqueToken()
            }
            // Hex-encoded SHA-256 of salt + device id + token
            val input = "SALT_PLACEHOLDER" + LmsTracker.deviceId + id
            var hash: String
            try {
                val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray(charset("UTF-8")))
                val stringBuilder = StringBuilder()
                val len = bytes.size
                for (j in 0 until len) {
                    // Adding 0x100 forces three hex digits, and dropping the first keeps a leading
                    // zero. For example, 0x0a gives 266, "10a", then "0a"; -1 gives 511, "1ff",
                    // then "ff". A 32-byte digest becomes 64 characters.
                    stringBuilder.append(Integer.toString((bytes[j].toInt() and 0xff) + 0x100, 16).substring(1))
                }
                hash = stringBuilder.toString()
            } catch (e: Exception) {
                // Any failure while digesting stores an empty hash under "hh" instead of throwing
                // out of loadUserInfo.
                hash = ""
            }

            PreferenceUtils.putString("hh", hash)
        }

       // The chain is handed over together with compositeDisposable, so it is tied to this view
       // model rather than left running on its own.
       ch.qos.logback.core.net.ssl.d.addDisposable(
               androidx.appcompat.widget.j.v(repo.fetchAppConfigList())
                       .map(CallbackAdapter(this, 5))
                       .subscribeOn(scheduler.io())
                       .observeOn(scheduler.computation())
                       .subscribe(TaggedCallbackDispatcher(this, 7), MultiCallback(this, 5)),
               compositeDisposable
       )
    }

    fun loadConfig() {
        ch.qos.logback.core.net.ssl.d.addDisposable(
                androidx.appcompat.widget.j.v(repo.fetchConfig())
                        .map(CallbackDispatcher(this, 8))
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.computation())
                        .subscribe(CallbackDispatcher2(this, 6), GstActionCallback(this, 4)),
                compositeDisposable
        )
    }

    fun readStaticConfig(): StaticConfigModel? {
        // Returns null when the stored file text is missing or empty, and also when it cannot be
        // parsed as StaticConfigModel. It never throws a parse error.
        val string = com.google.firebase.a_2.m().n("config_static.txt")
        if (string == null || string.isEmpty())
            return null
        return try {
            gson.fromJson(string, StaticConfigModel::class.java)
        } catch (ignored: Exception) {
            null
        }
    }
}
