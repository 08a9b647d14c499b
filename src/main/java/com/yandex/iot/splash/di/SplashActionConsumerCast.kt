/*
 * Cast function that returns its argument as a SplashScreenAction; null or any other type throws.
 */
package com.yandex.iot.splash.di

import com.yandex.iot.splash.state.SplashScreenAction

object SplashActionConsumerCast : (Any?) -> SplashScreenAction {
    override fun invoke(value: Any?): SplashScreenAction {
        return value as SplashScreenAction
    }
}
