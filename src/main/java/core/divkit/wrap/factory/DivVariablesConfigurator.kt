package core.divkit.wrap.factory

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.data.Variable
import com.yandex.yazeka.R
import flex.settings.FlexSettingsStorage
import flex.utils.android.WindowInsetsProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps a flex document's screen variables ("flex.*", declared when its view is created) current:
 * [primary] is the controller they are declared on, [secondary] the container's current listener.
 * setFlexVariablesInternal and findContainer moved, bodies unchanged, out of
 * ru.rustore.sdk.appupdate.SharedCallbackHolder (its single-value constructor).
 */
@Suppress("UNCHECKED_CAST")
class DivVariablesConfigurator(controller: DivVariableController) {
    @JvmField
    var primary: Any? = controller

    @JvmField
    var secondary: Any? = null

    fun setFlexVariablesInternal(
        context: Context,
        container: View
    ) {
        val scale = context.resources.displayMetrics.density
        val isTablet = context.resources.getBoolean(R.bool.isTablet)

        // A variable is set only when it is declared with the matching type; missing or
        // differently typed variables are skipped.
        val controller = primary as DivVariableController
        (controller.get("flex.density") as? Variable.DoubleVariable)?.let { variable ->
            variable.set(scale.toDouble())
        }
        (controller.get("flex.is_tablet") as? Variable.BooleanVariable)?.let { variable ->
            variable.set(isTablet)
        }

        // The previous listener is told about a detach before it is replaced, undoing its effect
        // on an attached container.
        if (container.isAttachedToWindow) {
            (secondary as DivVariablesConfigurator.ScreenVariablesOnAttachStateChangeListener?)
                ?.onViewDetachedFromWindow(container)
        }

        val insetsProviders = FlexSettingsStorage.instance.kvEntries[WindowInsetsProvider::class] as ConcurrentHashMap<Any, Any?>?
        val windowInsetsProvider = insetsProviders?.get(container.hashCode()) as WindowInsetsProvider?

        val listener = DivVariablesConfigurator.ScreenVariablesOnAttachStateChangeListener(
            controller,
            windowInsetsProvider,
            scale
        )
        secondary = listener

        container.addOnAttachStateChangeListener(listener)

        // An attach that already happened will not reach the new listener, so it is invoked
        // directly.
        if (container.isAttachedToWindow) {
            (secondary as DivVariablesConfigurator.ScreenVariablesOnAttachStateChangeListener?)
                ?.onViewAttachedToWindow(container)
        }

        container.setTag(R.id.screenVariablesAttachedTag, true)
    }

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
            // Sets the document size on each layout change of the container.
            val listener = layoutListener ?: DocumentSizeLayoutChangeListener(view, this)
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

    /**
     * Sets the document size variables after each layout change of the container. Moved, body
     * unchanged, out of com.yandex.browser.singletab.DispatchingLayoutChangeListener (kind 5, its
     * last branch) beside its only creator.
     */
    class DocumentSizeLayoutChangeListener(
        val target: Any?,
        val extra: Any?,
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            ScreenVariablesOnAttachStateChangeListener.onViewAttachedToWindowSetDocumentSize(
                target as View,
                extra as ScreenVariablesOnAttachStateChangeListener,
            )
        }
    }

    companion object {

        // Walks up the parent chain to the first view whose containerTag is true. Throws
        // IllegalStateException when no ancestor carries the tag.
        @JvmStatic
        fun findContainer(view: View?): View {
            var current: View? = view
            while (
                current != null && current.getTag(R.id.containerTag) != true
            ) {
                current = current.parent as? View
            }
            return current ?: error("$current is not in container attached to DocumentEngine")
        }
    }
}
