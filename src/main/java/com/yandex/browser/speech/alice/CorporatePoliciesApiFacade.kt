package com.yandex.browser.speech.alice

/**
 * Corporate-policy access to Alice: a guest user is offered sign-in, any other user is told Alice
 * is not available. AliceLauncher asks it only when one is present.
 */
interface CorporatePoliciesApiFacade {
    val isUserInGuestMode: Boolean

    fun showLogInToTurboSheet()

    fun showNoAccessToAliceSheet()
}
