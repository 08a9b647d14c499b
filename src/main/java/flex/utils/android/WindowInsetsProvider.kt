package flex.utils.android

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class WindowInsetsProvider {

    interface Listener {
        fun onWindowInsetsChanged(insets: WindowInsetsCompat)
    }

    val listeners = mutableListOf<Listener>()

    // Picks up the current root insets once the container is attached
    private val containerAttachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            _value = ViewCompat.getRootWindowInsets(view)
        }

        // Detaching keeps the last insets.
        override fun onViewDetachedFromWindow(view: View) = Unit
    }

    private var _value: WindowInsetsCompat? = null
        set(value) {
            // Equal insets skip notification.
            if (field == value) return
            field = value
            // Null insets, as returned for an unattached view, clear the value without notifying.
            value?.let { insets ->
                listeners.forEach { it.onWindowInsetsChanged(insets) }
            }
        }
}
