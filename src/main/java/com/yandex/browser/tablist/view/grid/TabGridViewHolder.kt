/*
 * Base view holder for one tab card in the grid tab list. It looks up the card's views once,
 * restyles them for the current theme, and runs the selection and hover animations used by drag
 * and drop. It also rebuilds the card's accessibility actions for its position, and the companion
 * sets the card's aspect ratio. The theme observer is registered only while the view is attached
 * to a window. Subclasses supply the drop target view and the recycling logic.
 */
package com.yandex.browser.tablist.view.grid

import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import coil.util.color
import coil.util.setBackgroundTintColorRes
import coil.util.setTextColorRes
import com.galraro.cookies.alphaBlend
import com.yandex.browser.base.ui.view.RoundedCornersViewOutlineProvider
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.browser.foldable.FoldState
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.tablist.view.TabListResourceResolver
import com.yandex.browser.tablist.view.ThumbnailImageView
import com.yandex.browser.tablist.view.common.SwipeableTabViewHolder
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.`DarkTheme$Observer`
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.Disposable
import com.yandex.browser.utils.TabMovingDelegate
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.browser.tablist.view.GestureController
import java.util.UUID

/**
 * Subclass layouts must contain the views with the ids looked up below. twoLinesTitle decides
 * whether the title and favicon hide during drag selection and whether the close button is shown
 * again on hover-out.
 */
public abstract class TabGridViewHolder(
    internal val twoLinesTitle: Boolean,
    inflater: LayoutInflater,
    layoutId: Int,
    parent: ViewGroup,
    scaffoldUpdate: GestureController,
    private val activeTabGroupId: ActiveTabGroupId,
    private val darkTheme: DarkTheme,
    private val resourceResolver: TabListResourceResolver,
    protected val faviconImageLoader: FaviconImageLoader,
    private val accessibilityController: Optional<TabGridAccessibilityController>,
) : SwipeableTabViewHolder(inflater, layoutId, parent, scaffoldUpdate) {

    /**
     * Resolved once, at construction, from the item view's resources, so a later configuration
     * change does not update it.
     */
    protected val faviconSize: Int = mItemView.resources.getDimensionPixelSize(
        R.dimen.tablist_grid_item_favicon_size
    )

    protected val rootView: ConstraintLayout = mItemView.findViewById(R.id.tablist_grid_item)

    protected val title: TextView = mItemView.findViewById(R.id.tablist_grid_item_title)

    protected val favicon: ImageView = mItemView.findViewById(R.id.tablist_grid_item_favicon)

    internal val close: ImageView = mItemView.findViewById(R.id.tablist_grid_item_close)

    protected val selection: View = mItemView.findViewById(R.id.tablist_grid_item_selected_background)

    protected val border: View = mItemView.findViewById(R.id.tablist_grid_item_border)

    /**
     * Nullable because the layout may lack this view, so every use below goes through a safe call.
     */
    internal val background: View? = mItemView.findViewById(R.id.tablist_grid_item_background)

    public val thumbnail: ThumbnailImageView = mItemView.findViewById(R.id.tablist_grid_item_thumbnail)

    /**
     * Optional like background; the rounded outline and the elevation are applied only when this
     * view exists.
     */
    protected val thumbnailRoot: View? = mItemView.findViewById(R.id.tablist_grid_item_thumbnail_root)

    /**
     * Calls onThemeChanged on each theme change, but only between onAttachedToWindow and
     * onDetachedFromWindow.
     */
    private val themeObserver = `DarkTheme$Observer` { onThemeChanged() }

    /**
     * Animates the whole item view for drag selection. dropAnimationComposer animates only the
     * drop target.
     */
    private val animationComposer = TabGridViewHolderAnimationComposer(mItemView)

    public var faviconRequest: Disposable? = null

    /**
     * Lazy because dropTargetView is an abstract property that a subclass initialises after this
     * base constructor has run. NONE skips synchronisation, so the first read is expected on a
     * single thread.
     */
    val dropAnimationComposer by lazy(LazyThreadSafetyMode.NONE) {
        TabGridViewHolderAnimationComposer(dropTargetView)
    }

    protected abstract val dropTargetView: View

    /**
     * Clips the thumbnail root to the outer corner radius, so the elevation shadow set in
     * onThemeChanged follows the rounded shape.
     */
    init {
        thumbnailRoot?.outlineProvider = RoundedCornersViewOutlineProvider(
            rootView.context.resources.getDimension(
                R.dimen.tablist_grid_item_corner_radius_outer,
            ))
    }

    /**
     * Applies the theme right after registering the observer, so a theme change made while the
     * view was detached still shows up.
     */
    override fun onAttachedToWindow() {
        darkTheme.addObserver(themeObserver)
        onThemeChanged()
    }

    override fun onDetachedFromWindow() {
        darkTheme.removeObserver(themeObserver)
    }

    abstract override fun onRecycled()

    /**
     * The order of steps matters here. Border visibility is first derived from the selection. In
     * the legacy branch the next check reads that value, so a selected card never shows a border.
     * Example: unselected card in dark theme gives VISIBLE first, then GONE. Selected card gives
     * GONE, and it stays GONE.
     */
    public open fun onThemeChanged() {
        // Border
        if (selection.visibility == View.VISIBLE) {
            border.visibility = View.GONE
        } else {
            border.visibility = View.VISIBLE
        }

        // With the feature on, an unselected card always keeps its border, and only the stroke
        // colour is resolved from the themed context.
        if(Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()){
            val borderDrawable = border.background as GradientDrawable
            // mutate gives this view its own drawable state, so the stroke change does not spread
            // to other cards that share the same drawable resource.
            borderDrawable.mutate()

            val strokeBorderWidth =
                border.context.resources.getDimensionPixelSize(R.dimen.tablist_grid_item_border_width)
            val themedContext = resourceResolver.themedContext
            val value = TypedValue()
            // resolveRefs is true, so value.data holds the final colour int that is passed to
            // setStroke below.
            themedContext.theme.resolveAttribute(R.attr.colorFillAlpha20, value, true)
            borderDrawable.setStroke(
                strokeBorderWidth,
                value.data
            )
            border.background = borderDrawable
        }else{
            // Legacy rule: the border shows only in the light theme outside incognito, and only if
            // the selection check above left it visible.
            border.visibility =
                if (border.visibility == View.VISIBLE && resourceResolver.isLightTheme() &&
                    !activeTabGroupId.value.isIncognito
                ) View.VISIBLE else View.GONE
        }

        // Title
        title.setTextColorRes(resourceResolver.getMainTextColor())

        // Selection
        if(Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
            // With the feature on, the stroke goes on the selection's foreground, with a
            // theme-dependent colour, and the background is tinted separately. The legacy branch
            // strokes the background with a fixed colour.
            val strokeId =if (resourceResolver.isDarkThemeOrIncognito()) R.color.color_fill_alpha30_dark else
                R.color.color_fill_alpha30_light
            var tabItemMask = selection.foreground as GradientDrawable
            tabItemMask.mutate()
            tabItemMask.setStroke(
                /* width= */ selection.resources.getDimensionPixelSize(
                R.dimen.tablist_grid_selection_border,
            ),
                /* color= */ selection.color(strokeId)
            )

            selection.foreground = tabItemMask
            selection.setBackgroundTintColorRes(resourceResolver.getBackgroundColor())
        } else {
            Config.isBrowser()
            // The cast assumes the selection background is a GradientDrawable, and a different
            // drawable type throws here.
            val tabItemMask = selection.background as GradientDrawable
            tabItemMask.mutate()
            tabItemMask.setStroke(
                /* width= */ selection.resources.getDimensionPixelSize(
                R.dimen.tablist_grid_selection_border,
            ),
                /* color= */ selection.color(R.color.tablist_active_tab_stroke_color)
            )
            selection.background = tabItemMask
        }

        // Elevation and shadows
        if (resourceResolver.isDarkThemeOrIncognito()) {
            thumbnailRoot?.elevation = 0.0f
        } else {
            val elevation = rootView.context.resources.getDimension(R.dimen.tablist_grid_elevation)
            thumbnailRoot?.elevation = elevation
        }

        // Background
        background?.let {
            val backgroundColor = calculateBackgroundColor()
            it.background?.colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
        }

        background?.background?.colorFilter = PorterDuffColorFilter(
            calculateBackgroundColor(), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Open so subclasses can pick another hidden state. The default INVISIBLE keeps the view's
     * layout space.
     */
    internal open fun getHoverBackgroundVisibility(isHover: Boolean): Int {
        return if (isHover) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Passes the hiding of the hover background to the drop-target deselection as its callback.
     * For two-line cards it also brings back the close button.
     */
    fun onHoverOut() {
        dropAnimationComposer.select(false) {
            background?.visibility = getHoverBackgroundVisibility(false)
        }
        if (twoLinesTitle) {
            close.visibility = View.VISIBLE
        }
    }

    /**
     * With the feature on, the themed background colour is combined, through alphaBlend, with the
     * dark or light secondary control colour. Otherwise that secondary colour is returned as it
     * is.
     */
    private fun calculateBackgroundColor(): Int {
        val context = rootView.context
        val lightBackgroundColor = R.color.color_applied_control_secondary_light
        val themeColor = R.color.color_applied_control_secondary_dark
        return if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
            val backgroundColor = context.getColor(resourceResolver.getBackgroundColor())
            val alphaColor = context.getColor(if (resourceResolver.isDarkThemeOrIncognito())
                themeColor else lightBackgroundColor
            )
            backgroundColor.alphaBlend(alphaColor)
        } else {
            val backgroundColor = context.getColor(
                if (resourceResolver.isDarkThemeOrIncognito()) themeColor else lightBackgroundColor
            )
            backgroundColor
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the title and favicon space, so the card does not reflow
     * while it is dragged. An empty completion callback is passed.
     */
    fun onSelectedForDragAndDrop(isSelected: Boolean) {
        if (twoLinesTitle) {
            title.visibility = if (isSelected) View.INVISIBLE else View.VISIBLE
            favicon.visibility = if (isSelected) View.INVISIBLE else View.VISIBLE
        }
        animationComposer.select(isSelected) {}
    }

    /**
     * Removes the actions stored for this tab first, from the map and from the view, so binding
     * again does not stack duplicates. Each new action id is then stored under tabId. Position
     * bounds decide the move actions. Example with itemCount 3: position 0 gets only move next,
     * position 2 gets only move previous, and a single-item list gets neither.
     */
    fun setupAccessibility(tabId: UUID, groupTabs: Boolean) {
        accessibilityController.value?.let { accessibilityController ->
            accessibilityController.accessibilityActions.remove(tabId)?.forEach {
                // Removes the action and announces the change (CONTENT_CHANGE_TYPE_UNDEFINED).
                ViewCompat.removeAccessibilityAction(mItemView, it)
            }

            // Move
            if (accessibilityController.adapter.getPositionById(tabId) < accessibilityController.adapter.itemCount - 1) {
                // Move next if not the last one
                ViewCompat.addAccessibilityAction(
                    mItemView,
                    mItemView.resources.getString(R.string.bro_tab_manager_item_move_next_accessibility_action),
                    TabGridMoveNextCommand(accessibilityController, tabId),
                ).let { accessibilityController.accessibilityActions.getOrPut(tabId) { mutableListOf() }.add(it) }
            }

            // The position is looked up again for each check, against the same adapter.
            if (accessibilityController.adapter.getPositionById(tabId) > 0) {
                // Move previous if not the first one
                ViewCompat.addAccessibilityAction(
                    mItemView,
                    mItemView.resources.getString(R.string.bro_tab_manager_item_move_prev_accessibility_action),
                    Barrier(accessibilityController, tabId),
                ).let { accessibilityController.accessibilityActions.getOrPut(tabId) { mutableListOf() }.add(it) }
            }

            // Group
            if (groupTabs) {
                // Remove from group if tab belongs to a group
                accessibilityController.exclusionController.value?.let { _ ->
                    ViewCompat.addAccessibilityAction(
                        mItemView,
                        mItemView.resources.getString(R.string.bro_tab_manager_item_remove_from_group_accessibility_action),
                        CallbackHolder(19, accessibilityController, tabId),
                    ).let { accessibilityController.accessibilityActions.getOrPut(tabId) { mutableListOf() }.add(it) }
                }
            } else {
                // Tab doesn't belong to group
                accessibilityController.tabGridFolderMergingAdapter.value?.let { _ ->
                    if (accessibilityController.adapter.getPositionById(tabId) < accessibilityController.adapter.itemCount - 1) {
                        // Group with next if not the last one
                        ViewCompat.addAccessibilityAction(
                            mItemView,
                            mItemView.resources.getString(R.string.bro_tab_manager_item_group_with_next_accessibility_action),
                            TabMovingDelegate(accessibilityController, tabId),
                        ).let { accessibilityController.accessibilityActions.getOrPut(tabId) { mutableListOf() }.add(it) }
                    }

                    if (accessibilityController.adapter.getPositionById(tabId) > 0) {
                        // Group with previous if not the first one
                        ViewCompat.addAccessibilityAction(
                            mItemView,
                            mItemView.resources.getString(R.string.bro_tab_manager_item_group_with_prev_accessibility_action),
                            BarrierHolder(21, accessibilityController, tabId),
                        ).let { accessibilityController.accessibilityActions.getOrPut(tabId) { mutableListOf() }.add(it) }
                    }
                }
            }
        }
    }

    public companion object {
        @JvmStatic
        public fun updateDimensionRatio(view: View, orientation: Int, foldState: FoldState?) {
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            val OPEN_FLAT = foldState == FoldState.OPEN_FLAT
            val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
            params.dimensionRatio = when {
                OPEN_FLAT && isLandscape -> "H,5:4"
                OPEN_FLAT -> "H,4:5"
                isLandscape -> "H,2:1"
                else -> "H,3:4"
            }
            view.layoutParams = params
        }
    }
}
