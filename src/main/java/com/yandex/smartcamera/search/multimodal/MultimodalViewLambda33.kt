/*
 * Draws a voice button bound to store as a no-argument composable, with the modifier fixed at
 * construction. Variant 0 uses this package's VoiceButtonWithStore; every other value uses the
 * realtime-view one.
 */
package com.yandex.smartcamera.search.multimodal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.search2.realtime.view.VoiceButtonWithStore as LiveVoiceButtonWithStore

class MultimodalViewLambda33(
    private val store: Store,
    private val modifier: Modifier,
    private val variant: Int,
) {
    /**
     * Because the modifier is captured, each instance lays its button out the same way on every
     * call.
     */
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> VoiceButtonWithStore(
                store = store,
                modifier = modifier,
            )
            else -> LiveVoiceButtonWithStore(
                store = store,
                modifier = modifier,
            )
        }
    }
}
