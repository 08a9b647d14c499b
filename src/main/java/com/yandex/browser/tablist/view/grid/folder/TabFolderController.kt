/*
 * Runs the open tab-folder bottom sheet. It attaches the folder adapter and grid layout manager to
 * the recycler, and wires the footer's close-all and add-tab buttons, the kebab menu and the
 * header showing the folder's first tab. It also decides whether the folder tutorial is shown and
 * keeps the collapsed peek height in step with layout. The init block moves the shared lifecycle
 * to ON_CREATE and then ON_RESUME and registers with the popup tracker. onDestroy undoes each of
 * these steps, so every instance must reach it.
 */
package com.yandex.browser.tablist.view.grid.folder

import android.graphics.Rect
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.galraro.slab.Slab
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.imageview.ShapeableImageView
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.accessibility.utils.setAccessibilityDelegateButtonClassName
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.ActivationFolderInfo
import com.yandex.browser.base.GlobalEnvironment
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.books.databinding.ReaderTopControlsBinding
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.TabFolderFeature
import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.browser.foldable.FoldState
import com.yandex.browser.lib_tablist.databinding.TabFolderTutorialBinding
import com.yandex.browser.tabs.tablist.`TabFolderBottomsheetController$NewTabOpener`
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tablist.view.TabListBarsColorManager
import com.yandex.browser.tablist.view.TabListRecyclerView
import com.yandex.browser.tablist.view.TabListResourceResolver
import com.yandex.browser.tablist.view.TabsViewController
import com.yandex.browser.tablist.view.grid.TabGridLayoutManager
import com.yandex.browser.tabs.tablist.TabFolderBottomsheetController
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.Disposable
import com.yandex.yazeka.R
import com.yandex.browser.tablist.view.GestureController
import kotlin.math.min
import kotlin.math.roundToInt
import ru.rustore.sdk.pushclient.credentials.d
import com.yandex.browser.tablist.view.`TabsViewController$UserActionListener`


class TabFolderController(
    activity: YandexBrowserMainActivity,
    private val tabGridLayoutManager: TabGridLayoutManager,
    private val tabFolderRecycler: TabListRecyclerView,
    private val gestureController: GestureController,
    reportEventBuilder: ReportEventBuilder,
    model: Barrier?,
    listener: `TabsViewController$UserActionListener`,
    parser: TabFolderTutorialHolder,
    private val settingsController: d,
    private val binding: ReaderTopControlsBinding,
    resolver: TabListResourceResolver,
    manager: TabListBarsColorManager,
    footerBinding: TabFolderFooterBinding,
    @JvmField val adapter: TabsFolderAdapter,
    private val faviconImageLoader: FaviconImageLoader,
    @JvmField val tabFolderBottomSheet: TabFolderBottomSheet,
    private val newTabOpener: `TabFolderBottomsheetController$NewTabOpener`,
    @JvmField val reporter: TabFolderReporter,
    private val behavior: BottomSheetBehavior<*>,
    private val popupWindowsTracker: PopupWindowsTracker,
    private val lifecycle: Slab.SlabLifecycleOwner
) {
    /**
     * Holds the favicon load for the header, with at most one in flight; onTabsChanged and
     * onDestroy dispose it before replacing or dropping it.
     */
    private var faviconTask: Disposable? = null
    /**
     * Identity token given to popupWindowsTracker; onDismiss must receive the same object that
     * onShow got, so it is created once per controller.
     */
    private val tagFolderBottomSheet = Object()
    private val faviconSize: Int = activity.resources.getDimensionPixelSize(R.dimen.tablist_grid_item_favicon_size)
    /**
     * Footer height added into calcPeekHeight; the larger dimension applies when the large
     * bottom-bar button feature is on.
     */
    private val footerSize: Int = activity.resources.getDimensionPixelSize(
        if (Features.LARGE_FOREIGN_SESSIONS_BOTTOM_BAR_BUTTON.isEnabled()) {
            R.dimen.tab_folder_bottomsheet_bottombar_large_tab_height
        } else {
            R.dimen.tab_folder_bottomsheet_bottombar_height
        }
    )

    init {
        (lifecycle.lifecycleRegistry as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        tabFolderRecycler.apply {
            layoutManager = tabGridLayoutManager
            setHasFixedSize(false)
            // The model is set and the adapter notified before the adapter is attached, so the
            // first layout already sees the active tab list.
            this@TabFolderController.adapter.model = model
            this@TabFolderController.adapter.notifyActiveTabListChanged()
            this.adapter = this@TabFolderController.adapter
            // With animations disabled globally there is no animator; otherwise change animations
            // are off, so rebinding an item does not cross-fade it.
            itemAnimator = if (GlobalEnvironment.sIsAnimationsEnabled) {
                DefaultItemAnimator().apply {
                    supportsChangeAnimations = false
                }
            } else {
                null
            }
        }
        // Clipping is turned off so items can draw into the padding and past their own bounds in
        // the light theme.
        if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
            tabFolderRecycler.clipToPadding = false
            tabFolderRecycler.clipChildren = false
        }

        if (Features.ISLAND_BOTTOM_BAR.isEnabled()) {
            // Lifts the books button above the redesigned island bar; reassigning layoutParams is
            // what makes the new margin take effect.
            val booksButton: View = binding.booksButton as TabListRecyclerView
            (booksButton.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.bottomMargin = binding.root.context.resources.getDimensionPixelSize(
                    R.dimen.tab_folder_bottomsheet_bottombar_redesign_height
                )
                booksButton.layoutParams = params
            }
        }
        // The observer is bound to the slab lifecycle, so footer colours and the bars manager are
        // refreshed on theme changes only while the controller is alive.
        resolver.liveData.observe(lifecycle, {
            footerBinding.updateColor(resolver)
            manager.onFolderThemeChanged()
        })
        gestureController.setEnabled(true)
        reportEventBuilder.setAccountProvider { listener.getUserAccount() }
        footerBinding.closeAll.setAccessibilityDelegateButtonClassName(false)
        footerBinding.closeAll.setOnClickListener {
            if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
                listener.closeFolder(
                    openBookMarks = false,
                    isUserClick = true
                )
            } else {
                reporter.reportClosedAllTabsButtonTapped()
                listener.closeCurrentFolder()
            }
        }
        footerBinding.addTab.setOnClickListener {
            // Null when no folder is open; otherwise the new tab is tied to the folder after its
            // last tab, which requires the folder to hold at least one tab.
            val activationFolderInfo = adapter.folder?.let { folder ->
                ActivationFolderInfo(folder.folderId, folder.tabs.last().mId)
            }
            (newTabOpener.owner as TabFolderBottomsheetController).activator.activate(
                ActivationEntry.NEW_TAB_BUTTON_SEARCH_APP,
                null,
                7,
                activationFolderInfo,
                null
            )
            // The sheet is closed after activation has been requested, not before.
            tabFolderBottomSheet.closeBottomSheet()
        }

        binding.bookCoverImage.setOnClickListener {
            val style =
                if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
                    R.style.TabFolderPopupMenuRedesignStyle
                } else {
                    R.style.TabFolderPopupMenuStyle
                }

            // Menu is themed from the resolver's themed context plus the feature-chosen style, and
            // anchored to the cover image at bottom-end.
            val wrapper =
                ContextThemeWrapper((settingsController.f as TabListResourceResolver).themedContext, style)
            val kebabPopupMenu =
                PopupMenu(
                    wrapper,
                    (settingsController.a as ReaderTopControlsBinding).bookCoverImage,
                    Gravity.BOTTOM or Gravity.END,
                    0,
                    style
                )
            kebabPopupMenu.inflate(R.menu.tab_folder_menu)
            kebabPopupMenu.setOnMenuItemClickListener { true }
            kebabPopupMenu.setForceShowIcon(true)
            kebabPopupMenu.show()
        }

        adapter.firstTabChangedCallback = { firstTab -> onTabsChanged(firstTab) }
        adapter.dismissFolderCallback = {
            tabFolderBottomSheet.closeBottomSheet()
        }
        adapter.scrollToTabCallback = { position ->
            tabGridLayoutManager.scrollToPosition(position)
        }

        // The tutorial holder must already exist here, since it is dereferenced unconditionally.
        val tutorial = parser.tutorial!!
        // The tutorial shows until OK is clicked, at most the configured number of times: with a
        // max of 3, counts 0, 1 and 2 each show it and store 1, 2 and 3, and a stored 3 hides it;
        // a missing param means 0, so it never shows.
        if (!CommonPreferences.getBoolean("tab_folders_tutorial_ok_clicked", false)) {
            val tutorialTabCount = CommonPreferences.getInt("tab_folders_tutorial_show_count", 0)
            val feature: TabFolderFeature = Features.TAB_FOLDERS
            val tabFoldersTutorialMaxShowCount = ConfigCore.getParam(feature, feature.tutorialShowCountParam, 0)
            if (tutorialTabCount < tabFoldersTutorialMaxShowCount) {
                parser.recyclerView!!.addOnScrollListener(`TabFolderController$ScrollListener`(parser))
                CommonPreferences.setInt(tutorialTabCount + 1, "tab_folders_tutorial_show_count")
                tutorial.value.root.visibility = View.VISIBLE
            }
        }

        if (Features.TAB_FOLDERS.openFolderBottomSheetCollapsed) {
            // If layout already happened, the change listener will not fire until the next pass,
            // so the peek height is computed now.
            if (tabFolderRecycler.isLaidOut && !tabFolderRecycler.isLayoutRequested) {
                updatePeekHeight()
            }
            var oldHeight: Any = 0
            var result = false
            // The first callback always recomputes, because result is false; after that, only a
            // changed bottom does. oldHeight is Any, so the comparison is on boxed values.
            tabFolderRecycler.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
                if (!result || (bottom != oldHeight)) {
                    result = true
                    oldHeight = bottom
                    updatePeekHeight()
                }
            }

            // The extra bottom offset is only needed when the active tab lies below the first row
            // and the tutorial is not covering the list.
            if (adapter.activePosition >= tabGridLayoutManager.spanCount &&
                (!tutorial.isInitialized() || tutorial.value.root.visibility != View.VISIBLE)
            ) {
                val decoration = CollapsedOffsetDecoration()
                tabFolderRecycler.addItemDecoration(decoration)
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // Feeds the sheet's drag progress to the decoration, which uses it to
                        // shrink the offset as the sheet expands.
                        decoration.slideOffset = slideOffset
                    }
                })
            }
        }

        // Puts the active tab at the top of the list unless the tutorial is visible.
        if (!tutorial.isInitialized() || tutorial.value.root.visibility != View.VISIBLE) {
            tabGridLayoutManager.scrollToPositionWithOffset(adapter.activePosition, 0)
        }
        onTabsChanged(adapter.folder?.tabs?.firstOrNull())
        popupWindowsTracker.onShow(tagFolderBottomSheet)
        (lifecycle.lifecycleRegistry as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * Does nothing unless folders open collapsed; the peek change is applied without animation.
     */
    fun updatePeekHeight() {
        if (Features.TAB_FOLDERS.openFolderBottomSheetCollapsed) {
            behavior.setPeekHeight(calcPeekHeight(), false)
        }
    }

    fun onOrientationChanged(isPortrait: Boolean) {
        // Callers pass true for every orientation except landscape: 1 in portrait, 0 in landscape.
        val orientation = if (isPortrait) 1 else 0
        with(tabGridLayoutManager) {
            this.orientation = orientation
            // Three columns when the device is open flat or in landscape, otherwise two; the full
            // rebind afterwards lets items resize to the new span.
            setSpanCount(if (foldState == FoldState.OPEN_FLAT || orientation == 0) 3 else 2)
        }
        adapter.notifyDataSetChanged()
    }

    fun onBeforeCloseTab(tab: TabHelper) {
        with(adapter) {
            // Closing the only tab left in the folder would leave it empty, so the sheet closes
            // first without its normal cleanup.
            if (folder?.tabs?.size == 1 && folder?.tabs?.firstOrNull() == tab) {
                tabFolderBottomSheet.closeWithoutCleanup()
            }
        }
    }

    fun onDestroy() {
        // Detaching the model and notifying releases the adapter's hold on the tab list before the
        // lifecycle reaches ON_DESTROY.
        adapter.model = null
        adapter.notifyActiveTabListChanged()
        faviconTask?.dispose()
        faviconTask = null
        popupWindowsTracker.onDismiss(tagFolderBottomSheet)
        (lifecycle.lifecycleRegistry as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    fun onTabsChanged(tabHelper: TabHelper?) {
        // The previous load is disposed first, so a slow favicon for an earlier first tab cannot
        // overwrite the current one.
        faviconTask?.dispose()
        faviconTask = null
        with(binding) {
            if (tabHelper != null) {
                val url = tabHelper.mUrl
                faviconTask = faviconImageLoader.load(
                    url,
                    faviconSize,
                    backButton as ShapeableImageView,
                    tabHelper.mGroupId.isIncognito()
                )
                bookAuthor.text = tabHelper.getVisibleTitle()
            } else {
                (backButton as ShapeableImageView).setImageDrawable(null)
                bookAuthor.text = null
            }
        }
    }

    /**
     * Peek is 1.3 times the first grid item's height plus the list's top and the footer, capped at
     * the root height. For example, a 200 px item, top 40 and footer 56 give 260 + 40 + 56 = 356.
     * A list with no children counts as height 0.
     */
    private fun calcPeekHeight(): Int {
        return with(binding) {
            min(
                ((booksButton as TabListRecyclerView).children.firstOrNull()?.height ?: 0) * 1.3F
                        + (booksButton as TabListRecyclerView).top
                        + footerSize,
                root.height.toFloat()
            ).roundToInt()
        }
    }

    /**
     * Pads beneath the last row of the grid so that, while collapsed, the list can scroll far
     * enough to bring a lower active row into the visible peek area.
     */
    inner class CollapsedOffsetDecoration : RecyclerView.ItemDecoration() {
        var finalizedOffset: Int? = null
        var slideOffset: Float = 0F

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val spanCount = tabGridLayoutManager.spanCount
            // Ceiling division: 7 items in 3 columns give (7 + 2) / 3 = 3 rows, so position 6 (row
            // 2) is in the last row.
            val rows = (adapter.itemCount + spanCount - 1) / spanCount
            val isLastRow = position / spanCount == rows - 1

            // Items not yet measured get no offset; once finalizedOffset is set, it replaces the
            // computed value.
            if (isLastRow && view.height > 0) {
                outRect.set(0, 0, 0, finalizedOffset ?: getOffset())
            }
        }

        /**
         * With root 1000 and peek 400 the base is 600. While the sheet is being dragged open
         * (slideOffset 0.25), this gives 600 × 0.75 = 450 plus twice the expanded offset. At or
         * below 0 the full 600 applies.
         */
        private fun getOffset(): Int =
            if (slideOffset > 0) {
                (binding.root.height - calcPeekHeight()).let {
                    (it * (1 - slideOffset).coerceIn(0F, 1F)).toInt() + behavior.expandedOffset * 2
                }
            } else {
                (binding.root.height - calcPeekHeight())
            }
    }
}
