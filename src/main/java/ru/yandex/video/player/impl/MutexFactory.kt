/*
 * Lambdas that create a new Mutex per call and a CoroutineExceptionHandler that logs exceptions
 * through Timber.
 */
package ru.yandex.video.player.impl

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

object MutexFactory {

    val mutexFactory = { Mutex() }

    val handlerFactory = {
        CoroutineExceptionHandler { _, exception -> Timber.e(exception) }
    }
}
