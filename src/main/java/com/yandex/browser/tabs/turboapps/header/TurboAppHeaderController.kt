/*
 * Shows, refreshes or hides a header bar for the active tab when that tab is a turbo app tab. Tab
 * activations reach updateActiveTab from the tab model observer, and also once at construction and
 * once in onTabDependenciesCreate. updateActiveTab compares the stored controller with the new
 * one, then tears the header down, sets it up or only refreshes it. While a turbo tab is current,
 * title changes flow through the title listener into updateTitle. If setup happens while the tab
 * switcher is showing, the header barrier is lowered only after the switcher closes, by the nested
 * listener.
 */
package com.yandex.browser.tabs.turboapps.header

import J.N
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.room.util.DBUtilApp
import com.yandex.android.common.logger.Log
import com.yandex.browser.bootstrap.TabDependenciesCreate
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.ITitle
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.`TitleHolder$TabTitleChangeListener`
import com.yandex.browser.tabs.TabSwitcherListener
import com.yandex.browser.tabs.TitleHolder
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.tabs.search2bro.TabSwitcherButton
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.yatagan.Lazy
import com.yandex.yazeka.R
import java.util.Objects

class TurboAppHeaderController(
    private val activeTab: ActiveTabHolder,
    private val turboAppHeaderView: Lazy<Any>,
    private val tabNavigationEvents: TabNavigationEvents,
    private val tabManager: Lazy<Any>,
    private val turboAppHeaderContainer: Lazy<*>,
    private val titleHolder: Lazy<Any>,
    private val tabSwitcherController: Lazy<*>,
    private val menuController: Lazy<*>,
    private val closeController: Lazy<*>,
    private val themeController: Lazy<*>
) : TabDependenciesCreate {

    /**
     * Null whenever the active tab is not a turbo tab or is excluded by the URL check. It is
     * written only at the end of updateActiveTab.
     */
    var currentTurboAppTabController: TurboAppTabController? = null
    /**
     * Reads currentTurboAppTabController when the title changes, not when the listener is created,
     * so titles always go to the tab that is current then.
     */
    private val titleChangeListener = `TitleHolder$TabTitleChangeListener` { title ->
        updateTitle(currentTurboAppTabController, title)
    }
    /**
     * Forwards every activation to updateActiveTab. The search arguments are ignored.
     */
    private val tabModelObserver: TabModelObserver = object : TabModelObserver() {
        override fun onTabActivated(tab: BaseTabController?, searchTabArgs: SearchTabArgs?) = updateActiveTab(tab)
    }
    /**
     * Lazy so that one instance exists, and removeTabSwitcherListener removes the same object that
     * was added. NONE adds no locking, so it assumes single-thread use.
     */
    private val showBarAfterTabSwitcherActivateListenerDelegate =
        lazy(LazyThreadSafetyMode.NONE) { ShowBarAfterTabSwitcherActivateListener(this) }

    /**
     * Syncs with the tab that is already active at construction, before any observer is
     * registered.
     */
    init {
        updateActiveTab(activeTab.value)
    }

    override fun onTabDependenciesCreate() {
        with(tabNavigationEvents) {
            addObserver(tabModelObserver, true)
        }
        // Syncs again in case the tab changed after construction. If it is the same turbo tab,
        // only the refresh branch runs.
        updateActiveTab(activeTab.value)
    }

    /**
     * Picks one of three transitions from the old and new controllers. If both are null, only the
     * final assignment runs. For example, going from turbo tab A to a plain tab gives old=A and
     * new=null, which is the teardown branch.
     */
    fun updateActiveTab(activeTab: BaseTabController?) {
        // Tabs of the bonus cards service get no turbo app header
        val newTurboAppTabController: TurboAppTabController? = (activeTab as? TurboAppTabController)?.takeIf {
            Config.isBrowser()
            val feature = Features.BONUS_CARDS_SERVICE_URL
            // The tab is kept only when its original target URL does not start with the prefix.
            // The prefix comes from the feature's "url" parameter when the feature is enabled,
            // otherwise from a fixed address.
            !it.mOriginalTargetUrl.startsWith(
                if (feature.isEnabled) ConfigCore.getParam(feature, "url", "") else "https://cards.example/cards-pp"
            )
        }
        val old = currentTurboAppTabController
        val hideReason = `BrowserTurboAppHeaderContainer$BlockSource`.NOT_REQUESTED
        val listenerDelegate = showBarAfterTabSwitcherActivateListenerDelegate
        val container = turboAppHeaderContainer
        val manager = tabManager
        val changeListener = titleChangeListener
        val titleHolder = titleHolder
        when {
            // Teardown is the reverse of setup. It unsubscribes from titles, blanks the title
            // text, drops any pending switcher listener and sets the barrier source.
            old != null && newTurboAppTabController == null -> {
                (titleHolder.get() as TitleHolder).mTitleChangeListeners.removeObserver(changeListener)
                with(turboAppHeaderView.get() as BrowserTurboAppHeaderViewProvider) {
                    findViewById<TextView>(R.id.bro_turbo_app_tab_header_title).apply {
                        text = null
                        requestLayout()
                    }
                }
                with(manager.get() as TabManager) {
                    // The listener is added only when the switcher was active during setup. This
                    // removes it if the user leaves the turbo tab while the switcher is still up.
                    if (mViewStateController.isTabSwitcherViewStateActive) {
                        removeTabSwitcherListener(listenerDelegate.value)
                    }
                }
                val headerContainer = container.get() as BrowserTurboAppHeaderContainer
                if (Features.TURBO_APPS_TITLE_INSIDE_OMNIBOX.isDisabled) {
                    // Passing true turns the NOT_REQUESTED source on. Setup passes false to turn
                    // it off. Both calls are skipped when the title lives inside the omnibox.
                    headerContainer.barrier.setBarrierSourceState(hideReason, true)
                }
            }
            old == null && newTurboAppTabController != null -> {
                if (Log.isEnabled()) {
                    Objects.toString(newTurboAppTabController)
                }
                // Instantiates the header button and theme controllers
                themeController.get()
                tabSwitcherController.get()
                menuController.get()
                closeController.get()
                (titleHolder.get() as TitleHolder).mTitleChangeListeners.run {
                    hasObserver(changeListener)
                    // Registered only in this branch and removed only in the teardown branch, so
                    // moving between turbo tabs keeps one registration.
                    addObserver(changeListener)
                }
                updateAppearance(this, newTurboAppTabController)
                (manager.get() as TabManager).apply {
                    // When the switcher is showing, lowering the barrier is deferred to
                    // onTabSwitcherDeactivate. Otherwise it happens immediately.
                    if (mViewStateController.isTabSwitcherViewStateActive) {
                        addTabSwitcherListener(listenerDelegate.value)
                    } else {
                        val headerContainer = container.get() as BrowserTurboAppHeaderContainer
                        if (Features.TURBO_APPS_TITLE_INSIDE_OMNIBOX.isDisabled) {
                            headerContainer.barrier.setBarrierSourceState(hideReason, false)
                        }
                    }
                }
            }
            // Moving from one turbo tab to another keeps the listeners and the barrier as they
            // are, and only redraws the title and buttons.
            old != null && newTurboAppTabController != null -> {
                if (Log.isEnabled()) {
                    Objects.toString(newTurboAppTabController)
                }
                updateAppearance(this, newTurboAppTabController)
            }
        }

        if (Log.isEnabled()) {
            Objects.toString(this.currentTurboAppTabController)
            Objects.toString(newTurboAppTabController)
        }
        // Assigned after the when block because every branch tests the previous value.
        currentTurboAppTabController = newTurboAppTabController
    }

    /**
     * Precedence is the "header_title" metadata, then turboAppTitle, then the holder's title text.
     * For example, a null header_title with an empty turboAppTitle shows title.text.
     */
    fun updateTitle(turboApp: TurboAppTabController?, title: ITitle) {
        turboApp ?: return
        val currentTitle = turboApp.getStringMetadataField("header_title") ?: turboApp.turboAppTitle

        with(turboAppHeaderView.get() as BrowserTurboAppHeaderViewProvider) {
            findViewById<TextView>(R.id.bro_turbo_app_tab_header_title).apply {
                text = if (!TextUtils.isEmpty(currentTitle)) {
                    currentTitle
                } else title.text
                requestLayout()
            }
        }
    }

    /**
     * Fills the title from the holder's active title, detaches the tab-count observer and hides
     * the tab switcher button, then sets the menu button from a per-page value.
     */
    private fun updateAppearance(controller: TurboAppHeaderController, tabController: TurboAppTabController) {
        controller.updateTitle(tabController, (controller.titleHolder.get() as TitleHolder).mActiveTitle)
        val tabSwitcherButtonController =
            controller.tabSwitcherController.get() as TurboAppHeaderTabSwitcherButtonController
        with(tabSwitcherButtonController) {
            tabNavigationEvents.removeObserver(tabCountObserver)
        }
        val view = tabSwitcherButtonController.turboAppHeaderView
            .findViewById<TabSwitcherButton>(R.id.bro_turbo_app_tab_header_tabswitcher)
        view.visibility = View.GONE
        Config.isBrowser()
        //do not show menu button if headerHasContextMenu == false
        val headerHasContextMenuValue = if (tabController.checkIfItIsAlive()) {
            N.M4EUwlLJ(
                tabController.mChromiumTab.profile,
                tabController.mTitle.mTabUrl.mPossiblyDecodedIdnUrl,
                "header_has_context_menu"
            ) as String?
        } else null
        // Only the string "true", in any case, parses as true, and any other string hides the
        // menu. A null value, from a dead tab or an unset value, falls back to true, so the menu
        // shows.
        val headerHasContextMenu = headerHasContextMenuValue?.toBoolean() ?: true
        (controller.menuController.get() as TurboAppHeaderMenuButtonController).turboAppHeaderViewProvider
            .findViewById<ImageButton>(R.id.bro_turbo_app_tab_header_menu_button)
            .visibility = if (headerHasContextMenu) View.VISIBLE else View.GONE
    }

    /**
     * A one-shot listener: it unregisters itself on whichever switcher event arrives first.
     */
    private class ShowBarAfterTabSwitcherActivateListener(
        private val owner: TurboAppHeaderController
    ) : TabSwitcherListener {
        /**
         * Closing the deferral on activation leaves the barrier untouched, so the header stays
         * blocked.
         */
        override fun onTabSwitcherActivate() {
            DBUtilApp.assertsAreIgnored()
            with(owner.tabManager.get() as TabManager) {
                removeTabSwitcherListener(this@ShowBarAfterTabSwitcherActivateListener)
            }
        }

        /**
         * Applies the barrier change that setup skipped while the switcher was showing.
         */
        override fun onTabSwitcherDeactivate() {
            with(owner) {
                (tabManager.get() as TabManager).removeTabSwitcherListener(this@ShowBarAfterTabSwitcherActivateListener)
                val headerContainer = turboAppHeaderContainer.get() as BrowserTurboAppHeaderContainer
                if (Features.TURBO_APPS_TITLE_INSIDE_OMNIBOX.isDisabled) {
                    headerContainer.barrier.setBarrierSourceState(
                        `BrowserTurboAppHeaderContainer$BlockSource`.NOT_REQUESTED,
                        false
                    )
                }
            }
        }
    }
}
