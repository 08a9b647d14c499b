/*
 * Wraps the downstream collector of an upstream Flow in one of several collector types, chosen by
 * an integer id fixed at construction. Each call to collect collects the upstream once and hands
 * it a newly built wrapper, so values arrive at the wrapper rather than straight at the caller's
 * collector. The only state is the id and the upstream, and neither changes after construction.
 */
package com.yandex.smartcamera.multimodal.arch

import com.yandex.smartcam.screen.controller.tca.TcaScreenControllerMapCollector
import kotlinx.coroutines.flow.`CancellableFlowImpl$collect$2`
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InputDialogFeatureFlow : Flow<Any?> {

    /**
     * Ids 0 to 28 have explicit branches; any other value, negatives included, takes the else
     * branch in collect.
     */
    @JvmField
    val classId: Int
    @JvmField
    val upstream: Flow<Any?>

    /**
     * The arguments come in the opposite order to the fields: upstream first, then classId.
     */
    constructor(upstream: Flow<Any?>, classId: Int) {
        this.classId = classId
        this.upstream = upstream
    }

    // classId selects the collector that wraps the downstream collector for this flow
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (classId) {
            0 -> {
                // Id 0 passes 1, while ids 2 to 14 pass the id itself, so 2 gives 2 and 14 gives
                // 14.
                upstream.collect(RecordingFlowCollector(collector, 1))
            }
            1 -> {
                // Id 1 is the only id that uses this collector type, and it always passes 28.
                upstream.collect(TcaScreenControllerMapCollector(collector, 28))
            }
            2 -> {
                upstream.collect(RecordingFlowCollector(collector, 2))
            }
            3 -> {
                upstream.collect(RecordingFlowCollector(collector, 3))
            }
            4 -> {
                upstream.collect(RecordingFlowCollector(collector, 4))
            }
            5 -> {
                upstream.collect(RecordingFlowCollector(collector, 5))
            }
            6 -> {
                upstream.collect(RecordingFlowCollector(collector, 6))
            }
            7 -> {
                upstream.collect(RecordingFlowCollector(collector, 7))
            }
            8 -> {
                upstream.collect(RecordingFlowCollector(collector, 8))
            }
            9 -> {
                upstream.collect(RecordingFlowCollector(collector, 9))
            }
            10 -> {
                upstream.collect(RecordingFlowCollector(collector, 10))
            }
            11 -> {
                upstream.collect(RecordingFlowCollector(collector, 11))
            }
            12 -> {
                upstream.collect(RecordingFlowCollector(collector, 12))
            }
            13 -> {
                upstream.collect(RecordingFlowCollector(collector, 13))
            }
            14 -> {
                upstream.collect(RecordingFlowCollector(collector, 14))
            }
            15 -> {
                // From id 15 the argument is the id plus two, so 15 gives 17 and 20 gives 22. This
                // collector therefore never receives 15 or 16.
                upstream.collect(RecordingFlowCollector(collector, 17))
            }
            16 -> {
                upstream.collect(RecordingFlowCollector(collector, 18))
            }
            17 -> {
                upstream.collect(RecordingFlowCollector(collector, 19))
            }
            18 -> {
                upstream.collect(RecordingFlowCollector(collector, 20))
            }
            19 -> {
                upstream.collect(RecordingFlowCollector(collector, 21))
            }
            20 -> {
                upstream.collect(RecordingFlowCollector(collector, 22))
            }
            21 -> {
                // From id 21 the shift grows to three, so 21 gives 24 and 26 gives 29. The value
                // 23 is never passed.
                upstream.collect(RecordingFlowCollector(collector, 24))
            }
            22 -> {
                upstream.collect(RecordingFlowCollector(collector, 25))
            }
            23 -> {
                upstream.collect(RecordingFlowCollector(collector, 26))
            }
            24 -> {
                upstream.collect(RecordingFlowCollector(collector, 27))
            }
            25 -> {
                upstream.collect(RecordingFlowCollector(collector, 28))
            }
            26 -> {
                upstream.collect(RecordingFlowCollector(collector, 29))
            }
            27 -> {
                // Ids 27 and 28 use a third collector type, passing 1 and 4.
                upstream.collect(`CancellableFlowImpl$collect$2`(collector, 1))
            }
            28 -> {
                upstream.collect(`CancellableFlowImpl$collect$2`(collector, 4))
            }
            else -> {
                // An id outside 0 to 28 does not fail; it gets this wrapper with argument 6.
                upstream.collect(`CancellableFlowImpl$collect$2`(collector, 6))
            }
        }
    }
}
