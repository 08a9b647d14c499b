/*
 * Picks where the fullscreen router goes after a successful login by choosing a destination class
 * from the PayFlow given at construction and passing it to the router.
 */
package com.yandex.pay.presentation.features.auth

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor
import com.yandex.pay.presentation.main.PayFlow
import com.yandex.pay.presentation.navigation.destination.CheckOutWebViewDestination
import com.yandex.pay.presentation.navigation.destination.SplashDestination

internal class AuthSuccessLoginProcessorImpl(
    @JvmField val router: FullscreenRouterImpl,
    @JvmField val payFlow: PayFlow,
) : AuthSuccessLoginProcessor {

    override fun onSuccessLogin() {
        // The first flow opens the web checkout, the second one restarts from the splash screen.
        val destinationClass = when (payFlow.ordinal) {
            0 -> CheckOutWebViewDestination::class.java
            1 -> SplashDestination::class.java
            else -> throw NoWhenBranchMatchedException()
        }

        router.newRootChainFlow(destinationClass)
    }
}
