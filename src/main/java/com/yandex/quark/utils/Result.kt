package com.yandex.quark.utils

/**
 * Outcome of an operation: [Success] carries the value, [Failure] the error.
 */
sealed class Result<out T, out E> {
    data class Success<out T>(@JvmField val obj: T) : Result<T, Nothing>()

    data class Failure<out E>(@JvmField val error: E) : Result<Nothing, E>()
}

fun <T, E> Result<T, E>.getOrNull(): T? = (this as? Result.Success)?.obj
