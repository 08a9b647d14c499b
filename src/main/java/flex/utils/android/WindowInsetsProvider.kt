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

    var _value: WindowInsetsCompat? = null
        set(value) {
            // Equal insets skip notification.
            if (field == value) return
            field = value
            // Null insets, as returned for an unattached view, clear the value without notifying.
            value?.let { insets ->
                listeners.forEach { it.onWindowInsetsChanged(insets) }
            }
        }

    /**
     * Follows the insets that [container] receives: the current root insets now (null while it is
     * detached) and again on each attach, then every dispatch, which it passes on unconsumed.
     */
    fun applyWindowInsetsListener(container: View) {
        _value = ViewCompat.getRootWindowInsets(container)
        container.removeOnAttachStateChangeListener(containerAttachListener)
        container.addOnAttachStateChangeListener(containerAttachListener)
        ViewCompat.setOnApplyWindowInsetsListener(container) { _, insets ->
            _value = insets
            insets
        }
    }
}
