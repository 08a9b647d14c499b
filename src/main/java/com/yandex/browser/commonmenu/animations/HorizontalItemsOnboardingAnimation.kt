/*
 * Holds the state of an onboarding scroll of a horizontal menu list and supplies a smooth scroller
 * to drive it. Construction reads the scroll limit from the feature flag and creates a scroll
 * listener bound to this instance. It registers a menu visibility observer with the event
 * dispatcher only for a non-grid layout whose "common_menu_items_scrolled" preference is still
 * false. The scroller reports distances and its stop back through callbacks from its creator.
 */
package com.yandex.browser.commonmenu.animations

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.BroMapiFeature
import com.yandex.browser.omnibar.menu.MenuVisibilityObserver
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher
import kotlin.random.Random

class HorizontalItemsOnboardingAnimation(
    activity: YandexBrowserMainActivity,
    broMapiFeature: BroMapiFeature,
    eventDispatcher: MenuEventDispatcher,
    wrapper: CommonPreferencesWrapperImpl,
    val springAnimationFactory: SpringAnimationFactory
) {
    /**
     * Computed on first access and cached, with no thread synchronisation.
     */
    val distanceToScroll by lazy(LazyThreadSafetyMode.NONE) { activity.getDistanceToScroll() }

    var inProgress = false
    var horizontalItems: RecyclerView? = null
    /**
     * Falls back to 0 when the feature is disabled.
     */
    var limit: Int = if (broMapiFeature.isEnabled) {
        broMapiFeature.getIntParam("scroll_onboarding_limit")
    } else {
        0
    }
    val randomProvider = Random

    val scrollListener = `HorizontalItemsOnboardingAnimation$ScrollListener`(this)

    init {
        val shouldObserve = !broMapiFeature.isGridLayout &&
                            !CommonPreferences.getBoolean("common_menu_items_scrolled", false)
        val observer = MenuVisibilityObserver(this, eventDispatcher)
        if (shouldObserve) {
            eventDispatcher.addObserver(observer)
        }
    }

    class Scroller(
        context: Context,
        private val distanceToScroll: () -> Int,
        private val scrolledDistance: (Float) -> Unit,
        private val finishAction: () -> Unit
    ) : LinearSmoothScroller(context) {

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // LinearSmoothScroller reads this as milliseconds per pixel: a distance of 200 gives
            // 0.2, so 200 px take about 40 ms.
            return distanceToScroll() / 1000f
        }

        override fun calculateTimeForScrolling(dx: Int): Int {
            // Reports 20 pixels more than dx, so dx 100 reports 120.
            scrolledDistance((dx + 20).toFloat())
            return super.calculateTimeForScrolling(dx)
        }

        override fun onStop() {
            finishAction.invoke()
        }
    }
}
