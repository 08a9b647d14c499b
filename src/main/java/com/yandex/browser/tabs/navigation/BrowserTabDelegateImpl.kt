/*
 * Routes one tab's delegate callbacks into the shared TabNavigationController, which holds the tab
 * map, the active tab, the notifier and the browser delegate. A new-tab request is converted from
 * Chromium LoadUrlParams into LoadUriParams and inserted after this tab in its group's list. The
 * new tab is then initialized, activated when the delegate allows it, and announced through
 * mNotifier. Opening, replacing and closing also go through the controller and then report to
 * mDelegate, while save, title and URL events are filtered by session state or by whether this tab
 * is active.
 */
package com.yandex.browser.tabs.navigation

import J.N
import android.net.Uri
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.TabGroupIds
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.report.UrlOpenTabBridge
import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.api.tab.TabUpdateData
import com.yandex.browser.tabs.BaseChromiumTabController
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.CloseTabParams
import com.yandex.browser.tabs.IBrowserTabDelegate
import com.yandex.browser.tabs.ITitle
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.turboapps.TurboAppController
import com.yandex.browser.turboapps.TurboAppLoadUrlParams
import com.yandex.browser.yellowskin.YellowSkinParamsModifierImpl
import com.yandex.yatagan.Lazy
import java.util.UUID
import org.chromium.content_public.browser.LoadUrlParams

internal class BrowserTabDelegateImpl(
    private val navigationController: TabNavigationController,
    val mBaseTab: BaseTabController
) : IBrowserTabDelegate {
    /**
     * Opens pageController as a child of this tab, in this tab's group; a null params gives a null
     * loadUriParams, which is still handed to the folder initializer and the notifier.
     */
    override fun onOpenNewTab(pageController: BaseChromiumTabController, params: LoadUrlParams?) {
        val thisTab = mBaseTab
        val groupId = thisTab.groupId
        val loadUriParams = if (params == null) null else {
            with (params) {
                // With a null mSource the one-argument constructor is used, so mTransitionType is
                // not carried over in that case.
                val loadUriParams = when (mSource) {
                    null -> LoadUriParams(Uri.parse(mUrl))
                    else -> LoadUriParams(mTransitionType, Uri.parse(mUrl), mSource)
                }.apply {
                    // The referrer is split into its url and policy; when there is no referrer,
                    // the defaults of LoadUriParams are kept.
                    params.mReferrer?.let {
                        mReferrer = it.url
                        mReferrerPolicy = it.policy
                    }
                    // Headers are merged into the map LoadUriParams already holds rather than
                    // replacing it.
                    params.mExtraHeaders?.let { mExtraHeaders.putAll(it as Map<*, *>) }
                    // mShouldReplaceCurrentEntry feeds both mReplaceContent and
                    // mShouldReplaceEntry; the user-agent override is stored and also reduced to
                    // the mIsOverridingUserAgent flag.
                    mReplaceContent = params.mShouldReplaceCurrentEntry
                    mExtendedTransition = params.mExtendedTransition
                    mShouldNavigate = params.mShouldNavigate
                    mInputStartSysTimestamp = params.mInputStartTimestamp
                    mIsOverridingUserAgent = params.mUserAgentOverrideParams != null
                    mShouldClearHistoryList = params.mShouldClearHistoryList
                    mShouldReplaceEntry = params.mShouldReplaceCurrentEntry
                    mUserAgentOverrideParams = params.mUserAgentOverrideParams
                }

                loadUriParams
            }
        }
        val nav = navigationController
        // When the activity is destroyed, only the leak problem is logged: the tab is neither
        // inserted, initialized nor announced.
        if (nav.mActivityIsDestroyed) {
            TabNavigationController.logActivityLeakProblem()
        } else {
            val cachedTabList = nav.mTabMap.getTabList(groupId)
            // When the new tab has a url-open bridge, it gets the parent tab's readability mode.
            val webContents = pageController.mChromiumTab?.webContents
            if (webContents != null && N.MG5GGe7f(webContents) as UrlOpenTabBridge? != null) {
                N.`MM$kqQTC`(webContents, thisTab.readabilityController.isReadabilityMode)
            }

            val previousTab = thisTab
            // The activation decision is read once, before insertion, because both addTabAfter and
            // the activation step below depend on it.
            val activateNewTab = nav.mDelegate.canActivateNewTab()
            // The opener is recorded before the tab is inserted; openTabReplacing later passes
            // mParentTab to loadWithReplace.
            pageController.mParentTab = previousTab
            nav.mTabFolderInitializer.ifPresent { initializer ->
                initializer.onNewTabOpened(thisTab, pageController, loadUriParams)
            }
            cachedTabList.addTabAfter(pageController, previousTab, activateNewTab, false)
            nav.initController(pageController)

            if (activateNewTab) {
                // The active controller is switched to this group only when activation was
                // allowed, with the previously active non-incognito tab as search args.
                nav.updateActiveController(
                    TabGroupSwitch(groupId),
                    SearchTabArgs.fromPrevActive(
                        nav.mActiveTab.notIncognitoValue
                    )
                )
            }

            // The last argument is true only if the activation above actually made the new tab the
            // active one.
            nav.mNotifier.onTabOpened(
                pageController,
                loadUriParams,
                nav.activeTab() == pageController
            )
            nav.mDelegate.afterInsideTabNavigation(true, true)
        }
    }

    override fun shouldOpenNewTab(): Boolean = true

    /**
     * A tab is saved only when its group is savable and the session has been restored; otherwise
     * nothing is saved and no update is sent.
     */
    override fun onShouldSaveTab(tab: BaseTabController, force: Boolean) {
        val savedState: TabState? = run {
            val nav = navigationController
            if (TabGroupIds.isSavable(tab.groupId) && nav.mTabMap.sessionRestored) {
                tab.saveState().also {
                    // The cast requires TabSavableData to be attached to the tab; its syncId keys
                    // the update written to the session model.
                    val userData = tab.getUserData(TabSavableData::class.java) as TabSavableData
                    nav.mTabMap.sessionModel.saveTabState(TabUpdateData(userData, userData.syncId, it))
                }
            } else {
                null
            }
        }

        if (savedState != null) {
            navigationController.mNotifier.onTabStateUpdated(tab, savedState, force)
        }
    }

    /**
     * Only the active tab passes its title and type on; a background tab triggers the
     * argument-less onTitleChangedByTab instead.
     */
    override fun onTitleChanged(title: ITitle, type: Int) {
        val navigationController = navigationController
        val activeTab = navigationController.activeTab()
        val delegate = navigationController.mDelegate
        val thisTab = mBaseTab
        when (activeTab) {
            thisTab -> delegate.onTitleChanged(title, type)
            else -> {
                val tabId: UUID = thisTab.mPersistentTabInfo.id
                delegate.onTitleChangedByTab()
            }
        }
    }

    override fun onUpdateUrl(url: String) {
        val navigationController = navigationController
        // URL changes from background tabs are dropped.
        if (navigationController.activeTab() == mBaseTab) {
            navigationController.mDelegate.onUpdateActiveUrl(url)
        }
    }

    override fun openTabReplacing(params: LoadUriParams) {
        // Hands this tab's parent and this tab to loadWithReplace, with empty search args.
        navigationController.loadWithReplace(
            mBaseTab.mParentTab,
            mBaseTab,
            params,
            SearchTabArgs.EMPTY
        )
    }

    override fun closeTab(params: CloseTabParams) {
        val thisTab = mBaseTab
        val nav = navigationController
        // The result of closeTabImpl becomes the close reason forwarded to the delegate.
        val closeReason = nav.closeTabImpl(thisTab, params, true)
        nav.mDelegate.onTabWasClosed(closeReason)
    }

    /**
     * The optional turbo-app controller and yellow-skin modifier may change params in place, and
     * only then are the target group and the tab to replace chosen.
     */
    override fun openTab(params: LoadUriParams) {
        val thisTab = mBaseTab
        val thisTabParentGroup = thisTab.groupId
        val nav = navigationController
        val yellowSkinParamsModifier = nav.mYellowSkinParamsModifier
        val activeTabGroupId = nav.mActiveTabGroupId
        val turboAppController = nav.mTurboAppController
        val turboAppParams: TurboAppLoadUrlParams? = when (turboAppController.isPresent) {
            // The Optional holds a Lazy, so both layers are unwrapped to reach the controller.
            true -> ((turboAppController.get() as Lazy<*>).get() as TurboAppController)
                .getTurboAppLoadUrlParams(params, activeTabGroupId)
            else -> null
        }
        // A turbo-app tab, when one is found, wins over the translate tab as the tab to replace.
        val turboAppTab = turboAppParams?.let { nav.modifyParamsAndGetTurboAppTab(params, it) }
        if (yellowSkinParamsModifier.isPresent) {
            (yellowSkinParamsModifier.get() as YellowSkinParamsModifierImpl).tryModify(params)
        }
        val navigationController = navigationController
        // For example, with no mTabGroupId and this tab's group active, this tab is passed as
        // tabToReplace; a params naming another group gives null, compared by identity.
        val groupId = params.mTabGroupId ?: activeTabGroupId.value
        val tabToReplace = if (groupId === thisTabParentGroup) thisTab else null
        val list = navigationController.mTabMap.getTabList(groupId)
        if (navigationController.loadImpl(groupId, tabToReplace, turboAppTab
                ?: TabNavigationController.getTranslateTabToReplace(params.mTarget, list), params)) {
            // The delegate hears of the navigation only when loadImpl returns true.
            navigationController.mDelegate.afterInsideTabNavigation(params.mActivateTab, true)
        }
    }

    /**
     * Swaps replacement into this tab's list position: this tab is destroyed first, then the
     * replacement is initialized.
     */
    override fun replaceController(replacement: BaseTabController) {
        val nav = navigationController
        val cache = nav.mTabMap
        val thisTab = mBaseTab
        val tabList = cache.getTabList(thisTab.groupId)
        val notifier = nav.mNotifier
        val isIncognito = thisTab.isIncognito
        val isIncognito2 = replacement.isIncognito
        val oldTabId: UUID = thisTab.mPersistentTabInfo.id
        val newTabId: UUID = replacement.mPersistentTabInfo.id
        nav.mDestroyHelper
            .destroy(thisTab)
        nav.initController(replacement)
        val isActive = nav.activeTab() == thisTab
        var activeTab = replacement
        if (isActive) {
            // If this tab was active, replaceTabIfLazy may return a different controller, and that
            // one is the controller put into the list and reported.
            activeTab = nav.replaceTabIfLazy(replacement)
        }
        tabList.replaceTab(thisTab, activeTab, false, false)
        notifier.onTabReplacedInTabList(thisTab, activeTab)
        if (isActive) {
            // The active controller is refreshed only after the list swap, so the new tab is
            // already in place.
            nav.updateActiveController(
                SearchTabArgs.fromPrevActive(nav.mActiveTab.notIncognitoValue)
            )
        }
        notifier.onTabReplaced(thisTab, activeTab, TabReplaceParams(nav.activeTab() === activeTab, true))
        nav.mDelegate.afterInsideTabNavigation(true, false)
    }
}
