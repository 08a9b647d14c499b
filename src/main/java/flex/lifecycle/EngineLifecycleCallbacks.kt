package flex.lifecycle

import android.view.View

/** Hooks into the life of a document engine's screen; each does nothing unless overridden. */
abstract class EngineLifecycleCallbacks {
    /** Whether the screen has the focus. */
    open fun isFocused(): Boolean = true

    open fun onConfigurationChanged(screen: View) {}
}
