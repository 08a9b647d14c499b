/*
 * Handles a successful login by asking the fullscreen router for a new root chain that starts at
 * the splash destination.
 */
package com.yandex.pay.token.presentation.features.auth

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor
import com.yandex.pay.token.presentation.navigation.destination.SplashDestination

internal class AuthSuccessLoginProcessorImpl(private val router: FullscreenRouterImpl) :
    AuthSuccessLoginProcessor {
    override fun onSuccessLogin() {
        router.newRootChainFlow(SplashDestination::class.java)
    }
}
