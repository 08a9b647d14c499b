/*
 * Renders its stored text and modifier as a composable, chosen by classId: 0 gives Label, 1 gives
 * DebugText and any other id gives VsidBlock.
 */
package ru.yandex.video.player.ui.debug.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LabelLambda(
    private val text: String,
    private val modifier: Modifier,
    private val classId: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (classId) {
            0 -> Label(
                text = text,
                modifier = modifier,
            )

            // Ids above 1 and negative ids reach VsidBlock below.
            1 ->
                DebugText(
                    text = text,
                    modifier = modifier,
                )

            else -> VsidBlock(
                text,
                modifier,
            )
        }
    }
}
