/*
 * Watches tab events and decides what happens after a tab closes: opening an activation screen,
 * reopening the messenger, or showing zero tabs. Two observers are registered on the navigation
 * events. A one-shot observer runs the zero-tab check when the tab model is ready. A permanent
 * observer passes each closed tab through the interceptors list in order and stops at the first
 * interceptor that returns true. The list is filled in the first init block, and the observer that
 * reads it is registered in the second. Kotlin runs these in declaration order, so the list is
 * always complete before any close is handled.
 */
package ru.yandex.searchplugin.tabs

import android.net.Uri
import android.os.Bundle

import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.lib.messenger.MessengerLauncherWrapper
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.linklibrary.ModernLinkLibrary
import com.yandex.browser.ntp.SearchAppTabPageFacade
import com.yandex.browser.sentry.smartcamera.SmartCameraTabTracker
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.tabs.navigation.TabNavigationResult
import com.yandex.browser.zerotab.BrowserZeroTabsController
import com.yandex.browser.zerotab.ZeroTabsControllerState

import just.adapter.JustAdapterDelegate

import ru.yandex.searchplugin.modernsettings.router.BackToAboutController
import ru.yandex.searchplugin.morda.standalone.states.ImageSearchTabTrackerImpl
import ru.yandex.searchplugin.stories.DivStoriesActivationController
import ru.yandex.searchplugin.web.uri.WireframeUriHandler
import ru.yandex.searchplugin.whocalls.WhoCallsActivationController

import yads.TabCloseReason

import java.util.ArrayList

import javax.inject.Provider

/**
 * Реагирует на закрытие вкладки
 */
class CloseTabEventHandler(
        tabNavigationEvents: TabNavigationEvents,
        private val mTabPageFacade: SearchAppTabPageFacade,
        private val mZeroTabsUpdater: JustAdapterDelegate,
        private val mZeroTabsController: BrowserZeroTabsController,
        ZeroTabsControllerState: ZeroTabsControllerState,
        activator: CacheRequestsQueue, backToAboutController: BackToAboutController,
        featureBuildParameters: FeaturesCommon, whoCallsActivationController: WhoCallsActivationController,
        divStoriesActivationController: DivStoriesActivationController,
        imageSearchTabTracker: ImageSearchTabTrackerImpl,
        defaultTabCloseInterceptors: ArrayList<TabCloseInterceptor>
) : ActivityCreateWithNative {

    private val mTabNavigationEvents = tabNavigationEvents
    /**
     * Ordered by priority, and filled only once, during construction.
     */
    private val interceptors = ArrayList<TabCloseInterceptor>()

    /**
     * Returning true consumes the close, and every interceptor after it is skipped for that tab.
     */
    fun interface TabCloseInterceptor {
        fun interceptTabClose(controller: BaseTabController, closeReason: TabCloseReason): Boolean
    }

    init {
        // Removes itself on the first ready event, so the zero-tab check runs at most once from
        // here.
        mTabNavigationEvents.addObserver(object : TabModelObserver() {
            override fun onTabModelReady() {
                mTabNavigationEvents.removeObserver(this)
                checkToShowZeroTabs()
            }
        }, true)
        // The injected defaults go first, so they get the first chance at every close, ahead of
        // the built-in interceptors below.
        interceptors.addAll(defaultTabCloseInterceptors)
        interceptors.addAll(
            listOf<TabCloseInterceptor>(
                imageSearchTabCloseInterceptor(imageSearchTabTracker),
                backToAboutController,
                whoCallsActivationController,
                divStoriesActivationController,
                TabCloseInterceptor { controller, _ -> voiceSearchInterceptor(controller, featureBuildParameters) },
                TabCloseInterceptor { _, _ ->
                    mZeroTabsUpdater.updateActivationIfZeroTab()
                    // While the new-tab page is open, this returns true. The activation
                    // interceptor and the zero-tab interceptor that follow are then skipped.
                    mTabPageFacade.isNtpOpened
                },
                TabCloseInterceptor { controller, reason ->
                    shouldDeactivateWithToast(activator, controller.groupId, reason)
                },
                TabCloseInterceptor { _, _ -> mZeroTabsController.handleIfZeroTab() }
            )
        )
    }

    /**
     * Starts an activation screen for an active tab closed on its own, or for the last tab closed,
     * and returns true when it started one. Example: close type 5, a tab that was active, and
     * INDEPENDENT_TAB_CLOSE take the first branch. Close type 3 with LAST_TAB_CLOSE takes the
     * second branch.
     */
    private fun shouldDeactivateWithToast(
        activator: CacheRequestsQueue,
        tabGroupId: TabGroupId,
        reason: TabCloseReason
    ): Boolean {
        val requests = activator.mRequests as Activator
        if ((reason.closeType == 0 || reason.closeType == 5 ||
                    reason.closeType == 7 ||
                    reason.closeType == 2) && reason.wasActive &&
            TabNavigationResult.INDEPENDENT_TAB_CLOSE == reason.navigationResult
        ) {
            // While the flow state is active, nothing is activated and false lets the chain
            // continue.
            if ((activator.mCurrentRequest as TabManager).isFlowStateActive()) {
                return false
            }
            val entry = ActivationEntry.INDEPENDENT_TAB_CLOSE
            // This branch passes no group, unlike the all-tabs-closed branch below.
            requests.activate(
                if (Config.isYazekaApp() && tabGroupId.isIncognito())
                    ActivationEntry.INDEPENDENT_TAB_CLOSE_INCOGNITO else entry,
                null
            )
            return true
        } else {
            // Reached when the first condition fails, including an independent close of a tab that
            // was not active. Activation also requires the link library to be inactive.
            if (TabNavigationResult.LAST_TAB_CLOSE == reason.navigationResult
                && !(activator.mCallback as ModernLinkLibrary).isActive()
            ) {
                var entry = ActivationEntry.ALL_TABS_CLOSED;
                if (Config.isYazekaApp() && tabGroupId.isIncognito()) {
                    entry = ActivationEntry.INDEPENDENT_TAB_CLOSE_INCOGNITO
                }
                requests.activate(
                    entry,
                    if (Features.TAB_GROUPS.isTabGroupsUi()) tabGroupId else DefaultTabGroupId.INSTANCE
                )
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Consumes closes of types 7, 0 and 2 that concern the smart camera. Type 5, which the
     * activation interceptor accepts, always returns false here.
     */
    private fun imageSearchTabCloseInterceptor(tracker: ImageSearchTabTrackerImpl): TabCloseInterceptor {
        return TabCloseInterceptor { controller, reason ->
            when (reason.closeType) {
                7, 0, 2 -> {
                    val smartCameraTabTracker = tracker.smartCameraTabTracker
                    if (smartCameraTabTracker.isPresent()) {
                        val smartCamera = (smartCameraTabTracker.get() as Provider<*>).get() as SmartCameraTabTracker
                        // Both conditions must hold: the ids must match and the tab must have been
                        // active. A background close of the image search tab falls through to the
                        // deeplink check.
                        if (controller.mPersistentTabInfo.id == smartCamera.imageSearchTabId && reason.wasActive) {
                            smartCamera.activator.activate(ActivationEntry.IMAGE_SEARCH, null)
                            return@TabCloseInterceptor true
                        }
                    }

                    // Consumes the close without activating anything, so later interceptors don't
                    // react to it.
                    if (Features.FEATURE_SUGGEST.isEnabled() &&
                        WireframeUriHandler.isDeeplinkInSmartCamera(Uri.parse(controller.url))
                    ) {
                        return@TabCloseInterceptor true
                    }
                }
            }
            return@TabCloseInterceptor false
        }
    }

    /**
     * Перехватывает закрытие корневой вкладки диалога
     *
     * @return true, если закрытие перехвачено и диалог не в тихом режиме
     */
    private fun voiceSearchInterceptor(
        controller: BaseTabController,
        buildParams: FeaturesCommon
    ): Boolean {
        // A tab that is not the chain root returns false, and the chain continues.
        if ((buildParams.mParamOverrideMap as TabCloseTracker).dialogIdProvider
                .isChainRoot(controller)
        ) {
            (buildParams.mManager as MessengerLauncherWrapper).webSdk?.openMessenger()
            // The result depends only on silentMode, even when webSdk is null and no messenger
            // opens.
            return !(buildParams.mParamOverrideMap as TabCloseTracker).silentMode
        }
        return false
    }

    override fun onActivityCreateWithNative(savedInstanceState: Bundle?) {}

    /**
     * Reacts to tab model events once the second init block has registered it.
     */
    private inner class TabCloseObserver : TabModelObserver() {

        /**
         * A batch close skips the interceptors and only refreshes the zero-tab state.
         */
        override fun onTabsClosed(controllers: List<*>, count: Int) {
            mZeroTabsUpdater.updateActivationIfZeroTab()
            if (!mTabPageFacade.isNtpOpened) {
                mZeroTabsController.handleIfZeroTab()
            }
        }

        override fun onTabClosed(controller: BaseTabController, reason: TabCloseReason) {
            // Interceptors run in list order, and at most one of them consumes the close.
            for (interceptor in interceptors) {
                if (interceptor.interceptTabClose(controller, reason)) {
                    break
                }
            }
        }

        override fun onTabOpened(
            controller: BaseTabController,
            loadUriParams: LoadUriParams?,
            isActivation: Boolean
        ) {
            // Only tabs opened in the background refresh activation. Null params and opens that
            // activate the tab skip this.
            if (loadUriParams != null && !loadUriParams.mActivateTab) {
                mZeroTabsUpdater.updateActivationIfZeroTab()
            }
        }

        override fun onSessionCleaned() {
            mZeroTabsUpdater.updateActivationIfZeroTab()
            if (!mTabPageFacade.isNtpOpened) {
                mZeroTabsController.handleIfZeroTab()
            }
        }
    }

    /**
     * Called only by the one-shot ready observer.
     */
    private fun checkToShowZeroTabs() {
        if (!mTabPageFacade.isNtpOpened) {
            mZeroTabsController.handleIfZeroTab()
        }
    }

    /**
     * Runs after the first init block, so interceptors is already populated when closes start
     * arriving.
     */
    init {
        mTabNavigationEvents.addObserver(TabCloseObserver(), true)
    }
}
