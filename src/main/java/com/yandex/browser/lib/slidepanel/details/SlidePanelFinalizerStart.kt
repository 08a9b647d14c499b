package com.yandex.browser.lib.slidepanel.details

import kotlin.Pair

/**
 * Pairs the panel content state with the details view state.
 */
internal suspend fun slidePanelFinalizerStart(
    panelContentState: PanelContentState,
    detailsViewState: DetailsViewState,
): Pair<PanelContentState, DetailsViewState> =
    panelContentState to detailsViewState

/**
 * Pairs the details view state with the panel content state.
 */
internal suspend fun slidePanelFinalizerStart(
    detailsViewState: DetailsViewState,
    panelContentState: PanelContentState,
): Pair<DetailsViewState, PanelContentState> =
    detailsViewState to panelContentState
