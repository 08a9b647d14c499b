package com.yandex.browser.tabs

import J.N
import android.os.SystemClock
import android.widget.FrameLayout
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl
import java.io.IOException
import kotlinx.serialization.descriptors.createSadTabView
import org.chromium.base.ApplicationStatus
import org.chromium.base.Log
import org.chromium.base.UserData
import org.chromium.content.browser.PopupController
import org.chromium.content.browser.selection.LGEmailActionModeWorkaroundImpl
import org.chromium.content.browser.selection.SelectionPopupControllerImpl
import org.chromium.content_public.browser.GlobalRenderFrameHostId
import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.Page
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver
import org.chromium.url.GURL
import ru.yandex.mt.collections.Lists

open class ChromiumTab : com.yandex.browser.lib.tab.Tab() {

    // With mKind 0 only the loading progress is tracked; with 1 page events are forwarded to the tab observers.
    class LoadProgressObserver(tab: ChromiumTab, webContents: WebContents, val mKind: Int) :
        WebContentsObserver(webContents) {
        val mChromiumTab: ChromiumTab

        init {
            mChromiumTab = tab
        }

        override fun primaryMainFrameRenderProcessGone(crashStatus: Int) {
            // Renderer crashes are handled only by the kind 1 observer, so the sad tab and the
            // onCrash notifications happen once per crash, not once per observer.
            if (mKind != 1) return
            val tab = mChromiumTab
            tab.mInvariantInfo.id
            tab.mNeedsReload.toString()
            // A tab that already awaits a reload or already shows the sad tab is left alone, so a
            // repeated crash neither stacks a second sad tab view nor notifies observers again.
            if (!tab.mNeedsReload && !tab.isShowingSadTab) {
                val activityState = ApplicationStatus.getStateForActivity(tab.mWindowAndroid.activity.get())
                // A hidden tab, or an activity in state 4, 5 or 6, gets no sad tab; the crash is
                // kept only in mNeedsReload.
                if (!tab.mIsHidden && activityState != 4 && activityState != 5 && activityState != 6) {
                    val contentView = tab.contentView
                    if (!tab.mForbidSadTabShownig && contentView != null) {
                        val sadTabView = createSadTabView(tab.mActivity) { tab.reload() }
                        tab.mSadTabView = sadTabView
                        // -1 is MATCH_PARENT on both axes, so the sad tab covers the whole content
                        // view.
                        contentView.addView(sadTabView, FrameLayout.LayoutParams(-1, -1))
                    }
                    // The histogram is recorded even when the sad tab is forbidden or there is no
                    // content view.
                    Lists.recordBooleanHistogram("Stability.Android.RendererCrash", true)
                } else {
                    tab.mNeedsReload = true
                }
                // Loading is cleared on both branches before observers get onCrash.
                tab.mIsLoading = false
                val emptyTabObservers = (tab.mYandexTab.lifecycle as TabLifecycleImpl).observers
                val iterator = emptyTabObservers.iterator()
                while (iterator.hasNext()) {
                    val observer = iterator.next()
                    observer.onCrash(tab)
                }
            }
        }

        override fun loadProgressChanged(progress: Float) {
            if (mKind == 0) {
                val tab = mChromiumTab
                // Progress arrives as 0..1 and is stored as a rounded percent: 0.456 becomes 45.6,
                // which rounds to 46.
                tab.mLoadingProgressState.setProgress(Math.round(progress * 100.0f))
                tab.mTabDelegate.onLoadProgressChanged(tab)
                // Kind 0 returns here, so it never reaches the observer loop below.
                return
            }
            mChromiumTab.progress
            val emptyTabObservers = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
            val iterator = emptyTabObservers.iterator()
            while (iterator.hasNext()) {
                iterator.next()
            }
        }

        override fun didFinishNavigationInPrimaryMainFrame(navigationHandle: NavigationHandle) {
            if (mKind != 1) return
            // Only committed primary main frame navigations change the error page flag; others
            // keep the previous value.
            if (navigationHandle.mIsInPrimaryMainFrame && navigationHandle.mHasCommitted) {
                mChromiumTab.mIsShowingErrorPage = navigationHandle.mIsErrorPage
            }
            val emptyTabObservers = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
            val iterator = emptyTabObservers.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next()
                observer.onDidFinishNavigationInPrimaryMainFrame(mChromiumTab, navigationHandle)
            }
            if (navigationHandle.mIsPageActivation) {
                // mTabRedirectHandler must be set by the time a page activates.
                mChromiumTab.mTabRedirectHandler!!.mNavigationChainState = null
            }
            if (navigationHandle.mHasCommitted) {
                if (navigationHandle.mIsInPrimaryMainFrame) {
                    // Every committed navigation fires onUrlUpdated, but only the primary main
                    // frame one updates the title.
                    mChromiumTab.updateTitle()
                }
                val emptyTabObservers2 = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
                val iterator2 = emptyTabObservers2.iterator()
                while (iterator2.hasNext()) {
                    val observer2 = iterator2.next()
                    observer2.onUrlUpdated(mChromiumTab)
                }
                val swipeRefreshHandler = mChromiumTab.mSwipeRefreshHandler.get()
                // The handler is dereferenced only after the main frame check passes, and only
                // while the layout is refreshing.
                if (navigationHandle.mIsInPrimaryMainFrame &&
                    swipeRefreshHandler!!.mSwipeRefreshLayout != null &&
                    swipeRefreshHandler!!.mSwipeRefreshLayout!!.mRefreshing
                ) {
                    // Any pending stop is cancelled first, so only one stop is queued per commit.
                    // The same runnable is reused, so it can still be cancelled later.
                    swipeRefreshHandler!!.cancelStopRefreshingRunnable()
                    val swipeRefreshLayout = swipeRefreshHandler!!.mSwipeRefreshLayout
                    if (swipeRefreshHandler!!.mStopRefreshingRunnable == null) {
                        swipeRefreshHandler!!.mStopRefreshingRunnable = Runnable {
                            // The layout is read when the runnable runs, so a layout cleared in
                            // the meantime is skipped.
                            swipeRefreshHandler.mSwipeRefreshLayout?.setRefreshing(false)
                        }
                    }
                    // The refresh spinner stops 500 ms after the commit instead of immediately.
                    swipeRefreshLayout.postDelayed(
                        swipeRefreshHandler!!.mStopRefreshingRunnable,
                        500L
                    )
                }
            }
        }

        override fun didFinishLoadInPrimaryMainFrame(
            page: Page,
            frameHostId: GlobalRenderFrameHostId,
            url: GURL,
            isKnownValid: Boolean,
            frameLifecycleState: Int
        ) {
            if (mKind != 1) return
            val autotestsDelegate = mChromiumTab.mAutotestsDelegate
            mChromiumTab.url.spec
            autotestsDelegate.fireEvent()
            // Observers are notified after updateTitle, and they receive the tab's current url,
            // not the url argument.
            mChromiumTab.updateTitle()
            val emptyTabObservers = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
            val iterator = emptyTabObservers.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next()
                observer.onPageLoadFinished(mChromiumTab, mChromiumTab.url)
            }
        }

        override fun didFailLoad(
            isMainFrame: Boolean,
            errorCode: Int,
            failingUrl: GURL,
            frameType: Int
        ) {
            if (mKind != 1) return
            // Subframe load failures are not forwarded.
            if (isMainFrame) {
                val tab = mChromiumTab
                val emptyTabObservers = (tab.mYandexTab.lifecycle as TabLifecycleImpl).observers
                val iterator = emptyTabObservers.iterator()
                while (iterator.hasNext()) {
                    val observer = iterator.next()
                    observer.onPageLoadFailed(tab)
                }
            }
        }

        @Throws(IOException::class)
        override fun didStartNavigationInPrimaryMainFrame(navigationHandle: NavigationHandle) {
            if (mKind != 1) return
            // Same-document navigations skip this block: no startup timing, no sad tab removal and
            // no onPageLoadStarted.
            if (navigationHandle.mIsInPrimaryMainFrame && !navigationHandle.mIsSameDocument) {
                val url = navigationHandle.mUrl
                val autotestsDelegate = mChromiumTab.mAutotestsDelegate
                url.spec
                autotestsDelegate.fireEvent()
                val openPageRecorder = mChromiumTab.mOpenPageRecorder
                if (openPageRecorder.isPresent()) {
                    val openPageRecorder1 = openPageRecorder.get()
                    val startTime = openPageRecorder1.mStartTime
                    // The open page time is logged at most once, and only for a first activity
                    // creation. A start time of 0 or less still sets the flag but logs nothing.
                    // For example, a start at 1200 and uptime 1850 logs 650 ms.
                    if (openPageRecorder1.mActivityCreatedFirstTime && !openPageRecorder1.mAlreadyLogged) {
                        openPageRecorder1.mAlreadyLogged = true
                        if (startTime > 0) {
                            val time = SystemClock.uptimeMillis() - startTime
                            openPageRecorder1.logPageLoadStarted(openPageRecorder1.mStartupType, time)
                        }
                    }
                }
                mChromiumTab.updateTitle()
                if (mChromiumTab.isShowingSadTab) {
                    mChromiumTab.contentView.removeView(mChromiumTab.mSadTabView)
                }
                // The reference is dropped even when the view was not attached.
                mChromiumTab.mSadTabView = null
                val emptyTabObservers = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
                val iterator = emptyTabObservers.iterator()
                while (iterator.hasNext()) {
                    val observer = iterator.next()
                    observer.onPageLoadStarted()
                }
            }
            // Unlike the block above, this fires for every primary main frame start, same-document
            // ones included.
            val emptyTabObservers2 = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
            val iterator2 = emptyTabObservers2.iterator()
            while (iterator2.hasNext()) {
                val observer2 = iterator2.next()
                observer2.onDidStartNavigationInPrimaryMainFrame(
                    mChromiumTab, navigationHandle
                )
            }
            // Each navigation start drops any text selection: the action mode is finished, popups
            // are hidden and the selection is cleared. A destroyed WebContents is skipped.
            val webContents: WebContents? = mChromiumTab.webContents
            if (webContents != null && !webContents.isDestroyed) {
                val controller = webContents.getOrSetUserData(
                    SelectionPopupControllerImpl::class.java,
                    LGEmailActionModeWorkaroundImpl.INSTANCE
                )
                if (controller != null) {
                    // Set before finishActionMode so that it is in effect when the action mode is
                    // dismissed.
                    controller.mUnselectAllOnDismiss = true
                    controller.finishActionMode()
                    val mWebContents = controller.mWebContents
                    if (mWebContents.renderWidgetHostView != null) {
                        val nativeRenderWidgetHostView =
                            mWebContents.renderWidgetHostView.mNativeRenderWidgetHostView
                        // A handle of 0 means there is no native view, so the native call is made
                        // only with a nonzero handle.
                        if (nativeRenderWidgetHostView != 0L) {
                            N.`MQWja$xA`(nativeRenderWidgetHostView)
                        }
                    }
                    var popupController: PopupController? = null
                    // The PopupController is looked up, or created and stored on the user data
                    // host, so later lookups get the same instance. Without a host, no popups are
                    // hidden, but the selection is still cleared.
                    if (mWebContents.mInitialized) {
                        val userDataHost = mWebContents.userDataHost
                        if (userDataHost == null) {
                            Log.d(
                                "WebContentsImpl",
                                "UserDataHost can't be found"
                            )
                        } else {
                            val controller2 = userDataHost.getUserData(
                                PopupController::class.java
                            )
                            popupController = PopupController::class.java.cast(
                                if (controller2 == null) userDataHost.setUserData(
                                    PopupController::class.java,
                                    PopupController()
                                ) else controller2
                            )
                        }
                    }
                    popupController?.hideAllPopups()
                    controller.clearSelection()
                }
            }
        }

        override fun didChangeThemeColor() {
            if (mKind != 1) return
            val emptyTabObservers = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
            val iterator = emptyTabObservers.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next()
                observer.onDidChangeThemeColor()
            }
        }

        override fun didFirstVisuallyNonEmptyPaint() {
            if (mKind != 1) return
            val emptyTabObservers = (mChromiumTab.mYandexTab.lifecycle as TabLifecycleImpl).observers
            val iterator = emptyTabObservers.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next()
                observer.didFirstVisuallyNonEmptyPaint()
            }
        }

        override fun titleWasSet(title: String?) {
            if (mKind != 1) return
            mChromiumTab.updateTitle(title)
        }
    }

    class ProtectUiStateObserver(val mTab: ChromiumTab)

    interface TabUserData : UserData {
    }
}
