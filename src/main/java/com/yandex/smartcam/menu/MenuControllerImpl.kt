/*
 * Keeps a popup menu's item list behind a single image button and logs analytics when the button
 * or an item is clicked. Items come from two sets: specific items are always listed first, and
 * common items are shown only if they have no mode restriction or their modes include
 * currentModeId. Any add or remove goes through updateMenuUi, which rebuilds the adapter list,
 * fades the button in or out and refreshes its badge icon. Items of the new-badge and updatable
 * kinds get subscribers that redraw the badge or the list when those items change.
 */
package com.yandex.smartcam.menu

import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.appcompat.widget.AppCompatImageButton
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.quark.oknyx.SvgConfig
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.analytics.BaseLogsProviderExternalSyntheticLambda1
import com.yandex.smartcam.adapterdelegate.AdapterDelegate
import com.yandex.smartcam.adapterdelegate.BaseListDelegatesAdapter
import com.yandex.yazeka.R

class MenuControllerImpl(
    private val menuButton: AppCompatImageButton,
    private val menuAnalytics: MenuAnalytics,
    themeProvider: ThemeProvider
) {
    /**
     * The button is shown only while this flag is true and the adapter has at least one item, so
     * enabling an empty menu keeps it hidden.
     */
    var isEnabled: Boolean = false
        set(value) {
            field = value
            menuButton.animVis(value && adapter.items.isNotEmpty())
        }

    /**
     * The second lambda takes a position and reports whether the item at that position is enabled.
     */
    private val adapter: BaseListDelegatesAdapter = BaseListDelegatesAdapter(
        SvgConfig(arrayOf(
            AdapterDelegate(R.layout.smartcam_menu_item_text_view, DelimiterDelegateMatcher.`INSTANCE$1`, MenuItemThemeBinder(themeProvider, 1)),
            AdapterDelegate(R.layout.smartcam_menu_item_text_with_new, DelimiterDelegateMatcher.`INSTANCE$3`, MenuItemThemeBinder(themeProvider, 0)),
            AdapterDelegate(R.layout.smartcam_menu_item_divider, DelimiterDelegateMatcher.INSTANCE, MenuItemThemeBinder(themeProvider, 2))
        )),
        { (items[it] as IMenuItem).isEnabled }
    )

    private val popupWrapper = MenuPopupWrapper(menuButton, adapter, themeProvider).apply {
        // The popup is dismissed before logging, and items without an id are not reported.
        menuItemClickListener = { item ->
            popupWindow?.dismiss()
            item.id?.let { itemId ->
                // The item's id goes under "menuItem", the merged params lambda's kind 25.
                menuAnalytics.logger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_MENU_ITEM_CLICK") {
                    BaseLogsProviderExternalSyntheticLambda1(itemId, 25).invoke(this)
                }
            }
        }
    }

    private val commonItems = mutableSetOf<IMenuItem>()

    /**
     * Common items with no entry here are shown in every mode.
     */
    private val commonItemsToModes = mutableMapOf<IMenuItem, Set<String>>()

    private val specificItems = mutableSetOf<IMenuItem>()

    /**
     * Setting this only takes effect on the next updateMenuUi call, which runs when items are
     * added or removed.
     */
    var currentModeId: String = ""

    init {
        // The button starts GONE, and animVis later switches it between VISIBLE and INVISIBLE.
        menuButton.visibility = View.GONE
        menuButton.setOnClickListener(AsmOnClick.wrapClickListener(View.OnClickListener {
            // Logs the ids of the items currently listed, skipping null ids, before the popup
            // opens.
            val itemIds = adapter.items.mapNotNull { (it as IMenuItem).id }
            menuAnalytics.logger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_MENU_CLICK") {
                param(itemIds, "itemIds")
            }
            popupWrapper.show()
        }))
    }

    /**
     * Добавить пункт, который будет отображаться в конкретных режимах [modes].
     * Если [modes] пустое, то пункт будет отображаться во всех режимах.
     */
    fun addCommonItem(
        item: IMenuItem,
        modes: Set<String> = emptySet()
    ) {
        // An empty set leaves any mapping stored earlier for this item in place.
        if (modes.isNotEmpty()) {
            commonItemsToModes[item] = modes
        }
        addItem(item, commonItems)
    }

    private fun addItem(item: IMenuItem, destination: MutableSet<IMenuItem>) {
        // A repeated add does nothing, so no second subscriber is attached and the UI is not
        // rebuilt.
        if (!destination.contains(item)) {
            destination.add(item)
            if (item is TextWithNewMenuItem) {
                item.subscribers.add {
                    updateBadge()
                }
            }
            if (item is UpdatableMenuItem) {
                // The popup width is measured again only while the popup is visible, but the list
                // is redrawn in either case.
                item.subscribers.add { popupIsVisible ->
                    if (popupIsVisible) {
                        popupWrapper.updatePopupWidth()
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            updateMenuUi()
        }
    }

    /**
     * Добавить пункт, который будет отображаться до пунктов, добавленных через [addCommonItem].
     * Удаляется через [removeSpecificItem]
     */
    fun addSpecificItem(item: TextMenuItem) {
        addItem(item, specificItems)
    }

    /**
     * Удалить пункт, добавленный через [addSpecificItem]
     */
    fun removeSpecificItem(item: TextMenuItem) {
        item.subscribers.clear()
        specificItems.remove(item)
        updateMenuUi()
    }

    private fun updateBadge() {
        // Only items currently in the adapter count, so a hidden common item that is flagged as
        // new does not change the icon.
        val isNew = adapter.items.filterIsInstance<TextWithNewMenuItem>().any { it.isNewCheck() }
        menuButton.setImageResource(
            if (isNew) {
                R.drawable.smartcamera_menu_icon_has_new
            } else {
                R.drawable.smartcamera_menu_icon
            }
        )
    }

    private fun updateMenuUi() {
        val specificItemsList = specificItems.toMutableList()

        // For example, with common items B limited to {"x"} and C unrestricted, and currentModeId
        // "y", only C passes the filter.
        val filteredItemsList = commonItems
            .filter { item ->
                commonItemsToModes[item]?.contains(currentModeId) ?: true
            }

        // The delimiter is added only when both groups have items: specific [A] plus filtered [C]
        // gives [A, delimiter, C].
        if (filteredItemsList.isNotEmpty() && specificItemsList.isNotEmpty()) {
            specificItemsList.add(DelimiterMenuItem())
        }
        specificItemsList.addAll(filteredItemsList)

        // The adapter is cleared and notified only when the new list differs from the current one.
        if (specificItemsList != adapter.items) {
            adapter.items.clear()
            adapter.items.addAll(specificItemsList)
            adapter.notifyDataSetChanged()
        }

        menuButton.animVis(isEnabled && adapter.items.isNotEmpty())
        updateBadge()
    }

    /**
     * Fades the view in or out inside its parent; hidden views stay laid out (INVISIBLE).
     */
    private fun View.animVis(visible: Boolean) {
        (parent as? ViewGroup)?.let { group ->
            val transition: Transition = Fade().apply {
                addTarget(this@animVis)
                duration = 200L
                interpolator = PathInterpolator(0.0f, 0.0f, 0.58f, 1.0f)
            }
            // With no ViewGroup parent the visibility still changes, just without the fade.
            TransitionManager.beginDelayedTransition(group, transition)
        }
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
