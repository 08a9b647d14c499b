/*
 * Maps each value of the activity lifecycle flow with toActivityPause and hands it to the consumer
 * in order; collect suspends, so start only returns when the flow completes or its coroutine is
 * cancelled.
 */
package com.yandex.iot.wakelock.domain

import com.yandex.iot.common.activity.ActivityLifecycleFlowHolder
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.common.service.AsyncService
import com.yandex.iot.common.service.ServiceParams
import kotlinx.coroutines.flow.map

class MinimizeListenerService(
    private val activityLifecycleFlowHolder: ActivityLifecycleFlowHolder,
    private val suspendConsumer: SuspendConsumer,
) : AsyncService {

    override val name = "MinimizeListenerService"

    override suspend fun start(params: ServiceParams) {
        activityLifecycleFlowHolder.flow
            .map { it.toActivityPause() }
            .collect { suspendConsumer.consume(it) }
    }
}
