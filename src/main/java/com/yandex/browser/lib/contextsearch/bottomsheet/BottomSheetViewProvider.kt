/*
 * Resolves the views of a context-search bottom sheet from the activity's view tree and holds the
 * style used to inflate its content. Each view property is looked up on first access and then
 * cached. The sheet behavior is read from the bounded container's layout params, so that container
 * must sit directly in a CoordinatorLayout whose behavior is a SerpBottomSheetBehavior. Accessing
 * content first prepares the view if needed, then inflates the content stub under a theme built
 * from currentStyle and rounds its top corners.
 */
package com.yandex.browser.lib.contextsearch.bottomsheet

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.lib.contextsearch.SerpBottomSheetBehavior
import com.yandex.suggest.richview.decorations.RoundOutlineProvider
import com.yandex.yazeka.R

import org.chromium.base.ObserverList

import ru.yandex.searchplugin.view.BoundedLinearLayout

abstract class BottomSheetViewProvider(@JvmField val activity: Activity) : BaseViewProvider() {
    internal val styleObservers = ObserverList<Any>()

    /**
     * Read by getStubContent when building the inflater theme, so a change only affects stubs
     * inflated after it.
     */
    internal var currentStyle: Int = R.style.BottomSheetStyleDefault

    /**
     * Both casts throw if the container's params are not CoordinatorLayout params or its behavior
     * is not a SerpBottomSheetBehavior; like the other lazy views it is unsynchronized and meant
     * for single-thread access.
     */
    val sheetContainerBehavior by lazy(LazyThreadSafetyMode.NONE) {
        (sheetBoundedContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior as SerpBottomSheetBehavior
    }

    val sheetCoordinator by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<CoordinatorLayout>(R.id.context_search_bottomsheet)
    }

    val overlay by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.bottomsheet_overlay)
    }

    val sheetBoundedContainer by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<BoundedLinearLayout>(R.id.bottomsheet_bounded_container)
    }

    val contentMainContainer by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<LinearLayout>(R.id.bottomsheet_main_container)
    }

    val pin by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(R.id.bottomsheet_pin)
    }

    val content by lazy(LazyThreadSafetyMode.NONE) {
        // Preparation runs before the stub lookup, since getStubContent searches the activity's
        // view tree for the stub.
        if (!isViewPrepared()) {
            prepareView()
        }
        // No parent is passed, so both the stub and the already-inflated content are searched in
        // the activity only.
        getStubContent(R.id.bottomsheet_content_stub, R.id.context_search_content, R.layout.context_search_content).apply {
            outlineProvider = RoundOutlineProvider(
                activity.resources.getDimension(R.dimen.context_search_bottomsheet_radius),
                RoundOutlineProvider.RoundMode.TOP
            )
            // Without clipping the rounded outline would only shape the shadow; with it, drawing
            // is cut to the rounded top corners.
            clipToOutline = true
        }
    }

    /**
     * Inflates the stub on the first call; later calls find the stub gone and return the already
     * inflated view by contentId. The lookup prefers parent and falls back to the activity.
     */
    protected fun getStubContent(stubId: Int, contentId: Int, layoutId: Int? = null, parent: View? = null, onInflate: ((View) -> Unit)? = null): View {
        val stub = parent?.findViewById<ViewStub>(stubId) ?: activity.findViewById<ViewStub>(stubId)
        return if (stub != null) {
            stub.inflatedId = contentId
            // A null layoutId keeps whatever layout the stub already declares.
            stub.layoutResource = layoutId ?: stub.layoutResource
            // Themes stack outward, so ContextSearch_Suggests overrides currentStyle, which
            // overrides the activity theme.
            stub.layoutInflater = LayoutInflater.from(
                ContextThemeWrapper(
                    ContextThemeWrapper(activity, currentStyle),
                    R.style.ContextSearch_Suggests
                )
            )
            val inflated = stub.inflate()
            // onInflate runs only on real inflation, never when the view already exists.
            onInflate?.invoke(inflated)
            inflated
        } else {
            parent?.findViewById<View>(contentId) ?: activity.findViewById<View>(contentId)
        }
    }
}
