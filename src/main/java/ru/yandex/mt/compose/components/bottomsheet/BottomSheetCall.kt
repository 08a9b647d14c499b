/*
 * Captures one bottom sheet's arguments and, when invoked in a composition, forwards them
 * unchanged to XrUtils.BottomSheet.
 */
package ru.yandex.mt.compose.components.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import org.chromium.ui.util.XrUtils

class BottomSheetCall(
    private val modifier: Modifier,
    private val bgColor: Color,
    private val cornerRadius: Dp,
    private val isGrabberVisible: Boolean,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The values are fixed at construction, and the object holds no other state.
        XrUtils.BottomSheet(modifier, bgColor, cornerRadius, isGrabberVisible, content)
    }
}
