@file:JvmName("LifecycleFlowKt")

package androidx.lifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The values of this flow while [lifecycle] is at least [minActiveState]: collection stops below
 * it and starts anew when it is reached again. Stands in for lifecycle-runtime's, which
 * [FlowExtKt] replaces.
 */
fun <T> Flow<T>.flowWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
): Flow<T> = callbackFlow {
    lifecycle.repeatOnLifecycle(minActiveState) {
        this@flowWithLifecycle.collect { send(it) }
    }
    close()
}
