package com.yandex.alice.history.core.api

/** Outcome of a history call. */
sealed class HistoryResponse<out T> {
    /** Wraps a successful history result. */
    class Success<out T>(@JvmField val result: T) : HistoryResponse<T>()

    /** Wraps the throwable of a failed history call, stored exactly as given. */
    class Failure(@JvmField val t: Throwable) : HistoryResponse<Nothing>()
}
