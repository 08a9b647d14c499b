package flex.engine.ui

import android.view.View
import android.view.ViewGroup

/** A part of a document's screen that makes its view and follows the engine's state. */
abstract class UiController {
    open fun onCreateView(parent: ViewGroup): View? = null

    open fun onUpdateState(state: Any) {}

    open fun onDestroyView() {}

    /** Drops the view while the controller stays, as when memory runs low. */
    fun ensureDestroyedView() = onDestroyView()

    open fun onDestroy() {}
}
