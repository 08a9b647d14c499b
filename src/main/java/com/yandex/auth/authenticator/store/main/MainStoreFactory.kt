/*
 * Builds the main MVIKotlin store, with a MainExecutor for side work and a MainReducer for state
 * changes. The two overloads differ only in whether the start state is the default one or given by
 * the caller.
 */
package com.yandex.auth.authenticator.store.main

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.auth.authenticator.logging.EmergencyLogger
import com.yandex.auth.authenticator.metrics.EventLogger
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.store.main.intents.MainIntent
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.use_cases.IUseCaseProvider

class MainStoreFactory {

    fun create(
        useCaseProvider: IUseCaseProvider,
        eventLogger: EventLogger,
        clock: IClock,
        metrica: IMetricaReporter
    ): MainStore {
        // The library receives a lambda rather than an executor, so it builds the executor itself;
        // each executor gets a new EmergencyLogger that wraps the event logger.
        val executorFactory = {
            MainExecutor(
                useCaseProvider = useCaseProvider,
                emergencyLogger = EmergencyLogger(eventLogger),
                clock = clock,
                metrica = metrica
            )
        }
        // autoInit is false and there is no bootstrapper, so the store stays idle until init() is
        // called below.
        val store = DefaultStoreFactory().create(
            autoInit = false,
            initialState = MainState.create(),
            bootstrapper = null,
            executorFactory = executorFactory,
            reducer = MainReducer(clock)
        )
        store.init()
        // Delegation gives callers the MainStore type while every call goes to the built store.
        return object : MainStore, Store<MainIntent, MainState, Any> by store {}
    }

    /**
     * Same wiring as above, but the store starts from the given state.
     */
    fun create(
        useCaseProvider: IUseCaseProvider,
        eventLogger: EventLogger,
        clock: IClock,
        initialState: MainState,
        metrica: IMetricaReporter
    ): MainStore {
        val executorFactory = {
            MainExecutor(
                useCaseProvider = useCaseProvider,
                emergencyLogger = EmergencyLogger(eventLogger),
                clock = clock,
                metrica = metrica
            )
        }
        val store = DefaultStoreFactory().create(
            autoInit = false,
            initialState = initialState,
            bootstrapper = null,
            executorFactory = executorFactory,
            reducer = MainReducer(clock)
        )
        store.init()
        return object : MainStore, Store<MainIntent, MainState, Any> by store {}
    }
}
