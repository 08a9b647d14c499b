/*
 * Presents screens as full-size overlays on the activity's decor view, acting as the
 * ScreenPresenter. prepareAndPresent retries until the decor view exists and waits until it is
 * attached. It then writes safe-area insets into DivKit variables and runs the caller's show
 * block. present hides the keyboard, may lock the activity to portrait, adds the view on top and
 * registers a back handler that forwards to systemBackListener. dismiss undoes this by removing
 * the view and the back handler and restoring the saved orientation, so present and dismiss share
 * the orientation and onBackPressedCallback state.
 */
package com.yandex.divpro.core

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withStarted
import com.yandex.div.core.Div2Context
import com.yandex.div.data.Variable
import com.yandex.divpro.ScreenInfo
import com.yandex.divpro.ScreenPresenter
import kotlinx.coroutines.launch

internal class ScreenVisibilityController(
    private val activity: ComponentActivity,
    private val divContext: Div2Context,
) : ScreenPresenter {
    /**
     * A getter, so every access reads the variable controller from the current component.
     */
    private val variableController get() = divContext.div2Component.divVariableController

    private var onBackPressedCallback: OnBackPressedCallback? = null
    private var systemBackListener: ScreenSystemBackListener? = null
    /**
     * Holds the orientation that dismiss restores. It starts as the activity's requested
     * orientation at construction, and present saves it again only when the portrait lock applies.
     */
    private var orientation = activity.requestedOrientation

    /**
     * Declared as 0.0 so that div layouts can reference safe_area_top and safe_area_bottom before
     * applyInsets first runs.
     */
    init {
        variableController.declare(
            Variable.DoubleVariable("safe_area_top", 0.0),
            Variable.DoubleVariable("safe_area_bottom", 0.0)
        )
    }

    override fun prepareAndPresent(
        screenInfo: ScreenInfo,
        show: () -> Unit,
    ) {
        val parent = getContainer(activity)
        // With no decor view yet, the call is relaunched in the lifecycle scope once the lifecycle
        // is at least STARTED. It repeats this way until a container is found.
        if (parent == null) {
            activity.lifecycle.coroutineScope.launch {
                activity.lifecycle.withStarted {
                    prepareAndPresent(screenInfo, show)
                }
            }
            return
        }

        val instantly = Runnable {
            // Safe-area variables are set before show runs, so the view built inside show sees the
            // current insets.
            applyInsets(parent.rootWindowInsets)
            show()
        }

        if (parent.isAttachedToWindow) {
            instantly.run()
        } else {
            parent.doOnAttach { instantly.run() }
        }
    }

    override fun present(screenView: View, info: ScreenInfo): Boolean {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)

        val container = getContainer(activity) ?: return false

        activity.packageManager.getActivityInfo(activity.componentName, 1).apply {
            // The portrait lock applies only when the activity declares that it handles
            // orientation, screen size and screen layout changes. If any of the three is missing,
            // this returns early and orientation keeps its previous value.
            if ((configChanges and ActivityInfo.CONFIG_ORIENTATION) == 0 ||
                (configChanges and ActivityInfo.CONFIG_SCREEN_SIZE) == 0 ||
                (configChanges and ActivityInfo.CONFIG_SCREEN_LAYOUT) == 0) return@apply

            orientation = activity.requestedOrientation
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        // The high z draws the overlay above its siblings. Consuming every touch stops touches
        // from reaching the views beneath it, and the tag lets dismiss find the view again.
        screenView.z = 100f
        screenView.setOnTouchListener { _, _ -> true }
        screenView.tag = "SHOWING_SCREEN_TAG"
        container.addView(screenView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // While the screen is shown, the enabled callback intercepts back presses and forwards
        // them to systemBackListener. With no listener set, back does nothing.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                systemBackListener?.onCancel()
            }
        }
        onBackPressedCallback = callback
        activity.onBackPressedDispatcher.addCallback(callback)

        return true
    }

    override fun dismiss(screenView: View): Boolean {
        // The tagged view in the container wins over the argument. If the chosen view has no
        // ViewGroup parent, this returns false and leaves the back callback and orientation
        // untouched.
        val view = getContainer(activity)?.findViewWithTag<View>("SHOWING_SCREEN_TAG") ?: screenView
        val parent = view.parent as? ViewGroup ?: return false
        parent.removeView(view)
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
        activity.requestedOrientation = orientation

        return true
    }

    override fun setSystemBackListener(listener: ScreenSystemBackListener?) {
        systemBackListener = listener
    }

    /**
     * Converts pixels to dp: a 72 px top inset at density 3.0 gives safe_area_top 24.0.
     */
    internal fun applyInsets(insets: WindowInsets) {
        variableController.putOrUpdate(
            Variable.DoubleVariable(
                "safe_area_top",
                insets.systemWindowInsetTop.toDouble() / activity.resources.displayMetrics.density
            )
        )

        // The bottom value comes from the platform's navigation_bar_height dimension rather than
        // from insets. An id of 0 means the resource was not found, which gives 0.
        val resourceId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val height = if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0

        variableController.putOrUpdate(
            Variable.DoubleVariable(
                "safe_area_bottom",
                height.toDouble() / activity.resources.displayMetrics.density
            )
        )
    }

    /**
     * Returns null when the window or decor view is missing, or when the decor view is not a
     * ViewGroup.
     */
    private fun getContainer(activity: ComponentActivity): ViewGroup? {
        return activity.window?.decorView?.takeIf { it is ViewGroup } as? ViewGroup
    }
}
