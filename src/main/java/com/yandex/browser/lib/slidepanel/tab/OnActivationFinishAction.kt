/*
 * Runs WebSearcher.tryUpdateState when execute is called, suspending until it finishes.
 */
package com.yandex.browser.lib.slidepanel.tab

import com.yandex.browser.longtap.WebSearcher

class OnActivationFinishAction(
    private val webSearcher: WebSearcher,
) {
    suspend fun execute() {
        webSearcher.tryUpdateState()
    }
}
