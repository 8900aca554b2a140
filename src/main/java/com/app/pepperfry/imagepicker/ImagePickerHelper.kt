/*
 * Lets a fragment get one JPEG image from the gallery or the camera, checks it, and sends it to
 * UCrop for a square crop. registerGalleryLaunchers or registerCameraLaunchers must run before
 * openGallery or openCamera, because those use the launchers the register methods create. A
 * gallery pick goes through galleryLauncher to copyToCacheAndCrop, which validates the content URI
 * with isValidImage, copies it into the cached profile.jpg and calls startCrop. A camera shot is
 * written by TakePicture straight to profile.jpg through the URI from getCameraUri and is then
 * cropped. isValidImage records why an image failed in sizeTooLarge and sizeTooSmall, and
 * showImageError reads those flags to choose its message.
 */
package com.app.pepperfry.imagepicker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.app.pepperfry.R
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setBackgroundColorRes
import com.google.android.material.snackbar.Snackbar
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream

class ImagePickerHelper(val fragment: Fragment) {

    /**
     * Set by getCameraUri and read by the camera result callback.
     */
    @JvmField var cameraUri: Uri? = null
    /**
     * Set by isValidImage and cleared on copy failures; showImageError checks it before
     * sizeTooSmall.
     */
    var sizeTooLarge = false
    var sizeTooSmall = false
    /**
     * Holds the value from whichever register method ran last; it turns on free-style cropping and
     * the 4 KB minimum.
     */
    var cropEnabled = false

    /**
     * Always returns the same cache path, so each new pick or photo replaces the previous one.
     * Only the old file is deleted and the File object returned; nothing is created here.
     */
    fun getProfileFile(context: Context): File {
        val file = File(context.cacheDir, "profile.jpg")
        if (file.exists()) file.delete()
        return file
    }

    fun startCrop(uri: Uri) {
        val context = fragment.context ?: return
        // The millisecond timestamp gives each crop result its own file in filesDir, unlike the
        // reused cache file.
        val file = File(context.filesDir, System.currentTimeMillis().toString() + "crop.jpg")
        if (file.exists()) file.delete()

        val destinationUri = Uri.fromFile(file) ?: return
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setToolbarColor(ContextCompat.getColor(context, R.color.white))
        options.setStatusBarColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimaryDark
            )
        )
        options.setLogoColor(ContextCompat.getColor(context, R.color.text_color_primary))
        options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.text_color_primary))
        options.setHideBottomControls(true)
        // When this is false, the crop frame stays at the 1:1 ratio set below.
        options.setFreeStyleCropEnabled(cropEnabled)

        // UCrop starts its activity for a result on the fragment, so the cropped file comes back
        // through the fragment's onActivityResult and not through the launchers in this class.
        UCrop.of(uri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withOptions(options)
            .start(context, fragment)
    }

    fun getCameraUri(): Uri {
        fragment.context?.let { context ->
            val authority = context.packageName + context.getString(R.string.file_provider_name)
            // The authority is the package name plus a suffix from resources, and it has to match
            // a FileProvider the app declares, or getUriForFile throws.
            cameraUri = FileProvider.getUriForFile(context, authority, getProfileFile(context))
        }
        // Without a context, the previous cameraUri is returned; if there is none, this throws
        // instead of returning null.
        return cameraUri ?: throw RuntimeException("Not able to create FileProvider Uri")
    }

    /**
     * Returns true only for a JPEG whose reported size is within limits. For example, a 3 MB
     * image/jpeg passes, a 6 MB one sets sizeTooLarge, and a 2 KB one fails with sizeTooSmall only
     * when cropEnabled is set. If the query gives no cursor, the type check alone decides; if the
     * cursor has no rows, the result is false and the flags are left unchanged.
     */
    fun isValidImage(context: Context, uri: Uri): Boolean {
        var isValid: Boolean
        val mimeType = context.contentResolver.getType(uri)
        isValid = mimeType.isNotEmptyString()
        // A null type or any other type, such as image/png, fails here, but the size check below
        // still runs and sets the flags.
        if (mimeType != "image/jpeg" && mimeType != "image/jpg")
            isValid = false
        // The image must have a known size of at most 5 MB, and at least 4 KB when cropping
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val isValidType = isValid
            // isValid is reused for the size result, so the type result is saved above and only
            // returned in the accepted-size branch.
            isValid = false
            if (cursor.moveToFirst()) {
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                // A missing size falls into the else branch below and counts as too large.
                val size: Int? = if (cursor.isNull(sizeIndex)) null else cursor.getInt(sizeIndex)
                // The upper limit is 5,242,880 bytes; the lower limit in the next check is 4,096
                // bytes.
                isValid = if (size != null && size > 0 && size <= 5 * 1024 * 1024) {
                    Log.d("ImageSize", size.toString())
                    if (size < 4 * 1024 && cropEnabled) {
                        sizeTooSmall = true
                        sizeTooLarge = false
                        false
                    } else {
                        sizeTooLarge = false
                        sizeTooSmall = false
                        isValidType
                    }
                } else {
                    sizeTooLarge = true
                    false
                }
            }
        }
        return isValid
    }

    /**
     * getProfileFile has already deleted the old profile.jpg before validation runs. Copying into
     * the cache gives UCrop a local file URI instead of the picker's content URI.
     */
    fun copyToCacheAndCrop(uri: Uri) {
        val context = fragment.context ?: return
        try {
            val outputFile = getProfileFile(context)
            if (!isValidImage(context, uri)) {
                showImageError()
                return
            }
            context.contentResolver.openInputStream(uri)?.use { inStream ->
                FileOutputStream(outputFile).use { outStream ->
                    inStream.copyTo(outStream)
                }
            }
            Uri.fromFile(outputFile)?.let { startCrop(it) }
        } catch (e: Exception) {
            // Failures while reading or copying the picked image are reported with the generic error
            sizeTooLarge = false
            sizeTooSmall = false
            showImageError()
        }
    }

    /**
     * These are created by the register methods. openGallery checks galleryLauncher first, while
     * openCamera uses cameraLauncher directly and would throw UninitializedPropertyAccessException
     * if registerCameraLaunchers had not run.
     */
    lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    lateinit var galleryPermission: ActivityResultLauncher<String>
    lateinit var cameraPermission: ActivityResultLauncher<String>

    fun openGallery() {
        if (!::galleryLauncher.isInitialized) {
            throw RuntimeException("call registerImagePicker() in Fragment onAttach() or onCreate()")
        }
        val context = fragment.context ?: return
        when {
            // API 33 and later uses the system photo picker, which needs no storage permission.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                intent.type = "image/jpeg"
                galleryLauncher.launch(intent)
            }

            // Older versions need READ_EXTERNAL_STORAGE before opening a chooser limited to
            // openable JPEGs.
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/jpeg"
                galleryLauncher.launch(intent)
            }

            // After an earlier denial, the snackbar points the user to app settings instead of
            // asking again.
            fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) -> {
                showPermissionSnackbar(context.getString(R.string.gallery_permission))
            }

            else -> {
                // If the permission is granted, the callback in registerGalleryLaunchers calls
                // openGallery again, which then takes the branch above.
                galleryPermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * The AndroidX result API requires registration before the fragment starts. If both register
     * methods are called, cropEnabled keeps the last value passed.
     */
    fun registerGalleryLaunchers(cropEnabled: Boolean) {
        this.cropEnabled = cropEnabled
        galleryLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) result.data?.data?.let { uri ->
                copyToCacheAndCrop(uri)
            }
        }

        galleryPermission =
            fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) openGallery()
            }
    }

    fun registerCameraLaunchers(cropEnabled: Boolean) {
        this.cropEnabled = cropEnabled
        cameraLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->
            if (success) {
                // A missing URI shows the generic error and returns from the callback without
                // cropping.
                startCrop(cameraUri ?: run { showImageError();return@registerForActivityResult })
            }
        }

        cameraPermission =
            fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) openCamera()
            }
    }

    fun openCamera() {
        val context = fragment.context ?: return
        when {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                // getCameraUri deletes any earlier profile.jpg, and TakePicture writes the new
                // photo to that URI.
                cameraLauncher.launch(getCameraUri())
            }

            fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                showPermissionSnackbar(context.getString(R.string.camera_permission))
            }

            else -> {
                cameraPermission.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Shows nothing for a null or empty message, or when the fragment has no activity or content
     * view; the ALLOW action opens this app's settings page.
     */
    fun showPermissionSnackbar(alertMessage: String?) {
        // Opens this app's system settings page so the user can grant the permission
        fun openAppSettings(it: View) {
            val i = Intent()
            i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            i.addCategory(Intent.CATEGORY_DEFAULT)
            i.data = Uri.parse("package:" + fragment.activity?.packageName)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            fragment.activity?.startActivity(i)
        }
        if (alertMessage.isNullOrEmpty()) return
        fragment.activity?.let { activity ->
            val rootView =
                activity.window?.decorView?.findViewById<View>(android.R.id.content) ?: return
            val snackbar =
                Snackbar.make(rootView, alertMessage, Snackbar.LENGTH_LONG).apply {
                    setAction("ALLOW") { openAppSettings(it) }
                    setActionTextColor(
                        ContextCompat.getColor(activity, R.color.colorPrimary_end)
                    )
                    with(view) {
                        setBackgroundColorRes(R.color.snack_bar_color)
                        findViewById<TextView>(R.id.snackbar_text).apply {
                            typeface = TypefaceUtils.getTypeface(
                                activity,
                                10,
                            )
                        }
                        findViewById<Button>(R.id.snackbar_action).apply {
                            typeface = TypefaceUtils.getTypeface(
                                activity,
                                10,
                            )
                        }
                    }
                }
            snackbar.show()
        }
    }

    /**
     * Picks "too large" first, then "too small" only when cropping, and otherwise the generic
     * error; copyToCacheAndCrop clears both flags on exceptions so that those show the generic
     * message.
     */
    fun showImageError() {
        val context = fragment.context ?: return
        Toast.makeText(
            context,
            context.getString(
                if (sizeTooLarge) R.string.img_size_error else if (sizeTooSmall && cropEnabled) R.string.img_small_size_error else R.string.img_error
            ),
            Toast.LENGTH_LONG
        ).show()
    }
}
