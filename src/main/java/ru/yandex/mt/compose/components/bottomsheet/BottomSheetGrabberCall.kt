/*
 * A stateless wrapper whose invoke draws XrUtils.BottomSheetGrabber in the current composition.
 */
package ru.yandex.mt.compose.components.bottomsheet

import androidx.compose.runtime.Composable
import org.chromium.ui.util.XrUtils

class BottomSheetGrabberCall {
    @Composable
    operator fun invoke() {
        XrUtils.BottomSheetGrabber()
    }
}
