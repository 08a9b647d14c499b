/*
 * Hides the context-search bottom sheet tied to one Chromium tab when events on that tab make it
 * stale. Once the tab has web contents, it listens to the shared bottom-sheet state stream, to
 * long-tap selection starts and to tab events. Each listener turns its event into a state-change
 * reason and an animation flag, then calls hideBottomSheet. That method acts only after
 * wasStartedAtLeastOnce is set, while the sheet is visible and while this tab owns it. Registering
 * for tab destruction in the constructor lets the state subscription be dropped when the tab goes
 * away.
 */
package com.yandex.browser.contextsearch

import androidx.lifecycle.Observer
import com.yandex.browser.contextsearch.crutch.CrutchResetOnTab
import com.yandex.browser.infobars.longtap.LongTapSearchSelectionObserver
import com.yandex.browser.lib.contextsearch.BottomSheetStateChangeReason
import com.yandex.browser.lib.contextsearch.CommonBottomSheetStateChangeReason
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetStateChangeReason
import com.yandex.browser.lib.contextsearch.bottomsheet.BottomSheetVisibilityProvider
import com.yandex.browser.lib.tab.TabCreateWithWebContents
import com.yandex.browser.lib.tab.TabDestroyListener
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import javax.inject.Provider
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

class SerpBottomSheetOnTabController(
    val searchController: LongTapSearchSelectionController,
    private val visibilityProvider: Lazy<BottomSheetVisibilityProvider>,
    private val longTapMenuOverlapController: Optional<SerpToolbarLongTapMenuController>,
    private val contextSearchDataProvider: Provider<HideActionContextSearchDataProvider>,
    val bottomSheetAccessor: Provider<BottomSheetAccessor>,
    val hostContextMenuTracker: Lazy<HostContextMenuTracker>,
    val chromiumTab: ChromiumTab,
    val preferencesManager: PreferencesManager,
    private val bottomSheetState: Provider<ContextSearchBottomSheetState>,
    val dataCollector: Lazy<BottomSheetDataCollector>,
    private val crutchResetOnTab: Optional<CrutchResetOnTab>,
    private val tabNavigationEvents: TabNavigationEvents,
    bottomSheetStateSetterProvider: Provider<ContextSearchBottomSheetStateSetter>,
    tabLifecycle: TabLifecycleImpl
) : TabCreateWithWebContents, TabDestroyListener {
    private val contextSearchBottomSheetStateSetter by lazy(LazyThreadSafetyMode.NONE) {
        bottomSheetStateSetterProvider.get()
    }
    /**
     * Back button and window resize hide the sheet only while the host context menu is shown. A
     * dialog touch is ignored. Dialog button and web view dialog hide with animation. A search-box
     * trigger records a SEARCH_BY_IMAGE dismissal, then hides instantly. Any other reason hides
     * without animation.
     */
    private val bottomSheetStateObserver =
        Observer<BottomSheetStateChangeReason> { stateChangeReason ->
            when (stateChangeReason) {
                BottomSheetStateChangeReason.BackButton -> {
                    if (hostContextMenuTracker.get().isContextMenuShown) {
                        hideBottomSheet(BottomSheetStateChangeReason.BackButton, true)
                    }
                }
                BottomSheetStateChangeReason.DialogButton -> hideBottomSheet(BottomSheetStateChangeReason.DialogButton, true)
                BottomSheetStateChangeReason.WebViewDialog ->
                    hideBottomSheet(BottomSheetStateChangeReason.WebViewDialog, true)
                BottomSheetStateChangeReason.DialogTouched -> {}
                BottomSheetStateChangeReason.WindowResize ->
                    if (hostContextMenuTracker.get().isContextMenuShown) {
                        hideBottomSheet(BottomSheetStateChangeReason.WindowResize, true)
                    }
                BottomSheetStateChangeReason.SearchBoxTriggered -> {
                    dataCollector.get().onDismiss(BottomSheetDataCollector.Type.SEARCH_BY_IMAGE)
                    hideBottomSheet(BottomSheetStateChangeReason.SearchBoxTriggered, animated = false)
                }
                else -> hideBottomSheet(stateChangeReason, false)
            }
        }
    /**
     * While false, hideBottomSheet returns at once, so nothing is hidden and the stored callback
     * is kept.
     */
    var wasStartedAtLeastOnce = false

    /**
     * Registering here ensures onTabDestroy runs and removes the forever-observer added in
     * onTabCreateWithWebContents.
     */
    init {
        tabLifecycle.addDestroyListener(this)
    }

    override fun onTabCreateWithWebContents() {
        // observeForever is not bound to a lifecycle owner, so this observer stays attached until
        // onTabDestroy removes it.
        bottomSheetState.get().state.observeForever(bottomSheetStateObserver)
        searchController.observers.addObserver(object : LongTapSearchSelectionObserver {
            override fun onSelectionStart() {
                hideBottomSheet(BottomSheetStateChangeReason.FindInPageOpened, true)
            }

            override fun onSelectionFinish() = Unit

            override fun onSelectionViewportChanged() = Unit

            override fun closeFindInPage() = Unit
        })
        chromiumTab.addObserver(object : EmptyTabObserver() {
            override fun onContentChanged(tab: Tab) {
                hideBottomSheet(ContextSearchBottomSheetStateChangeReason.CONTEXT_CHANGED,
                    true
                )
            }

            override fun onHidden(tab: ChromiumTab, reason: Int) {
                var reason2: BottomSheetStateChangeReason
                // Code 0 becomes CONTEXT_CHANGED and hides instantly. Code 1 becomes
                // ACTIVITY_HIDDEN and any other value becomes OTHER, and both of those animate.
                // For example, code 1 yields hideBottomSheet(ACTIVITY_HIDDEN, true).
                when (reason) {
                    0 -> {
                        reason2 =
                            ContextSearchBottomSheetStateChangeReason.CONTEXT_CHANGED
                    }

                    1 -> {
                        reason2 = CommonBottomSheetStateChangeReason.ACTIVITY_HIDDEN
                    }

                    else -> {
                        reason2 = CommonBottomSheetStateChangeReason.OTHER
                    }
                }
                hideBottomSheet(reason2,
                    reason != 0
                )
            }

            override fun onTopActivityChanged(hadContextMenu: Boolean) {
                // Hides only when the visibility provider still reports the sheet visible but the
                // accessor says no bottom sheet may be on screen. If the accessor thinks one may
                // be visible, nothing happens.
                if (visibilityProvider.get().isVisible && !bottomSheetAccessor.get().isSomeBottomSheetPossiblyVisible) {
                    hideBottomSheet(BottomSheetStateChangeReason.AppActivityChanged, true)
                }
            }
        })
    }

    override fun onTabDestroy() {
        bottomSheetState.get().state.removeObserver(bottomSheetStateObserver)
    }

    fun hideBottomSheet(
        stateChangeReason: BottomSheetStateChangeReason,
        animated: Boolean
    ) {
        if (!wasStartedAtLeastOnce) return
        // This is cleared on every call that passes the gate, even when the sheet is not visible
        // or another tab owns it.
        dataCollector.get().storedCallback = null
        if (visibilityProvider.get().isVisible) {
            val hideAction = { accessor: BottomSheetAccessor ->
                accessor.hideBottomSheet(chromiumTab, stateChangeReason, animated)
            }
            // Only the tab that currently owns the bottom sheet may hide it.
            if (bottomSheetAccessor.get().ownership?.owner == chromiumTab) {
                hideAction(bottomSheetAccessor.get())
            }
        }
    }
}
