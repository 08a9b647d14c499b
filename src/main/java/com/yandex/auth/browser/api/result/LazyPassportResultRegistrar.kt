package com.yandex.auth.browser.api.result

/**
 * A registrar that is built only when the launchers' fragment is; index names its launcher there.
 */
class LazyPassportResultRegistrar(
    val index: Int,
    val registrarProvider: () -> PassportResultRegistrar<*>,
)
