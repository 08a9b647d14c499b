/*
 * Manages the undo window for closed tabs. Closed tabs are kept hidden in a stack, a snackbar
 * offers to restore them, and many UI events end the window by destroying every hidden tab. The
 * constructor builds the snackbar wrapper with restore and dismiss callbacks. It also registers
 * listeners on the menu, the keyboard, the link library, tab navigation, activation and activity
 * callbacks. closeAllHiddenTabs is the single teardown path: it hides and dismisses the snackbar,
 * cancels the pending auto-close, destroys the hidden tabs in the tab manager and empties the
 * stack. deferSnackbarClosing restarts a timer that runs the same teardown.
 */
package com.yandex.browser.tabs.navigation.restoretabs

import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.yandex.android.utils.FontProviderImpl
import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.ActivationResultController
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.menu.MenuControllerEvents
import com.yandex.browser.coldstart.`ColdStartController$$ExternalSyntheticLambda0`
import com.yandex.browser.config.Config
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.config.di.isTabGroupSyncUiEnabled
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.linklibrary.ModernLinkLibrary
import com.yandex.browser.snackbar.YandexSnackbarBottomOffsetControllerImpl
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.TabListContextMenuPromoController
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.books.ActivationListenerAdapter
import com.yandex.browser.tabs.books.infobar.RestoreCallback
import com.yandex.browser.tabs.chatlist.`TabsRestoreController$2`
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.tabs.navigation.TabNavigationObserver
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.tabs.tablist.TabFolderBottomsheetController
import com.yandex.browser.tabs.tablist.`TabListController$3`
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.browser.tabs.ChromiumTabs
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.omnibarmenu.MenuExpandRequestObserver
import com.yandex.omnibarmenu.MenuFacade
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.browser.base.menu.`MenuControllerEvents$Observer`
import com.yandex.browser.base.`KeyboardController$IKeyboardListener`


/**
 * Most parameters are used only during construction, to register listeners or build the wrapper.
 * Only tabManager, tabModel and the active group id are kept as fields.
 */
internal class RecentlyClosedTabsRestorerImpl(
    activity: YandexBrowserMainActivity,
    activityHandler: ActivityHandlerImpl,
    activityCallbackDispatcher: ActivityCallbackDispatcher,
    activator: Activator,
    activationResultController: ActivationResultController,
    omnibarMenuEvents: MenuControllerEvents,
    menuFacade: MenuFacade,
    keyboardController: BrowserKeyboardController,
    tabNavigationEvents: TabNavigationEvents,
    restoreButtonsPromoController: TabListContextMenuPromoController,
    xmlStartupInfoParser: XmlStartupInfoParser,
    tabFolderBottomsheetController: Optional<Lazy<TabFolderBottomsheetController>>,
    @JvmField val tabManager: TabManager,
    private val tabModel: TabModelAdapter,
    linkLibrary: ModernLinkLibrary,
    activeTabGroupId: ActiveTabGroupController,
    tabGroupPreferences: Optional<*>,
    tabGroupController: Optional<*>,
    bottomOffsetController: YandexSnackbarBottomOffsetControllerImpl,
    fontProvider: FontProviderImpl,
    scope: ActivityCoroutineScope
) {
    /**
     * The value of this id selects the group whose tabs tabsInTabManagerCount counts.
     */
    private val activeTabGroupId: ActiveTabGroupId = activeTabGroupId

    /**
     * The restore and dismiss callbacks both hold this restorer, so snackbar actions lead back
     * into the methods below.
     */
    private val snackbar = RecentlyClosedTabsSnackbarWrapper(
        activity, activeTabGroupId, tabGroupPreferences,
        tabGroupController, bottomOffsetController, tabFolderBottomsheetController,
        RestoreCallback(this, activationResultController),
        DismissCallback(this),
        fontProvider, scope
    )

    /**
     * Uses the activity's handler, so the auto-close runnable runs on that handler's thread.
     */
    private val closeSnackbarHandler: Handler = activityHandler.mHandler
    /**
     * A single runnable instance lets removeCallbacks cancel exactly the close that was posted
     * earlier.
     */
    private val closeSnackbarRunnable = Runnable { closeAllHiddenTabs() }

    // Hidden tabs; every change reports the top item to the snackbar as its last closed item.
    @JvmField internal val stack = HiddenTabsStack { snackbar.lastClosedItem = it }

    /**
     * Invoked when the link library opens or closes, which closes all hidden tabs; RestoreCallback
     * swaps it for a no-op while a tab is being restored.
     */
    @JvmField var onTabListChangesAction: () -> Unit = ::closeAllHiddenTabs

    init {
        // A bulk close in the tab manager goes through clearHiddenTabs, so it has no effect when
        // nothing is hidden.
        tabManager.mRecentlyClosedTabsBulkCloseCallback = Runnable { clearHiddenTabs() }
        activityCallbackDispatcher.addListener(`ColdStartController$$ExternalSyntheticLambda0`(this, 2))

        activityCallbackDispatcher.addListener(`TabsRestoreController$2`(this, 1))

        // Expanding the menu ends the undo window.
        menuFacade.addExpandRequestObserver(MenuExpandRequestObserver { closeAllHiddenTabs() })

        // Both the before-show and the show phase of the omnibar menu end the undo window.
        omnibarMenuEvents.addObserver(object : `MenuControllerEvents$Observer` {
            override fun onBeforeMenuShow() {
                closeAllHiddenTabs()
            }

            override fun onMenuShow() {
                closeAllHiddenTabs()
            }
        })

        // So does opening the keyboard.
        keyboardController.addListener(`KeyboardController$IKeyboardListener` { _, _, visible, _ ->
            if (visible) closeAllHiddenTabs()
        })

        linkLibrary.addStateListener(`TabListController$3`(this, 3))

        tabNavigationEvents.addObserver(
            TabNavigationObserver(linkLibrary, this, xmlStartupInfoParser),
            true
        )

        activator.addActivationListener(ActivationListenerAdapter(this, 27))

        // Suppresses the restore buttons promo in the tab list context menu as soon as this
        // restorer exists.
        restoreButtonsPromoController.mSuppressed = true
    }

    fun tabsInTabManagerCount(): Int {
        // Both conditions are still read, but the count always comes from the tab model.
        isTabGroupSyncUiEnabled
        Config.isBrowser()
        // Passes the active group's value to the model, so the count follows whichever group is
        // active at the moment of the call.
        return tabModel.tabCount(activeTabGroupId.value)
    }

    /**
     * This is the guarded entry point. With an empty stack it returns without touching the
     * snackbar, the timer or the tab manager.
     */
    fun clearHiddenTabs() {
        if (stack.hiddenTabs.isNotEmpty()) {
            closeAllHiddenTabs()
        }
    }

    /**
     * Hides the snackbar before destroying the tabs so that the user can no longer press restore
     * on tabs that are being destroyed.
     */
    fun closeAllHiddenTabs() {
        // The outer snackbar is the wrapper. The inner snackbar?.run acts on its current
        // YandexSnackbar and is skipped when none has been set. The view is made invisible before
        // dismiss, so it disappears at once.
        snackbar.run {
            showSnackbarJob?.cancel()
            snackbar?.run {
                systemSnackbar.view.visibility = View.INVISIBLE
                dismiss()
            }
        }

        // Cancels the pending auto-close so that the timer does not run this teardown a second
        // time later.
        closeSnackbarHandler.removeCallbacks(closeSnackbarRunnable)

        tabManager.destroyAllHiddenTabs()

        // Reports the stack's top after clearing it, so the snackbar's last closed item is
        // refreshed the same way as on any other stack change.
        stack.run {
            hiddenTabs.clear()
            callback.invoke(hiddenTabs.peek())
        }
    }

    /**
     * Restarts the 5000 ms auto-close. Removing the callback first keeps only one close pending,
     * so each call pushes the deadline out by another five seconds. With accessibility enabled
     * nothing is scheduled or removed, and any close posted earlier stays in place.
     */
    fun deferSnackbarClosing() {
        if (isAccessibilityEnabled.not()) {
            closeSnackbarHandler.removeCallbacks(closeSnackbarRunnable)
            closeSnackbarHandler.postDelayed(closeSnackbarRunnable, 5000L)
        }
    }

    companion object {
        /**
         * Chooses the text in priority order: a turbo app's top-tab text first. For a non-empty
         * tab it uses the title, or the URL when the title is empty. Otherwise it uses the
         * Chromium tab's title, or an empty string when no Chromium tab is found.
         */
        fun getTextForSnackbar(tab: BaseTabController): String {
            val title = tab.getTitle()
            if (title.isTurboApp) {
                return title.topTabText
            }
            if (!title.isEmptyTab) {
                return if (!TextUtils.isEmpty(title.text)) title.text else title.url
            }
            val chromiumTab = ChromiumTabs.getChromiumTabForController(tab)
            return chromiumTab?.title ?: ""
        }
    }
}
