/*
 * Reacts to lifecycle events by reading the source owner's current lifecycle state and branching
 * on whether that state is DESTROYED.
 */
package androidx.lifecycle

internal class LifecycleControllerObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val lifecycle: Lifecycle = source.lifecycle
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
            throw NullPointerException()
        }
        val currentState: Lifecycle.State = source.lifecycle.currentState
        throw NullPointerException()
    }
}
