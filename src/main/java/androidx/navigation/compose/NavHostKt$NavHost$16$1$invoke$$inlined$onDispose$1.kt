package androidx.navigation.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The dispose result of the app's effects that add a listener when they enter composition: it
 * removes what they added. Every kind (15 to 20) holds a lifecycle owner and the observer added
 * to its lifecycle.
 */
class `NavHostKt$NavHost$16$1$invoke$$inlined$onDispose$1`(
    private val kind: Int,
    private val owner: Any,
    private val listener: Any,
) : DisposableEffectResult {

    override fun dispose() {
        // Kind 21 (the compliments promo's bottom-sheet callback) moved to com.yandex.smartcam.menu.MenuItemMultiBinder$SheetCallbackDisposer.
        (owner as LifecycleOwner).lifecycle.removeObserver(listener as LifecycleObserver)
    }
}
