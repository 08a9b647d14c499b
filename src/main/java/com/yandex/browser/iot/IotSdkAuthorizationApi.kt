package com.yandex.browser.iot

import com.yandex.auth.browser.api.PassportAccountsProvider
import com.yandex.auth.browser.api.java.PassportApiFacadeJava

/**
 * The IoT sdk's authorization side: accounts are looked up through the accounts provider, codes
 * come from the passport facade, and account changes reach the sdk through the bridge.
 */
class IotSdkAuthorizationApi internal constructor(
    val accountsProvider: PassportAccountsProvider,
    val passportApiFacade: PassportApiFacadeJava,
    internal val externalAuthorizationBridge: IotSdkExternalAuthorizationBridge,
)
