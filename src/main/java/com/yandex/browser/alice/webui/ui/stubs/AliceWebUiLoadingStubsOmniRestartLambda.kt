/*
 * Captures the arguments of the omni stub composable so it can be re-run with a Composer.
 */
package com.yandex.browser.alice.webui.ui.stubs

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coil.size.Dimension
import kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList

internal class AliceWebUiLoadingStubsOmniRestartLambda(
    private val colorStops: AbstractPersistentList<Color>,
    private val modifier: Modifier,
    private val widthDp: Float,
    private val secondWidthDp: Float,
    private val heightDp: Float,
    private val secondHeightDp: Float,
    dummy: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Arguments go out in their captured order; the changed parameter is ignored, and the flags
     * always come from updateChangedFlags(1).
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        Dimension.StubOmni(
            colorStops,
            modifier,
            widthDp,
            secondWidthDp,
            heightDp,
            secondHeightDp,
            composer,
            AnchoredGroupPathApp.updateChangedFlags(1)
        )
    }
}
