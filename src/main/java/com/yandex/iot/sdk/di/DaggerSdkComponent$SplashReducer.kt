package com.yandex.iot.sdk.di

import com.yandex.iot.common.clock.Clock
import com.yandex.iot.navigation.state.NavigationScreen
import com.yandex.iot.splash.state.SplashScreenAction
import com.yandex.iot.splash.state.`SplashScreenAction$Dismiss`
import com.yandex.iot.splash.state.`SplashScreenAction$Show`
import com.yandex.iot.splash.state.SplashScreenState
import org.zaldaren.compound.Reducer

/**
 * The splash screen's reducer, timed by the given clock (unitParser). Moved, body unchanged, out
 * of com.yandex.iot.js.JsParsers (kind 26, created only by DaggerSdkComponent$SplashReducerFactory).
 */
class `DaggerSdkComponent$SplashReducer`(
    @JvmField
    var unitParser: Any?,
) : Reducer<SplashScreenState, SplashScreenAction> {

    /**
     * A Show arriving while already Shown keeps the existing state, so the first start time is
     * kept. Reason 6 selects the blackout splash.
     */
    override fun reduce(
        state: SplashScreenState,
        action: SplashScreenAction,
    ): SplashScreenState {
        val clock = unitParser as Clock
        var screen: NavigationScreen = NavigationScreen.Splash
        val blackoutSplash = NavigationScreen.BlackoutSplash
        return when (action) {
            is `SplashScreenAction$Show` -> {
                if (state !is SplashScreenState.Shown) {
                    val reason = action.reason
                    SplashScreenState.Shown(
                        reason,
                        clock.currentTimeMillis,
                        if (reason == 6) blackoutSplash else screen,
                    )
                } else {
                    state
                }
            }

            is `SplashScreenAction$Dismiss` -> {
                val reason = action.reason
                // A Dismiss with reason 5 targets the blackout splash and any other reason targets
                // the plain splash. If the shown screen differs, or nothing is shown, the state is
                // returned unchanged.
                if (reason == 5) {
                    screen = blackoutSplash
                }
                var newState = state
                if (state is SplashScreenState.Shown && state.type == screen) {
                    // The duration is measured from the Show, e.g. startTime 1000 and now 3500
                    // give 2500 ms.
                    newState = SplashScreenState.Dismissed(
                        reason,
                        clock.currentTimeMillis - state.startTime,
                        screen,
                    )
                }
                newState
            }

            // SplashScreenAction is a Java interface, so other implementations leave the state as it is.
            else -> state
        }
    }
}
