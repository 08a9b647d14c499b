/*
 * Marks every opened tab as outdated when watched preferences change or the portal auth state
 * emits, and reloads a tab only once it is the active one. Every trigger ends in
 * scheduleAllOpenedTabsRefresh, which fills outdatedTabs with all tab ids and then checks the
 * active tab. Active-tab changes call checkActiveTabNeedsReload directly, so background tabs
 * reload lazily when the user switches to them. Preference observers are registered at once if the
 * browser process is ready, otherwise from a loading listener. All callbacks run on the main
 * dispatcher, and that is where the shared set is changed.
 */
package com.yandex.browser.lib.slidepanel.state

import androidx.media3.extractor.text.cea.CeaSubtitle
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl` as CachingProviderImpl
import com.yandex.browser.lib.slidepanel.auth.SovetnikPortalAuthController
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.lib.tab.model.TabModel
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.`PreferenceHolder$ChangeListener`
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import io.ktor.http.getCurrentWebContents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.reflect.observe
import java.util.UUID

internal class OrchestratorInvalidator(
    settingsUpdateFlow: CeaSubtitle,
    syncerReporter: TabSyncerReporter,
    activeTabProvider: ActiveTabHolder,
    private val tabModel: CachingProviderImpl,
    private val portalAuthController: SovetnikPortalAuthController,
    scope: TabCoroutineScope,
    private val browserLoadingController: BrowserLoadingController,
) {
    /**
     * The constructor's holder, read through the ActiveTabProvider type so that
     * checkActiveTabNeedsReload can use its value.
     */
    private val activeTabProvider: ActiveTabProvider = activeTabProvider

    // Ids of tabs that have to be reloaded once they become active.
    private val outdatedTabs = mutableSetOf<UUID>()

    init {
        // If the process is not ready yet, the same registration is deferred to the loading
        // listener below.
        if (browserLoadingController.isBrowserProcessReady()) {
            val mainScope = scope + Dispatchers.Main
            @Suppress("UNCHECKED_CAST")
            for (holder in settingsUpdateFlow.cues as List<PreferenceHolder>) {
                holder.observe(mainScope, `PreferenceHolder$ChangeListener` {
                    scheduleAllOpenedTabsRefresh()
                })
            }
            @Suppress("UNCHECKED_CAST")
            (syncerReporter.executorsProvider as PreferenceHolder).observe(
                mainScope,
                `PreferenceHolder$ChangeListener` {
                    scheduleAllOpenedTabsRefresh()
                },
            )
        } else {
            browserLoadingController.addLoadingListener {
                val mainScope = scope + Dispatchers.Main
                @Suppress("UNCHECKED_CAST")
                for (holder in settingsUpdateFlow.cues as List<PreferenceHolder>) {
                    holder.observe(mainScope, `PreferenceHolder$ChangeListener` {
                        scheduleAllOpenedTabsRefresh()
                    })
                }
                @Suppress("UNCHECKED_CAST")
                (syncerReporter.executorsProvider as PreferenceHolder).observe(
                    mainScope,
                    `PreferenceHolder$ChangeListener` {
                        scheduleAllOpenedTabsRefresh()
                    },
                )
            }
        }
        // When another tab becomes active, it is reloaded if it was marked while in the
        // background.
        LeftSheetDelegate.observe(this.activeTabProvider, scope + Dispatchers.Main) {
            checkActiveTabNeedsReload()
        }
        scope.launch(Dispatchers.Main) {
            // Every auth state emission invalidates all opened tabs.
            portalAuthController.authState.collect {
                scheduleAllOpenedTabsRefresh()
            }
        }
    }

    private fun scheduleAllOpenedTabsRefresh() {
        // Duplicate ids merge in the set, so repeated triggers before a switch still give one
        // reload per tab.
        outdatedTabs.addAll((tabModel.get() as TabModel).allTabs().map { it.tabId })
        checkActiveTabNeedsReload()
    }

    // Reloads the active tab if it is marked as outdated and isn't loading right now.
    fun checkActiveTabNeedsReload() {
        val activeTab = activeTabProvider.value
        // A null active tab makes remove return false, so nothing happens. A loading tab still
        // loses its mark and is not reloaded later. Example: tabs A and B are marked and A is
        // active but loading; A is unmarked without a reload, and B stays marked until it becomes
        // active.
        if (outdatedTabs.remove(activeTab?.tabId) && activeTab != null) {
            activeTab
                .getCurrentWebContents()
                ?.takeUnless { it.isLoading }
                ?.navigationController
                ?.reload(true)
        }
    }
}
