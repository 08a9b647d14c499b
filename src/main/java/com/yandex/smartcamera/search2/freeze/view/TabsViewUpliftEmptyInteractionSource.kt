package com.yandex.smartcamera.search2.freeze.view

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

// Interaction source that never reports any interaction, so tabs show no press feedback.
internal class TabsViewUpliftEmptyInteractionSource : MutableInteractionSource {
    /**
     * Each read returns a flow that completes at once with nothing.
     */
    override val interactions: Flow<Interaction>
        get() = emptyFlow()

    /**
     * Reports success so callers see the emit as accepted, yet nothing is delivered.
     */
    override fun tryEmit(interaction: Interaction): Boolean {
        return true
    }

    override suspend fun emit(interaction: Interaction) {
        // do nothing
    }
}
