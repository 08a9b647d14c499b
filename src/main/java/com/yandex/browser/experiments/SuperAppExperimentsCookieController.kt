/*
 * Keeps an experiments cookie, built from the device UUID and the AB-test parameters, in step
 * across several hosts. Once the delegate notifies, onUuidAvailable is registered as the UUID
 * listener. It deletes the sae cookie on every AB host, sets the new cookie on the other hosts,
 * and sets it again with a Domain attribute on the AB hosts. Each finished cookie call is counted,
 * and when all have finished the listeners are told once and dropped.
 */
package com.yandex.browser.experiments

import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Features
import com.yandex.browser.experiments.SuperAppExperimentsCookieControllerKt.YANDEX_AB_TLDS
import com.yandex.browser.experiments.SuperAppExperimentsCookieControllerKt.YANDEX_TEAM_AB_TLDS
import com.yandex.browser.id.UuidProvider
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.net.CookieHelperFactory
import com.yandex.browser.utils.CancelableCallback
import org.chromium.base.ObserverList
import ru.yandex.common.abt.AbtControllerImpl
import ru.yandex.searchplugin.dialog.saeCookie

class SuperAppExperimentsCookieController(
    private val cookieHelperFactory: CookieHelperFactory,
    private val browserLoadingController: BrowserLoadingController,
    private val uuidProvider: UuidProvider,
    private val abt: AbtControllerImpl,
    delegate: ObservableDelegate<() -> Unit>
) {
    private var pendingDeleteCallback: CancelableCallback? = null
    private var pendingSetCallback: CancelableCallback? = null
    /**
     * Number of cookie calls still outstanding in the current update; onUpdateCookieTaskFinished
     * counts it down by one per call.
     */
    private var pendingTaskCount = 0
    private var cookieSetRequestsStarted = false

    init {
        // Registration waits until the delegate notifies, so no cookie work starts before then.
        delegate.addObserver { uuidProvider.registerOnUuidChangedListener(::onUuidAvailable) }
    }

    /** Told once when a full cookie update has finished. */
    fun interface CookieUpdateListener {
        fun onSuperAppExperimentCookieUpdated()
    }

    private val observers = ObserverList<CookieUpdateListener>()

    /**
     * Computed once on first use with no locking, so a later change of the feature flag does not
     * alter the TLD list, and it should be read from one thread only.
     */
    private val yandexAbTlds: List<String> by lazy(LazyThreadSafetyMode.NONE) {
        if (Features.SUPERAPP_ONLINE_CHECK_FOR_OTHER_TLDS.isEnabled()) ABT_FOR_YANDEX_COM_TR_TLDS.toList() else YANDEX_AB_TLDS.toList()
    }

    private fun onUpdateCookieTaskFinished() {
        --pendingTaskCount
        // Only the last outstanding call gets here; clearing the observers afterwards means each
        // listener hears about a single update.
        if (pendingTaskCount == 0) {
            pendingSetCallback = null
            pendingDeleteCallback = null

            observers.forEach(CookieUpdateListener::onSuperAppExperimentCookieUpdated)
            observers.clear()
        }
    }

    fun onUuidAvailable(uuid: String) {
        // Browsers reject SameSite=None without Secure, so both attributes are appended together.
        val cookieString = saeCookie(uuid, abt.abtParams) + "; SameSite=None; Secure"

        val primaryHosts = yandexAbTlds.map(UrlUtils::getYandexHostForTld)

        val cookieHosts = mutableListOf<String>().apply {
            add("yandex-team." + YANDEX_TEAM_AB_TLDS[0])
            if (Features.YARU_IS_YANDEX_HOST.isEnabled()) add("ya.ru")
        }

        val cookieUrlsToDelete = yandexAbTlds.map { "https://" + UrlUtils.getYandexHostForTld(it) }
        val cookieUrlsToSet = cookieHosts.map { "https://$it" }

        val cookieHelper = CookieHelperFactory.makeCookieHelper()
        // One count per delete and per set; for example, three TLDs with the ya.ru feature on give
        // 3 + 2 + 3 = 8.
        pendingTaskCount = cookieUrlsToDelete.size + cookieUrlsToSet.size + primaryHosts.size
        cookieSetRequestsStarted = true
        pendingSetCallback = CancelableCallback({ onUpdateCookieTaskFinished() }, null)
        pendingDeleteCallback = CancelableCallback({ onUpdateCookieTaskFinished() }, null)

        for (cookieUrlToDelete in cookieUrlsToDelete) {
            cookieHelper.deleteCookie(cookieUrlToDelete, "sae", pendingDeleteCallback)
        }

        for (cookieUrlToSet in cookieUrlsToSet) {
            cookieHelper.setCookie(cookieUrlToSet, cookieString, pendingSetCallback)
        }

        // The Domain attribute lets the cookie also reach subdomains of each AB host.
        for (host in primaryHosts) {
            cookieHelper.setCookie(
                    "https://$host",
                    "$cookieString; Domain=.$host",
                    pendingSetCallback
            )
        }
    }

}
