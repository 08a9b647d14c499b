/*
 * Gives each lazy registrar an index from a shared counter starting at 0, so the first gets 0 and
 * the next 1; the registry later looks up launchers by that index.
 */
package com.yandex.auth.browser.impl.result

import com.yandex.auth.browser.api.result.LazyPassportResultRegistrar
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrarFactory
import com.yandex.auth.browser.api.result.PassportResultRegistrar
import java.util.concurrent.atomic.AtomicInteger

/** Numbers the registrars in the order they are made. */
class LazyPassportResultRegistrarFactoryImpl : LazyPassportResultRegistrarFactory {
    private val nextIndex = AtomicInteger()

    override fun createLazyPassportResultRegistrar(
        registrarProvider: () -> PassportResultRegistrar<*>,
    ): LazyPassportResultRegistrar = LazyPassportResultRegistrar(nextIndex.getAndIncrement(), registrarProvider)
}
