/*
 * Turns a visibility flag and some content into a composable function object that draws that
 * content inside FadeableContainer.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal class FadeableContainerLambda(
    private val visible: Boolean,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // FadeableContainer lays its content out in a column.
        Column {
            // The visible flag only switches the fade on or off; the content is passed through
            // unchanged.
            FadeableContainer(showFade = visible) { content() }
        }
    }
}
