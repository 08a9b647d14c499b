package com.yandex.auth.browser.utils

import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.java.PassportAccountsProviderJava

/** Helpers over the accounts provider. */
object PassportAccountsProviderUtils {
    /** True when the accounts last fetched include one of that uid. */
    @JvmStatic
    fun cachedAccountExists(provider: PassportAccountsProviderJava, uid: AccountUid): Boolean =
        provider.getAccountsCache().any { it.uid == uid }
}
