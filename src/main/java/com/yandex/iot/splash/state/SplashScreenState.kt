/*
 * Models the two states of a splash screen: shown with its start time, or dismissed with its
 * loading time.
 */
package com.yandex.iot.splash.state

import com.yandex.iot.navigation.state.NavigationScreen
import org.zaldaren.compound.State

sealed interface SplashScreenState : State {

    data class Shown(
        val reason: Int,
        val startTime: Long,
        val type: NavigationScreen,
    ) : SplashScreenState

    /**
     * Keeps reason and type from Shown, but carries loadingTime instead of startTime.
     */
    data class Dismissed(
        val reason: Int,
        val loadingTime: Long,
        val type: NavigationScreen,
    ) : SplashScreenState
}
