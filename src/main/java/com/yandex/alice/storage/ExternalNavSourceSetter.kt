package com.yandex.alice.storage

import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.lib.tab.params.LoadUriParams

/**
 * Marks the load of a chat opened in a tab with the external source's navigation source (moved
 * here from the shared DirectiveUtils lambda, where it was kind 15).
 */
class ExternalNavSourceSetter(
    private val external: AliceWebOpenSource.External,
) : (LoadUriParams) -> Unit {
    override fun invoke(params: LoadUriParams) {
        params.mSource = external.navSource
    }
}
