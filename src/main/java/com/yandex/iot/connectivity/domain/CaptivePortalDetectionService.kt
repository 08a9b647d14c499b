package com.yandex.iot.connectivity.domain

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.common.service.ServiceParams
import com.yandex.iot.connectivity.presentation.ConnectivityStatus
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.url.config.UrlConfig
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Сервис проверяющий наличие captive portal.
 *
 * @param consumer интерфейс для отправки событий для перезагрузки веб-страницы.
 * @param connectivityStatusFlow поток с информацией об изменении состояния сети.
 * @param coroutineDispatchers диспетчеры корутин.
 * @param eventReporter интерфейс для репортинга событий.
 * @param urlConfig конфиг с урлами.
 * @param httpClient клиент для проверки captive portal.
 */
public class CaptivePortalDetectionService(
    consumer: SuspendConsumer<*>,
    connectivityStatusFlow: Flow<ConnectivityStatus>,
    coroutineDispatchers: IotSdkCoroutineDispatchers,
    private val eventReporter: EventReporter,
    private val urlConfig: UrlConfig,
    private val httpClient: CaptivePortalHttpClientImpl,
) : PeriodicCheckService(consumer, connectivityStatusFlow, coroutineDispatchers) {

    /**
     * Fixed name, independent of class renaming.
     */
    public override val name: String = "CaptivePortalDetectionService"

    /**
     * Текущий период между проверками.
     */
    internal var period: Long = INITIAL_DELAY

    /**
     * Only delegates to PeriodicCheckService.start, which does the connectivity tracking and
     * checks.
     */
    override suspend fun start(params: ServiceParams) {
        super.start(params)
    }

    /**
     * Both bounds are whole milliseconds: INITIAL_DELAY is 5000 and MAX_DELAY is 60000. period
     * starts at INITIAL_DELAY and is kept in the same unit, so values compare directly.
     */
    companion object {

        /**
         * Стартовый период между проверками.
         */
        internal val INITIAL_DELAY = 5.seconds.inWholeMilliseconds

        /**
         * Максимальный период между проверками.
         */
        internal val MAX_DELAY = 1.minutes.inWholeMilliseconds
    }
}
