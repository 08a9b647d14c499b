/*
 * Offers passport's accounts to Java code as CompletableFutures, each tied to the Lifecycle passed
 * in. An account can be looked up by uid or by Android account name, and its existence checked
 * either way. The cached list answers at once without a future. Observers registered here hear
 * only that the accounts changed, not which ones.
 */
package com.yandex.auth.browser.api.java

import androidx.lifecycle.Lifecycle
import com.yandex.auth.browser.api.AccountsUpdateSource
import com.yandex.auth.browser.api.PassportAccountsCacheParams
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import java.util.concurrent.CompletableFuture

/** The passport accounts for Java callers: each lookup is a future bound to the caller's lifecycle. */
interface PassportAccountsProviderJava {
    /**
     * Completes with null when no account has that uid.
     */
    fun getAccountByUid(lifecycle: Lifecycle, uid: AccountUid): CompletableFuture<PassportAccountInfo?>

    /**
     * Source names what caused this fetch.
     */
    fun getAccounts(source: AccountsUpdateSource, lifecycle: Lifecycle): CompletableFuture<List<PassportAccountInfo>>

    /** The accounts last fetched, without asking passport. */
    fun getAccountsCache(): List<PassportAccountInfo>

    fun accountExists(lifecycle: Lifecycle, uid: AccountUid): CompletableFuture<Boolean>

    /**
     * The name is matched against the Android account's name.
     */
    fun getAccountByName(lifecycle: Lifecycle, name: String): CompletableFuture<PassportAccountInfo?>

    /**
     * Unlike the uid form, this check takes cache parameters that govern how cached data is used.
     */
    fun accountExists(lifecycle: Lifecycle, name: String, cacheParams: PassportAccountsCacheParams): CompletableFuture<Boolean>

    fun addObserver(observer: Observer)

    fun removeObserver(observer: Observer)

    /**
     * Declared as a fun interface, so a lambda can serve as an observer.
     */
    fun interface Observer {
        fun onAccountsChanged()
    }
}
