package com.yandex.smartcam.menu

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.smartcamera.search2.freeze.view.ComplimentsPromoViewController

/**
 * The dispose result of MenuItemMultiBinder's compliments promo effect: removes the bottom-sheet
 * callback that the effect added to the controller's results sheet. Moved out of
 * androidx.navigation.compose.NavHostKt$NavHost$16$1$invoke$$inlined$onDispose$1 (kind 21),
 * body unchanged.
 */
class `MenuItemMultiBinder$SheetCallbackDisposer`(
    owner: ComplimentsPromoViewController,
    listener: BottomSheetBehavior.BottomSheetCallback,
) : DisposableEffectResult {
    private val owner: Any = owner
    private val listener: Any = listener

    override fun dispose() {
        (owner as ComplimentsPromoViewController).resultsViewHolder.bottomSheetBehavior
            .removeBottomSheetCallback(listener as BottomSheetBehavior.BottomSheetCallback)
    }
}
