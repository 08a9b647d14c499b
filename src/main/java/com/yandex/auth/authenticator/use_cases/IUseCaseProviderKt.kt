/*
 * Fetches a use case by its reified type, throwing IllegalStateException when the provider has
 * none.
 */
@file:JvmName("IUseCaseProviderKt")

package com.yandex.auth.authenticator.use_cases

inline fun <reified T : UseCase<*,*>> IUseCaseProvider.getOrThrow(): T {
    return get(T::class) ?: throw IllegalStateException()
}
