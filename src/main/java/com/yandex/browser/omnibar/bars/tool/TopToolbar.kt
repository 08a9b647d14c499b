/*
 * Drives the toolbar above the tab list and history screens. It takes a TopToolbarView lazily from
 * the provider and, for each screen index, sets up the title, back button, tab switcher, incognito
 * toggle, search box and delete button. show() and hide() fade the root view with an AlphaAnimator
 * and flip mIsActive. screenChanged() always records the item and title, but it changes views only
 * while the toolbar is active and its view exists, so show() can replay the last recorded screen.
 * The sync listener is added in show() and removed in hide() or on activity destroy; the incognito
 * observer is added in show() and removed on activity destroy.
 */
package com.yandex.browser.omnibar.bars.tool

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageButton
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.getToolbarColor
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.accessibility.utils.setAccessibilityDelegateButtonClassName
import com.yandex.browser.accessibility.utils.setMenuItemsContentDescription
import com.yandex.browser.accessibility.utils.setNewAccessibilityAction
import com.yandex.browser.base.ui.animators.AlphaAnimator
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.incognito.IncognitoGuardImpl
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tabui.group.TabManagerSyncPromoController
import com.yandex.browser.linklibrary.ModernLinkLibrary
import com.yandex.browser.report.reporter.HistoryReporter
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.sync.ui.PassphraseActivitySyncStateUpdater
import com.yandex.browser.tabgroups.history.HistoryDeletePopupController
import com.yandex.browser.tabgroups.history.HistoryNavigationController
import com.yandex.browser.tabgroups.history.HistorySearchController
import com.yandex.browser.tabs.group.TabGroupTitleController
import com.yandex.browser.tabs.promo.display.TabManagerDisplayPromoController
import com.yandex.browser.tabs.tablist.CloseAllTabsDialogResolver
import com.yandex.browser.tabs.tablist.TabListController
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor
import com.yandex.browser.tabs.tablist.TabSearchReporter
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.report.ReportManager
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import kotlinx.coroutines.launch

/**
 * Wrapper around [TopToolbarView].
 * It obtains the view lazily from [TopToolbarViewProvider] and caches it.
 */
class TopToolbar constructor(
    @JvmField val mTopToolbarViewProvider: TopToolbarViewProvider,
    @JvmField val mLinkLibrary: ModernLinkLibrary,
    @JvmField val mTabListController: Optional<Lazy<TabListController>>,
    @JvmField val mTabGroupTitleController: Optional<TabGroupTitleController>,
    @JvmField val mCloseAllTabsDialogResolver: CloseAllTabsDialogResolver,
    @JvmField val mTabSearchReporter: TabSearchReporter,
    @JvmField val mActiveTabGroupId: ActiveTabGroupController,
    monitor: TabListVisibilityMonitor,
    @JvmField val mIncognitoGuard: Lazy<Any>,
    @JvmField val mHistorySearchController: Optional<Lazy<HistorySearchController>>,
    @JvmField val mHistoryNavigationController: Lazy<Any>,
    @JvmField val mHistoryReporter: HistoryReporter,
    @JvmField val mSyncManager: Lazy<Any>,
    dispatcher: ActivityCallbackDispatcher,
    @JvmField val mHistoryDeletePopupController: Lazy<Any>
) {

    /**
     * Re-applies the current screen when the incognito state changes, but only for item 0, the
     * only branch of screenChanged that reads isIncognitoSupported. The enabled argument is
     * ignored because screenChanged reads the state from the guard itself.
     */
    inner class TopToolbarIncognitoObserver {
        fun onIncognitoStateChanged(enabled: Boolean) {
            if (mCurrentItem == 0) {
                screenChanged(mCurrentItem, mCurrentTitle)
            }
        }
    }

    /**
     * Cached view, null until the view getter first runs. screenChanged checks it directly so that
     * it never forces the view to be created.
     */
    @JvmField
    var mTopToolbarView: TopToolbarView? = null
    /**
     * Last title passed to screenChanged, kept so show() and the incognito observer can replay it.
     */
    @JvmField
    var mCurrentTitle: String? = ""
    /**
     * Last screen index given to screenChanged. Item 0 selects tab search and close-all-tabs, and
     * item 2 selects history search and the history delete menu. setSearchIconStateForHistory and
     * updateDeleteButtonVisibility also read it.
     */
    @JvmField
    var mCurrentItem: Int = 0
    /**
     * When false, screen 0 calls disableSearch instead of installing a TabSearchListener. It is
     * read on each screenChanged, so a change takes effect on the next screen change.
     */
    @JvmField
    var mSearchInTabsEnabled = true
    /**
     * When false, setSearchIconStateForHistory calls disableSearch instead of installing the
     * history search listener.
     */
    @JvmField
    var mSearchInHistoryEnabled = true
    /**
     * Non-null exactly while a sync listener is registered. show() adds it only when this is null,
     * and both hide() and the activity-destroy callback unregister it and reset it to null.
     */
    @JvmField
    var mToolbarViewSyncStateUpdater: PassphraseActivitySyncStateUpdater? = null
    /**
     * Observer added to the incognito guard on every show() and removed only by the
     * activity-destroy callback registered in init.
     */
    @JvmField
    val mIncognitoGuardObserver = `TopToolbar$$ExternalSyntheticLambda0`(this, 0)

    /**
     * True between show() and hide(). Each of these returns early when the flag already has its
     * target value, and screenChanged skips all view work while it is false.
     */
    @JvmField
    var mIsActive = false

    /**
     * The open history delete popup, if any. The delete button's click handler sets it, the
     * popup's dismiss listener clears it, and hide() dismisses it.
     */
    @JvmField
    var mHistoryDeleteMenu: PopupMenu? = null

    /**
     * Registers cleanup with the activity dispatcher at construction time, before any show() can
     * add listeners.
     */
    init {
        // The sync-listener cleanup is registered under the same feature param that show() checks
        // before adding the listener.
        if (ConfigCore.getParam(Features.TAB_GROUPS_SYNC, "tab_manager_promo_enabled", false)) {
            dispatcher.addListener(ActivityDestroy {
                mToolbarViewSyncStateUpdater?.let {
                    (mSyncManager.get() as SyncManagerImpl).removeSyncStateChangedListener(it)
                    mToolbarViewSyncStateUpdater = null
                }
            })
        }

        // Only with accessibility enabled: each time the tab list is reported shown while the
        // toolbar is active, focus moves to the title. Reading view here creates the view if it
        // does not exist yet.
        if (isAccessibilityEnabled) {
            // let screen readers focus the toolbar title when the tab list appears
            monitor
                .mTabListShownLiveData
                .observeForever { shown ->
                    if (shown == true && mIsActive) {
                        view.mTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
        }

        // The incognito observer is removed on destroy whether or not show() ever added it. The
        // guard is resolved lazily at that moment.
        dispatcher.addListener(ActivityDestroy {
            (mIncognitoGuard.get() as IncognitoGuardImpl).removeObserver(mIncognitoGuardObserver)
        })
    }

    /**
     * The first access creates the view through the provider and attaches mTabListSwitchedListener
     * once; later accesses return the cached instance. Any method that reads view therefore forces
     * creation, while screenChanged and enableDeleteButton check first.
     */
    val view: TopToolbarView
        get() {
            if (mTopToolbarView == null) {
                mTopToolbarView = mTopToolbarViewProvider.topToolbarView
                // This listener object maps history delete menu items to the code passed to
                // HistoryDeletePopupController.show and clears mHistoryDeleteMenu on dismiss, in
                // the same way as the popup listeners set in updateDeleteButtonVisibility.
                mTopToolbarView!!.mTabListSwitchedListener = object : `TopToolbar$$ExternalSyntheticLambda4`(this), PopupMenu.OnMenuItemClickListener,
                    PopupMenu.OnDismissListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        val screen: Int
                        // Example: the today item gives 2. The delete-all item gives 6 when
                        // Config.isYazekaApp() is true and 4 otherwise. Any other id is consumed
                        // by returning true without opening the popup controller.
                        when (item.itemId) {
                            R.id.bro_history_delete_last_hour_item -> {
                                screen = 1
                            }
                            R.id.bro_history_delete_today_item -> {
                                screen = 2
                            }
                            R.id.bro_history_delete_yesterday_item -> {
                                screen = 3
                            }
                            R.id.bro_history_delete_searches_item -> {
                                screen = 5
                            }
                            R.id.bro_history_delete_all_item -> {
                                screen = if (Config.isYazekaApp()) 6 else 4
                            }
                            else -> return true
                        }
                        (mHistoryDeletePopupController.get() as HistoryDeletePopupController).show(screen)
                        return true
                    }

                    override fun onDismiss(menu: PopupMenu) {
                        mHistoryDeleteMenu = null
                    }
                }
            }
            return mTopToolbarView!!
        }

    /**
     * Collapses and hides the search box and detaches its query listener, so no further callbacks
     * reach an earlier tab or history listener. It reads view and so creates it if needed.
     */
    fun disableSearch() {
        val view = this.view

        view.collapseSearchView()
        view.mSearchContainer.visibility = View.GONE
        view.mSearchView.setOnQueryTextListener(null)
        view.updateCustomTitleViewVisibility()
        //guarantee that search in tabs is released
        mTabListController.get().get().setFilter("")
    }

    /** this method enables delete button on top screen panel*/
    fun enableDeleteButton(contentDescrId: Int, actionRes: Int, listener: View.OnClickListener) {
        // the toolbar view may not be created yet
        if (mTopToolbarViewProvider.isViewPrepared) {
            val view = this.view
            val deleteButton = view.mDeleteButton
            deleteButton.contentDescription = deleteButton.context.getString(contentDescrId)
            deleteButton.setAccessibilityDelegateButtonClassName(false)
            // An actionRes of 0 means no custom accessibility action. The close-all-tabs caller
            // passes 0 and the history caller passes a string resource.
            if (actionRes != 0) {
                deleteButton.setNewAccessibilityAction(actionRes,
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            }
            // The enabled flag is recorded even while search is expanded. The button is made
            // visible and given its click listener only while search is collapsed.
            view.mIsDeleteButtonEnabled = true
            if (!view.mIsSearchViewExpanded) {
                deleteButton.visibility = View.VISIBLE
                deleteButton.setOnClickListener(AsmOnClick.wrapClickListener(listener))
                // Title visibility is recomputed in a posted task, after the current message has
                // finished, rather than immediately after the visibility change.
                view.mSearchContainer.post { view.updateTitleVisibility() }
            }
        }
    }

    /**
     * Shows the search container and routes query, open and close events to searchListener. hint
     * and cdescription are string resource ids, resolved with the search view's context.
     */
    fun enableSearch(searchListener: `TopToolbarView$SearchListener`, hint: Int, cdescription: Int) {
        val view = this.view
        val searchView = view.mSearchView
        val context = searchView.context
        view.mSearchContainer.visibility = View.VISIBLE
        searchView.setOnQueryTextListener(searchListener)
        searchView.queryHint = context.getString(hint)
        view.mSearchViewButton.contentDescription = context.getString(cdescription)
        searchView.setOnSearchClickListener {
            searchListener.onSearchOpened()
        }
        searchView.setOnCloseListener {
            searchListener.onSearchClosed()
            // Returning false from the close listener lets the SearchView carry out its default
            // close handling after onSearchClosed.
            false
        }
    }

    /**
     * Does nothing unless the toolbar is active.
     */
    fun hide(animated: Boolean) {
        if (mIsActive) {
            val view = this.view
            val rootView = view.mView
            // Cancelling any running fade first keeps show and hide from animating the same view
            // at once.
            view.mPendingAnimator?.cancel()
            val alpha = rootView.alpha
            val animator = AlphaAnimator(rootView, false)
            // The fade starts from the current alpha rather than 1, so hiding during a fade-in
            // continues from where that fade stopped. It takes 300 ms when animated and 0 ms
            // otherwise.
            animator.animateFloat(0L, if (animated) 300L else 0L, alpha, 0.0f)
            view.mPendingAnimator = animator.mAnimator
            view.mPendingAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The field is cleared only if it still refers to this animator, because a
                    // later show or hide may already have stored its own animator there.
                    if (view.mPendingAnimator === animation) {
                        view.mPendingAnimator = null
                    }
                }
            })
            view.mPendingAnimator.start()
            mIsActive = false
            // After deactivation, the search is collapsed, any delete popup is dismissed and the
            // sync listener is unregistered.
            this.view.collapseSearchView()
            mHistoryDeleteMenu?.dismiss()
            mToolbarViewSyncStateUpdater?.let {
                (mSyncManager.get() as SyncManagerImpl).removeSyncStateChangedListener(it)
                mToolbarViewSyncStateUpdater = null
            }
        }
    }

    /**
     * Resets the toolbar to a plain layout with a back button. It removes the tab group title if
     * that title is installed, collapses search, hides the tab switcher, incognito toggle and
     * promo, and marks the promo as outside the tab switcher.
     */
    fun onScreenChangedDefault() {
        val tabGroupTitleController = mTabGroupTitleController.value
        if (tabGroupTitleController != null) {
            val titleView = tabGroupTitleController.tabGroupTitleViewProvider.view
            val view = this.view
            val customTitleContainer = view.mCustomTitleContainer
            // The custom title is removed only when it is the tab group title view; any other
            // custom title stays in place.
            if (view.mCustomTitleView === titleView) {
                view.mCustomTitleView = null
                customTitleContainer.removeAllViews()
                customTitleContainer.visibility = View.GONE
                view.updateTitleVisibility()
            }
        }
        // Relies on the view already existing. screenChanged calls this method only after checking
        // that mTopToolbarView is non-null.
        val topToolbarView = mTopToolbarView!!
        topToolbarView.collapseSearchView()

        // The back button always navigates through mLinkLibrary.goBack() on these screens.
        topToolbarView.showBackButton { mLinkLibrary.goBack() }
        val tabListSwitcher = topToolbarView.mTabListSwitcher
        if (tabListSwitcher != null) {
            topToolbarView.mTabSwitcherOnScreen = false
            topToolbarView.updateColorFilter()
            tabListSwitcher.mView.visibility = View.GONE
            topToolbarView.updateTitleVisibility()
        }
        val incognitoToggle = topToolbarView.mTopToolbarIncognitoToggle
        if (incognitoToggle != null) {
            (incognitoToggle.shared as ImageButton).visibility = View.GONE
        }
        topToolbarView.mPromoInTabSwitcher = false
        topToolbarView.mTopToolbarPromoController.hidePromo()
    }

    /**
     * The item and title are stored before the guard, so a call made while the toolbar is hidden,
     * or before the view exists, is replayed later by show().
     */
    fun screenChanged(item: Int, title: String?) {
        mCurrentItem = item
        mCurrentTitle = title
        if (mTopToolbarView == null || !mIsActive) return

        setTitle(title)

        when (item) {
            0 -> {
                // The screen-0 view changes run only when the provider reports the view prepared.
                // The tab group title part further down runs regardless.
                if (mTopToolbarViewProvider.isViewPrepared) {
                    val topToolbarView = view
                    // While search is expanded, the back button, tab switcher and incognito toggle
                    // keep their current state, so an open search field is not crowded.
                    if (!topToolbarView.mIsSearchViewExpanded) {
                        val backButton = topToolbarView.mBackButton
                        backButton.setOnClickListener(null)
                        backButton.visibility = View.INVISIBLE
                        topToolbarView.updateCustomTitleViewVisibility()
                        topToolbarView.mSearchContainer.post { topToolbarView.updateTitleVisibility() }
                    }

                    // The tab switcher and incognito toggle follow isIncognitoSupported. Both are
                    // shown when it is supported and search is collapsed, and hidden when it is
                    // not supported. If it is supported but search is expanded, they keep their
                    // previous visibility.
                    if ((mIncognitoGuard.get() as IncognitoGuardImpl).isIncognitoSupported) {
                        val tabListSwitcher = topToolbarView.mTabListSwitcher
                        if (tabListSwitcher != null && !topToolbarView.mIsSearchViewExpanded) {
                            topToolbarView.mTabSwitcherOnScreen = true
                            topToolbarView.updateColorFilter()
                            tabListSwitcher.mView.visibility = View.VISIBLE
                            topToolbarView.updateTitleVisibility()
                        }
                    } else {
                        val tabListSwitcher = topToolbarView.mTabListSwitcher
                        if (tabListSwitcher != null) {
                            topToolbarView.mTabSwitcherOnScreen = false
                            topToolbarView.updateColorFilter()
                            tabListSwitcher.mView.visibility = View.GONE
                            topToolbarView.updateTitleVisibility()
                        }
                    }
                    if ((mIncognitoGuard.get() as IncognitoGuardImpl).isIncognitoSupported) {
                        val incognitoToggle = topToolbarView.mTopToolbarIncognitoToggle
                        if (incognitoToggle != null && !topToolbarView.mIsSearchViewExpanded) {
                            (incognitoToggle.shared as ImageButton).visibility = View.VISIBLE
                        }
                    } else {
                        val incognitoToggle = topToolbarView.mTopToolbarIncognitoToggle
                        if (incognitoToggle != null) {
                            (incognitoToggle.shared as ImageButton).visibility = View.GONE
                        }
                    }

                    if (mCurrentItem == 0) {
                        if (mSearchInTabsEnabled) {
                            // A new TabSearchListener is created on each screen change.
                            // setOnQueryTextListener replaces the previous one, whose pending
                            // filter task can still run once.
                            enableSearch(TabSearchListener(),
                                R.string.bro_tab_list_search_query_hint,
                                R.string.bro_tab_list_search_content_description)
                        } else {
                            disableSearch()
                        }
                    }

                    topToolbarView.mPromoInTabSwitcher = true
                    topToolbarView.unhidePromo()
                }

                // The tab group title view is installed only if it is not already the custom
                // title, so repeated screen changes do not add it again.
                val tabGroupTitleController = mTabGroupTitleController.value
                if (tabGroupTitleController != null) {
                    val titleView = tabGroupTitleController.tabGroupTitleViewProvider.view
                    val topToolbarView = view
                    val customTitleContainer = topToolbarView.mCustomTitleContainer
                    if (topToolbarView.mCustomTitleView !== titleView) {
                        topToolbarView.mCustomTitleView = titleView
                        customTitleContainer.removeAllViews()
                        customTitleContainer.addView(topToolbarView.mCustomTitleView)
                    }
                    topToolbarView.updateCustomTitleViewVisibility()
                    topToolbarView.updateTitleVisibility()
                }
            }
            // Screens 1 and 3 never have search. Screen 2 gets history search only when
            // HISTORY_SEARCH is enabled.
            1 -> {
                disableSearch()
                onScreenChangedDefault()
            }
            2 -> {
                if (Features.HISTORY_SEARCH.isEnabled) {
                    setSearchIconStateForHistory()
                    onScreenChangedDefault()
                } else {
                    disableSearch()
                    onScreenChangedDefault()
                }
            }
            3 -> {
                disableSearch()
                onScreenChangedDefault()
            }
        }

        // Runs for every item. Values outside 0..3 reach only setTitle and this call.
        updateDeleteButtonVisibility()
    }

    /**
     * Does nothing unless the current item is 2. Otherwise it installs a listener that pushes
     * every query into the history controller's _searchFlow, or disables search.
     */
    fun setSearchIconStateForHistory() {
        if (mCurrentItem != 2) return

        if (mSearchInHistoryEnabled) {
            enableSearch(object : `TopToolbarView$SearchListener` {
                // Resolved through the Optional and Lazy on each access, so the controller is
                // fetched only when a search callback fires.
                val historySearchController: HistorySearchController
                    get() = mHistorySearchController.get().get()

                override fun onQueryTextChange(newText: String): Boolean {
                    historySearchController._searchFlow.value = newText
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    historySearchController._searchFlow.value = query
                    // Returning false leaves submit handling to the SearchView; the query itself
                    // still goes into the flow.
                    return false
                }

                override fun onSearchOpened() {
                    val controller = historySearchController
                    // Opening starts a coroutine that reloads recent history for each value
                    // _searchFlow emits, with a null value treated as empty. The job is stored so
                    // that onSearchClosed can cancel it.
                    controller.searchObservingJob = controller.coroutineScope.launch {
                        controller._searchFlow.collect { query ->
                            controller.historyDataController.retrieveRecentHistory((query as String?) ?: "")
                        }
                    }
                    ReportManager.getReporter("main")
                        .logEvent("history search opened")
                }

                override fun onSearchClosed() {
                    val controller = historySearchController
                    // Closing cancels the collector and then reloads history with an empty query,
                    // so the list leaves its filtered state. It also restores the back button.
                    controller.searchObservingJob?.cancel()
                    controller.searchObservingJob = null
                    ReportManager.getReporter("main")
                        .logEvent("history search closed")
                    controller.historyDataController.retrieveRecentHistory("")
                    mTopToolbarView!!.showBackButton {
                        mLinkLibrary.goBack()
                    }
                }
            },
                R.string.bro_history_search_query_hint,
                R.string.bro_history_search_content_description)
        } else {
            disableSearch()
        }
    }

    /**
     * Reads view, so setting a title creates the view if it does not exist yet.
     */
    fun setTitle(title: String?) {
        view.mTitleView.text = title
    }

    fun show(animated: Boolean) {
        // Does nothing if the toolbar is already active.
        if (mIsActive) return

        // mIsActive must be set before screenChanged below, otherwise that call would return at
        // its guard without restoring the screen.
        mIsActive = true
        val view = this.view
        val rootView = view.mView
        view.mPendingAnimator?.cancel()
        // Both promo controllers are optional lazies. The sync promo is marked disabled when its
        // promo should not be shown, and both have toolbarHidden cleared.
        val syncPromoController = view.mTabSyncPromoController.value
        if (syncPromoController != null) {
            val controller = (syncPromoController as Lazy<*>).get() as TabManagerSyncPromoController
            val promoBaseController = controller.tabManagerPromoBaseController
            if (!controller.promo.shouldShowPromo()) {
                promoBaseController.promoDisabled = true
            }
            promoBaseController.toolbarHidden = false
        }
        val displayPromoController = view.mTabManagerDisplayPromoController.value
        if (displayPromoController != null) {
            ((displayPromoController as Lazy<*>).get() as TabManagerDisplayPromoController).tabManagerPromoBaseController.toolbarHidden = false
        }
        view.mOrientationController.addOrientationChangeListener(view.mOrientationListener, true)
        val alpha = rootView.alpha
        val animator = AlphaAnimator(rootView, true)
        // Fades to full opacity from the current alpha, so a show during a fade-out continues from
        // the partial alpha. It takes 300 ms when animated and 0 ms otherwise.
        animator.animateFloat(0L, if (animated) 300L else 0L, alpha, 1.0f)
        view.mPendingAnimator = animator.mAnimator
        view.mPendingAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (view.mPendingAnimator === animation) {
                    view.mPendingAnimator = null
                }
            }
        })
        view.mPendingAnimator.start()
        this.view.collapseSearchView()
        // Replays the last recorded screen and title, now that the toolbar is active.
        screenChanged(mCurrentItem, mCurrentTitle)
        if (Config.canShowSyncUi()) {
            // The sync listener is added only when none is registered, so repeated show and hide
            // cycles keep at most one.
            if (ConfigCore.getParam(Features.TAB_GROUPS_SYNC, "tab_manager_promo_enabled", false)
                && mToolbarViewSyncStateUpdater == null) {
                mToolbarViewSyncStateUpdater = PassphraseActivitySyncStateUpdater(this, 1)
                (mSyncManager.get() as SyncManagerImpl).addSyncChangedStateListener(mToolbarViewSyncStateUpdater!!)
            }
        }
        (mIncognitoGuard.get() as IncognitoGuardImpl).addObserver(mIncognitoGuardObserver)
    }

    /**
     * Picks the delete button mode from mCurrentItem. Screen 0 with at least one tab gets
     * close-all-tabs, screen 2 with HISTORY_SEARCH gets the history delete menu, and anything else
     * hides the button. Example: item 0 with tabsCount 0 falls through to hiding.
     */
    fun updateDeleteButtonVisibility() {
        if (mCurrentItem == 0
            && mCloseAllTabsDialogResolver.tabsCount > 0) {
            val onClickListener = View.OnClickListener {
                mCloseAllTabsDialogResolver.show("tab list toolbar")
            }

            enableDeleteButton(R.string.descr_menu_close_all_tabs, 0, onClickListener)
        } else if (mCurrentItem == 2 && Features.HISTORY_SEARCH.isEnabled) {
            enableDeleteButton(
                if ((mHistoryNavigationController.get() as HistoryNavigationController).isHistoryOfSearchesOpened) {
                    R.string.bro_history_of_searches_delete_menu_content_description
                } else {
                    R.string.bro_history_delete_menu_content_description
                },
                R.string.bro_history_delete_menu_action_content_description,
                View.OnClickListener { view: View ->
                    val isHistoryOfSearchesOpened =
                        (mHistoryNavigationController.get() as HistoryNavigationController).isHistoryOfSearchesOpened
                    ReportManager.getReporter("main")
                        .logEvent("history delete clicked",
                            "screen",
                            if (isHistoryOfSearchesOpened) "searches" else "navigates")
                    val context = view.context
                    val menu: PopupMenu
                    // With LIGHT_THEME_IN_TAB_MANAGER, the popup uses the light history menu style
                    // both as its context theme and as its style resource.
                    if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled) {
                        menu = PopupMenu(ContextThemeWrapper(context, R.style.bro_history_menu_with_light_theme),
                            view, Gravity.END, 0, R.style.bro_history_menu_with_light_theme)
                    } else {
                        menu = PopupMenu(context, view, Gravity.END, 0, R.style.bro_history_menu)
                    }
                    // A new PopupMenu is built on each click and stored so hide() can dismiss it.
                    mHistoryDeleteMenu = menu

                    val popupMenu = menu.menu
                    menu.menuInflater.inflate(R.menu.bro_history_delete_menu, popupMenu)

                    //hide searches if they are not supported
                    val historyOfSearchesMenuItemsToRemove: MutableList<MenuItem>
                    // The searches item is removed when HISTORY_OF_SEARCHES is off or
                    // Config.isYazekaApp() is true. Otherwise, while the history of searches is
                    // open, every other item is removed instead.
                    if (!Features.HISTORY_OF_SEARCHES.isEnabled) {
                        popupMenu.removeItem(R.id.bro_history_delete_searches_item)
                    } else if (Config.isYazekaApp()) {
                        val menuBuilder = popupMenu as MenuBuilder?
                        menuBuilder!!.removeItem(R.id.bro_history_delete_searches_item)
                    } else if ((mHistoryNavigationController.get() as HistoryNavigationController).isHistoryOfSearchesOpened) {
                        // Items are collected first and removed in a second loop, because removing
                        // while indexing by i would shift later items down and skip some of them.
                        historyOfSearchesMenuItemsToRemove = ArrayList()

                        //keep only "Delete all of searches"
                        for (i in 0 until (popupMenu as MenuBuilder).size()) {
                            val menuItem: MenuItem = popupMenu.getItem(i)
                            if (menuItem.itemId != R.id.bro_history_delete_searches_item) {
                                historyOfSearchesMenuItemsToRemove.add(menuItem)
                            }
                        }
                        for (menuItem2 in historyOfSearchesMenuItemsToRemove) {
                            popupMenu.removeItem(menuItem2.itemId)
                        }
                    }
                    // Same mapping from item id to popup code as the listener attached in the view
                    // getter; ids it does not know are consumed without effect.
                    menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                        override fun onMenuItemClick(item: MenuItem): Boolean {
                            val screen: Int
                            when (item.itemId) {
                                R.id.bro_history_delete_last_hour_item -> {
                                    screen = 1
                                }
                                R.id.bro_history_delete_today_item -> {
                                    screen = 2
                                }
                                R.id.bro_history_delete_yesterday_item -> {
                                    screen = 3
                                }
                                R.id.bro_history_delete_searches_item -> {
                                    screen = 5
                                }
                                R.id.bro_history_delete_all_item -> {
                                    screen = if (Config.isYazekaApp()) 6 else 4
                                }
                                else -> return true
                            }
                            (mHistoryDeletePopupController.get() as HistoryDeletePopupController).show(screen)
                            return true
                        }
                    })
                    menu.setOnDismissListener(object : PopupMenu.OnDismissListener {
                        override fun onDismiss(popupMenu: PopupMenu?) {
                            mHistoryDeleteMenu = null
                        }
                    })

                    //for "Delete all" item set warning highlight
                    styleHistoryDeleteMenuItemAsWarning(menu, context,
                        R.id.bro_history_delete_all_item,
                        R.string.bro_history_delete_all_item)

                    menu.menu.setMenuItemsContentDescription(context)

                    //for "Delete history of searches" item set warning highlight
                    styleHistoryDeleteMenuItemAsWarning(menu, context,
                        R.id.bro_history_delete_searches_item,
                        R.string.bro_history_delete_searches_item)
                    menu.show()
                })
        } else {
            // With no matching mode, the enabled flag is cleared and the button hidden, and title
            // visibility is recomputed in a posted task.
            val topToolbarView = view
            topToolbarView.mIsDeleteButtonEnabled = false
            topToolbarView.mDeleteButton.visibility = View.GONE
            topToolbarView.mSearchContainer.post { topToolbarView.updateTitleVisibility() }
        }
    }

    /** The tab list's search listener; a query filters the tab list once typing pauses. */
    inner class TabSearchListener : `TopToolbarView$SearchListener` {
        val toolbar: TopToolbar get() = this@TopToolbar
        /**
         * Pending filter task. Each text change removes the previous task before posting a new
         * one, so only the text last seen within 100 ms is applied. Example: typing "a" and then
         * "b" 50 ms later cancels the "a" task, and the filter "ab" is applied 100 ms after the
         * "b".
         */
        var mOnQueryTextFinished: Runnable? = null

        override fun onQueryTextChange(newText: String): Boolean {
            // Empty text is logged as a reset but is still posted to setFilter, which clears the
            // tab filter.
            if (TextUtils.isEmpty(newText)) {
                TabSearchReporter.log("reset")
            }
            view.mView.removeCallbacks(mOnQueryTextFinished)
            // apply the filter once typing pauses
            mOnQueryTextFinished = Runnable {
                mTabListController.get().get().setFilter(newText)
            }
            view.mView.postDelayed(mOnQueryTextFinished, 100L)
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            // Submit is left to the SearchView's default handling; filtering happens only through
            // text changes.
            return false
        }

        override fun onSearchOpened() {
            TabSearchReporter.log("create")
        }

        override fun onSearchClosed() {
            TabSearchReporter.log("exit")
        }
    }

    companion object {
        @JvmStatic
        fun styleHistoryDeleteMenuItemAsWarning(
            popup: PopupMenu,
            context: Context,
            menuId: Int,
            titleId: Int
        ) {
            // Returns without changes when the item is not in the menu, as happens with the
            // searches item after the feature checks remove it.
            val deleteAllItem = (popup.menu as MenuBuilder).findItem(menuId)
            if (deleteAllItem == null) {
                return
            }
            val title = SpannableString(context.getString(titleId))
            // Uses the toolbar color when getToolbarColor returns one and falls back to
            // color_accent_red_dark otherwise. The span covers the whole title.
            val toolbarColor = context.getToolbarColor()
            title.setSpan(
                ForegroundColorSpan(toolbarColor ?: context.getColor(R.color.color_accent_red_dark)),
                0, title.length, 0)
            deleteAllItem.title = title
        }
    }

}
