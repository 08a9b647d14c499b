/*
 * Cast function that returns its argument as a SplashScreenState; null or any other type throws.
 */
package com.yandex.iot.splash.di

import com.yandex.iot.splash.state.SplashScreenState

object SplashScreenStateCast : (Any?) -> SplashScreenState {
    override fun invoke(value: Any?): SplashScreenState {
        return value as SplashScreenState
    }

}
