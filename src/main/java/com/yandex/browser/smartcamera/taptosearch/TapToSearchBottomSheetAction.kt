package com.yandex.browser.smartcamera.taptosearch

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet's slide back to Hidden that TapToSearchBottomSheet launches after its main button
 * (kind 1) and its close button (kind 2); both kinds do the same.
 */
class TapToSearchBottomSheetAction(
    private val state: AnchoredDraggableState<*>,
    completion: Continuation<*>?,
    classId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (state as AnchoredDraggableState<SheetValue>).animateTo(SheetValue.Hidden)
    }
}
