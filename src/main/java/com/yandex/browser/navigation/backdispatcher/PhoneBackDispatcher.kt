/*
 * Routes each back press through a fixed priority chain of overlays, panels, sheets and navigation
 * handlers, stopping at the first one that reports it consumed the press. onBackPressed is the
 * only entry point: each step either returns after acting or falls through, and the private try
 * helpers return true when they acted. Optional dependencies are checked with isPresent before
 * get, and Lazy ones are resolved only when the chain reaches them. reopenBooks runs as a side
 * step that never stops the chain. At the end of the chain, an inactive or deactivating activator
 * sends the press to the tab manager's history, and otherwise the NTP dispatcher handles it, which
 * can finish the activity.
 */
package com.yandex.browser.navigation.backdispatcher

import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.room.TransactorAppKt
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.Activator
import com.yandex.browser.alice.webui.AliceWebUiBackDispatcher
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason
import com.yandex.browser.alice.webui.webview.AliceWebViewController
import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetBackDispatcher
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.firstscreen.FirstScreenFragment
import com.yandex.browser.inside.InsideFacade
import com.yandex.browser.inside.controller.`InsideEvent$BackPressed`
import com.yandex.browser.inside.view.InsidePanelState
import com.yandex.browser.lib.contextsearch.CommonBottomSheetStateChangeReason
import com.yandex.browser.lib.contextsearch.ContextSearchBackPressDispatcher
import com.yandex.browser.linklibrary.LinkLibraryTabsController
import com.yandex.browser.menu.chinese.MenuBackDispatcher
import com.yandex.browser.neurotools.bottomsheet.data.model.NeurotoolsStateModel
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetBackDispatcher
import com.yandex.browser.notifications.NotificationsController
import com.yandex.browser.notifications.phone.PhoneNotificationsController
import com.yandex.browser.ntp.BottomSheetBehaviorOnTab
import com.yandex.browser.omnibar.bars.findinpage.CustoFindInPageController
import com.yandex.browser.omnibar.bars.findinpage.FindInPageController
import com.yandex.browser.omnibar.bars.tool.ToolbarBackDispatcher
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.popup.TextBubbleManager
import com.yandex.browser.report.reporter.EventReporter
import com.yandex.browser.sovetnik.SovetnikDetailsBackConsumer
import com.yandex.browser.speech.alice.activation.AliceActivationController
import com.yandex.browser.speech.alice.cloud.AliceCloudViewVisibilityController
import com.yandex.browser.tabs.EmptyTabTitle
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.books.BooksReopener
import com.yandex.browser.tabs.books.Target
import com.yandex.browser.tabs.chatlist.ChatListBackDispatcherImpl
import com.yandex.browser.tabs.tablist.TabListController
import com.yandex.browser.taptosearch.TapToSearchBackPressDispatcher
import com.yandex.browser.taptosearch.TapToSearchState
import com.yandex.browser.taptosearch.`TapToSearchTabHelper$onComponentCreate$1$1`
import kotlinx.coroutines.flow.MutableStateFlow
import org.chromium.content.browser.selection.SelectionPopupControllerImpl
import com.yandex.browser.tutorial.video.div.DivStoriesTutorialFragment
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import org.chromium.components.browser_ui.widget.textbubble.TextBubble
import ru.yandex.searchplugin.morda.backpress.SearchAppNtpBackPressDispatcher
import ru.yandex.searchplugin.morda.backpress.SearchAppSuggestBackPressDispatcher
import ru.yandex.searchplugin.morda.standalone.NtpViewControllerImpl
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewController
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewControllerProvider
import ru.yandex.searchplugin.morda.standalone.welcome.FirstScreenBackButtonHandlerImpl
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarBackDispatcher

/**
 * Holds the handlers the chain consults. The ProviderImpl parameters are untyped providers, so
 * their values are cast to the expected controller type where they are used, and a wrong binding
 * would fail there with a ClassCastException.
 */
public class PhoneBackDispatcher(
    val mTabManager: TabManager,
    val mOnBackPressedDispatcher: OnBackPressedDispatcher,
    mNotificationsController: PhoneNotificationsController,
    mFindInPageController: CustoFindInPageController,
    val mEventReporter: EventReporter,
    val mAliceController: ProviderImpl,
    val mInsideBackHandler: Optional<Lazy<InsideFacade>>,
    val mNtpBackPressController: ProviderImpl,
    val mActivator: Activator,
    val mMenuBackDispatcher: Optional<MenuBackDispatcher>,
    val mBottomSheetBehavior: Optional<Lazy<BottomSheetBehaviorOnTab>>,
    val mSummarizationContainerBackDispatcher: Optional<Lazy<NeurotoolsBottomSheetBackDispatcher>>,
    val mImageCaptioningBackDispatcher: Optional<Lazy<NeurotoolsBottomSheetBackDispatcher>>,
    val mToolbarBackDispatcher: Optional<Lazy<ToolbarBackDispatcher>>,
    val mChatListBackDispatcher: Optional<Lazy<ChatListBackDispatcherImpl>>,
    val mTextBubbleManager: ProviderImpl,
    val mLinkLibraryTabsController: ProviderImpl,
    val mSuggestBackPressDispatcher: Optional<Lazy<SearchAppSuggestBackPressDispatcher>>,
    val mAliceCloudViewVisibilityController: Optional<AliceCloudViewVisibilityController>,
    val mBooksReopener: Optional<BooksReopener>,
    val mAccessibilitySnackbarBackDispatcher: Optional<AccessibilitySnackbarBackDispatcher>,
    val mDivStoriesBackDispatcher: Optional<Lazy<DivStoriesBackPressDispatcher>>,
    val mSovetnikDetailsBackConsumer: Optional<Lazy<SovetnikDetailsBackConsumer>>,
    val mFirstScreenBackButtonHandler: Optional<FirstScreenBackButtonHandlerImpl>,
    val mContextSearchBackPressDispatcher: Optional<Lazy<ContextSearchBackPressDispatcher>>,
    val mTapToSearchBackPressDispatcher: Optional<Lazy<TapToSearchBackPressDispatcher>>,
    val mAutofillAccessorySheetBackDispatcher: Optional<Lazy<AutofillAccessorySheetBackDispatcher>>,
    val mAliceWebUiBackDispatcher: Optional<AliceWebUiBackDispatcher>,
) {
    // The concrete notifications and find-in-page controllers passed in are kept only through
    // their wider interface types, so the chain below uses only the interface members.
    val mNotificationsController: NotificationsController = mNotificationsController
    val mFindInPageController: FindInPageController = mFindInPageController

    // Order is priority: a handler higher up wins even when a lower one also has something open,
    // so moving a block changes which UI closes first. The event is reported on every press,
    // before any handler is tried.
    public fun onBackPressed() {
        EventReporter.reportEvent("back pressed")
        // Welcome screen: takes the last fragment carrying the welcome tag, skipping
        // DivStoriesTutorialFragment instances whose view is not visible, so an earlier tagged
        // fragment can be chosen instead. Dispatch stops only if that fragment is a
        // FirstScreenFragment and its own onBackPressed returns true.
        if (mFirstScreenBackButtonHandler.isPresent()) {
            val fragments = mFirstScreenBackButtonHandler.get().activity.supportFragmentManager.fragments
            if (fragments.findLast {
                    it.tag == "ru.yandex.searchplugin.morda.standalone.welcome.WELCOME_SCREEN_FRAGMENT_TAG" &&
                            (it !is DivStoriesTutorialFragment || it.view?.visibility == View.VISIBLE)
                } is FirstScreenFragment && (fragments.findLast {
                    it.tag == "ru.yandex.searchplugin.morda.standalone.welcome.WELCOME_SCREEN_FRAGMENT_TAG" &&
                            (it !is DivStoriesTutorialFragment || it.view?.visibility == View.VISIBLE)
                } as? FirstScreenFragment)?.onBackPressed() == true) {
                return
            }
        }
        if (mAccessibilitySnackbarBackDispatcher.isPresent() && mAccessibilitySnackbarBackDispatcher.get().onBackPressed()) {
            return
        }
        if (mAliceCloudViewVisibilityController.isPresent() &&
            mAliceCloudViewVisibilityController.get().delegate.onBackPressed()
        ) {
            return
        }
        // The manager is resolved, but open bubbles are tracked by TextBubble itself.
        mTextBubbleManager.get()
        // Any open bubble consumes the press, and all bubbles are dismissed together instead of
        // one per press.
        if (!TextBubble.sBubbles.isEmpty()) {
            TextBubbleManager.dismissBubbles()
            return
        }
        if (mMenuBackDispatcher.isPresent() && mMenuBackDispatcher.get().onBackPressed()) {
            return
        }
        // The Inside facade is resolved from its Lazy only at this point, and it consumes the
        // press only while its panel is opened or maximized.
        if (mInsideBackHandler.isPresent() && tryHandleInsideBack(mInsideBackHandler.get().get())) {
            return
        }
        if (mTapToSearchBackPressDispatcher.isPresent() &&
            tryClearTapToSearchSelection(mTapToSearchBackPressDispatcher.get().get())
        ) {
            return
        }
        if (mContextSearchBackPressDispatcher.isPresent() &&
            tryCloseContextSearch(mContextSearchBackPressDispatcher.get().get())
        ) {
            return
        }
        // An open find-in-page bar takes priority over the tab bottom sheet, neurotools sheets and
        // notifications checked below.
        if (mFindInPageController.isOpen()) {
            mFindInPageController.close(5)
            return
        }
        // Closes the menu shown on the tab bottom sheet, if any.
        if (mBottomSheetBehavior.isPresent()) {
            val showMenuAccess = mBottomSheetBehavior.get().get().mShowMenuAccess
            if (showMenuAccess.isMenuShown()) {
                showMenuAccess.hideMenu()
                return
            }
        }
        // Summarization and image captioning are separate sheet dispatchers sharing one helper.
        // Summarization is checked first, so if both are shown, one press hides only the
        // summarization sheet.
        if (mSummarizationContainerBackDispatcher.isPresent() &&
            tryHideNeurotools(mSummarizationContainerBackDispatcher.get().get())
        ) {
            return
        }
        if (mImageCaptioningBackDispatcher.isPresent() &&
            tryHideNeurotools(mImageCaptioningBackDispatcher.get().get())
        ) {
            return
        }
        if (mNotificationsController.onBackPressed()) {
            return
        }
        // Stories are hidden only when their view exists and is VISIBLE. A gone, invisible or
        // missing view lets the press fall through.
        if (mDivStoriesBackDispatcher.isPresent()) {
            val divStoriesViewController = mDivStoriesBackDispatcher.get().get().divStoriesViewController.get()
            val storiesView = divStoriesViewController.storiesView
            if (storiesView != null && storiesView.visibility == View.VISIBLE) {
                divStoriesViewController.hide(false)
                return
            }
        }
        // The suggest handler can consume the press even when the suggest is not shown, by closing
        // the NTP when the omnibox must be deactivated.
        if (mSuggestBackPressDispatcher.isPresent() && tryHandleSuggestBack(mSuggestBackPressDispatcher.get().get())) {
            return
        }
        if (tryHandleOnTabSwitcher()) {
            return
        }
        // Every link from consumer to backPressHandler is nullable. Any missing link, or tryGoBack
        // returning false, passes the press on.
        if (mSovetnikDetailsBackConsumer.isPresent()) {
            val componentProvider = mSovetnikDetailsBackConsumer.get().get().sovetnikComponentProvider.value
            val backPressHandler = componentProvider?.createdComponent?.backPressHandler?.value
            if (backPressHandler != null && backPressHandler.tryGoBack()) {
                return
            }
        }
        // The androidx dispatcher is called only when it has enabled callbacks. With none, its
        // onBackPressed would run the activity's fallback behaviour instead of a registered
        // callback.
        if (mOnBackPressedDispatcher.hasEnabledCallbacks()) {
            mOnBackPressedDispatcher.onBackPressed()
            return
        }
        // The provider's value is cast to a nullable controller, so a null value skips this step
        // instead of failing.
        val aliceActivationController = mAliceController.get() as AliceActivationController?
        if (aliceActivationController != null && aliceActivationController.tryActivateOnTabClose()) {
            return
        }
        if ((mLinkLibraryTabsController.get() as LinkLibraryTabsController).tryResumeOnTabClose()) {
            return
        }
        // Runs before the chat list and toolbar handlers and does not return, so a pending book
        // target is reopened and the same press still continues down the chain.
        reopenBooks()
        if (mChatListBackDispatcher.isPresent() && mChatListBackDispatcher.get().get().onBackPressed()) {
            return
        }
        if (mToolbarBackDispatcher.isPresent() && tryHandleToolbarBack(mToolbarBackDispatcher.get().get())) {
            return
        }
        if (mAutofillAccessorySheetBackDispatcher.isPresent()) {
            val accessorySheetController = mAutofillAccessorySheetBackDispatcher.get().get().accessorySheetController
            if (accessorySheetController.isShowing()) {
                accessorySheetController.dismiss()
                return
            }
        }
        if (processAliceBackInteraction()) {
            return
        }
        // Fallback when no overlay consumed the press: an inactive activator, or one still
        // deactivating, means the press goes to tab history instead of the NTP handler.
        if (!mActivator.isActive || mActivator.mIsDeactivationInProgress) {
            mTabManager.tryGoBack()
            return
        }
        handleNtpBackPress(mNtpBackPressController.get() as SearchAppNtpBackPressDispatcher)
    }

    // The panel state is null when there is no active tab or no stored model for its id. It is
    // NONE when the model has no inside data or no mapping for its virtual state, and otherwise it
    // is the mapped state. Only an opened or maximized panel consumes the press.
    private fun tryHandleInsideBack(facade: InsideFacade): Boolean {
        val activityTab = facade.mChromeActivity.activityTab
        val modelStore = facade.mModelStore
        var state: InsidePanelState? = null
        if (activityTab != null && modelStore.mData.get(activityTab.mInvariantInfo.id) != null) {
            val model = modelStore.retrieveModel(activityTab)
            val insideData = model.mInsideData
            state = InsidePanelState.NONE
            if (insideData != null) {
                val mappedState = insideData.mModelStateMappings.get(model.mVirtualState) as InsidePanelState?
                if (mappedState != null) {
                    state = mappedState
                }
            }
        }
        if (state == null || !state.isOpenedOrMaximized()) {
            return false
        }
        // Panel web content with back history navigates back one entry. Otherwise the controller
        // receives a BackPressed event for the active tab. The press counts as consumed either
        // way.
        val content = facade.mView.mContentController.mContent
        val navigationController = content?.let { it.mWebContents.navigationController }
        if (navigationController != null && navigationController.canGoBack()) {
            navigationController.goBack()
        } else {
            facade.mController.handleEventForActiveTab(`InsideEvent$BackPressed`.EVENT)
        }
        return true
    }

    // Consumes the press only when a tap selection has been recognized. No active web contents, no
    // helper user data, or any other state returns false without touching the selection.
    private fun tryClearTapToSearchSelection(dispatcher: TapToSearchBackPressDispatcher): Boolean {
        val activeWebContents = dispatcher.activeWebContents.activeWebContents ?: return false
        val userData = activeWebContents.getOrSetUserData(`TapToSearchTabHelper$onComponentCreate$1$1`::class.java, null) ?: return false
        val stateController = userData.helper.stateController
        // The state controller exposes its flow and popup controller through generic fields, so
        // both are cast to the types the tap-to-search helper stores there.
        @Suppress("UNCHECKED_CAST")
        val stateFlow = stateController.other as MutableStateFlow<TapToSearchState>
        if (stateFlow.value != TapToSearchState.TapSelectionRecognized) {
            return false
        }
        if (stateFlow.value == TapToSearchState.TapSelectionRecognized) {
            (stateController.callback as SelectionPopupControllerImpl).clearSelection()
        }
        return true
    }

    // The sheet must be visible both to the dispatcher's provider and to the controller's state
    // before anything happens.
    private fun tryCloseContextSearch(dispatcher: ContextSearchBackPressDispatcher): Boolean {
        if (!dispatcher.visibilityProvider.get().isVisible()) {
            return false
        }
        val controller = dispatcher.contextSearchController.get()
        if (!controller.visibilityProvider.isVisibleByState()) {
            return false
        }
        // If the embedded page has back history it goes back one entry. The sheet is then still
        // asked to close to its previous state, and only that call's result decides whether the
        // press is consumed.
        val webElementController = controller.contentViewController.webElementController
        if (webElementController.isPresent()) {
            val webViewFacade = webElementController.get().holder?.webViewFacade
            if (webViewFacade != null && webViewFacade.canGoBack()) {
                webViewFacade.texturedWebContentsController.mWebContentsStateHolder.webContents.navigationController
                    .goBack()
            }
        }
        return controller.containerDelegate.closeToPrevState(CommonBottomSheetStateChangeReason.BACK_BUTTON)
    }

    // Hiding is tagged with BACK_PRESS as its close source. A sheet that is not shown leaves the
    // press to later handlers.
    private fun tryHideNeurotools(dispatcher: NeurotoolsBottomSheetBackDispatcher): Boolean {
        val stateModel = dispatcher.stateModel
        if (!stateModel.isShown) {
            return false
        }
        stateModel.hide(NeurotoolsStateModel.CloseSource.BACK_PRESS)
        return true
    }

    // Two cases. When the app started in suggest-lite mode and the suggest is visible, it is
    // hidden with reason "back" and a new tab is activated through NEW_TAB_AFTER_SUGGEST.
    // Otherwise, only if the NTP state asks for the omnibox to be deactivated, the suggest is
    // hidden if shown and the NTP is closed.
    private fun tryHandleSuggestBack(dispatcher: SearchAppSuggestBackPressDispatcher): Boolean {
        val tabPageFacade = dispatcher.mTabPageFacade
        val mordaViewController = dispatcher.mViewControllerProvider.mordaViewController
        if (dispatcher.mStartInSuggestState.isStartInSuggestLite() &&
            peekSuggestViewController(mordaViewController)?.isSuggestShown() == true
        ) {
            peekSuggestViewController(mordaViewController)?.hideSuggest("back")
            dispatcher.mActivator.activate(ActivationEntry.NEW_TAB_AFTER_SUGGEST, null)
            return true
        }
        if (!tabPageFacade.activeNtpState.needToDeactivateOmniboxOnBack()) {
            return false
        }
        hideSuggestIfShown(mordaViewController)
        tabPageFacade.closeNtp(1)
        return true
    }

    // The suggest controller comes from a provider that is only peeked, and callers compare the
    // result with true. A null result therefore reads as not shown and nothing is hidden.
    private fun peekSuggestViewController(mordaViewController: NtpViewControllerImpl): StandaloneSuggestViewController? =
        (mordaViewController.standaloneSuggestViewController.missingCardReporter as StandaloneSuggestViewControllerProvider).peek()

    private fun hideSuggestIfShown(mordaViewController: NtpViewControllerImpl) {
        if (peekSuggestViewController(mordaViewController)?.isSuggestShown() == true) {
            peekSuggestViewController(mordaViewController)?.hideSuggest("back")
        }
    }

    // Applies only when the view state height equals 2. The active tab gets the first chance
    // through onBackKeyPressed. Otherwise the tab manager may intercept back navigation, after
    // which tab list and active title observers are notified so the UI reflects the change.
    private fun tryHandleOnTabSwitcher(): Boolean {
        if (mTabManager.mViewStateController.height != 2) return false
        val activeTab = mTabManager.mNavigationController.mActiveTab.value
        return if (activeTab?.onBackKeyPressed() != true) {
            if (mTabManager.tryInterceptBackNavigation()) {
                mTabManager.notifyTabsChanged()
                mTabManager.notifyActiveTabTitle()
                true
            } else {
                false
            }
        } else {
            true
        }
    }

    // One-shot: the pending target is cleared before opening, so a later press does not reopen it
    // again. A library target opens the library and a reader target opens its book id, both with
    // the source "reopener".
    private fun reopenBooks() {
        val reopener = mBooksReopener.value ?: return
        val opener = reopener.opener
        val targetToReopen = reopener.targetToReopen ?: return
        reopener.targetToReopen = null
        when (targetToReopen) {
            is Target.Library -> opener.openLibrary("reopener")
            is Target.Reader -> opener.openBook(targetToReopen.bookId, "reopener")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Three stages in order: collapse the toolbar search view, which is attempted only once its
    // view is prepared; go back in the link library; then try to leave the tab list.
    private fun tryHandleToolbarBack(dispatcher: ToolbarBackDispatcher): Boolean {
        val toolbar = dispatcher.mTopToolbar.get()
        if (toolbar.mTopToolbarViewProvider.isViewPrepared() && toolbar.view.tryToCollapseSearchView()) {
            return true
        }
        if (dispatcher.mLinkLibrary.get().goBack()) {
            return true
        }
        return tryLeaveTabList(dispatcher.mTabListController.get())
    }

    // Hidden recently-closed tabs are cleared whenever tab recovery is enabled, even on a press
    // this method then declines. It declines unless the tab flow is active and the activator is
    // inactive.
    private fun tryLeaveTabList(controller: TabListController): Boolean {
        val activator = controller.mActivator
        val tabManager = controller.mTabManager
        if (controller.mTabCloseController.isRecoverTabsEnabled()) {
            controller.mRecentlyClosedTabsCleaner.get().get().clearHiddenTabs()
        }
        if (!tabManager.isFlowStateActive() || activator.isActive) {
            return false
        }
        // The report helper's deactivation reason is reset and the tab-switcher-left histogram is
        // recorded before any exit path, so every consumed press below is reported as leaving the
        // switcher.
        val reportHelper = controller.mReportHelper.get()
        reportHelper.mDeactivationReason = 0
        reportHelper.mHistogramHepler.onTabSwitcherLeft()
        if (controller.mOnBackPressedHandler.handleBackPressed()) {
            tabManager.endFlow(true)
            return true
        }
        Config.isBrowser()
        val tabModel = controller.mTabModel
        val activeTabGroupId = controller.mActiveTabGroupId
        // Example: 0 tabs in the active group activates an empty-tab-list new tab, returns the
        // view state to its initial state and tracks the switcher. 3 tabs with
        // RETURN_BACK_TO_NTP_FROM_TAB_LIST enabled and the list opened from the NTP activates the
        // same entry but ends the flow instead.
        val tabCount = tabModel.tabCount(activeTabGroupId.value)
        if (tabCount == 0 ||
            (Features.RETURN_BACK_TO_NTP_FROM_TAB_LIST.isEnabled() && tabManager.mIsOpenedFromNtp)
        ) {
            activator.activate(ActivationEntry.NEW_TAB_EMPTY_TABLIST_BACK, activeTabGroupId.value)
            if (tabCount == 0) {
                tabManager.mViewStateController.returnToInitialState()
                tabManager.trackTabSwitcher()
            } else {
                tabManager.endFlow(true)
            }
            return true
        }
        Config.isBrowser()
        // With no active tab, the url comes from EmptyTabTitle. Only a tab showing LIBRARY_URL
        // triggers the NTP activation, and the flow ends on every path, so the press is always
        // consumed from here on.
        val activeTab = tabManager.mActiveTab.value
        val url = (if (activeTab == null) EmptyTabTitle.INSTANCE else activeTab.title).url
        if (url == TransactorAppKt.LIBRARY_URL) {
            activator.activate(ActivationEntry.OPEN_NTP_BACK_FROM_ACTIVE_BOOKS_TAB_BOOK_IN_TAB_FEATURE, null)
        }
        tabManager.endFlow(true)
        return true
    }

    // Consumed whenever the Alice web UI is showing and has a component, even if the info bar
    // handled the press. The bottom sheet is closed only when the info bar's onBackPressed
    // returned false.
    private fun processAliceBackInteraction(): Boolean {
        if (mAliceWebUiBackDispatcher.isPresent()) {
            val controller = mAliceWebUiBackDispatcher.get().controller
            if (controller != null && controller.visibilityObservable.isShowing) {
                val aliceWebUiComponent = controller.component
                if (aliceWebUiComponent != null) {
                    if (!controller.infoBarDelegate.get().onBackPressed()) {
                        closeAliceBottomSheet(aliceWebUiComponent.cacheAliceWebViewController())
                    }
                    return true
                }
            }
        }
        return false
    }

    // Handled in priority order: visible stubs get their own sheet state changed; otherwise page
    // history goes back one entry, run now or postponed by the wrapper; otherwise the press counts
    // toward the hide limit.
    private fun closeAliceBottomSheet(aliceWebViewController: AliceWebViewController) {
        val api = aliceWebViewController.webViewPageApi
        val uiController = aliceWebViewController.uiController
        val stubsVisibility = aliceWebViewController.stubsVisibilityObservable
        if (stubsVisibility.isShowing) {
            aliceWebViewController.stubsController.bottomSheetBehavior.state = 5
        } else if (api.mWebContentsSafeWrapper.canGoBack()) {
            val webContentsSafeWrapper = api.mWebContentsSafeWrapper
            webContentsSafeWrapper.runOrPostpone {
                webContentsSafeWrapper.webContents.navigationController.goBack()
            }
        } else {
            // The counter is incremented before the comparison. With a limit of 3, the first and
            // second such presses hide the UI and the third reports an error and destroys it. With
            // the default limit of 0, the first such press already destroys it.
            aliceWebViewController.consumedBottomSheetHidingBacksCount++
            if (aliceWebViewController.consumedBottomSheetHidingBacksCount <
                maxConsumedBottomSheetHidingBacks()
            ) {
                uiController.hide(AliceWebUiHideReason.AppMenu.Hide)
            } else {
                aliceWebViewController.errorReporter.reportError(
                    "max bottom sheet hiding backs (" +
                            "${aliceWebViewController.consumedBottomSheetHidingBacksCount})" +
                            " is reached",
                )
                uiController.destroy(AliceWebUiHideReason.AppMenu.Destroy)
            }
        }
    }

    // Read from the ALICE_NG feature parameters, and 0 when the parameter is absent.
    private fun maxConsumedBottomSheetHidingBacks(): Int = ConfigCore.getParam(
        Features.ALICE_NG,
        "max_consumed_bottom_sheet_hiding_backs",
        0
    )

    // Without fullscreen web contents, the steps are: close the NTP when the omnibox must be
    // deactivated, then the dispatcher's own enabled callbacks, then each observer in order, then
    // the morda state. The activity is finished only when none of them consumes the press.
    private fun handleNtpBackPress(dispatcher: SearchAppNtpBackPressDispatcher) {
        val tabPageFacade = dispatcher.mTabPageFacade
        val fullscreenController = dispatcher.mWebViewPageFullscreenController.get()
        val fullscreenWebContents = fullscreenController.mFullscreenWebContents
        if (fullscreenWebContents == null) {
            val mordaViewController = dispatcher.mViewControllerProvider.mordaViewController
            if (tabPageFacade.activeNtpState.needToDeactivateOmniboxOnBack()) {
                hideSuggestIfShown(mordaViewController)
                tabPageFacade.closeNtp(1)
                return
            }
            val onBackPressedDispatcher = dispatcher.mOnBackPressedDispatcher
            if (onBackPressedDispatcher.hasEnabledCallbacks()) {
                onBackPressedDispatcher.onBackPressed()
                return
            }
            for (observer in dispatcher.mObservers) {
                if (observer.onBackPressed()) {
                    return
                }
            }
            if (!mordaViewController.state.onBackPressed()) {
                dispatcher.mActivity.finish()
            }
            return
        }
        // Live fullscreen contents just leave fullscreen. Destroyed ones cannot, so the helper's
        // last system UI visibility is reset to 0 and applied, and the stale reference is dropped.
        if (!fullscreenWebContents.isDestroyed()) {
            fullscreenWebContents.exitFullscreen()
            return
        }
        val systemUiVisibilityHelper = fullscreenController.mSystemUiVisibilityHelper
        systemUiVisibilityHelper.mLastSystemUiVisibility = 0
        systemUiVisibilityHelper.applyLastSystemUiVisibility()
        if (fullscreenController.mFullscreenWebContents != null) {
            fullscreenController.mFullscreenWebContents = null
        }
    }
}
