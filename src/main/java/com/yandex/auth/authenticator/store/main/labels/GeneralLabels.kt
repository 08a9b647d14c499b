/*
 * Pairs an error message with its throwable, plus an initialization label with no payload.
 */
package com.yandex.auth.authenticator.store.main.labels

internal object GeneralLabels {
    class Error(
        val message: String,
        val exception: Throwable
    ) : MainLabel

    object StoreInitialized : MainLabel
}
