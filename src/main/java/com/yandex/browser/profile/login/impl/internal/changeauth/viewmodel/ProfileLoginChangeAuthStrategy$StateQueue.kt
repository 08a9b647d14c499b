package com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel

import androidx.room.util.assertsAreIgnored
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthModelState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The change-auth screen's model state queue: workerHandler holds the state, uiHandler is its
 * read-only view, cameraInfoManager the queued updates, context the flag that one loop runs.
 * Moved, bodies unchanged, out of com.yandex.camera.util.CameraTypeChecker (kind 10, the
 * no-argument constructor, runStateMachineLoop and updateModelState).
 */
class `ProfileLoginChangeAuthStrategy$StateQueue` {
    @JvmField
    val workerHandler: MutableStateFlow<ProfileLoginChangeAuthModelState>

    @JvmField
    val uiHandler: StateFlow<ProfileLoginChangeAuthModelState>

    @JvmField
    val cameraInfoManager: MutableSharedFlow<ProfileLoginChangeAuthModelState>

    @JvmField
    val context: AtomicBoolean

    init {
        val stateFlow = MutableStateFlow(ProfileLoginChangeAuthModelState.INITIAL_SCREEN)
        workerHandler = stateFlow
        uiHandler = stateFlow.asStateFlow()
        // extraBufferCapacity 100 lets up to 100 emits go through without suspending while the
        // collector lags. With replay 0, values emitted before runStateMachineLoop subscribes are
        // dropped.
        cameraInfoManager = MutableSharedFlow<ProfileLoginChangeAuthModelState>(extraBufferCapacity = 100)
        context = AtomicBoolean(false)
    }

    suspend fun runStateMachineLoop() {
        // Only the first caller wins the flag and collects. Later calls return at once, so at most
        // one loop runs per instance. collect on a SharedFlow never completes normally, so this
        // suspends until the caller is cancelled.
        if (!(context as AtomicBoolean).compareAndSet(false, true)) {
            assertsAreIgnored()
            return
        }
        val stateUpdates = cameraInfoManager as MutableSharedFlow<ProfileLoginChangeAuthModelState>
        // Each queued update becomes the current state (PilotServiceControllerCollector's kind 27,
        // created only here, moved in).
        stateUpdates.collect { value -> workerHandler.value = value }
    }

    /**
     * Suspends only when the 100-slot buffer is full. With no collector yet, the state is dropped.
     */
    suspend fun updateModelState(state: ProfileLoginChangeAuthModelState) {
        (cameraInfoManager as MutableSharedFlow<ProfileLoginChangeAuthModelState>).emit(state)
    }
}
