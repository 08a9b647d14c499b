/*
 * Runs a sliding bottom panel whose top edge is a y coordinate, mPanelYPx, snapped to per-state
 * positions that onLayout and setTeaserData compute from control sizes, insets, teaser height and
 * InsideData height overrides. Touches are sorted on ACTION_DOWN into teaser, content or window
 * hits. Drags move the panel through setPanelPosition, and release goes through
 * changePhysicalStateImpl and animatePanelToState into commitPhysicalState, which fixes mState,
 * accessibility and the teaser render mode and then notifies observers. setPanelPosition moves the
 * content, teaser and drag handle by translation and updates the expansion ratio used for page
 * dimming and shadow. Whether web content is shown, loaded, hidden or scheduled for TTL
 * destruction depends on whether the panel sits above the TEASER position, and setTeaserData must
 * run before the panel leaves NONE, since the touch and animation paths assert a teaser.
 */
package com.yandex.browser.inside.view

import J.N

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import com.yandex.alice.storage.DialogCache
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.InaccessibilitySource
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.GlobalEnvironment
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.config.Features
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.inside.InsideInfoBarManager
import com.yandex.browser.inside.`InsideInfoBarManager$Observer`
import com.yandex.browser.inside.content.InsideContent
import com.yandex.browser.inside.content.InsideContentController
import com.yandex.browser.inside.content.InsideContentDependenciesHolder
import com.yandex.browser.inside.content.InsideContentFactory
import com.yandex.browser.inside.controller.InsideEvent
import com.yandex.browser.inside.controller.`InsideEvent$Swipe`
import com.yandex.browser.inside.controller.`InsideEvent$OrientationChanged`
import com.yandex.browser.inside.controller.`InsideEvent$BasePageTap`
import com.yandex.browser.inside.controller.InsideEventDispatcher
import com.yandex.browser.inside.model.InsideData
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.browser.render.RenderView
import com.yandex.browser.ui.TouchGestureListener
import com.yandex.browser.ui.rootlayout.RootLayoutHolder
import com.yandex.chatlist.assertNotNull
import com.yandex.chatlist.assertTrue
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.xplat.common.YSDate
import com.yandex.yatagan.Lazy
import com.yandex.yazeka.R

import org.chromium.base.Log
import org.chromium.base.ObserverList
import org.chromium.chrome.browser.infobar.BaseInfoBarContainer
import org.chromium.chrome.browser.layouts.animation.CompositorAnimationHandler
import org.chromium.chrome.browser.layouts.animation.CompositorAnimator
import org.chromium.components.embedder_support.view.ContentView
import org.chromium.content.browser.webcontents.WebContentsImpl
import org.chromium.ui.resources.dynamics.DynamicResourceLoader

import kotlin.math.floor
import kotlin.math.min

/**
 * During construction it makes itself the content delegate, a destroy listener and a child of the
 * root layout, so creating an instance puts it on screen. It takes no touches until mState leaves
 * NONE and a teaser exists.
 */
open class InsideView(
    activity: Activity,
    val mRenderView: RenderView,
    val mActivator: Activator,
    omniboxCollapseController: OmniboxCollapseController,
    val mContentController: InsideContentController,
    val mEventDispatcher: Lazy<InsideEventDispatcher>,
    val mTtlContentDestroyer: Lazy<InsideTtlContentDestroyer>,
    val mTeaserDesignProvider: InsideTeaserDesignProvider,
    val mControlsSizeProvider: InsideControlsSizeProvider,
    activityCallbackDispatcher: ActivityCallbackDispatcher,
    val mAccessibilityManagerController:
    AccessibilityManagerController,
    panelViewHolder: RootLayoutHolder
) :
    InsidePanelViewBase(
        activity
    ), ActivityDestroy {
    /**
     * Teaser controller shared with the design provider. It stays null until setTeaserData runs,
     * and every state other than NONE asserts that it is present.
     */
    var mTeaser: TeaserControllerSingleLine? = null

    var mInsideData: InsideData? = null
    var mInsideViewBridge: YSDate? = null
    var mState = InsidePanelState.NONE
    /**
     * Y coordinate of the panel top for each InsidePanelState, indexed by ordinal, where smaller
     * values are higher on screen. recalculatePositionsForStates fills it from onLayout and
     * setTeaserData, and all positioning and hit-test paths read it.
     */
    val mPositionsForStates = FloatArray(InsidePanelState.values().size)
    /**
     * Set by animatePanelToState to the state an animation is heading for, while mState still
     * holds the last committed state.
     */
    var mTargetState = mState
    /**
     * Equals 0 when the panel top is at the NONE position and 1 at the MAXIMIZED position, and
     * setPanelPosition recomputes it linearly between the two.
     */
    var mPanelExpansionRatio = 0f
    var mIsDragging = false

    var mAnimator: CompositorAnimator? = null
    var mContentView: ContentView? = null
    /**
     * Raw screen y used as the drag origin. It is reset on DOWN, at drag start in
     * onInterceptTouchEvent and after each dragged MOVE, so each drag step applies only the
     * movement since the last event.
     */
    var mDownY = 0f

    /**
     * Set when a whole gesture must be eaten. onTouchEvent consumes events until UP or CANCEL
     * arrives and then clears it.
     */
    var mSwallowGesture = false
    var mLayerVisible = false
    var mTeaserVisible = false
    /**
     * onLayout returns early unless its bounds changed or this flag is set. Insets, control-size
     * changes, new content and a new teaser set it so that positions get recomputed.
     */
    var mForceRelayout = false
    var mBottomControlHeight = 0f
    var mTopControlHeight = 0f
    /**
     * Bottom system-window inset from fitSystemWindows. While the keyboard is shown for this panel
     * it replaces the bottom control height as the panel baseline.
     */
    var mBottomInset = 0
    var mIsKeyboardShownForInside = false
    val mSetPositionCallback = KeyboardTeaser(this)
    /**
     * Zero-size params for children added with addViewInLayout. Their real bounds come from
     * explicit layout calls in onLayout.
     */
    val mStubParams = ViewGroup.LayoutParams(0, 0)
    /**
     * Bounds of the content view in untranslated layout coordinates. The panel's vertical movement
     * is applied afterwards as translationY.
     */
    val mContentArea = Rect()
    val mTouchSlop: Int
    val mDefaultExpandedHeightPx: Float
    val mDefaultMaximizedPanelTopMargin: Float
    val mLinedTeaserHeight: Float
    val mReviewsTopMargin: Int
    val mExtendedTouchAreaWidth: Float
    val mExtendedTouchAreaHeight: Float
    /**
     * Invisible clickable view that widens the grab area around the panel's top edge. It is
     * visible only in LINE and is kept out of accessibility.
     */
    val mExtendedTouchHandle: View
    var mOrientation = 0
    val mExtendedTouchArea = Rect()
    val mDragStartCallback = InsideViewDragStartCallback(this)
    val mGestureDetector: GestureDetector
    var mIsCompositorUpdateRequested = false
    /**
     * Holds one of the TOUCH_TARGET_ constants. It is chosen on ACTION_DOWN in
     * onInterceptTouchEvent and read by the later MOVE, UP and layout logic.
     */
    var mLastEventTarget = 0
    val mCompositorAnimationHandler: CompositorAnimationHandler
    val mStateObservers: ObserverList<`InsideInfoBarManager$Observer`>

    //===========================================
    // Constructors
    //===========================================
    init {
        mState = InsidePanelState.NONE
        mTargetState = mState
        val resources = this.resources
        val vc = ViewConfiguration.get(activity)
        mTouchSlop = vc.scaledTouchSlop
        mDefaultExpandedHeightPx = resources
            .getDimensionPixelSize(R.dimen.bro_inside_panel_default_expanded_height)
            .toFloat()
        mDefaultMaximizedPanelTopMargin = activity.resources
            .getDimensionPixelSize(R.dimen.bro_overlay_panel_maximized_top_margin)
            .toFloat()
        mLinedTeaserHeight = resources
            .getDimensionPixelSize(R.dimen.bro_inside_small_teaser_height_singleline)
            .toFloat()
        mReviewsTopMargin = resources
            .getDimensionPixelSize(R.dimen.bro_inside_reviews_panel_extra_margin)
        mExtendedTouchAreaWidth = resources
            .getDimensionPixelSize(R.dimen.bro_inside_touch_handle_width)
            .toFloat()
        mExtendedTouchAreaHeight = resources
            .getDimensionPixelSize(R.dimen.bro_inside_touch_handle_height)
            .toFloat()
        mExtendedTouchHandle = View(activity)
        mExtendedTouchHandle.isClickable = true
        mExtendedTouchHandle.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_NO
        mGestureDetector =
            GestureDetector(activity, TouchGestureListener(this, 6))
        // Compositor animation ticks only request a new frame. The panel itself moves through the
        // animator's update lambda in animatePanelToState.
        mCompositorAnimationHandler = CompositorAnimationHandler {
            requestUpdate()
        }
        omniboxCollapseController.addOmniboxCollapseListener(
            `InsideView$4`(
                this, 0
            )
        )
        mStateObservers = ObserverList()
        // Control size changes must force a relayout, because onLayout otherwise skips its work
        // when its bounds did not change.
        mControlsSizeProvider.listener = {
            mForceRelayout = true
            requestLayout()
        }
        // Makes this view the content controller's delegate, so loadCurrentDataIfNecessary reaches
        // onContentChanged here.
        mContentController.mDelegate = this
        activityCallbackDispatcher.addListener(this)
        // Inserted at index 0 with full-size params, so the panel lies beneath the root group's
        // other children and covers its whole area.
        panelViewHolder.getViewGroup().addView(
            this,
            0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    fun getPanelPositionForState(state: InsidePanelState): Float {
        return mPositionsForStates[state.ordinal]
    }

    /**
     * Picks the state whose stored position is closest to the given y, skipping any state whose
     * height override is 0; NONE is also skipped when LINE and TEASER both have override 0.
     * Because the comparison is <=, a later state in declaration order wins a tie, and NONE comes
     * back if no state qualifies. mInsideData must be set. Example: positions 1800, 1700 and 1600
     * with the panel at 1640 give distances 160, 60 and 40, so the third state wins.
     */
    fun findNearestState(position: Float): InsidePanelState {
        var nearestState = InsidePanelState.NONE
        var nearestDistance = Float.MAX_VALUE
        val lowQualityMode = mInsideData!!.getPanelHeightOverride(InsidePanelState.LINE) == 0
                && mInsideData!!.getPanelHeightOverride(InsidePanelState.TEASER) == 0
        for (state in InsidePanelState.values()) {
            if (!lowQualityMode || state != InsidePanelState.NONE) {
                if (mInsideData!!.getPanelHeightOverride(state) != 0) {
                    val distance = Math.abs(
                        position - getPanelPositionForState(
                            state
                        )
                    )
                    if (distance <= nearestDistance) {
                        nearestDistance = distance
                        nearestState = state
                    }
                }
            }
        }
        return nearestState
    }

    /**
     * Finalizes a state once the panel has reached its position. Content visibility is settled
     * first from the current y, then mState changes, the teaser render mode and accessibility
     * follow, and observers hear about it last. A gesture value of 1 also reports the matching
     * swipe event to the active tab.
     */
    fun commitPhysicalState(newState: InsidePanelState, gesture: Int) {
        updateContentVisibility()
        mState = newState
        val accessibilityController =
            mAccessibilityManagerController
        when (mState) {
            // Hidden panel: returns accessibility to the views it had hidden and hides its own
            // subtree.
            InsidePanelState.NONE -> {
                mTeaser?.switchRenderMode(
                    0,
                    null
                )
                accessibilityController.restorePreviouslyAccessibleVisibleViews(
                    InaccessibilitySource.INSIDE_VIEW
                )
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
            // LINE and TEASER leave the accessibility settings as they were.
            InsidePanelState.LINE, InsidePanelState.TEASER -> {
                assertNotNull(mTeaser, "only NONE is permitted with null teaser")
                mTeaser!!.switchRenderMode(
                    4,
                    null
                )
            }
            // Expanded panel takes over accessibility: other visible views become inaccessible and
            // this view becomes important.
            InsidePanelState.OPENED, InsidePanelState.MAXIMIZED -> {
                assertNotNull(mTeaser, "only NONE is permitted with null teaser")
                mTeaser!!.switchRenderMode(
                    6,
                    null
                )
                accessibilityController.makeInaccessibleAllVisibleView(InaccessibilitySource.INSIDE_VIEW)
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
        // The drag handle takes input only in LINE, which matches isTeaserHit.
        mExtendedTouchHandle.visibility =
            if (mState == InsidePanelState.LINE) View.VISIBLE else View.INVISIBLE
        if (gesture == 1) {
            val event = `InsideEvent$Swipe`.EVENTS[mState]
            assertNotNull(event, "unsupported swipe")
            mEventDispatcher.get().handleEventForActiveTab(event)
        }
        for (observer in mStateObservers) {
            observer.onPhysicalStateChanged(mState)
        }
    }

    /**
     * Returns the panel top y for a state, measured up from the view bottom minus either the
     * keyboard inset (while the keyboard is shown for this panel) or bottomControlHeight. OPENED
     * starts from the TEASER position and MAXIMIZED from the OPENED position, and each is raised
     * by calculateOverridableStatePosition. The trailing subtraction and addition of control
     * heights cancel out when called with mBottomControlHeight. Example: bottom 2000, control 100
     * and teaser 150 give NONE 1900 and TEASER 1750.
     */
    fun calculatePositionForState(state: InsidePanelState, bottomControlHeight: Float): Float {
        val bottomInset = if (mIsKeyboardShownForInside) mBottomInset.toFloat() else bottomControlHeight
        val bottomPosition = bottom.toFloat() - bottomInset
        return when (state) {
            InsidePanelState.NONE -> bottomPosition
            InsidePanelState.LINE -> bottomPosition - linedTeaserHeight
            InsidePanelState.TEASER -> bottomPosition - mTeaserHeightPx
            InsidePanelState.OPENED, InsidePanelState.MAXIMIZED -> {
                if (state == InsidePanelState.OPENED) {
                    val defaultPanelPosition =
                        calculatePositionForState(InsidePanelState.TEASER, bottomControlHeight)
                    // Fallback for OPENED when there is no data or no usable override:
                    // mDefaultExpandedHeightPx above the baseline.
                    val minimumPanelPosition = bottomPosition - mDefaultExpandedHeightPx
                    val minInsidePanelState = calculateOverridableStatePosition(
                        InsidePanelState.OPENED,
                        defaultPanelPosition,
                        minimumPanelPosition
                    )
                    return minInsidePanelState - bottomControlHeight + mBottomControlHeight
                }
                val defaultPanelPosition = calculatePositionForState(InsidePanelState.OPENED, bottomControlHeight)
                // For MAXIMIZED the fallback is the fixed top margin itself, an absolute y rather
                // than an offset from the bottom.
                val minInsidePanelState = calculateOverridableStatePosition(
                    InsidePanelState.MAXIMIZED,
                    defaultPanelPosition,
                    mDefaultMaximizedPanelTopMargin
                )
                minInsidePanelState - bottomControlHeight + mBottomControlHeight
            }
        }
    }

    fun recalculatePositionsForStates() {
        for (state in InsidePanelState.values()) {
            mPositionsForStates[state.ordinal] = calculatePositionForState(state, mBottomControlHeight)
        }
    }

    /**
     * Turns the state's height override, used as the percentage of the area below the reviews
     * margin that the panel fills, into a y. minOf keeps the result no lower on screen than
     * defaultPanelPosition. Example: height 2000, no reviews, override 60 gives
     * panelHeightOverride 40 and y = floor(2000*40/100 + 0) = 800; with a 100 px reviews margin
     * the result is floor(1900*0.4 + 100) = 860. Missing data, and overrides that take the value
     * outside 0..100, fall back to the smaller of the two inputs.
     */
    fun calculateOverridableStatePosition(
        state: InsidePanelState,
        defaultPanelPosition: Float,
        minimumPanelPosition: Float
    ): Float {
        val insideData = mInsideData ?: return minOf(defaultPanelPosition, minimumPanelPosition)

        val panelHeightOverride = 100 - insideData.getPanelHeightOverride(state)
        val mBottomY = height - if (insideData.positiveReviewsCount != null) mReviewsTopMargin else 0
        return if (panelHeightOverride in 0..100) {
            minOf(
                defaultPanelPosition,
                floor((mBottomY.toFloat() * panelHeightOverride / 100f + (height - mBottomY).toFloat())))
        } else {
            minOf(defaultPanelPosition, minimumPanelPosition)
        }
    }

    /**
     * Observers learn of the coming state before anything moves. Animated changes take the
     * animation path; otherwise the panel jumps to the position and commits at once.
     */
    fun changePhysicalStateImpl(newState: InsidePanelState, animated: Boolean, gesture: Int) {
        for (observer in mStateObservers) {
            observer.onPhysicalStateChanging(newState)
        }
        val positions = mPositionsForStates
        if (animated) {
            // The duration grows with the square root of the travelled share of the view height.
            val duration =
                Math.round(500 * Math.sqrt((Math.abs(positions[newState.ordinal] - mPanelYPx) / height).toDouble()))
            // Example: height 1600 and 400 px of travel give 500*sqrt(0.25) = 250 ms, while 16 px
            // gives 50 ms, which is raised to the 100 ms floor.
            animatePanelToState(newState, duration.coerceAtLeast(100L), gesture)
        } else {
            setPanelPosition(positions[newState.ordinal])
            commitPhysicalState(newState, gesture)
        }
    }

    /**
     * Jumps straight to the target when animations are globally off, and only commits when the
     * panel already sits at the target. Otherwise it builds a compositor animator from the current
     * y to the target that calls setPanelPosition on each update, records mTargetState, and
     * attaches an InsideView$6 listener carrying the target and gesture. Finally it switches the
     * teaser render mode with a SplitInstallReporter callback.
     */
    fun animatePanelToState(targetState: InsidePanelState, duration: Long, gesture: Int) {
        assertNotNull(mTeaser, "can't animate with null teaser")
        mIsDragging = false

        val userInvokedCollapseOmnibox: Boolean
        val position = mPositionsForStates[targetState.ordinal]
        if (!GlobalEnvironment.sIsAnimationsEnabled) {
            setPanelPosition(position)
            commitPhysicalState(targetState, gesture)
            return
        }
        if (Log.areFloatsEqual(mPanelYPx, position)) {
            commitPhysicalState(targetState, gesture)
            return
        }

        // From the hidden state, the animation must start at the NONE position whatever mPanelYPx
        // held before.
        if (mState === InsidePanelState.NONE) {
            setPanelPosition(mPositionsForStates[InsidePanelState.NONE.ordinal])
        }

        // True when the panel starts at or below the TEASER position and the target is no later
        // than TEASER in declaration order. It selects render mode 4 instead of 3 below.
        userInvokedCollapseOmnibox =
            mPanelYPx >= mPositionsForStates[InsidePanelState.TEASER.ordinal] &&
                    targetState <= InsidePanelState.TEASER

        mAnimator = CompositorAnimator.ofFloat(
            mCompositorAnimationHandler,
            mPanelYPx,
            position,
            duration
        ) { animator -> setPanelPosition(animator.animatedValue) }
        mTargetState = targetState
        mAnimator!!.addListener(
            `InsideView$6`(
                this, targetState, gesture
            )
        )
        mTeaser!!.switchRenderMode(
            if (userInvokedCollapseOmnibox) 4 else 3,
            SplitInstallReporter(this, 6)
        )
    }

    open val animationHandler: CompositorAnimationHandler
        get() = mCompositorAnimationHandler

    /**
     * Central positioning step. It limits the y to the span between the MAXIMIZED and NONE
     * positions with Log.clamp, stores it, recomputes the expansion ratio and moves the content,
     * teaser and drag handle by translation. It returns true when the stored y differs from the
     * requested one, which onTouchEvent treats as hitting a bound. Example: NONE 1800, MAXIMIZED
     * 200 and y 1000 give a ratio of 800/1600 = 0.5.
     */
    fun setPanelPosition(position: Float): Boolean {
        val minYPx = mPositionsForStates[InsidePanelState.MAXIMIZED.ordinal]
        val maxYPx = mPositionsForStates[InsidePanelState.NONE.ordinal]
        val clampedPosition = Log.clamp(
            position,
            maxYPx,
            minYPx
        )
        mPanelYPx = clampedPosition
        val totalMovement = maxYPx - minYPx
        // A zero or negative span would make the division meaningless, so the ratio is pinned to
        // 0.
        if (totalMovement > 0) {
            mPanelExpansionRatio = (maxYPx - clampedPosition) / totalMovement
        } else {
            mPanelExpansionRatio = 0f
        }
        if (mContentView != null) {
            mContentView!!.translationY = clampedPosition
        }
        val teaserY = mPositionsForStates[InsidePanelState.TEASER.ordinal]
        val breakY = mPositionsForStates[InsidePanelState.LINE.ordinal]
        // Visibility is re-evaluated only when the current data's URL is already loaded, so moving
        // the panel never starts a load from here.
        if (mInsideData != null
            && mInsideData!!.insideContentUrl.equals(mContentController.mLoadedUrl)
        ) {
            updateContentVisibility()
        }
        Log.areFloatsEqual(mPanelYPx, breakY)
        if (mTeaser != null) {
            val coercedY = Log.clamp(
                (breakY - mPanelYPx) / (breakY - teaserY),
                0f,
                1f
            )
            mTeaser!!.mTeaserView.setTeaserExpansion(coercedY)
            mTeaser!!.mTeaserView.translationY = mPanelYPx
        }

        // The handle is centred horizontally and straddles the panel's top edge by half its
        // height.
        mExtendedTouchHandle.translationX = (mPanelWidthPx - mExtendedTouchAreaWidth) / 2
        mExtendedTouchHandle.translationY = mPanelYPx - mExtendedTouchAreaHeight / 2
        requestUpdate()
        return !Log.areFloatsEqual(mPanelYPx, position)
    }

    /**
     * Opened means strictly above the TEASER position; the TEASER position itself counts as
     * closed.
     */
    fun isPanelOpened() = mPanelYPx < mPositionsForStates[InsidePanelState.TEASER.ordinal]

    /**
     * While the panel is opened it shows and focuses the content, loading it first if the URL
     * changed; otherwise it hides the content. It then starts or cancels the TTL destroy task to
     * match. It reads only mPanelYPx, so callers must set the position first.
     */
    fun updateContentVisibility() {
        val panelOpened = isPanelOpened()
        val contentController = mContentController
        if (panelOpened) {
            loadCurrentDataIfNecessary()
            val content = contentController.mContent
            if (content != null) {
                // The mIsVisible flag limits the visibility update to one call each time the
                // content is shown.
                if (!content.mIsVisible) {
                    content.mWebContents.updateWebContentsVisibility(2)
                    content.mIsVisible = true
                }
                contentController.mContent!!.manageContentFocus(true)
            }
        } else {
            contentController.hideContent()
        }
        manageContentCreation(panelOpened)
    }

    /**
     * Points the controller at content for the current data URL, reusing a cached InsideContent
     * from the factory map or creating and caching a new one. It returns early when there is no
     * data or the URL is already loaded. The delegate, which the constructor sets to this view, is
     * told before the controller fields change. Then the info bar container is pointed at the new
     * web contents and mLoadedUrl is recorded.
     */
    fun loadCurrentDataIfNecessary() {
        val insideData = mInsideData ?: return
        val url = insideData.insideContentUrl
        val contentController = mContentController
        if (url == contentController.mLoadedUrl) {
            return
        }
        contentController.hideContent()
        val factory = contentController.mContentFactory.get() as InsideContentFactory
        val contentEventDispatcher = contentController.mContentEventDispatcher
        val delegate = contentController.mDelegate
        val contentMap = factory.mContentMap
        val content: InsideContent
        if (contentMap.containsKey(url)) {
            content = contentMap[url] as InsideContent
            delegate?.onContentChanged(content)
        } else {
            val holder = factory.mDependencies.get() as InsideContentDependenciesHolder
            content = InsideContent(holder, contentEventDispatcher, url)
            delegate?.onContentChanged(content)
            contentMap.put(url, content)
        }
        contentController.mContent = content
        contentController.obtainInfoBarContainer().setWebContents(content.mWebContents)
        contentController.mLoadedUrl = url
        contentController.mReloadAfterHiding = false
    }

    /**
     * Opening the panel cancels a scheduled destroy task, and closing it adds the idle task with
     * 600000L. The mIsDestroyScheduled flag stops repeated closes from stacking tasks and repeated
     * opens from removing twice.
     */
    private fun manageContentCreation(isPanelOpened: Boolean) {
        val ttlDestroyer = mTtlContentDestroyer.get()
        if (isPanelOpened) {
            if (ttlDestroyer.mIsDestroyScheduled) {
                ttlDestroyer.mIdleTaskScheduler.removeTask(ttlDestroyer.mIdleTask)
                ttlDestroyer.mIsDestroyScheduled = false
            }
        } else if (!ttlDestroyer.mIsDestroyScheduled) {
            ttlDestroyer.mIdleTaskScheduler.addTask(ttlDestroyer.mIdleTask, 600000L)
            ttlDestroyer.mIsDestroyScheduled = true
        }
    }

    /**
     * Dims the base page once the panel is more than half expanded. Brightness is 1.0 up to ratio
     * 0.5, then 2*(1-p) with p capped at 0.6, so it never falls below 0.8. Example: ratio 0.55
     * gives 0.9.
     */
    final override fun computeBasePageBrightness(): Float {
        val p = min(mPanelExpansionRatio.toDouble(), 0.6).toFloat()
        return if (p <= 0.5f) {
            1.0f
        } else 2.0f * (1.0f - p)
    }

    /**
     * Always zero while hidden. Example: lined teaser 40, teaser 120 and panel height 800 give
     * start 0.05 and finish 0.15; ratio 0.1 maps to 0.5, and any ratio past 0.15 gives 1.
     */
    final override fun computeShadowOpacity(): Float {
        if (mState === InsidePanelState.NONE) {
            return 0.0f
        }

        // Linearly map expansion ratio from the range [LINE..TEASER] (expected progress)
        // to [0..1] due to InsidePanel has continuous dependency to the position between
        // these params.
        val currentProgress = mPanelExpansionRatio

        // onLayout raises any non-positive height to 1, which keeps this assertion true after the
        // first layout.
        assertTrue(
            "panel height MUST be always greater than 0",
            mPanelHeightPx > 0
        )
        val expectedStart = linedTeaserHeight / mPanelHeightPx
        val expectedFinish = mTeaserHeightPx / mPanelHeightPx
        val progress = expectedFinish - expectedStart
        // When the teaser is no taller than the lined teaser the range is empty, so the shadow
        // stays off.
        if (progress <= 0.0f) {
            return 0.0f
        }
        return Log.clamp((currentProgress - expectedStart) / progress, 0f, 1f)
    }

    /**
     * With no teaser, or in NONE, the panel claims no touches, so they reach whatever lies beneath
     * it. After any UP or CANCEL, a teaser left in render mode 7 (set on DOWN by
     * onInterceptTouchEvent) is switched back to the mode commitPhysicalState uses for the current
     * state.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (mState === InsidePanelState.NONE || mTeaser == null) {
            return false
        }
        val result = super.dispatchTouchEvent(ev)
        val action = ev.action
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsDragging = false
            if (mTeaser!!.lastRenderMode == 7) {
                mTeaser!!.switchRenderMode(
                    if (mState === InsidePanelState.LINE || mState === InsidePanelState.TEASER) 4 else 6,
                    null
                )
            }
        }
        return result
    }

    /**
     * Stores the bottom inset for keyboard detection, and the top inset only when TAB_SWIPER_V2 is
     * enabled, then forces a relayout. Returning false leaves the insets unconsumed for other
     * views.
     */
    final override fun fitSystemWindows(insets: Rect): Boolean {
        if (Features.TAB_SWIPER_V2.isEnabled()) {
            mTopOffsetPx = insets.top
        }
        mBottomInset = insets.bottom
        mForceRelayout = true
        requestLayout()
        return false
    }

    /**
     * Handles the panel's own drag once onInterceptTouchEvent has claimed the gesture, and eats
     * swallowed gestures to their end. Window-target events skip the gesture detector. For other
     * targets, events the detector consumes stop here. Otherwise MOVE drags the panel, and UP or
     * CANCEL settles it on the nearest state with gesture 1, so a swipe event is reported.
     */
    final override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        if (mSwallowGesture) {
            if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                mSwallowGesture = false
                return true
            }
        } else if ((mLastEventTarget == TOUCH_TARGET_WINDOW ||
                    !mGestureDetector.onTouchEvent(ev))
        ) {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                }
                MotionEvent.ACTION_MOVE -> {
                    if (mIsDragging) {
                        // Applies the finger movement since the last event: panel y 500, mDownY
                        // 900 and rawY 880 give 480. The min with mPositionsForStates[1] keeps the
                        // drag from going lower than that stored position.
                        val newPosY = mPanelYPx + ev.rawY - mDownY
                        val dragUp = setPanelPosition(
                            min(
                                mPositionsForStates[1],
                                newPosY
                            )
                        )
                        mDownY = ev.rawY
                        requestUpdate()
                        if ((dragUp
                                    && mContentView != null) && mLastEventTarget == TOUCH_TARGET_CONTENT
                        ) {
                            // When the panel hits a bound while the content area is touched,
                            // send DOWN to the content to restart the touch there.
                            ev.action = MotionEvent.ACTION_DOWN
                            dispatchTouchEvent(ev)
                            return false
                        }
                        return true
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    if (mIsDragging) {
                        run {
                            changePhysicalStateImpl(
                                findNearestState(mPanelYPx),
                                true,
                                1
                            )
                        }
                    }
                }
            }
            return super.onTouchEvent(ev)
        }
        return true
    }

    open val contentViewY: Float
        get() = if (mContentView == null) 0.0f else mContentView!!.y
    /**
     * Zero when the data's LINE override is 0, which also collapses the LINE position onto NONE in
     * calculatePositionForState.
     */
    open val linedTeaserHeight: Float
        get() = if (mInsideData == null || mInsideData!!.getPanelHeightOverride(InsidePanelState.LINE) != 0) {
            mLinedTeaserHeight
        } else {
            0f
        }

    /**
     * Decides which gestures the panel takes from its children. DOWN records the origin and
     * classifies the touch. A teaser or content touch is left to the children, unless an animator
     * exists, in which case the whole gesture is swallowed. MOVE takes the gesture once it passes
     * the touch slop, except on a maximized panel whose content is being scrolled.
     */
    final override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        assertNotNull(mTeaser, "mustn't be invoked if null teaser")
        val teaserHit: Boolean

        val action = event.actionMasked
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mDownY = event.rawY
                teaserHit = isTeaserHit(
                    mTeaser, event,
                    mExtendedTouchHandle
                )
                if (teaserHit) {
                    mLastEventTarget = TOUCH_TARGET_TEASER
                } else if (mContentView != null && ViewUtils.checkHitRect(
                        mContentView!!, event
                    )
                ) {
                    mLastEventTarget = TOUCH_TARGET_CONTENT
                } else {
                    mLastEventTarget = TOUCH_TARGET_WINDOW
                }
                // A new touch on the panel during an animation is eaten; otherwise render mode 7
                // is set and the touch passes through to the children.
                if (mLastEventTarget != TOUCH_TARGET_WINDOW) {
                    if (mAnimator != null) {
                        mSwallowGesture = true
                        return true
                    }
                    mTeaser!!.switchRenderMode(7, null)
                    return false
                }
                // Taps outside the panel while it is expanded are reported to the active tab as
                // base-page taps.
                if (mState.isOpenedOrMaximized) {
                    mEventDispatcher.get().handleEventDelayedForActiveTab(
                        `InsideEvent$BasePageTap`.EVENT, 0
                    )
                }
                if (mPanelExpansionRatio > 0.5f) {
                    // Swallow the tap while the panel is mostly expanded.
                    mSwallowGesture = true
                    return true
                }
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // An upward finger move always counts as content movement. A downward move counts
                // only when the content is scrolled away from its top, so a pull-down at the top
                // drags the panel.
                val deltaY = (event.rawY - mDownY).toInt()
                var isContentMoving = false
                if (deltaY < 0) {
                    isContentMoving = true
                } else if (deltaY > 0) {
                    val content: InsideContent? = mContentController.mContent
                    isContentMoving =
                        content != null && (content.mWebContents as WebContentsImpl).mRenderCoordinates
                            .getScrollYPixInt() != 0
                }

                // The maximized panel leaves the gesture to its content while the content scrolls.
                if (mLastEventTarget == TOUCH_TARGET_CONTENT &&
                    mState === InsidePanelState.MAXIMIZED && isContentMoving
                ) {
                    return false
                }
                // Past the slop the gesture becomes a panel drag, using teaser mode 3 with
                // mDragStartCallback. The origin resets so the first drag step starts from this
                // point.
                if (Math.abs(deltaY) > mTouchSlop) {
                    mTeaser!!.switchRenderMode(
                        3,
                        mDragStartCallback
                    )
                    mDownY = event.rawY
                    return true
                }
                return false
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> return false
        }
        return false
    }

    /**
     * Recomputes all geometry when the bounds changed or a relayout was forced: control sizes,
     * keyboard state, panel height, state positions, content size and bounds, and handle and
     * teaser placement. It then reapplies the current state's position and reports orientation
     * changes.
     */
    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (!mForceRelayout && !changed) {
            return
        }

        // Read the actual control sizes.
        mTopControlHeight = mControlsSizeProvider.topControlSize.toFloat()
        mBottomControlHeight = mControlsSizeProvider.bottomControlSize.toFloat()

        // Layout all the views.
        mPanelWidthPx = r.toFloat() - l

        // Detect if the keyboard is shown for Inside.
        val keyboardShown = mIsKeyboardShownForInside
        // The keyboard counts as shown for the panel only when there is a bottom inset, the
        // activator is inactive, and either it was detected before or the last touch was on
        // content. It drops as soon as the inset goes away.
        mIsKeyboardShownForInside = (mBottomInset > 0 && !mActivator.isActive
                && (mIsKeyboardShownForInside || mLastEventTarget == TOUCH_TARGET_CONTENT))
        // When the keyboard becomes shown, the panel is repositioned after 50 ms, by which time
        // the positions below have been recalculated with the keyboard baseline.
        if (keyboardShown != mIsKeyboardShownForInside && !keyboardShown) {
            postDelayed({ setPanelPosition(getPanelPositionForState(mState)) }, 50)
        }
        // Content height is the span from the NONE position to the MAXIMIZED position minus the
        // teaser height: for example 1900 - 200 - 150 = 1550. Non-positive results become 1, so
        // computeShadowOpacity never divides by zero.
        mPanelHeightPx =
            calculatePositionForState(InsidePanelState.NONE, mBottomControlHeight) -
                    calculatePositionForState(InsidePanelState.MAXIMIZED, mBottomControlHeight) - mTeaserHeightPx
        if (mPanelHeightPx <= 0) {
            mPanelHeightPx = 1.0f
        }
        recalculatePositionsForStates()
        val panelWidthPx = mPanelWidthPx.toInt()
        val panelHeightPx = mPanelHeightPx.toInt()
        val content: InsideContent? = mContentController.mContent
        // The WebContents and its bridge are resized only when the size actually changed.
        if (content != null && (content.mWidth != panelWidthPx || content.mHeight != panelHeightPx)) {
            content.mWidth = panelWidthPx
            content.mHeight = panelHeightPx
            content.mWebContents.setSize(panelWidthPx, panelHeightPx)
            val bridge = content.mInsideContentBridge
            N.`M2JP$tbk`(bridge.mNativeInsideContentBridge, bridge, content.mWidth, content.mHeight)
        }
        // Content is laid out below a teaser-sized slot under the top controls, and teaserTop puts
        // the teaser right above it at mTopControlHeight. Both are then shifted by translationY in
        // setPanelPosition.
        val topAnchor = mTeaserHeightPx + mTopControlHeight
        var teaserTop: Int
        val contentRect = mContentArea
        contentRect[0, topAnchor.toInt(), panelWidthPx] =
            (topAnchor + mPanelHeightPx).toInt()
        if (mContentView != null) {
            ViewUtils.layoutChild(mContentView!!, contentRect)
        }

        // Create an invisible handle to drag the Inside panel.
        if (mExtendedTouchHandle.parent == null) {
            // Added once, at index 0, so it stays behind the other children.
            addViewInLayout(mExtendedTouchHandle, 0, mStubParams, true)
        }
        val extendedLength = mExtendedTouchAreaWidth.toInt()
        val extendedHeight = mExtendedTouchAreaHeight.toInt()
        mExtendedTouchArea[0, 0, extendedLength] = extendedHeight
        ViewUtils.layoutChild(mExtendedTouchHandle, mExtendedTouchArea)
        if (mTeaser != null) {
            if (mTeaser!!.mTeaserView.parent == null) {
                // The teaser is added last so it draws on top, and it is measured at exactly the
                // panel width with unconstrained height.
                addViewInLayout(mTeaser!!.mTeaserView, -1, mStubParams, true)
            }
            teaserTop = (contentRect.top - mTeaserHeightPx).toInt()
            val teaserView = mTeaser!!.mTeaserView
            teaserView.measure(
                View.MeasureSpec.makeMeasureSpec(panelWidthPx, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            teaserView.layout(0, teaserTop, panelWidthPx, teaserView.measuredHeight + teaserTop)
            mTeaser!!.invalidateCompositorTeaser()
        }
        // Snapping to the recalculated position is skipped mid-drag or while an animator exists,
        // so layout does not fight the gesture.
        if (!mIsDragging && mAnimator == null) {
            setPanelPosition(getPanelPositionForState(mState))
        }
        val orientation = if (r - l < b - t) {
            Configuration.ORIENTATION_PORTRAIT
        } else {
            Configuration.ORIENTATION_LANDSCAPE
        }
        // mOrientation starts at 0, the value of ORIENTATION_UNDEFINED, so the first layout
        // records the orientation without sending an event.
        if (mOrientation != Configuration.ORIENTATION_UNDEFINED && mOrientation != orientation) {
            mEventDispatcher.get().handleEventDelayedForActiveTab(
                if (orientation == Configuration.ORIENTATION_PORTRAIT) `InsideEvent$OrientationChanged`.EVENT_TO_PORTRAIT else `InsideEvent$OrientationChanged`.EVENT_TO_LANDSCAPE,
                0
            )
        }
        mOrientation = orientation
        mForceRelayout = false
    }

    open val view: ViewGroup
        get() = this

    /**
     * Installs new data, returning early when it equals the current data. The teaser controller is
     * created lazily in the design provider (cast to DialogCache) and reused; it receives the
     * data, and its height drives a recalculation of positions. The view swap and resource
     * registration below run only when mTeaser changes identity, as on the first call. Content is
     * loaded right away when the panel is opened or loadStrategy is 1.
     */
    open fun setTeaserData(data: InsideData?) {
        if (mInsideData == data) {
            return
        }
        mInsideData = data
        val myTeaser: TeaserControllerSingleLine? = mTeaser
        val designProvider = mTeaserDesignProvider as DialogCache
        if (designProvider.pages == null) {
            designProvider.pages = TeaserControllerSingleLine(
                this,
                (designProvider.dialogItems as RenderView).resourceManager.mResourceLoaders
                    .get(1) as DynamicResourceLoader
            )
        }
        val designTeaser = designProvider.pages as TeaserControllerSingleLine
        designTeaser.invalidateCompositorTeaser()
        designTeaser.invalidateCompositorTeaser()
        designTeaser.mData = data
        designTeaser.updateSummary()
        mTeaser = designProvider.pages as TeaserControllerSingleLine
        mTeaserHeightPx = mTeaser!!.mTeaserHeight.toFloat()
        recalculatePositionsForStates()
        if (myTeaser !== mTeaser) {
            mForceRelayout = true
            if (myTeaser != null) {
                removeView(myTeaser.mTeaserView)
                myTeaser.mResourceLoader.unregisterResource(R.id.bro_inside_bar_title_view)
            } else {
                // First teaser: a layout pass must run to add and place its view.
                requestLayout()
            }
            mTeaser!!.mResourceLoader.registerResource(
                R.id.bro_inside_bar_title_view,
                mTeaser!!.mResourceAdapter
            )
            // The new teaser view starts at the current panel y.
            mTeaser!!.mTeaserView.translationY = mPanelYPx
        }
        if (isPanelOpened() || data!!.loadStrategy == 1) {
            loadCurrentDataIfNecessary()
        }
    }

    open val teaserData: InsideData?
        get() = mInsideData

    open fun getInfoBarContainer(): BaseInfoBarContainer? {
        return mContentController.obtainInfoBarContainer()
    }

    /**
     * Unregisters the teaser title resource and releases the native bridge handle once. Zeroing
     * the value and dropping the bridge make later calls do nothing further here.
     */
    final override fun onActivityDestroy() {
        if (mTeaser != null) {
            mTeaser!!.mResourceLoader.unregisterResource(R.id.bro_inside_bar_title_view)
        }
        val bridge = mInsideViewBridge
        if (bridge != null) {
            val value = bridge.value
            if (value != 0L) {
                N.MzmreWCp(value)
                bridge.value = 0L
            }
            mInsideViewBridge = null
        }
    }

    /**
     * Hits on the extended handle count only in LINE, the only state in which the handle is
     * visible.
     */
    private fun isTeaserHit(
        teaser: InsideTeaserController?,
        ev: MotionEvent,
        extendedTouchHandle: View
    ): Boolean {
        return teaser != null && (ViewUtils.checkHitRect(teaser.mTeaserView, ev) ||
                (mState === InsidePanelState.LINE &&
                        ViewUtils.checkHitRect(extendedTouchHandle, ev)))
    }

    /**
     * Detaches the old content view, attaches the new one with its loading state and progress, and
     * forces a relayout so onLayout gives it mContentArea. A null content only detaches.
     */
    fun onContentChanged(content: InsideContent?) {
        if (mContentView != null) {
            removeView(mContentView)
            mContentView = null
            mWebContents = null
        }
        if (content != null) {
            val view = content.mContentView
            mContentView = view
            mWebContents = content.mWebContents
            mShowProgressBar = content.mLoadingState
            mProgressBarCompletionPercent = content.mLoadingProgress
            mForceRelayout = true
            addView(view)
            requestUpdate()
        }
    }

    /**
     * Coalesces render requests: while mIsCompositorUpdateRequested stays set, further calls do
     * not ask the RenderView again.
     */
    fun requestUpdate() {
        if (!mIsCompositorUpdateRequested) {
            mRenderView.requestRender()
            mIsCompositorUpdateRequested = true
        }
    }

    /**
     * Values stored in mLastEventTarget.
     */
    companion object {
        private const val TOUCH_TARGET_WINDOW = 1
        private const val TOUCH_TARGET_TEASER = 2
        private const val TOUCH_TARGET_CONTENT = 3
    }
}
