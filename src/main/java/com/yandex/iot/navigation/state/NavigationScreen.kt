package com.yandex.iot.navigation.state

import java.util.UUID

/**
 * A screen of the navigation stack. [behaviour] decides how navigating to it changes the stack;
 * the reducer may turn a screen into a one-shot one, which Back then skips.
 */
sealed class NavigationScreen(var behaviour: Behaviour = Behaviour.DEFAULT) {

    enum class Behaviour {
        /** Always pushed. */
        DEFAULT,
        /** Not pushed again while it is on top. */
        SINGLE_TOP,
        /** Not pushed again while it is anywhere in the stack. */
        SINGLE_INSTANCE,
        /** Dropped when the screen above it goes back. */
        ONE_SHOT,
        /** Moved to the top when already in the stack. */
        REPLACE,
    }

    object Splash : NavigationScreen()

    object BlackoutSplash : NavigationScreen()

    object SplashLogic : NavigationScreen()

    object LegalInfo : NavigationScreen()

    object NetworkMissing : NavigationScreen(Behaviour.SINGLE_INSTANCE)

    /**
     * A web page over the main one: [url] to open, or [windowRequestId] of a window the page asked
     * to open.
     */
    data class WebSheet(val url: String? = null, val windowRequestId: UUID? = null) : NavigationScreen()
}
