package com.yandex.auth.authenticator.push

/** Keeps the accounts' push subscriptions in step with the push token and the account list. */
interface IPushSubscriptionsObserver {
    fun start()

    fun stop()

    fun pushTokenUpdated()
}
