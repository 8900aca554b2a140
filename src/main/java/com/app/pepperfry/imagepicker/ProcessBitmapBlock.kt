package com.app.pepperfry.imagepicker

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The coroutine body that saves a captured bitmap into the app folder (launched by the picker's result callback). */
class ProcessBitmapBlock(
    private val viewModel: ImagePickerViewModel,
    private val bitmap: Bitmap,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { saveImageInAppFolder(viewModel, bitmap) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
