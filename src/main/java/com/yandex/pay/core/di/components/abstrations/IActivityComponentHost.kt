package com.yandex.pay.core.di.components.abstrations

/**
 * Exposes a host's component untyped; callers cast it to the expected type.
 */
interface IActivityComponentHost {
    val component: Any?
}
