/*
 * A view model for the chat list screen that keeps one immutable screen state in a StateFlow and
 * turns screen events into calls on tab, chat, filter and navigation collaborators. The
 * constructor starts collectors on the chats, tabs, filters, orientation and incognito flows in
 * viewModelScope, and their handlers fold results into the state. Event handlers either change the
 * state through copy-based updates or hand work to a tab navigator, deferring it until the browser
 * process reports ready. Hidden tabs and chats are soft deletions; most navigation paths finalize
 * them before leaving, and onCleared finalizes them and unregisters the observers that init
 * registered.
 */
package com.yandex.chatlist.presentation.chatlist.viewmodel

import androidx.compose.material.`SwipeableState$special$$inlined$filter$1`
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.getLastNonIncognitoGroupId

import com.yandex.alice.storage.DialogCacheAction
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.browser.linklibrary.ModernLinkLibrary
import com.yandex.browser.passman.PasswordStorageImplBrowserListener
import com.yandex.browser.passman.`StoreLockController$2`
import com.yandex.browser.root.ActivitiesInit
import com.yandex.browser.tabs.NavigationSupportManagerImpl
import com.yandex.browser.tabs.chatlist.ChatListBackDispatcherImpl
import com.yandex.browser.tabs.chatlist.ChatListScreenCloserImpl
import com.yandex.browser.tabs.chatlist.ChatListTabNavigatorImpl
import com.yandex.browser.tabs.chatlist.`ChatListTabNavigatorImpl$openNtp$$inlined$doOnBrowserProcessReady$1`
import com.yandex.browser.tabs.chatlist.`ChatListTabNavigatorImpl$openTab$$inlined$doOnBrowserProcessReady$1`
import com.yandex.browser.tabs.chatlist.imageloading.ChatListTabPreviewLoaderImpl
import com.yandex.browser.turboapps.wow.`WowViewStateController$1`
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.`FlowUtils$collect$1`
import com.yandex.bubbles.`PopupBubble$Builder$$ExternalSyntheticLambda0`
import com.yandex.camera.CameraApi
import com.yandex.chatlist.data.repository.`ChatsRepository$getChats$$inlined$map$1`
import com.yandex.browser.incognito.IncognitoStateObserver
import com.yandex.chatlist.data.storage.hardcodedFilters.HardcodeFilterType
import com.yandex.chatlist.data.usecase.`GetTabsFlowUseCaseImpl$getTabs$$inlined$map$1`
import com.yandex.chatlist.presentation.allchats.AllChatsFragment
import com.yandex.chatlist.presentation.common.models.bottomsheet.ConfirmDeleteBottomSheetItem.ConfirmDeleteChatsBottomSheetItem
import com.yandex.chatlist.presentation.common.models.bottomsheet.ConfirmDeleteBottomSheetItem.ConfirmDeleteTabsBottomSheetItem
import com.yandex.chatlist.presentation.common.models.menu.MenuState
import com.yandex.chatlist.presentation.common.models.menu.`MenuUiItem$CloseAllTabsMenuItem` as CloseAllTabsMenuItem
import com.yandex.chatlist.presentation.common.models.toast.Toast.UndoDeleteToast.UndoChatDeletingTimerToast
import com.yandex.chatlist.presentation.common.models.toast.Toast.UndoDeleteToast.UndoTabDeletingTimerToast
import com.yandex.div.DivAction
import com.yandex.div.`DivContainerBlock$Frame` as Frame
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl$FiltersStorage`
import com.yandex.div.legacy.DivInternalLogger
import com.yandex.feedsdk.di.`FlexModuleProviders$FiltersFlowUseCase`
import com.yandex.feedsdk.di.`FlexModuleProviders$IncognitoStateUseCase`
import com.yandex.feedsdk.di.`FlexModuleProviders$OrientationUseCase`
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.music.MusicLogger
import com.yandex.onboarding.`PopupQueueManager$$ExternalSyntheticLambda4`
import com.yandex.payment.sdk.ui.view.`PersonalInfoView$$ExternalSyntheticLambda0`
import com.yandex.quark.files.QuarkDirsImpl
import com.yandex.yazeka.R
import com.yandex.yazeka.chatlist.api.domain.backhandling.BackHandlingScreenRedirectionVariant
import com.yandex.browser.rating.`UserFeedbackPopup$1` as TabGridViewHolderFactory
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.sync.`SyncManagerImpl$1` as ReportEventBuilder
import com.yandex.browser.utils.`NetworkFetchTask$1` as TabMovingDelegate

import java.util.UUID

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.`FlowKt__MergeKt$flatMapConcat$$inlined$map$1`
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.yandex.mt.fonts.MtUiFontHelper

/**
 * Parameters without val are read only during construction to subscribe to their flows; the rest
 * are kept for event handling. Many are cast to concrete types inside the methods, and a Kotlin
 * as-cast throws ClassCastException if the wired object has a different type.
 */
class ChatListViewModel(
    getChatsUseCase: DivInternalLogger,
    val warmUpChatsCacheUseCase: QuarkDirsImpl,
    val openTabUseCase: Frame,
    val closeTabUseCase: BarrierHolder,
    val openChatUseCase: DivAction,
    val chatListNavigationManager: ReportEventBuilder,
    getTabsFlowUseCase: SafeAudioTrackWrapper,
    val warmUpTabsUseCase: DivInternalLogger,
    val tabPreviewLoader: ChatListTabPreviewLoaderImpl,
    val loadFaviconUseCase: MusicLogger,
    val deleteChatUseCase: QrStreamController,
    val getOrientationUseCase: `FlexModuleProviders$OrientationUseCase`,
    val activeFilterUseCase: AlertDialogBuilder,
    tabsStateUseCase: `FlexModuleProviders$FiltersFlowUseCase`,
    val getTabFiltersUseCase: TabGridViewHolderFactory,
    val switchIncognitoUseCase: TabMovingDelegate,
    val getIncognitoStateUseCase: `FlexModuleProviders$IncognitoStateUseCase`,
) : ViewModel() {

    /**
     * The initial state has all four load states set to Loading, a tab-deleting toast, a tab bar
     * menu with no items that is not expanded, a chat delete bottom sheet, a null tab restore item
     * and two false flags. The collectors started in init replace these values as data arrives.
     */
    private val _state = MutableStateFlow(
        `ChatListViewModel$State`(
            LoadState.Loading(),
            LoadState.Loading(),
            LoadState.Loading(),
            LoadState.Loading(),
            UndoTabDeletingTimerToast(
                `PopupBubble$Builder$$ExternalSyntheticLambda0`(23),
                `PopupBubble$Builder$$ExternalSyntheticLambda0`(24),
                false,
            ),
            MenuState(persistentListOf(), false),
            ConfirmDeleteChatsBottomSheetItem(
                `PopupBubble$Builder$$ExternalSyntheticLambda0`(21),
                `PopupBubble$Builder$$ExternalSyntheticLambda0`(22),
                false,
            ),
            null,
            false,
            false,
        )
    )

    /**
     * Read-only view for the UI; all writes go through _state, mostly via update so concurrent
     * changes are not lost.
     */
    val state: StateFlow<`ChatListViewModel$State`> = _state.asStateFlow()

    /**
     * Collectors start in this order: chats, tabs, orientation, incognito, then filters. Each runs
     * in viewModelScope until the view model is cleared. The final updateState applies the same
     * state transform that initChatsList applies first.
     */
    init {
        getChats(getChatsUseCase)

        getTabs(getTabsFlowUseCase)

        getLandscapeMode()

        getIncognitoState()

        getChatList(tabsStateUseCase)

        updateState(`ChatListViewModel$$ExternalSyntheticLambda6`(this, 0))
    }

    /** Marks both chat load states as failed with [e]. */
    fun handleChatsError(e: Throwable) {
        // Only the two chat-related load states change; tab load states keep whatever the tab
        // collectors last set.
        _state.update {
            it.copy(
                filteredChatsLoadState = LoadState.Error(e),
                chatFiltersLoadState = LoadState.Error(e),
            )
        }
    }

    /**
     * The toast object is kept and only its visibility is changed through withChangedVisibility,
     * so calling this again changes visibility again rather than leaving it hidden.
     */
    fun closeToast() {
        _state.update { it.copy(toast = it.toast.withChangedVisibility()) }
    }

    /**
     * Reapplies the init state transform and launches the same block that OnRefreshTabs launches.
     * It then checks the active filter. If there is no active filter, activeId is null, null is
     * not in ids, and the filter is reset to recent_chats; an unknown id is reset the same way.
     * Filtered chats go back to Loading before the second block is launched, so the UI shows
     * loading until that block reports.
     */
    fun initChatsList() {
        updateState(`ChatListViewModel$$ExternalSyntheticLambda6`(this, 0))
        viewModelScope.launch(block = `ChatListViewModel$warmUpTabs$1`(this, null, 0))
        val ids = HardcodeFilterType.entries.map { it.id }
        val activeId = activeFilterUseCase.getActiveFilter()?.id
        if (activeId !in ids) {
            activeFilterUseCase.setActiveFilter("recent_chats")
        }
        _state.update { it.copy(filteredChatsLoadState = LoadState.Loading()) }
        viewModelScope.launch(block = `ChatListViewModel$warmUpTabs$1`(this, null, 1))
    }

    /**
     * Pending chat deletions are finalized first, so the all-chats screen never lists chats that
     * were only hidden.
     */
    fun navigateToAllChatsScreen() {
        deleteChatUseCase.deleteAllHiddenChats()
        val fragment = AllChatsFragment()
        val chatListFragment = (chatListNavigationManager.`val$callback` as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.chatlist_container)
        // If the chat list fragment is not found, no navigation happens, but the toast below is
        // still closed.
        chatListFragment?.childFragmentManager?.let { childFragmentManager ->
            val transaction = childFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            transaction.replace(R.id.chatlist_root_container, fragment, null)
            // The back stack entry lets Back pop the all-chats screen and return to the chat list,
            // with the fade animations run in reverse.
            transaction.addToBackStack(null)
            transaction.commit()
        }
        closeToast()
    }

    /**
     * Pending tab closes and chat deletions become final here, so an undo toast that was still
     * showing can no longer restore them.
     */
    override fun onCleared() {
        closeTabUseCase.closeAllHiddenTabs()
        deleteChatUseCase.deleteAllHiddenChats()
        val orientationDelegate = getOrientationUseCase.storage
        // The applyPlugins flag is the same one getLandscapeMode sets. It is cleared after removal
        // so that a later registration adds the listener again.
        if (orientationDelegate.applyPlugins) {
            (orientationDelegate.itemAdapterManager as OrientationController)
                .removeOrientationChangeListener(orientationDelegate.pluginPayloadsContainerPool as `WowViewStateController$1`)
            orientationDelegate.applyPlugins = false
        }
        val incognitoDelegate = getIncognitoStateUseCase.storage
        // Same pattern for the incognito observer registered in getIncognitoState.
        if (incognitoDelegate.applyPlugins) {
            (incognitoDelegate.itemAdapterManager as IncognitoStateHelperImpl)
                .removeObserver(incognitoDelegate.pluginPayloadsContainerPool as IncognitoStateObserver)
            incognitoDelegate.applyPlugins = false
        }
    }

    /**
     * The single entry point for screen events. Object events are matched by equality and class
     * events by type. Any event type not listed reaches else and throws
     * NoWhenBranchMatchedException, so every new Event subclass needs a branch here.
     */
    fun onEventSent(event: Event) {
        when (event) {
            OnCloseAllTabsClicked -> closeAllTabs()
            is OnCloseTabClicked -> closeTab(event.tabId)
            is OnOpenTabClicked -> openTab(event.tabId)
            is OnOpenChatFromTab -> openChatFromTab(event.tabId)
            is OnOpenChatFromHistory -> openChatFromHistory(event.chatId, event.path)
            OnOpenAllChatsScreen -> navigateToAllChatsScreen()
            is OnChangeDeleteTabsMenuVisibility -> changeDeleteTabsMenuVisibility()
            is PrefetchTabs -> loadTabVisible(event.visibleThumbnailIds)

            OnBackClicked -> onBackClicked()
            OnChangeDeleteBottomSheetVisibility -> changeChatsBottomSheetVisibility()
            is OnChatFromHistoryDeleted -> deleteChatFromHistory(event.elementId, event.chatId)

            OnChatListInit -> initChatsList()

            is OnChatFromTabDeleted -> deleteChatFromTabs(event.elementId, event.tabId, event.chatId)
            // Launches the same coroutine class as the warm-ups, with a selector different from
            // the ones used for tabs.
            OnRefreshChats -> {
                viewModelScope.launch(block = `ChatListViewModel$warmUpTabs$1`(this, null, 2))
            }

            // The same block that initChatsList launches first, so a manual tab refresh and a list
            // re-init reload the tabs the same way.
            OnRefreshTabs -> {
                viewModelScope.launch(block = `ChatListViewModel$warmUpTabs$1`(this, null, 0))
            }

            is OnChangeChatItemMenuVisibility -> {
                // The element id is captured in the state transform, so the menu it toggles is
                // tied to that one element.
                updateState(DialogCacheAction(event.elementId, 29))
            }

            OnOpenNewTabWithSuggest -> openNewTabWithSuggest()
            OnIncognitoSwitch -> switchIncognito()

            OnOpenNtp -> openNTP()

            OnRestoreTab -> restoreTab()
            OnCloseToast -> closeToast()
            is OnChatFilterChipClicked -> {
                activeFilterUseCase.setActiveFilter(event.chipId)
                navigateToAllChatsScreen()
            }

            // Both kinds of pending deletion are finalized before another screen opens. The
            // library is obtained through a Lazy, so it is created on first use.
            OnTabFilterChipClicked -> {
                deleteChatUseCase.deleteAllHiddenChats()
                closeTabUseCase.closeAllHiddenTabs()
                val linkLibraryProvider = (chatListNavigationManager.`this$0` as ActivitiesInit).mMetricaInitializer
                    as com.yandex.yatagan.Lazy<*>
                (linkLibraryProvider.get() as ModernLinkLibrary).showLibrary(1, "tabmanager")
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Maps the filters storage's state flow and hands each value to the observing block. launchIn
     * ties the collection to viewModelScope, so it stops when the view model is cleared.
     */
    private fun getChatList(tabsStateUseCase: `FlexModuleProviders$FiltersFlowUseCase`) {
        val source = (tabsStateUseCase.wrapper.delegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl$FiltersStorage`).type
            as MutableStateFlow<*>
        `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`(
            14,
            `GetTabsFlowUseCaseImpl$getTabs$$inlined$map$1`(source.asStateFlow(), 1),
            `ChatListViewModel$startTabsObserving$1`(this, null, 2),
        ).launchIn(viewModelScope)
    }

    /**
     * The chat source is a shared flow. It is mapped, then filtered, before the observer sees it,
     * so values removed by the filter never reach the state.
     */
    private fun getChats(getChatsUseCase: DivInternalLogger) {
        val chats = ((getChatsUseCase.reporterLazy as MtUiFontHelper).`yandexSansCondMediumTypeface$delegate` as CameraApi)
            .mWindowUtil as MutableSharedFlow<*>
        `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`(
            14,
            `SwipeableState$special$$inlined$filter$1`(`ChatsRepository$getChats$$inlined$map$1`(chats.asSharedFlow(), 0), 2),
            `ChatListViewModel$startTabsObserving$1`(this, null, 1),
        ).launchIn(viewModelScope)
    }

    /**
     * Same pipeline shape as getChatList, with the tabs state flow as the source and a different
     * observer selector.
     */
    private fun getTabs(getTabsFlowUseCase: SafeAudioTrackWrapper) {
        val tabs = ((getTabsFlowUseCase.delegate as TabMovingDelegate).`this$0` as MusicLogger).metricaReporter
            as MutableStateFlow<*>
        `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`(
            14,
            `GetTabsFlowUseCaseImpl$getTabs$$inlined$map$1`(tabs.asStateFlow(), 0),
            `ChatListViewModel$startTabsObserving$1`(this, null, 0),
        ).launchIn(viewModelScope)
    }

    /**
     * The flow is collected on every call, but the observer is added only while the flag is false,
     * so repeated calls do not register it twice.
     */
    private fun getIncognitoState() {
        val incognitoDelegate = getIncognitoStateUseCase.storage
        // The incognito observer is registered only once and removed in onCleared.
        if (!incognitoDelegate.applyPlugins) {
            incognitoDelegate.applyPlugins = true
            (incognitoDelegate.itemAdapterManager as IncognitoStateHelperImpl)
                .addObserver(incognitoDelegate.pluginPayloadsContainerPool as IncognitoStateObserver)
        }
        // Values come from the delegate's plugins state flow, which the registered observer feeds.
        // A StateFlow replays its current value, so the collector receives the present incognito
        // state straight away.
        `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`(
            14,
            (incognitoDelegate.plugins as MutableStateFlow<*>).asStateFlow(),
            `ChatListViewModel$startIncognitoObserving$1`(this, null, 0),
        ).launchIn(viewModelScope)
    }

    /**
     * Uses the same guard as getIncognitoState: one listener registration per delegate until
     * onCleared resets the flag.
     */
    private fun getLandscapeMode() {
        val orientationDelegate = getOrientationUseCase.storage
        val orientationController = orientationDelegate.itemAdapterManager as OrientationController
        // The orientation listener is registered only once and removed in onCleared.
        if (!orientationDelegate.applyPlugins) {
            orientationDelegate.applyPlugins = true
            orientationController.addOrientationChangeListener(
                orientationDelegate.pluginPayloadsContainerPool as `WowViewStateController$1`,
                true,
            )
        }
        `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`(
            14,
            (orientationDelegate.plugins as MutableStateFlow<*>).asStateFlow(),
            `ChatListViewModel$startIncognitoObserving$1`(this, null, 1),
        ).launchIn(viewModelScope)
    }

    /**
     * The menu is rebuilt on every toggle with a single close-all-tabs item and the expanded flag
     * inverted. For example, a collapsed menu becomes expanded with that one item, and the next
     * toggle collapses it again.
     */
    private fun changeDeleteTabsMenuVisibility() {
        _state.update {
            it.copy(
                tabBarMenuState = MenuState(
                    persistentListOf(
                        CloseAllTabsMenuItem(`ChatListViewModel$$ExternalSyntheticLambda1`(this, 4)),
                    ),
                    !it.tabBarMenuState.isExpanded,
                ),
            )
        }
    }

    /**
     * Pending tab closes and chat deletions are finalized before leaving the screen. Navigation
     * support is told that Back should return to the chat list.
     */
    private fun openTab(tabId: UUID) {
        closeTabUseCase.closeAllHiddenTabs()
        deleteChatUseCase.deleteAllHiddenChats()
        (openTabUseCase.style as NavigationSupportManagerImpl)
            .prepareToNavigateFromTabManager(BackHandlingScreenRedirectionVariant.CHAT_LIST_SCREEN)
        val navigator = openTabUseCase.color as ChatListTabNavigatorImpl
        val tabManager = navigator.tabManager
        val browserLoadingController = navigator.browserLoadingController
        // If the browser process is not ready, the switch is deferred to a loading listener that
        // holds the navigator and tabId, so the tab opens once loading finishes.
        if (browserLoadingController.isBrowserProcessReady()) {
            navigator.changeScreenReporter.reportScreenChanging(4)
            navigator.tabsRestoreController.closeAllHiddenTabs()
            tabManager.switchToTabByTabId(tabId)
            tabManager.endFlow(true)
        } else {
            browserLoadingController.addLoadingListener(
                `ChatListTabNavigatorImpl$openTab$$inlined$doOnBrowserProcessReady$1`(navigator, tabId, 0)
            )
        }
    }

    /**
     * Same cleanup as openTab, then the chat opens with Back pointing at the chat list.
     */
    private fun openChatFromTab(tabId: UUID) {
        closeTabUseCase.closeAllHiddenTabs()
        deleteChatUseCase.deleteAllHiddenChats()
        openChatUseCase.openChatFromTab(tabId, BackHandlingScreenRedirectionVariant.CHAT_LIST_SCREEN)
    }

    private fun openChatFromHistory(chatId: String, path: String) {
        closeTabUseCase.closeAllHiddenTabs()
        deleteChatUseCase.deleteAllHiddenChats()
        openChatUseCase.openChatFromHistory(chatId, path, BackHandlingScreenRedirectionVariant.CHAT_LIST_SCREEN)
    }

    /**
     * The close runs now or is deferred until the browser is ready. The tabs storage update below
     * runs at once in both cases.
     */
    private fun closeAllTabs() {
        val navigator = closeTabUseCase.callback as ChatListTabNavigatorImpl
        val browserLoadingController = navigator.browserLoadingController
        if (browserLoadingController.isBrowserProcessReady()) {
            navigator.tabManager.closeAllTabs("tab list toolbar", false, true)
        } else {
            browserLoadingController.addLoadingListener(
                `ChatListTabNavigatorImpl$openNtp$$inlined$doOnBrowserProcessReady$1`(navigator, 2)
            )
        }
        (closeTabUseCase.holder as TabMovingDelegate).updateTabsStorage_d1pmJ48()
    }

    /**
     * Earlier hidden tabs are finalized first. The state transform captures tabId before the
     * navigator closes the tab, and the storage refresh runs last.
     */
    private fun closeTab(tabId: UUID) {
        closeTabUseCase.closeAllHiddenTabs()
        updateState(`PopupQueueManager$$ExternalSyntheticLambda4`(10, tabId, this))
        (closeTabUseCase.callback as ChatListTabNavigatorImpl).closeTab(tabId)
        (closeTabUseCase.`this$0` as TabMovingDelegate).updateTabsStorage_d1pmJ48()
    }

    /**
     * With no restore item, only the toast visibility changes and the item is cleared. Otherwise
     * the most recent hidden tab is polled from the restore stack; poll returns null on an empty
     * stack, and then nothing is restored.
     */
    private fun restoreTab() {
        state.value.tabRestoreItem?.let { tabRestoreItem ->
            val position = tabRestoreItem.position
            val navigator = closeTabUseCase.`val$callback` as ChatListTabNavigatorImpl
            val activeTabStorage = navigator.activeTabStorage
            val browserLoadingController = navigator.browserLoadingController
            if (browserLoadingController.isBrowserProcessReady()) {
                val controller = navigator.tabsRestoreController.stack.poll() as TabController?
                if (controller != null) {
                    // If the restored tab was the previous active tab, the active tab history
                    // shifts: the current tab becomes previous, and current is re-read from the
                    // provider.
                    val wasPreviousActiveTab = controller == activeTabStorage.previousActiveTab
                    navigator.tabManager.restoreHiddenTab(
                        ChatListTabNavigatorImpl.`_access$createRestoreTabInfo`(
                            navigator,
                            controller,
                            position,
                            wasPreviousActiveTab,
                        )
                    )
                    if (wasPreviousActiveTab) {
                        activeTabStorage.previousActiveTab = activeTabStorage.currentActiveTab
                        activeTabStorage.currentActiveTab = activeTabStorage.activeTabProvider.value
                    }
                }
            } else {
                // The deferred path passes only the navigator and the saved position to the
                // listener.
                browserLoadingController.addLoadingListener(PasswordStorageImplBrowserListener(navigator, position, 1))
            }
            (closeTabUseCase.`this$0` as TabMovingDelegate).updateTabsStorage_d1pmJ48()
        }
        // Runs whether or not a tab was restored, so the undo toast and its restore item are
        // always cleared together.
        _state.update {
            it.copy(
                toast = it.toast.withChangedVisibility(),
                tabRestoreItem = null,
            )
        }
    }

    /**
     * Launches a coroutine with the ids of the thumbnails now on screen.
     */
    private fun loadTabVisible(visibleThumbnailIds: List<*>) {
        viewModelScope.launch(block = `FlowUtils$collect$1`(this, visibleThumbnailIds, null, 21))
    }

    /**
     * The activation entry depends on incognito state: in incognito the button reports the
     * incognito variant.
     */
    private fun openNewTabWithSuggest() {
        deleteChatUseCase.deleteAllHiddenChats()
        val navigator = openTabUseCase.color as ChatListTabNavigatorImpl
        val entry = if (navigator.incognitoStateHelper.isIncognito()) {
            ActivationEntry.NEW_TAB_CHATLIST_BUTTON_INCOGNITO
        } else {
            ActivationEntry.NEW_TAB_CHATLIST_BUTTON
        }
        val browserLoadingController = navigator.browserLoadingController
        if (browserLoadingController.isBrowserProcessReady()) {
            navigator.tabsRestoreController.closeAllHiddenTabs()
            navigator.activator.activate(entry, null)
            navigator.tabManager.endFlow(true)
        } else {
            browserLoadingController.addLoadingListener(`StoreLockController$2`(navigator, 8, entry, false))
        }
    }

    /**
     * Switches to the incognito group when not in incognito, and to the last non-incognito group
     * otherwise. initChatsList then reloads tabs and chats for the new mode.
     */
    private fun switchIncognito() {
        val incognito = (switchIncognitoUseCase.`val$reader` as IncognitoStateHelperImpl).isIncognito()
        val activeTabGroupId = switchIncognitoUseCase.`this$0` as ActiveTabGroupId
        if (!incognito) {
            activeTabGroupId.activate(IncognitoTabGroupId, 2)
        } else {
            activeTabGroupId.activate(activeTabGroupId.getLastNonIncognitoGroupId(), 2)
        }
        initChatsList()
    }

    /**
     * The dispatcher value may be null, and then the safe call does nothing. Pending chat
     * deletions are still finalized.
     */
    private fun onBackClicked() {
        deleteChatUseCase.deleteAllHiddenChats()
        val backDispatcher = (chatListNavigationManager.`val$account` as ChatListScreenCloserImpl).chatListBackDispatcher.value
        (backDispatcher as ChatListBackDispatcherImpl?)?.onBackPressed()
    }

    /**
     * Inverts visibility and always stores a tabs-type sheet, even when the current sheet is the
     * chats type set initially.
     */
    private fun changeChatsBottomSheetVisibility() {
        _state.update {
            it.copy(
                deleteBottomSheet = ConfirmDeleteTabsBottomSheetItem(
                    !it.deleteBottomSheet.isVisible,
                    `ChatListViewModel$$ExternalSyntheticLambda1`(this, 5),
                    `PopupBubble$Builder$$ExternalSyntheticLambda0`(20),
                ),
            )
        }
    }

    /**
     * Finalizing earlier hidden chats before hiding this one leaves at most one chat deletion that
     * the new toast can undo.
     */
    private fun deleteChatFromHistory(elementId: String, chatId: String) {
        deleteChatUseCase.deleteAllHiddenChats()
        deleteChatUseCase.hideChat(elementId, chatId)
        launchUndoChatDeletingToast(
            undoAction = `ChatListViewModel$$ExternalSyntheticLambda0`(this, elementId, chatId, 0),
            onProgressFinished = `ChatListViewModel$$ExternalSyntheticLambda1`(this, 0),
        )
    }

    /**
     * Unlike deleteChatFromHistory, this also closes the chat's tab and refreshes tab storage; the
     * undo lambda captures only the element and chat ids.
     */
    private fun deleteChatFromTabs(elementId: String, tabId: UUID, chatId: String) {
        deleteChatUseCase.deleteAllHiddenChats()
        deleteChatUseCase.hideChat(elementId, chatId)
        (closeTabUseCase.callback as ChatListTabNavigatorImpl).closeTab(tabId)
        (closeTabUseCase.`this$0` as TabMovingDelegate).updateTabsStorage_d1pmJ48()
        launchUndoChatDeletingToast(
            undoAction = `ChatListViewModel$$ExternalSyntheticLambda0`(this, elementId, chatId, 1),
            onProgressFinished = `ChatListViewModel$$ExternalSyntheticLambda1`(this, 3),
        )
    }

    /**
     * Replaces whatever toast is showing, including an undo-tab toast, so the earlier undo is no
     * longer offered.
     */
    fun launchUndoChatDeletingToast(
        undoAction: () -> Unit,
        onProgressFinished: () -> Unit
    ) {
        _state.update {
            it.copy(
                toast = UndoChatDeletingTimerToast(
                    `PersonalInfoView$$ExternalSyntheticLambda0`(10, undoAction),
                    `PersonalInfoView$$ExternalSyntheticLambda0`(11, onProgressFinished),
                ),
            )
        }
    }

    /**
     * Same ready-or-defer pattern as openNewTabWithSuggest, with the home-button search entry.
     */
    private fun openNTP() {
        deleteChatUseCase.deleteAllHiddenChats()
        val navigator = openTabUseCase.color as ChatListTabNavigatorImpl
        val browserLoadingController = navigator.browserLoadingController
        if (browserLoadingController.isBrowserProcessReady()) {
            navigator.tabsRestoreController.closeAllHiddenTabs()
            navigator.activator.activate(ActivationEntry.HOME_BUTTON_SEARCH_APP, null)
            navigator.tabManager.endFlow(true)
        } else {
            browserLoadingController.addLoadingListener(
                `ChatListTabNavigatorImpl$openNtp$$inlined$doOnBrowserProcessReady$1`(navigator, 0)
            )
        }
    }

    /**
     * MutableStateFlow.update retries the transform until its compare-and-set succeeds, so the
     * transform may run more than once and must have no side effects.
     */
    fun updateState(state: `ChatListViewModel$State`.() -> `ChatListViewModel$State`) {
        _state.update { it.state() }
    }

    /** What the chat list screen reports to the view model; each event is a class of this package. */
    sealed class Event

    /** The result of one of the screen's loads; readers cast [Loaded.data] to what they expect. */
    sealed interface LoadState {
        /**
         * A plain class has no equals, so two Loading instances are never equal; setting a new
         * Loading counts as a state change.
         */
        class Loading : LoadState
        /**
         * data is untyped, and collectors cast it to the type they expect.
         */
        data class Loaded(val data: Any) : LoadState
        /**
         * Holds the cause that handleChatsError stores.
         */
        data class Error(val data: Throwable) : LoadState
    }
}
