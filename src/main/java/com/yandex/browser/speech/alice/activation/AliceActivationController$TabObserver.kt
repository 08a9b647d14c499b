package com.yandex.browser.speech.alice.activation

import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabMap
import com.yandex.browser.tabs.navigation.TabModelObserver
import yads.TabCloseReason

/**
 * The tab model observer of [AliceActivationController], moved out of UniRenderTabObserver (kind 28).
 */
class `AliceActivationController$TabObserver`(private val owner: AliceActivationController) : TabModelObserver() {
    override fun onBeforeTabReplacement(
        oldTab: BaseTabController,
        newTab: BaseTabController,
        uriParams: LoadUriParams
    ) {
        val owner = owner as AliceActivationController
        // Only turbo-app loads sourced from Alice that replace the active Alice tab
        // qualify.
        if ("open_url.alice" == uriParams.mSource && owner.isAliceTabActive(oldTab) && uriParams.isForTurboApp) {
            val oldWebContents = oldTab.webContents
            // A lastCommittedEntryIndex below 0 means the old tab has committed no
            // navigation. Only then, or when it has no web contents, is the new tab
            // tracked.
            if (oldWebContents == null || oldWebContents.navigationController.lastCommittedEntryIndex < 0) {
                owner.mAliceTabsTracker.startTracking(newTab)
            }
        }
    }

    override fun onTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        val newTabHelper = owner as AliceActivationController
        val aliceTabsCloser = newTabHelper.mAliceTabsTracker
        if (newActiveTab != null) {
            val info = newActiveTab.mPersistentTabInfo
            val isTracked = aliceTabsCloser.isTracking()
            if (isTracked) {
                // The tab joins the back-navigation chain only when that feature is
                // enabled with its "alice" parameter set.
                if (newTabHelper.mBackNavChainFeature.isEnabled && newTabHelper.mBackNavChainFeature.getBooleanParam("alice")) {
                    aliceTabsCloser.tryPutTabToChain(newActiveTab)
                }
                val aliceTabInfoId = info.id
                // Cancelables are kept only when they include this tab's id and the tab is
                // still found in its group's list. Otherwise they are all dropped.
                if (!(aliceTabsCloser.mCancelables.contains(aliceTabInfoId) &&
                            (newTabHelper.mTabModel.tabMap.get() as TabMap)
                                .getTabList(newActiveTab.groupId).findTabByID(info.id) != null)) {
                    aliceTabsCloser.mCancelables.clear()
                }
            }
        }
    }

    override fun onTabAvoidedReplacement(oldTab: BaseTabController?, newTab: BaseTabController, uriParams: LoadUriParams) {
        if (oldTab != null) {
            val owner = owner as AliceActivationController
            if (owner.isAliceTabActive(newTab) && "open_url.alice" ==
                uriParams.mSource && uriParams.isForTurboApp) {
                // The new tab keeps its own stored params, rewritten to look Alice-sourced
                // with extended transition 768, but only if those stored params are for a
                // turbo app.
                val oldTabUriParams = newTab.mUserDataMap.get(LoadUriParams::class.java) as LoadUriParams?
                if (oldTabUriParams != null && oldTabUriParams.isForTurboApp) {
                    oldTabUriParams.mSource = "open_url.alice"
                    oldTabUriParams.mExtendedTransition = 768
                }
            }
        }
    }

    override fun onTabClosed(tab: BaseTabController, reason: TabCloseReason) {
        val owner = owner as AliceActivationController
        // This is reassigned on every close. Any close that is not of type 2, or not of
        // the active Alice tab, turns resume-start off.
        owner.mShouldStartAliceOnResume = (reason.closeType == 2) && owner.isAliceTabActive(tab)
    }

    override fun onTabOpened(tab: BaseTabController, uriParams: LoadUriParams?, openedByUser: Boolean) {
        if (uriParams != null && "open_url.alice" == uriParams.mSource && uriParams.mActivateTab) {
            val owner = owner as AliceActivationController
            owner.mAliceTabsTracker.startTracking(tab)
        }
    }
}
