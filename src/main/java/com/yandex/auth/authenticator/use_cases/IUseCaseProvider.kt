/*
 * Looks up a use case instance by its class, returning null when it has none.
 */
package com.yandex.auth.authenticator.use_cases

import kotlin.reflect.KClass

interface IUseCaseProvider {
    operator fun <T: UseCase<*, *>> get(useCase: KClass<*>): T?
}
