/*
 * Forwards response start and end notifications to the current value of a signal. Each
 * notification runs in its own coroutine launched in the given scope, after casting that value to
 * Location.
 */
package ru.yandex.video.player.bandwidth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.yandex.videoplayer.multiplatform.utils.Signal
import ru.yandex.weatherlib.graphql.model.location.Location

class SyncProgressAccumulatorNotifier(val bandwidthMeter: Signal, private val scope: CoroutineScope) {
    fun responseStart() {
        scope.launch {
            (bandwidthMeter.value as Location).responseStart()
        }
    }

    fun responseEnd() {
        scope.launch {
            (bandwidthMeter.value as Location).responseEnd()
        }
    }
}
