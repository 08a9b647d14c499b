/*
 * Decides how the omnibar menu opens or closes and logs each opening. tryShowMenu maps a
 * MenuConfiguration to a menu type and boots the menu bootstrapper on first use. For the phone
 * menu opened with reason 0, it first clears whatever is in the way (find-in-page, the soft
 * keyboard or a collapsed omnibox) by registering a listener on that controller, and returns true
 * without opening the menu yet. Otherwise it attaches observers that stay until the menu
 * collapses, then calls showMenu, which switches the MenuFacade between expanded and collapsed.
 * DraggableMenuOpenReporter and HideKeyboardAndShowMenuListener each remove themselves after
 * acting.
 */
package com.yandex.browser.omnibar.menu

import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.KeyboardController
import com.yandex.browser.config.BroMapiFeature
import com.yandex.browser.config.di.isDivMenuEnabled
import com.yandex.browser.inside.InsideFacade
import com.yandex.browser.inside.controller.InsideEvent
import com.yandex.browser.inside.controller.`InsideEvent$MenuOpeningStarted`
import com.yandex.browser.menu.BrowserMenuTabProvider
import com.yandex.browser.menu.MenuBootstrapper
import com.yandex.browser.menu.MenuTabProvider
import com.yandex.browser.menu.configurations.CommonLinkLibraryMenuConfiguration
import com.yandex.browser.menu.configurations.DefaultPhoneMenuConfiguration
import com.yandex.browser.menu.configurations.MenuConfiguration
import com.yandex.browser.menu.configurations.SentryMenuConfiguration
import com.yandex.browser.menu.configurations.SentryToolbarMenuConfiguration
import com.yandex.browser.ntp.NtpObserverListener
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.browser.omnibar.bars.findinpage.FindInPageController
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginLogParamsProviderImpl
import com.yandex.browser.report.MenuReportManager
import com.yandex.browser.tabs.BaseAndroidViewsTabController
import com.yandex.browser.tabs.fab.scroll.ExpandOmniboxAndShowMenuListener
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.tabs.search2bro.Search2BroAutohideManagerListener
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.omnibarmenu.MenuFacade
import com.yandex.omnibarmenu.SimpleMenuEventObserver
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.browser.base.`KeyboardController$IKeyboardListener`

/**
 * Registers itself with the activity callback dispatcher when constructed. Constructor parameters
 * without val are used only to set the typed fields below.
 */
class MenuVisibilityController(
    val mPortalAccountProvider: PortalAccountFacadeImpl,
    val mTabNavigationEvents: TabNavigationEvents,
    val mMenuBootstrapper: MenuBootstrapper,
    val mMenuFacade: MenuFacade,
    activeTabProvider: BrowserMenuTabProvider,
    val mActivator: Activator,
    val mOmniboxCollapseController: OmniboxCollapseController,
    keyboardController: BrowserKeyboardController,
    val mMenuReportManager: MenuReportManager,
    val mTriggerPointController: MenuTriggerPointController,
    val mFindInPageController: Lazy<Any>,
    val mMenuOpeningHandler: Optional<*>,
    dispatcher: ActivityCallbackDispatcher,
    feature: BroMapiFeature,
    val mProfileLoginProfileStateLogger: Optional<*>
) : ActivityDestroy {

    /**
     * Created once and reused, so every blocked attempt passes the same listener instance to
     * addOmniboxCollapseListener.
     */
    val mExpandOmniboxAndShowMenuListener = ExpandOmniboxAndShowMenuListener(this, 2)
    val mActiveTabProvider: MenuTabProvider = activeTabProvider
    val mKeyboardController: KeyboardController = keyboardController
    /**
     * Read once at construction, so menu type 2 handling in this instance follows the feature
     * state at that moment.
     */
    val mTablistMenuEnabled = feature.isEnabled()

    init {
        dispatcher.addListener(this)
    }

    override fun onActivityDestroy() {}

    /**
     * Works as a toggle: a collapsed menu is expanded, and any other state is collapsed with 0
     * whatever menuType is. A reason of 0 is reported as a hardware button press.
     */
    fun showMenu(menuType: Int, reason: Int) {
        if (mMenuFacade.isCollapsed) {
            // A new reporter for each expansion; it removes itself on its first onExpanded, so
            // each expanding showMenu call logs at most one open.
            mMenuFacade.addObserver(DraggableMenuOpenReporter(reason == 0))
            // With the div menu enabled, type 0 becomes type 1 when the active tab's controller is
            // a BaseAndroidViewsTabController. A null active tab or chromium tab keeps type 0.
            if (isDivMenuEnabled && menuType == 0) {
                val activeTab = mActiveTabProvider.getActiveTabForMenu()
                val chromiumTab = activeTab?.getChromiumTab()
                val isAndroidViewsTab = chromiumTab != null &&
                    chromiumTab.mTabComponent.getController() is BaseAndroidViewsTabController
                if (isAndroidViewsTab) {
                    mMenuFacade.expandMenu(1)
                } else {
                    mMenuFacade.expandMenu(menuType)
                }
            } else {
                mMenuFacade.expandMenu(menuType)
            }
            (mKeyboardController as BrowserKeyboardController).hideKeyboard(false)
        } else {
            mMenuFacade.collapseMenu(0)
        }
    }

    /**
     * Returns true when the request was handled, either by showing the menu or by scheduling a
     * later attempt. Returns false when the configuration maps to no type, for example null, or
     * the toolbar and link library configurations while the tab list feature is off.
     */
    fun tryShowMenu(configuration: MenuConfiguration?, reason: Int): Boolean {
        var menuType = -1
        // Calling get on the lazy dependencies builds them. The flag is set afterwards so that
        // later calls skip this step.
        if (!mMenuBootstrapper.mBooted) {
            mMenuBootstrapper.mBootstrapDependencies.get()
            mMenuBootstrapper.mBooted = true
        }
        // 0: phone menu, 1: sentry menu, 2: tab list menu
        if (configuration is DefaultPhoneMenuConfiguration) {
            menuType = 0
        } else if (configuration is SentryMenuConfiguration) {
            menuType = 1
        } else if (mTablistMenuEnabled && 
                   (configuration is SentryToolbarMenuConfiguration || configuration is CommonLinkLibraryMenuConfiguration)) {
            menuType = 2
        }

        if (menuType != -1) {
            if (menuType == 0) {
                // Only reason 0 checks for obstructions. Other reasons go straight to the
                // observers and showMenu, which hides the keyboard itself.
                if (reason == 0) {
                    val findInPageController = mFindInPageController.get() as FindInPageController
                    if (findInPageController.isOpen) {
                        // If the keyboard is open, the retry comes from
                        // HideKeyboardAndShowMenuListener once it hides. Otherwise a listener is
                        // added to the find-in-page controller. Either way, find-in-page hides its
                        // keyboard and is closed with 1.
                        if ((mKeyboardController as BrowserKeyboardController).isKeyboardOpened()) {
                            mKeyboardController.addListener(HideKeyboardAndShowMenuListener(configuration, reason))
                        } else {
                            (mFindInPageController.get() as FindInPageController).addListener(
                                Search2BroAutohideManagerListener(this, 2)
                            )
                        }
                        (mFindInPageController.get() as FindInPageController).hideKeyboard()
                        (mFindInPageController.get() as FindInPageController).close(1)
                        // Reports success although the menu is not shown yet.
                        return true
                    }
                    // Example: find-in-page closed and keyboard open. The listener is added and
                    // the keyboard hidden. When onKeyboardChanged reports it invisible,
                    // tryShowMenu runs again with the same arguments and passes this check.
                    if ((mKeyboardController as BrowserKeyboardController).isKeyboardOpened()) {
                        mKeyboardController.addListener(HideKeyboardAndShowMenuListener(configuration, reason))
                        mKeyboardController.hideKeyboard(false)
                        return true
                    }
                    // A collapsed omnibox is asked to expand, with the shared listener registered
                    // first so that it observes the change.
                    if (mOmniboxCollapseController.mIsCollapsed) {
                        mOmniboxCollapseController.addOmniboxCollapseListener(mExpandOmniboxAndShowMenuListener)
                        mOmniboxCollapseController.requestExpand()
                        return true
                    }
                }
                // Registered before showMenu. The anonymous observer removes both of them, and
                // then itself, on the first onCollapsed.
                val tabNavigationObserver = `MenuVisibilityController$TabObserver`(this)
                val activationListener = NtpObserverListener(this, 26)
                mTabNavigationEvents.addObserver(tabNavigationObserver, true)
                mActivator.addActivationListener(activationListener)
                mMenuFacade.addObserver(object : SimpleMenuEventObserver() {
                    override fun onCollapsed() {
                        val controller = this@MenuVisibilityController
                        controller.mTabNavigationEvents.removeObserver(tabNavigationObserver)
                        controller.mActivator.removeActivationListener(activationListener)
                        controller.mMenuFacade.removeObserver(this)
                    }
                })
                // When the optional is empty, no MenuOpeningStarted event is sent to the active
                // tab.
                val openingHandler = mMenuOpeningHandler.value as Lazy<*>?
                if (openingHandler != null) {
                    val insideFacade = openingHandler.get() as InsideFacade
                    insideFacade.mController.handleEventForActiveTab(`InsideEvent$MenuOpeningStarted`.EVENT)
                }
                showMenu(menuType, reason)
                return true
            }
            // The sentry menu skips obstruction handling and adds no observers.
            if (menuType == 1) {
                showMenu(menuType, reason)
                return true
            }
            // The activation listener is handed to a MenuVisibilityObserver together with this
            // controller.
            if (menuType == 2 && mTablistMenuEnabled) {
                val activationListener = NtpObserverListener(this, 26)
                mActivator.addActivationListener(activationListener)
                mMenuFacade.addObserver(MenuVisibilityObserver(this, activationListener))
                showMenu(menuType, reason)
                return true
            }
        }
        return false
    }

    /**
     * Logs one menu-open event, using the trigger point that is current at expansion time.
     */
    inner class DraggableMenuOpenReporter(
        val mHardwareButtonPressed: Boolean
    ) : SimpleMenuEventObserver() {
        override fun onExpanded() {
            this@MenuVisibilityController.mMenuFacade.removeObserver(this)
            // Trigger point 0 gives "inactive omni", 1 gives "sentry", and 2 gives "tab list" only
            // with the feature on. Any other value returns without logging, but the observer has
            // already been removed.
            val triggerPoint = mTriggerPointController.triggerPoint
            val menuTrigger = if (triggerPoint != 0) {
                if (triggerPoint != 1) {
                    if (triggerPoint == 2 && mTablistMenuEnabled) "tab list"
                    else return
                } else "sentry"
            } else "inactive omni"

            val logMenuOpen = mMenuReportManager
            val loginState = if (mPortalAccountProvider.isLoggedIn()) "in" else "out"
            val currentTab = mActiveTabProvider.getActiveTabForMenu()
            // The profile state stays null when no logger is present.
            val profileState = if (mProfileLoginProfileStateLogger.isPresent()) {
                (mProfileLoginProfileStateLogger.get() as ProfileLoginLogParamsProviderImpl).getProfileStateParamValue()
            } else null

            // The second argument is always the literal "false".
            logMenuOpen.logMenuOpen(menuTrigger, "false", mHardwareButtonPressed, loginState, currentTab, profileState)
        }
    }

    /**
     * Keyboard listener used to retry tryShowMenu with the original arguments once the keyboard is
     * gone.
     */
    inner class HideKeyboardAndShowMenuListener(
        val mMenuConfiguration: MenuConfiguration?,
        val mReason: Int
    ) : `KeyboardController$IKeyboardListener` {
        override fun onKeyboardChanged(
            keyboardDiff: Int,
            bottomInset: Int,
            isKeyboardVisible: Boolean,
            isFloating: Boolean
        ) {
            // Callbacks that report the keyboard as visible are ignored, and the listener stays
            // registered until one reports it hidden. tryShowMenu runs before the removal.
            if (!isKeyboardVisible) {
                val outerClass = this@MenuVisibilityController
                tryShowMenu(mMenuConfiguration, mReason)
                (outerClass.mKeyboardController as BrowserKeyboardController).removeListener(this)
            }
        }
    }
}
