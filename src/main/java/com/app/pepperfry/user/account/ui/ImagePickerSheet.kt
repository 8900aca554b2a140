package com.app.pepperfry.user.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.app.pepperfry.R
import com.app.pepperfry.kbase.extensions.hide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File

/**
 * Bottom sheet offering where a photo comes from: the gallery, the camera or (with
 * "allow_remove") removing the current one. The choice goes to [listener] and closes the sheet.
 */
class ImagePickerSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /** The host's picker actions. The profile screen names them one way, the product page another. */
    interface AccountUiListener {
        /** Opens the gallery. */
        fun pauseImagePicker() = onImagePickerDismiss()
        /** Opens the camera. */
        fun onDestroyImagePicker() = onPickerRefresh()
        /** Removes the current photo. */
        fun onPhotoCleared() {}
        fun onImagePickerDismiss() {}
        fun onPickerRefresh() {}
        fun onImagePicked(file: File) {}
        fun onRetry() {}
    }

    interface ImagePickerListener : AccountUiListener

    interface Listener : AccountUiListener

    @set:JvmName("assignListener")
    var listener: AccountUiListener? = null

    fun setListener(listener: AccountUiListener?) {
        this.listener = listener
    }

    fun showSheet(manager: FragmentManager, tag: String?) = show(manager, tag)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_image_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvGallery).setOnClickListener(this)
        view.findViewById<View>(R.id.tvCamera).setOnClickListener(this)
        val remove = view.findViewById<View>(R.id.tvRemovePhoto)
        remove.setOnClickListener(this)
        if (arguments?.getBoolean("allow_remove") != true) remove.hide()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvGallery -> listener?.pauseImagePicker()
            R.id.tvCamera -> listener?.onDestroyImagePicker()
            R.id.tvRemovePhoto -> listener?.onPhotoCleared()
        }
        dismiss()
    }
}
