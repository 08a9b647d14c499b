/*
 * Turns a mutable flow of State values into hot shared flows that map each state through a
 * caller's transform and drop adjacent repeats; sharing starts eagerly in the given scope.
 */
package org.zaldaren.compound

import com.yandex.iot.common.coroutine.SdkCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

abstract class Store {
    internal abstract val states: MutableStateFlow<State>

    abstract fun reset()

    fun createOneShotOutputSource(
        scope: SdkCoroutineScope,
        transform: (State) -> Any?
    ): SharedFlow<Any?> {
        // Nulls are dropped between the two distinct steps, so transformed states A, null, A emit
        // A only once.
        return states.map(transform)
            .distinctUntilChanged()
            .map { value -> value }
            .filterNotNull()
            .distinctUntilChanged()
            .shareIn(scope, SharingStarted.Eagerly)
    }

    fun createOutputSource(
        scope: CoroutineScope,
        transform: (State) -> Any?
    ): SharedFlow<Any?> {
        // Unlike the one-shot source, null results are emitted here.
        return states.map(transform)
            .distinctUntilChanged()
            .shareIn(scope, SharingStarted.Eagerly)
    }
}
