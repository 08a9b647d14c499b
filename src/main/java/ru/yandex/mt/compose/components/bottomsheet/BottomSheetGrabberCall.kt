package ru.yandex.mt.compose.components.bottomsheet

import androidx.compose.runtime.Composable

/**
 * Has no state; invoking it draws BottomSheetGrabber with no arguments.
 */
class BottomSheetGrabberCall {
    @Composable
    operator fun invoke() {
        BottomSheetGrabber()
    }
}
