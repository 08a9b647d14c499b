/*
 * Forwards each value of the activity lifecycle flow, unchanged, to the Lifecycle.State consumer;
 * collection is sequential, so the next value waits for consume to return, and start suspends
 * until the flow completes or is cancelled.
 */
package com.yandex.iot.wakelock.domain

import androidx.lifecycle.Lifecycle
import com.yandex.iot.common.activity.ActivityLifecycleFlowHolder
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.common.service.AsyncService
import com.yandex.iot.common.service.ServiceParams

class WakelockLifecycleService(
    val activityLifecycleFlowHolder: ActivityLifecycleFlowHolder,
    val suspendConsumer: SuspendConsumer<Lifecycle.State>,
) : AsyncService {

    override val name = "WakelockLifecycleService"

    override suspend fun start(params: ServiceParams) {
        activityLifecycleFlowHolder.flow
            .collect { suspendConsumer.consume(it) }
    }
}
