/*
 * Starts child services in two stages inside coroutineScope: each immediate service is started in
 * sequence order, then the coroutine suspends until triggerFlow reports true, then each delayed
 * service starts. start returns at once. A delayed service never starts before every immediate
 * start call has returned, and an exception from any start ends the coroutine, skipping the
 * remaining services.
 */
package com.yandex.iot.common.service

import com.galraro.logging.KLog
import com.yandex.browser.iot.IotSdkAnalytics
import kotlin.sequences.Sequence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Сервис для запуска сервисов в несколько этапов: [serviceSequence] и [delayedServiceSequence].
 *
 * Отложенные сервисы [delayedServiceSequence] запускаются по сигналу [triggerFlow].
 */
abstract class AsyncMultiSequenceService(
    val analytics: IotSdkAnalytics
) : BlockingService {

    abstract val serviceSequence: Sequence<BlockingService>
    abstract val delayedServiceSequence: Sequence<BlockingService>

    abstract suspend fun triggerFlow(): StateFlow<Boolean>

    abstract val coroutineScope: CoroutineScope

    final override fun start(params: ServiceParams) {

        coroutineScope.launch {
            serviceSequence.forEach { service -> service.start(params) }
            awaitDelayedServices()
            delayedServiceSequence.forEach { service -> service.start(params) }
        }
    }
}

suspend fun AsyncMultiSequenceService.awaitDelayedServices() {
    // Returns as soon as the StateFlow holds true, which is at once if it already does.
    triggerFlow().first { triggered -> triggered }
    KLog.v { "$name delayed services triggered by triggerFlow" }
}
