package com.yandex.xplat.common

/** How a promise settled: with a value or with an error. */
sealed class PromiseResult<out T> {
    data class Value<out T>(@JvmField val value: T) : PromiseResult<T>()

    data class Error(@JvmField val error: YSError) : PromiseResult<Nothing>()
}
