package com.yandex.iot.common.service

import com.galraro.logging.KLog

/**
 * Сервис который последовательно запускает набор других блокирующих сервисов.
 *
 * При старте по очереди запускает все сервисы из [serviceSequence] через [BlockingService.start].
 */
public abstract class BlockingMultiSequenceService : BlockingService {

    /**
     * Набор сервисов которые надо запустить.
     */
    protected abstract val serviceSequence: Sequence<BlockingService>

    /**
     * Создает сервисы списка [serviceSequence] и по очереди запускает через [BlockingService.start].
     */
    final override fun start(params: ServiceParams) {
        val onReportEvent = params.onReportEvent
        // Services start strictly one after another. An exception from one stops the rest and
        // reaches the caller.
        for (service in serviceSequence) {
            KLog.debug(name, "Starting ${service.name}...")
            // A service that fails leaves a "Starting" event with no matching "Started".
            onReportEvent(service.name to "Starting")
            service.start(params)
            KLog.debug(name, "Started ${service.name}")
            onReportEvent(service.name to "Started")
        }
    }

}
