package com.app.pepperfry.user.account.ui

import android.graphics.Rect
import com.app.pepperfry.kbase.BaseFragment

/**
 * The account screen's scroll state that TaggedCallbackRouter's NestedScrollView handler reads and
 * writes: the bottom bar shows once the actions row has scrolled out of the visible rect.
 */
abstract class AccountFragment : BaseFragment() {
    @JvmField val visibleRect = Rect()
    @JvmField var actionsBottom = 0f
    @JvmField var visibleBottom = 0

    companion object {
        @JvmField val DEFAULT_STATE = 0
    }
}
