package com.yandex.quark.utils.dependency

/**
 * Whether a dependency has been provided yet, and the value once it has.
 */
sealed class DependencyStatus<out T> {
    object NotSet : DependencyStatus<Nothing>()

    data class Initialized<out T>(val value: T) : DependencyStatus<T>()
}
