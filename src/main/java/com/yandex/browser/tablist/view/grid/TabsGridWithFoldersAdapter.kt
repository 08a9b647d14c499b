/*
 * Shows the tabs of the active tab list as a RecyclerView grid in which neighbouring tabs that
 * share a folder id are shown as one folder cell and every other tab as its own cell.
 * updateFolders rebuilds tabFoldersList from the observed tabList, and every method that reads
 * items by position relies on that snapshot being current. The mutating methods (mergeFolderItems,
 * moveTab, closeFolder) follow the same order: raise the observer's skipMoveCallback flag, change
 * the tab model, lower the flag, rebuild with updateFolders, then send the fine-grained item
 * notifications themselves. FolderViewHolder draws a folder cell with a title, up to three
 * favicons, a grid of thumbnails and a "more" counter.
 */
package com.yandex.browser.tablist.view.grid

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.DBUtilApp
import coil.util._Collections
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.accessibility.utils.setNewAccessibilityAction
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.yandex.browser.config.Features
import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.browser.foldable.FoldableDevicesHelper
import com.yandex.browser.lib.tab.impl.folder.TabWithFolder
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.personaldata.ui.view.FieldViewClickListener
import com.yandex.browser.tablist.view.common.TabsGestureHandler
import com.yandex.browser.sync.SyncInfoServiceImplFunction
import com.yandex.browser.tablist.model.TabList
import com.yandex.browser.tablist.model.TabThumbnailProvider
import com.yandex.browser.tablist.view.TabListResourceResolver
import com.yandex.browser.tablist.view.TabsViewController
import com.yandex.browser.tablist.view.ThumbnailImageView
import com.yandex.browser.tablist.view.grid.folder.TabFolderReporter
import com.yandex.browser.tablist.view.grid.folder.TabListObserverImpl
import com.yandex.browser.tablist.view.grid.folder.`TabsFolderAdapter$tabListObserver$1`
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.utils.Disposable
import com.yandex.browser.utils.TabMovingDelegate
import com.yandex.clid.ClidIntentReporter
import com.yandex.div.`DivAction$$ExternalSyntheticOutline0`
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.browser.tablist.view.GestureController
import ru.rustore.sdk.appupdate.NotificationBarController
import java.util.UUID
import com.yandex.browser.tablist.view.`TabsViewController$UserActionListener`


/**
 * Positions passed to and returned from this adapter index tabFoldersList items, not tabs, so a
 * folder of five tabs takes a single position.
 */
class TabsGridWithFoldersAdapter(
    activity: YandexBrowserMainActivity,
    val viewHolderFactory: TabGridViewHolderFactory,
    val faviconImageLoader: FaviconImageLoader,
    val gestureController: GestureController,
    val darkTheme: DarkTheme,
    val resourceResolver: TabListResourceResolver,
    val tabMovingDelegate: TabMovingDelegate,
    val tabsToFoldersTransformer: ClidIntentReporter,
    val reporter: TabFolderReporter,
    val tabsGestureHandler: TabsGestureHandler,
    activeTabGroupId: ActiveTabGroupController,
    val contentDescriptionFactory: NotificationBarController,
    val orientationController: OrientationController,
    val accessibilityController: Optional<TabGridAccessibilityController>,
    val foldStateController: Optional<*>
) : TabsGridAdapter() {
    /**
     * Kept as the Context for folder holders, which use it to build the favicon drawable and to
     * read string resources.
     */
    val activity: Activity
    /**
     * The controller passed to the constructor is stored as an ActiveTabGroupId and handed on to
     * every FolderViewHolder.
     */
    val activeTabGroupId: ActiveTabGroupId = activeTabGroupId

    /**
     * Pixel size requested for every favicon load made by folder holders, read once from resources
     * at construction.
     */
    val itemFaviconSize: Int
    /**
     * The list currently observed; it is null until notifyActiveTabListChanged finds an active
     * list, and while it is null updateFolders yields an empty grid and the mutating methods do
     * nothing.
     */
    var tabList: TabList? = null
    /**
     * Registered on whichever list tabList holds; its skipMoveCallback flag is raised only for the
     * span of the adapter's own model changes.
     */
    val tabListObserver: TabListObserverImpl
    /**
     * Snapshot of grid items built by updateFolders; it is replaced as a whole, never edited in
     * place, so it must be rebuilt after every change to tabList.
     */
    var tabFoldersList: TabGridItemList

    init {
        this.activity = activity
        this.itemFaviconSize = activity.getResources().getDimensionPixelSize(R.dimen.tablist_grid_item_favicon_size)
        this.tabListObserver = TabListObserverImpl(`TabsFolderAdapter$tabListObserver$1`(this, 1))
        this.tabFoldersList = TabGridItemList()
    }

    /**
     * Must be called after updateFolders, so getItemCount already reflects the shorter list. The
     * neighbours on both sides are rebound because a cell's look can depend on what sits next to
     * it. The bounds checks skip a missing neighbour: removing position 0 skips the left one, and
     * with a count of 5, removing position 4 skips the right one.
     */
    fun notifyRemoved(removedItemPosition: Int) {
        if (removedItemPosition > 0) {
            notifyItemChanged(removedItemPosition - 1)
        }
        if (removedItemPosition < getItemCount() - 1) {
            notifyItemChanged(removedItemPosition + 1)
        }
        notifyItemRemoved(removedItemPosition)
    }

    /**
     * Only the first tab of each item is checked. An item with no tabs makes first() throw, and so
     * does a position outside the list.
     */
    fun canBeMerged(
        sourceItemPosition: Int,
        targetItemPosition: Int
    ): Boolean {
        val sourceItem = (this.tabFoldersList.items as List<TabGridItem>).get(sourceItemPosition)
        val targetItem = (this.tabFoldersList.items as List<TabGridItem>).get(targetItemPosition)
        val sourceTab = sourceItem.getTabs().first() as TabHelper
        val targetTab = targetItem.getTabs().first() as TabHelper
        return sourceTab.mSupportsFolder && targetTab.mSupportsFolder
    }

    /**
     * The position is looked up in the old snapshot before updateFolders runs, because afterwards
     * the folder item no longer exists. If the folder is not found, the whole grid is refreshed
     * instead of a single removal.
     */
    fun closeFolder(
        selectedFolder: TabGridFolderItem,
        closeReason: Int
    ) {
        this.reporter.reportFolderClosed(closeReason)
        var observer = this.tabListObserver
        // The listener changes the tab model, so the flag is held only across that call.
        observer.skipMoveCallback = true
        val listener = this.tabsGestureHandler.userActionListener as `TabsViewController$UserActionListener`?
        listener?.onFolderClosed(selectedFolder.tabs)
        observer.skipMoveCallback = false
        val position = (this.tabFoldersList.items as List<TabGridItem>).indexOf(selectedFolder)
        updateFolders()
        if (position >= 0) {
            notifyRemoved(position)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun getActiveFolder(): TabGridFolderItem? {
        val activePosition = getActivePosition()
        if (activePosition >= 0) {
            val item = (tabFoldersList.items as List<*>).get(activePosition)
            if (item is TabGridFolderItem) {
                return item
            }
        }
        return null
    }

    /**
     * Linear scan for the first item containing the list's active tab. It returns -1 when there is
     * no tab list or no item holds the active tab.
     */
    override fun getActivePosition(): Int {
        val tabList = this.tabList
        if (tabList != null) {
            var activeIndex = 0
            for (gridItem in this.tabFoldersList.items as List<TabGridItem>) {
                if (gridItem.contains(tabList.mActiveTab)) {
                    return activeIndex
                }
                activeIndex = activeIndex + 1
            }
        }
        return -1
    }

    override fun getItemCount(): Int {
        return (this.tabFoldersList.items as List<*>).size
    }

    override fun getItemViewType(position: Int): Int {
        // Items report type 1 for a folder and 2 for a single tab.
        return when ((this.tabFoldersList.items as List<TabGridItem>).get(position).getType()) {
            1 -> 1
            else -> 0
        }
    }

    /**
     * Returns the index of the first item holding a tab whose own id or folder id equals tabId, or
     * -1. A null tabId therefore matches the first item that holds a tab without a folder id.
     */
    override fun getPositionById(
        tabId: UUID?
    ): Int {
        var itemIndex = 0
        for (item in this.tabFoldersList.items as List<TabGridItem>) {
            // An item matches either by one of its tabs or by its folder
            if (item.getTabs().any { (it as TabHelper).mId == tabId || (it as TabHelper).mFolderId == tabId }) {
                return itemIndex
            }
            itemIndex++
        }
        return -1
    }

    /**
     * Moves the whole source item (all tabs of a folder, or the single tab) next to the last tab
     * of the target item and gives every moved tab the target's folder id. If the target has no
     * folder yet, a new random id is created. Each lookup that fails skips the model change, but
     * notifyTabsChanged, the rebuild and the item notifications still run.
     */
    fun mergeFolderItems(
        sourceItemPosition: Int,
        targetItemPosition: Int
    ) {
        val list: TabList? = this.tabList
        if (list != null) {
            val sourceItem = (this.tabFoldersList.items as List<TabGridItem>).get(sourceItemPosition)
            val targetItem = (this.tabFoldersList.items as List<TabGridItem>).get(targetItemPosition)
            val sourceTabId = (sourceItem.getTabs().first() as TabHelper).mId
            // The last tab of the target is used because the source tabs are inserted right after
            // it.
            val targetTabId = (targetItem.getTabs().last() as TabHelper).mId
            // A folder source moves all of its tabs as one block; a single tab moves alone.
            val sourceTabAndFolder: Int = if (sourceItem.getType() == 1) {
                sourceItem.getTabs().size
            } else {
                1
            }
            val observer = this.tabListObserver
            observer.skipMoveCallback = true
            val tabGroupId = list.mTabGroupId
            val manager = this.tabMovingDelegate.reader as TabManager
            val navigationController = manager.mNavigationController
            val notifier = navigationController.mNotifier
            val tabMap = navigationController.mTabMap
            // No model change is made once the activity is destroyed.
            if (!navigationController.mActivityIsDestroyed) {
                val navigationTabList = tabMap.getTabList(tabGroupId)
                val navigationTabs = navigationTabList.mTabList
                val sourceTab = navigationTabList.findTabByID(sourceTabId)
                if (sourceTab != null) {
                    val sourceIndex = navigationTabs.indexOf(sourceTab)
                    if (sourceIndex >= 0) {
                        val targetTab = navigationTabList.findTabByID(targetTabId)
                        if (targetTab != null && targetTab is TabWithFolder) {
                            val targetIndex = navigationTabs.indexOf(targetTab)
                            if (targetIndex >= 0) {
                                val existingFolderId = (targetTab as TabWithFolder).getFolder().getFolderId()
                                // Merging into a plain tab starts a new folder
                                val createsFolder = existingFolderId == null
                                val folderId = existingFolderId ?: UUID.randomUUID()
                                // Example: a target at index 2 and a source at index 3 are already
                                // adjacent, so no move is reported, only the folder change.
                                val afterTargetIndex = targetIndex + 1
                                val alreadyInPlace = sourceIndex == afterTargetIndex
                                val movedTabs = tabMap.getSessionedTabList(tabGroupId)
                                    .includeTabsToFolder(sourceIndex, sourceTabAndFolder, targetIndex, folderId)
                                if (!alreadyInPlace) {
                                    // Destination index depends on direction: a source after the
                                    // target (5 with target 2) lands at 3, just after it; a source
                                    // before the target (0 with target 2) is reported at index 2,
                                    // since removing it shifts the target left by one.
                                    notifier.onTabsMoved(
                                        movedTabs as MutableList<BaseTabController?>,
                                        sourceIndex,
                                        if (sourceIndex > targetIndex) afterTargetIndex else targetIndex
                                    )
                                }
                                // A new folder must also contain the target tab, so it is put
                                // first in the list that receives the folder id.
                                if (createsFolder) {
                                    movedTabs.add(0, targetTab)
                                }
                                for (movedTab in movedTabs) {
                                    if (movedTab is TabWithFolder) {
                                        movedTab.getFolder().setFolderId(folderId)
                                    }
                                }
                                notifier.onTabsFolderChanged(movedTabs, folderId)
                            }
                        }
                    }
                }
            }
            manager.notifyTabsChanged()
            observer.skipMoveCallback = false
            // Type 2 marks a single-tab target, so this merge created a folder and is reported as
            // such.
            if (targetItem.getType() == 2) {
                `PlayerSpeed$EnumUnboxingLocalUtility`.logReportEvent(
                    this.reporter.reporter,
                    "method",
                    `DivAction$$ExternalSyntheticOutline0`.`getValue$1`(1),
                    "tab folder created"
                )
            }
            updateFolders()
            // The target cell is rebound to show its new contents before the source cell is
            // removed.
            notifyItemChanged(targetItemPosition)
            notifyRemoved(sourceItemPosition)
        }
    }

    /**
     * Moves every tab of the item at fromPosition as one block next to the item at toPosition.
     * Moving left anchors on the target's first tab and moving right on its last tab. For example,
     * moving item 5 to 2 anchors on the first tab of item 2, so the block lands before it.
     */
    override fun moveTab(fromPosition: Int, toPosition: Int) {
        val list = this.tabList
        if (list != null) {
            val sourceItem = (this.tabFoldersList.items as List<TabGridItem>).get(fromPosition)
            val targetItem = (this.tabFoldersList.items as List<TabGridItem>).get(toPosition)
            val targetTabId: UUID = if (toPosition < fromPosition) {
                (targetItem.getTabs().first() as TabHelper).mId
            } else {
                (targetItem.getTabs().last() as TabHelper).mId
            }
            val observer = this.tabListObserver
            observer.skipMoveCallback = true
            this.tabMovingDelegate.moveTabs(list.mTabGroupId, (sourceItem.getTabs().first() as TabHelper).mId, sourceItem.getTabs().size, targetTabId)
            observer.skipMoveCallback = false
            updateFolders()
            // Both cells are rebound before the move animation, since each now holds a different
            // item.
            notifyItemChanged(fromPosition)
            notifyItemChanged(toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    /**
     * Compares the model's active list with the observed one and acts only when they differ. It
     * moves the observer from the old list to the new one, then rebuilds the grid and refreshes it
     * fully. A null model or active list leaves nothing observed and an empty grid.
     */
    override fun notifyActiveTabListChanged() {
        val orientation = this.model
        val previousTabList = if (orientation != null) orientation.getActiveList() else null
        if (this.tabList != previousTabList) {
            if (this.tabList != null) {
                this.tabList!!.removeTabListObserver(this.tabListObserver)
            }
            if (previousTabList != null) {
                previousTabList.mListObservers.addObserver(this.tabListObserver)
            }
            this.tabList = previousTabList
            updateFolders()
            notifyDataSetChanged()
        }
    }

    /**
     * A folder holder gets the folder item itself; any other item is cast to TabGridTabItem and
     * its tab is passed on. mItemData is set before onBind so the holder can read it during
     * binding.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val factory = viewHolder as TabGridViewHolder
        val gridItem = (this.tabFoldersList.items as List<TabGridItem>).get(position)
        val itemData: Any? = when (gridItem.getType()) {
            1 -> gridItem
            else -> (gridItem as TabGridTabItem).tab
        }
        factory.mItemData = itemData
        factory.onBind(position, itemData)
    }

    /**
     * View types come from getItemViewType: 0 gives a tab holder from the injected factory and 1 a
     * folder holder. Any other value fails fast.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> (this.viewHolderFactory.assistedFactory)
                .create(this.viewHolderFactory.layoutInflater, parent)
            1 -> FolderViewHolder(parent)
            else -> error("Unknown type: $viewType")
        }
    }

    override fun onFolderSwiped(
        selectedFolder: TabGridFolderItem
    ) {
        // A swipe closes the folder with reason code 3, the same path as other closes.
        closeFolder(selectedFolder, 3)
    }

    override fun onViewAttachedToWindow(tabViewHolder: RecyclerView.ViewHolder) {
        (tabViewHolder as TabGridViewHolder).onAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(tabViewHolder: RecyclerView.ViewHolder) {
        (tabViewHolder as TabGridViewHolder).onDetachedFromWindow()
    }

    /**
     * Builds a TabGridItemList from the tabs plus a list mapping each tab index to the index of
     * the item that shows it. A null or empty tab list gives an empty snapshot. The result
     * replaces tabFoldersList only at the end.
     */
    fun updateFolders() {
        val tabList = this.tabList
        val folders: TabGridItemList
        if (tabList != null && !tabList.isEmpty()) {
            val filterString = tabList.getFilterString()
            if (filterString != null && filterString.length != 0) {
                // While filtering every tab is shown on its own
                val tabSize = tabList.getSize()
                val folderItemList = ArrayList<TabGridTabItem>(tabSize)
                for (tabIndex in 0 until tabSize) {
                    folderItemList.add(TabGridTabItem(tabList.getTab(tabIndex)))
                }
                val itemCount = tabList.getSize()
                // With filtering, tab i is item i, so the mapping is the identity.
                val positions = ArrayList<Int>(itemCount)
                for (os in 0 until itemCount) {
                    positions.add(os)
                }
                folders = TabGridItemList(folderItemList, positions)
            } else {
                // Neighbouring tabs with the same folder id are grouped into one item
                var folderChunk = ArrayList<TabHelper>()
                val baseItems = ArrayList<TabGridItem>()
                val baseItems2 = ArrayList<Int>()
                val size = tabList.getSize()
                var index = 0
                for (index2 in 0 until size) {
                    val tab = tabList.getTab(index2)
                    val detached = tab.mIsDetached
                    if (!DBUtilApp.assertsAreIgnored() && detached) {
                        tab.toString()
                    }
                    // Only consecutive tabs are grouped, and only if both share a non-null folder
                    // id, so two folderless neighbours stay apart. Example: folder ids A, A, null,
                    // B, B, null give the items [A,A], [null], [B,B], [null] and the tab-to-item
                    // mapping 0, 0, 1, 2, 2, 3.
                    if (folderChunk.isEmpty()) {
                        folderChunk.add(tab)
                    } else if (folderChunk.last().mFolderId == tab.mFolderId && tab.mFolderId != null) {
                        folderChunk.add(tab)
                    } else {
                        baseItems.add(ClidIntentReporter.createItem(folderChunk))
                        // index counts the chunks already closed, so it is the item index of the
                        // chunk that the current tab joins.
                        index++
                        folderChunk = ArrayList()
                        folderChunk.add(tab)
                    }
                    baseItems2.add(index)
                }
                // The last chunk is never closed inside the loop, so it is added here; the list is
                // not empty, so this chunk always holds at least one tab.
                baseItems.add(ClidIntentReporter.createItem(folderChunk))
                folders = TabGridItemList(baseItems, baseItems2)
            }
        } else {
            folders = TabGridItemList()
        }
        this.tabFoldersList = folders
    }

    /**
     * The layout is picked in order: the feature-flagged layout first, then the two-line title
     * layout, then the default one.
     */
    inner class FolderViewHolder(
        group: ViewGroup
    ) : TabGridViewHolder(
        TabGridTabViewHolder.twoLinesTitle,
        viewHolderFactory.layoutInflater,
        if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
            R.layout.tablist_grid_folder_two_lines_2025
        } else if (TabGridTabViewHolder.twoLinesTitle) {
            R.layout.tablist_grid_folder_two_lines
        } else {
            R.layout.tablist_grid_folder_item
        },
        group,
        gestureController,
        activeTabGroupId,
        darkTheme,
        resourceResolver,
        faviconImageLoader,
        accessibilityController
    ) {
        // Each direct child of this grid is one thumbnail cell; thumbnails and favicons are
        // derived from those children in the same order, so index i in both lists refers to the
        // same cell.
        val thumbnailsGrid: ViewGroup = (mItemView as ViewGroup).findViewById(R.id.tablist_grid_item_folder_thumbnails)
        val thumbnailViewsCount: Int = thumbnailsGrid.getChildCount()
        val thumbnails: List<Any?> = thumbnailsGrid.children
            .take(thumbnailViewsCount)
            .map(SyncInfoServiceImplFunction(20))
            .toList()
        val favicons: List<Any?> = thumbnailsGrid.children
            .take(thumbnailViewsCount)
            .map(SyncInfoServiceImplFunction(21))
            .toList()
        // Favicon loads started by the current bind; they are disposed and cleared on the next
        // bind and on recycle.
        val faviconDisposables = ArrayList<Disposable>()
        val moreText: TextView = thumbnailsGrid.findViewById(R.id.tablist_grid_item_folder_more)

        // The whole thumbnail grid is the area where a dragged item can be dropped onto this
        // folder.
        override val dropTargetView: View
            get() {
                val view = this.thumbnailsGrid
                return view
            }

        // Returns View.VISIBLE whatever the hover state.
        override fun getHoverBackgroundVisibility(hovered: Boolean): Int {
            return 0
        }

        // Binds a folder item. Earlier favicon loads are disposed first because this holder may
        // have shown a different folder. The title comes from the first tab, and the selection
        // frame shows if any tab in the folder is active.
        override fun onBind(itemIndex: Int, item: Any?) {
            val folderItem = item as TabGridFolderItem
            val adapter = this@TabsGridWithFoldersAdapter
            val activity: Context = adapter.activity
            val list = folderItem.tabs
            onThemeChanged()
            for (disposable in this.faviconDisposables) {
                disposable.dispose()
            }
            this.faviconDisposables.clear()
            val title = (list.first() as TabHelper).getVisibleTitle()
            this.title.setText(title)
            val contentDescriptionFactory = adapter.contentDescriptionFactory
            // The combined favicon drawable has one slot for each of the first three tabs, fewer
            // for smaller folders.
            val zipSize = Math.min(list.size, 3)
            val drawable = FolderFaviconsDrawable(activity, zipSize)
            list.take(3).forEachIndexed { faviconIndex, folderTab ->
                val tab = folderTab as TabHelper
                // Each slot is cleared first and then filled by the load callback, so an earlier
                // favicon never stays in a reused slot.
                drawable.setFavicon(faviconIndex, null)
                this.faviconDisposables.add(
                    adapter.faviconImageLoader.load(
                        tab.mUrl,
                        adapter.itemFaviconSize,
                        tab.mGroupId.isIncognito(),
                        showStubAsync = true
                    ) { favicon -> drawable.setFavicon(faviconIndex, favicon) }
                )
            }
            this.favicon.setImageDrawable(drawable)
            val selectionView = this.selection
            // Without a dedicated thumbnail root, the aspect ratio is applied to the selection
            // view in two-line mode and to the thumbnail grid otherwise.
            var rootView = this.thumbnailRoot
            if (rootView == null) {
                rootView = if (TabGridTabViewHolder.twoLinesTitle) selectionView else this.thumbnailsGrid
            }
            TabGridViewHolder.updateDimensionRatio(
                rootView,
                adapter.orientationController.mOrientation,
                FoldableDevicesHelper.getFoldState(adapter.foldStateController)
            )
            val numberOfThumbnails: Int
            val thumbnailSize = list.size
            // Example: with 4 cells and 7 tabs, 3 thumbnails are shown and the fourth cell shows
            // the counter.
            if (thumbnailSize > thumbnailViewsCount) {
                // The last cell is left for the "more" counter
                numberOfThumbnails = thumbnailViewsCount - 1
            } else {
                numberOfThumbnails = list.size
            }
            for (os in 0 until thumbnailViewsCount) {
                val gridThumbnail = this.thumbnails.get(os) as ThumbnailImageView
                val gridIconFavicon = this.favicons.get(os) as ImageView
                if (os < numberOfThumbnails) {
                    val tab2 = list.get(os) as TabHelper
                    gridThumbnail.setVisibility(0)
                    gridThumbnail.setThumbnailProvider(tab2.mThumbnailProvider)
                    gridIconFavicon.setImageResource(R.drawable.favicon_stub)
                    this.faviconDisposables.add(
                        adapter.faviconImageLoader.load(tab2.mUrl, adapter.itemFaviconSize, gridIconFavicon, tab2.mGroupId.isIncognito())
                    )
                    gridIconFavicon.setVisibility(0)
                } else {
                    gridIconFavicon.setVisibility(8)
                    gridThumbnail.setVisibility(8)
                    val thumbnailTask = gridThumbnail.mThumbnailTask
                    if (thumbnailTask != null) {
                        thumbnailTask.`f$0`.cancel()
                        gridThumbnail.mThumbnailTask = null
                    }
                    gridThumbnail.mThumbnailProvider = TabThumbnailProvider.NULL_INSTANCE
                    gridThumbnail.setImageDrawable(null)
                }
            }
            if (list.size > thumbnailViewsCount) {
                this.moreText.setVisibility(0)
                // The counter is the number of tabs without a thumbnail: 7 tabs and 4 cells give 7
                // - 4 + 1 = 4.
                moreText.text = activity.getResources().getString(R.string.tablist_grid_folder_more_format, Integer.valueOf(list.size - thumbnailViewsCount + 1))
            } else {
                this.moreText.setVisibility(8)
            }
            this.mItemView.setOnClickListener(
                AsmOnClick.wrapClickListener(FieldViewClickListener(19, this, folderItem))
            )
            // The content descriptions for the cell and its close button are both format strings
            // filled with the folder title.
            mItemView.setContentDescription(
                String.format((contentDescriptionFactory.sixth as Lazy<*>).value as String, title)
            )
            mItemView.setNewAccessibilityAction(R.string.bro_tab_manager_folder_click_info, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            setupAccessibility(folderItem.folderId, false)
            val wrapClickListener2 = AsmOnClick.wrapClickListener(FieldViewClickListener(20, adapter, folderItem))
            this.close.setOnClickListener(wrapClickListener2)
            close.setContentDescription(String.format((contentDescriptionFactory.seventh as Lazy<*>).value as String, title))
            if (list.any { (it as TabHelper).mIsActive }) {
                selectionView.setVisibility(0)
            } else {
                // INVISIBLE rather than GONE keeps the selection frame's space in the layout.
                selectionView.setVisibility(4)
            }
        }

        // Releases everything that can still deliver into this holder: the base favicon request,
        // every thumbnail task and provider, and all folder favicon loads.
        override fun onRecycled() {
            val faviconRequest = this.faviconRequest
            if (faviconRequest != null) {
                faviconRequest.dispose()
                this.faviconRequest = null
            }
            for (thumbnail in this.thumbnails) {
                val thumbnailView = thumbnail as ThumbnailImageView
                val thumbnailTask = thumbnailView.mThumbnailTask
                if (thumbnailTask != null) {
                    thumbnailTask.`f$0`.cancel()
                    thumbnailView.mThumbnailTask = null
                }
                thumbnailView.mThumbnailProvider = TabThumbnailProvider.NULL_INSTANCE
                thumbnailView.setImageDrawable(null)
            }
            for (disposable in this.faviconDisposables) {
                disposable.dispose()
            }
            this.faviconDisposables.clear()
        }

        // After the base theme update, the "more" counter gets a background tint and text colour
        // for the current theme; dark theme and incognito share the dark tint.
        override fun onThemeChanged() {
            super.onThemeChanged()
            val resourceResolver = this@TabsGridWithFoldersAdapter.resourceResolver
            val closeIconColor = if (resourceResolver.isDarkThemeOrIncognito()) R.color.color_applied_control_secondary_dark else R.color.color_applied_control_secondary_light
            _Collections.setBackgroundTintColorRes(closeIconColor, this.moreText)
            _Collections.setTextColorRes(this.moreText, resourceResolver.getMainTextColor())
        }
    }
}
