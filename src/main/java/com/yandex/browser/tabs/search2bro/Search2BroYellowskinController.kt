/*
 * Tracks the yellowskin params of the active tab and broadcasts enter and leave events to
 * registered observers. Navigation events move a page-load observer onto each newly active tab. A
 * tab switch, a finished page load, or the first fake URL load looks up params keyed by URL and
 * passes them to setYellowSkinParams, which skips equal values and may drop the style under dark
 * theme. When the params carry a background color, a colored splash view covers the tab until its
 * first non-empty paint.
 */
package com.yandex.browser.tabs.search2bro

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.ioc.ActivityDestroy
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.tabs.TabLoadHandlerFakeLoadObservers
import com.yandex.browser.tabs.WebTabController
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.yellowskin.VersionedYellowSkinParams
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yazeka.R
import javax.inject.Inject
import org.chromium.base.ObserverList
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.chrome.browser.yandex.WebVerticalsUtils
import org.chromium.url.GURL
import com.yandex.browser.tabs.`TabLoadHandlerFakeLoadObservers$Observer`


class Search2BroYellowskinController @Inject constructor(
    observers: TabLoadHandlerFakeLoadObservers,
    @JvmField val tabNavigationEvents: TabNavigationEvents,
    @JvmField val darkTheme: DarkTheme,
    activityCallbackDispatcher: ActivityCallbackDispatcher
) : ActivityCreate {

    /** Receives yellowskin state changes of the active tab. */
    interface Observer {
        fun onEnteredYellowSkinTab(params: VersionedYellowSkinParams)
        fun onLeftYellowSkinTab()
    }

    @JvmField
    val observers = ObserverList<Observer>()

    // Keeps a page load observer on the active tab and re-resolves its yellowskin params.
    @JvmField
    val tabModelObserver = object : TabNavigationEvents.Observer() {
        override fun onActiveTabChanged(previous: WebTabController?, current: WebTabController?) {
            // Removing a freshly built wrapper works only because TabObserverInternal equality
            // compares the wrapped controller by identity.
            previous?.mChromiumTab?.removeObserver(TabObserverInternal(previous))
            if (current != null) {
                current.mChromiumTab.addObserver(TabObserverInternal(current))
                // A null URL makes the lookup use the tab's current URL.
                resolveYellowSkinParams(current, null)
            } else {
                // With no active tab, observers receive onLeftYellowSkinTab if params were set
                // before.
                setYellowSkinParams(null)
            }
        }
    }

    @JvmField
    var yellowSkinParams: VersionedYellowSkinParams? = null

    init {
        tabNavigationEvents.addObserver(tabModelObserver, true)
        // Inside init, observers refers to the constructor parameter, not the Observer list field.
        // This listener is one-shot: it unregisters itself after the first fake URL or intent
        // load, and only the URL case applies params.
        val fakeUrlLoadObserver = object : `TabLoadHandlerFakeLoadObservers$Observer` {
            override fun onFakeUrlLoaded(loadUriParams: LoadUriParams?) {
                setYellowSkinParams(loadUriParams!!.mYellowSkinParams)
                observers.mFakeUrlLoadedObservers.removeObserver(this)
            }

            override fun onFakeIntentLoaded(storage: Storage?) {
                observers.mFakeUrlLoadedObservers.removeObserver(this)
            }
        }
        observers.mFakeUrlLoadedObservers.addObserver(fakeUrlLoadObserver)
        activityCallbackDispatcher.addListener(ActivityDestroy {
            tabNavigationEvents.removeObserver(tabModelObserver)
        })
    }

    /**
     * A late subscriber gets the current state right away, but nothing is sent when no params are
     * set.
     */
    fun addObserverAndNotifyIfApplicable(observer: Observer) {
        observers.addObserver(observer)
        var colors = yellowSkinParams
        if (colors != null) {
            // Dark theme may be configured to ignore the yellowskin colors.
            if (darkTheme.isEnabled &&
                ConfigCore.getParam(
                    Features.DARK_THEME,
                    "ignore_yellowskin_colors",
                    false
                )
            ) {
                // Only the style is cleared; other fields such as ptrDisabled still reach the
                // observer.
                colors = colors.copy(yellowSkinStyle = null)
            }
            observer.onEnteredYellowSkinTab(colors)
        }
    }

    fun resolveYellowSkinParams(tabController: WebTabController, gurl: GURL?) {
        val newYellowSkinParams: VersionedYellowSkinParams?
        newYellowSkinParams = if (gurl == null) {
            val url = tabController.url
            // A URL with no entry in the tab's map yields null, which counts as leaving
            // yellowskin.
            tabController.mYellowSkinParams[url] as VersionedYellowSkinParams?
        } else {
            gurl.validSpecOrEmpty.let { tabController.mYellowSkinParams[it] as VersionedYellowSkinParams? }
        }
        setYellowSkinParams(newYellowSkinParams)
        val colors = yellowSkinParams
        if (colors != null) {
            val turboString = tabController.turboAppId
            val chromiumTab = tabController.mChromiumTab
            // Pull-to-refresh is only changed for pages that have no turbo app id and are not web
            // verticals. For example, ptrDisabled true there disables it.
            if (TextUtils.isEmpty(turboString) &&
                !WebVerticalsUtils.isWebVertical(chromiumTab.webContents)
            ) {
                chromiumTab.setPullToRefreshEnabled(!colors.ptrDisabled)
            }
            val yellowSkinStyle = colors.yellowSkinStyle
            if (yellowSkinStyle != null ) {
                val bgColor = yellowSkinStyle.webViewBackgroundColor
                if (bgColor != null ) {
                    val intValue = (bgColor as Number).toInt()
                    // The tab controller is checked as not destroyed before its frame layout is
                    // used.
                    tabController.validateNotDestroyed()
                    val frameLayout = tabController.mTabFrameLayout
                    // The existing-splash check keeps repeated load-finished events from stacking
                    // splash views.
                    if (frameLayout != null &&
                        frameLayout.findViewById<View>(R.id.yellow_skin_splash) == null
                    ) {
                        val splash = View(frameLayout.context)
                        splash.id = R.id.yellow_skin_splash
                        splash.setBackgroundColor(intValue)
                        frameLayout.addView(splash)
                        // Removes the splash once the page has painted something.
                        chromiumTab.addObserver(object : EmptyTabObserver() {
                            override fun didFirstVisuallyNonEmptyPaint() {
                                (splash.parent as? ViewGroup)?.removeView(splash)
                                chromiumTab.removeObserver(this)
                            }
                        })
                    }
                }
            }
        }
    }

    fun setYellowSkinParams(newYellowSkinParams: VersionedYellowSkinParams?) {
        // Comparison uses equals, so the same params from a repeat load or tab switch do not
        // notify observers twice.
        if (yellowSkinParams == newYellowSkinParams) {
            return
        }
        val observers = this.observers
        if (newYellowSkinParams != null) {
            var params = newYellowSkinParams
            if (darkTheme.isEnabled &&
                ConfigCore.getParam(
                    Features.DARK_THEME,
                    "ignore_yellowskin_colors",
                    false
                )
            ) {
                params = newYellowSkinParams.copy(yellowSkinStyle = null)
            }
            // Observers get an enter event on any change to non-null params, including a switch
            // from one set of params to another.
            for (apply in observers) {
                apply.onEnteredYellowSkinTab(params!!)
            }
        } else if (yellowSkinParams != null) {
            for (apply in observers) {
                apply.onLeftYellowSkinTab()
            }
        }
        // The stored value keeps its style, so the dark theme check runs again at each
        // notification.
        yellowSkinParams = newYellowSkinParams
    }

    override fun onActivityCreate(intent: Intent?, savedState: Bundle?) {}

    /**
     * Wraps one tab controller so page loads on that tab re-resolve its params.
     */
    inner class TabObserverInternal(val tabController: WebTabController) : EmptyTabObserver() {

        override fun equals(other: Any?): Boolean {
            // Equality and hashCode both depend only on the wrapped controller, so two wrappers of
            // one tab are interchangeable in observer lists.
            return if (other != null && other is Search2BroYellowskinController.TabObserverInternal) {
                val tabController = other.tabController
                this.tabController === tabController
            } else false
        }

        override fun hashCode(): Int {
            return tabController.hashCode()
        }

        override fun onPageLoadFinished(tab: Tab?, gurl: GURL?) {
            // The loaded URL is passed on, so the lookup uses it and not the tab's current URL.
            resolveYellowSkinParams(tabController, gurl)
        }
    }
}
