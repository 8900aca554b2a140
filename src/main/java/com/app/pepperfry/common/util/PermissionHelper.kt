package com.app.pepperfry.common.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Storage (gallery) permission of a screen. States: 0 granted, 1 may be asked, 2 refused for
 * good (asked before and the system shows no rationale any more: only settings can grant it).
 */
object PermissionHelper {

    /** Request code of the storage request; the screen's onRequestPermissionsResult handles it. */
    const val REQUEST_STORAGE = 5
    private const val ASKED_KEY = "storage_permission_asked"

    private val storagePermission: String
        get() = if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
        else Manifest.permission.READ_EXTERNAL_STORAGE

    @JvmStatic
    fun isStoragePermissionReady(fragment: Fragment): Boolean {
        val context = fragment.context ?: return false
        return ContextCompat.checkSelfPermission(context, storagePermission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun getPermissionState(fragment: Fragment): Int = when {
        isStoragePermissionReady(fragment) -> 0
        fragment.shouldShowRequestPermissionRationale(storagePermission) -> 1
        PreferenceUtils.getBoolean(ASKED_KEY) -> 2
        else -> 1
    }

    /** True when the permission is there; else asks for it (result code [REQUEST_STORAGE]). */
    @JvmStatic
    fun canRequestAgain(fragment: Fragment): Boolean {
        if (isStoragePermissionReady(fragment)) return true
        PreferenceUtils.putBoolean(ASKED_KEY, true)
        fragment.requestPermissions(arrayOf(storagePermission), REQUEST_STORAGE)
        return false
    }
}
