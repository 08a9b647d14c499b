/*
 * Lays out the page in steps that each feed the next. Insets shrink the full area into the
 * available surface. Removing keyboard, accessory sheet and browser control space from that gives
 * the content area, and removing further overlays from the content area gives the web contents
 * size handed to the render view. Prerender sizes are derived separately from the full area and
 * the SERP control heights. imeOffset, activeManager and isInitialized are set from outside, and
 * layoutCallback must be assigned before doLayout gets past its isInitialized check, since it is
 * lateinit.
 */
package com.yandex.browser.tabs.controls

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import androidx.core.view.DisplayCutoutCompat
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.Activator
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable
import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetController
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.lib.tab.webcontents.WebContentsBrowserControlsManager
import com.yandex.browser.render.LayoutCallback
import com.yandex.browser.render.RenderDimensionsDelegate
import com.yandex.browser.render.cutouts.DisplayCutoutsController
import com.yandex.browser.tabs.controls.`TabTypeController$TabType` as TabType
import com.yandex.browser.tabs.search2bro.SearchAppBrowserControlsViewProvider
import com.yandex.browser.turboapps.wow.WowController
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import javax.inject.Provider
import org.chromium.ui.base.WindowAndroid

class RenderDimensionsDelegateImpl(
    private val browserControlsViewProvider: Provider<SearchAppBrowserControlsViewProvider>,
    private val wowController: Optional<Lazy<WowController>>,
    private val activator: Activator,
    private val windowAndroid: Provider<WindowAndroid>,
    private val displayCutoutController: Optional<DisplayCutoutsController>,
    private val autofillAccessorySheetController: Optional<AutofillAccessorySheetController>,
    private val aliceWebUiVisibilityObservable: Optional<AliceWebUiVisibilityObservable>,
    activity: YandexBrowserMainActivity,
) : RenderDimensionsDelegate {
    // deps
    @JvmField val insetsController = RenderInsetsController()

    // internal state
    @JvmField val fullArea = Rect()
    @JvmField val contentArea = Rect()
    private val webContentsSize = Point()

    @JvmField val availableSurfaceArea = Rect()
    @JvmField val surfaceArea = Rect()

    internal val contentSizeForPrerender = Point()
    @JvmField val viewportSizeForPrerender = Point()

    lateinit var layoutCallback: LayoutCallback
    var activeManager: WebContentsBrowserControlsManager? = null
    /**
     * Nonzero means a keyboard offset is present, which also stops the accessory sheet height from
     * being subtracted.
     */
    var imeOffset = 0
    var keyboardOffset = 0
    var isInitialized = false

    fun doLayout() {
        val accessorySheetController = autofillAccessorySheetController.value

        surfaceArea.set(this.fullArea)

        // The cutout may be null, while the window insets are read as a non-null Rect of per-side
        // inset amounts.
        val cutout = insetsController.mParamOverrideMap as DisplayCutoutCompat?
        val windowInsets = insetsController.mManager as Rect

        // Each side takes the larger of the cutout safe inset and the window inset: a safe top of
        // 80 with a window top of 24 moves the top down by 80, and without a cutout by 24.
        availableSurfaceArea.top = surfaceArea.top +
            (cutout?.safeInsetTop?.coerceAtLeast(windowInsets.top) ?: windowInsets.top)
        availableSurfaceArea.bottom = surfaceArea.bottom -
            (cutout?.safeInsetBottom?.coerceAtLeast(windowInsets.bottom) ?: windowInsets.bottom)
        availableSurfaceArea.left = surfaceArea.left +
            (cutout?.safeInsetLeft?.coerceAtLeast(windowInsets.left) ?: windowInsets.left)
        availableSurfaceArea.right = surfaceArea.right -
            (cutout?.safeInsetRight?.coerceAtLeast(windowInsets.right) ?: windowInsets.right)

        // Rect.isEmpty is true when right <= left or bottom <= top, so insets such as (0, 24, 0,
        // 0) enter this branch as well as all-zero ones.
        if (windowInsets.isEmpty) {
            // A tab that ignores cutouts gets the cutout area back and is told its safe area instead.
            displayCutoutController.value?.apply {
                if (mActiveTabHelper?.ignoreCutouts() == true) {
                    // Subtracting only the cutout inset undoes the whole shift when the cutout
                    // side was the larger one, so a safe top of 80 over a window top of 0 returns
                    // the top to surfaceArea.top.
                    availableSurfaceArea.top -= cutout?.safeInsetTop ?: 0
                    availableSurfaceArea.bottom += cutout?.safeInsetBottom ?: 0
                    availableSurfaceArea.left -= cutout?.safeInsetLeft ?: 0
                    availableSurfaceArea.right += cutout?.safeInsetRight ?: 0

                    mActiveTabHelper?.setSafeArea(
                        cutout?.safeInsetLeft ?: 0,
                        cutout?.safeInsetTop ?: 0,
                        cutout?.safeInsetRight ?: 0,
                        cutout?.safeInsetBottom ?: 0
                    )
                }
            }
        }

        // Before initialization only surfaceArea and availableSurfaceArea change, and the content
        // area, prerender sizes and web contents keep their previous values.
        if (!isInitialized) {
            return
        }

        // The keyboard offset is used only when the activator is inactive, the web UI overlay is
        // absent or not showing, and imeOffset is nonzero; with imeOffset 600 contentArea.bottom
        // then moves up by 600.
        val showInsteadOfKeyboard = !activator.isActive() &&
            aliceWebUiVisibilityObservable.value?.isShowing() != true &&
            imeOffset != 0
        contentArea.set(availableSurfaceArea)
        keyboardOffset = if (showInsteadOfKeyboard) imeOffset else 0
        contentArea.bottom -= keyboardOffset
        // The accessory sheet height is subtracted only when there is no IME offset, whether or
        // not the keyboard offset above was applied.
        contentArea.bottom -= when {
            imeOffset != 0 -> 0
            accessorySheetController == null -> 0
            else -> accessorySheetController.sheetHeight
        }
        // The top control height always reduces the content, and the bottom one does so only when
        // the manager says the content should resize.
        activeManager?.let {
            contentArea.top += it.topControlInvariantHeight
            contentArea.bottom -= if (it.shouldResizeContentSize()) {
                it.bottomControlInvariantHeight
            } else {
                0
            }
        }
        val width = fullArea.width()
        contentSizeForPrerender.x = width
        viewportSizeForPrerender.x = width

        // Prerender sizes assume the SERP controls: fully expanded for the content, collapsed bottom bar for the viewport.
        val predictor = browserControlsViewProvider.get().predictor
        val invarBottomBarHeight = predictor.getExpectedBottomControlHeight(TabType.SERP)
        val invarTopControlHeight = predictor.getExpectedTopControlHeight(TabType.SERP)
        // For a full height of 2400, a window top inset of 24, a bottom bar of 150 and a top
        // control of 200, this gives 2026; only the top window inset is removed here, not the
        // cutout.
        contentSizeForPrerender.y = fullArea.height() - windowInsets.top - invarBottomBarHeight - invarTopControlHeight
        val uncollapsedPredictor = browserControlsViewProvider.get().predictor
        // The viewport differs only in using the collapsed bottom bar height, so it comes out
        // taller than the content size whenever that height is smaller.
        viewportSizeForPrerender.y = fullArea.height() - windowInsets.top - uncollapsedPredictor.mBottomBarCollapsedHeight - uncollapsedPredictor.getExpectedTopControlHeight(TabType.SERP)
        activeManager?.applyControlsSizesToTab()

        // The web contents start from the content area and then lose keyboard accessory, shrinking
        // and curtain space.
        webContentsSize.x = contentArea.width()
        webContentsSize.y = contentArea.height()

        // The keyboard accessory view height is removed whenever the keyboard offset is used, and
        // otherwise only while the accessory sheet is showing; a null or not visible view counts
        // as 0.
        if (!showInsteadOfKeyboard) {
            if (accessorySheetController != null && accessorySheetController.isShowing()) {
                webContentsSize.y -= windowAndroid.get().mKeyboardAccessoryView
                    .takeIf { it?.visibility == View.VISIBLE }?.height ?: 0
            }
        } else {
            webContentsSize.y -= windowAndroid.get().mKeyboardAccessoryView
                .takeIf { it?.visibility == View.VISIBLE }?.height ?: 0
        }
        activeManager?.let {
            webContentsSize.y -= it.getShrinkingImpact()
        }

        wowController.value?.let {
            val controller = it.get()
            // Space taken by the wow curtain in its current state.
            val offsets = when (controller.activeWow?.stateController?.currentState) {
                // No active wow, no state controller or a closed curtain (state 4) takes no space.
                null, 4 -> Point()
                else -> Point(0, controller.features.uncollapsibleCurtainHeight.toInt())
            }
            webContentsSize.x -= offsets.x
            webContentsSize.y -= offsets.y
        }

        val view = layoutCallback.renderView
        val lastRequestedWebContentsSize = view.mLastRequestedWebContentsSize
        var layoutArea = contentArea
        val fullscreenTransitions = view.mFullscreenTransitions
        // While fullscreen is entered or left, the web contents take the size of the target state.
        if (fullscreenTransitions.isPresent) {
            val transitions = fullscreenTransitions.get().get()
            // While entering or before exiting, a non-empty fullscreen rect sets both the size and
            // the layout area; while exiting, the pre-fullscreen size is restored only if both its
            // sides are nonzero, and the layout stays on contentArea.
            if (!transitions.mState.isEntering() && !transitions.mState.isBeforeExiting()) {
                if (transitions.mState.isExiting()) {
                    val beforeFullscreenSize = transitions.mBeforeFullscreenWcSize
                    if (beforeFullscreenSize.x != 0 && beforeFullscreenSize.y != 0) {
                        webContentsSize.x = beforeFullscreenSize.x
                        webContentsSize.y = beforeFullscreenSize.y
                    }
                }
            } else {
                val fullscreenSize = transitions.mFullscreenWcSize
                if (!fullscreenSize.isEmpty) {
                    webContentsSize.x = fullscreenSize.width()
                    webContentsSize.y = fullscreenSize.height()
                    layoutArea = fullscreenSize
                }
            }
        }
        if (view.isWebContentsAlive) {
            val activeContentView = view.getActiveContentView()
            if (activeContentView != null && view.isWebContentsAlive) {
                view.getWebContents().setSize(webContentsSize.x, webContentsSize.y)
                ViewUtils.layoutChild(activeContentView, layoutArea)
                view.updateWebContentsOffsets()
                // Only a new size triggers this work, and it is recorded afterwards, so requesting
                // the same size again posts nothing.
                if (!lastRequestedWebContentsSize.equals(webContentsSize.x, webContentsSize.y)) {
                    // With frozen web contents at most one redraw is pending, and the runnable
                    // clears the field before invalidating so that a later size change can post
                    // another.
                    if (view.frozenWebContents != null && view.frozenContentRedrawRequest == null) {
                        val redrawRequest = Runnable {
                            view.frozenContentRedrawRequest = null
                            view.invalidate()
                        }
                        view.frozenContentRedrawRequest = redrawRequest
                        view.post(redrawRequest)
                    }
                    lastRequestedWebContentsSize.set(webContentsSize.x, webContentsSize.y)
                }
            } else if (activeContentView != null) {
                ViewUtils.layoutChild(activeContentView, layoutArea)
            }
        }
    }
}
