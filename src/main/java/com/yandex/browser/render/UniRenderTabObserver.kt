/*
 * Routes tab-model events to one owner object, and the classId fixed at construction picks the
 * owner's type and the reaction that runs. Each override switches on classId, and an event with no
 * matching branch does nothing, except onManyTabsOpened, which falls back to the superclass. Most
 * branches pass the event on to an owner method. Case 12 keeps its stub insertion and slide-in
 * inline, and case 24 builds its tab-open report inline. The owner is cast on every call, so a
 * classId that does not match the owner's real type throws ClassCastException when an event first
 * reaches that branch.
 */
package com.yandex.browser.render

import J.N
import com.yandex.browser.tabs.controls.`TabTypeController$TabType`
import com.yandex.browser.report.`RendererReportManager$Observer`

import android.animation.ValueAnimator
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.LoggerApp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.util.DBUtilApp
import androidx.work.Operation

import com.yandex.android.log.LogsProvider
import com.yandex.android.utils.UriUtils
import com.yandex.browser.activator.ActivationAnimationType
import com.yandex.browser.activator.sessionness.SessionnessInWebController
import com.yandex.browser.alice.webui.tab.AliceWebUiTabModelObserver
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.bonuscards.BonuscardsNavigationListener
import com.yandex.browser.bootstrap.BrowserBootstrapController
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.contextsearch.BottomSheetAccessor
import com.yandex.browser.contextsearch.SerpBottomSheetOnTabController
import com.yandex.browser.deferredstart.DeferredMainActivityInitializer
import com.yandex.browser.fullscreen.FullscreenController
import com.yandex.browser.inside.InsideBootstrapper
import com.yandex.browser.inside.InsideWebsiteTabHelper
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetAccessor
import com.yandex.browser.lib.tab.group.TabGroupsReporter
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.linklibrary.ModernLinkLibrary
import com.yandex.browser.menu.BrowserMenuCloser
import com.yandex.browser.menu.MenuController
import com.yandex.browser.morda.nativetabstubs.CommonTabOpenAnimationController
import com.yandex.browser.morda.nativetabstubs.StubViewCreationStrategy
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeTabOpenObservable
import com.yandex.browser.newfavorites.NavigationWaiter
import com.yandex.browser.offline.BackgroundPageOffliner
import com.yandex.browser.offline.OfflinePageBridgeForActivity
import com.yandex.browser.omnibar.bars.address.BarTitle
import com.yandex.browser.omnibar.bars.address.TabTitleController
import com.yandex.browser.omnibar.bars.address.menu.BrowserMenuButtonRegistrator
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonRegistrationListener
import com.yandex.browser.omnibar.bars.address.view.OmniboxScrollingController
import com.yandex.browser.omnibar.menu.MenuVisibilityController
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.passman.cardman.MainActivitySaveCardCoordinator
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.renderreload.RenderReloadCoordinator
import com.yandex.browser.renderreload.SadTabHelper
import com.yandex.browser.report.RendererReportManager
import com.yandex.browser.report.StartStatusEventHelper
import com.yandex.browser.report.TabOpenReportManager
import com.yandex.browser.rt.ActivityRTEnvironmentEnricher
import com.yandex.browser.search.PredefinedWebSearchSource
import com.yandex.browser.search.WebSearchSourceNullifier
import com.yandex.browser.sentry.smartcamera.SmartCameraTabTracker
import com.yandex.browser.speech.alice.activation.AliceActivationController
import com.yandex.browser.subresource.AdHideWithAntishockCounterController
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.CloseTabParams
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.tabs.nativeui.NativeUiControllerImpl
import com.yandex.browser.tabs.navigation.TabMap
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.utils.StubCallback
import com.yandex.yazeka.R

import org.chromium.chrome.browser.offlinepages.ClientId

import com.yandex.browser.tabs.navigation.TabReplaceParams
import yads.TabCloseReason

/**
 * Tab model observer shared by several owners; [classId] selects the behaviour applied to [owner].
 */
class UniRenderTabObserver(private val owner: Any, private val classId: Int) : TabModelObserver() {
    /**
     * Runs before the active tab changes. openListener holds the switch arguments, and cases 12
     * and 18 read its mQuery as a nullable CloseTabParams.
     */
    override fun onBeforeTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        when (classId) {
            // Returns early for a null tab or a tab with no chromium tab. It reveals the context
            // search bottom sheet only when the sheet's owner is both the controller's tab and the
            // tab being activated.
            5 -> {
                val owner = owner as SerpBottomSheetOnTabController
                if (newActiveTab == null) return
                val sheetTab = newActiveTab.chromiumTab ?: return
                // The ownership is compared with the controller's tab first. The accessor is then
                // fetched again and its owner is compared with the incoming tab before
                // revealIfHidden is called.
                if ((owner.bottomSheetAccessor.get() as BottomSheetAccessor).ownership?.owner == owner.chromiumTab) {
                    val accessor = owner.bottomSheetAccessor.get() as BottomSheetAccessor
                    if (sheetTab == accessor.ownership?.owner) {
                        (accessor.accessor.get() as ContextSearchBottomSheetAccessor).revealIfHidden()
                    }
                }
            }
            // Picks an optional stub view for the incoming tab and inserts it into parentView
            // under the omnibar wrapper. It may slide the stub in from the right edge, and it may
            // override the status bar colour from the stub.
            12 -> {
                val owner = owner as CommonTabOpenAnimationController
                val activity = owner.activity
                val stubProvider = owner.stubResourceProvider
                val tabManager = owner.tabManager
                // Nothing happens while the tab switcher view state is active or while
                // Operation.State.isAtNtp reports the activator as being at the new tab page.
                if (tabManager.mViewStateController.isTabSwitcherViewStateActive() ||
                    Operation.State.isAtNtp(owner.activator)) return
                // A switch whose CloseTabParams has source 0 is skipped entirely. Null params do
                // not skip the branch.
                val params = openListener.mQuery as CloseTabParams?
                if (params != null && params.mSource == 0) return
                val newTabUrl = newActiveTab?.title?.url
                // skipDrawableInsert is checked first and yields an ActivityHolder strategy.
                // Otherwise, a resource matched by URL plus a non-null stub view resource yields
                // an HttpFormData strategy. In every other case there is no strategy.
                val stubImplementation: StubViewCreationStrategy? = when {
                    stubProvider.skipDrawableInsert(newTabUrl) -> ActivityHolder(stubProvider, 21)
                    (stubProvider.byUrl(newTabUrl) != null) &&
                            (stubProvider.stubViewResource() != null) -> HttpFormData(
                        activity, stubProvider)
                    else -> null
                }
                // A null strategy and a strategy that returns null both leave newTabStubView null,
                // which sends control into the removal branches below.
                val newTabStubView = stubImplementation?.createStubView(newTabUrl)
                
                // Animation is wanted only when a stub exists and the provider turns on animated
                // stubs.
                val isStubShouldBeAnimated = newTabStubView != null && stubProvider.isShowStubWithAnimation()

                // Three of the four stub combinations are handled. No new stub with an old one
                // removes the old one. Neither stub clears the hiding flag before calling
                // removeStub. A new stub with none shown installs it. When both stubs exist,
                // nothing changes.
                if (newTabStubView == null && owner.stubView != null) {
                    owner.removeStub()
                } else if (newTabStubView == null && owner.stubView == null) {
                    owner.hidingAnimationInProgress = false
                    owner.removeStub()
                } else if (newTabStubView != null && owner.stubView == null) {
                    // Adds an ActiveTabObserver built from the provider to the active web contents
                    // and keeps it in webContentObserver.
                    val observer = owner.ActiveTabObserver(stubProvider)
                    owner.activeWebContents.addObserver(observer)
                    owner.webContentObserver = observer

                    
                    // screenWidth is the slide-in start offset. The width is read directly only
                    // when the decor view is laid out and has no layout pending; otherwise a
                    // layout change listener updates it on each later layout.
                    val decorView = activity.getWindow().decorView
                    if (decorView.isLaidOut && !decorView.isLayoutRequested) {
                        owner.screenWidth = decorView.width
                    } else {
                        // Width becomes known only after the first layout pass.
                        decorView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                            owner.screenWidth = view.width
                        }
                    }
                    
                    // The stub fills its parent in both dimensions.
                    newTabStubView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // With the island bottom bar on, the stub's omnibar placeholder is made
                    // visible with height 0. In a ConstraintLayout, a height of 0 means match
                    // constraints, so its constraints decide the height.
                    if (!Features.ISLAND_BOTTOM_BAR.isDisabled()) {
                        
                        newTabStubView.findViewById<View>(R.id.omnibar_stub)?.apply {
                            (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                                params.height = 0
                                // Assigning layoutParams back is what applies the changed height
                                // to the view.
                                layoutParams = params
                            }
                            visibility = View.VISIBLE
                        }
                    }
                    // Finds the index of the omnibar wrapper among parentView's children. The
                    // index stays -1 if the wrapper is absent.
                    var targetPosition = -1
                    for (i in 0 until owner.parentView.childCount) {
                        if (owner.parentView.getChildAt(i).id == R.id.bro_omnibar_wrapper) {
                            targetPosition = i
                            break
                        }
                    }
                    


                    
                    // Adding at the wrapper's index puts the stub before the wrapper in child
                    // order, so with no elevation the omnibar draws on top of it.
                    if (targetPosition >= 0) {
                        owner.parentView.addView(newTabStubView, targetPosition)
                    } else {
                        DBUtilApp.assertsAreIgnored()
                    }

                    // The slide-in needs the tab switcher from the native UI deps. The stub first
                    // moves a full screenWidth to the right, which puts it off-screen.
                    if (isStubShouldBeAnimated) {
                        (owner.nativeUiController.value as NativeUiControllerImpl?)?.mNativeUiDeps?.uberTabSwitcher?.let { almighty ->
                            newTabStubView.translationX = owner.screenWidth.toFloat()
                            // The view state must accept state 5 before tabs are notified. The
                            // page transition must then accept states 2 and 3 in that order around
                            // the animation.
                            if (tabManager.mViewStateController.setCurrentState(5)) {
                                tabManager.notifyTabsChanged()
                                val bridge = almighty.mTabSwitcherBridge
                                if (N.Mr0aEUui(bridge.mNativeTabSwitcherBridge, bridge) &&
                                    almighty.switchPageTransitionToState(2)) {
                                    val startBridge = almighty.mTabSwitcherBridge
                                    N.MNCPPJIy(startBridge.mNativeTabSwitcherBridge, startBridge)
                                    // Hides the render view's content view, so only the stub is
                                    // visible while it slides.
                                    val renderView = almighty.mNativeUiController.mRenderView.get() as RenderView
                                    renderView.isContentViewVisible = false
                                    renderView.updateActiveContentViewVisibility()
                                    
                                    // Animates progress from 0 to 1 over the bro_tab_switch
                                    // integer resource. translationX equals screenWidth × (1 −
                                    // progress). For example, with a width of 1080 and progress
                                    // 0.25 the stub sits at 810 px, and it reaches 0 at the end.
                                    ValueAnimator.ofFloat(0f, 1f).apply {
                                        duration = newTabStubView.resources.getInteger(R.integer.bro_tab_switch).toLong()
                                        addUpdateListener { animationValue ->
                                            val progress = animationValue.animatedValue as Float
                                            newTabStubView.translationX = owner.screenWidth * (1f - progress)
                                        }
                                    }.start()
                                    // State 3 is requested as soon as start() returns. It does not
                                    // wait for the animation to end, because the ValueAnimator
                                    // runs asynchronously.
                                    if (almighty.switchPageTransitionToState(3)) {
                                        val endBridge = almighty.mTabSwitcherBridge
                                        N.Ml8KI5we(endBridge.mNativeTabSwitcherBridge, endBridge)
                                    }
                                }
                            }
                        }
                    }
                    // Stored whether or not the stub was animated, so later activations take the
                    // removal branches.
                    owner.stubView = newTabStubView

                    // Under the ALICE_FROM_BOTTOM activation animation, the status bar override is
                    // skipped.
                    if (owner.activationAnimationController.mAnimationType == ActivationAnimationType.ALICE_FROM_BOTTOM) {
                        return
                    }

                    // A non-null colour from the stub provider is put as a status bar override
                    // tagged WEB_PAGE_STUB, with a first argument of 0. A null colour leaves the
                    // status bar alone.
                    val statusBarColorFromStubDrawable = stubProvider.statusBarManagerOverride()
                    if (statusBarColorFromStubDrawable != null) {
                        owner.statusBarManager.putOverride(
                            0,
                            StatusBarColorSource.WEB_PAGE_STUB,
                            statusBarColorFromStubDrawable
                        )
                    }
                }
            }
            // Refreshes the omnibox scrolling snapshot before the switch only when three things
            // hold: there are no switch params, the activator is inactive, and swipeListHelper
            // counts more than one tab in the active group.
            18 -> {
                val owner = owner as OmniboxScrollingController
                val sourceData = openListener.mQuery as CloseTabParams?
                if (sourceData == null && !owner.activator.isActive) {
                    if (owner.swipeListHelper.size(owner.activeTabGroupId.value) > 1) {
                        owner.omniboxScrollingLayout.updateSnapshot()
                    }
                }
            }
            // Unbinds the card-save coordinator from the web contents of the tab that is still
            // active. Together with case 20 of onTabActivated, this moves the binding from the old
            // tab to the new one.
            20 -> {
                val newTabHelper = (owner as MainActivitySaveCardCoordinator)
                val saveCardCoordinator = newTabHelper.mCardmanSaveCardCoordinator
                val newWebContents = newTabHelper.mActiveTab.value?.webContents
                saveCardCoordinator.unbindWebContents(newWebContents)
            }
        }
    }

    /**
     * Called before oldTab is replaced by newTab loading uriParams.
     */
    override fun onBeforeTabReplacement(
        oldTab: BaseTabController,
        newTab: BaseTabController,
        uriParams: LoadUriParams
    ) {
        when (classId) {
            // Covers an "open_url.alice" turbo app load that replaces the active Alice tab. The
            // new tab is tracked only if the old tab has no web contents or no committed entry,
            // meaning the last committed index is below 0.
            28 -> {
                val owner = owner as AliceActivationController
                if ("open_url.alice" == uriParams.mSource && owner.isAliceTabActive(oldTab) && uriParams.isForTurboApp) {
                    val oldWebContents = oldTab.webContents
                    if (oldWebContents == null || oldWebContents.navigationController.lastCommittedEntryIndex < 0) {
                        owner.mAliceTabsTracker.startTracking(newTab)
                    }
                }
            }
        }
    }
    /**
     * Handles a batch of opened tabs. newFirstActiveTab may be null.
     */
    override fun onManyTabsOpened(
        tabGroupId: TabGroupId,
        tabs: ArrayList<*>,
        newFirstActiveTab: BaseTabController?
    ) {
        when (classId) {
            4 -> {
                val owner = owner as BrowserBootstrapController
                owner.mState.onTabsOpened()
            }
            // Updates the active position, then calls this observer's own onTabOpened for the
            // first active tab with null params and openedByUser true. That can trigger the
            // right-hand animation of case 18 there.
            18 -> {
                val owner = owner as OmniboxScrollingController
                owner.updateActivePosition()
                if (newFirstActiveTab != null) {
                    onTabOpened(newFirstActiveTab, null, true)
                }
            }
            else -> super.onManyTabsOpened(tabGroupId, tabs, newFirstActiveTab)
        }
    }

    /**
     * Called when the saved tab session has been restored.
     */
    override fun onSessionRestored(reason: List<*>) {
        when (classId) {
            // Unregisters this observer before dispatching, so deferred initialisation runs on the
            // first restore only.
            6 -> {
                val owner = owner as DeferredMainActivityInitializer
                owner.mTabNavigationEvents.removeObserver(this)
                owner.dispatch()
            }
            // Same one-shot pattern as case 6: the observer is removed first, then start status
            // logging is scheduled.
            23 -> {
                val owner = owner as StartStatusEventHelper
                owner.mTabNavigationEvents.removeObserver(this)
                owner.scheduleLoggingInternal()
            }
        }
    }

    /**
     * Called after the active tab has changed. newActiveTab may be null, and each branch forwards
     * it as is or checks it.
     */
    override fun onTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        when (classId) {
            0 -> {
                val owner = owner as UniRenderView
                owner.processTabState()
            }
            1 -> {
                val owner = owner as SessionnessInWebController
                owner.setActiveTab(newActiveTab)
            }
            8 -> {
                val owner = owner as InsideBootstrapper
                owner.dispatchTabActivated(newActiveTab)
            }
            11 -> {
                val owner = owner as BrowserMenuCloser
                (owner.mMenuController as MenuController?)?.hideMenuImmediately()
            }
            // After the active position is updated, the layout animates from the left only when
            // all of these hold: switch params exist, default tab order is enabled, and either tab
            // folders are disabled or the tab in mTarget shares a non-null folder id with the new
            // tab.
            18 -> {
                val owner = owner as OmniboxScrollingController
                owner.updateActivePosition()
                val params = openListener.mQuery as CloseTabParams?
                if (params != null && ConfigCore.isDefaultTabsOrderEnabled() &&
                    (!Features.TAB_FOLDERS.isEnabled || (newActiveTab?.folderId != null &&
                            (openListener.mTarget as BaseTabController?)?.folderId == newActiveTab.folderId))) {
                    owner.omniboxScrollingLayout.animateFromLeft()
                }
            }
            19 -> {
                val owner = owner as MenuVisibilityController
                owner.mMenuFacade.collapseMenu(0)
            }
            // Binds the card-save coordinator to the new tab's web contents, or to null when there
            // is no tab.
            20 -> {
                val newTabHelper = (owner as MainActivitySaveCardCoordinator)
                val saveCardCoordinator = newTabHelper.mCardmanSaveCardCoordinator
                val newWebContents = newActiveTab?.webContents
                saveCardCoordinator.bindWebContents(newWebContents)
            }
            25 -> {
                val owner = owner as ActivityRTEnvironmentEnricher
                owner.updateActiveTab(newActiveTab)
            }
            // Activating a tab whose resolved type is SERP resets the web search source to OTHER.
            // Other tab types leave the source unchanged.
            26 -> {
                val owner = owner as WebSearchSourceNullifier
                if (LoggerApp.resolveTabType(newActiveTab) == `TabTypeController$TabType`.SERP) {
                    owner.webSearchSourceProvider.setSource(PredefinedWebSearchSource.OTHER)
                }
            }
            // Acts only on a non-null tab while the Alice tracker is tracking. The tab joins the
            // back navigation chain when the feature and its "alice" boolean parameter are both
            // on.
            28 -> {
                val newTabHelper = owner as AliceActivationController
                val aliceTabsCloser = newTabHelper.mAliceTabsTracker
                if (newActiveTab != null) {
                    val info = newActiveTab.mPersistentTabInfo
                    val isTracked = aliceTabsCloser.isTracking()
                    if (isTracked) {
                        if (newTabHelper.mBackNavChainFeature.isEnabled && newTabHelper.mBackNavChainFeature.getBooleanParam("alice")) {
                            aliceTabsCloser.tryPutTabToChain(newActiveTab)
                        }
                        val aliceTabInfoId = info.id
                        // Cancelables are kept only if they contain this tab's persistent id and
                        // the tab is still found in its group's tab list. Otherwise they are all
                        // cleared.
                        if (!(aliceTabsCloser.mCancelables.contains(aliceTabInfoId) &&
                                    (newTabHelper.mTabModel.tabMap.get() as TabMap)
                                        .getTabList(newActiveTab.groupId).findTabByID(info.id) != null)) {
                            aliceTabsCloser.mCancelables.clear()
                        }
                    }
                }
            }
            29 -> {
                val newTabHelper = owner as AdHideWithAntishockCounterController
                newTabHelper.onTabActivated(newActiveTab)
            }
        }
    }

    /**
     * Called when newTab was reused instead of being replaced. oldTab may be null.
     */
    override fun onTabAvoidedReplacement(oldTab: BaseTabController?, newTab: BaseTabController, uriParams: LoadUriParams) {
        when (classId) {
            // Handles the same Alice turbo app case as onBeforeTabReplacement, but it acts only
            // when oldTab is non-null and the reused tab is the active Alice tab.
            28 -> {
                if (oldTab != null) {
                    val owner = owner as AliceActivationController
                    if (owner.isAliceTabActive(newTab) && "open_url.alice" ==
                        uriParams.mSource && uriParams.isForTurboApp) {
                        // Reads the LoadUriParams stored in the tab's user data under its class
                        // key. Missing params, or params that are not for a turbo app, are left
                        // untouched.
                        val oldTabUriParams = newTab.mUserDataMap.get(LoadUriParams::class.java) as LoadUriParams?
                        if (oldTabUriParams != null && oldTabUriParams.isForTurboApp) {
                            // Rewrites the stored params in place, so the reused tab carries the
                            // Alice source and extended transition 768.
                            oldTabUriParams.mSource = "open_url.alice"
                            oldTabUriParams.mExtendedTransition = 768
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when a tab is closed for the given reason.
     */
    override fun onTabClosed(tab: BaseTabController, reason: TabCloseReason) {
        when (classId) {
            // Removes the marker that case 2 of onTabOpened stores for tabs opened from
            // "alice.webview".
            2 -> {
                tab.mUserDataMap.remove("restore_alice_web_ui_key")
            }
            3 -> {
                val owner = owner as BonuscardsNavigationListener
                // Every tab close counts as one back press on the bonus cards backstack.
                owner.bonusCardsBackstack.onBackPressed()
            }
            13 -> {
                val owner = owner as WelcomeTabOpenObservable
                owner.stopTracking()
            }
            // Alice restarts on resume only if the close reason type is 2 and the closed tab was
            // the active Alice tab. Any other close sets the flag to false.
            28 -> {
                val owner = owner as AliceActivationController
                owner.mShouldStartAliceOnResume = (reason.type == 2) && owner.isAliceTabActive(tab)
            }
        }
    }

    /**
     * Called once a tab controller exists, so per-tab observers can be attached here.
     */
    override fun onTabControllerCreated(tab: BaseTabController) {
        when (classId) {
            7 -> {
                // Tabs with no chromium tab are skipped, and the fullscreen tab observer is added
                // to the rest.
                val tabController = tab.chromiumTab ?: return
                val owner = owner as FullscreenController
                tabController.addObserver(owner.mTabObserver)
            }
            8 -> {
                val owner = owner as InsideBootstrapper
                owner.initTabController(tab)
            }
            // Adds a SadTabHelper, built with the snackbar factory, only to tabs that have a
            // chromium tab and web contents and are not turbo app tabs.
            21 -> {
                val tabController = tab.chromiumTab
                if (tabController != null && tabController.webContents != null &&
                    tab !is TurboAppTabController) {
                    val owner = owner as RenderReloadCoordinator
                    tabController.addObserver(SadTabHelper(tabController, owner.mSnackbarFactory))
                }
            }
            // Keeps at most one Observer per chromium tab in mObserverMap. A tab already mapped is
            // left alone. A newly mapped tab is also added to mUnloadedTabs.
            22 -> {
                val sessionnessTab = tab.chromiumTab
                if (sessionnessTab != null) {
                    val owner = owner as RendererReportManager
                    val tabObserverList = owner.mObserverMap
                    if (!tabObserverList.containsKey(sessionnessTab)) {
                        tabObserverList[sessionnessTab] = `RendererReportManager$Observer`(owner, tab, sessionnessTab)
                        owner.mUnloadedTabs.add(sessionnessTab)
                    }
                }
            }
        }
    }

    /**
     * Called when a single tab is destroyed.
     */
    override fun onTabDestroyed(tab: BaseTabController, reason: Int) {
        when (classId) {
            // The owner is a provider, and get() yields the offline page bridge on every call.
            15 -> {
                val owner = (owner as `Yatagan$PilotServiceComponent$ProviderImpl`).get() as OfflinePageBridgeForActivity
                owner.maybeDeleteRecentPageForTab(tab)
            }
        }
    }

    override fun onTabModelReady() {
        when (classId) {
            // Calls onRegistrationEvent on each pending listener, then empties the list. It then
            // removes the owner's stored model observer, if there is one, from the navigation
            // events and nulls the field.
            17 -> {
                val owner = owner as BrowserMenuButtonRegistrator
                val observers = owner.mRegistrationListeners
                val it = observers.iterator()
                while (it.hasNext()) {
                    val next = it.next() as MenuButtonRegistrationListener
                    next.onRegistrationEvent()
                }
                observers.clear()
                val tabNavigationEvents = owner.mTabNavigationEvents
                val observer = owner.mTabModelObserver
                if (observer != null) {
                    tabNavigationEvents.removeObserver(observer)
                    owner.mTabModelObserver = null
                }
            }
        }
    }

    /**
     * Called for every new tab. uriParams may be null, and openedByUser marks opens the user
     * started.
     */
    override fun onTabOpened(tab: BaseTabController, uriParams: LoadUriParams?, openedByUser: Boolean) {
        when (classId) {
            // Tabs from source "alice.webview" get the restore marker stored as true. The
            // provider's raw web contents and the tab's web contents are then handed on together.
            2 -> {
                if (uriParams != null && "alice.webview" == uriParams.mSource) {
                    tab.storeUserData("restore_alice_web_ui_key", true)
                    val wc = (owner as AliceWebUiTabModelObserver).webContentsProvider.rawWebContents
                    N.Msy3nL06(wc, tab.webContents)
                }
            }
            4 -> {
                val owner = owner as BrowserBootstrapController
                owner.mState.onTabsOpened()
            }
            // Only the tab this helper is bound to, compared by identity, updates the current
            // source and clears the last known source. Null uriParams sets the current source to
            // null.
            9 -> {
                val owner = owner as InsideWebsiteTabHelper
                val openedChromiumTab = tab.chromiumTab
                if (owner.mTab === openedChromiumTab) {
                    owner.mCurrentSource = uriParams?.mSource
                    owner.mLastKnownSource = null
                }
            }
            // User-started opens not caused by sync close the link library if it is active and
            // hide it together with the switcher. Null uriParams counts as not caused by sync.
            10 -> {
                val owner = owner as ModernLinkLibrary
                val isOpenedNotBySync = uriParams == null || uriParams.mSource != "sync"
                if (openedByUser && isOpenedNotBySync) {
                    owner.closeLibraryIfActive(6)
                    owner.hideLibraryWithSwitcher()
                }
            }
            // A "welcome" open marks the welcome tab as opened and keeps it. If the tab has web
            // contents, a new NavigationWaiter watches it. Any other open stops tracking.
            13 -> {
                val owner = owner as WelcomeTabOpenObservable
                if (uriParams != null && "welcome" == uriParams.mSource) {
                    owner.isOpened.setValue(true)
                    owner._welcomeTab = tab
                    val wc = tab.webContents
                    if (wc != null) {
                        // The previous waiter, if any, is given null before the new one replaces
                        // it in the field.
                        owner.firstFrameObserver?.observe(null)
                        owner.firstFrameObserver = NavigationWaiter(owner, wc, 8)
                    }
                } else {
                    owner.stopTracking()
                }
            }
            // Offlining is requested only when all of these hold: the open is not from sync, the
            // tab shows a web page, the browser process is ready, and the chromium tab has web
            // contents.
            14 -> {
                val owner = owner as BackgroundPageOffliner
                if (uriParams != null && "sync" != uriParams.mSource && tab.isShowingWebPage) {
                    val provider = owner.mOfflinePageBridge
                    val bridge = provider.get() as OfflinePageBridgeForActivity
                    if (bridge.mBrowserLoadingController.isBrowserProcessReady) {
                        val tabController = tab.chromiumTab
                        val webContents = tabController?.webContents
                        if (webContents != null) {
                            val offlinePageBridge = bridge.offlinePageBridge
                            N.`MfiZ$XVM`(offlinePageBridge.mNativeOfflinePageBridge, webContents)
                        }
                    }
                }
            }
            // Opens whose transition came from an intent show the tab title right away, with false
            // as the display flag.
            16 -> {
                if (uriParams != null && uriParams.mTransitionFromIntent) {
                    val owner = owner as TabTitleController
                    val title = tab.title
                    owner.mTitleViewController.displayTitle(BarTitle.from(title), false)
                }
            }
            // User-started tabs animate from the right only when all of these hold: the activator
            // is inactive, default tab order is enabled, and either folders are disabled or the
            // tab has a folder id.
            18 -> {
                val owner = owner as OmniboxScrollingController
                owner.updateActivePosition()
                if (openedByUser && !owner.activator.isActive &&
                    ConfigCore.isDefaultTabsOrderEnabled() &&
                    (!Features.TAB_FOLDERS.isEnabled || tab.folderId != null)) {
                    owner.omniboxScrollingLayout.animateFromRight()
                }
            }
            // Builds one report map per opened tab with the keys method, total tabs, tid, offline
            // id, source and url. Tab group params are added to it, an autotest event is fired,
            // and a browser-opened event is logged with a referrer and a start point.
            24 -> {
                val owner = owner as TabOpenReportManager
                // Null uriParams forces "url". Otherwise a method set earlier is kept, and only a
                // missing one is derived from the params.
                if (uriParams == null) {
                    owner.setTabOpenMethod("url")
                } else if (owner.mTabOpenMethod == null) {
                    owner.setTabOpenMethodForUriParams(uriParams)
                }
                val sessionnessTab = tab.chromiumTab
                // A tab with no chromium tab reports "error tab" as its tid.
                val tabId = if (sessionnessTab != null) sessionnessTab.tabIdForReporting else "error tab"
                val offlinePageId = tab.idForOfflinePage
                val groupId = tab.groupId
                // A method still missing at this point becomes "other", so the report always has
                // one.
                if (owner.mTabOpenMethod == null) {
                    owner.mTabOpenMethod = "other"
                }
                val tabReportInfo = HashMap<String, Any?>()
                tabReportInfo["method"] = owner.mTabOpenMethod
                val openedTabCount = owner.mTabCountProvider.openedTabCount
                tabReportInfo["total tabs"] = openedTabCount.toString()
                tabReportInfo["tid"] = tabId
                tabReportInfo["offline id"] = offlinePageId.toString()
                // With null uriParams, both source and url are reported as null. In an incognito
                // active group, the url is masked as "incognito".
                var source: String? = null
                var url: String? = null
                if (uriParams != null) {
                    source = uriParams.mSource

                    val isIncognito = owner.mActiveTabGroupId.value.isIncognito
                    if (isIncognito) {
                        url = "incognito"
                    } else {
                        url = uriParams.mTarget.toString()
                    }
                }
                tabReportInfo["source"] = source
                tabReportInfo["url"] = url
                val reporter = owner.mTabGroupsReporter.value as TabGroupsReporter?
                reporter?.addTabGroupsParams(groupId, tabReportInfo)
                val commonReporter = owner.mCommonReporter
                val autotestDelegate = commonReporter.mAutotestsDelegate
                autotestDelegate.fireEvent("tab opened")
                val url2 = tabReportInfo["url"] as String?
                val source2 = tabReportInfo["source"]
                // Source "open_url.morda" or "alice.ntp_chats" gives MORDA, "push.web_page" gives
                // WEB_PUSH, and any other source gives null.
                val startPoint =
                    if ("open_url.morda" == source2 || "alice.ntp_chats" == source2) {
                        "MORDA"
                    } else if ("push.web_page" == source2) {
                        "WEB_PUSH"
                    } else {
                        null
                    }
                // True only when bit 0x8000 of the transition type is set. For example, 0x8001
                // passes and 0x0001 does not. Null uriParams gives false.
                val directIntent = uriParams != null &&
                        (uriParams.mTransitionType and 0x8000) != 0
                // An "incognito" url yields the referrer "incognito". A non-null url with
                // directIntent runs through workaroundDefaultRefererPolicy, taking the
                // SEARCHAPP_REFERRER parameter (default empty) as the first URI. Everything else
                // yields null.
                val referrer =
                    if (url2 == null || url2 != "incognito") {
                        if (url2 != null && directIntent) {
                            val feature = Features.SEARCHAPP_REFERRER
                            UriUtils.workaroundDefaultRefererPolicy(
                                Uri.parse(ConfigCore.getParam(feature, feature.dragAndDropEnabledParam, "")),
                                Uri.parse(url2)
                            ).toString()
                        } else {
                            null
                        }
                    } else {
                        "incognito"
                    }

                (commonReporter.mLogsProvider.get() as LogsProvider).logBrowserIsOpenedEvent(referrer, startPoint)
                // Clearing the method makes the next open derive its own value instead of
                // inheriting this one.
                owner.mTabOpenMethod = null
            }
            // Remembers the persistent id of a tab opened from "smart_camera". Null uriParams
            // fails the comparison, so the id is left unchanged.
            27 -> {
                if (uriParams?.mSource == "smart_camera") {
                    val owner = owner as SmartCameraTabTracker
                    owner.imageSearchTabId = tab.mPersistentTabInfo.id
                }
            }
            // Tracking starts only for "open_url.alice" opens that also activate the tab.
            28 -> {
                if (uriParams != null && "open_url.alice" == uriParams.mSource && uriParams.mActivateTab) {
                    val owner = owner as AliceActivationController
                    owner.mAliceTabsTracker.startTracking(tab)
                }
            }

        }
    }

    /**
     * Called after oldTab is replaced by newTab. settings.isActive gates the branches that should
     * only affect the visible tab.
     */
    override fun onTabReplaced(oldTab: BaseTabController, newTab: BaseTabController, settings: TabReplaceParams) {
        when (classId) {
            0 -> {
                val owner = owner as UniRenderView
                owner.processTabState()
            }
            1 -> {
                val owner = owner as SessionnessInWebController
                if (settings.isActive) {
                    owner.setActiveTab(newTab)
                }
            }
            // Deletes the old tab's recent offline page only when the replacement has a different
            // offline id.
            15 -> {
                val owner = (owner as `Yatagan$PilotServiceComponent$ProviderImpl`).get() as OfflinePageBridgeForActivity
                if (oldTab.idForOfflinePage != newTab.idForOfflinePage)
                    owner.maybeDeleteRecentPageForTab(oldTab)
            }
            19 -> {
                val owner = owner as MenuVisibilityController
                if (settings.isActive) {
                    owner.mMenuFacade.collapseMenu(0)
                }
            }
            // Destroys any Observer already mapped to the new chromium tab and maps a fresh one,
            // so no tab holds two. Unlike onTabControllerCreated, this does not touch
            // mUnloadedTabs.
            22 -> {
                val owner = owner as RendererReportManager
                val tabObserverList = owner.mObserverMap
                val newSessionnessTab = newTab.chromiumTab
                if (newSessionnessTab != null) {
                    val prevObserver = tabObserverList.remove(newSessionnessTab) as `RendererReportManager$Observer`?
                    prevObserver?.destroy()
                    tabObserverList[newSessionnessTab] = `RendererReportManager$Observer`(owner, newTab, newSessionnessTab)
                }
            }
            25 -> {
                val owner = owner as ActivityRTEnvironmentEnricher
                if (settings.isActive) {
                    owner.updateActiveTab(newTab)
                }
            }
            26 -> {
                val owner = owner as WebSearchSourceNullifier
                if (settings.isActive && LoggerApp.resolveTabType(newTab) == `TabTypeController$TabType`.SERP) {
                    owner.webSearchSourceProvider.setSource(PredefinedWebSearchSource.OTHER)
                }
            }
        }
    }

    /**
     * Called with a batch of destroyed tabs, whose elements are cast to BaseTabController.
     */
    override fun onTabsDestroyed(tabs: List<*>, reason: Int) {
        when (classId) {
            // Runs only when the browser process is ready. Tabs with offline id -1 are skipped,
            // and each other tab becomes ClientId("last_n", id). For example, ids 4, -1 and 9 give
            // client ids "4" and "9". The list is passed on even when it is empty.
            15 -> {
                val bridge = (owner as `Yatagan$PilotServiceComponent$ProviderImpl`).get() as OfflinePageBridgeForActivity
                if (bridge.mBrowserLoadingController.isBrowserProcessReady) {
                    val clientIds: ArrayList<ClientId> = ArrayList()
                    val tabsList = tabs as List<BaseTabController>
                    for (chromiumTab in tabsList) {
                        val tabId = chromiumTab.idForOfflinePage
                        if (tabId == -1) continue
                        clientIds.add(ClientId("last_n", Integer.toString(tabId)))
                    }
                    bridge.offlinePageBridge.deletePagesByClientId(clientIds, StubCallback(0))
                }
            }
        }
    }
}
