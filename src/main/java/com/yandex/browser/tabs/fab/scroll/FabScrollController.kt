/*
 * Shows and hides a floating scroll button over web content, driven by scroll events from the
 * active web contents. bindWebContents and unbindWebContents attach and detach the scroll tracker,
 * a navigation observer and, for turbo app tabs, a TurboAppFabScrollObserver. FabOnScrollUpdater
 * decides on each scroll whether to show the button, hide it or schedule a hide. showFab and
 * hideFab share one visibility animator and the mIsShown flag, and a shown button hides itself 3
 * seconds after scrolling stops. Subclasses supply the web contents through activeWebContents.
 */
package com.yandex.browser.tabs.fab.scroll

import J.N
import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.evraro.cookies.createFadeHideAnimation
import com.evraro.cookies.createFadeShowAnimation
import com.evraro.cookies.createShowAnimator
import com.yandex.browser.autohide.AutohideLockController
import com.yandex.browser.base.utils.SimpleAnimatorListener
import com.yandex.browser.base.utils.async.CancelableRunnable
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.tabs.ActiveTabProvider
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.quark.oknyx.VoiceCirclesArtist
import com.yandex.browser.tabs.fab.TouchInterceptorLayout
import com.yandex.browser.tabs.fab.container.FabContainerViewController
import com.yandex.browser.tabs.fab.container.FabContainerViewTouchController
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.theme.strategies.fab.FabStrategy
import com.yandex.browser.turboapps.wow.WowFacade
import com.yandex.browser.utils.DisplayInfo
import com.yandex.pay.base.api.YPay
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import javax.inject.Provider
import kotlin.math.floor
import org.chromium.content.browser.RenderCoordinatesImpl
import org.chromium.content.browser.webcontents.WebContentsImpl
import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver
import org.chromium.media.ExclusiveAudioInputTask
import com.yandex.browser.omnibar.bars.collapsed.`OmniboxCollapseController$CollapseListener`
import com.yandex.browser.tabs.`WebContentsScrollTracker$Observer`


/**
 * Subclasses provide activeWebContents; every scroll, click and position check reads it, so a null
 * value makes those paths do nothing or treat the page as at the top.
 */
public abstract class FabScrollController(
    mFabContainerViewController: Lazy<FabContainerViewController>,
    mScrollViewProvider: Provider<FabScrollViewProvider>,
    mActiveTabProvider: Provider<ActiveTabProvider>,
    mOmniboxCollapseController: Optional<OmniboxCollapseController>,
    mAutohideLockController: Optional<AutohideLockController>,
    mDisplayInfo: DisplayInfo,
    mTouchController: FabContainerViewTouchController,
    mQuarkTabNavigationEvents: Optional<TabNavigationEvents>,
    mPreferencesManager: PreferencesManager,
    mThemeController: SwitchThemeController
) {
    val mFabContainerViewController: Lazy<FabContainerViewController>
    val mScrollViewProvider: Provider<FabScrollViewProvider>
    val mActiveTabProvider: Provider<ActiveTabProvider>
    val mOmniboxCollapseController: Optional<OmniboxCollapseController>
    val mAutohideLockController: Optional<AutohideLockController>
    val mFabScroll: FabScroll
    val mTouchController: FabContainerViewTouchController
    val mPreferencesManager: PreferencesManager
    val mThemeController: SwitchThemeController
    val settingStateListener: Runnable
    var mWebContentsNavigationObserver: WebContentsObserver? = null
    // Variant 2 of VoiceCirclesArtist is the web contents scroll tracker: its center holds the
    // scroll observers and visible tells whether a scroll gesture is under way.
    val mWebContentsScrollTracker: VoiceCirclesArtist
    val mFabOnScrollUpdater: FabOnScrollUpdater
    /**
     * Display density, used to turn dp values into pixels for the top threshold, the scroll-down
     * offset and the page-height check.
     */
    val mDipScale: Float
    /**
     * A page counts as at the top while its scroll Y is at most 8 dp, for example 22 px at density
     * 2.75.
     */
    val mScrollOnTopThresholdPx: Float
    var mShowScrollDownFabTask: CancelableRunnable? = null
    /**
     * Pending delayed hide; every new hide request replaces it, so at most one is outstanding.
     */
    var mHideTask: CancelableRunnable? = null
    /**
     * Set elsewhere; onScroll either forwards the scroll to it or drops it, which lets the next
     * show ignore the at-top rule.
     */
    var mActiveScrollTask: ExclusiveAudioInputTask? = null
    val mScrollDownAfterCollapseListener: `OmniboxCollapseController$CollapseListener`
    var mTurboAppScrollObserver: TurboAppFabScrollObserver? = null
    /**
     * The only show or hide animation kept; each new one cancels the previous one with its
     * listeners removed, so a stale hide end cannot set the view to GONE after a show.
     */
    var mVisibilityAnimator: AnimatorSet? = null
    /**
     * False until the first showFab, which uses the plain show animator; every later show uses a
     * 100 ms fade.
     */
    var mShowFadeAnimation = false
    var mIsTurboApp = false
    /**
     * True from showFab until hideFab starts, so isFabVisible turns false as soon as the fade-out
     * begins.
     */
    var mIsShown = false

    init {
        // Variant 2 makes the artist act as the web contents scroll tracker described on the
        // field.
        val scrollTracker = VoiceCirclesArtist(2)
        settingStateListener = Runnable { hideFab() }
        mWebContentsScrollTracker = scrollTracker
        this.mFabContainerViewController = mFabContainerViewController
        this.mScrollViewProvider = mScrollViewProvider
        this.mActiveTabProvider = mActiveTabProvider
        this.mOmniboxCollapseController = mOmniboxCollapseController
        this.mAutohideLockController = mAutohideLockController
        this.mTouchController = mTouchController
        this.mPreferencesManager = mPreferencesManager
        this.mThemeController = mThemeController
        mFabOnScrollUpdater = FabOnScrollUpdater()
        mDipScale = mDisplayInfo.displayMetrics.density
        mScrollOnTopThresholdPx = mDipScale * 8.0f
        if (mQuarkTabNavigationEvents.isPresent) {
            // Any tab navigation event reported here hides the button.
            mQuarkTabNavigationEvents.get().addObserver({ hideFab() }, true)
        }
        mFabScroll = FabScroll(mScrollViewProvider)
        // Re-themes the button on each theme switch; applyTheme skips the work while the view is
        // not yet prepared.
        mThemeController.addOnThemeUpdateListener { _, _ ->
            applyTheme(this.mThemeController.mCurrentTheme.mStrategy.getFabStrategy())
        }
        mScrollDownAfterCollapseListener = FabScrollCollapseListener(this)
    }

    companion object {
        @JvmStatic
        fun updateFabButtonAppearance(button: ImageButton, isToTop: Boolean) {
            val resources = button.getResources()
            button.setRotation(if (isToTop) -180.0f else 0.0f)
            button.setContentDescription(
                resources.getString(
                    if (isToTop) R.string.bro_scroll_down_fab_content_desc else R.string.bro_scroll_to_top_fab_content_desc
                )
            )
        }
    }

    /**
     * Returns false with no web contents, so callers then take the not-at-top branch.
     */
    fun isPreciseScrollAtTop(): Boolean {
        val webContents: WebContents? = activeWebContents
        return webContents != null && (webContents as WebContentsImpl).getRenderCoordinates()
            .getScrollYPixInt() <= mScrollOnTopThresholdPx
    }

    /**
     * Visible means both view providers are prepared, the button view is attached directly to the
     * container view and mIsShown is set; a detached or fading-out button counts as hidden.
     */
    val isFabVisible: Boolean
        get() {
            if (mScrollViewProvider.get().isViewPrepared()) {
                val viewProvider = mFabContainerViewController.get().mViewProvider
                if (viewProvider.isViewPrepared() && viewProvider.view === fabView.parent && mIsShown) {
                    return true
                }
            }
            return false
        }

    val fabView: TouchInterceptorLayout
        get() = mScrollViewProvider.get().getView()

    /**
     * Starts scroll observation and binds the given contents; a null value leaves the observer
     * registered but binds nothing.
     */
    open fun subscribeToContentState(webContents: WebContents?) {
        (mWebContentsScrollTracker.center as SingleIteratorObserverList<Any?>).addObserver(mFabOnScrollUpdater)
        bindWebContents(webContents)
    }

    open fun unsubscribeFromContentState() {
        (mWebContentsScrollTracker.center as SingleIteratorObserverList<Any?>).removeObserver(mFabOnScrollUpdater)
        unbindWebContents()
    }

    /**
     * Nothing is bound for null contents, and mIsTurboApp keeps its last value.
     */
    fun bindWebContents(contents: WebContents?) {
        if (contents == null) return
        (mWebContentsScrollTracker.center as SingleIteratorObserverList<Any?>).addObserver(mFabOnScrollUpdater)
        mWebContentsScrollTracker.onWebContentsSet(contents)
        // Any finished primary main-frame navigation hides the button so it does not carry over to
        // the new page.
        mWebContentsNavigationObserver = object : WebContentsObserver(contents) {
            override fun didFinishNavigationInPrimaryMainFrame(navigation: NavigationHandle) {
                hideFab()
            }
        }
        val turboAppTabController: TurboAppTabController? = TurboAppTabController.fromWebContents(
            contents
        )
        // mIsTurboApp is set even when the turbo app feature is off; then no scroll observer is
        // created, and onScroll and onScrollEnded ignore every event for that tab.
        mIsTurboApp = turboAppTabController != null
        // With the feature on, only turbo app tabs make the container follow the omnibox collapse.
        if (Features.TURBO_APPS_FAB_SCROLL.isEnabled()) {
            if (turboAppTabController != null) {
                mTurboAppScrollObserver =
                    TurboAppFabScrollObserver(turboAppTabController)
                mFabContainerViewController.get().setFollowOmniboxCollapse(true)
            } else {
                mFabContainerViewController.get().setFollowOmniboxCollapse(false)
            }
        }
    }

    /**
     * Reverses bindWebContents: clears the tracker's contents, detaches the navigation observer
     * and removes the turbo app observer from both lists it joined.
     */
    fun unbindWebContents() {
        (mWebContentsScrollTracker.center as SingleIteratorObserverList<Any?>).removeObserver(mFabOnScrollUpdater)
        mWebContentsScrollTracker.onWebContentsSet(null)
        val navigationObserver = mWebContentsNavigationObserver
        if (navigationObserver != null) {
            navigationObserver.observe(null)
            mWebContentsNavigationObserver = null
        }
        val turboAppScrollObserver = mTurboAppScrollObserver
        if (turboAppScrollObserver != null) {
            val turboApp: TurboAppTabController = turboAppScrollObserver.mTurboApp
            turboApp.mFabScrollModeObservers.removeObserver(turboAppScrollObserver)
            val wowFacade: WowFacade? = turboApp.mWowFacade
            if (wowFacade != null) {
                wowFacade.touchController.dragObservers.removeObserver(turboAppScrollObserver)
            }
            mTurboAppScrollObserver = null
        }
        mIsTurboApp = false
        // Runs after the flags are reset, so the button never outlives the unbound contents.
        hideFab()
    }

    /**
     * Attaches the button to the container on first use or after detachment, then makes it visible
     * and runs a show animation.
     */
    fun showFab() {
        var isAttached = false
        if (mScrollViewProvider.get().isViewPrepared()) {
            val viewProvider = mFabContainerViewController.get().mViewProvider
            isAttached = viewProvider.isViewPrepared() && viewProvider.view === this.fabView.parent
        }
        // Same check as isFabVisible without mIsShown, telling whether the view sits in the
        // container.
        if (!isAttached) {
            val fabView: TouchInterceptorLayout = this.fabView
            // A view can have only one parent, so it is removed from any other parent before
            // addFab.
            val parent = fabView.parent as ViewGroup?
            if (parent != null) {
                parent.removeView(fabView)
            }
            fabView.setTouchController(mTouchController)
            // At the top with the scroll-down feature not disabled, a click runs FabScrollTask;
            // otherwise it passes the native event forwarder with offsets 0 and 0 to N.M6lTZ5w8,
            // refreshes the arrow and hides the button.
            mScrollViewProvider.get().getButtonView().setOnClickListener {
                if (!Features.SCROLL_DOWN_FAB.isDisabled() && isPreciseScrollAtTop()) {
                    FabScrollTask(this).run()
                } else {
                    val webContents: WebContents? = activeWebContents
                    if (webContents != null) {
                        val nativeEventForwarder: Long = webContents.getEventForwarder().mNativeEventForwarder
                        // A zero forwarder handle is skipped rather than passed to the native
                        // call.
                        if (nativeEventForwarder != 0L) {
                            N.M6lTZ5w8(nativeEventForwarder, 0.0f, 0.0f)
                        }
                    }
                    updateTransmutation()
                    hideFab()
                }
            }
            // Theme and GONE state are set before the view is shown, so the code below starts from
            // a known hidden state.
            applyTheme(mThemeController.mCurrentTheme.mStrategy.getFabStrategy())
            mFabContainerViewController.get().addFab(mFabScroll, null)
            fabView.setVisibility(View.GONE)
            mIsShown = false
        }
        val fabView: TouchInterceptorLayout = this.fabView
        fabView.setVisibility(View.VISIBLE)
        mIsShown = true
        // With no web contents the arrow shows the at-top form.
        if (!Features.SCROLL_DOWN_FAB.isDisabled()) {
            updateFabButtonAppearance(
                mScrollViewProvider.get().getButtonView(),
                activeWebContents == null || isPreciseScrollAtTop()
            )
        }
        val visibilityAnimator = mVisibilityAnimator
        if (visibilityAnimator != null) {
            visibilityAnimator.removeAllListeners()
            visibilityAnimator.cancel()
            mVisibilityAnimator = null
        }
        // createShowAnimator is used on the first show only, after which the flag stays set.
        if (!mShowFadeAnimation) {
            mVisibilityAnimator =
                createShowAnimator(fabView, ShowAnimatorListener())
            mShowFadeAnimation = true
        } else {
            mVisibilityAnimator = createFadeShowAnimation(
                fabView, 100L,
                ShowAnimatorListener()
            )
        }
        mVisibilityAnimator?.start()
    }

    /**
     * Empty when no tab is current.
     */
    open val tabId: String
        get() {
            val currentTab: ChromiumTab? = mActiveTabProvider.get().getCurrentTab()
            return if (currentTab == null) "" else currentTab.getTabIdForReporting()
        }

    abstract val activeWebContents: WebContents?

    fun hideFab() {
        // Even when the button is hidden, any pending show-scroll-down task loses its runnable and
        // is dropped.
        val showScrollDownFabTask = mShowScrollDownFabTask
        if (showScrollDownFabTask != null) {
            showScrollDownFabTask.mRunnable = null
            mShowScrollDownFabTask = null
        }
        // A second call during a fade-out returns here because mIsShown is already false.
        if (!isFabVisible) return
        mIsShown = false
        val fabView: TouchInterceptorLayout = this.fabView
        val visibilityAnimator = mVisibilityAnimator
        if (visibilityAnimator != null) {
            visibilityAnimator.removeAllListeners()
            visibilityAnimator.cancel()
            mVisibilityAnimator = null
        }
        // The view is set to GONE only when this 100 ms fade ends, through HideAnimatorListener.
        val hideAnimator = createFadeHideAnimation(
            fabView,
            100L,
            HideAnimatorListener()
        )
        mVisibilityAnimator = hideAnimator
        hideAnimator.start()
    }

    /**
     * Restarts the 3-second countdown: the old task's runnable is cleared and a fresh task is
     * posted on the UI thread.
     */
    fun postHideTask() {
        val hideTask = mHideTask
        if (hideTask != null) {
            hideTask.mRunnable = null
            mHideTask = null
        }
        val newHideTask = CancelableRunnable { this@FabScrollController.hideFab() }
        mHideTask = newHideTask
        YPay.postOnUiThreadDelayed(newHideTask, 3000L)
    }

    /**
     * The offset comes from the scroll_offset_dp parameter of the scroll-down feature, default 0;
     * for example 100 dp at density 2.0 gives 200 px, which goes to N.M6lTZ5w8 as the second
     * offset.
     */
    fun performScrollDown() {
        val webContents: WebContents? = activeWebContents
        if (webContents != null) {
            val scrollMarginPx: Float =
                ConfigCore.getParam(Features.SCROLL_DOWN_FAB, "scroll_offset_dp", 0) * mDipScale
            val nativeEventForwarder: Long = webContents.getEventForwarder()
                .mNativeEventForwarder
            if (nativeEventForwarder != 0L) {
                N.M6lTZ5w8(nativeEventForwarder, 0.0f, scrollMarginPx)
            }
        }
        hideFab()
    }

    /**
     * Does nothing until the view is prepared; showFab calls it again when attaching, so a theme
     * change made earlier is still applied.
     */
    fun applyTheme(strategy: FabStrategy) {
        if (!mScrollViewProvider.get().isViewPrepared()) {
            return
        }
        fabView.setBackgroundResource(strategy.getFabScrollBackgroundResId())
        mScrollViewProvider.get().getButtonView()
            .setImageResource(strategy.getFabScrollImageResId())
    }

    /**
     * Reapplies the appearance only when the rotation is not exactly -180 (at top) or 0 (not at
     * top), so repeated scroll events cause no work while the state is unchanged.
     */
    fun updateTransmutation() {
        if (!Features.SCROLL_DOWN_FAB.isDisabled() && isFabVisible) {
            val isToTop: Boolean = isPreciseScrollAtTop()
            val button: ImageButton = mScrollViewProvider.get().getButtonView()
            val rotation: Float = button.getRotation()
            val hasExpectedRotation: Boolean =
                (if (isToTop) java.lang.Float.compare(rotation, -180f) else java.lang.Float.compare(
                    rotation,
                    0f
                )) == 0
            if (!hasExpectedRotation) {
                updateFabButtonAppearance(button, isToTop)
            }
        }
    }

    /**
     * Receives scroll callbacks from the tracker while subscribed and turns each one into show,
     * hide or hide-scheduling decisions.
     */
    inner class FabOnScrollUpdater : `WebContentsScrollTracker$Observer` {
        /**
         * x is the value compared against page positions below: the page end, 40 percent of the
         * content height and the 20 px near-top limit.
         */
        override fun onScroll(offsetX: Float, offsetY: Float) {
            if (activeWebContents == null) return
            // A turbo app tab is ignored unless its observer exists and the app enables the scroll
            // button.
            if (mIsTurboApp && mTurboAppScrollObserver?.mTurboApp?.mIsFabScrollButtonEnabled != true) {
                return
            }
            val x: Int = Math.round(offsetX)
            val y: Int = Math.round(offsetY)
            // 2 when the offset grew, 1 when it shrank, 0 when it did not change
            val scrollByX: Int = if (x > y) {
                2
            } else if (x < y) {
                1
            } else {
                0
            }
            // Runs before the no-change return, so the arrow follows the top threshold even when
            // the offset did not move.
            updateTransmutation()
            if (scrollByX == 0) return
            val autohideLockController: Optional<AutohideLockController> =
                mAutohideLockController
            val collapseController: Optional<OmniboxCollapseController> =
                mOmniboxCollapseController
            var canStart: Boolean = false
            val activeScrollTask = mActiveScrollTask
            // A pending task that needs exclusive input takes over every scroll with x above 0;
            // otherwise it is dropped and canStart lets the button appear even at the top.
            if (activeScrollTask != null) {
                if (activeScrollTask.needsExclusiveInput && x > 0) {
                    activeScrollTask.run()
                    return
                }
                mActiveScrollTask = null
                canStart = true
            }
            if (scrollByX == 2) {
                val webContents: WebContents? = activeWebContents
                var isNearPageEnd = false
                if (webContents != null) {
                    val rc: RenderCoordinatesImpl = (webContents as WebContentsImpl)
                        .getRenderCoordinates()
                    // Largest reachable offset in pixels, for example 5000 px of content minus a
                    // 2000 px viewport gives 3000, so x of 2980 or more counts as near the end.
                    val maxScrollY: Int = floor(
                        (rc.fromLocalCssToPix(rc.getContentHeightCss())
                                - rc.fromLocalCssToPix(rc.getLastFrameViewportHeightCss())).toDouble()
                    ).toInt()
                    isNearPageEnd = x >= maxScrollY - 20
                }
                // Close to the end of the page the button is treated as on a backward scroll
                if (!isNearPageEnd) {
                    val isOmniboxCollapsing: Boolean = (collapseController.isPresent
                            && collapseController.get().mStep <= 0.5f)
                    val hidingBlocked: Boolean = (autohideLockController.isPresent
                            && autohideLockController.get().mHidingLock != 0)
                    val showScrollCondition: Boolean = (Features.SCROLL_DOWN_FAB.isEnabled()
                            && !isPreciseScrollAtTop())
                    // A visible button is hidden when hiding is locked, the omnibox step is at
                    // most 0.5, or the scroll-down feature is on and the page is off the top; in
                    // every case the event ends here.
                    if (isFabVisible && (hidingBlocked || isOmniboxCollapsing || showScrollCondition)) {
                        val hideTask = mHideTask
                        if (hideTask != null) {
                            hideTask.mRunnable = null
                            mHideTask = null
                        }
                        hideFab()
                        return
                    }
                    return
                }
            }
            // While a gesture is under way the countdown is cancelled; otherwise a 3-second hide
            // is scheduled.
            if (mWebContentsScrollTracker.visible) {
                val hideTask = mHideTask
                if (hideTask != null) {
                    hideTask.mRunnable = null
                    mHideTask = null
                }
            } else {
                postHideTask()
            }
            if (!isFabVisible) {
                val pageIsBottom: Boolean =
                    (Features.SCROLL_DOWN_FAB.isEnabled() && isPreciseScrollAtTop() && !canStart)
                val currentTab: ChromiumTab? = mActiveTabProvider.get().getCurrentTab()
                val isTabReady: Boolean = (currentTab == null
                        || !currentTab.mIsShowingErrorPage)
                val webContentsHeight: Int? = activeWebContents?.height
                // The content-height check uses integer math: height 800 at density 2.0 gives 1600
                // * 40 / 100 = 640, so x must exceed 640; a missing height always passes.
                val webContentsReachedBottom: Boolean = (webContentsHeight == null
                        || x > Math.round(webContentsHeight * mDipScale) * 40 / 100)
                if (!webContentsReachedBottom && !pageIsBottom) {
                    return
                }
                val isAvailableDueToOmniboxSwipe: Boolean =
                    (if (mIsTurboApp) Features.TURBO_APPS_FAB_SCROLL.isEnabled() else (isTabReady
                            && (!collapseController.isPresent || collapseController.get().mStep > 0.5f)))
                if (isAvailableDueToOmniboxSwipe && isTabReady) {
                    showFab()
                }
            } else if (Features.SCROLL_DOWN_FAB.isDisabled() && x <= 20) {
                hideFab()
            }
        }

        /**
         * Every end of scrolling schedules the 3-second hide, with the same guards as onScroll.
         */
        override fun onScrollEnded() {
            if (activeWebContents == null) return
            if (mIsTurboApp && mTurboAppScrollObserver?.mTurboApp?.mIsFabScrollButtonEnabled != true) {
                return
            }
            postHideTask()
        }
    }

    /**
     * Finishes a hide by setting the view to GONE; hideFab removes this listener before
     * cancelling, so an interrupted fade leaves the view visible.
     */
    inner class HideAnimatorListener : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            fabView.setVisibility(View.GONE)
        }
    }

    inner class ShowAnimatorListener : SimpleAnimatorListener() {
        /**
         * After a show ends with no gesture under way, the hide countdown starts, so an idle
         * button disappears after 3 seconds.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (!mWebContentsScrollTracker.visible) {
                postHideTask()
            }
        }
    }

    /**
     * Joins the turbo app's scroll-mode observers and, when present, its drag observers;
     * unbindWebContents removes it from both lists.
     */
    inner class TurboAppFabScrollObserver(
        turboApp: TurboAppTabController
    ) {
        /**
         * onScroll reads its scroll-button flag to decide whether turbo app events count.
         */
        val mTurboApp: TurboAppTabController

        init {
            mTurboApp = turboApp
            mTurboApp.mFabScrollModeObservers.addObserver(this)
            val wowFacade: WowFacade? = mTurboApp.mWowFacade
            if (wowFacade != null) {
                wowFacade.touchController.dragObservers.addObserver(this)
            }
        }

        /**
         * Dragging the turbo app panel hides the FAB.
         */
        fun onDrag() = hideFab()

        /**
         * The FAB comes back with the next scroll, not when the drag ends.
         */
        fun onDragEnd() {}
    }
}
