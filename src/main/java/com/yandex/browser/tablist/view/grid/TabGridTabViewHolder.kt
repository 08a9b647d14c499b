/*
 * Fills one grid cell with a browser tab: its title, thumbnail, favicon, selection marker and
 * spoken descriptions, plus click, long-click and close handlers. When the cell is recycled, the
 * favicon and thumbnail work is released. The layout is picked once, at construction, from a
 * feature flag and the companion's two-line flag. Each user action first checks
 * gestureController.gesturesEnabled. It then turns the bound adapter position into a tab index
 * through the gesture handler's position transformer, and only then notifies the user action
 * listener, if one is set.
 */
package com.yandex.browser.tablist.view.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.accessibility.utils.setNewAccessibilityAction
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.browser.foldable.FoldableDevicesHelper
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.tablist.view.common.TabsGestureHandler
import com.yandex.browser.tablist.model.TabThumbnailProvider
import com.yandex.browser.tablist.view.TabListResourceResolver
import com.yandex.browser.tablist.view.TabsViewController
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.utils.Barrier
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.browser.tablist.view.GestureController
import ru.rustore.sdk.appupdate.NotificationBarController
import com.yandex.browser.tablist.view.`TabsViewController$UserActionListener`
import com.yandex.browser.tablist.view.common.`TabsGestureHandler$PositionTransformer`


/**
 * foldStateController is read again on every bind to get the current fold state.
 * dropAnimationComposerProvider is handed to the base class through an unchecked cast to an
 * Optional of TabGridAccessibilityController.
 */
class TabGridTabViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    faviconImageLoader: FaviconImageLoader,
    activeTabGroupController: ActiveTabGroupController,
    @JvmField val orientationController: OrientationController,
    @JvmField val gestureController: GestureController,
    @JvmField val contentDescriptionFactory: NotificationBarController,
    darkThemeController: DarkTheme,
    tabListResourceResolver: TabListResourceResolver,
    dropAnimationComposerProvider: Optional<*>,
    @JvmField val foldStateController: Optional<*>
) : TabGridViewHolder(
    TabGridTabViewHolder.twoLinesTitle,
    inflater,
    when {
        /**
         * The light-theme flag is checked first, so its 2025 layout wins whatever twoLinesTitle
         * holds.
         */
        Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled() -> R.layout.tablist_grid_item_two_lines_2025
        TabGridTabViewHolder.twoLinesTitle -> R.layout.tablist_grid_item_two_lines
        else -> R.layout.tablist_grid_item
    },
    parent,
    gestureController,
    activeTabGroupController,
    darkThemeController,
    tabListResourceResolver,
    faviconImageLoader,
    dropAnimationComposerProvider as Optional<TabGridAccessibilityController>
) {

    // Set again from the tab's group id on every bind and passed to the favicon loader.
    @JvmField
    var isIncognito = false

    companion object {
        @JvmField
        val twoLinesTitle: Boolean

        init {
            // The start-app check is still made, but titles always take two lines.
            Config.isStartApp()
            twoLinesTitle = true
        }
    }

    // Expects data to be a TabHelper; anything else fails the cast at once.
    override fun onBind(position: Int, data: Any) {
        val tab = data as TabHelper
        // The theme is applied again on each bind, before any content is set.
        onThemeChanged()
        isIncognito = tab.mGroupId.isIncognito()
        val title = tab.getVisibleTitle()
        this.title.text = title
        val thumbnailView = thumbnail
        thumbnailView?.setThumbnailProvider(tab.mThumbnailProvider)
        val selectionView = selection
        // thumbnailRoot is used when the layout has one. Otherwise, because twoLinesTitle is true,
        // the selection view gets the aspect ratio. For example, with no thumbnailRoot and
        // two-line titles, selectionView is resized for the current orientation and fold state.
        val dimensionRatioView = thumbnailRoot ?: if (TabGridTabViewHolder.twoLinesTitle || thumbnailView == null) {
            selectionView
        } else {
            thumbnailView
        }
        updateDimensionRatio(
            dimensionRatioView,
            orientationController.mOrientation,
            FoldableDevicesHelper.getFoldState(foldStateController)
        )
        val url = tab.mUrl
        val isIncognito = isIncognito
        // The earlier request is disposed before a new one starts, so a load begun for a tab this
        // holder showed before is discarded.
        faviconRequest?.dispose()
        val size = faviconSize
        val nullPlaceholder = favicon
        faviconRequest = faviconImageLoader.load(url, size, nullPlaceholder, isIncognito)
        val currentItemView = mItemView
        val container = currentItemView as ViewGroup
        // The listener captures the position and tab of this bind; binding again replaces it.
        container.setOnClickListener(AsmOnClick.wrapClickListener {
            val controller = gestureController
            if (controller.gesturesEnabled) {
                val shared = controller.gestureHandler
                val observer = shared.userActionListener as `TabsViewController$UserActionListener`?
                if (observer != null) {
                    val transformer = shared.positionTransformer.get() as `TabsGestureHandler$PositionTransformer`
                    // The listener is given a tab index, not the adapter position, so the position
                    // goes through the transformer first.
                    val tabIndex = transformer.convertPositionToTabIndex(position)
                    observer.onTabClicked(tabIndex, tab)
                }
            }
        })
        val feature = Features.GRID_TAB_MANAGER
        // The long-click listener is attached only when the drag-and-drop parameter is false,
        // which is also the default when the parameter is not set.
        if (!ConfigCore.getParam(feature, feature.dragAndDropEnabledParam, false)) {
            container.setOnLongClickListener {
                val controller = gestureController
                if (controller.gesturesEnabled) {
                    val shared = controller.gestureHandler
                    val observer = shared.userActionListener as `TabsViewController$UserActionListener`?
                    if (observer != null) {
                        val transformer = shared.positionTransformer.get() as `TabsGestureHandler$PositionTransformer`
                        val tabIndex = transformer.convertPositionToTabIndex(position)
                        observer.onTabLongClicked(tabIndex, tab, it)
                    }
                }
                // The long press is consumed even when gestures are off or no listener is set.
                return@setOnLongClickListener true
            }
        }
        // The content description format comes from the adapter's model. The fourth lazy string is
        // used when the active list's group is incognito, and the third otherwise, which includes
        // a null model. The title is the only format argument.
        val model: Barrier? = ((contentDescriptionFactory.second as Lazy<*>).get() as TabsGridAdapter).model
        val activeType = if (model != null) model.getActiveList().mTabGroupId else null
        val isIncognitoActiveList = activeType?.isIncognito() ?: false
        val formatString: String = if (isIncognitoActiveList) {
            (contentDescriptionFactory.fourth as kotlin.Lazy<*>).value as String
        } else {
            (contentDescriptionFactory.third as kotlin.Lazy<*>).value as String
        }
        container.contentDescription = String.format(formatString, title)
        currentItemView.setNewAccessibilityAction(
            R.string.bro_tab_manager_item_click_info,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK
        )
        // Receives the tab id and whether the tab belongs to a folder.
        setupAccessibility(tab.mId, tab.mFolderId != null)
        // The close button uses the same gesture check and position-to-index conversion as the
        // cell click.
        val closeClickListener = AsmOnClick.wrapClickListener {
            val controller = gestureController
            if (controller.gesturesEnabled) {
                val shared = controller.gestureHandler
                val observer = shared.userActionListener as `TabsViewController$UserActionListener`?
                if (observer != null) {
                    val transformer = shared.positionTransformer.get() as `TabsGestureHandler$PositionTransformer`
                    val tabIndex = transformer.convertPositionToTabIndex(position)
                    observer.onTabClosed(0, tabIndex, tab)
                }
            }
        }
        close.setOnClickListener(closeClickListener)
        // The close button's description is built from the fifth lazy format string with the tab
        // title.
        close.contentDescription = String.format(
            (contentDescriptionFactory.fifth as kotlin.Lazy<*>).value as String, title
        )
        // Only the active tab shows the selection view. INVISIBLE keeps its space in the layout,
        // so cell sizes stay the same.
        selectionView.setVisibility(if (!tab.mIsActive) View.INVISIBLE else View.VISIBLE)
    }

    // Releases the work started in onBind, so a reused cell shows no image from an earlier tab.
    override fun onRecycled() {
        faviconRequest?.let {
            it.dispose()
            faviconRequest = null
        }
        thumbnail?.let {
            // Any running thumbnail task is cancelled. The provider is then reset to NULL_INSTANCE
            // and the drawable is cleared.
            it.mThumbnailTask?.`f$0`?.cancel()
            it.mThumbnailTask = null
            it.mThumbnailProvider = TabThumbnailProvider.NULL_INSTANCE
            it.setImageDrawable(null)
        }
    }

    // The thumbnail is the drop target when two-line titles are on and the layout has one;
    // otherwise the whole item view is the target.
    override val dropTargetView: View
        get() {
            val thumbnailView = thumbnail
            return if (TabGridTabViewHolder.twoLinesTitle && thumbnailView != null) thumbnailView else mItemView
        }
}
