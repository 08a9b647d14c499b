/*
 * Drives the grid form of the tab manager: it sets up a RecyclerView with a grid layout manager
 * and adapter, and switches between the tab grid and the empty view. activate and deactivate
 * register or remove the dark-theme observer and hand the transition to viewAnimator. The four
 * Started/Finished callbacks then do the work. onActivationStarted creates the list model, stores
 * it in model and the adapter, and shows the drag-and-drop promo. onDeactivationStarted disposes
 * of that promo, and onDeactivationFinished destroys the model. setOrientation and setFoldState
 * share one span-count rule, and each reads the other's last value back from the layout manager.
 */
package com.yandex.browser.tablist.view.grid

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.NodeChain
import androidx.core.view.ViewCompat
import androidx.pdf.view.TileBoard
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.ViewGroupType
import com.yandex.browser.base.GlobalEnvironment
import com.yandex.browser.base.KeyboardController
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.GridTabManagerFeature
import com.yandex.browser.config.TabFolderFeature
import com.yandex.browser.config.di.isAccessibilitySecondStageEnabled
import com.yandex.browser.favicons.PopupDisposable
import com.yandex.browser.foldable.FoldState
import com.yandex.browser.foldable.FoldStateController
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.net.CookieDomainsOnShowListener
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.onboarding.popups.TabGridDragAndDropPopupFactoryImpl
import com.yandex.browser.onboarding.popups.TabGridDragAndDropInflateListener
import com.yandex.browser.pdf.domain.SafePdfLoader
import com.yandex.browser.root.ActivitiesInit
import com.yandex.browser.runtime.tests.RuntimeTester
import com.yandex.browser.runtime.tests.RuntimeTestsViewKey
import com.yandex.browser.tablist.view.common.TabsGestureHandler
import com.yandex.browser.tablist.view.StubThumbnailController
import com.yandex.browser.tablist.view.TabListRecyclerView
import com.yandex.browser.tablist.view.TabsViewController
import com.yandex.browser.tablist.view.common.TabListItemTouchListener
import com.yandex.browser.tabs.books.RootInsetsListener
import com.yandex.browser.tabs.tablist.`TabListController$$ExternalSyntheticLambda4` as EmptyViewClickListener
import com.yandex.browser.tabs.tablist.`TabListController$$ExternalSyntheticLambda2` as SearchPossibilityListener
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.browser.tabs.tablist.`TabListController$TouchEventListener`
import com.yandex.browser.tabs.tablist.TabListModelController
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.DarkThemeWebContentsObserver
import com.yandex.browser.turboapps.wow.OrientationChangeListener
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.Barrier
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$SdkComponentImpl$TabListBackgroundController`
import com.yandex.onboarding.PopupIdentity
import com.yandex.onboarding.TriggerRestrictions
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.browser.tablist.view.GestureController
import java.util.UUID
import com.yandex.browser.tablist.view.`TabListViewAnimator$Listener`
import com.yandex.browser.tablist.view.`TabsViewController$UserActionListener`
import com.yandex.browser.tablist.view.common.`TabsGestureHandler$PositionTransformer`
import com.yandex.onboarding.`PopupIdentity$Gdpr`


class TabGridViewController(
    controller: OrientationController,
    accessibilityManagerController: AccessibilityManagerController,
    val darkTheme: DarkTheme,
    activity: YandexBrowserMainActivity,
    val rootView: ViewGroup,
    val tabListModelFactory: TabListModelController,
    val adapter: TabsGridAdapter,
    val recycler: TabListRecyclerView,
    val tabsGestureHandler: TabsGestureHandler,
    val gestureController: GestureController,
    val tabListBackgroundController: `DaggerSdkComponent$SdkComponentImpl$TabListBackgroundController`,
    val emptyViewController: NodeChain,
    val viewAnimator: TileBoard.Tile,
    keyboardController: BrowserKeyboardController,
    val stubThumbnailController: StubThumbnailController,
    val tabListItemTouchListener: TabListItemTouchListener,
    val tabGridItemTouchHelper: TabGridItemTouchHelper,
    val layoutManager: TabGridLayoutManager,
    val popupFactory: Optional<Lazy<TabGridDragAndDropPopupFactoryImpl>>,
    val runtimeTester: RuntimeTester,
    foldableController: Optional<FoldStateController>
) : TabsViewController, `TabsGestureHandler$PositionTransformer`, `TabListViewAnimator$Listener` {

    val activity: Activity = activity

    val keyboardController: KeyboardController = keyboardController

    @JvmField
    var activationListener: AlertDialogBuilder? = null

    @JvmField
    var onNtp: Boolean = false
    @JvmField
    var model: Barrier? = null
    @JvmField
    var searchPossibilityListener: SearchPossibilityListener? = null
    @JvmField
    var popupDisposable: PopupDisposable? = null

    @JvmField
    val themeObserver: DarkThemeWebContentsObserver = DarkThemeWebContentsObserver(this, 1)

    init {
        // Registers the grid with accessibility under the tab-list group type.
        accessibilityManagerController.addView(recycler, ViewGroupType.TAB_LIST)

        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
        recycler.setBackgroundColor(Color.BLACK)
        // The grid and both empty views start hidden; showContent, showContentFiltered or
        // onActiveTabListSwitched later decide which one becomes visible.
        recycler.visibility = View.GONE
        (emptyViewController.innerCoordinator as View).visibility = View.GONE
        (emptyViewController.current as View).visibility = View.GONE

        val resources = this.activity.resources
        // The toolbar height becomes the top margin of the grid and also of the empty view's inner
        // view, so both start below the top toolbar.
        val topMargin = resources.getDimensionPixelSize(R.dimen.tablist_top_toolbar_height)
        val marginLayoutParams = recycler.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.topMargin = topMargin
        recycler.layoutParams = marginLayoutParams

        val bottomPadding =
            resources.getDimensionPixelSize(R.dimen.tablist_grid_item_decoration_vertical_bounds_margin)
        val horizontalPadding =
            resources.getDimensionPixelSize(R.dimen.tablist_grid_item_decoration_horizontal_bounds_margin)
        // The vertical bounds margin is used for both top and bottom padding. With clipToPadding
        // off, items scroll through the padding instead of being cut at its edge. With
        // clipChildren off, child views may draw outside their own bounds.
        recycler.setPadding(horizontalPadding, bottomPadding, horizontalPadding, bottomPadding)
        recycler.setClipToPadding(false)
        recycler.setClipChildren(false)

        // When global animations are off, no item animator is set and adapter updates apply
        // without animation. When they are on, change animations stay disabled while add, remove
        // and move animations still run.
        val defaultItemAnimator = if (GlobalEnvironment.sIsAnimationsEnabled) {
            DefaultItemAnimator().also { it.supportsChangeAnimations = false }
        } else {
            null
        }
        recycler.itemAnimator = defaultItemAnimator

        val innerLp =
            (emptyViewController.innerCoordinator as View).layoutParams as ViewGroup.MarginLayoutParams
        innerLp.topMargin = topMargin

        // Any orientation other than landscape, including portrait or undefined, gives a vertical
        // grid. For example, landscape gives HORIZONTAL and therefore three spans.
        val isPortrait = controller.mOrientation != Configuration.ORIENTATION_LANDSCAPE
        setOrientation(if (isPortrait) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL)

        // This runs after setOrientation, so a known fold state can raise the span count to three.
        // Without a controller or a current value, the span count from orientation stays.
        foldableController.orNull()?.foldState?.value?.let(::setFoldState)

        controller.addOrientationChangeListener(OrientationChangeListener(this, 14), true)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, RootInsetsListener(this, 3))
    }

    /**
     * The observer is registered before the animation starts, and the animator's result is passed
     * back unchanged.
     */
    override fun activate(animated: Boolean): Boolean {
        darkTheme.addObserver(themeObserver)
        return viewAnimator.activate(animated)
    }

    /**
     * Grid positions map one-to-one onto tab indices, with no header or offset.
     */
    override fun convertPositionToTabIndex(position: Int) = position

    override fun deactivate(animated: Boolean): Boolean {
        darkTheme.removeObserver(themeObserver)
        return viewAnimator.deactivate(animated)
    }

    override fun destroy() {
        // This only cancels a running transition; observers and the model are left as they are.
        viewAnimator.cancelCurrentAnimation()
    }

    override fun onActivationFinished() {
        // Gestures were disabled in onActivationStarted, so they stay off for the whole activation
        // animation and come back only here.
        gestureController.setEnabled(true)
        activationListener?.onActivateFinished()
        // The runtime tester hears about the tab manager only if the root view is still visible
        // when activation ends.
        if (rootView.visibility == View.VISIBLE) {
            runtimeTester.onTargetViewShown(
                RuntimeTestsViewKey.TabManager,
                listOf(rootView.id)
            )
        }
        // With the accessibility second stage on, the grid ends activation scrolled to the first
        // item, which replaces the scroll to the active item made at the start. The item count
        // guard skips the scroll on an empty grid.
        if (isAccessibilitySecondStageEnabled) {
            if (adapter.itemCount != 0) {
                layoutManager.scrollToPosition(0)
            }
        }
    }

    override fun onActivationStarted() {
        // Order matters here: the adapter must get the new model and be notified before
        // showContent reads emptiness and before scrollToActiveItem reads adapter.activePosition.
        rootView.visibility = View.VISIBLE
        val listModel = tabListModelFactory.createTabListModel()
        model = listModel
        adapter.model = listModel
        adapter.notifyActiveTabListChanged()
        val isEmpty = listModel.isEmpty()
        showContent(isEmpty)
        gestureController.setEnabled(false)
        activationListener?.onActivateStarted()
        searchPossibilityListener?.onActivateSearch(!isEmpty)
        // The active list's group decides whether the background and the empty view use incognito
        // styling.
        val isIncognito = listModel.getActiveList().mTabGroupId.isIncognito
        tabListBackgroundController.updateBackgroundColor(isIncognito)
        emptyViewController.updateTheme(isIncognito)
        val tabFolders: TabFolderFeature = Features.TAB_FOLDERS
        // The folder bottom sheet is considered only when the config flag is on and onNtp is true.
        // If the adapter has an active folder, the user action listener opens it, and nothing
        // happens when that listener is null. Otherwise the grid falls back to scrolling to the
        // active item.
        if (ConfigCore.getParam(tabFolders, tabFolders.openFolderBottomSheetParam, false) && onNtp) {
            val activeFolder = adapter.getActiveFolder()
            if (activeFolder != null) {
                (tabsGestureHandler.userActionListener as `TabsViewController$UserActionListener`?)
                    ?.openFolder(activeFolder)
            } else {
                scrollToActiveItem()
            }
        } else {
            scrollToActiveItem()
        }
        // Only when the popup factory is present, each activation start builds and shows a new
        // drag-and-drop promo as a bottom sheet. It carries the factory's three restrictions under
        // one fixed name.
        popupFactory.orNull()?.let { lazyFactory ->
            val factory = lazyFactory.get()
            val params = factory.popupFactory.createParamsBuilder(`PopupIdentity$Gdpr`.TAB_GRID_DRAG_AND_DROP).apply {
                bottomSheetStyle = true
                restrictions = TriggerRestrictions(
                    "TabGridDragAndDropPopupTriggerRestriction",
                    factory.tabGridDragAndDropPopupRestriction,
                    factory.commandlineRestriction,
                    factory.popupWindowRestriction
                )
                positiveText(R.string.tablist_grid_drag_and_drop_promo_ok_button)
                // The light-theme and dark layouts each use their own inflate listener, background
                // colour and button layout. Only the dark branch also sets crossTheme and
                // forceDarkOverride.
                if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled) {
                    customViewLayoutInflateListener =
                        TabGridDragAndDropInflateListener(factory, 0)
                    viewLayout = R.layout.tablist_grid_drag_and_drop_promo_bottom_sheet_with_light_theme
                    backgroundColor = R.color.tab_stub_background_color
                    positiveButtonLayout = R.layout.tablist_grid_drag_and_drop_promo_ok_button_with_light_theme
                } else {
                    customViewLayoutInflateListener =
                        TabGridDragAndDropInflateListener(factory, 3)
                    viewLayout = R.layout.tablist_grid_drag_and_drop_promo_bottom_sheet
                    backgroundColor = R.color.color_background_primary_dark
                    crossTheme = 2
                    forceDarkOverride = true
                    positiveButtonLayout = R.layout.tablist_grid_drag_and_drop_promo_ok_button
                }
                onShow = CookieDomainsOnShowListener(27)
            }.build()
            val popup = factory.popupFactory.CommonPopup(params)
            popup.show()
            // Kept so that the popup can be disposed of when deactivation starts.
            popupDisposable = PopupDisposable(popup, 3)
        }
    }

    override fun onActiveTabListSwitched(tabGroupId: TabGroupId) {
        // A null model counts as an empty list. In that case search is turned off, the empty view
        // is shown and the grid is hidden.
        val activeListNotEmpty = model?.run { getActiveList().mTabList.isNotEmpty() } ?: false

        searchPossibilityListener?.onActivateSearch(activeListNotEmpty)

        val isIncognito = tabGroupId.isIncognito
        tabListBackgroundController.updateBackgroundColor(isIncognito)
        emptyViewController.let {
            it.updateTheme(isIncognito)
            it.updateVisibility(!activeListNotEmpty, false)
        }
        recycler.visibility = if (activeListNotEmpty) View.VISIBLE else View.GONE
        // The adapter is notified before the scroll so that activePosition refers to the newly
        // active list.
        adapter.notifyActiveTabListChanged()
        scrollToActiveItem()
    }

    override fun onDeactivationFinished() {
        // This tears down in reverse of onActivationStarted. The adapter is notified after its
        // model is cleared so that it drops the old items.
        rootView.visibility = View.GONE
        model?.let { tabListModelFactory.destroyTabListModel(it) }
        model = null
        adapter.model = null
        adapter.notifyActiveTabListChanged()
        activationListener?.onDeactivateFinished()
    }

    override fun onDeactivationStarted() {
        // The promo is dismissed as soon as deactivation begins, and gestures stay off for the
        // rest of the transition.
        popupDisposable?.dispose()
        popupDisposable = null
        gestureController.setEnabled(false)
        activationListener?.onDeactivateStarted()
    }

    override fun onFilterOff() {
        val gridTabManager: GridTabManagerFeature = Features.GRID_TAB_MANAGER
        // When filtering ends, drag and drop goes back to the config value, which defaults to
        // false. onFilterOn forces it off, so items cannot be dragged while a filter is active.
        // Both methods throw if the helper has no callback.
        tabGridItemTouchHelper.callback!!.dragAndDropEnabled =
            ConfigCore.getParam(gridTabManager, gridTabManager.dragAndDropEnabledParam, false)
    }

    override fun onFilterOn() {
        tabGridItemTouchHelper.callback!!.dragAndDropEnabled = false
    }

    override fun onTabLoadingFinished() {
        // A null tab helper clears the stub thumbnail's loading state.
        stubThumbnailController.updateLoadingState(null)
    }

    override fun onTabLoadingStarted(tabHelper: TabHelper?) {
        stubThumbnailController.updateLoadingState(tabHelper)
    }


    fun scrollToActiveItem() {
        // The scroll happens only when the grid has items and the adapter reports a non-negative
        // active position. For example, an activePosition of -1 leaves the scroll where it is.
        if (adapter.itemCount != 0) {
            val activePosition = adapter.activePosition
            if (activePosition >= 0) {
                layoutManager.scrollToPosition(activePosition)
            }
        }
    }

    override fun scrollToTab(tabId: UUID) {
        val position = adapter.getPositionById(tabId)
        // A tab that is not in the grid gives NO_POSITION (-1), and then the grid does not scroll.
        if (position != RecyclerView.NO_POSITION) {
            layoutManager.scrollToPosition(position)
        }
    }

    override fun setActivationListener(listener: AlertDialogBuilder?) {
        activationListener = listener
    }

    override fun setEmptyViewButtonClickListener(listener: EmptyViewClickListener) {
        (emptyViewController.outerCoordinator as TextView).setOnClickListener(AsmOnClick.wrapClickListener(listener))
    }

    override fun setEmptyViewFilteredButtonClickListener(listener: EmptyViewClickListener) {
        (emptyViewController.buffer as TextView).setOnClickListener(AsmOnClick.wrapClickListener(listener))
    }

    override fun setFoldState(foldState: FoldState?) {
        // The new fold state is stored on the layout manager before the span count is computed, so
        // a later setOrientation reads it back. Portrait with OPEN_FLAT gives three spans, and
        // portrait with any other fold state gives two. notifyDataSetChanged rebinds every item to
        // the new span count.
        layoutManager.let {
            it.foldState = foldState
            val isHorizontal = it.orientation == RecyclerView.HORIZONTAL
            // Three columns when laid out horizontally or unfolded flat, otherwise two.
            it.setSpanCount(
                if (foldState == FoldState.OPEN_FLAT || isHorizontal) {
                    3
                } else {
                    2
                }
            )
            adapter.notifyDataSetChanged()
        }
    }

    override fun setGesturesEnabled(enabled: Boolean) {
        gestureController.setEnabled(enabled)
    }

    override fun setOnNtp(isOnNtp: Boolean) {
        // Only the branch that stores true in onNtp scrolls. It scrolls to the first item under
        // the accessibility second stage, and to the active item otherwise.
        if (isOnNtp) {
            onNtp = false
        } else {
            onNtp = true
            if (isAccessibilitySecondStageEnabled) {
                if (adapter.itemCount != 0) {
                    layoutManager.scrollToPosition(0)
                }
            } else {
                scrollToActiveItem()
            }
        }
    }

    override fun setOrientation(orientation: Int) {
        // The orientation is written first, so a later setFoldState reads it back. HORIZONTAL
        // always gives three spans. VERTICAL gives three only when the stored fold state is
        // OPEN_FLAT, and two otherwise, for example when it is still null.
        layoutManager.let {
            it.orientation = orientation
            val isHorizontal = orientation == RecyclerView.HORIZONTAL
            it.setSpanCount(
                if (it.foldState == FoldState.OPEN_FLAT || isHorizontal) {
                    3
                } else {
                    2
                }
            )
            adapter.notifyDataSetChanged()
        }
    }

    override fun setScrollStateListener(listener: ActivitiesInit) {
        tabsGestureHandler.scrollStateListener = listener
    }

    override fun setSearchPossibilityListener(listener: SearchPossibilityListener) {
        searchPossibilityListener = listener
    }

    override fun setTouchEventListener(listener: `TabListController$TouchEventListener`?) {
        tabListItemTouchListener.touchEventListener = listener
    }

    override fun setUserActionListener(listener: SafePdfLoader) {
        tabsGestureHandler.userActionListener = listener
    }

    override fun showContent(isEmpty: Boolean) {
        // Unlike onActivationFinished, this reports the tab manager as shown on every call,
        // without checking whether the root view is visible.
        runtimeTester.onTargetViewShown(
            RuntimeTestsViewKey.TabManager,
            listOf(rootView.id)
        )
        recycler.setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
        // The false flag marks the unfiltered empty state. showContentFiltered passes true and
        // does not report to the runtime tester.
        emptyViewController.updateVisibility(isEmpty, false)
    }

    override fun showContentFiltered(isEmpty: Boolean) {
        recycler.setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
        emptyViewController.updateVisibility(isEmpty, true)
    }

    /**
     * The grid makes no keyboard shift adjustment.
     */
    override fun updateShiftWithKeyboard() {}
}
