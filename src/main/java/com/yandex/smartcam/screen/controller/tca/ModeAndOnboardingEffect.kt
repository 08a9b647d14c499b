/*
 * Effects for mode activation and onboarding events, each reading its collaborators from the
 * reducer and emitting no actions. The mode effect initialises the current mode only when that
 * mode postpones activation and is not yet initialised. The close effect reports the close event
 * with its type, and the splash effect clears the splash-screen need.
 */
package com.yandex.smartcam.screen.controller.tca

import kotlinx.coroutines.flow.FlowCollector

internal class ModeAndOnboardingEffect(
    private val reducer: TcaControllerReducer,
) : Effect {
    override suspend fun FlowCollector<Action>.execute() {
        val modeHandler = reducer.modeHandler

        modeHandler.currentModeControllerProvider?.let { provider ->
            val controller = provider.controller
            // The provider is read a second time, and if it is null by now, execute returns
            // without initialising anything.
            val mode = modeHandler.currentModeControllerProvider?.mode ?: return
            val isCurrentModeInitialized = modeHandler.isCurrentModeInitialized

            if (mode.postponeActivation && !isCurrentModeInitialized) {
                modeHandler.initMode(mode, controller)
            }
        }
    }
}

internal class OnboardingCloseEffect(
    private val reducer: TcaControllerReducer,
    private val type: String,
) : Effect {
    override suspend fun FlowCollector<Action>.execute() {
        reducer.logger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_ONBOARDING_CLOSE") {
            mapOf("type" to type)
        }
    }
}

internal class SplashScreenEffect(
    private val reducer: TcaControllerReducer,
) : Effect {
    override suspend fun FlowCollector<Action>.execute() {
        reducer.smartCameraSplashScreenController.needSplashScreen = false
    }
}
