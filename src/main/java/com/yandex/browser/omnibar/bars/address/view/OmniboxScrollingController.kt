/*
 * Keeps the omnibox's horizontally scrolling layout in step with where the active tab sits in the
 * active group's swipe list, and turns the layout's teaser events back into tab switches. The init
 * block finds the layout in the address bar view, attaches the scroll, logging, theme and teaser
 * listeners, and subscribes to collapse, activation and tab-list visibility events. Collapse and
 * activation events call updateActivePosition, which writes the item count, current index and,
 * with tab folders on, the forced-scroll flags. The theme listener added in init is removed in
 * onActivityDestroy, which is reached through the dispatcher registration.
 */
package com.yandex.browser.omnibar.bars.address.view

import com.yandex.alice.DialogSession
import com.yandex.browser.activator.Activator.ActivationListener
import com.yandex.browser.activator.Activator
import com.yandex.browser.autohide.AutohideLockController
import com.yandex.browser.config.Features
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.omnibar.bars.address.theme.`ThemeController$OnThemeUpdateListener` as ThemeUpdateListener
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseListener
import com.yandex.yatagan.Lazy
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.nativeui.SwipeListHelper
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.yazeka.R

class OmniboxScrollingController(
    addressBarViewProvider: AddressBarViewProvider,
    tabNavigationEvents: TabNavigationEvents,
    activeTab: ActiveTabHolder,
    activeTabGroupId: ActiveTabGroupController,
    search2BroTitleViewController: Lazy<Any>,
    session: DialogSession,
    themeController: SwitchThemeController,
    dispatcher: ActivityCallbackDispatcher,
    val swipeListHelper: SwipeListHelper,
    private val tabManager: TabManager,
    reporter: OmniboxSwipeReporter,
    val activator: Activator,
    omniboxCollapseController: OmniboxCollapseController,
    val autohideLockController: AutohideLockController,
    monitor: TabListVisibilityMonitor
) : ActivityDestroy {

    private val tabNavigationEvents: TabNavigationEvents
    private val activeTab: ActiveTabProvider
    val activeTabGroupId: ActiveTabGroupId
    val search2BroTitleViewController: Lazy<Any>
    private val themeController: SwitchThemeController
    /**
     * Found by id in the address bar view during init, so that view must already contain
     * omnibox_scrolling_layout when this controller is built.
     */
    val omniboxScrollingLayout: OmniboxScrollingLayout
    private val themeListener: ThemeUpdateListener
    /**
     * Built from this controller and the dialog session, then used as the layout's scroll
     * listener; the tab-list listener also calls restoreTitle on it.
     */
    private val webContentSwipingListener: MapiClientImpl

    /**
     * Undoes the addOnThemeUpdateListener call made in init; it runs because init registers this
     * object with the dispatcher.
     */
    override fun onActivityDestroy() {
        themeController.removeOnThemeUpdateListener(themeListener)
    }

    /**
     * The default argument is read at call time, so the listeners' argument-free calls always use
     * the tab that is active at that moment.
     */
    fun updateActivePosition(tab: TabController? = activeTab.value) {
        val tabCount = swipeListHelper.size(activeTabGroupId.value)
        // Stays -1 when the tab is null or not a BaseTabController; that -1 is then written as
        // currentPosition.
        var activeTabIndex = -1
        if (tab is BaseTabController) {
            activeTabIndex = swipeListHelper.indexOf(activeTabGroupId.value, tab)
        }
        // Neighbour lookups are bounds-checked, so a missing side yields null. For example, with
        // index -1 the previous slot is -2, which gives null, and the next slot is 0.
        if (Features.TAB_FOLDERS.isEnabled()) {
            val activeTabFolderId = tab?.folderId
            val prevActiveTab =
                if (activeTabIndex - 1 < 0 || activeTabIndex - 1 >= swipeListHelper.size(
                        activeTabGroupId.value
                    )
                )
                    null
                else
                    swipeListHelper.get(activeTabGroupId.value, activeTabIndex - 1)
            val nextActiveTab =
                if (activeTabIndex + 1 < 0 || activeTabIndex + 1 >= swipeListHelper.size(
                        activeTabGroupId.value
                    )
                )
                    null
                else
                    swipeListHelper.get(activeTabGroupId.value, activeTabIndex + 1)

            // Both sides are forced when the tab has no folder or neither neighbour shares it. In
            // [A, B(f1), C(f1)] with B active, A differs and C matches, so forceScrollLeft is true
            // and forceScrollRight is false. A null neighbour counts as a different folder.
            if (activeTabFolderId == null || ((prevActiveTab?.folderId != activeTabFolderId) && (nextActiveTab?.folderId != activeTabFolderId))) {
                omniboxScrollingLayout.forceScrollLeft = true
                omniboxScrollingLayout.forceScrollRight = true
            } else {
                omniboxScrollingLayout.forceScrollLeft = prevActiveTab?.folderId != activeTabFolderId
                omniboxScrollingLayout.forceScrollRight = nextActiveTab?.folderId != activeTabFolderId
            }
        }
        omniboxScrollingLayout.itemCount = tabCount
        omniboxScrollingLayout.currentPosition = activeTabIndex
    }

    init {
        this.themeController = themeController
        this.tabNavigationEvents = tabNavigationEvents
        this.activeTab = activeTab
        this.activeTabGroupId = activeTabGroupId
        this.search2BroTitleViewController = search2BroTitleViewController
        this.omniboxScrollingLayout =
            addressBarViewProvider.view.findViewById(R.id.omnibox_scrolling_layout)
        // The second callback argument is ignored; only the theme is passed to the layout.
        themeListener = ThemeUpdateListener { theme, _ -> this.omniboxScrollingLayout.updateTheme(theme) }
        this.webContentSwipingListener = MapiClientImpl(this, session)
        this.omniboxScrollingLayout.setScrollListener(this.webContentSwipingListener)
        this.omniboxScrollingLayout.setScrollLoggingListener(reporter)
        // Applies the current theme right away, so the layout does not stay unthemed until the
        // first update callback arrives.
        this.omniboxScrollingLayout.updateTheme(themeController.mCurrentTheme)
        themeController.addOnThemeUpdateListener(themeListener)
        dispatcher.addListener(this)
        // Treats the index as a position in the active group's swipe list, and the cast assumes a
        // BaseTabController there. A tab is activated only when it is not already the active one,
        // and the full omnibox is then shown temporarily.
        this.omniboxScrollingLayout.setTeaserAnimationListener(TeaserAnimationListener { index ->
            val tab = swipeListHelper.get(activeTabGroupId.value, index) as BaseTabController
            if (tabManager.activeTabId != tab.id) {
                tabManager.onTabActivated(tab.id)
            }

            autohideLockController.showFullOmniboxTemp()
        })
        // Only the return to normal is handled, and the callOnAnimationEnd flag is not used.
        omniboxCollapseController.addOmniboxCollapseListener(object : OmniboxCollapseListener {
            override fun toNormal(callOnAnimationEnd: Boolean) {
                updateActivePosition()
            }
        })
        activator.addActivationListener(object : ActivationListener {
            override fun onActivated(activationType: Int) {
                updateActivePosition()
            }
        })
        monitor.addListener(object : TabListVisibilityMonitor.Listener {
            override fun onShown() {
                // Acts only while a teaser animation is running: it hides the snapshot, restores
                // the title through the swiping listener and releases the autohide lock.
                if (omniboxScrollingLayout.inTeaserAnimation) {
                    omniboxScrollingLayout.hideSnapshot()
                    webContentSwipingListener.restoreTitle()
                    autohideLockController.unlockHide(64)
                }
            }
        })
    }

}
