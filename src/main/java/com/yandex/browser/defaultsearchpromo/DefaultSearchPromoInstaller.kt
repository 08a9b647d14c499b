/*
 * On deferred browser start, decides whether the default search promo checks should run, records
 * the decision in logInfo and reports it through LibBroHost.finishDefaultSearchPromoLogging once
 * on every path. A stored unblocked flag wins first. Otherwise, if a config flag is on and the
 * cookie is installed, a fixed decision is logged. If neither applies, a coroutine checks whether
 * the browser still needs to be made default and only then runs the search count trigger on the
 * main dispatcher, reporting after both checks.
 */
package com.yandex.browser.defaultsearchpromo

import com.yandex.browser.lib.setdefault.state.NeedToMakeDefaultStateProviderImpl
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.LibBroHost
import com.yandex.feedsdk.di.DoubleCheckProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultSearchPromoInstaller(
    coroutineScope: ActivityCoroutineScope,
    val searchesCountTrigger: DoubleCheckProvider,
    val cookieSetter: DefaultSearchPromoCookieSetter,
    preferences: CommonPreferencesWrapperImpl,
    val needToMakeDefaultStateProvider: NeedToMakeDefaultStateProviderImpl
) : DeferredActivityStart {
    val coroutineScope: UiScope = coroutineScope
    val logInfo = DefaultSearchPromoLogInfo()

    override fun onDeferredBrowserStart() {
        val unblocked = CommonPreferences.getBoolean("default_search_promo_unblocked", false)
        if (unblocked) {
            logInfo.decision = "unblocked"
            logInfo.unblocked = true
            // The source defaults to null when nothing was stored, so logInfo can carry a null
            // source.
            logInfo.unblockSource = CommonPreferences.getStringImpl("default_search_promo_unblock_source", null)
        } else {
            val disableAfterSearchUnblock = ConfigCore.getParam(
                Features.DEFAULT_SEARCH_PROMO_ON_SERP,
                "triggered_ones_trigger_forever",
                false
            )
            // The cookie is queried only when the config flag is true.
            if (disableAfterSearchUnblock && cookieSetter.isCookieInstalled()) {
                logInfo.decision = "unblockable_only_by_default_search"
            } else {
                coroutineScope.launch {
                    // Both checks record their outcome in logInfo
                    if (!dontNeedToMakeDefault()) {
                        hasSufficientHistory()
                    }
                    LibBroHost.finishDefaultSearchPromoLogging(logInfo)
                }
                // Returning here leaves reporting to the coroutine, so the log is not sent before
                // the checks finish or sent twice.
                return
            }
        }
        LibBroHost.finishDefaultSearchPromoLogging(logInfo)
    }

    /**
     * Validate if user already made Browser default
     */
    private suspend fun dontNeedToMakeDefault(): Boolean {
        val needToMakeDefault = needToMakeDefaultStateProvider.needToMakeDefault()
        logInfo.default = !needToMakeDefault
        // A non-empty config cookie value forces false even for an already default browser, so the
        // search history check still runs; logInfo.default is recorded before this.
        if (ConfigCore.getParam(
                Features.DEFAULT_SEARCH_PROMO_ON_SERP,
                "cookie_value_if_browser_is_default",
                ""
            ).isNotEmpty()
        ) {
            return false
        }
        if (!needToMakeDefault) {
            logInfo.decision = "default_browser"
        }
        return !needToMakeDefault
    }

    /**
     * Validate whether the user has made enough searches
     */
    private suspend fun hasSufficientHistory(): Boolean {
        // The cast throws if the provider yields any other type.
        val trigger = searchesCountTrigger.get() as SearchesCountTrigger
        val logInfo = logInfo
        val result = withContext(Dispatchers.Main) {
            trigger.runWithDelay(logInfo)
        }
        // The trigger's result is inverted, and the caller ignores the returned value.
        return !result
    }
}
