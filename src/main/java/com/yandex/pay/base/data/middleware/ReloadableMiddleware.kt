package com.yandex.pay.base.data.middleware

import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Abstract [Middleware] implementation that allows to load and process data.
 */
internal abstract class ReloadableMiddleware<T>(
    private val coroutineScope: DefaultCoroutineScopes,
    private val baseFlow: Flow<T>,
) : Middleware {

    /**
     * [UpdateTrigger] flow with replay.
     */
    private val _updateTriggerFlow: MutableSharedFlow<Any> = MutableSharedFlow<Any>(
        replay = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    ).apply {
        // Seeding the replay cache with one trigger lets combine emit as soon as baseFlow does, so
        // the first load runs on bind without a triggerUpdate call.
        tryEmit(UpdateTrigger)
    }

    /**
     * Internal object that represents update trigger.
     */
    private object UpdateTrigger

    /**
     * Override this method to modify the flow before data is loaded.
     */
    protected open fun beforeLoadingData(input: Flow<T>): Flow<T> {
        return input
    }

    /**
     * Override this method to put logic of loading data here.
     */
    abstract suspend fun loadData(data: T)

    /**
     * Call this method to trigger loading data.
     */
    fun triggerUpdate() {
        val offerEventSucceeded = _updateTriggerFlow.tryEmit(UpdateTrigger)
        // tryEmit fails only when a slow subscriber fills the buffer; the suspending emit in the
        // app scope then delivers the trigger instead of dropping it.
        if (!offerEventSucceeded) {
            coroutineScope.appScope.launch {
                _updateTriggerFlow.emit(UpdateTrigger)
            }
        }
    }

    /**
     * Binds to provided [scope] and handles events emitted from [_updateTriggerFlow].
     */
    final override fun bindOnScope(scope: CoroutineScope): Job = beforeLoadingData(
        combine(_updateTriggerFlow, baseFlow) { _, data -> data }
    )
        .map { data -> loadData(data) }
        .launchIn(scope)

}
