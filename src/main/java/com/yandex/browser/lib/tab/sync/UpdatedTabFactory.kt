/*
 * Builds a replacement tab controller from an existing tab and page data received from sync. The
 * tab's sync snapshot accepts a visitor that carries the new url, title, native state, update time
 * and states factory. The visitor is a turbo-app visitor when the URL yields turbo-app load
 * params, and a Metadata visitor otherwise. The resulting state goes to TabControllerFactory with
 * the tab's persistent info and a fresh MutableTabInfo. Null comes back when the tab has no sync
 * snapshot or no component.
 */
package com.yandex.browser.lib.tab.sync

import android.net.Uri

import androidx.room.util.DBUtilApp

import com.yandex.browser.lib.tab.MutableTabInfo
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.state.WebTabStateSupportsLazy
import com.yandex.browser.lib.tab.state.`WebTabStateSupportsLazy$Visitor`
import com.yandex.browser.session.tabstates.api.params.NativeState
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.LazyWebTabController
import com.yandex.browser.tabs.TabControllerFactory
import com.yandex.browser.tabs.turboapps.TurboAppDataProviderImpl
import com.yandex.pulse.histogram.Metadata
import com.yandex.yatagan.Optional
import yads.TurboAppStateVisitor

import java.util.UUID

class UpdatedTabFactory(
    internal val tabFactory: TabControllerFactory,
    internal val turboAppDataProvider: Optional<TurboAppDataProviderImpl>,
    internal val tabStatesFactory: TabStatesFactory
) {

    fun createUpdatedTabFromSync(
        tab: TabController,
        url: String,
        title: String,
        tabState: NativeState,
        lastUpdate: Long,
        syncId: UUID
    ): BaseTabController? {
        // Nothing is built without a snapshot, because the visitor needs it to produce the new
        // state.
        val internalState = tab.saveStateForSync() ?: run {
            DBUtilApp.assertsAreIgnored()
            return null
        }

        // turboAppData stays null when the Optional is empty or no load params match the URL. Both
        // TurboAppData fields receive params.appBaseUrl.
        val turboAppData = turboAppDataProvider.value?.let { turboProvider ->
            val parsedUrl = Uri.parse(url)
            turboProvider.turboAppController.getTurboAppLoadUrlParams(parsedUrl)?.let { params ->
                TurboAppDataProvider.TurboAppData(params.appBaseUrl, params.appBaseUrl)
            }
        }

        // Turbo app pages and ordinary web pages get their state updated by different visitors.
        val visitor: `WebTabStateSupportsLazy$Visitor` = if (turboAppData != null) {
            TurboAppStateVisitor().also {
                it.url = url
                it.title = title
                it.nativeState = tabState
                it.lastUpdate = lastUpdate
                it.turboAppData = turboAppData
                it.tabStatesFactory = tabStatesFactory
            }
        } else {
            // The fields sum, yandexFiniteSum, redundantCount, id and singleSample take url,
            // title, tabState, lastUpdate and tabStatesFactory, in the same order as the turbo
            // visitor's fields.
            Metadata(0).also {
                it.sum = url
                it.yandexFiniteSum = title
                it.redundantCount = tabState
                it.id = lastUpdate
                it.singleSample = tabStatesFactory
            }
        }

        // The cast throws if accept returns anything other than a WebTabStateSupportsLazy.
        val webTabState = internalState.accept(visitor) as WebTabStateSupportsLazy

        val currenttab = tab.component ?: run {
            DBUtilApp.assertsAreIgnored()
            return null
        }

        // Keeps the current group and folder; the tab takes the new sync id.
        val tabInfo = MutableTabInfo(currenttab.group.id, tab.folderId, syncId)
        // A lazy tab is recreated through createLazyController, so it stays lazy. Every other
        // controller goes through create.
        if (tab is LazyWebTabController) {
            return tabFactory.createLazyController(currenttab.persistentInfo, tabInfo, webTabState)
        }

        return tabFactory.create(currenttab.persistentInfo, tabInfo, webTabState)
    }
}
