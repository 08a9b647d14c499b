/*
 * Mirrors an activity's lifecycle state into a StateFlow. The flow starts with the registry's
 * state read at construction, and a DefaultLifecycleObserver overwrites it on each lifecycle
 * callback. That observer is added from a coroutine on the main dispatcher of the given scope, so
 * transitions made before that coroutine runs are not observed. Collectors read flow, and _flow is
 * the writable side, which is also public.
 */
package com.yandex.iot.common.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.common.coroutine.UiCoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Менеджер для активити, позволяющий подписываться на изменения стейта её [LifecycleRegistry].
 *
 * Следует вызывать из ui-потока.
 */
class ActivityLifecycleFlowHolder(
    val activity: ComponentActivity,
    scope: UiCoroutineScope,
    dispatchers: IotSdkCoroutineDispatchers,
) {

    /**
     * The cast requires the activity's lifecycle to be a LifecycleRegistry, otherwise construction
     * throws ClassCastException.
     */
    val _flow = MutableStateFlow((activity.lifecycle as LifecycleRegistry).currentState)

    /** The activity's lifecycle state, read-only. */
    val flow: StateFlow<Lifecycle.State> = _flow.asStateFlow()

    init {
        // LifecycleRegistry.addObserver must be called on the main thread, hence the main
        // dispatcher.
        scope.launch(dispatchers.main) {
            activity.lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    // Each callback copies the registry's current state rather than mapping the
                    // event, so the flow holds states such as CREATED after onStop, not events.
                    override fun onCreate(owner: LifecycleOwner) {
                        _flow.value = owner.lifecycle.currentState
                    }

                    override fun onStart(owner: LifecycleOwner) {
                        _flow.value = owner.lifecycle.currentState
                    }

                    override fun onResume(owner: LifecycleOwner) {
                        _flow.value = owner.lifecycle.currentState
                    }

                    override fun onPause(owner: LifecycleOwner) {
                        _flow.value = owner.lifecycle.currentState
                    }

                    override fun onStop(owner: LifecycleOwner) {
                        _flow.value = owner.lifecycle.currentState
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        _flow.value = owner.lifecycle.currentState
                    }
                },
            )
        }
    }

}
