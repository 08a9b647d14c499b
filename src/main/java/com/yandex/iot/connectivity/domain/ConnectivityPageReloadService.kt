/*
 * Watches connectivity status updates and, when a reload is armed and the status turns CONNECTED,
 * sends the new status, the previous status and the current splash state to the consumer. start()
 * collects the source flow and remembers the last status. reloadPage clears the flag and hands the
 * options to the consumer in a coroutine on the UI scope.
 */
package com.yandex.iot.connectivity.domain

import androidx.tracing.TraceApp
import com.galraro.logging.KLog
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.common.service.AsyncService
import com.yandex.iot.common.service.ServiceParams
import com.yandex.iot.connectivity.presentation.ConnectivityStatus
import com.yandex.iot.splash.state.SplashScreenState as SplashState
import com.yandex.iot.url.config.UrlConfig
import com.yandex.iot.web.state.UrlData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Сервис, перезагружающий веб-страницу при изменении состояния сети.
 *
 * @param coroutineScope - @see [UiCoroutineScope]
 * @param source - поток с информацией об изменении состояния сети.
 * @param consumer - интерфейс для отправки событий для перезагрузки веб-страницы.
 * @param urlConfig конфиг с урлами.
 * @param splashStateFlow - поток с информацией об изменении состояния отображения инициализации web-страницы.
 */
public class ConnectivityPageReloadService(
    private val coroutineScope: UiCoroutineScope,
    private val source: Flow<ConnectivityStatus>,
    private val consumer: SuspendConsumer<ConsumeOptions>,
    private val urlConfig: UrlConfig,
    private val splashStateFlow: StateFlow<SplashState>,
) : AsyncService {

    /**
     * Reload gate. reloadPage clears it, so each time it is armed it yields at most one reload.
     */
    private var shouldReloadOnNextConnected = false

    /**
     * Last seen status, passed as the previous status on reload; it starts as UNKNOWN.
     */
    private var connectivityStatus: ConnectivityStatus = ConnectivityStatus.UNKNOWN

    public override val name: String
        get() = "ConnectivityPageReloadService"

    override suspend fun start(params: ServiceParams) {
        // collect suspends, so start() returns only when the source flow completes.
        source.collect { status ->
            if (shouldReloadOnNextConnected && status == ConnectivityStatus.CONNECTED) {
                // Runs before connectivityStatus is updated, so it gets the old value: with
                // UNKNOWN stored, a CONNECTED update sends CONNECTED and UNKNOWN.
                reloadPage(status, connectivityStatus)
            } else {
                connectivityStatus = status
            }
            connectivityStatus = status
        }
    }

    private fun reloadPage(
        newState: ConnectivityStatus,
        prevState: ConnectivityStatus,
    ) {
        KLog.debug(null, "Reloading the page")
        shouldReloadOnNextConnected = false
        // Consumption runs in its own coroutine, so collecting further statuses is not held up
        // while consume runs.
        TraceApp.launchNamed(coroutineScope, "Handling ${UrlData::class}") {
            consumer.consume(
                ConsumeOptions(
                    connectivityStatus = newState,
                    prevConnectivityStatus = prevState,
                    splashState = splashStateFlow.value,
                ),
            )
        }
    }
}
