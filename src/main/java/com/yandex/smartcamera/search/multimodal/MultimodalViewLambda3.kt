/*
 * Draws a voice button bound to store, using the caller's modifier, and picks the component by
 * variant. Variants 0 to 2 use the VoiceButtonWithStore resolved in this package. Variants 3, 4
 * and any other value use the realtime-view one imported as LiveVoiceButtonWithStore.
 */
package com.yandex.smartcamera.search.multimodal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.search2.realtime.view.VoiceButtonWithStore as LiveVoiceButtonWithStore

class MultimodalViewLambda3(
    private val store: Store,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        when (variant) {
            0 -> VoiceButtonWithStore(
                store = store,
                modifier = modifier,
            )
            1 -> VoiceButtonWithStore(
                store = store,
                modifier = modifier,
            )
            2 -> VoiceButtonWithStore(
                store = store,
                modifier = modifier,
            )
            // Negative variants also reach the else branch, so they get the realtime button.
            3 -> LiveVoiceButtonWithStore(
                store = store,
                modifier = modifier,
            )
            4 -> LiveVoiceButtonWithStore(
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
