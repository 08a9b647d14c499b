/*
 * Hosts the input dialog as a composable. Variant 0 renders FuturisInputDialogWrapper and any
 * other variant renders OldRequestInputDialogWrapper. Both get the same store.
 */
package com.yandex.smartcamera.search.multimodal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multiplatform.arch.Store

class MultimodalViewLambda5(
    private val state: State<InputDialogFeature.State>,
    private val store: Store,
    private val variant: Int,
) {
    /**
     * The State holder itself is passed rather than its value, so the wrapper does the reading.
     */
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> FuturisInputDialogWrapper(
                state = state,
                store = store,
            )
            else -> OldRequestInputDialogWrapper(
                state = state,
                store = store,
            )
        }
    }
}
