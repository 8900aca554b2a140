/*
 * Shows a three-column grid of device images, lets the user take a new photo or pick one from the
 * gallery, and sends the chosen image through a UCrop crop step before returning the cropped file.
 * Selection state moves through ImagePickerViewModel: selectedImage holds the source uri, and
 * images, croppedImage and uploading are observed to refresh the grid, start a capture or start a
 * crop. Grid positions 0 and 1 are the camera and gallery actions, and later positions are gallery
 * images. Taps on 0 and 1 pass through runtime permission checks first, using preference counters
 * to tell a first refusal from a lasting one. Camera and picker results come back through
 * cameraLauncher and onActivityResult, and a finished crop goes to parentCallback before the
 * fragment backs out.
 */
package com.app.pepperfry.imagepicker.fragment

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ResultReceiver
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.common.animation.ImageItemAnimator
import com.app.pepperfry.common.listener.Listeners
import com.app.pepperfry.common.util.PermissionHelper
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.imagepicker.ImagePickerViewModel
import com.app.pepperfry.imagepicker.ImagePickerViewModelFactory
import com.app.pepperfry.imagepicker.loadImagesFromGallery
import com.app.pepperfry.imagepicker.adapter.ImagePickerAdapter
import com.app.pepperfry.imagepicker.model.ImageData
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.user.account.view.ItemActionListener
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The same instance is the adapter's click listener, through onImageClick, and a generic click
 * listener.
 */
class ImagePickerFragment : BaseFragment(), ImagePickerAdapter.OnImageClickListener,
    Listeners.ClickListener {

    /**
     * When false, startCrop turns on freestyle cropping so the user may change the ratioX:ratioY
     * starting ratio. onCreate fills all three fields from the arguments, with defaults 1:1 and
     * not enforced.
     */
    var enforceRatio = false
    var ratioX: Int = 1
    var ratioY: Int = 1
    /**
     * Assigned only in launchCamera, so reading it before a capture starts would throw an
     * uninitialised-property error.
     */
    private lateinit var photoFile: File
    /**
     * Absolute path of the latest capture file, passed to createCropOutputUri as the fallback
     * target when a fresh crop file cannot be made.
     */
    private var photoPath: String? = null

    /**
     * Receives the cropped file through onFileSelected. When it is null, gallery results with code
     * 444 are also forwarded to the parent fragment.
     */
    var parentCallback: ItemActionListener<*>? = null
    /**
     * Read from the "result_receiver" argument in onCreate and used only by finishWithResult.
     */
    private var resultReceiver: ResultReceiver? = null

    private val selfLazy = lazy { this }
    /**
     * Built on first use in onViewCreated, so the grid keeps one adapter instance while the
     * fragment lives.
     */
    private val adapterLazy = lazy { ImagePickerAdapter(selfLazy.value) }
    /**
     * Resolved once on first access and reused afterwards; all view model reads in this class go
     * through getImageViewModel.
     */
    private val viewModelLazy = lazy { getViewModel() as ImagePickerViewModel }
    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment is started. On success the crop runs from selectedImage,
     * which launchCamera set to the capture's uri.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            CoroutineScope(Dispatchers.IO).launch {
                // The crop output is a new file, made from the captured photo's real path (the
                // stored uri is the file provider's, not a file's). If no image was stored, the
                // launch returns without cropping.
                val croppedImageUri = createCropOutputUri(photoPath ?: "") ?: return@launch
                startCrop(getImageViewModel().selectedImage.value ?: return@launch,
                    croppedImageUri)
            }
        } else {
            // Uri.EMPTY, not null, marks a cancelled capture; handleCameraClick and
            // handleSavedImage both skip an empty uri.
            getImageViewModel().selectedImage.value = Uri.EMPTY
            requireActivity().onBackPressed()
        }
    }

    /**
     * Local copy of the last list observed from the view model; onImageClick indexes it by adapter
     * position, so it must match what the adapter shows.
     */
    private var images = listOf<ImageData>()

    override fun getLayoutRes() = R.layout.image_picker_fragment

    override fun getViewModelClass() = ImagePickerViewModel::class.java

    /**
     * Single accessor for the lazily created view model.
     */
    private fun getImageViewModel(): ImagePickerViewModel {
        return viewModelLazy.value
    }

    // The names the merged activity-result callback uses for the capture on API 28 and below.
    val viewModel get() = getImageViewModel()
    val outputPath get() = photoPath
    fun uriForPath(path: String) = createCropOutputUri(path)
    fun processImage(inputUri: Uri, outputUri: Uri) = startCrop(inputUri, outputUri)

    companion object {
        // Position of the camera tile in onImageClick; position 1 is the gallery tile.
        private const val DEFAULT_ZERO = 0
    }

    /**
     * Builds the view model with the application instance, so the model is not tied to this
     * fragment's context.
     */
    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return ImagePickerViewModelFactory(PfApplication.getInstance())
    }

    /**
     * Only type 123 is acted on: the bundle goes to the caller's result receiver, if one was
     * given, and the fragment then backs out. Every other type is ignored.
     */
    override fun finishWithResult(type: Int, data: Bundle?) {
        if (type == 123) {
            resultReceiver?.send(type, data)
            activity?.onBackPressed()
        }
    }

    /**
     * An ActivityNotFoundException, when no app can handle the capture intent, is caught so the
     * tap does nothing instead of crashing.
     */
    private fun launchCamera() {
        try {
            val captureImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The file must exist in memory before the uri is built, because the camera app writes
            // straight into it through EXTRA_OUTPUT.
            photoFile = createImageFile()
            photoPath = photoFile.absolutePath
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(requireContext(),
                    "com.app.pepperfry" + getString(R.string.file_provider_name), photoFile)
            } else {
                Uri.fromFile(photoFile)
            }
            // Stored before launch so the cameraLauncher callback knows which uri to crop.
            getImageViewModel().selectedImage.value = uri
            captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            captureImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cameraLauncher.launch(captureImageIntent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Crops to JPEG at quality 70 with the bottom controls hidden; UCrop returns its result to
     * this fragment's onActivityResult under UCrop.REQUEST_CROP.
     */
    private fun startCrop(inputUri: Uri, outputUri: Uri) {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(70)
        options.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.white))
        options.setStatusBarColor(ContextCompat.getColor(requireContext(),
            R.color.colorPrimaryDark))
        options.setLogoColor(ContextCompat.getColor(requireContext(), R.color.text_color_primary))
        options.setToolbarWidgetColor(ContextCompat.getColor(requireContext(),
            R.color.text_color_primary))
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(!enforceRatio)

        // The aspect ratio is applied every time. With ratio_x 4 and ratio_y 3 the crop box starts
        // at 4:3 and stays locked there only when enforceRatio is true.
        UCrop.of(inputUri, outputUri).withAspectRatio(ratioX.toFloat(), ratioY.toFloat())
            .withOptions(options).start(requireContext(), this)
    }

    /**
     * Makes a new empty JPEG under cacheDir/PhotoCropped named by the current milliseconds, for
     * example 1234.jpg. The argument is only a fallback target.
     */
    private fun createCropOutputUri(uri: String): Uri? {
        val dateString = System.currentTimeMillis().toString()
        var file = File(requireContext().cacheDir.toString() + File.separator + "PhotoCropped")
        if (!file.exists()) {
            file.mkdir()
        }
        // Two calls within the same millisecond name the same file, and the second createNewFile
        // then returns false.
        file = File(file.absolutePath, "$dateString.jpg")
        return try {
            // If the file already exists or creation throws, the input path itself is returned, so
            // UCrop writes its output over that path. The result is never null, although the type
            // allows null.
            if (file.createNewFile()) Uri.fromFile(file) else Uri.parse(uri)
        } catch (ioException: IOException) {
            Uri.parse(uri)
        }
    }

    /**
     * Picks where the camera writes the full-size photo, using app-specific storage on API 29 and
     * later and shared external storage on older releases.
     */
    private fun createImageFile(): File {
        // API 29 and later use the app's own pictures folder; older releases use an "AppPhotos"
        // folder at the root of external storage.
        val shouldUseAppDir = Build.VERSION.SDK_INT > Build.VERSION_CODES.P
        var storageDir: File? = (if (shouldUseAppDir) requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) else File(Environment.getExternalStorageDirectory().absolutePath, "AppPhotos")) as File?
        if (storageDir?.exists() == false) {
            storageDir.mkdirs()
        }
        // createTempFile inserts random digits between prefix and suffix and creates the file on
        // disk. The older branch only builds a File object and leaves creation to the camera app.
        return if (shouldUseAppDir) File.createTempFile("IMG_" + System.currentTimeMillis(),
            ".jpg", storageDir) else File(storageDir,
            System.currentTimeMillis().toString() + ".jpg")
    }

    /**
     * Fills the grid from the gallery when storage access is ready, and otherwise shows only the
     * two action tiles.
     */
    private fun loadImages() {
        // && binds tighter than ||, so the READ_EXTERNAL_STORAGE check applies only below API 33.
        // On API 33 that last term is false, and the result depends on PermissionHelper and on the
        // fragment being attached.
        if (!PermissionHelper.isStoragePermissionReady(this) || !isAdded || activity == null || Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(this.requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Two placeholder entries fill positions 0 and 1, which onImageClick treats as the
            // camera and gallery tiles.
            getImageViewModel().images.value = listOf(ImageData(0, Uri.EMPTY),
                ImageData(0, Uri.EMPTY))
            return
        }
        val vm = getImageViewModel()
        // Runs in the view model's scope, so the load is cancelled when the model is cleared, not
        // when this view is destroyed.
        vm.viewModelScope.launch { loadImagesFromGallery(vm) }
    }

    @Suppress("DEPRECATION")
    fun pickImageFromGallery() {
        val intent = Intent()
        intent.type = "image/jpeg"
        if (Build.VERSION.SDK_INT >= 33) {
            intent.action = MediaStore.ACTION_PICK_IMAGES
        } else {
            intent.action = Intent.ACTION_GET_CONTENT
        }
        startActivityForResult(intent, 444)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Gallery pick result. The selected uri's path is used only to name a fallback crop
            // target; cropping reads from the uri itself.
            444 -> {
                // Without a parentCallback the parent fragment gets the raw result too, yet
                // cropping still goes ahead here.
                if (parentCallback == null) {
                    parentFragment?.onActivityResult(requestCode, resultCode, data)
                }
                // A cancelled pick carries no data, which sets selectedImage to null and starts no
                // crop.
                getImageViewModel().selectedImage.value = data?.data
                data?.let {
                    it.data?.let { inputUri ->
                        inputUri.path?.let { path ->
                            createCropOutputUri(path)?.let { outputUri ->
                                startCrop(inputUri, outputUri)
                            }
                        }
                    }
                }
            }
            // Clears all three observed values so no observer starts another capture or crop, then
            // leaves the picker.
            UCrop.RESULT_ERROR -> {
                getImageViewModel().uploading.value = null
                getImageViewModel().croppedImage.value = null
                getImageViewModel().selectedImage.value = null
                requireActivity().onBackPressed()
            }
            // Both triggers are reset before the result is read, so the croppedImage and uploading
            // observers do not fire again for the same image.
            UCrop.REQUEST_CROP -> {
                getImageViewModel().uploading.value = null
                getImageViewModel().croppedImage.value = null
                when (resultCode) {
                    // With an empty output string nothing is delivered and the fragment stays
                    // open.
                    Activity.RESULT_OK -> {
                        data?.let {
                            UCrop.getOutput(it)?.let { outputUri ->
                                val outputUrl = outputUri.toString()
                                if (!TextUtils.isEmpty(outputUrl)) {
                                    Uri.parse(outputUrl).path?.let { path ->
                                        parentCallback?.onFileSelected(File(path))
                                    }
                                    requireActivity().onBackPressed()
                                }
                            }
                        }
                    }
                    // A cancelled crop drops the selection and closes the picker. Other result
                    // codes only clear the two triggers above.
                    Activity.RESULT_CANCELED -> {
                        getImageViewModel().selectedImage.value = null
                        requireActivity().onBackPressed()
                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ratioX = it.getInt("ratio_x", 1)
            ratioY = it.getInt("ratio_y", 1)
            enforceRatio = it.getBoolean("ratio_enforce", false)
            resultReceiver = requireArguments().getParcelable("result_receiver")
        }
    }

    /**
     * Remembers which gallery flow asked for permission. onImageClick(1) sets it to 1, and a value
     * of 2 makes a later grant reload the grid, not reopen the picker.
     */
    private var permissionStage = 0

    /**
     * Request code 1 comes from the camera tile and 0 from the gallery tile below API 29. A denial
     * on any path shows the settings snackbar.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            // A single granted result is required; with permissionStage 1 the gallery tap is
            // replayed through onImageClick(1).
            0 -> {
                if (grantResults.isNotEmpty() && grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissionStage == 2) {
                        loadImages()
                    } else {
                        onImageClick(1)
                    }
                } else {
                    showSettingsDialog()
                }
            }
            // Same single-grant check as code 0. In stage 2 the gallery load still depends on
            // PermissionHelper's state, and any exception shows a not-supported toast.
            5 -> {
                if (grantResults.isNotEmpty() && grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissionStage == 2) {
                        try {
                            permissionStage = 2
                            val permState = PermissionHelper.getPermissionState(this)
                            if (permState == 2) {
                                showSettingsDialog()
                            } else {
                                if (PermissionHelper.canRequestAgain(this)) {
                                    val vm = getImageViewModel()
                                    vm.viewModelScope.launch { loadImagesFromGallery(vm) }
                                }
                            }
                        } catch (e: Exception) {
                            showToastByRes(R.string.feature_not_supported_gallery_photos)
                        }
                    } else {
                        onImageClick(1)
                    }
                } else {
                    showSettingsDialog()
                }
            }
            // The camera request may cover CAMERA alone or CAMERA plus WRITE_EXTERNAL_STORAGE, so
            // one or two results are expected. Both must be granted before the camera tap is
            // replayed; any other size does nothing.
            1 -> {
                when (grantResults.size) {
                    1 -> {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            onImageClick(DEFAULT_ZERO)
                        } else {
                            showSettingsDialog()
                        }
                    }
                    2 -> {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            onImageClick(DEFAULT_ZERO)
                        } else {
                            showSettingsDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the load again on each resume, so a permission granted in settings fills the grid on
     * return.
     */
    override fun onResume() {
        super.onResume()
        loadImages()
    }

    /**
     * Sets up the grid, subscribes to the view model, then loads images, so the first result
     * already has an observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Three columns. Adds and removes animate over 600 ms with the app's item animator.
        val gridLayoutManager = GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(ViewIds.imageRecyclerView).layoutManager =
            gridLayoutManager
        val animator = ImageItemAnimator()
        animator.removeDuration = 600L
        animator.addDuration = 600L
        requireView().findViewById<RecyclerView>(ViewIds.imageRecyclerView).itemAnimator = animator
        requireView().findViewById<RecyclerView>(ViewIds.imageRecyclerView).adapter =
            adapterLazy.value

        // A new list copy is submitted each time so the adapter's diffing sees a fresh list
        // instance.
        observe(getImageViewModel().images, {
            images = it
            adapterLazy.value.submitList(images.toList())
        })

        // A non-empty croppedImage uri starts a camera capture into that uri.
        observe(getImageViewModel().croppedImage, ::handleCameraClick)

        // uploading true starts a crop of the current selectedImage.
        observe(getImageViewModel().uploading, ::handleSavedImage)

        loadImages()
    }

    @Suppress("DEPRECATION")
    private fun handleCameraClick(cropUri: Uri?) {
        if (cropUri != null && cropUri != Uri.EMPTY) {
            // Create an Intent to take a picture and return control to the calling application
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            getImageViewModel().selectedImage.value = cropUri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(intent, 123)
        }
    }

    /**
     * Starts a crop only for true and for a non-empty selection with a path; null, false, null
     * selection and Uri.EMPTY do nothing.
     */
    private fun handleSavedImage(saved: Boolean?) {
        if (saved != null && saved) {
            getImageViewModel().selectedImage.value?.let { inputUri ->
                if (inputUri != Uri.EMPTY) {
                    inputUri.path?.let { path ->
                        createCropOutputUri(path)?.let { outputUri ->
                            startCrop(inputUri, outputUri)
                        }
                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onImageClick(position: Int) {
        when (position) {
            DEFAULT_ZERO -> {
                // From API 29 only CAMERA is checked, because the capture file sits in
                // app-specific storage.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    val requestPermissionCount =
                        PreferenceUtils.getInt("camera_permission_count")
                    // This local hides the permissionStage field: 0 granted, 1 may ask, 2 asked
                    // before and refused for good.
                    var permissionStage = 0

                    for (permission in arrayListOf<String>(
                        Manifest.permission.CAMERA).toTypedArray()) {
                        if (ContextCompat.checkSelfPermission(
                                requireActivity(),
                                permission
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    requireActivity(),
                                    permission
                                )
                            ) {
                                permissionStage = 1
                            } else {
                                // Without a rationale, a zero counter means this is the first
                                // request, so the counter is set and the request proceeds. A
                                // non-zero counter means an earlier refusal was final, and the
                                // user is sent to settings.
                                if (requestPermissionCount == 0) {
                                    permissionStage = 1
                                    PreferenceUtils.putInt("camera_permission_count", 1)
                                } else {
                                    permissionStage = 2
                                }
                            }
                        } else {
                            continue
                        }
                    }

                    // Stages 0 and 1 share a path: the camera opens at once if the permission is
                    // held, or the system prompt appears and the request-code-1 handler replays
                    // the tap.
                    when (permissionStage) {
                        0, 1 -> {
                            var hasPermissions = false

                            if (context != null && isAdded) {
                                if (ContextCompat.checkSelfPermission(requireContext(),
                                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    requestPermissions(arrayListOf<String>(
                                        Manifest.permission.CAMERA).toTypedArray(),
                                        1)
                                } else {
                                    hasPermissions = true
                                }
                            }

                            if (hasPermissions) {
                                launchCamera()
                            }
                        }
                        2 -> {
                            showSettingsDialog()
                        }
                    }
                } else {
                    // Below API 29 both camera and storage are checked, each giving a stage from
                    // its own counter.
                    val hostActivity = requireActivity()
                    var permissionStage: Int
                    try {
                        val cameraRequestCount =
                            PreferenceUtils.getInt("camera_permission_count")
                        val sdCardRequestCount = PreferenceUtils.getInt("sd_permission_count")
                        val cameraStage = if (ContextCompat.checkSelfPermission(hostActivity,
                                Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(hostActivity,
                                    Manifest.permission.CAMERA)
                            ) {
                                if (cameraRequestCount != 0) {
                                    2
                                } else {
                                    PreferenceUtils.putInt("camera_permission_count", 1)
                                    1
                                }
                            } else {
                                1
                            }
                        } else {
                            0
                        }
                        val storageStage = if (ContextCompat.checkSelfPermission(hostActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(hostActivity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            ) {
                                if (sdCardRequestCount != 0) {
                                    2
                                } else {
                                    PreferenceUtils.putInt("sd_permission_count", 1)
                                    1
                                }
                            } else {
                                1
                            }
                        } else {
                            0
                        }
                        // Settings are shown only when one permission is permanently refused and
                        // the other is granted or also refused. Camera 1 with storage 2 gives
                        // stage 1, and so does any failure in the checks.
                        permissionStage = if (cameraStage == 2 && storageStage == 2 ||
                            cameraStage == 0 && storageStage == 2 ||
                            cameraStage == 2 && storageStage == 0
                        ) 2 else 1
                    } catch (ignore: Exception) {
                        permissionStage = 1
                    }

                    when (permissionStage) {
                        1 -> {
                            var hasPermissions = false

                            try {
                                if (isAdded) {
                                    val hasCameraPermission = isAdded && activity != null && ContextCompat.checkSelfPermission(
                                        this.requireActivity(),
                                        Manifest.permission.CAMERA
                                    ) == PackageManager.PERMISSION_GRANTED
                                    val hasStoragePermission =
                                        PermissionHelper.isStoragePermissionReady(this)
                                    if (hasCameraPermission && hasStoragePermission) {
                                        hasPermissions = true
                                    } else {
                                        // Asks only for what is missing, so the request-code-1
                                        // handler may receive one or two results.
                                        requestPermissions(when {
                                            !hasCameraPermission && !hasStoragePermission -> arrayOf(
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            !hasCameraPermission -> arrayOf(Manifest.permission.CAMERA)
                                            else -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        }, 1)
                                    }
                                }
                            } catch (ignore: Exception) {
                            }

                            if (hasPermissions) {
                                launchCamera()
                            }
                        }
                        2 -> {
                            showSettingsDialog()
                        }
                    }
                }
            }
            // Sets the field so the permission handlers replay the gallery tap once access is
            // granted.
            1 -> {
                permissionStage = 1
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    // From API 29 PermissionHelper decides: state 2 leads to settings, and the
                    // picker opens only when canRequestAgain is true.
                    val permState = PermissionHelper.getPermissionState(this)
                    if (permState == 2) {
                        showSettingsDialog()
                    } else {
                        if (PermissionHelper.canRequestAgain(this)) {
                            pickImageFromGallery()
                        }
                    }
                } else {
                    // Below API 29 the gallery needs WRITE_EXTERNAL_STORAGE, staged with the
                    // sd_permission_count counter in the same way as the camera.
                    val requestCount = PreferenceUtils.getInt("sd_permission_count")
                    var permissionStage = 0
                    if (ContextCompat.checkSelfPermission(this.requireActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this.requireActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ) {
                            permissionStage = 1
                        } else if (requestCount != 0) {
                            permissionStage = 2
                        } else {
                            PreferenceUtils.putInt("sd_permission_count", 1)
                            permissionStage = 1
                        }
                    }

                    when (permissionStage) {
                        0, 1 -> {
                            var hasPermissions = false

                            if (context != null && isAdded) {
                                if (ContextCompat.checkSelfPermission(requireContext(),
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                    // Request code 0, so a grant is routed back to onImageClick(1)
                                    // through the field stage.
                                    requestPermissions(arrayOf(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                        0)
                                } else {
                                    hasPermissions = true
                                }
                            }

                            if (hasPermissions) {
                                pickImageFromGallery()
                            }
                        }
                        2 -> {
                            showSettingsDialog()
                        }
                    }
                }
            }
            else -> {
                // Positions from 2 upward index into images. An entry whose uri has no path is
                // ignored without cropping.
                val imagePath = images[position].uri.path
                imagePath?.let {
                    getImageViewModel().selectedImage.value = images[position].uri
                    createCropOutputUri(it)?.let { outputUri ->
                        startCrop(images[position].uri, outputUri)
                    }
                }
            }
        }
    }

    /**
     * The snackbar action opens this app's system details page in a new task that stays out of
     * history and recents, so the user can grant permissions by hand.
     */
    private fun showSettingsDialog() {
        showSnackbarWithAction("Please enable permissions from settings", "Click") {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + requireContext().packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            startActivity(intent)
        }
    }

    /**
     * Only calls the base implementation; no view references are held in fields to release.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
