package com.galraro.cookies.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<in I, out O>(private val dispatcher: CoroutineDispatcher) {

    /**
     * flowOn shifts only run's upstream work to dispatcher; collectors keep their own context.
     */
    fun execute(param: I): Flow<O> = run(param).flowOn(dispatcher)

    abstract fun run(param: I): Flow<O>
}
