/*
 * Keeps the portal account info for one TLD in memory, restores it lazily from a per-TLD JSON
 * cache in preferences, and refreshes it with a coroutine fetch. fetchAccountInfo cancels any
 * earlier fetch job and logoutDelayedExecutor, then launches a new fetch whose result goes to
 * updateAccountInfo. updateAccountInfo turns invalid info into LOGGED_OUT_INFO. Only when the info
 * changes does it rewrite this TLD's cache entry and notify fetchCallback. Readers use
 * accountInfo, which restores from the cache first and returns null for invalid info.
 */
package com.yandex.browser.portal.auth.impl

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.morda.tab_stub.divkit.DivTabStubReporter
import com.yandex.browser.net.AppIdentityCookiesChangeDispatcher
import com.yandex.browser.portal.auth.api.PortalAccountInfoFetcherWrapper
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.impl.passport.SessionIdCookieListener
import com.yandex.browser.sync.signin.portal.account.PortalAuthReporterImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Provider

class PortalWebAccountProvider(
    private val coroutineScope: Provider<CoroutineScope>,
    val preferences: PortalAccountPreferences,
    val cookieChangeDispatcher: AppIdentityCookiesChangeDispatcher,
    private val accountInfoFetcher: PortalAccountInfoFetcherWrapper,
    portalUrlsProviderImpl: PortalUrlsProviderImpl,
    private val browserLoadingController: BrowserLoadingController,
    private val metricaReporter: PortalAuthReporterImpl,
    private val redirLogReporter: DivTabStubReporter,
    val tld: String,
) {

    /**
     * Read once at construction and passed unchanged to every fetch.
     */
    private val passportEnvironment: String = portalUrlsProviderImpl.passportEnvironmentProvider.environmentSubdomain
    val logoutDelayedExecutor = DataUsageStorage(0)
    val sessionIdCookieListener = SessionIdCookieListener(this)

    /**
     * Null only before the first restore or update. After either one it always holds a value,
     * falling back to LOGGED_OUT_INFO.
     */
    private var _accountInfo: PortalAccountInfo? = null
    var fetchCallback: ((PortalAccountInfo?) -> Unit)? = null
    var fetchingJob: Job? = null

    /**
     * The first read may touch preferences through the restore. Info that fails isValid is
     * returned as null, so callers never see it.
     */
    val accountInfo: PortalAccountInfo?
        get() {
            restoreAccountInfoFromCacheIfNecessary()
            return _accountInfo?.takeIf { it.isValid }
        }

    fun fetchAccountInfo() {
        // Cancels a slower earlier fetch before the new one starts, so an older job does not run
        // on alongside the newest.
        fetchingJob?.cancel()
        fetchingJob = null
        logoutDelayedExecutor.cancel()
        val scope = coroutineScope.get()
        fetchingJob = scope.launch {
            // updateAccountInfo runs inside the launched coroutine, on the dispatcher of the scope
            // taken from the provider at call time.
            updateAccountInfo(accountInfoFetcher.fetch(tld, passportEnvironment))
        }
    }

    fun restoreAccountInfoFromCacheIfNecessary() {
        // Guarded by null, so preferences are parsed at most once per instance.
        if (_accountInfo == null) {
            // Cached info is stored per TLD.
            val info = preferences.getRawTldInfo().optJSONObject(tld)?.let { PortalAccountInfo.fromJson(it) }
            // A missing TLD key, or null from fromJson, falls back to LOGGED_OUT_INFO, which keeps
            // the field non-null so the cache is not read again.
            _accountInfo = info ?: LOGGED_OUT_INFO
        }
    }

    fun updateAccountInfo(info: PortalAccountInfo) {
        val newInfo = info.takeIf { it.isValid } ?: LOGGED_OUT_INFO
        // Equal info skips both the preference write and the callback, so repeated identical
        // fetches cause no notifications.
        if (newInfo != _accountInfo) {
            _accountInfo = newInfo
            // Reads the whole JSON object and replaces only this tld key before writing it back,
            // so entries for other TLDs are kept.
            val rawTldInfo = preferences.getRawTldInfo()
            rawTldInfo.put(tld, newInfo.toJson())
            CommonPreferences.setString("portal_account_tld_info_cache", rawTldInfo.toString())
            // The callback gets null for invalid info, matching the accountInfo getter.
            fetchCallback?.invoke(newInfo.takeIf { it.isValid })
        }
    }

    companion object {
        val LOGGED_OUT_INFO = PortalAccountInfo(-1L, "", "", "", "", "", "", "", "", false, false, false)
    }
}
