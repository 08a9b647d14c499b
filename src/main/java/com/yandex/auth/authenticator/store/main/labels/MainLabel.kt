package com.yandex.auth.authenticator.store.main.labels

/** A one-off event that the main store publishes. */
internal interface MainLabel
