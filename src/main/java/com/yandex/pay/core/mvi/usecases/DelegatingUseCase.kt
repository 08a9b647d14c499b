package com.yandex.pay.core.mvi.usecases

import com.galraro.cookies.domain.UseCase

/**
 * A use case that hands each call to the backend use case it is built with. [classId] is the
 * class id the generated factories pass; it selects nothing here.
 */
abstract class DelegatingUseCase<I, O>(private val delegate: Any, @Suppress("UNUSED_PARAMETER") classId: Int) {

    @Suppress("UNCHECKED_CAST")
    suspend fun execute(param: I): Result<O> = (delegate as UseCase<I, Result<O>>).execute(param)

    suspend operator fun invoke(param: I): Result<O> = execute(param)
}
