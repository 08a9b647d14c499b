package com.yandex.passport.common.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** A use case that runs on its dispatcher and hands its result, or its exception, to the caller. */
abstract class UseCase<P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    abstract suspend fun run(params: P): R

    suspend fun execute(params: P): R = withContext(coroutineDispatcher) { run(params) }
}
