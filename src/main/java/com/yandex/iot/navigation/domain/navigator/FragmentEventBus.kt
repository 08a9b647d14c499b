/*
 * Lifecycle events reach collectors through this bus: onEvent logs each one and emits it from a
 * coroutine tied to the fragment's lifecycle.
 */
package com.yandex.iot.navigation.domain.navigator

import androidx.lifecycle.coroutineScope
import com.galraro.logging.KLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FragmentEventBus {
    /**
     * Items are Pair<NavigationFragment, FragmentEvent>; with no replay, an event emitted while
     * nothing collects is lost.
     */
    val flow = MutableSharedFlow<Any>()

    internal fun onEvent(fragment: NavigationFragment, type: Int) {
        val event = FragmentEvent(fragment, type)
        KLog.atDebug {
            message { "onEvent($fragment, $event)" }
        }
        fragment.lifecycle.coroutineScope.launch {
            flow.emit(fragment to event)
        }
    }
}
