package com.yandex.browser.profile.login.api

/**
 * Told that the profile login state changed. The state provider keeps its observers as Runnables
 * and runs each one on every change, so the observer reads the new state itself.
 */
fun interface ProfileLoginStateObserver : Runnable
