package com.yandex.browser.portal.auth.impl

import com.yandex.browser.portal.auth.api.PortalAccountEvent
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.api.PortalAccountObserver
import com.yandex.browser.portal.auth.api.PortalAccountTokenEvent
import com.yandex.browser.portal.auth.api.PortalAccountTokenObserver
import com.yandex.browser.portal.auth.api.PortalType
import java.util.EnumSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * The portal account of the browser: one per-tld facade for the main tld and one for "ru"
 * (the RU portal), fetching while no suppressor holds them back. Observers hear of changes of
 * account info and token, with the portals that the changed tld serves.
 */
class PortalAccountFacadeImpl(
    @JvmField val portalUrlsProvider: PortalUrlsProviderImpl,
    @JvmField val perTldAccountFacadeFactory: PerTldAccountFacadeFactory,
    @JvmField val coroutineScopeProvider: Provider<CoroutineScope>,
) {
    @JvmField
    var mainTld: String = portalUrlsProvider.getTld()

    @JvmField
    val tldAccountFacades: MutableMap<String, PerTldAccountFacade> = HashMap()

    @JvmField
    var isFetchingActive = false

    /** While any suppressor is held, the per-tld facades don't fetch. */
    @JvmField
    val updateSuppressors = CopyOnWriteArraySet<Any>()

    private val accountObservers = CopyOnWriteArrayList<PortalAccountObserver>()
    private val tokenObservers = CopyOnWriteArrayList<PortalAccountTokenObserver>()

    init {
        for (tld in linkedSetOf(mainTld, RU_TLD)) {
            tldAccountFacades[tld] = perTldAccountFacadeFactory.create(tld, ::onNewAccountData)
        }
        startFetching()
    }

    /** The account of the main tld, or null when logged out. */
    val accountInfo: PortalAccountInfo?
        get() = tldAccountFacades[mainTld]?.getAccountInfo()

    /** The OAuth token of the main tld's account, or null. */
    val token: String?
        get() = tldAccountFacades[mainTld]?.getToken()

    fun getAccount(type: PortalType): PortalAccountInfo? {
        val tld = if (type == PortalType.RU) RU_TLD else mainTld
        return tldAccountFacades[tld]?.getAccountInfo()
    }

    fun isLoggedIn(): Boolean = accountInfo != null

    fun isAccountLoggedIn(): Boolean = isLoggedIn()

    fun startFetching() {
        if (isFetchingActive || updateSuppressors.isNotEmpty()) {
            return
        }
        isFetchingActive = true
        for (facade in tldAccountFacades.values) {
            facade.startFetching()
        }
    }

    fun invalidateToken() {
        tldAccountFacades[mainTld]?.invalidateToken()
    }

    fun addAccountObserver(observer: PortalAccountObserver) {
        accountObservers.addIfAbsent(observer)
    }

    fun removeAccountObserver(observer: PortalAccountObserver) {
        accountObservers.remove(observer)
    }

    fun addTokenObserver(observer: PortalAccountTokenObserver) {
        tokenObservers.addIfAbsent(observer)
    }

    fun removeTokenObserver(observer: PortalAccountTokenObserver) {
        tokenObservers.remove(observer)
    }

    /** A change in the facade of [tld]: reported for the portals that this tld serves. */
    fun onNewAccountData(
        tld: String,
        oldInfo: PortalAccountInfo?,
        newInfo: PortalAccountInfo?,
        oldToken: String?,
        newToken: String?,
    ) {
        val types = EnumSet.noneOf(PortalType::class.java)
        if (tld == mainTld) types.add(PortalType.DEFAULT)
        if (tld == RU_TLD) types.add(PortalType.RU)
        if (types.isNotEmpty()) {
            onNewAccountData(types, oldInfo, newInfo, oldToken, newToken)
        }
    }

    fun onNewAccountData(
        types: Set<PortalType>,
        oldInfo: PortalAccountInfo?,
        newInfo: PortalAccountInfo?,
        oldToken: String?,
        newToken: String?,
    ) {
        if (oldInfo != newInfo) {
            val event = PortalAccountEvent(types, oldInfo, newInfo)
            for (observer in accountObservers) observer.onEvent(event)
        }
        if (oldToken != newToken) {
            val event = PortalAccountTokenEvent(types, oldToken, newToken)
            for (observer in tokenObservers) observer.onEvent(event)
        }
    }

    private companion object {
        const val RU_TLD = "ru"
    }
}
