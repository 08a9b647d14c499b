package ru.yandex.searchplugin.morda.standalone.states

/**
 * Observer added to the welcome observable; told when the welcome screen is finished
 * (WelcomeScreenViewControllerImpl.onWelcomeScreenFinished walks the observers).
 */
fun interface ShowWelcomeStateObserver {
    fun onWelcomeScreenFinished()
}
