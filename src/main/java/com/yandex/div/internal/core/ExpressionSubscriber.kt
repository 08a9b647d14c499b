package com.yandex.div.internal.core

import com.yandex.div.core.Disposable

/** Holds the subscriptions of a bound view to its expressions, to close them all on unbind. */
interface ExpressionSubscriber {
    val subscriptions: MutableList<Disposable>

    fun addSubscription(disposable: Disposable?) {
        if (disposable != null && disposable !== Disposable.NULL) subscriptions.add(disposable)
    }

    fun closeAllSubscription() {
        subscriptions.forEach { it.close() }
        subscriptions.clear()
    }
}
