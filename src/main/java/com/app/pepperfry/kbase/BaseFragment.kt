/*
 * Serves as the shared base for the app's screen fragments: it inflates the layout a subclass
 * names, builds the subclass's view model from the factory and class that subclass supplies, and
 * ties that view model's loading and error streams to the host activity's loader and to the error
 * screens. Toolbar setup stores the menu ids that onPrepareOptionsMenu reads after each
 * invalidation, so the ids must be stored before the menu is invalidated. parentActivity is set in
 * onViewCreated, so the toolbar and title helpers that read it work only once the view exists.
 * Other helpers build snackbars, toasts and dialogs, route navigation through Navigator2 and
 * BottomBarController, run the AR camera permission flow, the buy-on-phone contact section and the
 * chatbot bubble. They also wrap the view model's wishlist and product calls by observing their
 * LiveData on the view lifecycle.
 */
package com.app.pepperfry.kbase

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.ar_view.ui.activity.CameraActivity
import com.app.pepperfry.cart.fragment.cart_fragments.CartNavigationClickListener
import com.app.pepperfry.cart.fragment.cart_fragments.WishlistClickListener
import com.app.pepperfry.cart.fragment.coupon.ViewClickDispatcher
import com.app.pepperfry.chatbot.ChatbotManager
import com.app.pepperfry.checkoutNew.adapter.ActionClickListener
import com.app.pepperfry.common.base.ui.PFBaseActivity
import com.app.pepperfry.common.fragment.CustomDialogFragment
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.DrawableUtil
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.common.view.ServerErrorFragment
import com.app.pepperfry.common.view.UnauthorizedFragment
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.bottom_bar.BottomTab
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.home.contracts.BottomBarCallback
import com.app.pepperfry.home.contracts.ToolbarHost
import com.app.pepperfry.kbase.extensions.*
import com.app.pepperfry.kbase.networking.RemoteResponseV2
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.lms.models.landingpage.OtherLandingPageAnalyticsSource
import com.app.pepperfry.lms.models.screenvisit.OthersScreenVisitAnalyticsSource
import com.app.pepperfry.lms.models.screenvisit.base.ScreenVisitSource
import com.app.pepperfry.main.MainViewModel
import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.main.model.StaticConfigModel
import com.app.pepperfry.search.fragment.SearchFragment2
import com.app.pepperfry.util.PfStore
import com.app.pepperfry.vip.models.requestModel.AddToWishlistBody
import com.app.pepperfry.vip.models.wishlist.WishlistModel
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.android.material.snackbar.SnackbarContentLayout
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.time.ZonedDateTime

abstract class BaseFragment : Fragment() {

    /**
     * Set in onViewCreated from the host activity; reading it earlier throws
     * UninitializedPropertyAccessException, so updateScreenTitle, setupToolbar, setToolbarTitle,
     * hideHomeButton and setToolbarMenuVisibility need the view to have been created.
     */
    internal lateinit var parentActivity: AppCompatActivity
    /**
     * When null, the inflated menu is left as it is; when non-null, onPrepareOptionsMenu hides the
     * whole gp_menu group and shows only these ids.
     */
    private var toolbarMenuIds : IntArray? = null
    /** The toolbar menu items to show (see onPrepareOptionsMenu). */
    protected var menuIds: IntArray?
        get() = toolbarMenuIds
        set(value) { toolbarMenuIds = value }
    /**
     * LMS session id; it starts empty, is filled by getOrCreateSessionId, and is carried across
     * recreation through the saved instance state.
     */
    internal var sessionId : String? = ""

    /**
     * Per-view store for subclasses; clearCache empties it in onDestroyView, so entries never
     * outlive the view they were made for.
     */
    val cache: MutableMap<Any, Any?> = mutableMapOf()

    /**
     * Becomes true the first time getOrCreateSessionId runs; only then is the session id written
     * to and read from the instance state.
     */
    private var sessionIdRequested = false

    internal var screenVisitTracker : ScreenVisitSource? = null

    /**
     * Set in onAttach only when the host implements both ToolbarHost and BottomBarCallback;
     * otherwise this field and homeTabListener stay null.
     */
    protected var homeActivityListener: ToolbarHost? = null
    @JvmField var homeTabListener: BottomBarCallback? = null

    /**
     * Reads the config store each time it is invoked; configProvider below calls it once, on first
     * access, and keeps that value.
     */
    private object ConfigProvider : () -> StaticConfigModel? {
        override fun invoke() = PfStore.instance.configStore
    }

    /**
     * Fetched from MainViewModelProvider while the fragment is being constructed, so every screen
     * works on the same app-wide instance.
     */
    protected val appState: MainViewModel = MainViewModelProvider.getViewModel()

    // A subclass may give a ViewModelProvider.Factory or the minified factory type (b0.b).
    private val viewModelFactory: ViewModelProvider.Factory by lazy {
        // Built on first use, from createViewModel. A value that is neither a Factory nor of the
        // other type makes the cast throw, and so does a null value.
        createViewModelFactory().let { it as? ViewModelProvider.Factory ?: androidx.lifecycle.b0.f(it as androidx.lifecycle.b0.b) }
    }

    /**
     * Created lazily by createViewModel on first access, normally in onViewCreated when the
     * loading and error streams are observed, and kept in this fragment's ViewModelStore; the
     * JvmName keeps getBaseViewModel below free for Java callers.
     */
    @get:JvmName("baseViewModelValue")
    protected val baseViewModel: KBaseViewModel by lazy { createViewModel() }

    fun getBaseViewModel(): KBaseViewModel = baseViewModel

    /**
     * The view model as KBaseViewModel, for subclasses that declare no viewModel of their own (they
     * cast it). A member extension, so a subclass's own viewModel property takes precedence over it.
     */
    val BaseFragment.viewModel: KBaseViewModel get() = baseViewModel

    // Subclasses name their view model by any of these, cast to their own type.
    @Suppress("UNCHECKED_CAST")
    fun <T : KBaseViewModel> getViewModel(): T = baseViewModel as T
    /**
     * The cast in getViewModel is unchecked, so a T that does not match the created view model
     * fails with ClassCastException only where the caller uses the result; these aliases all
     * return the same instance.
     */
    fun <T : KBaseViewModel> obtainViewModel(): T = getViewModel()
    fun <T : KBaseViewModel> provideViewModel(): T = getViewModel()
    fun <T : KBaseViewModel> getViewModelInstance(): T = getViewModel()

    /**
     * lazy with ConfigProvider as the initializer: the store is read once, when configProvider is
     * first read, and later changes to the store are not seen through this property.
     */
    protected val configProvider by lazy(ConfigProvider)


    /**
     * Computation pool by default; as an internal var it can be replaced, for example with another
     * scheduler.
     */
    internal var observeScheduler = Schedulers.computation()

    init {
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
            activity?.invalidateOptionsMenu()
        }
        AtomicReference(emptyArray<Any>())
    }

    /**
     * Called once, on first access of viewModelFactory; the result must be a
     * ViewModelProvider.Factory or of the other type the factory property accepts.
     */
    protected abstract fun createViewModelFactory(): Any?
    open fun createViewModel(): KBaseViewModel =
        ViewModelProvider(viewModelStore, viewModelFactory).get(getViewModelClass() as Class<out KBaseViewModel>)

    // Subclasses give the layout and the view model class either as these properties or by
    // overriding the two functions below; the loose types keep both forms apart on the JVM.
    open val layoutRes: Any? get() = null
    /**
     * getLayoutRes reads layoutRes before layoutId, so when both are set, layoutRes wins.
     */
    open val layoutId: Any? get() = null
    /**
     * getViewModelClass reads viewModelClass before vmClass, so when both are set, viewModelClass
     * wins.
     */
    open val viewModelClass: Any? get() = null
    open val vmClass: Class<out KBaseViewModel>? get() = null

    /**
     * With neither property set and no override, null is cast to Int and onCreateView throws; a
     * value that is not an Int throws ClassCastException. Every subclass must give a layout one
     * way or the other.
     */
    open fun getLayoutRes(): Int = (layoutRes ?: layoutId) as Int

    /**
     * createViewModel casts this Type to Class<out KBaseViewModel>, so it must be a Class of a
     * KBaseViewModel subtype.
     */
    open fun getViewModelClass(): java.lang.reflect.Type? = (viewModelClass ?: vmClass) as java.lang.reflect.Type?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = inflater.inflate(getLayoutRes(), container, false)
        return view
    }

    /**
     * Image URL for the AR camera screen; onRequestPermissionsResult reads it, and a null or empty
     * value ends that flow before any permission is checked.
     */
    protected var arImageUrl: String? = ""

    // 1 is the request code of the AR camera and storage permission request
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // grantResults is not read; each permission is checked again, and a counter stored per
        // permission tells a first refusal from a repeated one.
        if (requestCode == 1) {
            val imageUrl = arImageUrl
            hideLoader()
            if (imageUrl.isNullOrEmpty()) {
                return
            }
            arImageUrl = imageUrl

            // Each state is 0 for granted, 1 for refused with the counter still 0 (the counter is
            // then set to 1), and 2 for refused with the counter already set. For example, if the
            // camera is refused on the first ask, its counter goes from 0 to 1 and its state is 1;
            // with storage granted at 0, only CAMERA is requested again. A second refusal finds
            // the counter at 1, gives state 2, and shows the camera settings snackbar.
            var isStorageGranted = 0
            val isCameraGranted: Int
            if (context != null) {
                val cameraIndex = PreferenceUtils.getInt("camera_permission_count")
                isCameraGranted = when {
                    ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED -> 0
                    cameraIndex == 0 -> {
                        PreferenceUtils.putInt("camera_permission_count", 1)
                        1
                    }
                    else -> 2
                }
                val storageIndex = PreferenceUtils.getInt("sd_permission_count")
                if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    isStorageGranted = if (storageIndex == 0) {
                        PreferenceUtils.putInt("sd_permission_count", 1)
                        1
                    } else 2
                }
            } else {
                // Without a context, both permissions count as first refusals, so both are
                // requested again.
                isStorageGranted = 1
                isCameraGranted = 1
            }

            // Branch order matters: any state 2 goes to app settings first, so a repeated refusal
            // wins over a first refusal of the other permission. First refusals are then requested
            // again under code 1, which brings the answer back here. CameraActivity opens with the
            // URL only when both states are 0.
            if (isCameraGranted == 2 && isStorageGranted == 2) {
                showPermissionSettings(R.string.permission_ar)
            } else if (isCameraGranted == 2) {
                showPermissionSettings(R.string.permission_ar_camera)
            } else if (isStorageGranted == 2) {
                showPermissionSettings(R.string.permission_ar_storage)
            } else if (isCameraGranted == 1 && isStorageGranted == 1) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            } else if (isCameraGranted == 1) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
            } else if (isStorageGranted == 1) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            } else if (isCameraGranted == 0 && isStorageGranted == 0) {
                val intent = Intent(activity, CameraActivity::class.java)
                intent.putExtra("ar_image_url", imageUrl)
                startActivity(intent)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun openInCustomTabIfValid(invalidUrl: String?) {
        if (!invalidUrl.isNullOrEmpty()) {
            Navigator2.instance.openInCustomTab(context, invalidUrl)
        }
    }

    /**
     * Shows a snackbar whose action opens this app's details page in system settings, where the
     * permission can be granted. The package name comes from the context. NO_HISTORY and
     * EXCLUDE_FROM_RECENTS keep that page out of the activity history and out of recents.
     */
    private fun showPermissionSettings(stringRes: Int) {
        showSnackbarWithAction(getString(stringRes), getString(R.string.action_settings)) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + context?.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            startActivity(intent)
        }
    }

    /**
     * Final, so every screen gets the same menu. menu_main is inflated only while hasOptionsMenu
     * is true, which onCreate sets. The cart and wishlist badges show only for counts above zero,
     * read from PfStore when the menu is built.
     */
    @Suppress("DEPRECATION")
    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (hasOptionsMenu()) {
            inflater.inflate(R.menu.menu_main, menu)
            // actionView is null when the item has no action layout; the item then gets no badge
            // and no click listener.
            with(menu.findItem(R.id.cart).actionView) {
                if (this != null) {
                    val v = findViewById<View>(R.id.tvCartCount)
                    v.visibleIf(PfStore.instance.cartCount > 0)
                    findViewById<FrameLayout>(R.id.iconCountContainer)
                        .setOnClickListener(CartNavigationClickListener(this@BaseFragment, 5))
                }
            }

            with(menu.findItem(R.id.wishlist).actionView) {
                if (this != null) {
                    val v = findViewById<View>(R.id.tvWishlistCount)
                    v.visibleIf(PfStore.instance.wishlistCount > 0)
                    findViewById<FrameLayout>(R.id.flWishlistCountContainer)
                        .setOnClickListener(WishlistClickListener)
                }
            }
        }
    }

    /**
     * Final; runs after each invalidateOptionsMenu. With ids set, the gp_menu group is hidden and
     * every id except notification is made visible again, so notification never shows through this
     * path. With ids null, the inflated menu stays unchanged.
     */
    @Suppress("DEPRECATION")
    final override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        toolbarMenuIds?.let {
            menu.setGroupVisible(R.id.gp_menu, false)
            for (i in it) {
                if (i == R.id.notification) continue
                menu.findItem(i).isVisible = true
            }
        }
    }

    /**
     * Final. The up button goes back through navigateBack but still returns false, so the event
     * keeps going to other handlers. Search puts SearchFragment2 through Navigator2 and consumes
     * the event. Any other item returns false.
     */
    @Suppress("DEPRECATION")
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> navigateBack()
            R.id.search -> {
                Navigator2.instance.replaceFragment(SearchFragment2(), true)
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, hasOptionsMenu would be false and onCreateOptionsMenu would inflate
        // nothing.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be an AppCompatActivity, or this cast throws.
        parentActivity = activity as AppCompatActivity
        // A true loading value shows the host's loader and false hides it; errors reach
        // ErrorHandler through showServerErrorFromThrowable. Both observers are bound to the view
        // lifecycle, so they stop when the view is destroyed.
        observe(baseViewModel.loading, { showProgress -> if (showProgress) showLoader() else hideLoader() })
        observe(baseViewModel.error, { exception: Throwable? -> showServerErrorFromThrowable(exception) })
        // Runs on every view creation, so the LMS screen-visit source is reset each time this
        // screen's view is made again.
        resetScreenVisit()
    }

    /** Tracks a landing event with the current action bar title; called from onStart() */
    open fun updateScreenTitle() {
        val currentTitle = parentActivity.supportActionBar?.title
        if(currentTitle != null) {
            LmsTracker.trackLanding(OtherLandingPageAnalyticsSource(currentTitle.toString()), false)
        } else {
            LmsTracker.trackLanding(OtherLandingPageAnalyticsSource(""), false)
        }
    }

    @CallSuper
    protected open fun resetScreenVisit() {
        // Sets LMS back to the generic screen-visit source without flushing on resume; subclasses
        // that set their own source override this and keep the super call.
        LmsTracker.flushOnResume = false
        LmsTracker.screenVisitSource = OthersScreenVisitAnalyticsSource.INSTANCE
    }

    /**
     * The default owner is the view lifecycle, so observers are removed when the view is
     * destroyed. When there is no view, nothing is observed.
     */
    // Without an owner as its own overload, so a trailing lambda `observe(data) { ... }` is onChanged.
    fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Unit) = observe(liveData, onChanged, viewLifecycleOwner)

    /**
     * The check is on this fragment's view, not on owner, so even an explicit owner needs the view
     * to exist for anything to be observed.
     */
    fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Unit, owner: LifecycleOwner) {
        if (view != null) {
            liveData.observe(owner) { onChanged(it) }
        }
    }

    fun <T> observeLiveData(liveData: LiveData<T>, onChanged: (T) -> Unit) = observe(liveData, onChanged)

    // Other names screens use for observe.
    fun <T> observeResult(liveData: LiveData<T>, onSuccess: (T) -> Unit) = observe(liveData, onSuccess)

    fun <T> attachResponseToView(liveData: LiveData<T>, onChanged: (T) -> Unit) = observe(liveData, onChanged)

    fun <T> observeResponse(liveData: LiveData<T>, onChanged: (T) -> Unit) = observe(liveData, onChanged)

    fun <T> observeData(liveData: LiveData<T>, onChanged: (T) -> Unit) = observe(liveData, onChanged)

    /** Hides the toolbar's up arrow (screens opened as a root). */
    fun hideHomeButton() {
        parentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    fun hideBottomBar() = BottomBarController.instance.hideBottomBar()

    fun findCachedView(id: Int): View? = findCachedViewById(id)
    fun findChildView(id: Int): View? = findCachedViewById(id)

    protected fun setupDefaultToolbar(toolbar: Toolbar?, title:String? = null, ids: IntArray? = null) {
        initToolbar(
            toolbar, "", intArrayOf(
                R.id.cart,
                R.id.wishlist,
                R.id.notification,
                R.id.search
            )
        )
    }

    protected fun setToolbar(toolbar: Toolbar, @StringRes title: Int, ids: IntArray?) = initToolbarDefault(toolbar, title, ids)

    protected fun initToolbarDefault(toolbar: Toolbar, @StringRes title: Int, ids: IntArray? = null, backClick : () -> Unit = { navigateBack() }) {
        setupToolbar(toolbar, getString(title), ids, backClick)
    }

    protected fun initToolbarWithTitle(toolbar: Toolbar, title: String?, ids: IntArray? = null, backClick : () -> Unit = { navigateBack() }) {
        setupToolbar(toolbar, title, ids, backClick)
    }

    /** The toolbar with the title and menu items, its back arrow going back. */
    fun setupToolbar(toolbar: Toolbar, title: String?, ids: IntArray? = null) = setupToolbar(toolbar, title, ids) { navigateBack() }

    fun setupToolbar(toolbar: Toolbar, @StringRes title: Int, ids: IntArray? = null) = setupToolbar(toolbar, getString(title), ids)

    // The same, called on the toolbar.
    @JvmName("setupToolbarWithMenu")
    fun Toolbar.setupToolbar(title: String?, vararg menuIds: Int) = setupToolbar(this, title, menuIds)

    fun Toolbar.setupToolbar(@StringRes title: Int) = setupToolbar(this, getString(title), null)

    // Other names screens use for the same.
    fun setSupportToolBar(toolbar: Toolbar, title: String?, vararg ids: Int) = setupToolbar(toolbar, title, ids)

    fun setupToolbarWithTitle(toolbar: Toolbar, title: String?, vararg ids: Int) = setupToolbar(toolbar, title, ids)

    /** Shows the message in a snackbar above attachedView, framed in the label's stroke colour. */
    fun showNotification(type: String?, attachedView: View, strokeColorOfLabel: Int) {
        // A null or empty message shows nothing.
        if (type.isNullOrEmpty()) return
        // attachedView is both the view the snackbar finds its parent from and its anchor, so the
        // bar sits just above that view.
        val snackbar = Snackbar.make(attachedView, type, Snackbar.LENGTH_LONG)
        snackbar.setAnchorView(attachedView)
        // Uses a white fill with a border of a quarter of the regular dimension in the label's
        // colour; a regular of 16 px, for example, gives a 4 px border. The same colour is used
        // for the text.
        snackbar.view.background = android.graphics.drawable.GradientDrawable().apply {
            setColor(ContextCompat.getColor(attachedView.context, R.color.white))
            setStroke(resources.getDimensionPixelSize(R.dimen.regular) / 4, strokeColorOfLabel)
        }
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.setTextColor(strokeColorOfLabel)
        snackbar.show()
    }

    // The back arrow runs reloadOrderAction (the name the order status screen passes it by).
    protected fun setupToolbar(toolbar: Toolbar, title:String?, ids: IntArray? = null, reloadOrderAction : () -> Unit) {
        // Stored before invalidateOptionsMenu, so onPrepareOptionsMenu, which runs after the
        // invalidation, shows these ids.
        toolbarMenuIds = ids
        val hostActivity = parentActivity
        toolbar.visible()
        hostActivity.setSupportActionBar(null)
        hostActivity.setSupportActionBar(toolbar)
        hostActivity.supportActionBar?.setHomeAsUpIndicator(0) // the toolbar's own navigation icon (its layout's back arrow) stays
        // A null title becomes an empty title rather than the activity's label.
        hostActivity.supportActionBar?.title = title ?: ""
        hostActivity.invalidateOptionsMenu()
        // A tap on the navigation icon runs the passed action; the public overloads pass
        // navigateBack.
        toolbar.setNavigationOnClickListener {
            reloadOrderAction()
        }
    }

    @JvmName("setBackNavigationIconOnToolbar")
    protected fun Toolbar.setBackNavigationIcon(needed: Boolean?) = setBackNavigationIcon(this, needed)

    protected fun setBackNavigationIconDefault(toolbar: Toolbar) = setBackNavigationIcon(toolbar, true)

    /**
     * Only true sets the ham_back icon; false or null leaves the current navigation icon in place.
     */
    protected fun setBackNavigationIcon(toolbar: Toolbar, needed:Boolean? = true) {
        if (needed == true) {
            toolbar.navigationIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.ham_back)
        }
    }

    /**
     * Does nothing when there is no activity, the fragment is not added, the host is not an
     * AppCompatActivity or toolbar is null; in those cases the menu ids are not stored either.
     */
    protected fun initToolbar(toolbar: Toolbar?, title: String, ids: IntArray?) {
        activity?.let {
            if(isAdded.not()) {
                return
            }

            if (it is AppCompatActivity) {
                toolbar?.let {toolbr ->
                    toolbarMenuIds = ids
                    it.setSupportActionBar(toolbr)
                    it.supportActionBar?.title = title
                    // Uses the hamburger icon; taps go to ViewClickDispatcher with this fragment
                    // instead of going back.
                    toolbr.navigationIcon =
                        context?.let { it2 -> AppCompatResources.getDrawable(it2, R.drawable.ic_hamburger_icon) }
                    toolbr.setNavigationOnClickListener(ViewClickDispatcher(this, 9))
                    it.invalidateOptionsMenu()
                }
            }
        }
    }

    /**
     * A null or empty message does nothing, and so does a missing activity window; the bar is
     * attached to the window's content view, so it shows over whatever is on screen.
     */
    protected fun showSnackbarWithAction(message:String?, actionString: String?, onActionClick : (View) -> Unit) {
        if (message.isNullOrEmpty()) return
        activity?.window?.let {
            val view = it.decorView.findViewById<View>(android.R.id.content)
            val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            // The action tap passes the tapped view to onActionClick; the action text takes the
            // colorPrimary_end colour.
            snackbar.setAction(actionString) { v -> onActionClick(v) }
            snackbar.setActionTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary_end))
            val sbView = snackbar.view
            activity?.apply {
                setBackgroundColorRes(sbView, R.color.snack_bar_color)
                val textView = sbView.findViewById<View>(R.id.snackbar_text)
                        as TextView
                // The message text and the action button both get the same TypefaceUtils typeface.
                textView.typeface = TypefaceUtils.getTypeface(this, 10)
                val buttonSnack = sbView.findViewById<View>(R.id.snackbar_action) as Button
                buttonSnack.typeface = TypefaceUtils.getTypeface(this, 10)
                snackbar.show()
            }
        }
    }

    open fun showSnackbar(message : String?, snackbarDuration: Int = Snackbar.LENGTH_SHORT) {
        // Get the Snackbar and its layout view
        val msg = if (message.isNullOrEmpty()) getString(R.string.something_went_wrong) else message
        activity?.window?.let {
            val view = it.decorView.findViewById<View>(android.R.id.content)
            val snackbar = Snackbar.make(view, msg, snackbarDuration)
            val sbView = snackbar.view
            activity?.apply {
                setBackgroundColorRes(sbView, R.color.snack_bar_color)
                val textView = sbView.findViewById<View>(R.id.snackbar_text)
                        as TextView
                textView.typeface = TypefaceUtils.getTypeface(this, 10)
                val buttonSnack = sbView.findViewById<View>(R.id.snackbar_action) as Button
                buttonSnack.typeface = TypefaceUtils.getTypeface(this, 10)
                snackbar.show()
            }
        }
    }

    open fun showLoader() {
        activity?.let {
            // Shown only while the fragment is added, so a detached screen cannot raise the
            // loader; hideLoader has no such check, so a screen being removed can still lower it.
            if(it is PFBaseActivity && this.isAdded) (it).showLoader()
        }
    }

    open fun hideLoader() {
        activity?.let {
            if(it is PFBaseActivity) it.hideLoader()
        }
    }

    fun showSnackbarWithIcon(view:View, message:String, @DrawableRes icon:Int? = null) {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        val sbView = snackbar.view
        val tv = sbView.findViewById<View>(R.id.snackbar_text) as TextView
        if (icon != null) {
            // The icon is drawn at the start of the text, with no drawable on the other three
            // sides.
            tv.setCompoundDrawablesWithIntrinsicBounds(icon, ZERO_VALUE, ZERO_VALUE, ZERO_VALUE)
        }
        // set padding between the icon and the text
        tv.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.regular)
        // The message view is reached again through SnackbarContentLayout, the snackbar's first
        // child, so it can take up to three lines.
        val textView = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
        textView.maxLines = 3

        // The cast needs the snackbar to sit in a CoordinatorLayout; any other parent makes it
        // throw. Margins are raw pixels: 120 from the top and 25 on each side, with the bar pulled
        // to the top.
        val params = snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
        params.topMargin = 120
        params.marginEnd = 25
        params.marginStart = 25
        params.gravity = Gravity.TOP
        snackbar.view.layoutParams = params

        snackbar.show()
    }

    // The same, called on the view.
    @JvmName("showSnackbarWithIconOnView")
    fun View.showSnackbarWithIcon(message: String, @DrawableRes icon: Int? = null) = showSnackbarWithIcon(this, message, icon)

    fun setToolbarTitle(title : String?) {
        // A null title becomes an empty title; parentActivity must already be set.
        parentActivity.supportActionBar?.title = title ?: ""
    }

    open fun showUnAuthorizedScreen(error: String?) {
        // Replaces the current screen with UnauthorizedFragment, passing false where navigateTo
        // and the search item pass true.
        Navigator2.instance.replaceFragment(UnauthorizedFragment(), false)
    }

    open fun showServerError(error: String?) {
        val navigator = Navigator2.instance
        // The failed screen's entry is popped through Navigator2 before ServerErrorFragment
        // replaces it, with an empty arguments bundle.
        navigator.popBackStack()
        val bundle = Bundle()
        val fragment = ServerErrorFragment()
        fragment.arguments = bundle
        navigator.replaceFragment(fragment, true)
    }

    protected open fun showServerErrorFromThrowable(throwable: Throwable?) {
        // ErrorHandler tells the view model's errors apart (it clears the error, which comes back here as null)
        throwable?.let { ErrorHandler(this).invoke(it) }
    }

    // The reactions ErrorHandler picks from.
    open fun showErrorScreen(message: String?) = showUnAuthorizedScreen(message)

    fun showSnackbarDefault(message: String?) = showSnackbar(message)

    /** An error of no kind ErrorHandler knows: the server error screen, with the refusal's own message when its body has one. */
    open fun showErrorMessage(throwable: Throwable) = showServerError((throwable as? retrofit2.HttpException)?.response()?.errorBody()
        ?.let { body -> runCatching { com.google.gson.JsonParser.parseString(body.string()).asJsonObject.get("message").asString }.getOrNull() }
        ?: throwable.message)

    /**
     * Looks the id up in the current view on each call; returns null when the view is gone or the
     * id is not in it.
     */
    open fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** Drops the views a subclass keeps from findCachedViewById. */
    open fun clearFindViewByIdCache() {}

    fun showColoredSnackbar(message: String?, view: View?, color: Int) {
        if (!message.isNullOrEmpty() && view != null) {
            // The bar is made on the fragment's root view; the passed view only decides anchoring,
            // and a null view or empty message shows nothing.
            val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
            // The snackbar is anchored above view only while view is visible.
            if (view.visibility == View.VISIBLE) {
                snackbar.setAnchorView(view)
            }
            val sbView: View = snackbar.view
            sbView.setBackgroundColor(color)
            val textView =
                sbView.findViewById<View>(R.id.snackbar_text) as TextView
            textView.setTextColor(ContextCompat.getColor(snackbar.context, R.color.white))
            // Text is white and then styled with Custom_SnackBar on the background colour given by
            // the caller.
            textView.setTextAppearanceCompat(snackbar.context, R.style.Custom_SnackBar)
            snackbar.show()
        }
    }

    fun navigateTo(fragmentName : Fragment){
        Navigator2.instance.replaceFragment(fragmentName, true)
    }

    fun selectTab(tag: BottomTab) = selectBottomTab(tag)

    fun navigateToTab(tag: BottomTab) = selectBottomTab(tag)

    fun navigateToHome() = selectBottomTab(BottomTab.HOME)

    protected fun selectBottomTab(tag : BottomTab) {
        // A screen still being made (its onCreate) is in the stack of the tab shown: a switch would hide it there
        if (!lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.CREATED)) return
        // Each tab maps to a fixed BottomBarController index: HOME 0, MY_ACCOUNT 1, GIFT_CARDS 2,
        // STUDIOS 3, CATEGORIES 4; any other tab does nothing.
        when (tag) {
            BottomTab.HOME -> BottomBarController.instance.selectTab(0)
            BottomTab.MY_ACCOUNT -> BottomBarController.instance.selectTab(1)
            BottomTab.GIFT_CARDS -> BottomBarController.instance.selectTab(2)
            BottomTab.STUDIOS -> BottomBarController.instance.selectTab(3)
            BottomTab.CATEGORIES -> BottomBarController.instance.selectTab(4)
            else -> {
            }
        }
    }

    /**
     * Uses the same index mapping through selectTabSilently, without the lifecycle guard of
     * selectBottomTab.
     */
    protected fun selectBottomTabSilently(tag : BottomTab) {
        when (tag) {
            BottomTab.HOME -> BottomBarController.instance.selectTabSilently(0)
            BottomTab.MY_ACCOUNT -> BottomBarController.instance.selectTabSilently(1)
            BottomTab.GIFT_CARDS -> BottomBarController.instance.selectTabSilently(2)
            BottomTab.STUDIOS -> BottomBarController.instance.selectTabSilently(3)
            BottomTab.CATEGORIES -> BottomBarController.instance.selectTabSilently(4)
            else -> {
            }
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarHost && context is BottomBarCallback) {
            homeActivityListener = context
            homeTabListener = context
        }
    }

    open fun navigateBack() {
        Navigator2.instance.popBackStack()
    }

    open fun goBack() = navigateBack()

    protected fun openUrl(url: String, data: Bundle = Bundle()) {
        // Blank URLs are ignored; data defaults to a new empty bundle for each call.
        if (url.isBlankString()) return
        Navigator2.instance.navigateTo(url, data, null)
    }

    @JvmOverloads
    fun openUrlDefault(url: String, data: Bundle = Bundle()) = openUrl(url, data)

    /** Opens a deep link (screen URL or tag) through the navigator; blank links are ignored. */
    @JvmOverloads
    fun openDeepLink(url: String?, bundle: Bundle = Bundle()) {
        if (!url.isNullOrBlank()) Navigator2.instance.openDeepLink(url, bundle, null)
    }

    fun showSnackbarWithIconDefault(view: View, message: String) = showSnackbarWithIcon(view, message)

    /** Hides the soft keyboard shown for the view. */
    fun hideKeyboard(context: Context?, view: View?) = ch.qos.logback.core.joran.conditional.f.hideKeyboard(context, view)

    /** Sets up the screen's views after the toolbar; screens override it. */
    protected open fun initViews() {}

    /** Drops the views a screen keeps by id; screens override it. */
    open fun clearCache2() {}

    /** Whether the LMS tracking is on (static config). */
    protected val isLmsEnabled: Boolean get() = PfStore.instance.lmsEnabled

    /**
     * The runtime subclass's simple name, so each screen logs under its own name.
     */
    protected val logTag: String get() = javaClass.simpleName

    fun log(tag: String, message: String) = android.util.Log.d(tag, message)

    /** Setting it shows or hides the loader. */
    var loading: Boolean = false
        set(value) {
            // Every assignment calls the loader, even when the value does not change.
            field = value
            if (value) showLoader() else hideLoader()
        }

    fun String.logV(tag: String) = android.util.Log.v(tag, this)

    open fun showDialog(message: String?, okButtonTitle: String?) {
        // Returns when the activity is finishing, because showing a dialog fragment then is not
        // possible.
        if(activity?.isFinishing == true) return
        // A null message or button title becomes an empty string; the dialog goes on the
        // activity's fragment manager with an empty tag.
        val alertPopup = CustomDialogFragment.newInstance(message ?: "", okButtonTitle ?: "")
        alertPopup.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * sessionIdRequested is not itself saved, so on a recreated fragment the id is restored here
     * only if getOrCreateSessionId already ran before this callback.
     */
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (sessionIdRequested && savedInstanceState != null && savedInstanceState.containsKey("lms_session_id")) {
            sessionId = savedInstanceState.getString("lms_session_id")
        }
    }

    /**
     * Final, so subclasses cannot leave out saving the session id.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (sessionIdRequested) {
            outState.putString("lms_session_id", sessionId)
        }
    }

    override fun onStart() {
        super.onStart()
        // Tracks the landing on every start, so each return to this screen is tracked again.
        updateScreenTitle()
    }

    public override fun onDestroyView() {
        // A screen replaced while its load runs (the home under a link's screen) no longer observes its
        // loading, so its end would never hide the loader: hide it here; the view made again shows it.
        if (baseViewModel.loading.value == true) hideLoader()
        super.onDestroyView()
        // The cache is cleared after the view is gone, together with the view it belonged to.
        clearCache()
    }

    /**
     * Marks the id for saving. An empty id becomes the current time in milliseconds as a decimal
     * string, and later calls return that same value.
     */
    fun getOrCreateSessionId(): String {
        sessionIdRequested = true
        if(sessionId.isNullOrEmpty()) sessionId = System.currentTimeMillis().toString()
        return sessionId!!
    }

    override fun onStop() {
        super.onStop()
    }

    open fun clearCache() {
        cache.clear()
    }

    protected fun dialPhone() {
        val config = MainViewModelProvider.getViewModel().readStaticConfig()
        // Takes the number from the static config after extractDigits and URI-encodes it into a
        // tel: URI; ACTION_DIAL opens the dialer with the number and does not place the call.
        val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(config?.bopPhoneNo.extractDigits())))
        startActivity(callIntent)
    }

    fun dialNumber(phoneNumber: String?) {
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        // NEW_TASK is added to the dial intent; a missing dialer app is caught below.
        dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(dialIntent)
        } catch (exception: ActivityNotFoundException) {
            // no app available to handle this intent
        }
    }

    companion object {
        /**
         * Fills the three sides without a drawable in setCompoundDrawablesWithIntrinsicBounds.
         */
        const val ZERO_VALUE = 0
        /**
         * Gson needs this TypeToken to keep the WishlistModel type argument when toggleWishlist
         * parses its removed answer.
         */
        private val REMOVED_TYPE = object : com.google.gson.reflect.TypeToken<RemoteResponseV2<WishlistModel>>() {}.type
    }

    protected fun setToolbarMenuVisibility() {
        // Only turns the action bar's up arrow on; the menu items are not changed.
        parentActivity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Observes the availability of [fid] and invokes [clicked] when it is available
     */
    protected fun <T> observeMenuState(fid: String?, view: T, clicked: (Boolean, T) -> Unit) {
        // A null or empty fid does nothing. Every emission invalidates the menu, and clicked runs
        // only when the product is available, so it always receives true.
        if (fid.isNotEmptyString()) {
            fid?.let { fi ->
                observe(baseViewModel.checkProductAvailability(fi), { isAvailable ->
                    activity?.invalidateOptionsMenu()
                    if (isAvailable) clicked.invoke(isAvailable, view)
                })
            }
        }
    }

    /**
     * @param uid The product id to add to the wishlist
     */
    fun <T> observeWishlist(
        uid: String?,
        view: T,
        wishlistHandleCallback: (RemoteResponseV2<WishlistModel>, T) -> Unit
    ) {
        // A single id is wrapped in a one-item list for AddToWishlistBody, and errors go to
        // baseViewModel.errorData. Each answer refreshes the menu, including the wishlist badge,
        // before the callback runs.
        if (uid.isNotEmptyString()) {
            uid?.let { productId ->


                val list = ArrayList<String>()
                list.add(productId)
                val addToWishlistBody = AddToWishlistBody(list)
                observe(baseViewModel.productActions.addToWishList(addToWishlistBody, baseViewModel.errorData), {
                    activity?.invalidateOptionsMenu()
                    wishlistHandleCallback(it, view) })
            }
        }
    }

    // The wishlist helpers screens call; the payload comes back to the callback with the answer.
    fun <T> addToWishlist(productId: String?, payload: T, callback: (RemoteResponseV2<WishlistModel>, T) -> Unit) =
        observeWishlist(productId, payload, callback)

    /** Removes the product; the callback gets true on success, false on failure. */
    fun <T> removeFromWishlist(productId: String?, payload: T, callback: (Boolean, T) -> Unit) {
        // The !! is reached only after the non-empty check.
        if (productId.isNotEmptyString()) {
            observe(baseViewModel.removeFromWishlist(productId!!), {
                activity?.invalidateOptionsMenu()
                callback(it, payload)
            })
        }
    }

    /** Removes a wishlisted product, adds any other; the answer's action is "added" or "removed". */
    fun <T> toggleWishlist(productId: String?, payload: T, callback: (RemoteResponseV2<WishlistModel>, T) -> Unit) {
        // Membership is read from PfStore. On a successful removal the callback gets a response
        // parsed from the JSON object with action removed, so callers handle both cases as one
        // type; on a failed removal the callback is not called. Adding passes the server's answer
        // through.
        if (PfStore.instance.isInWishlist(productId)) {
            removeFromWishlist(productId, payload) { removed, p ->
                if (removed) callback(Gson().fromJson("{\"action\":\"removed\"}", REMOVED_TYPE), p)
            }
        } else {
            addToWishlist(productId, payload, callback)
        }
    }

    fun <T> updateWishlist(productId: String?, wishlistCallbackModel: T, callback: (RemoteResponseV2<WishlistModel>, T) -> Unit) =
        toggleWishlist(productId, wishlistCallbackModel, callback)

    protected fun <T : Any> observeProductAction(
        uid: String?, transform: T?, callback: (Any?, T?) -> Unit) {
        // An empty id does nothing; the product fetch is observed with a LikeFragmentHandler,
        // which gets the callback, the transform and this fragment.
        if (uid.isNotEmptyString()) {
            uid?.let { productId ->
                observe(baseViewModel.fetchProduct(productId), LikeFragmentHandler(callback, transform, this))
            }
        }
    }

    fun showToastByRes(@StringRes id: Int){
        showToast(getString(id))
    }

    fun showSnackbarByRes(@StringRes id: Int){
        showSnackbar(getString(id), Snackbar.LENGTH_SHORT)
    }

    fun showToast(msg: String?) {
        // Null is skipped, but an empty string still shows an empty long toast.
        if (msg == null) return
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    protected fun showTimedBanner(topBanner : View,
                                  topBannerContainer : View,
                                  fragmentName: String?, isSalesBanner : Boolean) {
        // BuyOnPhoneTrackingTask runs on the main thread 3000 ms later; its arguments are the
        // container first and then the banner, the reverse of this method's parameters.
        Handler(Looper.getMainLooper()).postDelayed(BuyOnPhoneTrackingTask(
           topBannerContainer,
           topBanner,
           isSalesBanner,
           fragmentName
       ), 3000)
   }

    protected fun setupContactSection(
        phoneQuery: View,
        imgShapePhoneCollapse: SimpleDraweeView,
        imgShapePhoneExpand: SimpleDraweeView,
        buyNowText: PfTextView,
        phoneNumberCollapse: PfTextView,
        salesExecutiveText: PfTextView,
        phoneNumberExpanded: PfTextView,
        phoneExpand: View,
        closeButton : View,
        source : String?
    ) {
        // midnightTime holds an epoch-millisecond deadline; while it lies ahead, the query,
        // expanded layout and close button all stay hidden. A deadline one hour ahead, for
        // example, gives cTime 3,600,000, which is above 0, so all three are hidden. Once the
        // deadline has passed, the key is removed and the section is laid out again.
        val midNightTimer = PreferenceUtils.getLong("midnightTime")
        if (midNightTimer != null && midNightTimer > 0L) {
            val cTime = PreferenceUtils.getLong("midnightTime") - ZonedDateTime.now().toInstant().toEpochMilli()
            if (cTime > 0) {
                hide(closeButton)
                hide(phoneExpand)
                hide(phoneQuery)
            } else {
                if ("midnightTime".isNotEmptyString()) {
                    PreferenceUtils.preferences().edit().remove("midnightTime").commit()
                }
                // With a serviceable warehouse, the expanded layout and close button show, the
                // query is hidden and the timed banner task is scheduled; otherwise the query and
                // close button show and the expanded layout is hidden.
                if (PfStore.instance.isNearestWarehouseServicable) {
                        show2(phoneExpand)
                    hide(phoneQuery)
                    show2(closeButton)
                        showTimedBanner(phoneQuery, phoneExpand, source, false)
                    } else {
                        hide(phoneExpand)
                        show2(closeButton)
                        show2(phoneQuery)
                    }
            }
        } else {
            // The same choice is made when no deadline is stored.
            if (PfStore.instance.isNearestWarehouseServicable) {
                    show2(phoneExpand)
                hide(phoneQuery)
                show2(closeButton)
                    showTimedBanner(phoneQuery, phoneExpand, source, false)
                } else {
                    hide(phoneExpand)
                    show2(closeButton)
                    show2(phoneQuery)
                }
        }

        buyNowText.setTextIfNotEmpty(resources.getString(R.string.buy_on))
        phoneNumberCollapse.setTextIfNotEmpty(resources.getString(R.string.phone))
        salesExecutiveText.setTextIfNotEmpty(resources.getString(R.string.talk_to_sales_executive))
        val config = MainViewModelProvider.getViewModel().readStaticConfig()
        phoneNumberExpanded.setTextIfNotEmpty(config?.bopPhoneNo)
        // Loads the config image into both phone icons when there is one, otherwise the bundled
        // ic_phone drawable.
        if (config?.bopImage.isNotEmptyString()) {
            DrawableUtil.loadImage(config?.bopImage, imgShapePhoneCollapse)
            DrawableUtil.loadImage(config?.bopImage, imgShapePhoneExpand)
        } else {
            DrawableUtil.setDrawable(R.drawable.ic_phone, imgShapePhoneCollapse)
            DrawableUtil.setDrawable(R.drawable.ic_phone, imgShapePhoneExpand)
        }
        // Taps on the query go to ExpandPhoneLayoutListener, which gets both layouts; taps on the
        // expanded layout go to ActionClickListener with the config read above.
        phoneQuery.setOnClickListener(
            ExpandPhoneLayoutListener(
                phoneQuery,
                phoneExpand,
                this,
                source
            )
        )
        phoneExpand.setOnClickListener(
            ActionClickListener(this, config, source, 1)
        )
        // The start-up config may be stored after the screen started (home before the config): the number and
        // its dial follow it once it is in.
        MainViewModelProvider.getViewModel().staticConfigData.observe(viewLifecycleOwner) {
            // The pair's second value holds the config; a null value skips the update.
            val stored = it?.second ?: return@observe
            phoneNumberExpanded.setTextIfNotEmpty(stored.bopPhoneNo)
            phoneExpand.setOnClickListener(ActionClickListener(this, stored, source, 1))
        }
        // The close button goes to DismissPhoneLayoutListener with the query, the expanded layout
        // and the button itself.
        closeButton.setOnClickListener(
            DismissPhoneLayoutListener(this, phoneQuery, phoneExpand, closeButton)
        )
   }
    protected fun showChatbotIcon(
        chatBotIcon: SimpleDraweeView,
        chatBotGradientView: AppCompatImageView
    ) {
        // hide / unhide chat bubble by checking close time
        val chatBotCloseTime = PreferenceUtils.getLong("chatbot_close_time")
        // The close time is in epoch milliseconds; zero means the bubble was never closed, so true
        // is passed to toggleBubble at once.
        if (chatBotCloseTime > 0L) {
            val chatbotConfig = PfApplication.instance.chatbot
            if (chatbotConfig != null) {
                val diff: Long = System.currentTimeMillis() - chatBotCloseTime
                // HOURS.convert truncates. A close 5 h 59 min ago gives 5, so with an expiryTime
                // of 6 nothing happens until six full hours have passed. Without a chatbot config,
                // nothing happens either.
                val hours =
                    TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS)
                if (hours >= chatbotConfig.expiryTime) {
                    ChatbotManager.toggleBubble(
                        chatBotIcon,
                        chatBotGradientView, true
                    )
                }
            }
        } else {
            ChatbotManager.toggleBubble(chatBotIcon, chatBotGradientView, true)
        }
    }
}
