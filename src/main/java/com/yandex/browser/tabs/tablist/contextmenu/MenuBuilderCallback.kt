/*
 * Runs when a URL's favorite state is known and updates the bookmark entry in the tab list's
 * context menu to match. It reaches the TabListContextMenuController through the checker's
 * context. It then edits either the adapter of a menu already shown or, when contextMenu is null,
 * the pending builder's item list at the given index.
 */
package com.yandex.browser.tabs.tablist.contextmenu

import com.yandex.browser.newfavorites.NewFavoritesControllerUrlStateToggle
import com.yandex.browser.ui.popup.menu.PhoneContextMenu
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem
import com.yandex.camera.util.CameraTypeChecker
import com.yandex.yazeka.R
import org.chromium.base.Callback
import com.yandex.browser.ui.popup.menu.`PhoneContextMenu$Builder`


/**
 * Puts the bookmark item matching the favorite state at [index], or drops the
 * new-favorites item when no bookmark item is available.
 */
internal class MenuBuilderCallback(
    private val checker: CameraTypeChecker,
    private val builder: `PhoneContextMenu$Builder`,
    private val index: Int
) : Callback<NewFavoritesControllerUrlStateToggle> {
    override fun onResult(result: NewFavoritesControllerUrlStateToggle) {
        // Stores the result on the checker before any menu is changed.
        checker.workerHandler = result
        val controller = checker.context as TabListContextMenuController
        // A null state counts as not added, which selects the add icon and text.
        val added = result.state == true
        val icon: Int
        val text: Int
        if (added) {
            icon = R.drawable.bro_bookmark_remove_icon
            text = R.string.bro_menu_bookmarks_remove
        } else {
            icon = R.drawable.bro_bookmark_add_icon
            text = R.string.bro_menu_bookmarks_add
        }
        // A null item means the provider returned no bookmark action, which the else branch
        // handles by removing the new-favorites entry.
        val popupItem = controller.itemProvider.actionAddTabToBookmark(text, icon)
        if (popupItem != null) {
            val contextMenu = controller.contextMenu
            if (contextMenu != null) {
                contextMenu.changeItem(popupItem)
            } else {
                // With no live menu, this overwrites the slot at index in the pending builder, so
                // index must lie within builder.mItems.
                builder.mItems[index] = popupItem
            }
        } else {
            val label = controller.activity.getString(R.string.bro_menu_newfavorites)
            val contextMenu = controller.contextMenu
            if (contextMenu != null) {
                // With no adapter there is no list to remove from.
                val adapter = contextMenu.mAdapter ?: return
                val items = adapter.mItems
                var position = 0
                while (position < items.size) {
                    val item = items[position] as ContextMenuItem
                    // Only the first matching item is removed, after which the method returns.
                    if (item.mTitle === label) {
                        val currentAdapter = contextMenu.mAdapter!!
                        val currentItems = currentAdapter.mItems
                        // Reads the adapter again and checks bounds before removing, then
                        // refreshes the displayed list.
                        if (position >= 0 && position < currentItems.size) {
                            currentItems.removeAt(position)
                            currentAdapter.notifyDataSetChanged()
                        }
                        return
                    }
                    ++position
                }
            } else {
                // Drops every builder item whose title equals the label.
                builder.mItems.removeIf { (it as ContextMenuItem).mTitle == label }
            }
        }
    }
}
