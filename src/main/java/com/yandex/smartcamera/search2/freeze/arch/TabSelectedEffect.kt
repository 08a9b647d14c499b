/*
 * Emits exactly one tab-selection action into the given collector when invoked. The autoselect
 * flag chooses between a delegated auto-select action and a plain selection.
 */
package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.search2.freeze.search.SearchFeature
import com.yandex.smartcamera.search2.freeze.search.autoselectTab
import kotlinx.coroutines.flow.FlowCollector

class TabSelectedEffect(
    private val tab: SearchFeature.Tab,
    // Emits the auto-selection action instead of the plain tab selection
    private val autoselect: Boolean,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(sink: FlowCollector<Any>) {
        if (autoselect) {
            // The delegated action carries the tab's autoselectTab value, not the tab itself.
            sink.emit(
                SearchFeature.Action.Delegated(
                    SearchFeature.DelegatedAction.OnTabAutoselect(tab.autoselectTab)
                )
            )
        } else {
            sink.emit(FreezeFeature.Action.Search(SearchFeature.Action.TabSelected(tab)))
        }
    }
}
