/*
 * Keeps the portal account state for one top-level domain. It combines account info from a web
 * provider with a token and a passport account that come from separate fetchers. State starts as
 * Initial, is resolved lazily by the first getter call, and afterwards changes only through
 * applyAccountData, which saves the token per tld and reports changes to the callback.
 * startFetching attaches the web provider and subscribes to two validators, and a validator that
 * reports it is not up to date launches a coroutine to refetch the token or the passport account.
 * Web updates arrive through onWebAccountUpdated, which invalidates those validators to start the
 * refetches.
 */
package com.yandex.browser.portal.auth.impl

import androidx.lifecycle.Observer
import com.yandex.android.common.logger.Log
import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.browser.morda.tab_stub.divkit.DivTabStubReporter
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.impl.passport.PassportAccountResult
import com.yandex.pay.base.api.YPay
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.yandex.mt.validate.assertMainThread

class PerTldAccountFacade(
    val portalAccountPreferences: PortalAccountPreferences,
    private val amAccountFetcher: AmAccountFetcher,
    private val amTokenFetcher: AmTokenFetcher,
    private val coroutineScopeProvider: Provider<CoroutineScope>,
    private val amTokenValidator: AmTokenValidator,
    private val amAccountInfoValidator: AmAccountInfoValidator,
    factory: PortalWebAccountProviderFactory,
    val tld: String,
    private val callback: PortalAccountTokenUpdateAction,
    private val redirLogReporter: DivTabStubReporter,
) {

    // Refreshes the passport account once the account info is no longer up to date.
    private val accountInfoInvalidationObserver = Observer<Boolean> { upToDate ->
        if (!upToDate) {
            // accountData is read when the coroutine runs, not when the event fires, so an Initial
            // or LoggedOut state at that moment makes it do nothing.
            coroutineScopeProvider.get().launch {
                val loggedIn = accountData as? AccountData.LoggedIn ?: return@launch
                fetchPassportAccount(loggedIn)
            }
        }
    }

    // Refreshes the token once it is no longer up to date.
    private val tokenInvalidationObserver = Observer<Boolean> { upToDate ->
        if (!upToDate) {
            coroutineScopeProvider.get().launch {
                val loggedIn = accountData as? AccountData.LoggedIn ?: return@launch
                // Keeps the info and passport account and replaces only the token;
                // applyAccountData then saves the token and notifies the callback if it differs.
                val token = amTokenFetcher.fetchToken(loggedIn.info)
                applyAccountData(AccountData.LoggedIn(loggedIn.info, loggedIn.account, token))
            }
        }
    }

    /**
     * Built per tld; a non-null fetchCallback on it marks that this facade has already attached
     * it.
     */
    val webAccountProvider = factory.createAccountInfoProvider(tld)

    private var accountData: AccountData = AccountData.Initial

    companion object {

        /**
         * Only LoggedIn carries info, so Initial and LoggedOut both map to null and compare as
         * equal in applyAccountData.
         */
        private fun extractInfo(data: AccountData): PortalAccountInfo? {
            return when (data) {
                is AccountData.LoggedIn -> data.info
                is AccountData.LoggedOut -> null
                is AccountData.Initial -> null

            }
        }

        /**
         * Same mapping for the token: only LoggedIn can give a non-null value.
         */
        private fun extractToken(data: AccountData): String? {
            return when (data) {
                is AccountData.LoggedIn -> data.token
                is AccountData.LoggedOut -> null
                is AccountData.Initial -> null

            }
        }

    }

    /**
     * LoggedIn may hold a null passport account or token, for example right after a restore or
     * after a failed passport fetch.
     */
    private sealed interface AccountData {
        data object Initial : AccountData

        data object LoggedOut : AccountData

        data class LoggedIn(
            val info: PortalAccountInfo,
            val account: PassportAccountInfo?,
            val token: String?,
        ) : AccountData
    }

    /**
     * True between startFetching and stopFetching; onWebAccountUpdated uses it to choose between
     * letting the token observer refresh the token and applying a null token directly.
     */
    private var fetchingIsActive = false

    private var accountDataUpdateJob: Job? = null

    fun getAccountInfo(): PortalAccountInfo? {
        // Resolves Initial once from the provider's current info: with info the state becomes
        // LoggedIn with the token stored for this tld (a blank value counts as missing), and
        // without info it becomes LoggedOut. This assignment bypasses applyAccountData, so no
        // callback fires and no token is saved.
        if (accountData == AccountData.Initial) {
            accountData = webAccountProvider.accountInfo?.let { accountInfo ->
                val restoredToken = YPay.getStringOrNull(tld, portalAccountPreferences.rawToken)
                    ?.ifBlank { null }
                // Marks the token stale so that the token observer, if it is subscribed, fetches a
                // new one.
                if (restoredToken == null) invalidateToken()
                AccountData.LoggedIn(
                    info = accountInfo,
                    account = null,
                    token = restoredToken
                )
            } ?: AccountData.LoggedOut
            if (Log.isEnabled()) {
                Log.d("[PortalManager]") { "getAccountInfo: restored from Web: ${extractInfo(accountData)}" }
            }
        }
        return extractInfo(accountData)
    }

    fun getToken(): String? {
        // Same restore as getAccountInfo, so whichever getter runs first decides the state.
        if (accountData == AccountData.Initial) {
            accountData = webAccountProvider.accountInfo?.let { accountInfo ->
                val restoredToken = YPay.getStringOrNull(tld, portalAccountPreferences.rawToken)
                    ?.ifBlank { null }
                if (restoredToken == null) invalidateToken()
                AccountData.LoggedIn(
                    info = accountInfo,
                    account = null,
                    token = restoredToken
                )
            } ?: AccountData.LoggedOut
            if (Log.isEnabled()) {
                Log.d("[PortalManager]") { "getToken: restored from Web: ${extractInfo(accountData)}" }
            }
        }
        return extractToken(accountData)
    }

    fun startFetching() {
        fetchingIsActive = true

        // subscribe to am core factors
        amTokenValidator.upToDate.observeForever(tokenInvalidationObserver)
        amAccountInfoValidator.upToDate.observeForever(accountInfoInvalidationObserver)

        val listener = ::onWebAccountUpdated
        // A set callback means the provider is already attached, so repeated calls only repeat the
        // validator subscriptions above.
        if (webAccountProvider.fetchCallback != null) {
            return
        }
        webAccountProvider.fetchCallback = listener
        // Order: cookie observer first, then cached info, then a fresh fetch that can report
        // through the fetchCallback set above.
        webAccountProvider.cookieChangeDispatcher.addObserver(webAccountProvider.sessionIdCookieListener)
        webAccountProvider.restoreAccountInfoFromCacheIfNecessary()
        webAccountProvider.fetchAccountInfo()
    }

    fun stopFetching() {
        val listener = webAccountProvider.fetchCallback
        val logoutDelayedExecutor = webAccountProvider.logoutDelayedExecutor
        // Provider teardown runs only when a callback is attached; the validator unsubscription
        // below runs either way.
        if (listener != null) {
            logoutDelayedExecutor.cancel()
            webAccountProvider.cookieChangeDispatcher.removeObserver(webAccountProvider.sessionIdCookieListener)
            webAccountProvider.fetchingJob?.cancel()
            webAccountProvider.fetchingJob = null

            // Clean up after ourselves.
            logoutDelayedExecutor.cancel()
            webAccountProvider.fetchCallback = null
        }

        // unsubscribe from am core factors.
        amAccountInfoValidator.upToDate.removeObserver(accountInfoInvalidationObserver)
        amTokenValidator.upToDate.removeObserver(tokenInvalidationObserver)

        fetchingIsActive = false
    }

    private fun onWebAccountUpdated(accountInfo: PortalAccountInfo?) {
        assertMainThread()

        // A null account means logged out; going through applyAccountData lets the callback see
        // the loss of info and token.
        if (accountInfo == null) {
            applyAccountData(accountData = AccountData.LoggedOut)
            if (Log.isEnabled()) {
                Log.d("[PortalManager]") { "onWebAccountUpdated: we are definitely logged out." }
            }
            return
        }

        // Marks the passport account info stale so the account observer, while subscribed,
        // refetches it.
        amAccountInfoValidator.invalidate()

        if (fetchingIsActive) {
            // The token observer then fetches a token and applies the result through
            // applyAccountData.
            amTokenValidator.invalidate()
        } else {
            // if fetching is already in inactive state, portal invalidation observers would not be running,
            // so we applying account data manually to clear token.
            applyAccountData(
                accountData = AccountData.LoggedIn(
                    info = accountInfo,
                    account = null,
                    token = null
                )
            )
        }

        if (Log.isEnabled()) {
            Log.d("[PortalManager]") { "onWebAccountUpdated: got account from Web: $accountInfo" }
        }
    }

    fun invalidateToken() {
        amTokenValidator.invalidate()
    }

    /**
     * The only place state changes after the lazy restore. Data equal by data-class equality is a
     * no-op. Example: Initial to LoggedOut saves a null token but fires no callback, because info
     * and token are null on both sides; a LoggedIn that differs only in its passport account fires
     * no callback either.
     */
    private fun applyAccountData(accountData: AccountData) {
        assertMainThread()

        accountDataUpdateJob = null
        if (accountData == this.accountData) {
            return
        }
        if (Log.isEnabled()) {
            Log.d("[PortalManager]") { "apply new account: ${extractInfo(accountData)}" }
        }

        val previousAccountData = this.accountData
        this.accountData = accountData

        // Any applied state marks account info up to date, while the token validator is set only
        // for a non-null token, so a null token leaves it unchanged.
        amAccountInfoValidator.upToDateValue.value = true

        val newAccountInfo = extractInfo(accountData)
        val newToken = extractToken(accountData)
        val oldAccountInfo = extractInfo(previousAccountData)
        val oldToken = extractToken(previousAccountData)

        // Persists the token for this tld even when it is null.
        portalAccountPreferences.saveToken(tld, newToken)
        if (newToken != null) {
            amTokenValidator.upToDateValue.value = true
        }
        if (oldAccountInfo != newAccountInfo || oldToken != newToken) {
            callback.invoke(
                tld,
                oldAccountInfo,
                newAccountInfo,
                oldToken,
                newToken
            )
        }
    }

    /**
     * Always skips the cache. A failure whose cause is a PassportApiException with type 10 logs
     * out; other failures keep the info and token but drop the passport account. Forbidden leaves
     * the state unchanged, and Success stores the fetched account. Returns that account, or null
     * in every other case.
     */
    private suspend fun fetchPassportAccount(loggedIn: AccountData.LoggedIn): PassportAccountInfo? {
        val result = amAccountFetcher.fetchFor(from = loggedIn.info, skipCache = true)
        when (result) {
            is PassportAccountResult.Failure -> {
                redirLogReporter.reportPassportAccountFetchFailure(result.cause)
                if (result.cause is PassportApiException && (result.cause as PassportApiException).type == 10) {
                    applyAccountData(AccountData.LoggedOut)
                } else {
                    applyAccountData(loggedIn.copy(account = null))
                }
                return null
            }
            is PassportAccountResult.Forbidden -> {
                // The account data is left unchanged.
                return null
            }
            is PassportAccountResult.Success -> {
                applyAccountData(loggedIn.copy(account = result.account))
                return result.account
            }
        }
    }
}
