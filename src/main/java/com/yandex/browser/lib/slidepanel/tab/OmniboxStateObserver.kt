/*
 * Feeds collapse-controller callbacks into the provider's _state, writing only when the derived
 * state differs. Collapse changes take the provider's two-way state. Step changes strictly between
 * 0 and 1 give INTERMEDIATE, while 0 and 1 fall back to the two-way state.
 */
package com.yandex.browser.lib.slidepanel.tab

import com.yandex.browser.lib.slidepanel.tab.OmniboxStateProvider.OmniboxState
import com.yandex.browser.omnibar.bars.collapsed.`OmniboxCollapseController$CollapseListener` as CollapseListener

internal class OmniboxStateObserver(
        private val provider: OmniboxStateProvider,
): CollapseListener {
    override fun onCollapseChange(collapsed: Boolean) {
        val state = provider.omniboxState

        if (state == provider._state.value) {
            return
        }

        provider._state.value = state
    }

    override fun onStepChange(step: Float) {
        // For example, step 0.5 gives INTERMEDIATE, while step 1f reads provider.omniboxState,
        // which is COLLAPSED or EXPANDED.
        val state = if (step > 0f && step < 1f) {
            OmniboxState.INTERMEDIATE
        } else {
            provider.omniboxState
        }

        if (state == provider._state.value) {
            return
        }

        provider._state.value = state
    }
}
