/*
 * Base view model for splash screens that load some data and then pass it to the next flow. On
 * creation it starts one intent that loads the data while it waits for the navigation flag, which
 * the fragment toggles on resume and pause. It navigates only after both are done, and subclasses
 * supply the loading and navigation steps.
 */
package com.yandex.pay.base.presentation.features.splash

import com.yandex.iot.qr.domain.QrReducer
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

internal abstract class BaseSplashViewModel<DATA>(
    storeConfig: DefaultStoreConfig,
    router: FullscreenRouterImpl,
) : BaseViewModel<QrReducer, Any>(
    QrReducer(20),
    storeConfig,
    router,
) {
    /**
     * Called once from the init intent, alongside the wait for the gate; its result goes unchanged
     * to navigateToNextFlow.
     */
    public abstract suspend fun preloadRequiredData(): DATA

    public abstract suspend fun navigateToNextFlow(data: DATA)

    protected val FIRST_ADD_CARD_ARGS_KEY: String = "summary"
    public val _isNavigationAllowed: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public val isNavigationAllowed: StateFlow<Boolean> = _isNavigationAllowed


    init {
        intent {
            coroutineScope {
                // Data is loaded while navigation waits for the screen to be resumed
                val data = async { preloadRequiredData() }
                // first suspends until the flag is true, and returns at once if it is already
                // true.
                isNavigationAllowed.first { it }
                navigateToNextFlow(data.await())
            }
        }
    }

}
