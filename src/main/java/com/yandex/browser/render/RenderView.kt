/*
 * Hosts the active tab's compositor surface and content view, and keeps a shared ActiveWebContents
 * record in step with whatever web contents the compositor shows. setActiveTabController swaps
 * tabs: it unhooks the old tab's observers and render client, registers a RenderTabObserver on the
 * new tab, and replays the web-contents change through it so that setCurrentWebContentsComponent
 * runs. That method refuses to act when native UI is unavailable, lifts any freeze, fires before
 * and after notifications on ActiveWebContents and moves its visibility observer to the new
 * contents. View visibility, freezing and activity start and stop all reach the tab's render
 * client through updateActiveTabVisibility, attach and detach, while registered observers hear of
 * surface readiness and destruction.
 */
package com.yandex.browser.render

import android.app.Activity
import com.yandex.browser.tabs.`ActiveWebContents$VisibleWebContentsObserver`
import com.yandex.browser.overlaywindow.pip.`YandexPictureInPictureController$RenderViewObserver`
import com.yandex.browser.lib.tab.`TabActiveWebContents$Observer`
import android.graphics.Color
import android.graphics.Rect
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.lib.tab.TabComponent
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.webcontents.WebContentsRenderAttachDetachListener
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.overlaywindow.pip.YandexPictureInPictureController
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.ioc.ActivityStartStopWithNative
import com.yandex.report.ReportManager
import org.chromium.base.ObserverList
import org.chromium.chrome.browser.compositor.CompositorSurfaceManagerImpl
import org.chromium.chrome.browser.compositor.CompositorView
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.chrome.browser.tab.TabHidingType
import org.chromium.content_public.browser.WebContents

abstract class RenderView(
    activity: Activity,
    @JvmField val activeWebContents: ActiveWebContents
) : CompositorView(activity, null), ActivityStartStopWithNative,
    Observable<`YandexPictureInPictureController$RenderViewObserver`> {
    /**
     * Defaults to surfaceArea, so a subclass that overrides only surfaceArea changes this value
     * too.
     */
    open val availableSurfaceArea: Rect
        get() = this.surfaceArea

    open val contentToSurfaceOffsetY: Float
        get() = 0.0f

    abstract val isNativeUiAvailable: Boolean

    open val readbackViewForMagnifier: View?
        get() = activeSurfaceView

    /**
     * Returns a new empty Rect on every read unless a subclass overrides it.
     */
    open val surfaceArea: Rect
        get() = Rect()

    /**
     * Receives the onReadyToRender and onSurfaceDestroyed fan-out; filled through addObserver and
     * removeObserver.
     */
    private lateinit var observers: SingleIteratorObserverList<`YandexPictureInPictureController$RenderViewObserver`>

    private lateinit var renderTabObserver: RenderTabObserver
    @JvmField var isConfigurationChanging: Boolean = false
    /**
     * Read by updateActiveContentViewVisibility: false makes the tab's content view INVISIBLE
     * instead of VISIBLE.
     */
    @JvmField var isContentViewVisible: Boolean = true
    private var activeTabController: TabController? = null
    private var activeContentView: ViewGroup? = null

    /**
     * Bit flags: unfreezeContent clears only bit 0, and the content stays frozen while any other
     * bit remains set.
     */
    @JvmField var frozenFor = 0
    /**
     * While this is non-null, updateActiveTabVisibility reports the render view as not shown, even
     * when this view is VISIBLE.
     */
    @JvmField var frozenWebContents: WebContents? = null
    /**
     * A posted runnable; unfreezeContent removes it from the view's queue and clears it.
     */
    var frozenContentRedrawRequest: Runnable? = null

    init {
        observers = SingleIteratorObserverList()
        renderTabObserver = RenderTabObserver()
        setBackgroundColor(Color.WHITE)
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun getActiveContentView(): View? = activeContentView

    /**
     * Returns true only if the compositor accepted the contents. When native UI is missing, it
     * logs and returns false and changes nothing.
     */
    open fun setCurrentWebContentsComponent(component: TabWebContentsComponent?): Boolean {
        val contents = component?.webContents

        if (ensureNativeUiAvailability()) {
            // Switching away from the frozen contents lifts the freeze; with a null argument and
            // non-null frozen contents, this also runs.
            if (contents != frozenWebContents) {
                unfreezeContent()
            }

            val active = activeWebContents

            // The before-notification fires only when the contents are new to both fields. Null,
            // destroyed or hidden contents are announced as null.
            if (active.mActiveTabWebContents !== contents &&
                active.mActiveWebContents !== contents
            ) {
                if (contents != null && !contents.isDestroyed && contents.isShown) {
                    active.notifyOnBeforeActiveWebContentsChanged(contents)
                } else {
                    active.notifyOnBeforeActiveWebContentsChanged(null)
                }
            }

            if (super.setCurrentWebContents(contents)) {
                // If only mActiveTabWebContents differed, that field is updated with no
                // after-notification, and the method still returns true.
                if (active.mActiveTabWebContents !== contents) {
                    active.mActiveTabWebContents = contents

                    if (active.mActiveWebContents !== contents) {
                        active.mActiveWebContents = contents

                        // Re-target the visibility observer to the new active web contents.
                        active.mActiveVisibleWebContentsObserver?.observe(null)
                        val activeContents = active.mActiveWebContents
                        if (activeContents != null && !activeContents.isDestroyed) {
                            // A destroyed or null contents gets no observer, so nothing keeps
                            // watching it after the switch.
                            active.mActiveVisibleWebContentsObserver =
                                `ActiveWebContents$VisibleWebContentsObserver`(active, activeContents, 0)
                        } else {
                            active.mActiveVisibleWebContentsObserver = null
                        }

                        if (contents != null && !contents.isDestroyed && contents.isShown) {
                            active.notifyOnAfterActiveWebContentsChanged(contents)
                        } else {
                            active.notifyOnAfterActiveWebContentsChanged(null)
                        }
                    }
                }

                return true
            }
        }

        return false
    }

    fun ensureNativeUiAvailability(): Boolean {
        if (isNativeUiAvailable) return true

        // The Throwable records the caller's stack in the report; nothing is thrown.
        ReportManager.getReporter("main").logError(
            "ABRO-71299: Trying to set WC to destroyed native ui.",
            Throwable("ABRO-71299: Trying to set WC to destroyed native ui.")
        )

        return false
    }

    fun unfreezeContent() {
        // Clears bit 0 before the null check, so the bit drops even when nothing is frozen.
        // Example: frozenFor 3 becomes 2, and the method returns below with the contents still
        // frozen.
        frozenFor = frozenFor and 1.inv()
        frozenWebContents ?: return

        if (frozenFor != 0) return

        frozenWebContents = null

        // The front-buffer and frozen-page calls are made only when the compositor's contents
        // still exist and are not destroyed.
        if (isWebContentsAlive) {
            webContents?.setKeepFrontBufferState(0)
            webContents?.setPageFrozen(false)
        }

        frozenContentRedrawRequest?.let { removeCallbacks(it) }
        frozenContentRedrawRequest = null

        // With frozenWebContents now null, this can report the render view as shown again.
        updateActiveTabVisibility()
    }

    val activeTabComponent: TabComponent?
        get() = activeTabController?.component

    // Lays out both the opaque and the translucent surface views.
    fun layoutSurfaceView(reference: Rect) {
        val surfaceManager = mCompositorSurfaceManager as CompositorSurfaceManagerImpl
        // Both surfaces get the same reference rect, so they cover the same area.
        ViewUtils.layoutChild(surfaceManager.mOpaque.mErrorCallback as SurfaceView, reference)
        ViewUtils.layoutChild(surfaceManager.mTranslucent.mErrorCallback as SurfaceView, reference)
    }

    val isWebContentsAlive: Boolean
        get() {
            val contents = webContents
            return contents != null && !contents.isDestroyed
        }

    override fun onActivityStartWithNative() {
        activeTabController?.component?.renderClient?.attachToRenderView()
    }

    override fun onActivityStopWithNative() {
        // Activity stop hides the tab with the activity-hidden reason; a tab switch passes 0, the
        // plain tab-change reason.
        activeTabController?.component?.renderClient?.detachFromRenderView(TabHidingType.ACTIVITY_HIDDEN)
    }

    override fun onReadyToRender() {
        for (observer in observers) {
            observer.onReadyToRender()
        }
    }

    public override fun onSurfaceDestroyed() {
        for (observer in observers) {
            observer.onSurfaceDestroyed()
        }
    }

    fun setActiveTabController(controller: TabController?) {
        // The old tab's observers and render client are released before anything from the new tab
        // is hooked up, so the old tab sends no more callbacks here.
        val previousTabComponent = activeTabController?.component

        previousTabComponent?.run {
            activeWebContents.removeObserver(renderTabObserver)
            observable.removeObserver(renderTabObserver)
            renderClient.detachFromRenderView(0)
        }

        val contentView = activeContentView

        if (contentView != null) {
            removeView(contentView)
        }

        // Read before activeTabController is reassigned, since activeTabComponent derives from it;
        // after the assignment, this would return the new tab's component.
        val previousWebContentsComponent = activeTabComponent
            ?.activeWebContents
            ?.webContentComponent as TabWebContentsComponent?

        activeTabController = controller

        if (controller != null) {
            // Runs before the render client attaches, so mRenderViewShown already reflects this
            // view's visibility and any freeze.
            updateActiveTabVisibility()

            val tabComponent = controller.component

            if (tabComponent != null) {
                tabComponent.activeWebContents.addObserver(renderTabObserver)
                tabComponent.observable.addObserver(renderTabObserver)
                val currentWebContentsComponent =
                    tabComponent.activeWebContents.webContentComponent as TabWebContentsComponent?
                renderTabObserver.onActiveWebContentsChanged(
                    previousWebContentsComponent,
                    currentWebContentsComponent
                )
                tabComponent.renderClient.attachToRenderView()
            }

            val tabContentView = controller.contentView

            val offscreenViewContainer = mOffscreenViewContainer
            // A view can have only one parent, so addView below would fail if the offscreen
            // container still held it; the whole container is emptied, not just this view.
            if (offscreenViewContainer.indexOfChild(tabContentView) != -1) {
                offscreenViewContainer.removeAllViews()
            }

            addView(tabContentView)
            activeContentView = tabContentView

            // Read before updateActiveContentViewVisibility, so focus is offered only if the view
            // was already VISIBLE beforehand.
            val wasVisible = tabContentView.visibility == View.VISIBLE

            updateActiveContentViewVisibility()

            if (wasVisible) {
                tabContentView.parent?.focusableViewAvailable(tabContentView)
            }
        } else {
            // With no new tab, the compositor is cleared through the same path, and the old
            // component's listeners hear a detach.
            renderTabObserver.onActiveWebContentsChanged(previousWebContentsComponent, null)
            activeContentView = null
        }
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun setVisibility(visibility: Int) {
        // An unchanged value returns early, so repeated calls trigger no extra tryShow or tryHide.
        if (super.getVisibility() == visibility) return

        super.setVisibility(visibility)
        updateActiveTabVisibility()
    }

    override fun addObserver(observer: `YandexPictureInPictureController$RenderViewObserver`) {
        observers.addObserver(observer)
    }

    override fun removeObserver(observer: `YandexPictureInPictureController$RenderViewObserver`) {
        observers.removeObserver(observer)
    }

    fun updateActiveContentViewVisibility() {
        val contentView = activeTabController?.contentView ?: return
        contentView.visibility = if (isContentViewVisible) View.VISIBLE else View.INVISIBLE
    }

    fun updateActiveTabVisibility() {
        activeTabController?.component?.renderClient?.apply {
            // Example: a VISIBLE view with frozenWebContents set gives false, so the tab is hidden
            // with reason 0 while frozen.
            mRenderViewShown = this@RenderView.visibility == View.VISIBLE && frozenWebContents == null
            if (mRenderViewShown) {
                tryShow()
            } else {
                tryHide(0)
            }
        }
    }

    inner class RenderTabObserver : EmptyTabObserver(), `TabActiveWebContents$Observer` {
        override fun onActiveWebContentsChanged(
            oldWebContentsComponent: TabWebContentsComponent?,
            newWebContentsComponent: TabWebContentsComponent?
        ) {
            if (oldWebContentsComponent != null) {
                // Each listener in the old component's list hears onDetachedFromRenderView before
                // the compositor switches away, and the new component's listeners hear
                // onAttachedToRenderView only after the switch.
                val listeners = (oldWebContentsComponent.renderClient.mActivityClass as WebSearcher)
                    .mSearchReportManager as ObserverList<*>
                for (listener in listeners) {
                    (listener as WebContentsRenderAttachDetachListener).onDetachedFromRenderView()
                }
            }

            setCurrentWebContentsComponent(newWebContentsComponent)

            if (newWebContentsComponent != null) {
                val listeners = (newWebContentsComponent.renderClient.mActivityClass as WebSearcher)
                    .mSearchReportManager as ObserverList<*>
                for (listener in listeners) {
                    (listener as WebContentsRenderAttachDetachListener).onAttachedToRenderView()
                }
            }
        }

        /**
         * Drops the destroyed tab's view and controller so later activeTabComponent reads return
         * null; the observer registrations on the tab are not removed here.
         */
        override fun onDestroyed(tab: Tab?) {
            val contentView = activeContentView

            if (contentView != null) {
                removeView(contentView)
            }

            activeTabController = null
        }
    }
}
