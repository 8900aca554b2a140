/*
 * Base for bottom-sheet fragments that take their layout and view model from subclass overrides or
 * properties and share common lifecycle behaviour. onAttach keeps the host as toolbar and
 * bottom-bar listener, and onCreateView inflates getLayoutId. onViewCreated records the
 * AppCompatActivity host, creates the view model on first access and observes its loading and
 * error LiveData through LoadingStateHandler and FragmentErrorHandler. onStart reports a landing
 * event named by the action-bar title. Home and search menu items navigate through Navigator2, and
 * the permission-result path chooses between a settings snackbar, a new permission request and
 * opening CameraActivity with the stored image URL.
 */
package com.app.pepperfry.kbase

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.ar_view.ui.activity.CameraActivity
import com.app.pepperfry.common.base.ui.PFBaseActivity
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.home.contracts.BottomBarCallback
import com.app.pepperfry.home.contracts.ToolbarHost
import com.app.pepperfry.kbase.extensions.setBackgroundColorRes
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.lms.models.landingpage.OtherLandingPageAnalyticsSource
import com.app.pepperfry.lms.models.screenvisit.OthersScreenVisitAnalyticsSource
import com.app.pepperfry.search.fragment.SearchFragment2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

abstract class PFBaseFragment : BottomSheetDialogFragment() {

    /**
     * Lazy, so the abstract factory is not requested while the base class is still being
     * constructed.
     */
    // A ViewModelProvider.Factory or the minified factory type (b0.b), as in BaseFragment.
    private val viewModelProviderFactory: ViewModelProvider.Factory by lazy {
        // A null from getViewModelFactory fails the cast to the non-null b0.b type, so a subclass
        // must return a factory before the view model is first used in onViewCreated.
        getViewModelFactory().let { it as? ViewModelProvider.Factory ?: androidx.lifecycle.b0.f(it as androidx.lifecycle.b0.b) }
    }

    private val baseViewModel: KBaseViewModel by lazy {
        // Scoped to this fragment's own viewModelStore, so the activity and sibling fragments do
        // not share it. getViewModelClass must give a Class of a KBaseViewModel subclass, because
        // a null or non-Class Type throws on the cast.
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(viewModelStore, viewModelProviderFactory).get(getViewModelClass() as Class<out KBaseViewModel>)
    }

    /**
     * T is not checked here, so asking for the wrong subclass fails with ClassCastException only
     * where the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : KBaseViewModel> getViewModel(): T = baseViewModel as T

    /** The view model as KBaseViewModel for subclasses without their own viewModel (see BaseFragment). */
    val PFBaseFragment.viewModel: KBaseViewModel get() = baseViewModel

    /**
     * Set in onViewCreated and read in onStart, which the lifecycle runs later. Reading it before
     * the first onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var parentActivity: AppCompatActivity
    /**
     * Used both to request the AR permissions and to recognise their result in
     * onRequestPermissionsResult.
     */
    private val requestPermissionCode = 1
    /**
     * These status codes share one Int with PackageManager.PERMISSION_GRANTED (0), so they must
     * stay distinct from 0 and from each other.
     */
    private val PERMISSION_PROMPT = 1
    private val PERMISSION_DENIED = 2
    /**
     * Image to open in CameraActivity once permissions allow. While it is null or empty, a
     * matching permission result only hides the loader.
     */
    private var arImageUrl: String? = ""
    /**
     * Both are assigned in onAttach, and only when the host implements both interfaces; otherwise
     * both stay null.
     */
    private var homeListener: ToolbarHost? = null
    private var navListener: BottomBarCallback? = null

    // Given either as these properties or by overriding the functions below (see BaseFragment).
    open val layoutId: Any? get() = null
    open val viewModelClass: Any? get() = null

    /**
     * layoutId is cast to a non-null Int, so a subclass that neither overrides this nor supplies
     * layoutId throws when the view is created.
     */
    open fun getLayoutId(): Int = layoutId as Int

    open fun getViewModelClass(): java.lang.reflect.Type? = viewModelClass as java.lang.reflect.Type?

    open fun getViewModelFactory(): Any? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarHost && context is BottomBarCallback) {
            homeListener = context
            navListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment would not receive onOptionsItemSelected or
        // onPrepareOptionsMenu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With attachToRoot false the container only supplies layout params, and the fragment
        // manager adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Pops through Navigator2 but returns false, which leaves the event unconsumed so
            // other menu handlers, such as the activity's, still receive it.
            android.R.id.home -> {
                Navigator2.instance.popBackStack()
                false
            }

            // Opens SearchFragment2 in place of the current screen and consumes the event.
            R.id.search -> {
                Navigator2.instance.replaceFragment(SearchFragment2(), true)
                true
            }

            else -> false
        }
    }

    fun <T> observeResult(data: LiveData<T>, callback: (value: T) -> Unit) = observeLiveData(data, callback)

    // Without an owner as its own overload, so a trailing lambda is the callback.
    fun <T> observeLiveData(data: LiveData<T>, callback: (value: T) -> Unit) = observeLiveData(data, callback, viewLifecycleOwner)

    /**
     * Nothing is registered while view is null. Once registered, the callback gets values only
     * while the owner is at least started, and the observer is removed when the owner is
     * destroyed.
     */
    fun <T> observeLiveData(data: LiveData<T>, callback: (value: T) -> Unit, lifecycleOwner: LifecycleOwner) {
        if (view != null) {
            data.observe(lifecycleOwner, Observer { callback(it) })
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // grantResults is not read. Both permissions are checked again with checkSelfPermission,
        // and a stored counter per permission makes the first refusal PERMISSION_PROMPT (ask
        // again) and every later one PERMISSION_DENIED (settings snackbar).
        if (requestCode == requestPermissionCode) {
            val imageUrl = arImageUrl
            // The loader is hidden for every result with this request code, before any decision
            // below.
            dismissLoader()
            if (!imageUrl.isNullOrEmpty()) {
                arImageUrl = imageUrl
                // Both start as PERMISSION_PROMPT, so with no context both permissions are
                // requested again.
                var cameraPermission = PERMISSION_PROMPT
                var sdCardPermission = PERMISSION_PROMPT
                val context = context
                if (context != null) {
                    val permissionCount = PreferenceUtils.getInt("camera_permission_count")
                    // Example: the camera is refused while camera_permission_count is 0, so the
                    // result is PERMISSION_PROMPT and the count becomes 1. On the next refusal the
                    // count is 1, so the result is PERMISSION_DENIED.
                    cameraPermission = if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) PackageManager.PERMISSION_GRANTED else if (permissionCount == 0) {
                        PreferenceUtils.putInt("camera_permission_count", 1)
                        PERMISSION_PROMPT
                    } else PERMISSION_DENIED
                    val sdCardPermissionCount = PreferenceUtils.getInt("sd_permission_count")
                    // Same rule for storage, with its own counter sd_permission_count.
                    sdCardPermission = if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) PackageManager.PERMISSION_GRANTED else if (sdCardPermissionCount == 0) {
                        PreferenceUtils.putInt("sd_permission_count", 1)
                        PERMISSION_PROMPT
                    } else PERMISSION_DENIED
                }
                val finalCameraPermission = cameraPermission
                val finalSdCardPermission = sdCardPermission
                // The checks run in order, so a denial wins over a pending prompt. Camera DENIED
                // with storage PROMPT shows permission_ar_camera and requests nothing. Camera
                // GRANTED (0) with storage PROMPT requests only storage. CameraActivity starts
                // only when both are granted.
                if (finalCameraPermission == PERMISSION_DENIED && finalSdCardPermission == PERMISSION_DENIED) showSnackbar(R.string.permission_ar) else if (finalCameraPermission == PERMISSION_DENIED) showSnackbar(R.string.permission_ar_camera) else if (finalSdCardPermission == PERMISSION_DENIED) showSnackbar(R.string.permission_ar_storage) else if (finalCameraPermission == PERMISSION_PROMPT && finalSdCardPermission == PERMISSION_PROMPT) requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), requestPermissionCode) else if (finalCameraPermission == PERMISSION_PROMPT) requestPermissions(arrayOf(Manifest.permission.CAMERA), requestPermissionCode) else if (finalSdCardPermission == PERMISSION_PROMPT) requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestPermissionCode) else if (finalCameraPermission == PackageManager.PERMISSION_GRANTED && finalSdCardPermission == PackageManager.PERMISSION_GRANTED) {

                    val intent = Intent(activity, CameraActivity::class.java)
                    // CameraActivity reads the image URL from the extra key ar_image_url.
                    intent.putExtra("ar_image_url", imageUrl)
                    startActivity(intent)
                }
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Reports a landing named by the action-bar title, or with an empty name when there is no
     * action bar or its title is null. It depends on parentActivity having been set in
     * onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        var title = false
        val actionBar = parentActivity.supportActionBar
        if (actionBar != null) {
            val labelSequence = actionBar.title
            if (labelSequence != null) {
                LmsTracker.trackLanding(OtherLandingPageAnalyticsSource(labelSequence.toString()), false)
                title = true
            }
        }
        if (!title) LmsTracker.trackLanding(OtherLandingPageAnalyticsSource(""), false)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host is not an AppCompatActivity. The view model is
        // created by its lazy initializer on the first access below.
        parentActivity = activity as AppCompatActivity
        // view is already set at this point, so both observers register with viewLifecycleOwner
        // and stop when the view is destroyed.
        observeLiveData(baseViewModel.getLoadingState(), LoadingStateHandler(this))
        observeLiveData(baseViewModel.getErrorState(), FragmentErrorHandler(this))
        // Runs on every view creation and overwrites whatever an earlier screen left in these
        // LmsTracker fields.
        LmsTracker.flushOnResume = false
        LmsTracker.screenVisitSource = OthersScreenVisitAnalyticsSource.INSTANCE
    }

    /** Drops the views a sheet keeps by id; sheets override it. */
    open fun clearCache() {}

    /** Shows this sheet in the given manager. */
    fun showDialog(manager: androidx.fragment.app.FragmentManager, tag: String?) = show(manager, tag)

    /**
     * Only a PFBaseActivity host has a loader to hide; with any other host, or none, this does
     * nothing.
     */
    fun dismissLoader() {
        val activity = activity
        if (activity != null && activity is PFBaseActivity) activity.hideLoader()
    }

    /**
     * Shows a long snackbar on the activity's content view, whose action opens this app's system
     * details page. Nothing is shown when the text is empty or when the activity or its decor view
     * is gone.
     */
    protected fun showSnackbar(id: Int) {
        val msg: String? = getString(id)
        val actionText: String? = getString(R.string.action_settings)
        val lambda = object : (View) -> Unit {
            override fun invoke(v: View) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // ACTION_APPLICATION_DETAILS_SETTINGS expects a package: URI that names the app
                // whose page to open.
                intent.data = Uri.parse("package:" + context?.packageName)
                // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS start the settings page in its own
                // task and keep it out of the history and the recent-apps list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                startActivity(intent)
            }
        }
        if (msg!!.isNotEmpty()) {
            val activity = activity
            if (activity != null) {
                val window = activity.window
                val decorView = window?.decorView
                if (decorView != null) {
                    val snackbar = Snackbar.make(decorView.findViewById<View>(android.R.id.content), msg, Snackbar.LENGTH_LONG).apply {
                        setAction(actionText) { lambda(it) }
                        setActionTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary_end))
                    }
                    val snackBarView = snackbar.view
                    // Returns without showing anything if the fragment has lost its activity by
                    // this point.
                    val activityContext = this.activity ?: return
                    snackBarView.setBackgroundColorRes(R.color.snack_bar_color)
                    (snackBarView.findViewById<View>(R.id.snackbar_text) as TextView).typeface = TypefaceUtils.getTypeface(activityContext, 10)
                    (snackBarView.findViewById<View>(R.id.snackbar_action) as Button).typeface = TypefaceUtils.getTypeface(activityContext, 10)
                    snackbar.show()
                }
            }
        }
    }

    companion object {
        const val NONE = 0
    }

}
