/*
 * Reads tabs saved in a migration file storage and rebuilds them as tab controllers. restoreTabs
 * runs migrateInternal, which reads the storage on the IO dispatcher and passes the result to a
 * consumer that restoreTabs captures. On an IOException it logs the error, tries to delete the
 * storage file and passes an empty list. The migration is marked complete in finally whether the
 * read succeeds or not. Tabs of some fragment types are dropped, and the rest become lazy
 * controllers, some rebuilt as a translate controller or a new pending web page.
 */
package com.yandex.browser.tabs.search2bro

import android.net.Uri
import androidx.camera.core.UseCaseGroup
import androidx.core.util.Consumer
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.tab.MutableTabInfo
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.yatagan.Lazy
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.TabControllerFactory
import com.yandex.browser.tabs.translate.TranslateTabControllerFactoryImpl
import com.yandex.divpro.di.ViewModule
import com.yandex.report.AbstractReporter
import flex.extension.divkit.logger.DivkitParseLoggerFactory
import kotlinx.coroutines.withContext
import java.io.IOException

class Search2BroTabStateMigrationController(
    val tabFactory: TabControllerFactory,
    val translateTabFactory: Lazy<Any>,
    val tabReader: UseCaseGroup,
    val tabWriter: ClidProviderHolder,
    uiScope: ActivityCoroutineScope,
    dispatchers: ApplicationCoroutineDispatchersImpl,
    val reporter: DivkitParseLoggerFactory,
    viewModule: ViewModule,
    val tabStatesFactory: TabStatesFactory
) {

    val uiScope: UiScope = uiScope
    val dispatchers: CoroutineDispatchers = dispatchers

    /**
     * Evaluated once when the controller is built, so it does not follow a later deletion of the
     * file.
     */
    val needToRestoreTabs = (tabReader.mViewPort as Search2BroFileStorage).file.baseFile.exists()

    /** Reads the saved tabs once and returns their controllers; a failed read gives none. */
    suspend fun restoreTabs(): List<BaseTabController> {
        // The consumer is invoked synchronously inside migrateInternal, so restored is set before
        // this returns.
        var restored: List<BaseTabController> = emptyList()
        migrateInternal { restored = it }
        return restored
    }

    private suspend fun migrateInternal(onResult: Consumer<List<BaseTabController>>) {
        // Only IOException is caught here; any other exception from the read propagates after
        // finally runs.
        val searchTabs = try {
            withContext(dispatchers.io) {
                (tabReader.mViewPort as Search2BroFileStorage).readTabs()
            }
        } catch (e: IOException) {
            (reporter.healthFacade.value as AbstractReporter).logError("tabs migration error", e)
            // Deletion goes through the writer's storage. Any failure while checking or deleting
            // is swallowed so that the empty result is still delivered.
            val storage = tabWriter.clidProvider as Search2BroFileStorage
            try {
                if (storage.file.baseFile.exists()) {
                    storage.file.delete()
                }
            } catch (ignore: Throwable) {
            }
            onResult.accept(emptyList())
            return
        } finally {
            // Runs on success, on IOException and on any other exception, so completion is marked
            // in every case.
            ViewModule.markMigrationIsComplete()
        }
        onResult.accept(searchTabs.filter {
            // Tabs of these fragment types are not migrated.
            val fragmentType = it.fragmentType
            // Example: a tab of type 4 is skipped, while types 2, 7 and 8 pass on to the mapping
            // below.
            fragmentType != 3 && fragmentType != 4 && fragmentType != 5 && fragmentType != 11
        }.map { tabModel ->
            val uuid = tabModel.uuid
            val applicationId = tabModel.applicationId
            val currentTimeMillis = System.currentTimeMillis()
            // Every migrated tab reuses its saved uuid, takes the current time as its timestamp
            // and gets 0 as the last argument.
            val tabArguments = TabArguments(uuid, applicationId, currentTimeMillis, 0)
            // Tabs are placed in the default group, with null passed as the second argument.
            val tabInfo = MutableTabInfo(DefaultTabGroupId.INSTANCE, null, uuid)
            val tabState = tabModel.state
            // Some fragment types are recreated as a new page instead of their saved state.
            when (tabModel.fragmentType) {
                2 -> {
                    val loadUriParams = LoadUriParams(Uri.parse(tabModel.url))
                    // If the translate factory returns null, the tab falls back to a lazy
                    // controller with its saved state.
                    val translateComponent = (translateTabFactory.get() as TranslateTabControllerFactoryImpl)
                        .create(loadUriParams, tabArguments)
                    if (translateComponent != null) translateComponent.controller
                    else tabFactory.createLazyController(tabArguments, tabInfo, tabState)
                }
                7 -> {
                    // The saved state is replaced by a pending web state at a fixed address. Only
                    // the saved title is kept, and a null title becomes empty.
                    tabFactory.createLazyController(tabArguments, tabInfo, tabStatesFactory.createWebState(
                        tabStatesFactory.createPendingState(
                            "https://food.example",
                            tabState.title ?: "",
                            null,
                            null
                        )
                    ))
                }
                // Same rebuild as type 7, with a different fixed address.
                8 -> tabFactory.createLazyController(tabArguments, tabInfo, tabStatesFactory.createWebState(
                    tabStatesFactory.createPendingState("https://grocery.example/", tabState.title ?: "", null, null)
                ))
                else -> tabFactory.createLazyController(tabArguments, tabInfo, tabState)
            }
        })
    }
}
