package com.yandex.smartcamera.search.multimodal

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.MutableState
import com.yandex.browser.smartcamera.taptosearch.TapToSearchBottomSheetAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The two button actions of the tap-to-search bottom sheet (kinds 19 and 20 of the merged
 * androidx.compose.runtime.ComposerImpl$$ExternalSyntheticLambda0, moved here with their bodies
 * unchanged); [first], [second] and [third] hold the values captured for the kind.
 */
class `MultimodalViewLambda24$SheetAction`(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val classId: Int,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (classId) {
            19 -> {
                val scope = first as CoroutineScope
                val state = second as MutableState<Boolean>
                val sheetState = third as AnchoredDraggableState<*>
                // The flag is set before the coroutine is launched, so it is already true when the
                // sheet action starts.
                state.value = true
                scope.launch(block = TapToSearchBottomSheetAction(sheetState, null, 1))
                Unit
            }

            20 -> {
                val onAction = first as Function0<*>
                val scope = second as CoroutineScope
                val sheetState = third as AnchoredDraggableState<*>
                // The caller's action runs synchronously, before the sheet coroutine is launched.
                onAction.invoke()
                scope.launch(block = TapToSearchBottomSheetAction(sheetState, null, 2))
                Unit
            }

            else -> throw IllegalStateException("Unknown kind $classId")
        }
    }
}
