package com.yandex.auth.authenticator.store.main.intents

/** What the main store is asked to do. */
interface MainIntent
