/*
 * Wraps the progress composable as a callable object that holds a fixed set of ticks and an
 * optional highlight to pass through.
 */
package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.runtime.Composable

internal class WordInflectionThemedProgressUiLambda(
    private val ticks: List<ProgressTick>,
    private val highlight: ProgressHighlight?,
) {
    @Composable
    operator fun invoke() {
        WordInflectionProgressUi(
            ticks = ticks,
            highlight = highlight,
        )
    }
}
