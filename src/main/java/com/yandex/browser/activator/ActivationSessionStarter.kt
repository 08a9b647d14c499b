package com.yandex.browser.activator

/**
 * Calls [onNewSession] each time [activator] starts an activation. Moved, bodies unchanged, out of
 * ZoomUtilsApp (its constructor(Activator) and abstract onNewSession, which no file called there).
 */
abstract class ActivationSessionStarter(activator: Activator) {
    init {
        // Starts a new session whenever the activator fires
        activator.addActivationListener(object : SimpleActivationListener() {
            override fun onActivationStart(info: ActivationInfo) = onNewSession()
        })
    }

    abstract fun onNewSession()
}
