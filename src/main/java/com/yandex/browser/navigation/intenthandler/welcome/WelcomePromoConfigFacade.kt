/*
 * Keeps a persistent queue of server-configured welcome tabs, stored in CommonPreferences as a
 * JSON array under one key. When WELCOME_TAB_FEATURE and its "url_from_server_config" flag are
 * both on, construction defers a parse of the feature's "server_urls" parameter through
 * AfterNativeExecutor. That parse merges the new entries into the stored queue by their "info" key
 * and writes the queue back only if something was added. The companion functions read the queue
 * sorted by descending priority, write it, and pop its head, so the highest-priority tab is handed
 * out first. On activity destroy, the lazily built page URL provider is detached and any parse
 * that has not run yet is cancelled.
 */
package com.yandex.browser.navigation.intenthandler.welcome

import J.N
import android.net.Uri
import androidx.room.util.DBUtilApp
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Features
import com.yandex.browser.lib.promo.features.limiter.PromoStateController
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.sync.onboarding.AfterNativeExecutor
import com.yandex.browser.utils.unwrap
import com.yandex.browser.welcomeexperiment.WelcomePageUrlProvider
import com.yandex.experiments.ExperimentsManager
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.yatagan.Optional
import javax.inject.Provider
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.searchplugin.welcome.WelcomeShownHelper

class WelcomePromoConfigFacade
    constructor(
        val experimentsManager: ExperimentsManager,
        val intervalController: WelcomeIntervalControllerImpl,
        val idleTaskScheduler: ActivityIdleTaskScheduler,
        val welcomePromoConfigProvider: Provider<*>,
        val welcomeShownAsStoriesHelper: Optional<*>,
        val welcomeShownHelper: WelcomeShownHelper,
        val welcomeTabPopup: Optional<com.yandex.yatagan.Lazy<WelcomeTabPopup>>,
        val welcomeTabReporter: WelcomeTabReporter,
        val promoStateController: PromoStateController,
        browserLoadingController: BrowserLoadingController,
        callbackDispatcher: ActivityCallbackDispatcher
    ) : ActivityDestroy {

        // Holds the deferred server-URL parse from init; onActivityDestroy cancels whatever it has
        // not run yet.
        val afterNativeExecutor = AfterNativeExecutor(browserLoadingController)

        // Built on first access only; onActivityDestroy checks isInitialized so that it never
        // creates a provider just to tear it down.
        val welcomePageUrlProvider: Lazy<WelcomePageUrlProvider> = lazy {
            WelcomePageUrlProvider(experimentsManager, browserLoadingController)
        }
        var isServerWelcomePageScheduled = false

        init {
            // Both the feature and its boolean param must be enabled; otherwise this instance
            // never merges server URLs into the stored queue.
            if (Features.WELCOME_TAB_FEATURE.isEnabled && Features.WELCOME_TAB_FEATURE.getBooleanParam("url_from_server_config")) {
                afterNativeExecutor.execute { this.parseAndScheduleServerWelcomeUrls() }
            }
            // Registration is what makes onActivityDestroy run, so the cleanup below depends on
            // it.
            callbackDispatcher.addListener(this)
        }

        // True only when a WelcomeTabPopup is injected and the priority is strictly below its
        // queue priority; with no popup every priority counts as high. For example, 5 against 10
        // gives true, while 10 against 10 gives false.
        fun welcomeHasLowPriority(priority: Int): Boolean =
            welcomeTabPopup.isPresent && priority < welcomeTabPopup.unwrap().popupQueueManager.queuePriority

        override fun onActivityDestroy() {
            // Skips provider teardown entirely when the lazy value was never created.
            if (welcomePageUrlProvider.isInitialized()) {
                val provider = welcomePageUrlProvider.value
                val experimentsListener = provider.mExperimentsListener
                // Unregisters the provider's own experiments listener from the next-launch
                // observers it was added to.
                experimentsListener.mExperimentsManager.mNextLaunchEventListeners.removeObserver(experimentsListener)
                val bridge = provider.mWelcomePageUrlProviderBridge
                if (bridge != null) {
                    N.MgGhglVi(bridge.mNativeWelcomePageUrlProviderBridge, bridge)
                    // Clearing the field after the call means a later destroy finds null and does
                    // not pass the same bridge again.
                    provider.mWelcomePageUrlProviderBridge = null
                }
            }
            afterNativeExecutor.cancelAllPendingRunnables()
        }

        // Entries already in the stored queue win: a server item whose
        // "url_without_experiment_flags" matches an existing info is skipped, even if its url or
        // priority changed.
        private fun parseAndScheduleServerWelcomeUrls() {
            val serverWelcomeUrlsJson: String? = Features.WELCOME_TAB_FEATURE.getStringParam("server_urls")
            // A null or empty param leaves the stored queue untouched.
            if (serverWelcomeUrlsJson.isNullOrEmpty()) {
                return
            }
            try {
                val jsonArray: JSONArray = JSONArray(serverWelcomeUrlsJson)
                val configs: MutableMap<String, ServerWelcomeTab> =
                    readScheduledServerWelcomeTabUrls().associateBy { it.info }.toMutableMap()
                var hasChanged: Boolean = false
                for (i: Int in 0 until jsonArray.length()) {
                    val item: JSONObject = jsonArray.getJSONObject(i)
                    val key: String = item.optString("url_without_experiment_flags")
                    if (!configs.containsKey(key)) {
                        // A missing "url" makes getString throw JSONException, which aborts the
                        // whole merge; nothing is written, including items added earlier in the
                        // loop.
                        configs[key] = ServerWelcomeTab(
                            item.getString("url"),
                            key,
                            item.optInt("priority", ORDINARY_PRIORITY)
                        )
                        hasChanged = true
                    }
                }
                // Writing only when something was added avoids rewriting preferences on every
                // launch with an unchanged server list.
                if (hasChanged) {
                    writeScheduledServerWelcomeTabUrls(ArrayList(configs.values))
                }
            } catch (e: JSONException) {
                // Malformed server config is ignored.
            }
        }

        // One queued welcome tab; info is the key used to deduplicate server entries against the
        // stored queue.
        data class ServerWelcomeTab(
            val url: String,
            val info: String,
            val priority: Int
        )

        companion object {
            private const val KEY_SCHEDULED_SERVER_WELCOME_PAGE_URLS = "scheduled_server_welcome_page_urls"
            /**
             * Default priority for entries without a "priority" field, both in the server config
             * and in stored JSON.
             */
            private const val ORDINARY_PRIORITY = 10000

            @JvmStatic
            fun popScheduledServerWelcomeTabUrl(): ServerWelcomeTab? {
                val welcomeTabUrls: ArrayList<ServerWelcomeTab> = readScheduledServerWelcomeTabUrls()
                if (welcomeTabUrls.isEmpty()) {
                    return null
                }

                val welcomeTab: ServerWelcomeTab = welcomeTabUrls[0]
                val parsedUrl: Uri = Uri.parse(welcomeTab.url)
                parsedUrl.isAbsolute
                DBUtilApp.assertsAreIgnored()
                welcomeTabUrls.removeAt(0)
                writeScheduledServerWelcomeTabUrls(welcomeTabUrls)
                return welcomeTab
            }

            @JvmStatic
            fun readScheduledServerWelcomeTabUrls(): ArrayList<ServerWelcomeTab> {
                val scheduledServerWelcomeTabsJson: String? =
                    CommonPreferences.getStringImpl(KEY_SCHEDULED_SERVER_WELCOME_PAGE_URLS, null)
                if (scheduledServerWelcomeTabsJson == null) {
                    return arrayListOf()
                }

                try {
                    val array: JSONArray = JSONArray(scheduledServerWelcomeTabsJson)
                    val result: ArrayList<ServerWelcomeTab> = ArrayList(array.length())
                    for (i: Int in 0 until array.length()) {
                        val item: JSONObject = array.getJSONObject(i)
                        val tab: ServerWelcomeTab = ServerWelcomeTab(
                            item.getString("url"),
                            item.getString("info"),
                            item.optInt("priority", ORDINARY_PRIORITY)
                        )
                        result.add(tab)
                    }
                    // sortWith is stable, so entries with equal priority keep their stored order.
                    result.sortWith(compareByDescending { it.priority })
                    return result
                } catch (e: JSONException) {
                    return arrayListOf()
                }
            }

            @JvmStatic
            fun writeScheduledServerWelcomeTabUrls(scheduledServerWelcomeTabUrls: ArrayList<ServerWelcomeTab>) {
                try {
                    val array: JSONArray = JSONArray()
                    for (tab: ServerWelcomeTab in scheduledServerWelcomeTabUrls) {
                        val item: JSONObject = JSONObject()
                        item.put("url", tab.url)
                        item.put("info", tab.info)
                        item.put("priority", tab.priority)
                        array.put(item)
                    }
                    CommonPreferences.setString(
                        KEY_SCHEDULED_SERVER_WELCOME_PAGE_URLS,
                        array.toString()
                    )
                } catch (e: JSONException) {
                    // Nothing is stored if serialization fails.
                }
            }
        }
    }
