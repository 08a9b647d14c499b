package com.yandex.browser.tabs.navigation

import com.yandex.browser.report.MainReporter

import J.N
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import androidx.room.util.DBUtilApp
import com.yandex.browser.ILoadingProgressListener
import com.yandex.browser.NullLoadingProgressListener
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.histogram.AbroHistograms
import com.yandex.browser.lib.tab.group.TabGroupsReporter
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.params.group.WebTabGroupId
import com.yandex.browser.offline.OfflinePageBridgeForActivity
import com.yandex.browser.profiles.NativeProfile
import com.yandex.browser.profiles.NativeProfileService
import com.yandex.browser.report.TabOpenReportManager
import com.yandex.browser.report.reporter.TabReporter
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.session2.SessionModel2Impl
import com.yandex.browser.session.tabstates.api.BookViewerTabState
import com.yandex.browser.startup.SearchNavigationReporter
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.CloseTabParams
import com.yandex.browser.tabs.ProgressManager
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.TabControllerFactory
import com.yandex.browser.tabs.books.BooksUrlHelper
import com.yandex.browser.tabs.grid.TabFolderInitializer
import com.yandex.browser.tabs.books.tab.BooksTabController
import com.yandex.browser.tabs.bookviewer.BookViewerTabController
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.tabs.navigation.order.TabOrder
import com.yandex.browser.tabs.search.SearchRequestRtReporter
import com.yandex.browser.tabs.search2bro.Search2BroTabStateMigrationController
import com.yandex.browser.tabs.translate.TranslateTabController
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.turboapps.TurboAppController
import com.yandex.browser.turboapps.TurboAppLoadUrlParams
import com.yandex.browser.yellowskin.YellowSkinParamsModifierImpl
import com.yandex.chatlist.assertTrue
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.iot.qr.core.record
import com.yandex.pay.base.api.YPay
import com.yandex.quark.oknyx.SvgConfig
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.launch
import org.chromium.chrome.browser.SearchEnginesManager
import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.content.browser.MediaSessionImpl
import ru.yandex.mt.collections.recordExactLinearHistogram
import melvirix.render.Measures
import yads.TabCloseReason

class TabNavigationController(
    val mTabNavigationEvents: TabNavigationEvents,
    val mTabControllerFactory: TabControllerFactory,
    val mProfileService: NativeProfileService,
    val mAbroHistograms: AbroHistograms,
    val mIncognitoTabUrlValidator: IncognitoTabUrlValidator,
    val mTabOpenReportManager: Lazy<Any>,
    val mReporter: TabReporter,
    val mProgressManager: ProgressManager,
    val mOfflinePageBridgeForActivity: OfflinePageBridgeForActivity,
    dispatcher: ActivityCallbackDispatcher,
    val mTurboAppController: Optional<Lazy<TurboAppController>>,
    val mMigrationController: Optional<Search2BroTabStateMigrationController>,
    val mYellowSkinParamsModifier: Optional<YellowSkinParamsModifierImpl>,
    val mTabFolderInitializer: Optional<TabFolderInitializer>,
    tabModelObserver: Optional<TabModeValidatingObserver>,
    val mTabGroupsReporter: Optional<TabGroupsReporter>,
    val mActiveTabMutator: ActiveTabHolder,
    @JvmField val mActiveTab: ActiveTabHolder,
    @JvmField val mTabMap: TabMap,
    @JvmField val mTabModel: TabModelAdapter,
    mActiveTabGroupId: ActiveTabGroupController,
    val mTabOrder: TabOrder,
    val mSearchRequestReporter: Optional<SearchRequestRtReporter>,
    val mSearchNavigationReporter: SearchNavigationReporter,
) : ActivityCreateWithNative, ActivityDestroy {
    @JvmField val mNotifier: TabModelObserverNotifier = mTabNavigationEvents.mNotifier

    val mActiveTabGroupId: ActiveTabGroupId = mActiveTabGroupId

    val mActiveLoadingProgressListener = object : ILoadingProgressListener {
        override fun onLoadingProgressStart(measures: Measures?) {
            mLastLoadingState = measures
            mProgressManager.onLoadingProgressStart(measures)
        }

        override fun onLoadingProgressUpdate(measures: Measures?) {
            mLastLoadingState = measures
            mProgressManager.onLoadingProgressUpdate(measures)
        }

        override fun onLoadingProgressFinish(measures: Measures?) {
            zeroSerpCommittedOrVisibleCheck(activeTab(), measures, "AfterLoadFinish")
            mLastLoadingState = measures
            mProgressManager.onLoadingProgressFinish(measures)
        }
    }
    var mLastLoadingState: Measures? = null
    val mDestroyHelper: SvgConfig = mTabMap.destroyHelper

    val mTabListSwitcherEnabled = true

    @JvmField var mDelegate: ITabNavigationControllerDelegate =
        ITabNavigationControllerDelegate.NULLINSTANCE


    @JvmField var mIsReady = false
    var mIsPaused = true // Initially we are 'paused' until first activity 'resume'.
    var mIsUpdateActiveControllerRunning = false
    @JvmField var mSessionRestored = false

    // when activity is destroyed navigationController must be destroyed because it created for
    // every activity this flag allows to make this controller inactive and notify user about it
    @JvmField var mActivityIsDestroyed = false
    @JvmField var mLinkLibraryTabsDelegate: LinkLibraryTabsDelegate = DefaultPhoneTabOrder()

    init {
        Config.isBrowser()
        dispatcher.addListener(this)

        val observer = tabModelObserver.value
        if (observer != null) {
            mTabNavigationEvents.addObserver(observer, false)
        }
        mTabMap.changesListeners.addObserver(TabListsObserver(this))
        mActiveTabGroupId.liveValue.observeForever { tabGroupId: TabGroupId ->
            this.updateActiveController(
                TabGroupSwitch(tabGroupId), SearchTabArgs.EMPTY
            )
        }
    }

    fun switchToTab(
        controller: BaseTabController,
        overwriteValidation: Boolean,
        searchTabArgs: SearchTabArgs?,
        what: TabGroupSwitch,
    ): Boolean {
        if (!mIsUpdateActiveControllerRunning) {
            val curActiveController = activeTab()
            if (curActiveController != controller || overwriteValidation) {
                mTabMap.getTabList(controller.getGroupId()).switchToTab(
                    controller, curActiveController, overwriteValidation
                )
                updateActiveController(what, searchTabArgs)
                return true
            }
        }
        return false
    }

    fun updateActiveController(searchTabArgs: SearchTabArgs?) {
        val activeTabGroupId = mTabMap.activeTabGroupId
        val groupId: TabGroupId = if (!Features.TAB_GROUPS.isTabGroupsUi) {
            // prefer the active group if it has tabs, otherwise the first supported group with tabs
            val activeTabList = mTabMap.getTabList(activeTabGroupId.getValue())
                .takeUnless { it.mTabList.isEmpty() }
            activeTabList?.mGroupId ?: run {
                val supportedTabGroupIds = mTabMap.supportedTabGroupIds()
                supportedTabGroupIds.firstOrNull { !mTabMap.getTabList(it).mTabList.isEmpty() }
                    ?: supportedTabGroupIds.first()
            }
        } else {
            activeTabGroupId.getValue()
        }
        updateActiveController(TabGroupSwitch(groupId), searchTabArgs)
    }

    fun activeTab(): BaseTabController? {
        return mActiveTab.value
    }

    fun chooseNextActiveTabAfterCloseTab(
        groupId: TabGroupId, controllerToClose: BaseTabController?
    ): BaseTabController? {
        val tabList = mTabMap.getTabList(groupId)
        val tabs = tabList.mTabList
        val activeInGroup = tabList.mActiveTab

        if (activeInGroup != null && controllerToClose !== activeInGroup) {
            // controllerToClose currently is not active in its group so don't change active group
            return activeInGroup
        }

        if (activeInGroup != null && activeInGroup.mParentTab != null) {
            // if there is a parent tab than it is next active tab
            return activeInGroup.mParentTab
        }
        if (tabs.size <= 1) {
            // just close last tab
            return null
        }
        return if (activeInGroup == null) {
            mTabOrder.getTabByIndex(tabList, 0)
        } else {
            val index = mTabOrder.getIndexOf(tabList, activeInGroup)
            mTabOrder.getTabByIndex(
                tabList, if (index + 1 < tabs.size) index + 1 else index - 1
            )
        }
    }

    fun cleanupOffTheRecordData() {
        val profile = if (mProfileService.mNativeCreated) {
            NativeProfile(ProfileManager.getLastUsedRegularProfile())
        } else {
            null
        }
        if (profile != null) {
            val chromeProfile = profile.mChromeProfile
            if (N.`M92urF1$`(chromeProfile.mNativeProfile)) {
                val secondaryOtrProfile = chromeProfile.getPrimaryOtrProfile(true)
                if (secondaryOtrProfile.mNativeProfile != 0L) {
                    N.MsQEtl7L(secondaryOtrProfile)
                } else {
                    throw IllegalStateException("Native profile pointer not initialized.")
                }
            }
        }
    }

    fun closeAllTabsExcept(exceptController: BaseTabController, tabMask: Int) {
        val activeTabBackup = SearchTabArgs.fromPrevActive(mActiveTab.notIncognitoValue)

        val groupId = exceptController.getGroupId()
        val exceptTabGroup = mTabMap.getTabList(groupId)

        // generate preCleanup list
        val closingTabsFromDefaultGroup: List<BaseTabController> =
            if (mTabListSwitcherEnabled) {
                Collections.emptyList()
            } else {
                getTabsForPreCleanup(exceptController, tabMask)
            }

        val tabListCopy: ArrayList<BaseTabController> = ArrayList(mTabModel.tabCount())
        tabListCopy.addAll(closingTabsFromDefaultGroup)

        // if we have active tab in kept tabs, then we must keep it active, otherwise the except
        // tab becomes active
        val tabsIterator = mTabOrder.iterator(exceptTabGroup)
        val tabsInOrder = ArrayList<BaseTabController>()
        while (tabsIterator.hasNext()) {
            tabsInOrder.add(0, tabsIterator.next() as BaseTabController)
        }

        val nextActive = if (exceptTabGroup.mActiveTab == null) exceptController else run {
            val exceptControllerIndex = tabsInOrder.indexOf(exceptController)
            val nextActiveIndex = tabsInOrder.indexOf(exceptTabGroup.mActiveTab)

            tabsInOrder[if (nextActiveIndex < exceptControllerIndex) {
                if ((tabMask and LEFT_TABS_MASK) != 0) exceptControllerIndex else nextActiveIndex
            } else if (nextActiveIndex > exceptControllerIndex && (tabMask and RIGHT_TABS_MASK) != 0) exceptControllerIndex else nextActiveIndex]
        }

        val exceptIndex = tabsInOrder.indexOf(exceptController)

        val newControllerToClose: MutableList<BaseTabController> = ArrayList(tabsInOrder.size - 1)
        if ((tabMask and LEFT_TABS_MASK) != 0) {
            for (i in 0..<exceptIndex) {
                val controller = tabsInOrder[i]
                newControllerToClose.add(controller)
                mDestroyHelper.destroy(controller)
            }
        }
        if ((tabMask and RIGHT_TABS_MASK) != 0) {
            for (i in exceptIndex + 1..<tabsInOrder.size) {
                val controller = tabsInOrder[i]
                newControllerToClose.add(controller)
                mDestroyHelper.destroy(controller)
            }
        }

        if (!newControllerToClose.isEmpty()) {
            exceptTabGroup.removeTabs(newControllerToClose, nextActive)

            tabListCopy.addAll(newControllerToClose)
        }
        notifyTabsClosedAndDestroyed(6, tabListCopy)
        updateActiveController(activeTabBackup)
    }

    private fun getTabsForPreCleanup(
        exceptController: BaseTabController, tabMask: Int
    ): List<BaseTabController> {
        val controllersToClose: MutableList<BaseTabController> = ArrayList(mTabModel.tabCount())
        val incognitoTabGroupId: TabGroupId = IncognitoTabGroupId.INSTANCE
        if (mTabMap.getTabList(incognitoTabGroupId).mTabList.contains(exceptController)
            && (tabMask and LEFT_TABS_MASK) != 0
        ) {
            val defaultTabGroupId: TabGroupId = DefaultTabGroupId.INSTANCE
            controllersToClose.addAll(mTabMap.getTabList(defaultTabGroupId).mTabList)
            mTabMap.markAllForDestroy(mTabMap.getTabList(defaultTabGroupId))
            mTabMap.getTabList(defaultTabGroupId).closeAllTabs()
        } else if (mTabMap.getTabList(DefaultTabGroupId.INSTANCE).mTabList.contains(exceptController)
            && (tabMask and RIGHT_TABS_MASK) != 0
        ) {
            controllersToClose.addAll(mTabMap.getTabList(incognitoTabGroupId).mTabList)
            mTabMap.markAllForDestroy(mTabMap.getTabList(incognitoTabGroupId))
            mTabMap.getTabList(incognitoTabGroupId).closeAllTabs()
            tryCleanupOffTheRecordData()
        }
        return controllersToClose
    }

    fun closeTabImpl(
        controller: BaseTabController, params: CloseTabParams, forceDestroyed: Boolean,
    ): TabNavigationResult {
        val groupId = controller.getGroupId()
        reportCloseSource(
            controller,
            params,
            mTabModel.indexOf(controller),
            mTabModel.tabCount(groupId)
        )
        val source = params.mSource

        val backupActiveTab = activeTab()
        // independent – case when tab should be closed and there are no other tabs (even folded or
        // from different groups). Unless it was introduced due to some feature, no other cases are
        // expected
        val isCloseAsIndependentTab = controller.mParentTab == null
        val inActiveGroup = controller.getGroupId() == mActiveTabGroupId.getValue()
        val givenNextActive = params.mNextActive as BaseTabController?
        val nextActive =
            givenNextActive ?: chooseNextActiveTabAfterCloseTab(groupId, controller)
        val searchTabArgs = SearchTabArgs(activeTab(), mActiveTab.value?.mParentTab, params)

        val tabRemoved = mTabMap.getTabList(groupId).removeTab(controller, nextActive)

        val nextActiveHasChanged = activeTab() == controller

        updateActiveController(searchTabArgs)

        reportTabSwitchedIfNeeded(params, backupActiveTab)

        if (forceDestroyed) {
            tryCleanupOffTheRecordData()
        }

        val currentActive = activeTab()
        val canHide =
            (source == 0 || source == 2) && !params.mIsActivityStopped && !params.mKeepBrowserOpen

        val tabCloseResult: TabNavigationResult
        if (tabRemoved && canHide) {
            tabCloseResult = if (currentActive == null) {
                TabNavigationResult.BROWSER_FINISH
            } else {
                TabNavigationResult.BROWSER_HIDE
            }
        } else if (currentActive == null && inActiveGroup) {
            tabCloseResult = TabNavigationResult.LAST_TAB_CLOSE
        } else if (isCloseAsIndependentTab) {
            tabCloseResult = TabNavigationResult.INDEPENDENT_TAB_CLOSE
        } else {
            tabCloseResult = TabNavigationResult.TAB_CLOSE
        }

        val result = TabCloseReason(nextActiveHasChanged, tabCloseResult, params)

        mNotifier.onTabClosed(controller, result)
        mNotifier.onAfterTabClosed(controller, result)

        if (forceDestroyed) {
            mNotifier.onTabDestroyed(controller, source)
            mDestroyHelper.destroy(controller)
        }

        return tabCloseResult
    }

    fun closeTabsFromGroup(
        tabGroupId: TabGroupId,
        controllers: List<BaseTabController>,
        searchTabArgs: SearchTabArgs?,
        closeReason: Int,
    ) {
        if (controllers.isEmpty()) return
        val tabCount = mTabModel.tabCount(tabGroupId)
        if (controllers.size == tabCount) {
            mTabMap.closeTabListTabs(mTabMap.getTabList(tabGroupId), true)
            notifyTabsClosedAndDestroyed(closeReason, controllers)

            updateActiveController(SearchTabArgs.EMPTY)

            return
        }

        mNotifier.onBeforeTabsClosed()

        for (controllerToClose in controllers) {
            mTabMap.destroyHelper.destroy(controllerToClose)
        }

        var currentController: BaseTabController? = mTabMap.getTabList(tabGroupId).mActiveTab
        // the active tab is being closed
        if (controllers.contains(currentController)) {
            // find active in not closing
            val tabList = mTabMap.getTabList(tabGroupId)
            val tabsIterator = mTabOrder.iterator(tabList)
            val tabsInOrder = ArrayList<BaseTabController>()
            while (tabsIterator.hasNext()) {
                tabsInOrder.add(0, tabsIterator.next() as BaseTabController)
            }
            currentController = tabsInOrder.firstOrNull { !controllers.contains(it) }
        }

        mTabMap.getTabList(tabGroupId).removeTabs(controllers, currentController)

        notifyTabsClosedAndDestroyed(closeReason, controllers)

        updateActiveController(searchTabArgs)
    }

    fun destroyAllHiddenTabs() {
        val tabsToDestroy: MutableList<BaseTabController?> = ArrayList()
        for (tabList in mTabMap.tabListMap.values) {
            if (tabList.mHiddenTabs.isEmpty()) {
                continue
            }
            for (tab in tabList.mHiddenTabs) {
                tab.mIsHidden = false
                mDestroyHelper.destroy(tab)
                tabsToDestroy.add(tab)
            }
            tabList.removeAllHiddenTabs()
        }
        if (tabsToDestroy.isEmpty()) {
            return
        }
        tryCleanupOffTheRecordData()

        mNotifier.onTabsDestroyed(tabsToDestroy, 6)
        mDestroyHelper.commit()
    }

    fun hideTabImpl(
        controller: BaseTabController, params: CloseTabParams, forceDestroy: Boolean,
    ) {
        val webContents = controller.getWebContents()
        if (webContents != null) {
            val mediaSession = N.`Mtun$qW8`(webContents) as MediaSessionImpl?
            if (mediaSession != null) {
                N.`M5LC9gX$`(mediaSession.mNativeMediaSessionAndroid)
            }
        }

        if (mTabMap.getTabList(controller.getGroupId()).mHiddenTabs.add(controller)) {
            controller.getWebContents()?.setPageFrozen(true)
        }

        controller.mIsHidden = true
        if (forceDestroy) {
            closeTabImpl(controller, params, false)
            return
        }

        val groupId = controller.getGroupId()
        reportCloseSource(
            controller, params, mTabModel.indexOf(controller),
            mTabModel.tabCount(groupId)
        )

        val backupActiveTab = activeTab()

        // independent – case when tab should be closed and there are no other tabs (even folded or
        // from different groups). Unless it was introduced due to some feature, no other cases are
        // expected
        val isCloseAsIndependentTab = controller.mParentTab == null
        val inActiveGroup = controller.getGroupId() == mActiveTabGroupId.getValue()
        val givenNextActive = params.mNextActive as BaseTabController?
        val nextActive = givenNextActive ?: chooseNextActiveTabAfterCloseTab(groupId, controller)
        val searchTabArgs = SearchTabArgs(activeTab(), mActiveTab.value?.mParentTab, params)

        val tabRemoved = mTabMap.getTabList(groupId).removeTab(controller, nextActive)

        val nextActiveChanged = activeTab() == controller

        updateActiveController(searchTabArgs)

        reportTabSwitchedIfNeeded(params, backupActiveTab)

        val currentActive = activeTab()
        val canHide =
            ((params.mSource == 0 || params.mSource == 2) && !params.mIsActivityStopped
                    && !params.mKeepBrowserOpen)

        val tabCloseResult: TabNavigationResult
        if (tabRemoved && canHide) {
            tabCloseResult = if (currentActive == null) {
                TabNavigationResult.BROWSER_FINISH
            } else {
                TabNavigationResult.BROWSER_HIDE
            }
        } else {
            tabCloseResult = if ((currentActive != null || !inActiveGroup) && isCloseAsIndependentTab) {
                TabNavigationResult.INDEPENDENT_TAB_CLOSE
            } else {
                TabNavigationResult.TAB_CLOSE
            }
        }

        val reason = TabCloseReason(nextActiveChanged, tabCloseResult, params)
        mNotifier.onTabClosed(controller, reason)
        mNotifier.onAfterTabClosed(controller, reason)
    }

    fun initController(controller: BaseTabController) {
        controller.mDelegate = com.yandex.browser.tabs.navigation.BrowserTabDelegateImpl(this, controller)
        mNotifier.onTabControllerCreated(controller)
    }

    fun load(params: LoadUriParams): Boolean {
        val groupIdFromParams = params.mTabGroupId
        val groupIdFromActive = mActiveTabGroupId.getValue()
        val expectedTabGroupId = if (groupIdFromParams != null) groupIdFromParams else groupIdFromActive
        val isIncognitoLoad =
            expectedTabGroupId.isIncognito && params.mTarget.let { uri: Uri ->
                if (TextUtils.isEmpty(
                        uri.toString()
                    )
                ) false else if (BooksUrlHelper.isBooksUri(uri)) true else {
                    !N.MfST1AcY(
                        uri.toString()
                    )
                }
            }
        val isWebWithBooks =
            expectedTabGroupId is WebTabGroupId && params.mTarget.let { uri: Uri ->
                if (TextUtils.isEmpty(uri.toString())) false else BooksUrlHelper.isBooksUri(uri)
            }
        if (isWebWithBooks || isIncognitoLoad) {
            params.mTabGroupId = DefaultTabGroupId.INSTANCE
        }

        val turboAppController = mTurboAppController
        val turboAppLoadUrlParams = if (turboAppController.isPresent)
            turboAppController.get().get().getTurboAppLoadUrlParams(params, mActiveTabGroupId)
        else
            null
        var tabNeedingReplacement = if (turboAppLoadUrlParams != null)
            modifyParamsAndGetTurboAppTab(params, turboAppLoadUrlParams)
        else
            null

        mYellowSkinParamsModifier.ifPresent { modifier ->
            (modifier as YellowSkinParamsModifierImpl).tryModify(
                params
            )
        }

        var targetTabGroupId = params.mTabGroupId ?: mActiveTabGroupId.getValue()

        if (tabNeedingReplacement == null) {
            val applicationId = params.getApplicationId().takeUnless { TextUtils.isEmpty(it) }
            if (applicationId != null) {
                // look for a tab of the same application in all tab lists
                for (tabList in mTabMap.tabListMap.values) {
                    tabNeedingReplacement = tabList.mTabList.firstOrNull {
                        applicationId == it.mPersistentTabInfo.applicationId
                    }
                    if (tabNeedingReplacement != null) break
                }
                if (tabNeedingReplacement != null) {
                    params.mOpenInActiveTab = true
                    params.mActivateTab = true
                    params.mReplaceContent = true
                    params.mSyncVersion = tabNeedingReplacement.getSyncVersion() + 1L
                } else {
                    params.setOpenInNewTab()
                }
            }
        }

        // Check if tabNeedingReplacement was replaced with applicationId
        if (tabNeedingReplacement == null) {
            val requestedUrl = params.mTarget
            val tabList = mTabMap.getTabList(targetTabGroupId)
            tabNeedingReplacement = findBooksTab(
                requestedUrl,
                tabList.mTabList
            ) ?: getTranslateTabToReplace(requestedUrl, tabList)
            if (tabNeedingReplacement == null) {
                // look for the same url in all loaded sessions
                var existsTab: BaseTabController? = null
                // an already opened browser extensions tune tab gets its content replaced unless
                // several tune tabs are allowed
                if (UrlUtils.isBrowserExtensionsTuneUrl(requestedUrl.toString())
                    && !ConfigCore.getParam(
                        Features.TAB_GROUPS_SYNC, "multible_tune_tab", false
                    )
                ) {
                    existsTab = mTabMap.sessionedTabListMap.values
                        .asSequence()
                        .flatMap { it.mTabList.asSequence() }
                        .firstOrNull {
                            UrlUtils.isBrowserExtensionsTuneUrl(
                                it.getUrl()
                            )
                        }
                }
                if (existsTab != null) {
                    params.mTabGroupId = existsTab.getGroupId()
                    params.mReplaceContent = true
                }
                tabNeedingReplacement = existsTab
            }
        }

        if (tabNeedingReplacement != null) {
            targetTabGroupId = tabNeedingReplacement.getGroupId()
            params.mTabGroupId = targetTabGroupId
        }

        val isTabSuccessfullyLoaded = loadImpl(
            targetTabGroupId, mTabMap.getTabList(
                targetTabGroupId
            ).mActiveTab, tabNeedingReplacement, params
        )

        if (isTabSuccessfullyLoaded && !mIsReady) {
            mIsReady = true
            mTabNavigationEvents.mIsTabNavigationControllerReady = true
            mDelegate.onReady()
            mNotifier.onTabModelReady()
        }
        return isTabSuccessfullyLoaded
    }

    fun loadImpl(
        openInGroup: TabGroupId,
        activeController: BaseTabController?,
        tabNeedingReplacement: BaseTabController?,
        params: LoadUriParams,
    ): Boolean {
        if (mActivityIsDestroyed) {
            logActivityLeakProblem()
            return false
        }

        if (activeController != null) {
            mTabMap.getTabList(openInGroup).mTabList.contains(activeController)
        }
        val replace = params.mReplaceContent
        val activate = params.mActivateTab && mDelegate.canActivateNewTab()
        val closePrevious = params.mFinishOnClose
        activeController?.modifyLoadParamsBeforeOpen(params)
        val searchTabArgs = SearchTabArgs.fromPrevActive(mActiveTab.notIncognitoValue)

        var parentController = activeController?.takeIf { params.mOpenRelatedToActive }
        // the tab after which the new tab is inserted
        var controller = activeController

        if (params.mTransitionFromIntent || params.mInsertEnd) {
            controller = null
        }

        val parentId = params.mParentId
        if (parentId != null) {
            parentController =
                mTabMap.findTabById(parentId) ?: mTabMap.getTabList(openInGroup).mActiveTab
            controller = parentController
        }
        val insertAfterTabId = params.mInsertAfterTabId
        if (insertAfterTabId != null) {
            controller = mTabMap.findTabById(insertAfterTabId)
        }

        val searchNavigationReporter = mSearchNavigationReporter

        if (tabNeedingReplacement != null) {
            mNotifier.onBeforeTabReplacement(
                activeController, tabNeedingReplacement, params
            )
            if (tabNeedingReplacement.shouldAvoidReplacement(params)) {
                mNotifier.onTabAvoidedReplacement(
                    activeController, tabNeedingReplacement, params
                )

                val groupActiveTab = mTabMap.getTabList(openInGroup).mActiveTab
                var noSwitch = groupActiveTab === tabNeedingReplacement
                if (mActiveTabGroupId.getValue() !== openInGroup) {
                    noSwitch = false
                }

                if (!noSwitch) {
                    if (params.mActivateTab) {
                        switchToTab(tabNeedingReplacement, params.mFinishOnClose)
                    }
                    if (groupActiveTab is TurboAppTabController) {
                        groupActiveTab.mOpenSource = params.mSource
                    }
                }
                if (params.isFromLinkLibrary()) {
                    mLinkLibraryTabsDelegate.onTabOpenedFromLinkLibrary(tabNeedingReplacement)
                }
                if (tabNeedingReplacement is BooksTabController && parentController !== tabNeedingReplacement) {
                    // needed for opening new tabs from BooksTabController
                    tabNeedingReplacement.mParentTab = parentController
                }

                return true
            }

            if (parentController === tabNeedingReplacement) {
                // if we open document in already opened tab we should save its parent.
                parentController = tabNeedingReplacement.mParentTab
            }

            if (mSearchRequestReporter.value != null) {
                SearchRequestRtReporter.onLoadUrl(params)
            }
            searchNavigationReporter.onLoadUrl(params)

            return loadWithReplace(
                parentController, tabNeedingReplacement, params, searchTabArgs
            )
        }

        if (activeController != null && params.openInActiveTab() && !replace) {
            if (activeController.tryLoadUri(params)) {
                mAbroHistograms.loadPageInNewTab.cancelRecord()
                if (params.mActivateTab) {
                    switchToTab(activeController, params.mFinishOnClose)
                }
                if (mSearchRequestReporter.value != null) {
                    SearchRequestRtReporter.onLoadUrl(params)
                }
                searchNavigationReporter.onLoadUrl(params)

                return true
            }
        }

        if (params.mOpenRelatedToActive) {
            if (params.mActivateTab) {
                (mTabOpenReportManager.get() as TabOpenReportManager).setTabOpenMethod(
                    "url (activate tab)"
                )
            } else {
                (mTabOpenReportManager.get() as TabOpenReportManager).setTabOpenMethod(
                    "url (background tab)"
                )
            }
        }

        val controllerConfig = TabArguments(
            UUID.randomUUID(), params.getApplicationId(), System.currentTimeMillis() / 1000L, 0
        )

        if (mOfflinePageBridgeForActivity.isOfflinePage(activeController)) {
            params.mIsFromOfflineTab = true
        }
        destroyAllHiddenTabs()
        val tabComponent = parentController?.getComponent()
        val newController = mTabControllerFactory.create(tabComponent, params, controllerConfig)
        newController.storeUserData(LoadUriParams::class.java, params)
        mTabFolderInitializer.ifPresent { initializer ->
            (initializer as TabFolderInitializer).maybeInitializeTabFolderOfTab(
                newController, params, parentController
            )
        }

        // record the time from the entered query to the empty tab being shown
        val loadPageInNewTab = mAbroHistograms.loadPageInNewTab
        val expectingEmptyTabShown = loadPageInNewTab.mExpectingEmptyTabShown
        if (expectingEmptyTabShown.expecting) {
            val uptimeMillis = SystemClock.uptimeMillis()
            record(
                loadPageInNewTab.mRecordHistogramProxy,
                "ABRO.LoadPageInNewTab.QueryEnteredToEmptyTabShown",
                uptimeMillis - loadPageInNewTab.mQueryEnteredTimestampMillis,
                expectingEmptyTabShown.source
            )
            expectingEmptyTabShown.reset()
            loadPageInNewTab.mTraceWriter.writeAsyncTraceEvent(
                loadPageInNewTab.mQueryEnteredTimestampMillis,
                uptimeMillis,
                "ABRO.LoadPageInNewTab.QueryEnteredToEmptyTabShown"
            )
        }

        newController.mParentTab = parentController
        if (newController.tryLoadUri(params)) {
            val insertBeforeTabId = params.mInsertBeforeTabId
            var insertBeforeController =
                if (insertBeforeTabId != null) mTabMap.findTabById(insertBeforeTabId) else null
            if (insertBeforeController != null && insertBeforeController.getGroupId() != openInGroup) {
                insertBeforeController = null
            }

            val insertAfterController =
                if (controller != null && controller.getGroupId() != openInGroup) null else controller
            when {
                insertBeforeController != null -> {
                    mTabMap.getTabList(
                        openInGroup
                    ).addTabBefore(newController, insertBeforeController, activate, closePrevious)
                }
                else -> {
                    mTabMap.getTabList(
                        openInGroup
                    ).addTabAfter(newController, insertAfterController, activate, closePrevious)
                }
            }
            initController(newController)

            updateActiveController(
                TabGroupSwitch(openInGroup), searchTabArgs
            )

            mNotifier.onTabOpened(newController, params, activeTab() === newController)

            if (params.isFromLinkLibrary()) {
                mLinkLibraryTabsDelegate.onTabOpenedFromLinkLibrary(newController)
            }

            if (mSearchRequestReporter.value != null) {
                SearchRequestRtReporter.onLoadUrl(params)
            }
            searchNavigationReporter.onLoadUrl(params)

            return true
        }
        return false
    }

    fun loadWithReplace(
        parentTab: BaseTabController?,
        replacementController: BaseTabController,
        params: LoadUriParams,
        searchTabArgs: SearchTabArgs?,
    ): Boolean {
        mAbroHistograms.loadPageInNewTab.cancelRecord()

        if (mOfflinePageBridgeForActivity.isOfflinePage(replacementController)) {
            params.mIsFromOfflineTab = true
        }
        val config = replacementController.mPersistentTabInfo
        val tabComponent = parentTab?.getComponent()
        val newController = mTabControllerFactory.create(tabComponent, params, config)
        newController.storeUserData(LoadUriParams::class.java, params)
        newController.mParentTab = parentTab

        if (newController.tryLoadUri(params)) {
            mDestroyHelper.destroy(replacementController)
            initController(newController)

            val reloadFromCache =
                !params.isForTurboApp() && !YPay.isTranslateUri(params.mTarget)

            mTabMap.getTabList(newController.getGroupId()).replaceTab(
                replacementController, newController, params.mActivateTab, reloadFromCache
            )

            newController.mParentTab = parentTab

            updateActiveController(
                TabGroupSwitch(replacementController.getGroupId()), searchTabArgs
            )
            mNotifier.onTabReplaced(
                replacementController,
                newController,
                TabReplaceParams(activeTab() === newController, false)
            )
            mDelegate.afterInsideTabNavigation(params.mActivateTab, true)
            return true
        }
        return false
    }

    /**
     * Try to fill [LoadUriParams] with all necessary data for opening turbo-app tab and return
     * proper tab if needed.
     *
     * @param params params with URL to load in tab.
     * @return turboapp tab if an app has been launched already and
     * upcoming tab content should replace it, or null otherwise.
     */
    fun modifyParamsAndGetTurboAppTab(
        params: LoadUriParams, turboAppLoadUrlParams: TurboAppLoadUrlParams,
    ): BaseTabController? {
        val startPageFriendly = params.mActivateTab
        val appBaseUrl = turboAppLoadUrlParams.appBaseUrl

        params.setForTurboApp(appBaseUrl, startPageFriendly)

        // load the turbo app's target URL instead of the requested one
        val url = params.mTarget.toString()
        val targetUrl = turboAppLoadUrlParams.targetUrl
        if (url != targetUrl) {
            params.mTarget = Uri.parse(targetUrl)
        }

        assertTrue("Must be reached only under turboapps feature", mTurboAppController.isPresent)
        val turboAppController = mTurboAppController.get().get()
        val allTabs = ArrayList<BaseTabController>()
        for (sessionedTabList in mTabMap.sessionedTabListMap.values) {
            allTabs.addAll(sessionedTabList.mTabList.iterator().asSequence())
        }
        val turboAppTab =
            findTurboAppTabToReplace(allTabs.iterator(), turboAppController, appBaseUrl)
        if (turboAppTab != null) {
            params.mReplaceContent = true
        } else {
            params.setOpenInNewTab()
        }

        params.mActivateTab = startPageFriendly

        if (!Features.YANDEX_WEB_APPS.isLegacyUASpoofEnabled) {
            params.mIsOverridingUserAgent = true
        }

        return turboAppTab
    }

    fun moveTabToGroup(
        toMove: BaseTabController,
        newTabGroupId: TabGroupId,
        tabLocation: Int,
    ) {
        val oldTabGroupId = toMove.getGroupId()
        val parentController = chooseNextActiveTabAfterCloseTab(oldTabGroupId, toMove)

        val removeActive = tabLocation != 5

        // moving between session lists of different groups and updating restore session info
        val currentGroupId = toMove.getGroupId()
        currentGroupId == newTabGroupId
        DBUtilApp.assertsAreIgnored()
        val oldSessionedTabList = mTabMap.getSessionedTabList(currentGroupId)
        val newSessionedTabList = mTabMap.getSessionedTabList(newTabGroupId)
        val activeTabGroupId = mTabMap.activeTabGroupId
        val wasInActiveGroup = currentGroupId == activeTabGroupId.getValue()
        val oldAccessOrder = oldSessionedTabList.mAccessOrder
        val oldTabs = oldSessionedTabList.mTabList
        oldTabs.contains(toMove)
        oldSessionedTabList.mHiddenTabs.contains(toMove)
        if (parentController != null) {
            oldTabs.contains(parentController)
        }
        if (toMove === oldSessionedTabList.mActiveTab) {
            oldSessionedTabList.mActiveTab = parentController
            if (parentController != null) {
                oldAccessOrder.setActive(parentController)
            }
        }
        oldTabs.remove(toMove)
        oldAccessOrder.mNavigationStack.remove(toMove)
        if (oldSessionedTabList.mHideOnCloseTab === toMove) {
            oldSessionedTabList.mHideOnCloseTab = null
        }
        val oldSessionModel = oldSessionedTabList.mSessionModel
        if (oldSessionedTabList.mIsRestored && wasInActiveGroup) {
            if (parentController != null) {
                val userData =
                    parentController.getUserData(TabSavableData::class.java) as TabSavableData
                oldSessionModel.switchToTab(userData, null, null, false)
            } else if (oldTabs.isEmpty()) {
                val sessionModel = (oldSessionModel.holder as Optional<*>).get() as SessionModel2Impl
                sessionModel.clearActiveTab()
            }
        }

        val activateInNewGroup = removeActive && newTabGroupId == activeTabGroupId.getValue()
        val newTabs = newSessionedTabList.mTabList
        newTabs.contains(toMove)
        newTabs.add(toMove)
        if (activateInNewGroup || newSessionedTabList.mActiveTab == null) {
            newSessionedTabList.mActiveTab = toMove
        }
        val newActiveTab = newSessionedTabList.mActiveTab
        newSessionedTabList.mAccessOrder.addTab(toMove, newActiveTab, newActiveTab === toMove)
        if (newSessionedTabList.mIsRestored) {
            val userData = toMove.getUserData(TabSavableData::class.java) as TabSavableData?
            val sessionModel =
                (newSessionedTabList.mSessionModel.holder as Optional<*>).get() as SessionModel2Impl
            val groupId = newSessionedTabList.mGroupId
            sessionModel.backgroundScope.launch {
                sessionModel.onTabMovedToGroup(userData, groupId, activateInNewGroup)
            }
        }

        val component = toMove.getComponent()
        if (component != null) {
            val group = component.getGroup()
            val previousGroupId = group.id
            group.id = newTabGroupId
            if (previousGroupId != newTabGroupId) {
                group.notifyObservers()
            }
        }

        mNotifier.onTabMovedToGroup(
            toMove,
            oldTabGroupId,
            newTabGroupId,
            tabLocation,
            mTabMap.tabOrder.getIndexOf(mTabMap.getTabList(toMove.getGroupId()), toMove)
        )
        mTabGroupsReporter.ifPresent { tabGroupsReporter ->
            (tabGroupsReporter as TabGroupsReporter).onTabMovedToGroup(
                tabLocation, oldTabGroupId, newTabGroupId
            )
        }

        // update UI according to the movement if focus was moved from tab in active group
        if (oldTabGroupId == mActiveTabGroupId.getValue()) {
            updateActiveController(
                TabGroupSwitch(oldTabGroupId), SearchTabArgs.EMPTY
            )
        }
    }

    fun notifyTabsClosedAndDestroyed(reason: Int, tabs: List<BaseTabController>) {
        mNotifier.onTabsClosed(tabs, reason)
        mNotifier.onTabsDestroyed(tabs, reason)
    }

    override fun onActivityCreateWithNative(savedInstanceState: Bundle?) {}

    override fun onActivityDestroy() {
        val valueBackup = mActiveTab.value
        if (valueBackup != null) {
            valueBackup.onDeactivated()
            val previousValue = mActiveTabMutator.value
            mActiveTabMutator.value = null
            if (previousValue != null) {
                mActiveTabMutator.notifyObservers()
            }
        }
        mActivityIsDestroyed = true
    }

    /**
     * On tabs restored successfully.
     */
    fun onTabsRestored(tabs: List<BaseTabController>) {
        for (tab in tabs) {
            initController(tab)
        }
        mSessionRestored = true
        mTabNavigationEvents.mIsSessionRestored = true
        mNotifier.onSessionRestored(Collections.unmodifiableList(tabs))
        updateActiveController(SearchTabArgs.EMPTY)
        if (!mIsReady) {
            if (!mIsReady) {
                mIsReady = true
                mTabNavigationEvents.mIsTabNavigationControllerReady = true
                mDelegate.onReady()
                mNotifier.onTabModelReady()
            }
        } else {
            mDelegate.afterInsideTabNavigation(true, true)
        }
    }

    fun replaceTabIfLazy(curController: BaseTabController): BaseTabController {
        val newController = curController.replaceBeforeActivated() ?: return curController

        mDestroyHelper.destroy(curController)
        initController(newController)
        mTabMap.getTabList(newController.getGroupId()).replaceTab(
            curController, newController, false, false
        )
        mNotifier.onTabReplacedInTabList(curController, newController)
        mNotifier.onTabReplaced(
            curController, newController, TabReplaceParams(false, false)
        )
        return newController
    }

    fun reportCloseSource(
        controller: BaseTabController, params: CloseTabParams, index: Int, tabCount: Int,
    ) {
        when (params.mSource) {
            0 -> mReporter.reportClosed(
                BACK_SOURCE,
                index,
                controller,
                tabCount
            )

            1 -> mReporter.reportClosed(
                MENU_SOURCE,
                index,
                controller,
                tabCount
            )

            5 -> mReporter.reportClosed(
                SWIPE_UP_SOURCE,
                index,
                controller,
                tabCount
            )

            8 -> mReporter.reportClosed(
                SYNC_SOURCE,
                index,
                controller,
                tabCount
            )

            7, 9 -> mReporter.reportClosed(
                CLOSE_BUTTON_SOURCE, index, controller, tabCount
            )

            else -> {}
        }
    }

    fun reportTabSwitchedIfNeeded(
        closeTabParams: CloseTabParams, prevActiveTab: BaseTabController?,
    ) {
        if (activeTab() == null || prevActiveTab === activeTab()) {
            return
        }
        val newTabIndex = mTabModel.indexOf(activeTab()!!)
        when (closeTabParams.mSource) {
            0 -> mReporter.reportSwitched(
                BACK_SOURCE,
                newTabIndex,
                activeTab()
            )

            5 -> mReporter.reportSwitched(
                SWIPE_UP_SOURCE,
                newTabIndex,
                activeTab()
            )

            else -> {}
        }
    }

    fun resumeController() {
        if (mIsPaused) {
            mIsPaused = false

            activeTab()?.onResume()
        }
    }

    fun setActiveList(key: TabGroupSwitch) {
        val prevListId = mActiveTabGroupId.getValue()
        val newGroup = key.groupId
        val force = key.force
        if (!force) mActiveTabGroupId.activate(newGroup, 2)
        if (prevListId !== newGroup && prevListId.isIncognito) tryCleanupOffTheRecordData()
    }

    fun switchToTab(tab: BaseTabController, overwriteValidation: Boolean): Boolean {
        if (mActivityIsDestroyed) {
            logActivityLeakProblem()
            return false
        }
        val groupId = tab.getGroupId()
        val tabList = mTabMap.getTabList(groupId)
        val tabListContains = tabList.mTabList.contains(tab)

        val args = SearchTabArgs.fromPrevActive(mActiveTab.notIncognitoValue)
        val key = TabGroupSwitch(tab.getGroupId())

        return switchToTab(tab, overwriteValidation, args, key)
    }

    fun tryCleanupOffTheRecordData() {
        if (!mActiveTabGroupId.getValue().isIncognito) {
            val incognitoTabListKey = IncognitoTabGroupId.INSTANCE
            if (mTabMap.tabListMap.containsKey(incognitoTabListKey)
                && mTabMap.getTabList(incognitoTabListKey).mTabList.isEmpty()
                && (!mTabMap.tabListMap.containsKey(incognitoTabListKey)
                        || mTabMap.getTabList(incognitoTabListKey).mHiddenTabs.isEmpty())
            ) {
                cleanupOffTheRecordData()
            }
        }
    }

    fun updateActiveController(
        key: TabGroupSwitch,
        searchTabArgs: SearchTabArgs?,
    ) {
        if (mIsUpdateActiveControllerRunning) return
        mIsUpdateActiveControllerRunning = true
        // Make sure active is from active list
        val groupId = key.groupId
        val tabList = mTabMap.getTabList(groupId)
        var newController = tabList.mActiveTab
        val curController = activeTab()

        if (newController !== curController) {
            if (newController != null) {
                newController = replaceTabIfLazy(newController)
            }

            mNotifier.onBeforeTabActivated(newController, searchTabArgs)

            setActiveList(key)

            val previousValue = mActiveTabMutator.value
            mActiveTabMutator.value = newController
            if (previousValue != newController) {
                mActiveTabMutator.notifyObservers()
            }

            if (null != curController) {
                if (!mIsPaused) {
                    curController.onPause()
                }
                curController.onDeactivated()
                curController.setLoadingProgressListener(NullLoadingProgressListener.INSTANCE)
            }

            val nextController = activeTab()

            mLastLoadingState = if (nextController == null) {
                null
            } else {
                nextController.onActivated(searchTabArgs)
                if (!mIsPaused) {
                    nextController.onResume()
                }
                nextController.setLoadingProgressListener(mActiveLoadingProgressListener)
                nextController.loadingProgress
            }
            zeroSerpCommittedOrVisibleCheck(
                newController, mLastLoadingState, "AfterUpdatedActiveController"
            )
            mProgressManager.initLoading(mLastLoadingState)
            mNotifier.onTabActivated(newController, searchTabArgs)
            mLinkLibraryTabsDelegate.onTabActivated(newController)
        } else if (null == newController) {
            // Set tabGroup active even if there are no active tab
            setActiveList(key)
        }
        mIsUpdateActiveControllerRunning = false
    }

    private inner class BrowserTabDelegateImpl(controller: BaseTabController) :
        ControllerTabDelegate(controller) {

        override fun activeTab(): BaseTabController? {
            return this@TabNavigationController.activeTab()
        }

        override fun allTabs(): List<BaseTabController?> {
            val groupId = controller.getGroupId()
            return mTabMap.getTabList(groupId).mTabList
        }

        override fun load(params: LoadUriParams): Boolean {
            return this@TabNavigationController.load(params)
        }

        override fun closeAllTabsExcept(tabIndex: Int) {
            this@TabNavigationController.closeAllTabsExcept(controller, tabIndex)
        }

        override fun finishController(controller: BaseTabController?, source: Int) {
            closeTabImpl(controller!!, CloseTabParams(source), true)
        }
    }

    companion object {
        const val RIGHT_TABS_MASK: Int = 2

        const val LEFT_TABS_MASK: Int = 1

        const val CLOSE_BUTTON_SOURCE: String = "close button"

        const val BACK_SOURCE: String = "back"

        const val SWIPE_UP_SOURCE: String = "swipe up"

        const val MENU_SOURCE: String = "menu"

        const val SYNC_SOURCE: String = "sync"

        @JvmStatic
        fun logActivityLeakProblem() {
            MainReporter.logError(
                "ABRO-11079",
                "Instance of TabNavigatorContoller attached to a 'dead' activitytried to modify the SessionService",
                Exception()
            )
        }

        @JvmStatic
        fun zeroSerpCommittedOrVisibleCheck(
            controller: BaseTabController?, measures: Measures?, marker: String,
        ) {
            if (controller == null) return
            val isInvalidWidth = !(measures != null && measures.width > 0 && measures.width < 100)
            val isInvalidHeight = measures == null || measures.height != 1
            if (!isInvalidWidth && !isInvalidHeight) return
            val tabContentUrl = Uri.parse(controller.getUrl())
            val tabNativeWebContents = controller.getWebContents()
            val tabCommitredUrl = Uri.parse(
                if (tabNativeWebContents != null && !tabNativeWebContents.isDestroyed) tabNativeWebContents.lastCommittedUrl.spec else ""
            )
            if (!SearchEnginesManager.isYandexZeroSerpUri(tabContentUrl) && !SearchEnginesManager.isYandexZeroSerpUri(
                    tabCommitredUrl
                )
            ) {
                return
            }

            // 4 - the page has finished loading with full width and zero height;
            // otherwise 0/1 - invalid width, 2/3 - invalid height, the lower code when the tab URL
            // itself is the zero SERP one
            val problemCode = if (measures != null && measures.width == 100 && measures.height == 0
                && "AfterLoadFinish" == marker
            ) {
                4
            } else if (isInvalidWidth) {
                if (!SearchEnginesManager.isYandexZeroSerpUri(tabContentUrl)) 1 else 0
            } else if (SearchEnginesManager.isYandexZeroSerpUri(tabContentUrl)) {
                2
            } else {
                3
            }
            recordExactLinearHistogram(
                problemCode,
                5,
                "ABRO.InvalidZeroSerpNavigation.$marker"
            )
        }

        @JvmStatic
        fun getTranslateTabToReplace(
            uri: Uri?,
            openInGroup: TabList,
        ): TranslateTabController? {
            if (YPay.isTranslateUri(uri)) {
                for (controller in openInGroup.mTabList) {
                    if (controller is TranslateTabController) return controller
                }
            }
            return null
        }

        /**
         * Looks for an existing books tab, if not found - looks for an existing book viewer tab
         * showing the book given by the URI.
         *
         * @param uri     Target URI
         * @param tabList tabs to look through
         * @return found tab, or null
         */
        private fun findBooksTab(
            uri: Uri?,
            tabList: List<BaseTabController>,
        ): BaseTabController? {
            var controller: BaseTabController? = null
            if (BooksUrlHelper.isBooksTabUri(uri)) {
                for (tab in tabList) {
                    if (tab is BooksTabController) {
                        controller = tab
                        break
                    }
                }
            }
            if (controller == null && BooksUrlHelper.isBooksUri(uri)) {
                run {
                    // look for book open tab with the same bookId, bookUri or bookPath
                    val bookId = bookQueryParameter(uri)
                    if (bookId != null) {
                        for (tab in tabList) {
                            if (tab is BookViewerTabController) {
                                if (bookId == bookQueryParameter(tab.startupParams.tabState)) {
                                    return tab
                                }
                            }
                        }
                    }
                }
            }
            return controller
        }

        private fun bookQueryParameter(state: BookViewerTabState): String? {
            var bookId = state.bookId
            if (bookId == null) {
                bookId = state.bookUri
                if (bookId == null) {
                    bookId = state.bookPath
                }
            }
            return bookId
        }

        private fun bookQueryParameter(uri: Uri?): String? {
            var bookId = uri?.getQueryParameter("book_id")
            if (bookId == null) {
                bookId = uri?.getQueryParameter("book_uri")
                if (bookId == null) {
                    bookId = uri?.getQueryParameter("book_path")
                }
            }
            return bookId
        }
    }
}
