package androidx.lifecycle

import kotlin.coroutines.CoroutineContext

/**
 * Once registered as an observer, it throws on the first lifecycle event it receives.
 */
class LifecycleCoroutineScopeImpl : LifecycleCoroutineScope(), LifecycleEventObserver {
    override val coroutineContext: CoroutineContext
        get() {
            // No context is kept; null is handed back without a runtime check.
            @Suppress("UNCHECKED_CAST")
            fun <T> absent(): T = null as T
            return absent()
        }

    /**
     * No event is handled; every state change throws.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        throw NullPointerException()
    }
}
