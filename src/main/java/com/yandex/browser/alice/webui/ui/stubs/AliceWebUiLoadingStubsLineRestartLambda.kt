/*
 * Holds every argument of one stub line composable so the composable can be called again with a
 * Composer.
 */
package com.yandex.browser.alice.webui.ui.stubs

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coil.size.Dimension
import kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList

internal class AliceWebUiLoadingStubsLineRestartLambda(
    private val widthDp: Float,
    private val heightDp: Float,
    private val colorStops: AbstractPersistentList<Color>,
    private val modifier: Modifier,
    private val xMin: Float,
    private val yMin: Float,
    private val xMax: Float,
    private val yMax: Float,
    private val cornerRadius: Float,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The changed parameter is ignored. The captured changedFlags get their lowest bit set before
     * updateChangedFlags, so 0 becomes 1 and 6 becomes 7, while defaultFlags pass through exactly
     * as captured.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        Dimension.StubLine_d_1SB2k(
            widthDp,
            heightDp,
            colorStops,
            modifier,
            xMin,
            yMin,
            xMax,
            yMax,
            cornerRadius,
            composer,
            AnchoredGroupPathApp.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
