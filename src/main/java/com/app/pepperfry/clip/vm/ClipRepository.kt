package com.app.pepperfry.clip.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.clip.networking.ClipApiSource
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.util.PfStore

/** Builds the clip screens' ClipViewModel over the shared api source, scheduler and store. */
class ClipRepository(
    val apiSource: ClipApiSource,
    private val scheduler: SchedulerProvider,
    private val pfStore: PfStore
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ClipViewModel(apiSource, scheduler, pfStore) as T
}
