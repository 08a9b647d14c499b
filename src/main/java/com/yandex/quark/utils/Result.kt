package com.yandex.quark.utils

/**
 * Outcome of an operation: [Success] carries the value, [Failure] the error.
 */
sealed class Result<out T, out E> {
    data class Success<out T>(@JvmField val obj: T) : Result<T, Nothing>()

    data class Failure<out E>(@JvmField val error: E) : Result<Nothing, E>()

    /** The value of a success, or null for a failure. */
    fun getOrNull(): T? = (this as? Success)?.obj

    /** Maps the value of a success and passes a failure on unchanged. */
    inline fun <R> mapSuccess(transform: (T) -> R): Result<R, E> = when (this) {
        is Success -> Success(transform(obj))
        is Failure -> this
    }
}

fun <T, E> Result<T, E>.getOrNull(): T? = getOrNull()

/** A success that carries no value. */
fun ok(): Result<Unit, Nothing> = Result.Success(Unit)
