package com.yandex.auth.browser.api.result

/** Makes lazy registrars, each with an index of its own. */
interface LazyPassportResultRegistrarFactory {
    fun createLazyPassportResultRegistrar(registrarProvider: () -> PassportResultRegistrar<*>): LazyPassportResultRegistrar
}
