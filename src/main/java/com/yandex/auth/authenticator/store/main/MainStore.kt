package com.yandex.auth.authenticator.store.main

import com.arkivanov.mvikotlin.core.store.Store
import com.yandex.auth.authenticator.store.main.intents.MainIntent

/**
 * The label type is Nothing, so the store publishes only state and never labels.
 */
interface MainStore : Store<MainIntent, MainState, Nothing>
