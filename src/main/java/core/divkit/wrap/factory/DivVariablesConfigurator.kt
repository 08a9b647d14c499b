package core.divkit.wrap.factory

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.yandex.browser.singletab.DispatchingLayoutChangeListener
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.data.Variable
import flex.utils.android.WindowInsetsProvider

/** Keeps a flex document's screen variables ("flex.*", declared when its view is created) current. */
object DivVariablesConfigurator {

    /**
     * Sets the size variables of one container while it is attached: the window, screen, bar and
     * safe-area sizes on attach and on each insets change, the document size on attach and on each
     * layout change of the container. Sizes are in dp: pixels divided by [scale]. A variable that is
     * not declared as a double is skipped. A detach stops the updates and keeps the last values.
     */
    class ScreenVariablesOnAttachStateChangeListener(
        private val controller: DivVariableController,
        private val insetsProvider: WindowInsetsProvider?,
        private val scale: Float,
    ) : View.OnAttachStateChangeListener, WindowInsetsProvider.Listener {

        private var container: View? = null
        private var layoutListener: View.OnLayoutChangeListener? = null

        override fun onViewAttachedToWindow(view: View) {
            container = view
            // Kinds 0 to 4 of the dispatching listener belong to other screens; any other kind
            // sets the document size.
            val listener = layoutListener ?: DispatchingLayoutChangeListener(5, view, this)
            layoutListener = listener
            view.removeOnLayoutChangeListener(listener)
            view.addOnLayoutChangeListener(listener)
            insetsProvider?.listeners?.remove(this)
            insetsProvider?.listeners?.add(this)
            setWindowVariables(view, insetsProvider?._value ?: ViewCompat.getRootWindowInsets(view))
            onViewAttachedToWindowSetDocumentSize(view, this)
        }

        override fun onViewDetachedFromWindow(view: View) {
            layoutListener?.let { view.removeOnLayoutChangeListener(it) }
            insetsProvider?.listeners?.remove(this)
            container = null
        }

        override fun onWindowInsetsChanged(insets: WindowInsetsCompat) {
            container?.let { setWindowVariables(it, insets) }
        }

        private fun setWindowVariables(view: View, insets: WindowInsetsCompat?) {
            val metrics = view.resources.displayMetrics
            val root = view.rootView
            setDp("flex.window_width", root.width)
            setDp("flex.window_height", root.height)
            setDp("flex.screen_width", metrics.widthPixels)
            setDp("flex.screen_height", metrics.heightPixels)
            // Without insets (a view not attached yet) the bars and safe area keep their values.
            if (insets == null) return
            setDp("flex.statusbar_height", insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            setDp("flex.navigationbar_height", insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            val safeArea = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            setDp("flex.safe_area_top", safeArea.top)
            setDp("flex.safe_area_bottom", safeArea.bottom)
            setDp("flex.safe_area_left", safeArea.left)
            setDp("flex.safe_area_right", safeArea.right)
        }

        private fun setDp(name: String, px: Int) {
            (controller[name] as? Variable.DoubleVariable)?.set(px / scale.toDouble())
        }

        companion object {
            /** Sets the document size variables to the size of [view], the document's container. */
            @JvmStatic
            fun onViewAttachedToWindowSetDocumentSize(view: View, listener: ScreenVariablesOnAttachStateChangeListener) {
                listener.setDp("flex.document_width", view.width)
                listener.setDp("flex.document_height", view.height)
            }
        }
    }
}
