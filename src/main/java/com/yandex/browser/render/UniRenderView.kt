/*
 * Hosts the compositor surface for the active tab and connects its layout, touch input and
 * lifecycle to native UI code. The init block sets up window-inset handling, background-color
 * tracking and the activity-destroy callback. onTabDependenciesCreateWithNative then builds the
 * native UI dependencies (UI manager, tab switcher, swipe controller, thumbnail wiring). It also
 * creates native handles for the system bars and browser controls, creates the render-view bridge
 * and its layer tree helper, and starts following tab changes. After that, onLayout and
 * onCompositorLayout push the dimensions held by the delegate and Configuration to native, and the
 * touch overrides route border swipes to the swipe detector. onActivityDestroy notifies lifecycle
 * observers in two passes around releasing the native bridge; most members reach state by casting
 * the injected delegate and native UI controller to their concrete implementation classes.
 */
package com.yandex.browser.render

import J.N
import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.util.SparseArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.galraro.time.wrap
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative
import com.yandex.browser.inside.view.InsideView
import com.yandex.browser.omnibar.bars.bottombar.fake.FakeBottomControlViewController
import com.yandex.browser.render.fullscreen.FullscreenDimensions
import com.yandex.browser.render.fullscreen.FullscreenTransitions
import com.yandex.browser.render.insets.SuggestInsetsConsumeSkipCondition
import com.yandex.browser.render.insets.SystemBarsHolder
import com.yandex.browser.report.reporter.TabReporter
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.RenderViewLifecycleDispatcher
import com.yandex.browser.tabs.RenderViewLifecycleObserver
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.TabThumbnailController
import com.yandex.browser.tabs.TabsEventDispatcher
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.tabs.controls.BrowserControl
import com.yandex.browser.tabs.controls.BrowserControlsHolder
import com.yandex.browser.tabs.controls.RenderDimensionsDelegateImpl
import com.yandex.browser.tabs.nativeui.BorderSwipeGestureDetector
import com.yandex.browser.tabs.nativeui.NativeUiControllerImpl
import com.yandex.browser.tabs.nativeui.SwipeController
import com.yandex.browser.tabs.nativeui.TabSwitcherDelegate
import com.yandex.browser.tabs.nativeui.TabSwitcherImpl
import com.yandex.browser.tabs.nativeui.TabSwitcherThumbnailBridge
import com.yandex.browser.tabs.nativeui.UiManager
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.tabs.tablist.TabListModelController
import com.yandex.browser.tabs.tablist.TabThumbnailProviderFactory
import com.yandex.browser.tabs.turboapps.wow.CompositorApiImpl
import com.yandex.browser.theme.dark.TabBackgroundColorProvider
import com.yandex.browser.turboapps.wow.CompositorApi
import com.yandex.browser.turboapps.wow.WowController
import com.yandex.chatlist.assertNotNull
import com.yandex.browser.tabs.ChromiumTabs
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.xplat.common.YSDate
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import org.chromium.base.Log
import org.chromium.chrome.browser.compositor.CompositorView
import org.chromium.chrome.browser.layouts.animation.CompositorAnimationHandler
import org.chromium.content.browser.webcontents.WebContentsImpl
import org.chromium.content_public.browser.WebContents
import org.chromium.ui.base.WindowAndroid
import ru.rustore.sdk.appupdate.e0
import android.view.View
import androidx.core.util.Consumer as AndroidxConsumer
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.yandex.browser.config.Features
import com.yandex.browser.render.fullscreen.FullscreenDimensionsModern
import com.yandex.browser.speech.alice.cloud.AliceCloudViewVisibilityController
import com.yandex.browser.tabs.ITabManagerListener
import com.yandex.browser.tabs.controls.BrowserControlBridge
import com.yandex.browser.tabs.controls.PredictableViewProvider
import com.yandex.browser.tabs.readability.ReadabilityStateDispatcher
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProvider
import com.yandex.browser.zerotab.BrowserZeroTabsController
import javax.inject.Provider
import kotlin.math.max
import org.chromium.ui.resources.dynamics.DynamicResourceLoader
import ru.yandex.searchplugin.morda.YandexSearchSuggestController

/**
 * Most native paths stay idle until onTabDependenciesCreateWithNative has run, because
 * mUniRenderViewBridge is null until then and the touch and compositor methods check it.
 */
open class UniRenderView(
    activity: Activity,
    contents: ActiveWebContents,
    windowAndroid: Lazy<WindowAndroid>,
    val mRenderViewLifecycleDispatcher: RenderViewLifecycleDispatcher,
    val mTabManager: Lazy<TabManager>,
    val mActiveTab: Lazy<ActiveTabHolder>,
    @JvmField val mNativeUiController: Lazy<*>,
    activityCallbackDispatcher: ActivityCallbackDispatcher,
    val mDelegate: RenderDimensionsDelegate,
    val mBrowserControlsHolder: Lazy<BrowserControlsHolder>,
    val mSystemBarsHolder: Lazy<SystemBarsHolder>,
    val mFullscreenTransitions: Optional<Lazy<FullscreenTransitions>>,
    val mFullscreenDimensions: FullscreenDimensions,
    val mInsideView: Optional<Lazy<InsideView>>,
    val mCompositorApi: Optional<Lazy<CompositorApi>>,
    val mWowController: Optional<Lazy<WowController>>,
    val mTabNavigationEvents: TabNavigationEvents,
    val mBackgroundColorProvider: TabBackgroundColorProvider,
    val mInsetsConsumeSkipConditions: @JvmSuppressWildcards List<SuggestInsetsConsumeSkipCondition>
) : RenderView(activity, contents), TabDependenciesCreateWithNative, ActivityDestroy {

    /**
     * Wraps the native render-view handle in its value field. It is null before native init and
     * after onActivityDestroy, and touch dispatch and compositor layout use that to tell whether
     * native calls may be made.
     */
    @JvmField var mUniRenderViewBridge: YSDate? = null

    /**
     * Becomes true only after onNativeLibraryLoaded returns. onActivityDestroy checks it so
     * shutDown runs at most once, and only for a view whose base native side was started.
     */
    var mSuperNativeInitialized: Boolean = false

    @JvmField val mWindowAndroid: Lazy<WindowAndroid> = windowAndroid

    val mLastRequestedWebContentsSize: Point = Point()

    /**
     * The tab controller last handed to native and to setActiveTabController. processTabState
     * compares it by identity, so repeated tab-change notifications with the same active tab cause
     * no native calls.
     */
    var mActiveBrowserTabController: BaseTabController? = null

    /**
     * Recomputed by measureDimens at the start of every compositor layout pass; its values feed
     * the UI manager call and the render-bridge call in that same pass.
     */
    @JvmField val mConfig: Configuration

    /**
     * Registered with tab navigation events only at the end of native initialization, not at
     * construction.
     */
    val mTabModelObserver: UniRenderViewTabModelObserver

    init {
        // Both helpers take this, so they are built in init after the constructor properties are
        // assigned.
        mConfig = Configuration(this)
        this.mTabModelObserver = UniRenderViewTabModelObserver(this)
        val insetsListener = UniRenderViewInsetsListener(this)
        // The same listener class is used again after native init as the delegate's layout
        // callback.
        ViewCompat.setOnApplyWindowInsetsListener(
            this,
            insetsListener
        )

        // Applies the current color immediately, and the observer keeps the view in step with
        // later changes. Native init reapplies the color once more after the layer tree is set.
        setBackgroundColor(mBackgroundColorProvider.color)
        mBackgroundColorProvider.addObserver(wrap(AndroidxConsumer<Int> { backgroundColor ->
            setBackgroundColor(backgroundColor)
        }))

        // Registration here is what makes onActivityDestroy run when the activity goes away.
        activityCallbackDispatcher.addListener(this)
    }

    /**
     * Until the native bridge exists, every event is dropped and false is returned. A down marks a
     * gesture as active on the browser-controls manager. Up or cancel clears that mark and resends
     * web-contents offsets, since the controls may have moved during the gesture. The event is
     * passed to the base class only while an active surface view exists.
     */
    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (mUniRenderViewBridge != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val manager = (mDelegate as RenderDimensionsDelegateImpl).activeManager
                    manager?.setGestureState(true)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    val manager = (mDelegate as RenderDimensionsDelegateImpl).activeManager
                    manager?.setGestureState(false)
                    updateWebContentsOffsets()
                }
            }
            if (getActiveSurfaceView() != null) {
                return super.dispatchTouchEvent(event)
            }
        }
        return false
    }

    override val availableSurfaceArea: Rect get() =
        (mDelegate as RenderDimensionsDelegateImpl).availableSurfaceArea

    /**
     * A (0, 0) size means the delegate has not measured yet, so the base size is used. Only both
     * zero counts as unmeasured: (1080, 0) is returned as is.
     */
    override fun getContentSizeForPrerender(): Point {
        val size = (mDelegate as RenderDimensionsDelegateImpl).contentSizeForPrerender

        return if (size.x == 0 && size.y == 0) {
            super.getContentSizeForPrerender()
        } else {
            size
        }
    }

    /**
     * The base offset is the content top minus the surface top; for example, content top 150 and
     * surface top 0 give 150. An open inside panel adds its contentViewY and takes precedence over
     * the wow branch. Otherwise an active wow adds its state position, and with no active wow the
     * base offset is returned.
     */
    override val contentToSurfaceOffsetY: Float get() {
        val delegate = mDelegate as RenderDimensionsDelegateImpl
        val offset = (delegate.contentArea.top - delegate.surfaceArea.top).toFloat()

        return when {
            mInsideView.isPresent && mInsideView.get().get().isPanelOpened() -> {
                mInsideView.get().get().contentViewY + offset
            }
            mWowController.isPresent -> {
                val wow = mWowController.get().get().activeWow

                if (wow != null) {
                    offset + wow.stateController.position
                } else {
                    offset
                }
            }
            else -> {
                offset
            }
        }
    }

    override val surfaceArea: Rect get() =
        (mDelegate as RenderDimensionsDelegateImpl).surfaceArea

    /**
     * Same fallback rule as the prerender content size: a (0, 0) delegate size means unmeasured,
     * so the base viewport size is returned.
     */
    override fun getViewportSizeForPrerender(): Point {
        val size = (mDelegate as RenderDimensionsDelegateImpl).viewportSizeForPrerender

        return if (size.x == 0 && size.y == 0) {
            super.getViewportSizeForPrerender()
        } else {
            size
        }
    }

    /**
     * Requires both that the UI manager object exists and that it holds a nonzero native pointer;
     * before native init the manager is null, so this is false.
     */
    final override val isNativeUiAvailable: Boolean get() {
        val uberUiManager = (mNativeUiController.get() as NativeUiControllerImpl).mNativeUiDeps.uberUiManager
        return uberUiManager != null && uberUiManager.mNativeUiManager != 0L
    }

    /**
     * Teardown order: unfreeze content, call onDestroy on observers, release the native render
     * bridge, shut down the base native side, then call onAfterDestroy on observers. Observers
     * therefore see the native bridge still alive in the first pass and gone in the second.
     */
    final override fun onActivityDestroy() {
        unfreezeContent()

        // Observers are notified in reverse order of registration.
        val observerList = mRenderViewLifecycleDispatcher.observerList
        // Raising the iteration depth marks the list as being walked.
        // decrementIterationDepthAndCompactIfNeeded ends the walk once no non-null slot is left.
        // Null slots are skipped rather than treated as observers.
        observerList.mIterationDepth++
        val observers = observerList.mObservers
        var index = observers.size - 1
        var exhausted = false
        // Each round looks ahead for the next non-null slot from the current index. It stops once
        // none remain, otherwise it notifies that observer and steps one slot lower.
        while (true) {
            var nextIndex = index
            while (nextIndex >= 0 && observers[nextIndex] == null) nextIndex--
            if (nextIndex < 0) {
                if (!exhausted) {
                    observerList.decrementIterationDepthAndCompactIfNeeded()
                    exhausted = true
                }
                break
            }
            while (index >= 0 && observers[index] == null) index--
            if (index < 0) {
                if (!exhausted) {
                    observerList.decrementIterationDepthAndCompactIfNeeded()
                }
                throw NoSuchElementException()
            }
            (observers[index] as RenderViewLifecycleObserver).onDestroy()
            index--
        }

        // The native call receives the handle and its holder. The field is cleared afterwards so
        // touch dispatch and compositor layout stop calling into native.
        val bridge = mUniRenderViewBridge
        if (bridge != null) {
            N.MB1JmaKT(bridge.value, bridge)
            mUniRenderViewBridge = null
        }

        if (mSuperNativeInitialized) {
            shutDown()
            mSuperNativeInitialized = false
        }

        // Same reverse walk as the first pass, but it calls onAfterDestroy. The method returns
        // from inside this loop once the list is exhausted.
        val afterDestroyList = mRenderViewLifecycleDispatcher.observerList
        afterDestroyList.mIterationDepth++
        val afterDestroyObservers = afterDestroyList.mObservers
        var afterDestroyIndex = afterDestroyObservers.size - 1
        var afterDestroyExhausted = false
        while (true) {
            var nextIndex = afterDestroyIndex
            while (nextIndex >= 0 && afterDestroyObservers[nextIndex] == null) nextIndex--
            if (nextIndex < 0) {
                if (!afterDestroyExhausted) {
                    afterDestroyList.decrementIterationDepthAndCompactIfNeeded()
                    afterDestroyExhausted = true
                }
                return
            }
            while (afterDestroyIndex >= 0 && afterDestroyObservers[afterDestroyIndex] == null) afterDestroyIndex--
            if (afterDestroyIndex < 0) {
                if (!afterDestroyExhausted) {
                    afterDestroyList.decrementIterationDepthAndCompactIfNeeded()
                }
                throw NoSuchElementException()
            }
            (afterDestroyObservers[afterDestroyIndex] as RenderViewLifecycleObserver).onAfterDestroy()
            afterDestroyIndex--
        }
    }

    /**
     * Each pass measures the dimensions, then sends them to native. It runs in this order: the UI
     * manager's size, offset and orientation; any pending inside-view compositor update; control
     * heights and shifts through the render bridge; compositor API listeners and an animation
     * push. measureDimens must come first because the later calls read mConfig.
     */
    final override fun onCompositorLayout() {
        val state = mFullscreenTransitions
        // && binds tighter than ||, so the freeze check applies only when transitions are present.
        // Missing native UI alone is also enough to skip the pass.
        if (state.isPresent && state.get().get().mState.shouldFreezeCompositor() || !ensureNativeUiAvailability()) {
            // Nothing is laid out while a fullscreen transition freezes the compositor.
            return
        }

        super.onCompositorLayout()

        mConfig.measureDimens()
        val nativeUiController = mNativeUiController.get() as NativeUiControllerImpl
        val uberUiManager = nativeUiController.mNativeUiDeps.uberUiManager
        if (uberUiManager != null) {
            // Orientation is read from the native UI controller's activity resources, not from
            // this view.
            val isLandscape = nativeUiController.mActivity.resources.configuration.orientation ==
                android.content.res.Configuration.ORIENTATION_LANDSCAPE
            N.MtEjBlw7(uberUiManager.mNativeUiManager, uberUiManager, mConfig.surfaceWidth,
                mConfig.uberUiHeight, mConfig.uberUiVerticalOffset, isLandscape)
        }

        val insideView = mInsideView.orNull()
        if (insideView != null) {
            val view = insideView.get()
            // The request flag is cleared before handling, so each request is served in exactly
            // one layout pass.
            if (view.mIsCompositorUpdateRequested) {
                view.mIsCompositorUpdateRequested = false
                view.mCompositorAnimationHandler.pushUpdate()
                val teaser = view.mTeaser
                if (teaser != null) {
                    teaser.mAfterCompositorLayout = true
                }
                val renderView = view.mRenderView
                if (renderView.ensureNativeUiAvailability()) {
                    val nativeCompositorView = renderView.mNativeCompositorView
                    if (nativeCompositorView != 0L) {
                        N.`Mh$W2LWj`(nativeCompositorView, renderView.mRenderHost.message as WebContents)
                    }
                }
            }
        }

        // Skipped before native init and after destroy.
        if (mUniRenderViewBridge != null) {
            val delegate = mDelegate as RenderDimensionsDelegateImpl
            // With no active controls manager, both control heights are sent as 0.
            val topHeight = delegate.activeManager?.topControlsActualSize ?: 0
            val bottomHeight = delegate.activeManager?.bottomControlsActualSize ?: 0

            val bridge = mUniRenderViewBridge!!
            N.Mo52Hb7_(bridge.value, bridge, topHeight, bottomHeight,
                delegate.keyboardOffset, mConfig.contentVerticalShift, mConfig.controlsVerticalShift,
                mConfig.horizontalShift, mConfig.surfaceWidth, mConfig.surfaceHeight)
        }

        // Unlike the ready-to-render listeners, these listeners are not cleared, so they run on
        // every compositor layout.
        val compositorApi = mCompositorApi.orNull()
        if (compositorApi != null) {
            val compositorApiImpl = compositorApi.get() as CompositorApiImpl
            for (listener in compositorApiImpl.updateLayerTreeListeners) {
                (listener as () -> Any?).invoke()
            }
            ((compositorApiImpl.compositorAnimationHandler as kotlin.Lazy<*>).value as CompositorAnimationHandler)
                .pushUpdate()
        }
    }

    /**
     * While swipe is enabled, the border swipe detector sees every event. Interception happens
     * only when a move makes tryStartSwipe return true. A down that satisfies the detector also
     * notifies the swipe controller and records the touch point, time and timeout. With swipe
     * disabled, the base behavior applies.
     */
    final override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if ((mNativeUiController.get() as NativeUiControllerImpl).mIsSwipeEnabled) {
            val nativeUiController = mNativeUiController.get() as NativeUiControllerImpl
            val gestureDetector = nativeUiController.mBorderSwipeGestureDetector
            if (event.action == MotionEvent.ACTION_DOWN &&
                (gestureDetector.get() as BorderSwipeGestureDetector).isSatisfied(event)
            ) {
                // Fires before the touch point is recorded below, for the same satisfied down
                // event.
                nativeUiController.mNativeUiDeps.swipeController.onActionDown(0)
            }
            val detector = gestureDetector.get() as BorderSwipeGestureDetector
            val touchPoint = detector.mTouchPoint
            val x = event.x
            val y = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (detector.isSatisfied(event)) {
                        touchPoint.set(x, y)
                        detector.mTouchTime = event.eventTime
                        detector.mTimeout = detector.updateTimeout(event)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // A NaN x in the stored touch point is treated as no tracked gesture, so moves
                    // and ends after an unsatisfied down are ignored.
                    if (!touchPoint.x.isNaN()) {
                        return detector.tryStartSwipe(x, y, event.eventTime, event.pointerCount.toDouble())
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    if (!touchPoint.x.isNaN()) {
                        detector.finishGesture()
                    }
                }
            }
            return false
        }

        return super.onInterceptTouchEvent(event)
    }

    /**
     * Converts the parent-relative bounds to a local size; for example, left 0, top 0, right 1080,
     * bottom 2400 give a full area of 1080 by 2400.
     */
    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        (mDelegate as RenderDimensionsDelegateImpl).fullArea.set(0, 0, right - left, bottom - top)
        // The delegate lays out only a non-empty area. The surface view is placed only if the
        // delegate's surface area is non-empty afterwards.
        if (!mDelegate.fullArea.isEmpty) {
            mDelegate.doLayout()
        }

        if (!mDelegate.surfaceArea.isEmpty) {
            layoutSurfaceView(mDelegate.surfaceArea)
        }

        // System bar dimensions are refreshed on every layout pass, whether or not the bounds
        // changed.
        mSystemBarsHolder.get().updateDimens()
    }

    /**
     * The native UI surface setup runs once, guarded by mSurfaceInitialized: it marks the surface
     * and UI manager initialized, notifies the native tab switcher bridge and updates tabs. The
     * compositor API work runs on every call.
     */
    final override fun onReadyToRender() {
        super.onReadyToRender()
        val nativeUiController = mNativeUiController.get() as NativeUiControllerImpl
        if (!nativeUiController.mSurfaceInitialized) {
            nativeUiController.mSurfaceInitialized = true
            val nativeUiDeps = nativeUiController.mNativeUiDeps
            nativeUiDeps.surfaceInitialized = true
            val uberUiManager = nativeUiDeps.uberUiManager
            if (uberUiManager != null) {
                // Asserts that the UI manager was not already initialized before setting the flag.
                Log.assertFalse(null, uberUiManager.mInitialized)
                uberUiManager.mInitialized = true
            }
            val uberTabSwitcher = nativeUiDeps.uberTabSwitcher
            if (uberTabSwitcher != null) {
                val tabSwitcherBridge = uberTabSwitcher.mTabSwitcherBridge
                N.MFtL1VRL(tabSwitcherBridge.mNativeTabSwitcherBridge, tabSwitcherBridge)
            }
            nativeUiController.updateTabs()
        }
        val controller = mCompositorApi.orNull()
        if (controller != null) {
            val compositorApiImpl = controller.get() as CompositorApiImpl
            // Listeners registered before readiness run once here and are then dropped;
            // readyToRender set afterwards lets the compositor API tell later callers that
            // rendering has started.
            val readyToRenderListeners = compositorApiImpl.readyToRenderListeners
            for (listener in readyToRenderListeners) {
                (listener as () -> Any?).invoke()
            }
            readyToRenderListeners.clear()
            compositorApiImpl.readyToRender = true
            // The first-frame callback is deferred to the next frame rather than run during this
            // callback.
            executeOnNextFrame { compositorApiImpl.onFirstFrameRendered() }
        }
    }

    /**
     * Order matters here. The UI manager and tab switcher must exist before the swipe controller,
     * which takes the switcher. Pending switcher observers can only be attached once the switcher
     * exists. Control bridges created by ViewConsumer must exist before the render bridge, which
     * takes them as arguments. The layer tree helper is built last from the render bridge.
     */
    final override fun onTabDependenciesCreateWithNative() {
        val nativeUiController = mNativeUiController.get() as NativeUiControllerImpl
        val nativeUiDeps = nativeUiController.mNativeUiDeps
        nativeUiDeps.activityCallbackDispatcher.addListener(nativeUiDeps)
        nativeUiDeps.uberUiManager = UiManager(nativeUiDeps.activity, nativeUiDeps.renderView.get() as CompositorView)

        val tabNavigationEvents = nativeUiDeps.tabNavigationEvents
        val thumbnailController = nativeUiDeps.tabThumbnailController.get() as TabThumbnailController
        val thumbnailProviderFactory = nativeUiDeps.tabThumbnailProviderFactory.get() as TabThumbnailProviderFactory
        // The thumbnail object's fields are filled here. It is then registered as an observer with
        // the thumbnail controller and with tab navigation events, and stored in the native UI
        // dependencies.
        val thumbnailManager = e0()
        thumbnailManager.c = SparseArray()
        thumbnailManager.d = tabNavigationEvents
        thumbnailManager.e = thumbnailController
        thumbnailManager.f = thumbnailProviderFactory
        thumbnailManager.a = TabSwitcherThumbnailBridge(thumbnailManager)
        val thumbnailObserver = TabListModelController.ThumbnailObserver(thumbnailManager, 2)
        thumbnailManager.g = thumbnailObserver
        thumbnailController.mObservers.addObserver(thumbnailObserver)
        val navigationObserver = TabsEventDispatcher.NavigationObserver(thumbnailManager, 18)
        thumbnailManager.h = navigationObserver
        tabNavigationEvents.addObserver(navigationObserver, true)
        nativeUiDeps.thumbnailManager = thumbnailManager

        val tabSwitcherDelegate = TabSwitcherDelegate(nativeUiDeps.tabSwitcherResourceProvider)
        nativeUiDeps.tabSwitcherDelegate = tabSwitcherDelegate
        val tabSwitcher = TabSwitcherImpl(tabSwitcherDelegate, nativeUiDeps.uberUiManager,
            nativeUiDeps.thumbnailManager, nativeUiController, nativeUiDeps.tabReporter.get() as TabReporter,
            nativeUiDeps.tabBackgroundColorProvider)
        nativeUiDeps.uberTabSwitcher = tabSwitcher
        nativeUiDeps.swipeController = SwipeController(nativeUiDeps.tabManager, tabSwitcher,
            nativeUiDeps.fullscreenState, nativeUiDeps.activeTabGroupId, nativeUiDeps.activeTabProvider,
            nativeUiDeps.activeTabObservable, nativeUiDeps.tabModel, nativeUiDeps.swipeListHelper,
            nativeUiDeps.tabSwipeGestureObservable, nativeUiDeps.fakeBottomControlViewController)

        // Observers added before the tab switcher existed are attached now, and the pending list
        // is emptied so they are not attached twice.
        val pendingTabSwitcherObservers = nativeUiDeps.pendingTabSwitcherObservers
        for (observer in pendingTabSwitcherObservers) {
            nativeUiDeps.uberTabSwitcher?.mObservers?.addObserver(observer)
        }
        pendingTabSwitcherObservers.clear()
        // onTouchEvent routes events to the border swipe detector only after this flag is set.
        nativeUiController.mNativeInitialized = true

        onNativeLibraryLoaded(mWindowAndroid.get())
        mSuperNativeInitialized = true

        mInsideView.ifPresent { it.get().onInside() }

        val systemBarsHolder = mSystemBarsHolder.get()
        val statusBar = systemBarsHolder.mStatusBar
        // Each bar first receives its native handle and then pushes its current state to it.
        statusBar.mNativeSystemBar = N.Mk_Y6jae(statusBar)
        statusBar.updateImpl()
        val navigationBar = systemBarsHolder.mNavigationBar
        navigationBar.mNativeSystemBar = N.Mk_Y6jae(navigationBar)
        navigationBar.updateImpl()
        val cutoutBar = systemBarsHolder.mCutoutBar
        cutoutBar.mNativeSystemBar = N.Mk_Y6jae(cutoutBar)
        cutoutBar.updateImpl()

        val controlsHolder = mBrowserControlsHolder.get()
        // Each control gets its native bridge and state through ViewConsumer's control kind.
        val controlInitializer = ViewConsumer(this, 0)
        controlInitializer.accept(controlsHolder.mBottomControl)
        controlInitializer.accept(controlsHolder.mTopControl)

        (mDelegate as RenderDimensionsDelegateImpl).let {
            // A fresh insets listener becomes the delegate's layout callback, and isInitialized
            // marks the delegate ready.
            it.layoutCallback = UniRenderViewInsetsListener(this)
            it.isInitialized = true
        }

        val bottomControl = mBrowserControlsHolder.get().mBottomControl
        val topControl = mBrowserControlsHolder.get().mTopControl
        val bridgeStatusBar = mSystemBarsHolder.get().mStatusBar
        val bridgeNavigationBar = mSystemBarsHolder.get().mNavigationBar
        val bridgeCutoutBar = mSystemBarsHolder.get().mCutoutBar
        // Both control bridges are expected to have been set by ViewConsumer above; the assertions
        // report native as not initialized otherwise.
        assertNotNull(bottomControl.mBrowserControlBridge, "Native is not initialized")
        val bottomControlBridge = bottomControl.mBrowserControlBridge
        assertNotNull(topControl.mBrowserControlBridge, "Native is not initialized")
        val topControlBridge = topControl.mBrowserControlBridge

        // The native handle is created from both control bridges and all three system bars and
        // stored in the holder's value.
        mUniRenderViewBridge = YSDate().apply {
            value = N.MgffSJkE(this, bottomControlBridge, topControlBridge, bridgeStatusBar,
                bridgeNavigationBar, bridgeCutoutBar)
        }

        val resourcesController = mNativeUiController.get() as NativeUiControllerImpl
        val bridgeValue = mUniRenderViewBridge!!.value
        val resourceManager = getResourceManager()
        val switcherDelegate = resourcesController.mNativeUiDeps.tabSwitcherDelegate
        // The bridge handle is passed to the tab switcher delegate only when that delegate already
        // holds a nonzero native pointer.
        if (switcherDelegate != null) {
            val nativeTabSwitcherDelegate = switcherDelegate.mNativeTabSwitcherDelegate
            if (nativeTabSwitcherDelegate != 0L) {
                N.MBxfuQsR(nativeTabSwitcherDelegate, bridgeValue)
            }
        }
        // The tab switcher resources and the fake bottom control share this view's resource
        // manager.
        resourcesController.mTabSwitcherResourceProvider.mResourceManager = resourceManager
        val fakeBottomControlViewController =
            resourcesController.mFakeBottomControlViewController.get() as FakeBottomControlViewController
        fakeBottomControlViewController.resourceLoader = resourceManager.getDynamicResourceLoader()

        val uberUiManager = (mNativeUiController.get() as NativeUiControllerImpl).mNativeUiDeps.uberUiManager!!
        Log.assertNotEquals(uberUiManager.mNativeLayerTreeBuildHelper, "Native is not initialized")
        // The helper is wrapped in layers: first the UI manager's helper, then the wow native if
        // present, then the inside view bridge if present. The render bridge makes the final wrap,
        // and that result is the one installed.
        var layerTreeBuildHelper = uberUiManager.mNativeLayerTreeBuildHelper
        if (mWowController.isPresent) {
            val wowNative = (mWowController.get().get().native_ as kotlin.Lazy<*>).value as Number
            layerTreeBuildHelper = N.MoQcI1r0(wowNative.toLong(), layerTreeBuildHelper)
        }
        if (mInsideView.isPresent) {
            val insideViewBridge = mInsideView.get().get().mInsideViewBridge!!
            Log.assertNotEquals(insideViewBridge.value, "Object is already destroyed")
            layerTreeBuildHelper = N.M1rNFGBj(insideViewBridge.value, layerTreeBuildHelper)
        }
        val bridge = mUniRenderViewBridge!!
        setLayerTreeBuildHelper(N.MJbrnKRT(bridge.value, bridge, layerTreeBuildHelper))

        // Reapplied after the layer tree is set, so native rendering starts with the current
        // color.
        setBackgroundColor(mBackgroundColorProvider.color)

        // Pushes the initial active tab. The listener below repeats this on every tab change, with
        // the same effect as TabManagerListener with classId 0.
        processTabState()

        (mTabManager.get() as TabManager).addTabManagerListener(object : ITabManagerListener {
            override fun onTabsChanged() {
                processTabState()
            }
        })

        mTabNavigationEvents.addObserver(mTabModelObserver, true)

        setClickable(true)
    }

    /**
     * While swipe is enabled, events go to the border swipe detector and are consumed only after
     * native init; before it they are not consumed. With swipe disabled, the base behavior
     * applies.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        if ((mNativeUiController.get() as NativeUiControllerImpl).mIsSwipeEnabled) {
            val nativeUiController = mNativeUiController.get() as NativeUiControllerImpl
            val gestureDetector = nativeUiController.mBorderSwipeGestureDetector
            if (nativeUiController.mNativeInitialized) {
                if (nativeUiController.mNativeUiDeps.uberTabSwitcher!!.mSwipeState == 2) {
                    (gestureDetector.get() as BorderSwipeGestureDetector).onTouchEvent(event)
                    return true
                }
                if (nativeUiController.mIsSwipeEnabled) {
                    (gestureDetector.get() as BorderSwipeGestureDetector).onTouchEvent(event)
                    return true
                }
            }
            return false
        }
        return super.onTouchEvent(event)
    }

    /**
     * Tabs are refreshed on every call. Native and the base class hear about the active tab only
     * when it differs by identity from the last one. The native call is skipped while the surface
     * is not yet initialized, but the stored controller is updated either way.
     */
    fun processTabState() {
        (mNativeUiController.get() as NativeUiControllerImpl).updateTabs()

        val current = mActiveTab.get().value

        if (current !== mActiveBrowserTabController) {
            // Notify the native side
            val nativeUiController = mNativeUiController.get() as NativeUiControllerImpl
            if (nativeUiController.mSurfaceInitialized) {
                val uberUiManager = nativeUiController.mNativeUiDeps.uberUiManager!!
                val chromiumTab = ChromiumTabs.getInitializedChromiumTab(current)
                Log.assertTrue(null, uberUiManager.mInitialized)
                N.M2ts8mzA(uberUiManager.mNativeUiManager, uberUiManager, chromiumTab)
            }

            // Update TabController instance
            mActiveBrowserTabController = current
            if (current != null) {
                setActiveTabController(current)
            } else {
                setActiveTabController(null)
            }
        }
    }

    /**
     * If the base class rejects the component, the delegate's active controls manager is left
     * unchanged. A null component clears it.
     */
    final override fun setCurrentWebContentsComponent(component: TabWebContentsComponent?): Boolean {
        if (!super.setCurrentWebContentsComponent(component)) {
            return false
        }

        (mDelegate as RenderDimensionsDelegateImpl).apply {
            activeManager = component?.browserControlsManager
        }

        return true
    }

    /**
     * Does nothing while web contents are not alive. Native web contents receive the top of the
     * available surface area. Touch input and the swipe-refresh layout are shifted by the
     * controls' top touch offset; for example, an offset of 120 gives a touch offset of -120 and a
     * top margin of 120.
     */
    fun updateWebContentsOffsets() {
        if (isWebContentsAlive) {
            val delegate = mDelegate as RenderDimensionsDelegateImpl
            val webContents = webContents

            if (webContents is WebContentsImpl) {
                val top = delegate.availableSurfaceArea.top
                Log.assertTrue(null, !webContents.isDestroyed)
                if (!webContents.isDestroyed) {
                    N.MTTsGE9V(webContents.mNativeWebContentsAndroid, top)
                }
            }

            webContents.eventForwarder.setCurrentTouchOffsetY(
                (if (delegate.activeManager != null) -delegate.activeManager!!.topTouchOffset else 0).toFloat()
            )

            val activeTabComponent = this.activeTabComponent
            if (activeTabComponent != null) {
                val swipeRefreshHandler = activeTabComponent.swipeRefreshHandler
                val topOffset = if (delegate.activeManager != null) delegate.activeManager!!.topTouchOffset else 0
                if (swipeRefreshHandler.mSwipeRefreshLayout != null) {
                    // New layout params replace the layout's existing ones, keeping full size with
                    // top gravity and only the top margin changed.
                    val params: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Gravity.TOP
                    )
                    params.setMargins(0, topOffset, 0, 0)
                    swipeRefreshHandler.mSwipeRefreshLayout.setLayoutParams(params)
                }
            }
        }
    }

    /**
     * classId 0 sets up a browser control's native bridge and pushes its state. Any other value
     * treats the input as an Int and applies it as this view's background color.
     */
    private class ViewConsumer(private val view: UniRenderView, private val classId: Int) : AndroidxConsumer<Any?> {

        override fun accept(o: Any?) {
            when (classId) {
                0 -> {
                    val control = o as BrowserControl
                    val render = view.resourceManager
                    val requestRender = `UniRenderView$$ExternalSyntheticLambda2`(view)
                    val nativeState = control.mNativeState
                    // Requires the view's resource manager to exist; the !! throws if native
                    // resources are not ready.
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
                    // A part's timeout is passed only when it has a provider; otherwise 0 is sent.
                    val bridge = BrowserControlBridge(
                        render,
                        control.mShadowResId,
                        if (basePart.mQueryParams as PredictableViewProvider? != null) basePart.mTimeoutMs else 0,
                        if (collapsedPart.mQueryParams as PredictableViewProvider? != null) collapsedPart.mTimeoutMs else 0,
                        control.mExtraResId,
                        control.mIsBottom
                    )
                    control.mBrowserControlBridge = bridge

                    // Each value is always stored in the native state. It is pushed through the
                    // bridge only while the control is not frozen, so a frozen control keeps the
                    // values without sending them.
                    val fullSize = basePart.mLoadFlags
                    nativeState.mFullSize = fullSize
                    if (!control.mFreeze) {
                        N.MsUzCFuv(bridge.mNativeBrowserControlBridge, bridge, fullSize)
                    }

                    val collapsedSize = collapsedPart.mLoadFlags
                    nativeState.mCollapsedSize = collapsedSize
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

                    // The render request is set last, after the control's state has been pushed.
                    control.mRequestRender = requestRender
                }
                else -> view.setBackgroundColor(o as Int)
            }
        }
    }

    /**
     * Records system insets, the IME offset and cutouts for the delegate and fullscreen
     * dimensions. It then gives the system bars holder either the real insets or consumed ones,
     * and requests a layout. The original insets are always returned, so child views still receive
     * them.
     */
    class UniRenderViewInsetsListener(private val view: UniRenderView) : androidx.core.view.OnApplyWindowInsetsListener, LayoutCallback {

        override val renderView: UniRenderView
            get() = view

        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBarsHolder = view.mSystemBarsHolder as Provider<*>
            val delegate = view.mDelegate as RenderDimensionsDelegateImpl
            val systemInsets = insets.getInsets(519)
            val displayCutout = insets.displayCutout
            val insetsController = delegate.insetsController
            insetsController.mParamOverrideMap = displayCutout
            val area = insetsController.mManager as Rect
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
                // classId 0 skips while the suggest UI is shown, 1 skips while the cloud view is
                // shown, and any other value skips while edge-to-edge is disabled.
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
            // Consumed insets carry zero insets, so without a skip condition the system bars
            // holder computes its dimensions with no insets.
            val applied = if (skipConsume) insets else WindowInsetsCompat.CONSUMED
            holder.mWindowInsetsCompat = applied
            holder.mInsets = applied.getInsets(519)
            holder.mDisplayCutoutCompat = applied.displayCutout
            holder.updateDimens()

            // Requests a layout so onLayout reruns the delegate layout with the new insets.
            view.requestLayout()
            return insets
        }
    }

    /**
     * Holds the surface dimensions that each compositor pass sends to native.
     */
    class Configuration(private val view: UniRenderView) {
        var surfaceWidth: Int = 0

        var surfaceHeight: Int = 0

        var contentVerticalShift: Int = 0

        var controlsVerticalShift: Int = 0

        var horizontalShift: Int = 0

        var uberUiHeight: Int = 0

        var uberUiVerticalOffset: Int = 0

        /**
         * Worked example: an available area of left 0, top 200, right 1080, bottom 2200 gives
         * width 1080, height 2000, both vertical shifts 200, horizontal 0, UI height 2000 and
         * offset 0. With TAB_SWIPER_V2 on, the offset becomes 200, the UI height 2200, and the
         * content shift 0.
         */
        fun measureDimens() {
            val availableSurfaceArea = (view.mDelegate as RenderDimensionsDelegateImpl).availableSurfaceArea
            surfaceWidth = availableSurfaceArea.width()
            surfaceHeight = availableSurfaceArea.height()
            controlsVerticalShift = availableSurfaceArea.top
            contentVerticalShift = controlsVerticalShift
            horizontalShift = availableSurfaceArea.left
            uberUiVerticalOffset = 0
            uberUiHeight = surfaceHeight
            if (Features.TAB_SWIPER_V2.isEnabled) {
                uberUiVerticalOffset = contentVerticalShift
                uberUiHeight += uberUiVerticalOffset
                contentVerticalShift = 0
            }
        }
    }

    /**
     * classId selects the target type. 0 reprocesses the view's tab state. 1 updates a readability
     * dispatcher and notifies its listeners only when the active controller changes by identity.
     * Any other value records the tab count on a zero-tabs controller, but only once the browser
     * is ready.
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

                    if (dispatcher.mActiveReadabilityController !== controller) {
                        dispatcher.mActiveReadabilityController = controller
                        dispatcher.mListeners.forEach { it.onActiveControllerChange(dispatcher.mActiveReadabilityController) }
                    }
                }
                else -> {
                    val controller = target as BrowserZeroTabsController
                    if (controller.mIsBrowserReady) {
                        controller.mLastTabsCount = controller.mTabCountProvider.tabCount
                    }
                }
            }
        }
    }
}
