package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers that passport's work runs on, handed in so that each job can pick its thread. */
interface CoroutineDispatchers {
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
    val main: CoroutineDispatcher
    val mainImmediate: CoroutineDispatcher
}
