/*
 * Exposes the omnibox as COLLAPSED, INTERMEDIATE or EXPANDED through a StateFlow seeded from the
 * controller's collapsed flag. The controller is optional: without it, omniboxState is always
 * EXPANDED and no listener is added. A main-thread coroutine registers an OmniboxStateObserver,
 * which updates _state from then on.
 */
package com.yandex.browser.lib.slidepanel.tab

import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.yatagan.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OmniboxStateProvider(
    omniboxCollapseController: Optional<OmniboxCollapseController>,
    scope: ActivityCoroutineScope,
) {
    enum class OmniboxState {
        COLLAPSED,
        INTERMEDIATE,
        EXPANDED,
    }

    private val omniboxCollapseController = omniboxCollapseController.value

    /**
     * Yields only the two end states; INTERMEDIATE comes solely from the observer's step callback.
     */
    val omniboxState: OmniboxState
        get() = if (omniboxCollapseController?.mIsCollapsed == true) {
            OmniboxState.COLLAPSED
        } else {
            OmniboxState.EXPANDED
        }

    /**
     * Internal so the observer can write it. It must stay below omniboxCollapseController, because
     * its initializer reads that property, which would still be null if declared later.
     */
    internal val _state = MutableStateFlow(omniboxState)
    val state: StateFlow<OmniboxState> = _state

    private val observer = OmniboxStateObserver(this@OmniboxStateProvider)

    init {
        scope.launch(Dispatchers.Main) {
            this@OmniboxStateProvider.omniboxCollapseController?.addOmniboxCollapseListener(observer)
        }
    }
}
