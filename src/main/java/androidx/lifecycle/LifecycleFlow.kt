@file:JvmName("LifecycleFlowKt")

package androidx.lifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The body of lifecycle-runtime's flowWithLifecycle, which FlowExtAppKt (the tree's class in the
 * library facade's place) hands on to: [flow]'s values while [lifecycle] is at least [minActiveState].
 */
fun <T> flowWithLifecycle(flow: Flow<T>, lifecycle: Lifecycle, minActiveState: Lifecycle.State): Flow<T> =
    callbackFlow {
        lifecycle.repeatOnLifecycle(minActiveState) {
            flow.collect { send(it) }
        }
        close()
    }
