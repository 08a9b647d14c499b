package com.yandex.pay.di.modules

import com.yandex.pay.passport.BroPayPassportFacadeImpl

/**
 * The web payment screen's auth URL provider: it holds the passport facade that builds the
 * authorization URL.
 */
class `AuthUrlProviderModule$provideAuthUrlProvider$1`(
    @JvmField val passportFacade: BroPayPassportFacadeImpl,
)
