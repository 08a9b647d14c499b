/*
 * Shows or hides a bottom sheet when invoked, running the suspending sheet animation in the given
 * scope; kind 0 hides it and any other value shows it.
 */
package com.yandex.iot.media.control.ui.composables

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MediaControlBottomSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> scope.launch { sheetState.hide() }
            else -> scope.launch { sheetState.show() }
        }
    }
}
