package com.yandex.browser.render

import J.N

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.util.DBUtilApp
import androidx.work.Operation

import com.yandex.browser.activator.ActivationAnimationType
import com.yandex.browser.activator.sessionness.SessionnessInWebController
import com.yandex.browser.alice.webui.tab.AliceWebUiTabModelObserver
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.bonuscards.BonuscardsNavigationListener
import com.yandex.browser.bootstrap.BrowserBootstrapController
import com.yandex.browser.config.Features
import com.yandex.browser.contextsearch.BottomSheetAccessor
import com.yandex.browser.contextsearch.SerpBottomSheetOnTabController
import com.yandex.browser.deferredstart.DeferredMainActivityInitializer
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetAccessor
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.morda.nativetabstubs.CommonTabOpenAnimationController
import com.yandex.browser.morda.nativetabstubs.StubViewCreationStrategy
import com.yandex.browser.offline.BackgroundPageOffliner
import com.yandex.browser.offline.OfflinePageBridgeForActivity
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.CloseTabParams
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.nativeui.NativeUiControllerImpl
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.utils.StubCallback
import com.yandex.yazeka.R

import org.chromium.chrome.browser.offlinepages.ClientId

import com.yandex.browser.tabs.navigation.TabReplaceParams
import yads.TabCloseReason

/**
 * Tab model observer shared by several owners; [classId] selects the behaviour applied to [owner].
 */
class UniRenderTabObserver(private val owner: Any, private val classId: Int) : TabModelObserver() {
    override fun onBeforeTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        when (classId) {
            5 -> {
                val owner = owner as SerpBottomSheetOnTabController
                // No new tab, or a tab without a Chromium tab, leaves the sheet untouched.
                if (newActiveTab == null) return
                val sheetTab = newActiveTab.chromiumTab ?: return
                if ((owner.bottomSheetAccessor.get() as BottomSheetAccessor).ownership?.owner == owner.chromiumTab) {
                    val accessor = owner.bottomSheetAccessor.get() as BottomSheetAccessor
                    // The sheet is revealed only when this controller's tab owns the bottom sheet
                    // and the tab being activated is that same owner.
                    if (sheetTab == accessor.ownership?.owner) {
                        (accessor.accessor.get() as ContextSearchBottomSheetAccessor).revealIfHidden()
                    }
                }
            }
            12 -> {
                val owner = owner as CommonTabOpenAnimationController
                val activity = owner.activity
                val stubProvider = owner.stubResourceProvider
                val tabManager = owner.tabManager
                // No stub while the tab switcher view state is active or the activator is at the
                // new tab page.
                if (tabManager.mViewStateController.isTabSwitcherViewStateActive() ||
                    Operation.State.isAtNtp(owner.activator)) return
                // Activations carrying CloseTabParams with source 0 never show a stub.
                val params = openListener.mQuery as CloseTabParams?
                if (params != null && params.mSource == 0) return
                val newTabUrl = newActiveTab?.title?.url
                // Strategy choice: ActivityHolder when the provider skips drawable insertion for
                // this URL. HttpFormData only when both a per-URL resource and a stub view
                // resource exist. Otherwise there is no stub.
                val stubImplementation: StubViewCreationStrategy? = when {
                    stubProvider.skipDrawableInsert(newTabUrl) -> ActivityHolder(stubProvider, 21)
                    (stubProvider.byUrl(newTabUrl) != null) &&
                            (stubProvider.stubViewResource() != null) -> HttpFormData(
                        activity, stubProvider)
                    else -> null
                }
                val newTabStubView = stubImplementation?.createStubView(newTabUrl)
                
                // Animation needs both a created stub and the provider's permission. A missing
                // stub never animates.
                val isStubShouldBeAnimated = newTabStubView != null && stubProvider.isShowStubWithAnimation()

                // There are three outcomes. No new stub but an old one shown: the old stub is
                // removed. Neither exists: the hiding flag is reset and removeStub still runs. A
                // new stub and none shown: the new stub is installed. When both exist, nothing
                // here changes and the current stub stays.
                if (newTabStubView == null && owner.stubView != null) {
                    owner.removeStub()
                } else if (newTabStubView == null && owner.stubView == null) {
                    owner.hidingAnimationInProgress = false
                    owner.removeStub()
                } else if (newTabStubView != null && owner.stubView == null) {
                    val observer = owner.ActiveTabObserver(stubProvider)
                    owner.activeWebContents.addObserver(observer)
                    owner.webContentObserver = observer

                    
                    // Width is read now only if the decor view has a finished layout. Otherwise it
                    // is taken from the first layout change, and again on each later one, because
                    // the listener is never removed.
                    val decorView = activity.getWindow().decorView
                    if (decorView.isLaidOut && !decorView.isLayoutRequested) {
                        owner.screenWidth = decorView.width
                    } else {
                        // Width becomes known only after the first layout pass.
                        decorView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                            owner.screenWidth = view.width
                        }
                    }
                    
                    newTabStubView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    if (!Features.ISLAND_BOTTOM_BAR.isDisabled()) {
                        
                        newTabStubView.findViewById<View>(R.id.omnibar_stub)?.apply {
                            (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                                params.height = 0
                                // Setting a ConstraintLayout child's height to 0 means "match
                                // constraints". Reassigning layoutParams makes the view request a
                                // new layout so the change takes effect.
                                layoutParams = params
                            }
                            visibility = View.VISIBLE
                        }
                    }
                    // Finds the index of the omnibar wrapper. Inserting the stub at that index
                    // puts it before the wrapper in drawing order, so the omnibar draws over the
                    // stub.
                    var targetPosition = -1
                    for (i in 0 until owner.parentView.childCount) {
                        if (owner.parentView.getChildAt(i).id == R.id.bro_omnibar_wrapper) {
                            targetPosition = i
                            break
                        }
                    }
                    


                    
                    // When no wrapper child exists, the stub is never attached, yet it is still
                    // stored in owner.stubView below.
                    if (targetPosition >= 0) {
                        owner.parentView.addView(newTabStubView, targetPosition)
                    } else {
                        DBUtilApp.assertsAreIgnored()
                    }

                    if (isStubShouldBeAnimated) {
                        (owner.nativeUiController.value as NativeUiControllerImpl?)?.mNativeUiDeps?.uberTabSwitcher?.let { almighty ->
                            newTabStubView.translationX = owner.screenWidth.toFloat()
                            // The slide-in runs only while each step succeeds: the view state
                            // change, the bridge check and the page transition. If a step fails,
                            // the stub keeps the off-screen translationX set above.
                            if (tabManager.mViewStateController.setCurrentState(5)) {
                                tabManager.notifyTabsChanged()
                                val bridge = almighty.mTabSwitcherBridge
                                if (N.Mr0aEUui(bridge.mNativeTabSwitcherBridge, bridge) &&
                                    almighty.switchPageTransitionToState(2)) {
                                    val startBridge = almighty.mTabSwitcherBridge
                                    N.MNCPPJIy(startBridge.mNativeTabSwitcherBridge, startBridge)
                                    // The web content view is hidden so that only the sliding stub
                                    // is visible during the transition.
                                    val renderView = almighty.mNativeUiController.mRenderView.get() as RenderView
                                    renderView.isContentViewVisible = false
                                    renderView.updateActiveContentViewVisibility()
                                    
                                    ValueAnimator.ofFloat(0f, 1f).apply {
                                        duration = newTabStubView.resources.getInteger(R.integer.bro_tab_switch).toLong()
                                        addUpdateListener { animationValue ->
                                            val progress = animationValue.animatedValue as Float
                                            // The stub slides in from the right edge. With
                                            // screenWidth 1080 and progress 0.25, translationX is
                                            // 1080 * 0.75 = 810. It reaches 0 at progress 1.
                                            newTabStubView.translationX = owner.screenWidth * (1f - progress)
                                        }
                                    }.start()
                                    // start() returns at once, so this transition step runs right
                                    // after the slide begins, not when it ends.
                                    if (almighty.switchPageTransitionToState(3)) {
                                        val endBridge = almighty.mTabSwitcherBridge
                                        N.Ml8KI5we(endBridge.mNativeTabSwitcherBridge, endBridge)
                                    }
                                }
                            }
                        }
                    }
                    owner.stubView = newTabStubView

                    // The Alice bottom activation animation keeps its own status bar colour, so
                    // the stub override is skipped.
                    if (owner.activationAnimationController.mAnimationType == ActivationAnimationType.ALICE_FROM_BOTTOM) {
                        return
                    }

                    // The status bar override is applied only when the provider supplies a colour.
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
        }
    }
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
            else -> super.onManyTabsOpened(tabGroupId, tabs, newFirstActiveTab)
        }
    }

    override fun onSessionRestored(reason: List<*>) {
        when (classId) {
            6 -> {
                val owner = owner as DeferredMainActivityInitializer
                // The observer removes itself first, so this restore handling runs once per
                // registration.
                owner.mTabNavigationEvents.removeObserver(this)
                owner.dispatch()
            }
        }
    }

    override fun onTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        when (classId) {
            1 -> {
                val owner = owner as SessionnessInWebController
                owner.setActiveTab(newActiveTab)
            }
        }
    }

    override fun onTabClosed(tab: BaseTabController, reason: TabCloseReason) {
        when (classId) {
            2 -> {
                // Drops the restore marker stored in onTabOpened for Alice web UI tabs.
                tab.mUserDataMap.remove("restore_alice_web_ui_key")
            }
            3 -> {
                val owner = owner as BonuscardsNavigationListener
                owner.bonusCardsBackstack.onBackPressed()
            }
        }
    }

    override fun onTabDestroyed(tab: BaseTabController, reason: Int) {
        when (classId) {
            15 -> {
                val owner = (owner as `Yatagan$PilotServiceComponent$ProviderImpl`).get() as OfflinePageBridgeForActivity
                owner.maybeDeleteRecentPageForTab(tab)
            }
        }
    }

    override fun onTabOpened(tab: BaseTabController, uriParams: LoadUriParams?, openedByUser: Boolean) {
        when (classId) {
            2 -> {
                // Marks tabs opened from the Alice web view so that their close handler can find
                // and clear the marker.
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
            14 -> {
                val owner = owner as BackgroundPageOffliner
                // Sync-opened tabs, opens without params and tabs not showing a web page are
                // skipped. Work starts only once the browser process is ready.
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

        }
    }

    override fun onTabReplaced(oldTab: BaseTabController, newTab: BaseTabController, settings: TabReplaceParams) {
        when (classId) {
            1 -> {
                val owner = owner as SessionnessInWebController
                // Replacement updates the active tab only when the replacement is active. The
                // UniRenderView case always reprocesses.
                if (settings.isActive) {
                    owner.setActiveTab(newTab)
                }
            }
            15 -> {
                val owner = (owner as `Yatagan$PilotServiceComponent$ProviderImpl`).get() as OfflinePageBridgeForActivity
                // The old tab's recent page is deleted only when the replacement has a different
                // offline id. With the same id the page is kept.
                if (oldTab.idForOfflinePage != newTab.idForOfflinePage)
                    owner.maybeDeleteRecentPageForTab(oldTab)
            }
        }
    }

    override fun onTabsDestroyed(tabs: List<*>, reason: Int) {
        when (classId) {
            15 -> {
                val bridge = (owner as `Yatagan$PilotServiceComponent$ProviderImpl`).get() as OfflinePageBridgeForActivity
                // Pages are deleted only once the browser process is ready. Earlier batches are
                // not deleted here.
                if (bridge.mBrowserLoadingController.isBrowserProcessReady) {
                    val clientIds: ArrayList<ClientId> = ArrayList()
                    val tabsList = tabs as List<BaseTabController>
                    for (chromiumTab in tabsList) {
                        val tabId = chromiumTab.idForOfflinePage
                        // An offline id of -1 is skipped. Every other tab maps to the "last_n"
                        // namespace with its id as a string, for example 42 -> ClientId("last_n",
                        // "42").
                        if (tabId == -1) continue
                        clientIds.add(ClientId("last_n", Integer.toString(tabId)))
                    }
                    bridge.offlinePageBridge.deletePagesByClientId(clientIds, StubCallback(0))
                }
            }
        }
    }
}
