/*
 * Puts a placeholder view over the compositor view holder while a tab goes back to web chat, then
 * fades it out once the page shows content or finishes loading. A navigation observer starts the
 * flow: addPretendPageWithAnimation inflates the stub, adds a status bar override and registers
 * ActiveTabObserver. That observer builds a ContentObserver for each new active WebContents. The
 * ContentObserver's paint and load callbacks call removeStubIfLoading, which fades the stub out
 * and ends in removeStub. stubView, webContentObserver and hidingAnimationInProgress are shared by
 * these steps, and removeStub clears them so that the next stub starts fresh.
 */
package com.yandex.browser.morda.nativetabstubs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.evraro.cookies.isTransportError
import com.yandex.android.common.logger.Log
import com.yandex.android.websearch.net.DefaultNetworkStateProvider
import com.yandex.browser.R
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.phone.ActivationAnimationController
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.config.NativePretendingSitesUrlHelper
import com.yandex.browser.lib.alice.nativetabstubs.ui.AlicePageStubState
import com.yandex.browser.lib.alice.nativetabstubs.ui.AlicePageStubViewProvider
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.morda.modes.MordaModesReporter
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.`ActiveWebContents$Observer`
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.TabSwitcherListenerAdapter
import com.yandex.browser.tabs.WeakMultiTabSwitcherListener
import com.yandex.browser.tabs.navigation.TabNavigation
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.tabs.navigation.TabNavigationEventsAdapter
import com.yandex.browser.ui.StatusBarManagerImpl
import com.yandex.yatagan.Optional
import org.chromium.content_public.browser.GlobalRenderFrameHostId
import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.Page
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver
import org.chromium.url.GURL

/**
 * Controller, for show and handle morda internal tab open animation.
 *
 * @param stubResourceProvider provides resource for animation (layout and drawable).
 */
internal class CommonTabOpenAnimationController(
    internal val activeWebContents: ActiveWebContents,
    activity: YandexBrowserMainActivity,
    internal val tabManager: TabManager,
    internal val activator: Activator,
    events: TabNavigationEvents,
    internal val nativeUiController: Optional<WebchatNativeUiController>,
    internal val stubResourceProvider: StubResourceProvider,
    private val fadeDuration: Long,
    statusBarManager: StatusBarManagerImpl,
    mordaStateNotifier: MordaStateNotifierImpl,
    internal val activationAnimationController: ActivationAnimationController
) {

    internal val activity: Activity = activity
    internal val statusBarManager: StatusBarManager = statusBarManager

    /**
     * Set to the decor view width each time a fade-in starts.
     */
    internal var screenWidth: Int = 0
    /**
     * Non-null only between addPretendPage and the next removeStub.
     */
    internal var stubView: View? = null
    /**
     * Set while a fade-out is running, so that repeated load callbacks do not start a second
     * fade-out. It is cleared when the animation ends or the contents are destroyed.
     */
    internal var hidingAnimationInProgress: Boolean = false
    internal var webContentObserver: ActiveTabObserver? = null

    /**
     * Looked up on first use without synchronization, so it must be touched from one thread only.
     */
    internal val parentView: ViewGroup by lazy(LazyThreadSafetyMode.NONE) {
        activity.findViewById(R.id.compositor_view_holder)
    }

    init {
        // Both showing and hiding the tab switcher drop the stub and hide the activation
        // animation.
        tabManager.addTabSwitcherListener(
            WeakMultiTabSwitcherListener(object : TabSwitcherListenerAdapter() {
                override fun onTabSwitcherVisibilityChanged(shown: Boolean) {
                    removeStub()
                    activationAnimationController.hide()
                }
            })
        )

        events.addObserver(object : TabNavigationEventsAdapter() {
            override fun willNavigate(navigation: TabNavigation): Boolean {
                // A stub is added only when the optional controller exists and reports a return to
                // web chat. It is also only added when the tab has contents that are still on
                // their initial navigation.
                if (nativeUiController.isPresent &&
                    nativeUiController.get().willBackToWebchat(navigation.toUrl)
                ) {
                    val contents = activeWebContents.tabWebContents
                    if (contents != null && contents.navigationController.isInitialNavigation) {
                        addPretendPageWithAnimation()
                    }
                }
                // The adapter's result is returned unchanged, so this observer never alters the
                // navigation decision.
                return super.willNavigate(navigation)
            }
        }, true)
    }

    /**
     * The stub is always inflated first. If inflation gave no view or the provider turns animation
     * off, the method returns early and the stub stays INVISIBLE until removeStub.
     */
    private fun addPretendPageWithAnimation() {
        addPretendPage()
        if (stubView == null || !stubResourceProvider.isShowStubWithAnimation()) {
            return
        }

        screenWidth = activity.window.decorView.width
        stubView!!.visibility = View.VISIBLE
        // Fades alpha from 0 to 1 over fadeDuration. removeStubIfLoading later runs the reverse.
        val animator = ObjectAnimator.ofFloat(stubView, "alpha", 0f, 1f)
        animator.setDuration(fadeDuration)
        animator.start()
    }

    /**
     * Can be called repeatedly. Each step checks for null first, and the status bar override is
     * removed unconditionally.
     */
    fun removeStub() {
        // Return the tab views to their normal state if the stub switched them away from it
        val viewStateController = tabManager.mViewStateController
        // returnToNormalState is only called when height is 5, because && short-circuits. Tabs are
        // re-notified only when it reports a change.
        if (viewStateController.height == 5 && viewStateController.returnToNormalState()) {
            tabManager.notifyTabsChanged()
        }
        if (stubView != null) {
            parentView.removeView(stubView)
        }
        if (webContentObserver != null) {
            activeWebContents.removeObserver(webContentObserver!!)
        }
        // Both references are cleared so that later callbacks and the next addPretendPage do not
        // see a removed stub.
        webContentObserver = null
        stubView = null
        statusBarManager.removeOverride(StatusBarColorSource.WEB_PAGE_STUB)
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so it gets
     * parentView's layout params. The provider must return a layout here and an override below, or
     * the !! throws.
     */
    private fun addPretendPage() {
        stubView = activity.layoutInflater.inflate(
            stubResourceProvider.stubViewResource()!!,
            parentView,
            false
        ).apply {
            parentView.addView(this)
            visibility = View.INVISIBLE
        }.also {
            // Any earlier observer is unregistered first, so only one ActiveTabObserver is ever
            // attached.
            webContentObserver?.let { activeWebContents.removeObserver(it) }
            webContentObserver = ActiveTabObserver(stubResourceProvider)
            activeWebContents.addObserver(webContentObserver!!)
        }

        statusBarManager.addOverride(
            StatusBarColorSource.WEB_PAGE_STUB,
            stubResourceProvider.statusBarManagerOverride()!!
        )
    }

    /**
     * Every member has a default, so an implementation overrides only what its stub needs.
     */
    interface StubResourceProvider {
        @LayoutRes
        fun stubViewResource(): Int? = null

        fun statusBarManagerOverride(): StatusBarColorOverride? = null

        fun skipDrawableInsert(url: String): Boolean = false

        fun isShowStubWithAnimation(): Boolean = true

        fun errorStateHandler(): UpdatedTabFactory? = null

        fun createStubView(): View? = null

        @DrawableRes
        fun byUrl(url: String): Int? = null
    }

    /**
     * Runs each time the active WebContents changes. For non-null contents, it wires the stub's
     * reload callback to a forced reload and attaches a ContentObserver to those contents.
     */
    private inner class ActiveTabObserver(
        internal val stubResourceProvider: StubResourceProvider
    ) : `ActiveWebContents$Observer` {

        override fun onAfterActiveWebContentsChanged(contents: WebContents?) {
            if (contents != null) {
                // Assumes the factory is an AlicePageStubViewProvider. Any other type throws
                // ClassCastException.
                stubResourceProvider.errorStateHandler()?.let { updatedTabFactory ->
                    (updatedTabFactory.tabFactory as AlicePageStubViewProvider).reloadCallback = {
                        contents.navigationController.reload(true)
                    }
                }
                ContentObserver(contents)
            }
        }
    }

    private inner class ContentObserver(
        contents: WebContents
    ) : WebContentsObserver(contents) {

        /**
         * Read once, when the observer is created.
         */
        private val errorStateHandler: UpdatedTabFactory? = stubResourceProvider.errorStateHandler()
        /**
         * Starts as true, so the first paint or load callback fades the stub out.
         */
        private var isInLoadingState = true

        override fun didFirstVisuallyNonEmptyPaint() {
            removeStubIfLoading()
        }

        /**
         * An error code of 0 puts the stub in LOADING and lets the next paint or load remove it.
         * Any other code shows an error state and sets the flag to false, so the stub stays on
         * screen showing that error.
         */
        override fun didFinishNavigationInPrimaryMainFrame(navigation: NavigationHandle) {
            val errorCode = navigation.mErrorCode
            if(errorCode == 0) {
                errorStateHandler?.let {
                    (it.tabFactory as AlicePageStubViewProvider).stateFlow.value = AlicePageStubState.LOADING
                }
                isInLoadingState = true
            } else {
                errorStateHandler?.apply {
                    val url = navigation.mUrl.spec
                    // With no network the state is NETWORK_ERROR, and otherwise it is
                    // GENERAL_ERROR. For Alice URLs, only non-transport errors are passed to
                    // reportError.
                    val state = if (!(turboAppDataProvider as DefaultNetworkStateProvider).isNetworkAvailable()) {
                        AlicePageStubState.NETWORK_ERROR
                    } else {
                        if (NativePretendingSitesUrlHelper.isAliceUrl(url)) {
                            if (isTransportError(errorCode)) {
                                if (Log.isEnabled()) {
                                    ("Error loading alice web-chat page\n                   url: " + url +
                                        "\n                   errorCode: " + errorCode +
                                        "\n                   description: \n                ").trimIndent()
                                }
                            } else {
                                (tabStatesFactory as MordaModesReporter).reportError(
                                    "Alice web-chat page navigation error",
                                    mapOf("errorCode" to errorCode, "description" to ""),
                                    url = url
                                )
                            }
                        }
                        AlicePageStubState.GENERAL_ERROR
                    }
                    (tabFactory as AlicePageStubViewProvider).stateFlow.value = state
                }
                isInLoadingState = false
            }
        }

        override fun didFailLoad(
            isMainFrame: Boolean,
            errorCode: Int,
            failingUrl: GURL?,
            frameLifecycleState: Int
        ) {
            // A failed load also fades the stub out, but only while still in the loading state.
            removeStubIfLoading()
        }

        override fun didFinishLoadInPrimaryMainFrame(
            page: Page,
            primaryRenderFrameHostId: GlobalRenderFrameHostId,
            validatedUrl: GURL?,
            isKnownValid: Boolean,
            frameLifecycleState: Int
        ) {
            removeStubIfLoading()
        }

        /**
         * The flag is reset so that it cannot block removal, and then the stub is dropped
         * immediately without a fade.
         */
        override fun webContentsDestroyed() {
            hidingAnimationInProgress = false
            removeStub()
        }

        /**
         * Example: a first paint followed by a finished load calls this twice. After
         * onAnimationStart sets the flag, the second call does nothing. When the animation ends,
         * the flag clears, the layer type is reset and removeStub runs.
         */
        fun removeStubIfLoading() {
            if (isInLoadingState && !hidingAnimationInProgress) {
                ObjectAnimator.ofFloat(stubView, "alpha", 1f, 0f).apply {
                    duration = fadeDuration
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            hidingAnimationInProgress = true
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            hidingAnimationInProgress = false
                            val view = stubView
                            if (view is ViewGroup) {
                                // remove animation
                                view.clearAnimation()
                                view.setLayerType(View.LAYER_TYPE_NONE, null)
                            }
                            removeStub()
                        }
                    })
                    start()
                }
            }
        }
    }
}
