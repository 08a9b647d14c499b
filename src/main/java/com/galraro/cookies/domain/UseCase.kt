package com.galraro.cookies.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** A use case whose [run] suspends once for one result; [FlowUseCase] is the streaming form. */
abstract class UseCase<in I, out O>(private val dispatcher: CoroutineDispatcher) {

    /** Runs [run] on the dispatcher; the caller resumes in its own context. */
    suspend fun execute(param: I): O = withContext(dispatcher) { run(param) }

    abstract suspend fun run(param: I): O
}
