/*
 * Helpers that let a SearchFeature action flow emit delegated actions built from the current
 * state: tab autoselect, autoselect failure and opening multimodal input. Each call emits at most
 * one action into the collector.
 */
package com.yandex.smartcamera.search2.freeze.search

import kotlinx.coroutines.flow.FlowCollector
import yads.CbirInputConfig

internal suspend fun FlowCollector<SearchFeature.Action>.emitTabAutoselect(
    state: SearchFeature.State
) {
    // The tab is taken from the current tab state at call time and, unlike the failure path, needs
    // no allowance check.
    emit(
        SearchFeature.Action.Delegated(
            SearchFeature.DelegatedAction.OnTabAutoselect(
                state.tab.getAutoselectTab()
            )
        )
    )
}

internal suspend fun FlowCollector<SearchFeature.Action>.emitTabAutoselectFailed(
    state: SearchFeature.State
) {
    // When autoselect is not allowed, nothing is emitted.
    if (state.tabAutoselectAllowed) {
        emit(
            SearchFeature.Action.Delegated(
                SearchFeature.DelegatedAction.OnTabAutoselectFailed
            )
        )
    }
}

internal suspend fun FlowCollector<SearchFeature.Action>.emitOpenMultimodalInput(
    state: SearchFeature.State
) {
    emit(
        SearchFeature.Action.Delegated(
            SearchFeature.DelegatedAction.OpenMultimodalInput(
                CbirInputConfig(
                    state.requestPanel.toDialogStyle(),
                    state.requestPanel.toInputTarget(),
                    ""
                )
            )
        )
    )
}
