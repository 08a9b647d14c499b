/*
 * Wraps another set of engine lifecycle callbacks and passes the focus query to them. On a
 * configuration change it reapplies window insets and forwards the change to the wrapped callbacks
 * and to the scaffold controller, if one exists.
 */
package flex.engine

import android.view.View
import androidx.core.view.ViewCompat
import flex.lifecycle.EngineLifecycleCallbacks

class `DocumentEngineLifecycleHandler`(
    val engine: DocumentEngine,
    val engineLifecycleCallbacks: EngineLifecycleCallbacks,
) : `EngineLifecycleCallbacks`() {
    override fun isFocused(): Boolean = engineLifecycleCallbacks.isFocused()

    override fun onConfigurationChanged(screen: View) {
        val windowInsetsProvider = engine.windowInsetsProvider
        // The insets listener is attached on a later pass through post, while requestApplyInsets
        // is issued at once.
        screen.post { windowInsetsProvider.applyWindowInsetsListener(screen) }
        ViewCompat.requestApplyInsets(screen)
        engineLifecycleCallbacks.onConfigurationChanged(screen)
        engine.scaffoldController?.onConfigurationChanged()
    }
}
