/*
 * Shows browsing history as an expandable grouped list inside a tab-group screen. It turns taps,
 * long-press menus and back presses into URL opens, deletions and switches between plain history
 * and the history-of-searches view. The constructor wires in the shared HistoryDataController,
 * registering this fragment as a client, along with the adapter and the HeaderedListView. onShow
 * subscribes and picks the view state, onHide unsubscribes, and onDestroy detaches and clears the
 * shared data once no clients remain. Every open builds LoadUriParams marked as from history,
 * hands them to the opener cast to ModernLinkLibrary, and reports the record's creation time;
 * navigation state changes are mirrored onto the optional TopToolbar.
 */
package com.yandex.browser.tabgroups.history

import J.N
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.yandex.browser.accessibility.utils.AccessibilityManagerHelper
import com.yandex.browser.IUrlOpener
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.LinkLibrary
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.linklibrary.ModernLinkLibrary
import com.yandex.browser.omnibar.bars.tool.TopToolbar
import com.yandex.yatagan.Lazy
import com.yandex.browser.report.reporter.HistoryReporter
import com.yandex.browser.tabgroups.base.ExpandableTabletTabGroupFragment
import com.yandex.browser.tablist.view.TabListResourceResolver
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.insets.SystemBarViewAttachListener
import com.yandex.browser.ui.popup.menu.PhoneContextMenu
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory
import com.yandex.div.zoom.ZoomTouchListener
import com.yandex.images.EmptyImageCache
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import flex.command.Command
import ru.yandex.chromium.kit.HistoryNode
import ru.yandex.chromium.kit.HistoryService
import androidx.viewpager.widget.`ViewPagerApp$PagerObserver`
import com.yandex.browser.ui.popup.menu.`PhoneContextMenu$Builder`
import com.yandex.browser.ui.popup.menu.base.`AbstractContextMenu$ContextMenuListener`


/**
 * The base fragment receives 1 and the history title string; the init block at the end looks up
 * the list view inside the base fragment's view, so it relies on the base constructor having built
 * that view first.
 */
class HistoryFragment(
    activity: Activity,
    showHistoryOfSearches: Boolean,
    opener: IUrlOpener,
    menuBuilderFactory: PhoneContextMenuBuilderFactory,
    historyReporter: HistoryReporter,
    historyDataController: HistoryDataController,
    historyAdapter: HistoryAdapter,
    activeTabGroupId: ActiveTabGroupId,
    historyNavigationController: HistoryNavigationController,
    optional: Optional<AccessibilityManagerHelper>,
    topToolbar: Optional<out TopToolbar>,
    historyDeleteController: HistoryDeleteController,
    historyDeletePopupController: Lazy<Any>,
    darkTheme: DarkTheme,
    resourceResolver: TabListResourceResolver
) : ExpandableTabletTabGroupFragment(
    activity,
    opener,
    menuBuilderFactory,
    optional,
    darkTheme,
    resourceResolver,
    1,
    R.string.bro_dashboard_history
) {
    val mDataController: HistoryDataController
    val mTopToolbar: Optional<out TopToolbar>
    val mHistoryNavigationController: HistoryNavigationController
    val mHistoryDeleteController: HistoryDeleteController
    val mHistoryDeletePopupController: Lazy<Any>
    val mActiveTabGroupId: ActiveTabGroupId
    val mHistoryAdapter: HistoryAdapter
    val mHistoryReporter: HistoryReporter
    val mHeaderedListView: HeaderedListView
    /**
     * Set by logOpened and cleared by the first usable count in update, so "history opened" is
     * logged once per opening rather than on every refresh.
     */
    var mNeedLogEntering: Boolean = false
    /**
     * One-shot flag: the first onShow opens history of searches and then clears it, so later shows
     * fall back to the controller's stored state.
     */
    var mShowHistoryOfSearches: Boolean

    /**
     * Returning false lets ExpandableListView apply its default expand or collapse; returning true
     * consumes the click. Groups with children therefore expand, while childless groups act as
     * single entries.
     */
    inner class GroupClickListener : ExpandableListView.OnGroupClickListener {
        public override fun onGroupClick(
            parent: ExpandableListView,
            view: View?,
            groupPosition: Int,
            id: Long
        ): Boolean {
            val adapter = mHistoryAdapter
            val group = adapter.mHistoryDataController.getGroupInternal(groupPosition)
            if (group == null) {
                HistoryAdapter.reportError9581(groupPosition, "HistoryFragment.onGroupClick")
                return false
            } else {
                val groupInternal = adapter.mHistoryDataController.getGroupInternal(groupPosition)
                // Counts the group's children, with 0 standing in for a missing group.
                val numChildren = if (groupInternal != null) groupInternal.mChildren.size else 0
                // A group with, say, 3 children returns false here, so the list toggles it open
                // instead of loading a page.
                if (numChildren != 0) {
                    return false
                } else if (group.isSearchLink()) {
                    // Search-link groups log an extra event, then open exactly like plain URL
                    // groups below.
                    ReportManager.getReporter("main").logEvent("history search link clicked")
                    val params =
                        LoadUriParams(group.mHistoryRecord.mUrl)
                    params.setFromHistory()
                    // The creation time is read before the params are handed off so the report
                    // below uses this record's timestamp.
                    val created = group.mHistoryRecord.mCreated
                    params.mTabGroupId = mActiveTabGroupId.value
                    (mUrlOpener as ModernLinkLibrary).closeAndSendResult(1, params, null)
                    HistoryReporter.reportSiteOpenedFromHistory(created)
                    return true
                } else if (group.mType == 5) {
                    mHistoryNavigationController.openHistoryOfSearches()
                    return true
                } else {
                    // Childless groups that are not URL-typed still return true, so the click is
                    // swallowed without opening anything.
                    if (group.isUrlType()) {
                        val params =
                            LoadUriParams(group.mHistoryRecord.mUrl)
                        params.setFromHistory()
                        val created = group.mHistoryRecord.mCreated
                        params.mTabGroupId = mActiveTabGroupId.value
                        (mUrlOpener as ModernLinkLibrary).closeAndSendResult(1, params, null)
                        HistoryReporter.reportSiteOpenedFromHistory(created)
                    }
                    return true
                }
            }
        }
    }

    /**
     * Bound to one group and optionally one child row. A null child means the menu belongs to the
     * group itself, so each action falls back to the group's own history record.
     */
    inner class HistoryContextMenuListener(
        val mGroup: `HistoryDataController$GroupedHistoryNode`,
        val mChild: HistoryNode?
    ) : `AbstractContextMenu$ContextMenuListener` {
        override fun onMenuCanceled() {}

        override fun onMenuHide() {}

        public override fun onItemClicked(item: ContextMenuItem) {
            val id = item.mId
            val group = mGroup
            var child: HistoryNode? = mChild
            // Copies the child's URL when there is one, otherwise the group record's URL.
            if (id == R.string.bro_history_copy_link) {
                val url = if (child == null) {
                    group.mHistoryRecord.mUrl.toString()
                } else {
                    child.mUrl.toString()
                }
                Command.copyStringToClipboard(mActivity, url)
                return
            }
            if (id == R.string.bro_history_delete_link) {
                // With no child the whole domain group is deleted; otherwise only that single
                // entry inside the group is removed.
                if (child == null) {
                    mHistoryDeleteController.deleteDomainNode(group)
                    return
                }
                mHistoryDeleteController.deleteNodeInsideGroup(group, child)
                return
            }
            // Opens in a new inactive tab by queueing onto mBackgroundResults rather than
            // closeAndSendResult, so the history screen stays open.
            if (id == R.string.bro_history_open_in_background) {
                if (child == null) {
                    child = group.mHistoryRecord
                }

                // Non-null at this point because a missing child was replaced by the group record
                // just above.
                val urlStr = child!!.mUrl

                val loadUriParams = LoadUriParams(urlStr)
                loadUriParams.setFromHistory()
                loadUriParams.setOpenInNewTab()
                loadUriParams.mActivateTab = false
                val created = child.mCreated
                (mUrlOpener as ModernLinkLibrary).mBackgroundResults.add(LinkLibrary.Result(loadUriParams))
                HistoryReporter.reportSiteOpenedFromHistory(created)
                return
            }
            // The popup controller is fetched lazily and told which list is showing: 5 while
            // history of searches is open, 4 otherwise.
            if (id == R.string.bro_menu_clear_history) {
                (mHistoryDeletePopupController.get() as HistoryDeletePopupController)
                    .show(if (mHistoryNavigationController.isHistoryOfSearchesOpened()) 5 else 4)
            }
        }
    }

    /**
     * showAllOptions is true only when the menu is not on a group and the group has children; then
     * copy and open-in-background are left out. Example: isContextMenuOnGroup false with 2
     * children gives delete and clear only, while isContextMenuOnGroup true gives all four items.
     */
    override fun addMenuItems(
        popupMenuBuilder: `PhoneContextMenu$Builder`,
        isContextMenuOnGroup: Boolean,
        groupPosition: Int,
        childPosition: Int
    ) {
        val historyAdapter = mHistoryAdapter
        val group = historyAdapter.mHistoryDataController.getGroupInternal(groupPosition)
        var showAllOptions = false
        // A missing group leaves the builder empty apart from the reported error.
        if (group == null) {
            HistoryAdapter.reportError9581(groupPosition, "HistoryFragment.addMenuItems")
        } else {
            showAllOptions = if (!isContextMenuOnGroup) {
                !group.mChildren.isEmpty()
            } else false
            if (!showAllOptions) {
                popupMenuBuilder.addItem(R.string.bro_history_copy_link)
            }
            popupMenuBuilder.addItem(R.string.bro_history_delete_link)
            if (!showAllOptions) {
                popupMenuBuilder.addItem(R.string.bro_history_open_in_background)
            }
            popupMenuBuilder.addItem(R.string.bro_menu_clear_history)
        }
    }

    /**
     * The empty-state stub is looked up inside the given root view.
     */
    override fun createEmptyViewStub(view: View): ViewStub {
        return ViewUtils.findViewById(
            R.id.bro_tab_group_empty_layout_stub,
            view
        ) as ViewStub
    }

    override fun createRootView(container: LayoutInflater): View {
        // Inflated with no parent, so the layout root's own layout params are not applied here.
        return container.inflate(R.layout.bro_history_list, null as ViewGroup?)
    }

    override fun getContentView(): View {
        return mHeaderedListView
    }

    /**
     * Looks up both the group and the child at the given positions. If the group is missing, or a
     * group-level menu finds no child, the error is reported and EmptyImageCache(9) is returned in
     * place of a HistoryContextMenuListener.
     */
    override fun getContextMenuListener(
        groupPosition: Int,
        childPosition: Int,
        container: View,
        isContextMenuOnGroup: Boolean
    ): `AbstractContextMenu$ContextMenuListener` {
        val historyAdapter = mHistoryAdapter
        val group = historyAdapter.mHistoryDataController.getGroupInternal(groupPosition)
        val child = historyAdapter.mHistoryDataController.getChild(groupPosition, childPosition)
        if (group == null || (isContextMenuOnGroup && child == null)) {
            HistoryAdapter.reportError9581(groupPosition, "HistoryFragment.onItemClicked")
            return EmptyImageCache(9)
        } else {
            return HistoryContextMenuListener(group, child)
        }
    }

    override fun getExpandableListPosition(flatListPosition: Int): Long {
        // Converts a flat row index into the packed group and child position using the inner
        // ExpandableListView.
        return mHeaderedListView.mListView.getExpandableListPosition(flatListPosition)
    }

    /**
     * Returns false in plain history so the caller handles back itself. From history of searches
     * it switches to state 2 and resets the shared data if a searches request is pending. It then
     * reloads recent history with the current query and restores the toolbar, following the same
     * steps as onShow's plain-history branch.
     */
    public override fun goBack(): Boolean {
        val historyNavigationController = mHistoryNavigationController
        if (!historyNavigationController.isHistoryOfSearchesOpened()) {
            return false
        } else {
            historyNavigationController.state = 2
            val historyDataController = historyNavigationController.historyDataController
            // Clearing the grouped list and the bottom flag makes paging restart from the top; the
            // pending flag is consumed so this reset happens once.
            if (historyDataController.mShouldRequestHistoryOfSearches) {
                historyDataController.mShouldRequestHistoryOfSearches = false
                historyDataController.mGroupedHistory.clear()
                historyDataController.mIsHistoryBottomReached = false
            }

            historyDataController.retrieveRecentHistory(historyDataController.mSearchQuery)
            val topToolbar = historyNavigationController.topToolbar
            if (topToolbar.value != null) {
                val toolbar = topToolbar.value as TopToolbar
                toolbar.updateDeleteButtonVisibility()
                toolbar.mSearchInHistoryEnabled = Features.HISTORY_SEARCH.isEnabled()
                toolbar.setSearchIconStateForHistory()
                toolbar.setTitle(historyNavigationController.resources.getString(R.string.bro_dashboard_history))
            }

            return true
        }
    }

    /**
     * Only plain history counts as the content root, so back presses from history of searches
     * reach goBack.
     */
    public override fun isContentRoot(): Boolean {
        return !mHistoryNavigationController.isHistoryOfSearchesOpened()
    }

    override fun logOpened() {
        mNeedLogEntering = true
    }

    /**
     * Opens the tapped child entry the same way a group tap does, then refreshes the adapter.
     */
    public override fun onChildClick(
        parent: ExpandableListView,
        v: View?,
        groupPosition: Int,
        childPosition: Int,
        flatListPosition: Long
    ): Boolean {
        val historyAdapter = mHistoryAdapter
        val child = historyAdapter.mHistoryDataController.getChild(groupPosition, childPosition)
        if (child == null) {
            HistoryAdapter.reportError9581(groupPosition, "HistoryFragment.onChildClick")
            return false
        } else {
            val created = child.mCreated
            val params = LoadUriParams(child.mUrl)
            params.setFromHistory()
            params.mTabGroupId = mActiveTabGroupId.value
            (mUrlOpener as ModernLinkLibrary).closeAndSendResult(1, params, null)
            HistoryReporter.reportSiteOpenedFromHistory(created)
            historyAdapter.notifyDataSetChanged()
            return true
        }
    }

    public override fun onDestroy() {
        // Removing this fragment from the clients and clearing the shared history only when none
        // remain keeps the list intact for any other fragment still using the same controller.
        super.onDestroy()
        val historyDataController = mDataController
        val clients = historyDataController.mClients
        clients.remove(this)
        if (clients.isEmpty()) {
            historyDataController.mGroupedHistory.clear()
            historyDataController.mIsHistoryBottomReached = false
        }

        val historyNavigationController = mHistoryNavigationController
        // Resets navigation to state 1, then re-enables the toolbar's delete button and dismisses
        // any open delete menu so nothing outlives this screen.
        historyNavigationController.state = 1
        val historyDataController2 = historyNavigationController.historyDataController
        val topToolbar = historyNavigationController.topToolbar
        if (topToolbar.value != null) {
            val toolbar = topToolbar.value as TopToolbar
            toolbar.updateDeleteButtonVisibility()
            toolbar.view.mDeleteButton.setEnabled(true)
            if (toolbar.mHistoryDeleteMenu != null) {
                toolbar.mHistoryDeleteMenu!!.dismiss()
            }

        }

        if (historyNavigationController.isHistoryOfSearchesOpened() && historyDataController2.mShouldRequestHistoryOfSearches) {
            historyDataController2.mShouldRequestHistoryOfSearches = false
            historyDataController2.mGroupedHistory.clear()
            historyDataController2.mIsHistoryBottomReached = false
        }

        // Stops theme callbacks into a destroyed list; nulling the theme makes a repeated call
        // skip this block.
        val headeredListView = mHeaderedListView
        if (headeredListView.mDarkTheme != null) {
            headeredListView.mDarkTheme!!.removeObserver(headeredListView.mThemeObserver)
            headeredListView.mDarkTheme = null
            headeredListView.mResourceResolver = null as TabListResourceResolver?
        }

    }

    public override fun onHide() {
        // An open context menu is cancelled so it cannot act on a hidden list.
        if (mContextMenu != null) {
            mContextMenu!!.cancel()
            mContextMenu = null
        }

        // Pairs with subscribe in onShow; the layout request re-measures the root view after
        // hiding.
        mDataController.unsubscribe(this)
        view.requestLayout()
    }

    public override fun onShow() {
        // Subscribes before choosing a state so data loaded by the steps below reaches this
        // fragment.
        mDataController.subscribe(this)
        if (mShowHistoryOfSearches) {
            mHistoryNavigationController.openHistoryOfSearches()
            mShowHistoryOfSearches = false
        } else {
            val historyNavigationController = mHistoryNavigationController
            // The navigation state is stored as its ordinal plus one
            val stateOrdinal = historyNavigationController.state - 1
            // A stored state of 3 gives ordinal 2 and reopens history of searches. States 1 or 2
            // give ordinals 0 or 1 and switch to state 2 with a fresh plain-history load. Any
            // other value throws. Example: after onDestroy sets state 1, the next onShow lands in
            // plain history.
            if (stateOrdinal != 2) {
                if (stateOrdinal != 0 && stateOrdinal != 1) {
                    throw NoWhenBranchMatchedException()
                } else {
                    historyNavigationController.state = 2
                    val historyDataController = historyNavigationController.historyDataController
                    if (historyDataController.mShouldRequestHistoryOfSearches) {
                        historyDataController.mShouldRequestHistoryOfSearches = false
                        historyDataController.mGroupedHistory.clear()
                        historyDataController.mIsHistoryBottomReached = false
                    }

                    historyDataController.retrieveRecentHistory(historyDataController.mSearchQuery)
                    val topToolbar = historyNavigationController.topToolbar
                    if (topToolbar.value != null) {
                        val toolbar = topToolbar.value as TopToolbar
                        toolbar.updateDeleteButtonVisibility()
                        toolbar.mSearchInHistoryEnabled = Features.HISTORY_SEARCH.isEnabled()
                        toolbar.setSearchIconStateForHistory()
                        toolbar.setTitle(historyNavigationController.resources.getString(R.string.bro_dashboard_history))
                    }

                }
            } else {
                historyNavigationController.openHistoryOfSearches()
            }

        }
        // Runs in every branch, refreshing rows and asking for the entry count used by the
        // open-event log.
        update()
    }

    /**
     * Only URL-typed groups get a menu; the child position and menu target are not consulted.
     */
    public override fun shouldShowMenu(
        groupPosition: Int,
        childPosition: Int,
        isContextMenuOnGroup: Boolean
    ): Boolean {
        val historyAdapter = mHistoryAdapter
        val group = historyAdapter.mHistoryDataController.getGroupInternal(groupPosition)
        if (group == null) {
            HistoryAdapter.reportError9581(groupPosition, "HistoryAdapter.shouldShowMenu")
            return false
        } else {
            return group.isUrlType()
        }
    }

    /**
     * The empty title depends on which list is showing; the secondary message, divider and sync
     * prompt from the shared empty layout are all hidden.
     */
    public override fun showEmptyView() {
        super.showEmptyView()
        val titleView = mEmptyView.findViewById(R.id.bro_tab_group_empty_title_msg) as TextView
        if (mHistoryNavigationController.isHistoryOfSearchesOpened()) {
            (titleView as TextView).text =
                mActivity.getString(R.string.bro_history_of_searches_screen_title_text)
        } else {
            (titleView as TextView).text =
                mActivity.getString(R.string.bro_history_empty_screen_title_text)
        }

        mEmptyView.findViewById<View>(R.id.bro_tab_group_empty_msg).visibility = View.GONE
        mEmptyView.findViewById<View>(R.id.bro_tab_group_empty_divider).visibility = View.GONE
        mEmptyView.findViewById<View>(R.id.bro_tab_group_empty_msg_sync).visibility = View.GONE
        mEmptyView.findViewById<View>(R.id.bro_tab_group_empty_button_sync).visibility = View.GONE
    }

    /**
     * Redraws rows right away, then requests the history count asynchronously. The callback logs
     * only while mNeedLogEntering is set and the count is not -1, so a -1 reply leaves the flag
     * set for a later update.
     */
    override fun update() {
        mHistoryAdapter.notifyDataSetChanged()
        val callback: HistoryService.GetHistoryCountCallback =
            object : HistoryService.GetHistoryCountCallback {
                override fun onGetHistoryCount(count: Int) {
                    if (mNeedLogEntering && count != -1) {
                        mNeedLogEntering = false
                        ReportManager.getReporter("main")
                            .logEventOutsideActivity(
                                mActivity,
                                "history opened",
                                "count",
                                count.toString()
                            )
                    }
                }
            }

        // The range runs from -1L up to the current time in milliseconds.
        val service = mDataController.mService.get() as HistoryService
        val currentTimeMillis = System.currentTimeMillis()
        // Native request for the history entry count up to now
        N.MoDs_Pb7(service.mNativeAndroidHistoryService, -1L, currentTimeMillis, callback)
    }

    /**
     * Favicon changes only need the visible rows redrawn.
     */
    override fun updateFavicons() {
        mHistoryAdapter.notifyDataSetChanged()
    }

    init {
        mShowHistoryOfSearches = showHistoryOfSearches
        mHistoryReporter = historyReporter
        mDataController = historyDataController
        mTopToolbar = topToolbar
        mHistoryNavigationController = historyNavigationController
        mHistoryDeleteController = historyDeleteController
        mHistoryDeletePopupController = historyDeletePopupController
        mActiveTabGroupId = activeTabGroupId
        // mClients is used as a set keyed by this fragment with null values; onDestroy removes the
        // entry and clears shared data when the set empties.
        historyDataController.mClients.put(this, null)
        mHistoryAdapter = historyAdapter
        historyAdapter.registerDataSetObserver(`ViewPagerApp$PagerObserver`(this, 4))
        // The list view is found inside the base fragment's view, which the base constructor has
        // already built.
        mHeaderedListView =
            ViewUtils.findViewById(R.id.bro_history_list_view, view) as HeaderedListView
        mHeaderedListView.mListView.addOnAttachStateChangeListener(SystemBarViewAttachListener(this, 15))
        mHeaderedListView.setAdapter(historyAdapter)
        // This fragment handles child taps and long presses itself, while group taps go to
        // GroupClickListener.
        mHeaderedListView.setChildClickListener(this)
        mHeaderedListView.setOnGroupClickListener(GroupClickListener())
        mHeaderedListView.setOnItemLongClickListener(this)
        mHeaderedListView.setDarkTheme(darkTheme)
        mHeaderedListView.setResourceResolver(resourceResolver)
        mHeaderedListView.setOnTouchListener(ZoomTouchListener(this, 4))
        // Sets the scroll-to-bottom listener and passes 3 as the bottom scroll offset.
        mHeaderedListView.mScrollToBottomListener = HistoryScrollToBottomListener(this)
        mHeaderedListView.mOffsetBottomScroll = 3
        // A present toolbar starts with its search view collapsed.
        if (topToolbar.value != null) {
            (topToolbar.value as TopToolbar).view.collapseSearchView()
        }

    }
}
