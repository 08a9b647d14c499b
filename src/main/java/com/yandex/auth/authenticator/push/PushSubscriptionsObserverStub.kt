package com.yandex.auth.authenticator.push

/** Bound when the application turns push subscriptions off: it watches nothing. */
class PushSubscriptionsObserverStub : IPushSubscriptionsObserver {
    override fun start() = Unit

    override fun stop() = Unit

    override fun pushTokenUpdated() = Unit
}
