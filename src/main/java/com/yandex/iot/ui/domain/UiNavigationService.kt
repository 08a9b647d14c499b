/*
 * Drives the router from two state streams. Splash-screen states push or leave splash screens and
 * report show and hide events, and network-missing states add or remove the network-missing
 * screen. start first resets the router, then launches two independent collectors and returns
 * without waiting for either stream. The two collectors run concurrently, so their router calls
 * may interleave.
 */
package com.yandex.iot.ui.domain

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.service.AsyncService
import com.yandex.iot.common.service.ServiceParams
import com.yandex.iot.connectivity.presentation.NetworkMissingState
import com.yandex.iot.navigation.domain.Router
import com.yandex.iot.navigation.state.NavigationScreen
import com.yandex.iot.qr.core.`QrValueType$EnumUnboxingLocalUtility`
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.report.domain.NativeSplashHideEvent
import com.yandex.iot.report.domain.NativeSplashShowEvent
import com.yandex.iot.splash.state.SplashScreenState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class UiNavigationService(
    private val router: Router,
    private val splashScreenDismissStates: Flow<SplashScreenState>,
    private val networkMissingStates: Flow<NetworkMissingState>,
    private val reporter: EventReporter,
    private val coroutineDispatchers: IotSdkCoroutineDispatchers,
    private val coroutineScope: UiCoroutineScope,
) : AsyncService {

    override val name: String = "UiNavigationService"

    override suspend fun start(params: ServiceParams) {
        // This runs before both launches, so no collected state reaches the router before the
        // reset.
        router.reset.consume(Unit)

        (coroutineScope + coroutineDispatchers.default).launch {
            splashScreenDismissStates.collect { state ->
                when (state) {
                    is SplashScreenState.Shown -> {
                        router.navigateTo(state.type)
                        // The show event carries only the reason string, while the hide event
                        // below also carries the loading time.
                        val reason = `QrValueType$EnumUnboxingLocalUtility`.stateChangeReasonString(state.reason)
                        reporter.report(NativeSplashShowEvent(reason))
                    }

                    is SplashScreenState.Dismissed -> {
                        // The class of the dismissed screen type is passed, not the instance.
                        router.navigateUpFrom(state.type::class)
                        val reason = `QrValueType$EnumUnboxingLocalUtility`.blackoutEventString(state.reason)
                        val loadingTime = state.loadingTime
                        reporter.report(NativeSplashHideEvent(reason, loadingTime))
                    }
                }
            }
        }

        (coroutineScope + coroutineDispatchers.default).launch {
            networkMissingStates.collect { state ->
                when (state) {
                    NetworkMissingState.SHOW_NETWORK_MISSING_SCREEN -> {
                        router.navigateTo(NavigationScreen.NetworkMissing)
                    }
                    // Hiding removes by the NetworkMissing class through the remove consumer,
                    // while showing navigates to the object itself.
                    NetworkMissingState.HIDE_NETWORK_MISSING_SCREEN -> router.remove.consume(NavigationScreen.NetworkMissing::class)
                }
            }
        }
    }
}
