/*
 * Computes how far a snackbar must sit above the bottom of the screen and keeps that distance
 * current while the snackbar is up. The value is taken from one of three sources depending on UI
 * state: the tab list, the activator, or the browser's bottom controls. A BottomOffsetUpdater
 * listens to every source that can change the value and pushes a fresh result to a callback. Each
 * subscribeToEvents call must be paired with unsubscribe on the same updater instance, or its
 * listeners, including the observeForever registration, stay attached.
 */
package com.yandex.browser.snackbar

import android.app.Activity
import com.yandex.browser.tabs.controls.`BrowserControl$SizeObserver`
import com.yandex.browser.omnibar.bars.collapsed.`OmniboxCollapseController$CollapseListener`
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.ActivationInfo
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.Activator.ActivationListener
import com.yandex.browser.base.KeyboardController
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.browser.omnibar.bars.tool.ToolbarLayoutWithBottomBarOmnibar
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.controls.BrowserControl
import com.yandex.browser.tabs.controls.BrowserControlsHolder
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.tabs.tablist.TabFolderBottomsheetController
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

import kotlinx.coroutines.delay

import org.chromium.chrome.browser.app.ChromeActivity

import ru.yandex.searchplugin.snackbar.YandexSnackbar

import androidx.lifecycle.Observer

import com.yandex.browser.activator.DeactivationResult

/**
 * Keeps snackbars positioned above the browser's bottom bar.
 */
class YandexSnackbarBottomOffsetControllerImpl(
    activity: YandexBrowserMainActivity,
    val activator: Activator,
    val omniboxCollapseControllerLazy: Lazy<OmniboxCollapseController>,
    val browserControlsLazy: Lazy<BrowserControlsHolder>,
    val tabListVisibilityMonitorLazy: Lazy<TabListVisibilityMonitor>,
    val tabFolderBottomSheetController: Optional<TabFolderBottomsheetController>,
    val tabNavigationEvents: TabNavigationEvents,
    val toolbarLayout: ToolbarLayoutWithBottomBarOmnibar,
    val ntpBottomBarSizeObservableLazy: Lazy<SearchAppYandexSnackbarNtpBottomBarSizeObservable>,
    val keyboardControllerLazy: Lazy<KeyboardController>,
    val keyboardPanelHeightProvider: Optional<SearchAppKeyboardPanelHeightProvider>
) {

    val activity: Activity = activity

    /**
     * Returns the offset as it stands once debouncePeriod milliseconds have passed. It starts from
     * the current value, and any event during the delay overwrites it. For example, if the omnibox
     * collapses midway, the post-collapse value is returned.
     */
    suspend fun getThrottleBottomOffset(debouncePeriod: Long): Int {
        var offset: Int = calculateBottomOffset()

        val updater = BottomOffsetUpdater(this) { newOffset: Int -> offset = newOffset }
        subscribeToEvents(updater)

        delay(debouncePeriod)

        unsubscribe(updater)

        return offset
    }

    /**
     * Ties one updater to the snackbar's visible lifetime. It subscribes when the snackbar is
     * shown and unsubscribes when it is dismissed, so listeners exist only while it is on screen.
     */
    fun placeAboveBottomBar(snackbar: YandexSnackbar) {
        val updater = BottomOffsetUpdater(this, snackbar::setBottomOffset)

        val callback: Snackbar.Callback = object : Snackbar.Callback() {
            override fun onShown(transientBottomBar: Snackbar) {
                subscribeToEvents(updater)
                // Sets the offset again on show, because state may have changed between creation
                // and display and no event fires for that gap.
                snackbar.setBottomOffset(calculateBottomOffset())
            }

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                unsubscribe(updater)
            }
        }

        snackbar.addCallback(callback)

        // An already visible snackbar won't get `onShown`, so handle it here.
        val systemSnackbar: Snackbar = snackbar.systemSnackbar
        if (systemSnackbar.isShown) {
            callback.onShown(systemSnackbar)
        } else {
            // A snackbar that is not yet shown gets only an initial offset here; subscribing waits
            // for onShown.
            snackbar.setBottomOffset(calculateBottomOffset())
        }
    }

    /**
     * Branches are checked in order, so a visible tab list takes priority over an active
     * activator, which takes priority over the bottom controls.
     */
    fun calculateBottomOffset(): Int {
        return when {
            // While the tab list is visible, the offset is 0 if the keyboard is open and the
            // toolbar height otherwise.
            tabListVisibilityMonitorLazy.get().mIsVisible -> when {
                (keyboardControllerLazy.get() as BrowserKeyboardController).isKeyboardOpened -> 0
                tabFolderBottomSheetController.orNull()?.tabFolderSessionnessObserver?.lastDialog != null ->
                    toolbarLayout.toolbarHeight
                else -> toolbarLayout.toolbarHeight
            }

            activator.isActive && !activator.mIsDeactivationInProgress -> {
                val activation = activator.mCurrentActivation
                // When the current activation has action 4 enabled and a keyboard panel height is
                // available, that height is returned from the whole function. Otherwise the NTP
                // bottom bar size is used.
                if (activation != null && activation.isActionEnabled(4L)) {
                    keyboardPanelHeightProvider.orNull()?.keyboardPanelHeight?.let { return it }
                }
                val ntpBottomBarSizeObservable: SearchAppYandexSnackbarNtpBottomBarSizeObservable? =
                    ntpBottomBarSizeObservableLazy.get()
                if (ntpBottomBarSizeObservable != null) ntpBottomBarSizeObservable._size.value!! else 0
            }

            else -> {
                // Normal browsing uses the base part size of the bottom control minus the omnibox
                // collapse offset, plus the keyboard accessory height if that view is visible. For
                // example, a base of 150, a collapse offset of 60 and a hidden accessory give 90.
                val browserControl = browserControlsLazy.get().mBottomControl
                val activity = activity
                val windowAndroid =
                    if (activity is ChromeActivity) activity.windowAndroid else null
                val keyboardAccessoryHeight =
                    windowAndroid?.mKeyboardAccessoryView?.takeIf { it.visibility == View.VISIBLE }?.height ?: 0
                browserControl.getSizeByPart(browserControl.mBasePart) -
                    omniboxCollapseControllerLazy.get().mOffset + keyboardAccessoryHeight
            }
        }
    }

    /**
     * Registers the same updater with all six sources that feed calculateBottomOffset, so any of
     * them can trigger a recalculation.
     */
    fun subscribeToEvents(updater: BottomOffsetUpdater) {
        tabListVisibilityMonitorLazy.get().addListener(updater)
        activator.addActivationListener(updater)
        omniboxCollapseControllerLazy.get().addOmniboxCollapseListener(updater)
        browserControlsLazy.get().mBottomControl.addSizeObserver(updater)
        tabNavigationEvents.addObserver(updater, true)
        // observeForever is not tied to a lifecycle, so this registration lasts until unsubscribe
        // removes it.
        ntpBottomBarSizeObservableLazy.get()._size.observeForever(updater)
    }

    fun unsubscribe(updater: BottomOffsetUpdater) {
        tabListVisibilityMonitorLazy.get().removeListener(updater)
        activator.removeActivationListener(updater)
        // Omnibox and bottom control listeners are removed through their observer collections
        // directly rather than through matching remove methods.
        omniboxCollapseControllerLazy.get().mListeners.removeObserver(updater)
        browserControlsLazy.get().mBottomControl.mSizeObservers.removeObserver(updater)
        tabNavigationEvents.removeObserver(updater)
        ntpBottomBarSizeObservableLazy.get()._size.removeObserver(updater)
    }

    /**
     * Recalculates the offset whenever something affecting the bottom bar changes.
     */
    class BottomOffsetUpdater(
        private val controller: YandexSnackbarBottomOffsetControllerImpl,
        private val onOffsetChanged: (Int) -> Unit
    ) : TabModelObserver(),
        TabListVisibilityMonitor.Listener,
        `OmniboxCollapseController$CollapseListener`,
        `BrowserControl$SizeObserver`,
        ActivationListener,
        Observer<Int> {
        /**
         * Switching tabs can change which bottom bar applies, so the offset is recomputed.
         */
        override fun onTabActivated(controller: BaseTabController, args: SearchTabArgs) {
            updateOffset()
        }

        override fun onOffsetChange(offset: Int) {
            updateOffset()
        }

        override fun onControlSizeChanged() {
            updateOffset()
        }

        override fun onHidden() {
            updateOffset()
        }

        override fun onShown() {
            updateOffset()
        }

        override fun onPrepareForFirstActivation() {
            // ignore, we don't need to be aware of it
        }

        override fun onActivationStart(activation: ActivationInfo) {
            // ignore, we don't need to be aware of it
        }

        /**
         * Only finish events trigger a recalculation, once the activator's active and in-progress
         * flags have settled. Start and update callbacks are no-ops.
         */
        override fun onActivationFinish() {
            updateOffset()
        }

        override fun onActivationUpdate(oldActivation: ActivationInfo?, newActivation: ActivationInfo) {
            // ignore, we don't need to be aware of it
        }

        override fun onDeactivationStart(reason: DeactivationResult) {
            // ignore, we don't need to be aware of it
        }

        /**
         * After deactivation, calculateBottomOffset falls through to the tab list or bottom
         * control branch, so a new value is pushed.
         */
        override fun onDeactivationFinish() {
            updateOffset()
        }

        override fun onActivationCancel() { }

        /**
         * The new NTP bottom bar size in t is ignored; the full calculation reads it again itself.
         */
        override fun onChanged(t: Int) {
            updateOffset()
        }

        fun updateOffset() {
            // Every event funnels here and delivers a fully recomputed offset rather than a delta,
            // so the order in which events arrive does not matter.
            onOffsetChanged.invoke(controller.calculateBottomOffset())
        }
    }
}
