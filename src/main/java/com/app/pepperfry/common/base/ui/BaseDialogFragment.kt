package com.app.pepperfry.common.base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Dialog of the older screens: inflates [getLayoutId] (or [layoutRes]) and spans the screen's
 * width. The show* calls are the dialog's view calls; each screen overrides those it shows.
 */
abstract class BaseDialogFragment : DialogFragment() {
    open val layoutRes: Int get() = 0

    /** The context the dialog was attached to; kept after detach for late toasts. */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    open fun getLayoutId(): Int = layoutRes

    /** Binds the @BindView fields and @OnClick methods, as the older screens' BaseFragment does. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false).also { butterknife.ButterKnife.bind(this, it) }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Closes the dialog; with state loss allowed (or state already saved) it closes without committing state. */
    fun dismissDialog(allowStateLoss: Boolean, stateSaved: Boolean) {
        if (!isAdded) return
        if (allowStateLoss || stateSaved || isStateSaved) dismissAllowingStateLoss() else dismiss()
    }

    open fun showProgress() {}
    open fun hideProgress() {}
    open fun showNoInternet() {}
    open fun showMessage(message: String?) {}
    open fun showMessage2(message: String?) = showMessage(message)
    open fun showRatingData(ratinData: Any?) {}
    open fun showPostRating(result: Any?) {}
}
