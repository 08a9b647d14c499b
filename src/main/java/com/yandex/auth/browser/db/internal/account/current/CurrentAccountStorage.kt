/*
 * Stores the current account and its OAuth token as strings in preferences and exposes them as
 * state flows seeded from preferences at construction. Each write runs on the background
 * dispatcher under one mutex, so account and token change together and writes never interleave;
 * preferences are written before the flow is updated.
 */
package com.yandex.auth.browser.db.internal.account.current

import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportTokenInfo
import com.yandex.auth.browser.db.api.PassportCurrentAccountDatabaseApi
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

public class CurrentAccountStorage(
    private val preferences: CurrentAccountPreferences,
    private val coroutineDispatchers: ApplicationCoroutineDispatchers,
    private val serializer: CurrentAccountSerializer,
    private val coroutineScope: Provider<CoroutineScope>
) : PassportCurrentAccountDatabaseApi {
    /**
     * Both flows read preferences synchronously while the object is built, so those reads run on
     * whatever thread constructs this storage.
     */
    private val _accountFlow = MutableStateFlow(fetchAccount())
    private val _oAuthTokenFlow = MutableStateFlow(fetchOAuthToken())

    override fun accountFlow(): StateFlow<PassportAccountInfo?> = _accountFlow.asStateFlow()

    override fun oAuthTokenFlow(): StateFlow<PassportTokenInfo?> = _oAuthTokenFlow.asStateFlow()

    private val setMutex: Mutex = Mutex()

    private fun fetchAccount(): PassportAccountInfo? =
        preferences.account?.let { str ->
            serializer.decode(str)
        }

    private fun fetchOAuthToken(): PassportTokenInfo? =
        preferences.oAuthToken?.let { str ->
            PassportOAuthTokenEntity(str)
        }

    private fun saveAccount(account: PassportAccountInfo?) {
        // The flow is given this converted copy rather than the caller's object; a null account
        // stays null and removes the stored string below.
        val serializableAccount = account?.let(CurrentAccountSerializable.Companion::fromAccountInfo)
        preferences.account = serializableAccount?.let(serializer::encode)
        _accountFlow.value = serializableAccount
    }

    private fun saveOAuthToken(oAuthToken: PassportTokenInfo?) {
        // Only the raw token string is kept; after a restart it comes back wrapped in
        // PassportOAuthTokenEntity, whatever type was saved.
        preferences.oAuthToken = oAuthToken?.value
        _oAuthTokenFlow.value = oAuthToken
    }

    override suspend fun setAccount(account: PassportAccountInfo, oAuthToken: PassportTokenInfo?) {
        withContext(coroutineDispatchers.background) {
            setMutex.withLock {
                saveAccount(account)
                saveOAuthToken(oAuthToken)
            }
        }
    }

    override suspend fun clearAccount() {
        withContext(coroutineDispatchers.background) {
            setMutex.withLock {
                saveAccount(account = null)
                saveOAuthToken(oAuthToken = null)
            }
        }
    }

    /**
     * Drops only the token; the stored account is left as is and its flow emits nothing new.
     */
    override suspend fun clearOAuthToken() {
        withContext(coroutineDispatchers.background) {
            setMutex.withLock {
                saveOAuthToken(oAuthToken = null)
            }
        }
    }

    internal fun migrateAccount(account: PassportAccountInfo, oAuthToken: PassportTokenInfo?) {
        // Not suspending: the write is launched in a scope taken from the provider, so the caller
        // returns before anything is stored. Checking inside the lock means an account already set
        // by setAccount is kept.
        coroutineScope.get().launch(coroutineDispatchers.background) {
            setMutex.withLock {
                // Если значение уже записано, то ничего не делаем.
                if (_accountFlow.value == null) {
                    saveAccount(account)
                    saveOAuthToken(oAuthToken)
                }
            }
        }
    }
}
