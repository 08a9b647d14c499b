package com.yandex.browser.render

import J.N
import android.graphics.Rect
import android.view.View
import androidx.core.util.Consumer
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.yandex.browser.config.Features
import com.yandex.browser.render.fullscreen.FullscreenDimensionsModern
import com.yandex.browser.render.insets.SuggestInsetsConsumeSkipCondition
import com.yandex.browser.render.insets.SystemBarsHolder
import com.yandex.browser.speech.alice.cloud.AliceCloudViewVisibilityController
import com.yandex.browser.tabs.ITabManagerListener
import com.yandex.browser.tabs.controls.BrowserControl
import com.yandex.browser.tabs.controls.BrowserControlBridge
import com.yandex.browser.tabs.controls.PredictableViewProvider
import com.yandex.browser.tabs.controls.RenderDimensionsDelegateImpl
import com.yandex.browser.tabs.readability.ReadabilityStateDispatcher
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProvider
import com.yandex.browser.zerotab.BrowserZeroTabsController
import javax.inject.Provider
import kotlin.math.max
import org.chromium.ui.resources.dynamics.DynamicResourceLoader
import ru.yandex.searchplugin.morda.YandexSearchSuggestController

class UniRenderView {
    /**
     * With classId 0, o must be a BrowserControl; with any other classId it must be an Int color.
     * Otherwise the cast throws.
     */
    private class ViewConsumer(private val view: UniRenderView, private val classId: Int) : Consumer<Any?> {

        override fun accept(o: Any?) {
            when (classId) {
                0 -> {
                    val control = o as BrowserControl
                    val render = view.resourceManager
                    val requestRender = WindowInsetsListener(view)
                    val nativeState = control.mNativeState
                    // This throws if resourceManager is null or loader 1 is not a
                    // DynamicResourceLoader.
                    control.mResourceLoader = render!!.mResourceLoaders.get(1) as DynamicResourceLoader
                    val basePart = control.mBasePart
                    val baseProvider = basePart.mQueryParams as PredictableViewProvider?
                    if (baseProvider != null && baseProvider.shouldListenToLayout) {
                        basePart.ensureNativeResourceInitialized()
                    }
                    val collapsedPart = control.mCollapsedPart
                    val collapsedProvider = collapsedPart.mQueryParams as PredictableViewProvider?
                    if (collapsedProvider != null && collapsedProvider.shouldListenToLayout) {
                        collapsedPart.ensureNativeResourceInitialized()
                    }
                    // A part without a PredictableViewProvider passes a timeout of 0.
                    val bridge = BrowserControlBridge(
                        render,
                        control.mShadowResId,
                        if (basePart.mQueryParams as PredictableViewProvider? != null) basePart.mTimeoutMs else 0,
                        if (collapsedPart.mQueryParams as PredictableViewProvider? != null) collapsedPart.mTimeoutMs else 0,
                        control.mExtraResId,
                        control.mIsBottom
                    )
                    control.mBrowserControlBridge = bridge

                    val fullSize = basePart.mLoadFlags
                    nativeState.mFullSize = fullSize
                    // The native state is always updated, but the bridge is only told of the
                    // change while the control is not frozen.
                    if (!control.mFreeze) {
                        N.MsUzCFuv(bridge.mNativeBrowserControlBridge, bridge, fullSize)
                    }

                    val collapsedSize = collapsedPart.mLoadFlags
                    nativeState.mCollapsedSize = collapsedSize
                    // The bridge is read again from the control and null-checked before each
                    // native call.
                    val collapsedBridge = control.mBrowserControlBridge
                    if (collapsedBridge != null && !control.mFreeze) {
                        N.Mu99wm9O(collapsedBridge.mNativeBrowserControlBridge, collapsedBridge, collapsedSize)
                    }

                    val color = control.mBackgroundColor
                    nativeState.mColor = color
                    val colorBridge = control.mBrowserControlBridge
                    if (colorBridge != null && !control.mFreeze) {
                        N.MHTbu8Jj(colorBridge.mNativeBrowserControlBridge, colorBridge, color)
                    }

                    val collapsedEnabled = control.mCollapsedPartEnabled
                    nativeState.mCollapsedEnabled = collapsedEnabled
                    val enabledBridge = control.mBrowserControlBridge
                    if (enabledBridge != null && !control.mFreeze) {
                        N.M9vlLbMq(enabledBridge.mNativeBrowserControlBridge, enabledBridge, collapsedEnabled)
                    }

                    // The render request listener is attached only after the bridge and native
                    // state are set up.
                    control.mRequestRender = requestRender
                }
                else -> view.setBackgroundColor(o as Int)
            }
        }
    }

    private class WindowInsetsListener(private val view: UniRenderView) : OnApplyWindowInsetsListener {

        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBarsHolder = view.mSystemBarsHolder as Provider<*>
            val delegate = view.mDelegate as RenderDimensionsDelegateImpl
            val systemInsets = insets.getInsets(519)
            val displayCutout = insets.displayCutout
            val insetsController = delegate.insetsController
            insetsController.mParamOverrideMap = displayCutout
            val area = insetsController.mManager as Rect
            // This bottom is used for the IME offset below. For example, an IME bottom of 900 and
            // a system bottom of 48 give 852. With no IME, the result is clamped to 0.
            val bottom = systemInsets.bottom
            area.set(systemInsets.left, systemInsets.top, systemInsets.right, bottom)
            // 8 is the IME inset type
            delegate.imeOffset = max(0, insets.getInsets(8).bottom - bottom)

            val fullscreenDimensions = view.mFullscreenDimensions as FullscreenDimensionsModern
            fullscreenDimensions.insets = insets.getInsets(519)
            fullscreenDimensions.cutouts = insets.displayCutout

            // Insets are passed on unconsumed while any skip condition holds
            val skipConsume = view.mInsetsConsumeSkipConditions.any { item ->
                val condition = item as SuggestInsetsConsumeSkipCondition
                // The check stops at the first condition that is true, so the later providers are
                // not queried. Conditions 0 and 1 skip while their UI is shown; any other
                // condition skips while edge-to-edge is off.
                when (condition.classId) {
                    0 -> ((condition.suggestController as Provider<*>).get() as YandexSearchSuggestController)
                        .isSuggestShown
                    1 -> ((condition.suggestController as Provider<*>).get() as AliceCloudViewVisibilityController)
                        .delegate.isShown
                    else -> !((condition.suggestController as PhoneRootLayoutEdge2EdgeStateProvider)
                        .edge2EdgeEnabled.value as Boolean)
                }
            }

            val holder = systemBarsHolder.get() as SystemBarsHolder
            // The holder gets the raw insets while any skip condition is true, and CONSUMED
            // otherwise.
            val applied = if (skipConsume) insets else WindowInsetsCompat.CONSUMED
            holder.mWindowInsetsCompat = applied
            holder.mInsets = applied.getInsets(519)
            holder.mDisplayCutoutCompat = applied.displayCutout
            holder.updateDimens()

            view.requestLayout()
            // The caller always gets the original insets back; only the holder sees them consumed,
            // so the views beneath still receive them.
            return insets
        }
    }

    class Configuration(private val view: UniRenderView) {
        var surfaceWidth: Int = 0

        var surfaceHeight: Int = 0

        var contentVerticalShift: Int = 0

        var controlsVerticalShift: Int = 0

        var horizontalShift: Int = 0

        var uberUiHeight: Int = 0

        var uberUiVerticalOffset: Int = 0

        fun measureDimens() {
            val availableSurfaceArea = (view.mDelegate as RenderDimensionsDelegateImpl).availableSurfaceArea
            surfaceWidth = availableSurfaceArea.width()
            surfaceHeight = availableSurfaceArea.height()
            controlsVerticalShift = availableSurfaceArea.top
            contentVerticalShift = controlsVerticalShift
            horizontalShift = availableSurfaceArea.left
            uberUiVerticalOffset = 0
            uberUiHeight = surfaceHeight
            // Example: an area with top 100 and height 1500 gives an offset of 100, a height of
            // 1600 and a content shift of 0. The controls shift stays at 100.
            if (Features.TAB_SWIPER_V2.isEnabled) {
                uberUiVerticalOffset = contentVerticalShift
                uberUiHeight += uberUiVerticalOffset
                contentVerticalShift = 0
            }
        }
    }

    /**
     * The classId picks how target is cast: 0 is UniRenderView, 1 is ReadabilityStateDispatcher,
     * and anything else is BrowserZeroTabsController.
     */
    class TabManagerListener(private val target: Any, private val classId: Int) : ITabManagerListener {

        override fun onTabsChanged() {
            when (classId) {
                0 -> {
                    val view = target as UniRenderView
                    view.processTabState()
                }
                1 -> {
                    val dispatcher = target as ReadabilityStateDispatcher
                    val controller = dispatcher.mActiveTab.value?.readabilityController

                    // This compares by reference. Listeners hear only of real changes, including a
                    // change to null when there is no active tab.
                    if (dispatcher.mActiveReadabilityController !== controller) {
                        dispatcher.mActiveReadabilityController = controller
                        dispatcher.mListeners.forEach { it.onActiveControllerChange(dispatcher.mActiveReadabilityController) }
                    }
                }
                else -> {
                    val controller = target as BrowserZeroTabsController
                    // Tab counts that arrive before the browser is ready are dropped.
                    if (controller.mIsBrowserReady) {
                        controller.mLastTabsCount = controller.mTabCountProvider.tabCount
                    }
                }
            }
        }
    }
}
