// Calls a composable that the library declares private.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.yandex.mt.translate.ocr.ui

import androidx.compose.foundation.text.SelectionToolbarAndHandles
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composable

/**
 * Holds a text field selection manager and a visibility flag, so the library's selection toolbar
 * and handles can be passed around as composable content.
 */
internal class SelectionToolbarAndHandlesLambda(
    private val manager: TextFieldSelectionManager,
    private val visible: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // This call depends on the file-level suppression and passes its two arguments in the
        // library's order.
        SelectionToolbarAndHandles(
            manager,
            visible
        )
    }
}
