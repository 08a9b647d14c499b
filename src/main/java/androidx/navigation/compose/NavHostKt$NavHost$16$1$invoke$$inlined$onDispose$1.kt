package androidx.navigation.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.smartcamera.search2.freeze.view.ComplimentsPromoViewController

/**
 * The dispose result of the app's effects that add a listener when they enter composition: it
 * removes what they added. Kind 21 holds the compliments promo controller and the bottom-sheet
 * callback added to its results sheet; every other kind (15 to 20) a lifecycle owner and the
 * observer added to its lifecycle.
 */
class `NavHostKt$NavHost$16$1$invoke$$inlined$onDispose$1`(
    private val kind: Int,
    private val owner: Any,
    private val listener: Any,
) : DisposableEffectResult {

    override fun dispose() {
        if (kind == 21) {
            (owner as ComplimentsPromoViewController).resultsViewHolder.bottomSheetBehavior
                .removeBottomSheetCallback(listener as BottomSheetBehavior.BottomSheetCallback)
        } else {
            (owner as LifecycleOwner).lifecycle.removeObserver(listener as LifecycleObserver)
        }
    }
}
