/*
 * Collects the install manager's splash launcher flow and routes each value to a
 * DetailsViewStateCollector, which collapses the bottom sheet.
 */
package com.yandex.browser.lib.slidepanel.details

import com.yandex.browser.longtap.WebSearcher

import kotlinx.coroutines.flow.`CancellableFlowImpl$collect$2`
import kotlinx.coroutines.flow.StateFlow

import ru.yandex.searchlib.InstallManager

internal class SplashLauncherStarter(
    private val searcher: WebSearcher,
) {

    suspend fun start() {
        val flow = (searcher.mClidProvider as InstallManager).mSplashLauncher as StateFlow<*>
        val collector = DetailsViewStateCollector(searcher)
        // A StateFlow never completes, so start suspends until its coroutine is cancelled.
        flow.collect(`CancellableFlowImpl$collect$2`(collector, 18))
    }
}
