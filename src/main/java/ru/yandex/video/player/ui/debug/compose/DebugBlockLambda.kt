/*
 * Stores a label, text and modifier and, when invoked as a composable, renders them with
 * DebugBlock if classId is 0 or with DebugBlockWithQr for any other id.
 */
package ru.yandex.video.player.ui.debug.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DebugBlockLambda(
    private val label: String,
    private val textToShow: String,
    private val modifier: Modifier,
    private val classId: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every non-zero id, negative ones included, takes the QR variant.
        when (classId) {
            0 ->
                DebugBlock(
                    label = label,
                    textToShow = textToShow,
                    modifier = modifier,
                )

            else -> DebugBlockWithQr(
                label,
                textToShow,
                modifier,
            )
        }
    }
}
