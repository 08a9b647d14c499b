/*
 * Handles the div custom type "bender_profile_button" by supplying pooled
 * SearchAppDivBenderProfileView instances, and publishes a weak reference to the current view
 * through LiveData. On bind, when the div declares both a fixed width and a fixed height, a
 * layout-change listener on the view's container observes both size expressions. It then scales
 * the container so its laid out size matches the div's sizes in pixels. Listeners and expression
 * subscriptions are kept per view in weak maps. They are replaced on rebind or relayout, and
 * closed and removed on release before the view returns to a pool of two.
 */
package ru.yandex.searchplugin.morda.bender.view

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pools
import androidx.lifecycle.LiveData
import androidx.room.util.DBUtilApp
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.browser.config.Config
import com.yandex.div.core.Disposable
import com.yandex.div.core.DivCustomContainerViewAdapter
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.Div2View
import com.yandex.div.internal.Log
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivCustom
import com.yandex.div2.DivFixedSize
import com.yandex.div2.DivSize
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import javax.inject.Provider
import ru.yandex.searchplugin.morda.warmup.SearchAppDivBenderProfileViewProvider

class DivBenderProfileViewProvider(
    private val displayMetrics: DisplayMetrics,
    private val searchAppDivBenderProfileViewProvider: Provider<SearchAppDivBenderProfileViewProvider>,
) : LiveData<WeakReference<SearchAppDivBenderProfileView>>(), DivCustomContainerViewAdapter {

    /**
     * The pool holds at most two released views, and createView takes from it before asking the
     * provider for a new view.
     */
    private val viewPool = Pools.SimplePool<SearchAppDivBenderProfileView>(2)
    /**
     * With weak keys, an entry disappears once its view is collected. Each entry is the listener
     * installed on that view's container.
     */
    private val layoutChangeListeners = WeakHashMap<View, View.OnLayoutChangeListener>()
    /**
     * Each entry is the current subscription to a view's width expression, closed before it is
     * replaced or on release.
     */
    private val divWidthDisposables = WeakHashMap<View, Disposable>()
    private val divHeightDisposables = WeakHashMap<View, Disposable>()

    /**
     * Converts a fixed div size to pixels by the unit's ordinal: 0 goes through dpToPx, 1 through
     * spToPx, and 2 is taken as pixels directly.
     */
    fun toPx(divFixedSize: DivFixedSize, value: Long, expressionResolver: ExpressionResolver): Int {
        return when (divFixedSize.unit.evaluate(expressionResolver).ordinal) {
            0 -> LeftSheetDelegate.dpToPx(value, displayMetrics)
            1 -> LeftSheetDelegate.spToPx(value, displayMetrics)
            2 -> {
                // Clamps values that do not fit into an Int.
                val highBits = value shr 31
                // A Long fits in an Int exactly when bits 31 and up are all zeros or all ones. For
                // example, 3000000000 shifts to 1 and becomes Int.MAX_VALUE, while -5 shifts to -1
                // and passes through unchanged.
                if (highBits != 0L && highBits != -1L) {
                    if (Log.isEnabled()) {
                        Log.e(TAG, "Unable convert '$value' to Int")
                    }
                    if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    value.toInt()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun bindView(
        view: View,
        divCustom: DivCustom,
        divView: Div2View,
        expressionResolver: ExpressionResolver,
        path: DivStatePath,
    ) {
        val profileView = view as SearchAppDivBenderProfileView
        // The view is published only when it differs from the current one, so LiveData observers
        // are not notified for the same view twice.
        if (value?.get() != profileView) {
            value = WeakReference(profileView)
        }
        val container = profileView.container
        // Weak references keep the container listener from holding the view and container alive
        // after release.
        val containerReference = WeakReference(container)
        val viewReference = WeakReference(view)
        val width = divCustom.width
        val fixedWidth = if (width is DivSize.Fixed) width else null
        val height = divCustom.height
        val fixedHeight = if (height is DivSize.Fixed) height else null
        // Unless both sizes are fixed, no listener is installed and the container's scale stays as
        // it was.
        if (fixedWidth != null && fixedHeight != null) {
            val listener = View.OnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
                val layoutWidth = right - left
                val layoutHeight = bottom - top
                // Both start at zero, and updateScale ignores zeros, so scaling needs both the
                // width and the height callbacks to have set a value in this layout pass.
                var widthPx = 0
                var heightPx = 0
                val boundView = viewReference.get() ?: return@OnLayoutChangeListener
                val boundContainer: ViewGroup = containerReference.get() ?: return@OnLayoutChangeListener
                // Closing the previous subscription before storing the new one leaves one width
                // subscription per view across repeated layout passes.
                divWidthDisposables[boundView]?.close()
                divWidthDisposables[boundView] =
                    fixedWidth.value.value.observeAndGet(expressionResolver) { newWidth: Long ->
                        val px = toPx(fixedWidth.value, newWidth, expressionResolver)
                        widthPx = px
                        updateScale(boundContainer, px, layoutWidth, heightPx, layoutHeight)
                    }
                divHeightDisposables[boundView]?.close()
                divHeightDisposables[boundView] =
                    fixedHeight.value.value.observeAndGet(expressionResolver) { newHeight: Long ->
                        val px = toPx(fixedHeight.value, newHeight, expressionResolver)
                        heightPx = px
                        updateScale(boundContainer, widthPx, layoutWidth, px, layoutHeight)
                    }
            }
            // Removing the listener from an earlier bind of the same view leaves exactly one of
            // this provider's listeners on the container.
            val onLayoutChangeListener = layoutChangeListeners[view]
            if (onLayoutChangeListener != null) {
                container.removeOnLayoutChangeListener(onLayoutChangeListener)
            }
            container.addOnLayoutChangeListener(listener)
            layoutChangeListeners[view] = listener
        }
    }

    override fun createView(
        divCustom: DivCustom,
        divView: Div2View,
        expressionResolver: ExpressionResolver,
        path: DivStatePath,
    ): View {
        val acquire = viewPool.acquire()
        // A pooled view is returned without being published; bindView publishes it when it is
        // bound.
        if (acquire != null) {
            Config.isSearchApp()
            return acquire
        }
        Config.isSearchApp()
        // A newly created view is published at once.
        val view = searchAppDivBenderProfileViewProvider.get().get() as SearchAppDivBenderProfileView
        value = WeakReference(view)
        return view
    }

    override fun isCustomTypeSupported(type: String): Boolean {
        return "bender_profile_button" == type
    }

    override fun release(view: View, divCustom: DivCustom) {
        // Detaching first lets a pooled view be added to another parent later.
        val viewGroup = view.parent as? ViewGroup
        viewGroup?.removeView(view)
        DBUtilApp.assertsAreIgnored()
        val profileView = view as SearchAppDivBenderProfileView
        // When the pool already holds two views, this one is not kept.
        viewPool.release(profileView)
        val onLayoutChangeListener = layoutChangeListeners[view]
        if (onLayoutChangeListener != null) {
            profileView.container.removeOnLayoutChangeListener(onLayoutChangeListener)
        }
        layoutChangeListeners.remove(view)
        // Closing the subscriptions stops size expressions from rescaling a view that is no longer
        // bound.
        divWidthDisposables[view]?.close()
        divWidthDisposables.remove(view)
        divHeightDisposables[view]?.close()
        divHeightDisposables.remove(view)
    }

    companion object {
        private const val TAG = "DivBenderProfileView"

        // Scales the view so that its laid out size matches the size requested by the div.
        @JvmStatic
        fun updateScale(view: View, width: Int, layoutWidth: Int, height: Int, layoutHeight: Int) {
            if (width != 0 && layoutWidth != 0 && height != 0 && layoutHeight != 0) {
                val scaleX = width.toFloat() / layoutWidth
                if (view.scaleX != scaleX) {
                    view.scaleX = scaleX
                }
                val scaleY = height.toFloat() / layoutHeight
                if (view.scaleY != scaleY) {
                    view.scaleY = scaleY
                }
            }
        }
    }
}
