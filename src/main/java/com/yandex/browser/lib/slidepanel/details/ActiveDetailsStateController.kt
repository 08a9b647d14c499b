/*
 * Picks the details view state shown for the active slide panel screen. The state flow and
 * getCurrentDetailsViewState apply the same rule. A running leave animation's state wins, then the
 * active screen's entry in the per-screen map, then an initial Hidden state. The flow emits again
 * whenever the active screen, the map or the animation state changes.
 */
package com.yandex.browser.lib.slidepanel.details

import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.screens.ActiveScreenProvider
import com.yandex.browser.lib.slidepanel.state.Initiator
import ru.yandex.searchlib.InstallManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class ActiveDetailsStateController(
    private val tabDetailsStateController: DetailsViewStateController,
    private val scope: SlidePanelCoroutineScope,
    private val slidePanelLeaveAnimationController: InstallManager,
    private val activeScreenProvider: ActiveScreenProvider
) {

    /** The leave animation's details state, null while no animation runs. */
    @Suppress("UNCHECKED_CAST")
    private val animationState = slidePanelLeaveAnimationController.mBarSplashConfig as StateFlow<DetailsViewState?>

    /**
     * Fallback for a screen with no entry in the map, marked with the INITIAL reason and the EMPTY
     * initiator.
     */
    private val hidden = DetailsViewState.Hidden(
        reason = FlexHiddenReason.INITIAL,
        from = Initiator.EMPTY,
        mode = null,
        pageType = null,
    )

    val state: Flow<DetailsViewState> = combine(
        activeScreenProvider.state,
        tabDetailsStateController.screenBoundState,
        animationState
    ) { screenId, screenDetailsState, animationState ->
        when {
            animationState != null -> animationState
            else -> screenDetailsState[screenId] ?: hidden
        }
    }

    /**
     * Reads the current values of the same sources the state flow combines, for callers that need
     * the state at once without collecting.
     */
    fun getCurrentDetailsViewState(): DetailsViewState {
        val activeScreenId = activeScreenProvider.currentId
        val screenDetailsState = tabDetailsStateController.screenBoundState.value
        val animationState = animationState.value
        return when {
            animationState != null -> animationState
            else -> screenDetailsState[activeScreenId] ?: hidden
        }
    }
}
